/*
 * Shows four drawables in a three-column grid. The first three are always open; the fourth is
 * dimmed until the shared preference gallery_unlocked is true. Tapping an open cell shows it full
 * size in a dialog, and tapping a locked one opens UnlockDialog. The activity observes the
 * NotifyHelper singleton for unlock events, which set the flag and redraw the grid. It registers
 * in onCreate and must deregister in onDestroy, or the singleton keeps a reference to the finished
 * activity.
 */
package com.lanrolio.infinitywars;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.Observable;
import java.util.Observer;

public class GalleryActivity extends InterstitialLoaderActivity implements Observer {
  private static final Integer[] IMAGES = {R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4};
  GridView mGridView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mGridView = new GridView(this);
    mGridView.setNumColumns(3);
    mGridView.setAdapter(new ArrayAdapter<Integer>(this, 0, IMAGES) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        return image(position);
      }
    });
    mGridView.setOnItemClickListener((parent, view, position, id) -> {
      if (isUnlocked(position)) {
        new AlertDialog.Builder(this).setView(image(position)).show();
      } else {
        new UnlockDialog().show(getSupportFragmentManager(), null);
      }
    });
    setContentView(mGridView);
    NotifyHelper.getInstance().addObserver(this);
  }

  @Override
  protected void onDestroy() {
    NotifyHelper.getInstance().deleteObserver(this);
    super.onDestroy();
  }

  @Override
  public void update(Observable observable, Object o) {
    // Every NotifyHelper event reaches this method, including CONFIG_FETCHED, which matches no
    // case and is ignored.
    switch (((NotifyHelper.NotifyEvent) o).action) {
      // Falls through into the email case on purpose, so an ad unlock also stores the flag; the ad
      // itself is shown only once a config exists.
      case "com.ascendik.screenfilterlibrary.util.ADS_UNLOCK_PRESSED":
        if (null != mConfig) {
          showInter(mGridView);
        }
        // and unlocks
      case "com.ascendik.screenfilterlibrary.util.EMAIL_UNLOCK_PRESSED":
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("gallery_unlocked", true).apply();
        mGridView.invalidateViews();
    }
  }

  private boolean isUnlocked(int position) {
    // Positions 0 to 2 are always open, so only position 3 depends on the stored flag.
    return position < 3 || PreferenceManager.getDefaultSharedPreferences(this).getBoolean("gallery_unlocked", false);
  }

  private ImageView image(int position) {
    ImageView imageView = new ImageView(this);
    imageView.setImageResource(IMAGES[position]);
    imageView.setAdjustViewBounds(true);
    imageView.setAlpha(isUnlocked(position) ? 1 : 0.3f);
    return imageView;
  }
}
