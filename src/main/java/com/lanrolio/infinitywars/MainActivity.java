/*
 * Home screen with an optional cross-promotion grid, a +1 button, a rate link and a gallery
 * launcher. It registers with the NotifyHelper singleton in onCreate and leaves it in onDestroy.
 * When a CONFIG_FETCHED event arrives, update stores the Config, shows the grid if it is enabled
 * and passes the Config to loadInter. If mConfig from the superclass is already set in onCreate,
 * the grid is shown at once.
 */
package com.lanrolio.infinitywars;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.plus.PlusOneButton;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MainActivity extends InterstitialLoaderActivity implements Observer {

    @BindView(R.id.plus_one_button) PlusOneButton mPlusOneButton;
    @BindView(R.id.crossPromotionLayout) View mCrossPromotionLayout;
    @BindView(R.id.crossPromotionGridView) GridView mCrossPromotionGridView;
    private String mGoolePlayUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_main);
        // Fills the three @BindView fields from the inflated layout, so it must come after
        // setContentView; before this call those fields are null.
        ButterKnife.bind(this);
        // Pairs with deleteObserver in onDestroy; without that removal the singleton would keep a
        // reference to the destroyed activity.
        NotifyHelper.getInstance().addObserver(this);
        // The store page URL for this package, shared by the +1 button and openRateOnGooglePlay.
        mGoolePlayUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();

        // A null mConfig means no Config is present yet, and the grid then waits for the
        // CONFIG_FETCHED event in update.
        if (null != mConfig && mConfig.CrossPromote.ShowCrossPromote) {
            showCrossPromote(mConfig.CrossPromote.AppDetail);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlusOneButton != null) {
            int PLUS_ONE_REQUEST_CODE = 0;
            // Runs on every resume, not once in onCreate.
            mPlusOneButton.initialize(mGoolePlayUrl, PLUS_ONE_REQUEST_CODE);
        }
    }

    @Override
    protected void onDestroy() {
        NotifyHelper.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object o) {
        // The payload is cast without a check, so every argument passed to notifyObservers must be
        // a NotifyEvent, or this throws ClassCastException.
        final NotifyHelper.NotifyEvent event = (NotifyHelper.NotifyEvent) o;
        // Only the config action is handled; any other action passes through with no effect.
        switch (event.action) {
            case "com.ascendik.screenfilterlibrary.util.CONFIG_FETCHED": {
                mConfig = (Config) event.data;
                if (mConfig.CrossPromote.ShowCrossPromote) {
                    showCrossPromote(mConfig.CrossPromote.AppDetail);
                }
                // Called whether or not cross-promotion is shown.
                loadInter(mConfig);
                break;
            }
        }
    }

    private void showCrossPromote(List<AppDetailItem> items) {
        // A null list leaves the layout at whatever visibility it already has.
        if (items != null) {
            mCrossPromotionGridView.setAdapter(new CrossPromotionImageAdapter(getApplicationContext(), items));
            mCrossPromotionLayout.setVisibility(View.VISIBLE);
            mCrossPromotionGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter's items are AppDetailItem, and each one's app_url is opened in a
                    // viewer with ACTION_VIEW.
                    AppDetailItem item = (AppDetailItem) parent.getItemAtPosition(position);
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.app_url));
                    startActivity(myIntent);
                }
            });
        }
    }

    public void openRateOnGooglePlay(View view) {
        final Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mGoolePlayUrl));
        startActivity(rateIntent);
    }

    public void startGallery(View v) {
        Intent intent = new Intent(this, GalleryActivity.class);
        startActivity(intent);
        // The gallery always opens; the interstitial is skipped until a Config is present.
        if (null != mConfig) {
            showInter(v);
        }
    }
}
