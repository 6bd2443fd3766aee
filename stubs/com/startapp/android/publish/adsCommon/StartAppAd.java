package com.startapp.android.publish.adsCommon;

/** Stand-in for StartApp's interstitial: no ad network; a loaded ad is shown and recorded. */
public class StartAppAd {
  public boolean loaded, shown;

  public StartAppAd(android.content.Context context) {
  }

  public void loadAd() {
    // Loads at once, whereas StartApp loads ads asynchronously.
    loaded = true;
  }

  public boolean showAd() {
    return shown = loaded;
  }
}
