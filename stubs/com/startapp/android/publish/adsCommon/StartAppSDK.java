package com.startapp.android.publish.adsCommon;

/** Stand-in for StartApp's ad SDK, not rebuilt here. */
public class StartAppSDK {
  /**
   * Does nothing here, unlike StartApp's real initialization.
   */
  public static void init(android.content.Context context, String appId, boolean returnAds) {
  }
}
