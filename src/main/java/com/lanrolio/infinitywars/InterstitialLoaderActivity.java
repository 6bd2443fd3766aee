/*
 * Base activity that creates a StartApp interstitial and, while no config is known, fetches
 * config.json from the config_server resource using Retrofit and Gson. mConfig is static, so once
 * it is set every later activity skips the fetch and loads the ad at once. This code never assigns
 * mConfig itself. A non-null response is only broadcast through NotifyHelper as CONFIG_FETCHED,
 * with the Config as the event data.
 */
package com.lanrolio.infinitywars;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.startapp.android.publish.adsCommon.StartAppAd;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InterstitialLoaderActivity extends AppCompatActivity {
  protected static Config mConfig;
  StartAppAd mInterstitial;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mInterstitial = new StartAppAd(this);
    if (null != mConfig) {
      loadInter(mConfig);
      return;
    }
    new Retrofit.Builder().baseUrl(getString(R.string.config_server))
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(new Handler(getMainLooper())::post)
        .build().create(RestService.class).getConfig("config.json")
        .enqueue(new Callback<Config>() {
          @Override
          public void onResponse(Call<Config> call, Response<Config> response) {
            if (response.body() != null) {
              NotifyHelper.getInstance().notifyObservers("com.ascendik.screenfilterlibrary.util.CONFIG_FETCHED", response.body());
            }
          }

          @Override
          public void onFailure(Call<Config> call, Throwable t) {
          }
        });
  }

  protected void loadInter(Config config) {
    mInterstitial.loadAd();
  }

  protected void showInter(View view) {
    mInterstitial.showAd();
  }
}
