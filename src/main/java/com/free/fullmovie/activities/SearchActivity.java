package com.free.fullmovie.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.free.fullmovie.R;
import com.free.fullmovie.adapters.ViewPagerAdapter;
import com.free.fullmovie.fragments.SearchMoviesFragment;
import com.free.fullmovie.fragments.SearchVideoFragment;
import com.google.android.material.tabs.TabLayout;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.banner.Yodo1MasBannerAdListener;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;

/**
 * Shows search results for the "query" extra in two tabs, with a banner ad and an interstitial ad.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private String mQuery;
    private Yodo1MasBannerAdView bannerAdView;

    @Override
    protected String getActionBarTitle() {
        Intent intent = getIntent();
        // Also stores the extra in mQuery as a side effect, and returns null when there is no
        // intent.
        if (intent != null) return mQuery = intent.getStringExtra("query");
        else return null;
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected boolean showActionBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragments are created with whatever mQuery holds at this point, and it is read from
        // the intent again just below.
        setupViewPager(viewPager);
        // Must follow setupViewPager, because the tabs are built from the adapter already on the
        // pager.
        tabLayout.setupWithViewPager(viewPager);
        mQuery = getIntent().getStringExtra("query");
        // A null or blank query closes the screen before its ads are set up.
        if (mQuery == null || mQuery.trim().isEmpty()) {
            finish();
            return;
        }
        // Must be assigned before setUpAds, which calls methods on it without a null check.
        bannerAdView = findViewById(R.id.yodo1_mas_banner);
        setUpAds();
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tab order follows the order of adding, with videos first and movies second.
        adapter.addFragment(SearchVideoFragment.createFragment(mQuery), "RELATED VIDEOS");
        adapter.addFragment(SearchMoviesFragment.createFragment(mQuery), "RELATED MOVIES");
        viewPager.setAdapter(adapter);
    }

    private void setUpAds() {
        bannerAdView.setAdListener(new Yodo1MasBannerAdListener() {
            @Override
            public void onBannerAdLoaded(Yodo1MasBannerAdView adView) {
                // Trigger when an ad is successfully loaded
                Log.e("SearchActivity",
                        "onBannerAdLoaded");
            }

            @Override
            public void onBannerAdFailedToLoad(Yodo1MasBannerAdView adView, Yodo1MasError error) {
                // Trigger when an error occurs while loading the ad
                Log.e("SearchActivity",
                        "onBannerAdFailedToLoad" + error.getMessage());
            }

            @Override
            public void onBannerAdOpened(Yodo1MasBannerAdView adView) {
                // Trigger when the user click an ad in the banner.
            }

            @Override
            public void onBannerAdClosed(Yodo1MasBannerAdView adView) {
                // Trigger when an ad is closed after the user clicks on the banner ad
            }

            @Override
            public void onBannerAdFailedToOpen(Yodo1MasBannerAdView adView, Yodo1MasError error) {
                // Trigger when the ad fails to open
            }
        });
        // Load a banner ad
        bannerAdView.loadAd();
        // Show interstitial ad
        Yodo1Mas.getInstance().showInterstitialAd(this);
        // Setup interstitial listener
        Yodo1Mas.getInstance().setInterstitialListener(new Yodo1Mas.InterstitialListener() {
            @Override
            public void onAdOpened(Yodo1MasAdEvent event) {
                // Trigger when an interstitial ad opens successfully.
                Log.e("SearchActivity", "Yodo - onAdOpened");
            }

            @Override
            public void onAdError(Yodo1MasAdEvent event, Yodo1MasError error) {
                // Trigger when an interstitial ad fails to open.
                Log.e("SearchActivity", "Yodo - onAdError" + error.getMessage());
            }

            @Override
            public void onAdClosed(Yodo1MasAdEvent event) {
                // Trigger when the interstitial ad is closed
                Log.e("SearchActivity", "Yodo - onAdClosed");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The ad SDK keeps its interstitial listener, which holds this screen.
        Yodo1Mas.getInstance().setInterstitialListener(null);
        super.onDestroy();
    }
}
