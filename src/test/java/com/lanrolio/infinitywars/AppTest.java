/*
 * Robolectric tests that drive MainActivity and GalleryActivity end to end. A MockWebServer on
 * port 8927 serves the config, so config_server must point there for fetches to succeed. The
 * StartApp and Firebase stubs record ads shown and values written.
 * InterstitialLoaderActivity.mConfig is static, so each test clears it first to keep one test's
 * config from leaking into the next.
 */
package com.lanrolio.infinitywars;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.database.DatabaseReference;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  @Before
  public void reset() {
    InterstitialLoaderActivity.mConfig = null;
  }

  static MainActivity mainAfterFetch(String showCrossPromote) throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      // Two items, an empty one and one with app_url a:2, let tests check a count of 2 and a click
      // on index 1.
      server.enqueue(new MockResponse().setBody(
          "{\"CrossPromote\":{\"ShowCrossPromote\":" + showCrossPromote + ",\"AppDetail\":[{},{\"app_url\":\"a:2\"}]}}"));
      server.start(8927);
      MainActivity main = setupActivity(MainActivity.class);
      // Polls up to 99 times, 50 ms apart (about 5 s), running queued main-looper tasks so the
      // Retrofit callback can lead to mConfig being set.
      for (int i = 0; i < 99 && InterstitialLoaderActivity.mConfig == null; i++) {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
      }
      return main;
    }
  }

  static boolean asksToUnlock(GalleryActivity gallery, int position) {
    gallery.mGridView.performItemClick(null, position, position);
    shadowOf(Looper.getMainLooper()).idle();
    // A non-empty fragment list means UnlockDialog appeared, because open cells use a plain
    // AlertDialog instead.
    return !gallery.getSupportFragmentManager().getFragments().isEmpty();
  }

  @Test
  public void mainScreenStartsWithStoreUrlAndCrossPromotionHidden() {
    MainActivity main = setupActivity(MainActivity.class);
    assertFalse(main.mCrossPromotionLayout.isShown());
    assertEquals("https://play.google.com/store/apps/details?id=com.lanrolio.avengers.infinity.wars", main.mPlusOneButton.url);
    main.findViewById(R.id.rate_button).performClick();
    assertEquals(main.mPlusOneButton.url, shadowOf(main).getNextStartedActivity().getDataString());
  }

  @Test
  public void fetchedConfigShowsCrossPromotionThatOpensApps() throws Exception {
    MainActivity main = mainAfterFetch("true");
    assertTrue(main.mCrossPromotionLayout.isShown());
    assertEquals(2, main.mCrossPromotionGridView.getCount());
    main.mCrossPromotionGridView.performItemClick(null, 1, 1);
    assertEquals("a:2", shadowOf(main).getNextStartedActivity().getDataString());
  }

  @Test
  public void galleryButtonShowsInterstitialOnlyOnceConfigLoaded() throws Exception {
    MainActivity main = setupActivity(MainActivity.class);
    main.findViewById(R.id.gallery_button).performClick();
    // Nothing loads before a config arrives, and the stub's showAd only records an ad that was
    // loaded.
    assertFalse(main.mInterstitial.shown);
    main = mainAfterFetch("false");
    assertFalse(main.mCrossPromotionLayout.isShown());
    main.findViewById(R.id.gallery_button).performClick();
    assertTrue(main.mInterstitial.shown);
    assertEquals(GalleryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void galleryShowsFreeImageAndUnlocksTheOthersByAd() {
    InterstitialLoaderActivity.mConfig = new Config();
    GalleryActivity gallery = setupActivity(GalleryActivity.class);
    // Position 2 is free, so a full-size image dialog opens and no unlock prompt does.
    assertFalse(asksToUnlock(gallery, 2));
    assertTrue(getLatestDialog().isShowing());
    assertTrue(asksToUnlock(gallery, 3));
    // Because mConfig was set, the gallery's onCreate loaded the ad, so showing it on the positive
    // button succeeds and the gallery unlocks.
    getLatestDialog().findViewById(R.id.button_positive).performClick();
    assertTrue(gallery.mInterstitial.shown);
    assertFalse(asksToUnlock(gallery, 3));
  }

  @Test
  public void emailButtonStoresValidAddressAndUnlocksGallery() {
    GalleryActivity gallery = setupActivity(GalleryActivity.class);
    asksToUnlock(gallery, 3);
    View button = getLatestDialog().findViewById(R.id.button_negative);
    button.performClick();
    // The first address has no domain, so the dialog must stay open for the second try, which is
    // accepted.
    for (String address : new String[] {"a@", "a@b.cc"}) {
      assertTrue(getLatestDialog().isShowing());
      ((EditText) getLatestDialog().findViewById(R.id.email)).setText(address);
      button.performClick();
    }
    // The stored key has a comma where the address had a dot, because Firebase keys may not
    // contain dots.
    assertEquals(true, DatabaseReference.VALUES.get("/emails/a@b,cc"));
    assertFalse(asksToUnlock(gallery, 3));
  }
}
