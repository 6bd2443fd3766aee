/*
 * Holds the app's custom permission names as string constants for code to reference.
 */
package com.lanrolio.infinitywars;

public final class Manifest {
  public static final class permission {
    /**
     * Permission required to receive messages from the Google Cloud Messaging (GCM) service.
     */
    public static final String C2D_MESSAGE = "com.lanrolio.avengers.infinity.wars.permission.C2D_MESSAGE";
  }
}
