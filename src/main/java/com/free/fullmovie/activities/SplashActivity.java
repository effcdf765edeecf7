package com.free.fullmovie.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.free.fullmovie.R;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.appopenad.Yodo1MasAppOpenAd;
import com.yodo1.mas.appopenad.Yodo1MasAppOpenAdListener;
import com.yodo1.mas.error.Yodo1MasError;

import org.jetbrains.annotations.NotNull;

/**
 * Launch screen. It waits for an app-open ad and then moves on to MainActivity once, when the ad
 * closes or fails to open, or when the timer fires.
 */
public class SplashActivity extends AppCompatActivity {
  private Handler handler;
  private boolean isAdOpened = false;
  private boolean isLoaded = false;

  Yodo1MasAppOpenAd appOpenAd = Yodo1MasAppOpenAd.getInstance();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setUpAppOpenAd();
    Runnable mainRunnable = new Runnable() {
      @Override
      public void run() {
        Log.e("SplashActivity","Yodo - isAdOpened" + isAdOpened);
        Log.e("SplashActivity","Yodo - isLoaded" + isLoaded);
        // When the timer fires, an ad that loaded but never opened gets one more show attempt. In
        // that branch, moving on depends on onAppOpenAdClosed or onAppOpenAdFailedToOpen.
        // Otherwise, when no ad ever loaded, the app goes straight to MainActivity.
        if (!isAdOpened && isLoaded){
          appOpenAd.showAd(SplashActivity.this);
        }
        else {
          Intent intent = new Intent(SplashActivity.this, MainActivity.class);
          startActivity(intent);
          finish();
        }
      }
    };
    handler = new Handler();
    // Runs the check once, 8000 ms after creation.
    handler.postDelayed(mainRunnable, 8000);
  }

  private void setUpAppOpenAd() {
    // The SDK key comes from the yodo_key string resource.
    Yodo1Mas.getInstance().init(this, getResources().getString(R.string.yodo_key), new Yodo1Mas.InitListener() {
      @Override
      public void onMasInitSuccessful() {
        Log.e("SplashActivity","Yodo - InitSuccessful");
      }

      @Override
      public void onMasInitFailed(@NotNull Yodo1MasError yodo1MasError) {
        Log.e("SplashActivity","Yodo - Error " + yodo1MasError.getMessage());
      }
    });

      appOpenAd.loadAd(this);
      appOpenAd.setAdListener(new Yodo1MasAppOpenAdListener() {
        @Override
        public void onAppOpenAdLoaded(@NotNull Yodo1MasAppOpenAd yodo1MasAppOpenAd) {
          Log.e("SplashActivity","Yodo - AdLoaded");
          // Keeps the loaded instance passed to the callback for the later show.
          appOpenAd = yodo1MasAppOpenAd;
          isLoaded = true;
          // The ad is shown as soon as it loads, so it can appear before the timer fires.
          // isAdOpened then keeps the timer from showing it again.
          appOpenAd.showAd(SplashActivity.this);
        }

        @Override
        public void onAppOpenAdFailedToLoad(@NotNull Yodo1MasAppOpenAd yodo1MasAppOpenAd, @NotNull Yodo1MasError yodo1MasError) {
          Log.e("SplashActivity","Yodo - FailedToLoad" + yodo1MasError.getMessage());
        }

        @Override
        public void onAppOpenAdOpened(@NotNull Yodo1MasAppOpenAd yodo1MasAppOpenAd) {
          Log.e("SplashActivity","Yodo - onAdOpened");
          // Cancels the delayed runnable, which leaves navigation to the close callback.
          isAdOpened = true;
          handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onAppOpenAdClosed(@NotNull Yodo1MasAppOpenAd yodo1MasAppOpenAd) {
          Log.e("SplashActivity","Yodo - onAdClosed");

          // Closing the ad is the way forward to MainActivity once it has opened.
          Intent intent = new Intent(SplashActivity.this, MainActivity.class);
          startActivity(intent);
          finish();
        }

        @Override
        public void onAppOpenAdFailedToOpen(@NotNull Yodo1MasAppOpenAd yodo1MasAppOpenAd, @NotNull Yodo1MasError yodo1MasError) {
          // No ad will show, so the app moves on at once, and the timer can't start MainActivity again.
          handler.removeCallbacksAndMessages(null);
          Intent intent = new Intent(SplashActivity.this, MainActivity.class);
          startActivity(intent);
          finish();
        }
      });


  }
}
