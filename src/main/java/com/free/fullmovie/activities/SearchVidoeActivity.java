/*
 * Shows the video search results for one query taken from the launching intent, inside a
 * SearchVideoFragment hosted in the frame layout, and also runs a banner ad and an interstitial ad
 * through Yodo1 MAS. getInstance builds the intent, and onCreate reads the query back, starts the
 * ads, and then either finishes at once on a blank query or adds the fragment. getActionBarTitle
 * reads the same extra, so the title is the query text.
 */
package com.free.fullmovie.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.free.fullmovie.R;
import com.free.fullmovie.fragments.SearchVideoFragment;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.banner.Yodo1MasBannerAdListener;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchVidoeActivity extends BaseActivity {
  /**
   * Written by both getActionBarTitle and onCreate from the same extra, so either one leaves it
   * with the same value.
   */
  private String mQuery;
  /**
   * Looked up only after super.onCreate, so it stays null until then.
   */
  private Yodo1MasBannerAdView bannerAdView;
  /**
   * The query travels under the "query" extra, which both onCreate and getActionBarTitle read
   * back.
   */
  public static Intent getInstance(final Context context, final String query) {
    final Intent intent = new Intent(context, SearchVidoeActivity.class);
    intent.putExtra("query", query);
    return intent;
  }

  @Override
  protected int getLayoutResourceID() {
    return R.layout.activity_video;
  }

  @Override
  protected String getActionBarTitle() {
    Intent data = getIntent();
    if (data != null) {
      // Returns null when the extra is absent, not only when there is no intent.
      mQuery = getIntent().getStringExtra("query");
      return mQuery;
    }
    return null;
  }

  @Override
  protected boolean showActionBar() {
    return true;
  }

  @Override
  protected boolean showBackButton() {
    return true;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mQuery = getIntent().getStringExtra("query");
    // setUpAds runs before the blank-query check, so the banner load and interstitial request are
    // issued even on the path that finishes right away.
    bannerAdView = findViewById(R.id.yodo1_mas_banner);
    setUpAds();
    // Whitespace counts as blank, so a query of "   " trims to "" and closes the screen without
    // adding a fragment.
    if (mQuery == null || mQuery.trim().isEmpty()) {
      finish();
    } else {
      final FragmentManager fm = getSupportFragmentManager();
      // After recreation, such as a rotation, the FragmentManager restores the earlier fragment,
      // so this lookup finds it and no second copy is added.
      Fragment fragment = fm.findFragmentById(R.id.frame_layout);
      if (fragment == null) {
        fragment = SearchVideoFragment.createFragment(mQuery);
        fm.beginTransaction().add(R.id.frame_layout, fragment).commit();
      }
    }
  }

  /**
   * Registers a banner listener and loads the banner, then asks the shared Yodo1Mas instance to
   * show an interstitial and sets its interstitial listener. Every callback only logs, and none of
   * them affects the search content.
   */
  private void setUpAds() {
    bannerAdView.setAdListener(new Yodo1MasBannerAdListener() {
      @Override
      public void onBannerAdLoaded(@NotNull Yodo1MasBannerAdView yodo1MasBannerAdView) {
        Log.e("SearchVidoeActivity", "onBannerAdLoaded");
      }

      @Override
      public void onBannerAdFailedToLoad(@NotNull Yodo1MasBannerAdView yodo1MasBannerAdView, @NotNull Yodo1MasError yodo1MasError) {
        Log.e("SearchVidoeActivity","onBannerAdFailedToLoad" + yodo1MasError.getMessage());

      }

      @Override
      public void onBannerAdClosed(@NotNull Yodo1MasBannerAdView yodo1MasBannerAdView) {

      }

      @Override
      public void onBannerAdFailedToOpen(@NotNull Yodo1MasBannerAdView yodo1MasBannerAdView, @NotNull Yodo1MasError yodo1MasError) {

      }

      @Override
      public void onBannerAdOpened(@NotNull Yodo1MasBannerAdView yodo1MasBannerAdView) {

      }
    });
    // The listener is already attached here, so load success or failure reaches the callbacks
    // above.
    bannerAdView.loadAd();
    Yodo1Mas.getInstance().showInterstitialAd(this);
    // The interstitial listener lives on the process-wide Yodo1Mas instance, which
    // VideoPlayerActivity also sets.
    Yodo1Mas.getInstance().setInterstitialListener(new Yodo1Mas.InterstitialListener() {
      @Override
      public void onAdOpened(@Nullable Yodo1MasAdEvent yodo1MasAdEvent) {
        Log.e("SearchVidoeActivity", "Yodo - onAdOpened");
      }

      @Override
      public void onAdError(@Nullable Yodo1MasAdEvent yodo1MasAdEvent, @Nullable Yodo1MasError yodo1MasError) {
        Log.e("SearchVidoeActivity", "Yodo - onAdError" + yodo1MasError.getMessage());
      }

      @Override
      public void onAdClosed(@Nullable Yodo1MasAdEvent yodo1MasAdEvent) {
        Log.e("SearchVidoeActivity", "Yodo - onAdClosed");
      }
    });
  }
}
