package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a Firebase database reference: values kept in VALUES by path. */
public class DatabaseReference {
  public static final Map<String, Object> VALUES = new HashMap<>();
  private final String path;

  DatabaseReference(String path) {
    this.path = path;
  }

  /**
   * Firebase rejects '.', '#', '$', '[' and ']' in paths; this stub does not check for them.
   */
  public DatabaseReference child(String pathString) {
    return new DatabaseReference(path + "/" + pathString);
  }

  public void setValue(Object value) {
    VALUES.put(path, value);
  }
}
