/*
 * Exit screen that MainActivity opens when back is pressed on the home screen. onCreate binds
 * views and then calls setUpAds(), which loads a banner and immediately asks Yodo1 MAS to show an
 * interstitial. The progress bar stays on screen until the banner reports it has loaded. The close
 * button only finishes this activity.
 */
package com.free.fullmovie.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.fullmovie.R;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.banner.Yodo1MasBannerAdListener;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;

public class CloseActivity extends AppCompatActivity {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private Handler handler ;
    private Yodo1MasBannerAdView bannerAdView;
    /**
     * Builds an explicit intent for this screen; MainActivity.onBackPressed() uses it.
     */
    public static Intent createInstance(Context context) {
        return new Intent(context, CloseActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close);
        ButterKnife.bind(this);
        // The banner view is found directly rather than through ButterKnife, and it must exist
        // before setUpAds() attaches its listener.
        bannerAdView = findViewById(R.id.yodo1_mas_banner);
        setUpAds();
    }

    /**
     * The banner listener is attached before loadAd() so the load callbacks reach it. Only a
     * successful load hides the progress bar; a failed load only logs, so the bar stays visible.
     * The interstitial listener only logs, and the interstitial is requested right away without
     * waiting for the banner.
     */
    private void setUpAds(){
        bannerAdView.setAdListener(new Yodo1MasBannerAdListener() {
            @Override
            public void onBannerAdLoaded(Yodo1MasBannerAdView yodo1MasBannerAdView) {
                Log.e("CloseActivity","onBannerAdLoaded");
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onBannerAdFailedToLoad(Yodo1MasBannerAdView yodo1MasBannerAdView, Yodo1MasError yodo1MasError) {
                Log.e("CloseActivity","onBannerAdLoaded");
            }

            @Override
            public void onBannerAdClosed(Yodo1MasBannerAdView yodo1MasBannerAdView) {

            }

            @Override
            public void onBannerAdFailedToOpen(Yodo1MasBannerAdView yodo1MasBannerAdView, Yodo1MasError yodo1MasError) {

            }

            @Override
            public void onBannerAdOpened(Yodo1MasBannerAdView yodo1MasBannerAdView) {

            }
        });
        bannerAdView.loadAd();
        Yodo1Mas.getInstance().setInterstitialListener(new Yodo1Mas.InterstitialListener() {
            @Override
            public void onAdOpened(Yodo1MasAdEvent yodo1MasAdEvent) {
                Log.e("CloseActivity","Yodo - onAdOpened");
            }

            @Override
            public void onAdError(Yodo1MasAdEvent event, Yodo1MasError error) {
                Log.e("CloseActivity","Yodo - onAdError" + error.getMessage());
            }

            @Override
            public void onAdClosed(Yodo1MasAdEvent event) {
                Log.e("CloseActivity","Yodo - onAdClosed");
            }

        });
        Yodo1Mas.getInstance().showInterstitialAd(this);
    }

    /**
     * Wired to btn_close by CloseActivity_ViewBinding. MainActivity finished itself when it opened
     * this screen, so closing here does not return to it.
     */
    @OnClick(R.id.btn_close)
    void close(){
        finish();
    }
}
