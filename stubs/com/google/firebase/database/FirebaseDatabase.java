package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database: DatabaseReference keeps values in memory. */
public class FirebaseDatabase {
  public static FirebaseDatabase getInstance() {
    // Gives a new object on every call, unlike Firebase's single default instance.
    return new FirebaseDatabase();
  }

  public DatabaseReference getReference() {
    return new DatabaseReference("");
  }
}
