/*
 * Shows one YouTube video's details, a horizontal list of related videos, a button that opens the
 * video outside the app, and ads. Callers build the Intent with one of two factories: one stores
 * the whole YoutubeResult as JSON, the other stores only the id and title. onCreate tries the JSON
 * extra first and falls back to the id/title extras, and in both cases sets `title`, which
 * loadRelatedVideos then uses as the search query. loadAd starts the ad SDK, requests banner and
 * native ads, and shows an interstitial. onDestroy removes the interstitial listener from the SDK
 * singleton.
 */
package com.free.fullmovie.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.free.fullmovie.R;
import com.free.fullmovie.adapters.RelatedVideoAdapter;
import com.free.fullmovie.models.YoutubeResult;
import com.free.fullmovie.network.OmtechApiClient;
import com.google.android.material.button.MaterialButton;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;
import com.yodo1.mas.nativeads.Yodo1MasNativeAdListener;
import com.yodo1.mas.nativeads.Yodo1MasNativeAdView;

import java.util.List;

public class YoutubePlayerActivity extends BaseActivity {

    /**
     * Extra key for the Gson JSON of a whole YoutubeResult; onCreate reads this key before it
     * checks the id/title keys.
     */
    private static final String VIDEO = "video";

    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.iv_thumbnail)
    ImageView ivThumbnail;
    @BindView(R.id.youtube_webview)
    WebView youtubeWebView;
    @BindView(R.id.youtube_fragment_layout)
    RelativeLayout container;
    @BindView(R.id.related_videos_rv)
    RecyclerView relatedVideoRv;
    @BindView(R.id.video_desc)
    TextView videoDescTv;
    @BindView(R.id.views_count)
    TextView viewCount;
    @BindView(R.id.publish_date)
    TextView publishDate;
    @BindView(R.id.similar_tv)
    TextView similarTv;
    @BindView(R.id.btn_watch)
    MaterialButton btn_watch;

    private YouTubePlayer YPlayer;
    private RelatedVideoAdapter relatedVideoAdapter;
    /**
     * The video on screen, either parsed from the JSON extra or built from the id/title extras;
     * the watch button reads its id when clicked, not when the listener is set.
     */
    YoutubeResult video;
    private int fullscreen = 0;
    private static final String VIDEO_ID = "videoId";
    private static final String VIDEO_TITLE = "videoTitle";
    /**
     * Copies of the id and title kept for both entry paths; title is the query sent by
     * loadRelatedVideos.
     */
    private String videoId;
    private String title;

    private Yodo1MasBannerAdView bannerAdView;
    private Yodo1MasNativeAdView nativeAdView;

    /**
     * Sends the full model as a JSON string, so onCreate can also fill the description, view
     * count, date and thumbnail, which the id/title factory cannot provide.
     */
    public static Intent newInstance(Context context, YoutubeResult video) {
        Intent intent = new Intent(context, YoutubePlayerActivity.class);
        intent.putExtra(VIDEO, new Gson().toJson(video));
        return intent;
    }

    /**
     * Carries only id and title, so the screen shows just the title text and leaves the
     * description, count, date and thumbnail views as the layout sets them.
     */
    public static Intent newInstance(Context context, String videoId, String videoTitle) {
        Intent intent = new Intent(context, YoutubePlayerActivity.class);
        Log.e("YT id", videoId);
        Log.e("YT title", videoTitle);
        intent.putExtra(VIDEO_ID, videoId);
        intent.putExtra(VIDEO_TITLE, videoTitle);
        return intent;
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.activity_youtube_player;
    }

    @Override
    protected boolean showBackButton() {
        return false;
    }

    @Override
    protected String getActionBarTitle() {
        return "VIDEOS";
    }

    @Override
    protected boolean showActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad views are looked up here with findViewById instead of through @BindView fields.
        bannerAdView = findViewById(R.id.yodo1_mas_banner);
        nativeAdView = findViewById(R.id.yodo1_mas_native);

        // Crops the thumbnail to fill its ImageView, lets Glide pick the disk cache policy per
        // resource, and loads it ahead of normal-priority requests.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH);

        // The adapter is attached before the search starts, so the success callback only has to
        // pass it the list.
        relatedVideoAdapter = new RelatedVideoAdapter();
        initRV(relatedVideoRv, relatedVideoAdapter);

        // Drops any fixed orientation so the screen follows the system's choice of rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // When the id/title factory was used, the VIDEO extra is absent and getString returns
        // null; Gson returns null for null input, which sends control to the else branch.
        video = new Gson().fromJson(getIntent().getExtras().getString(VIDEO), YoutubeResult.class);
        if (video != null) {
            videoId = video.getVideoId();
            title = video.getTitle();
            videoTitle.setText(video.getTitle());
            videoDescTv.setText(video.getDescription());
            viewCount.setText(video.getViewsCount());
            publishDate.setText(video.getPublishDate());
            Glide.with(this)
                    .asBitmap()
                    .load(video.getThumbnail().getUrl())
                    .apply(requestOptions)
                    .into(ivThumbnail);
        } else {
            if (getIntent() != null) {
                videoId = getIntent().getStringExtra(VIDEO_ID);
                title = getIntent().getStringExtra(VIDEO_TITLE);
                // Builds a minimal model so the watch button can call video.getVideoId() whichever
                // factory started the screen.
                video = new YoutubeResult();
                video.setVideoId(videoId);
                video.setTitle(title);
                videoTitle.setText(video.getTitle());
            }
        }

        // Must run after the branch above, because it searches with `title`.
        loadRelatedVideos();

        btn_watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + video.getVideoId()));
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + video.getVideoId()));
                // Fall back to the browser when the YouTube app is not available
                try {
                    startActivity(appIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(webIntent);
                }
            }
        });

        loadAd();

    }

    /**
     * Reports whether the package named here is installed; getPackageInfo throws
     * NameNotFoundException when it is not.
     */
    private boolean appInstalledOrNot() {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo("com.google.android.youtube", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Searches the API with the video title and hands the results to the related adapter. The
     * heading and list become visible only on a non-null result, so a non-null empty list still
     * shows the heading above an empty row.
     */
    private void loadRelatedVideos() {
        OmtechApiClient.getClient()
                .getSearchResults(title)
                .enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
                    @Override
                    public void success(List<YoutubeResult> youtubeResults) {
                        if (youtubeResults != null) {
                            relatedVideoAdapter.setYoutubeList(youtubeResults);
                            similarTv.setVisibility(View.VISIBLE);
                            relatedVideoRv.setVisibility(View.VISIBLE);
                        }
                    }


                    // Failures change nothing, so the related heading and list keep the visibility
                    // the layout gives them.
                    @Override
                    public void failure(Error error) {

                    }
                });
    }

    /**
     * Sets up a horizontal, non-reversed list. setHasFixedSize tells RecyclerView that adapter
     * changes do not resize the view itself.
     */
    private void initRV(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The SDK init callbacks only log. The banner and native loads and the interstitial show are
     * requested right after init is called, without waiting for onMasInitSuccessful.
     */
    private void loadAd() {

        Yodo1Mas.getInstance().init(this, getResources().getString(R.string.yodo_key), new Yodo1Mas.InitListener() {
            @Override
            public void onMasInitSuccessful() {
                Log.e("YoutubePlayerActivity", "Yodo - onMasInitSuccessful");
            }

            @Override
            public void onMasInitFailed(@NonNull Yodo1MasError error) {
                Log.e("YoutubePlayerActivity", "Yodo - onMasInitFailed " + error);
            }
        });

        bannerAdView.loadAd();

        nativeAdView.loadAd();
        // The native view becomes visible only when an ad loads and is hidden on failure. The
        // listener parameter shadows the field but is the same view that reported.
        nativeAdView.setAdListener(new Yodo1MasNativeAdListener() {
            @Override
            public void onNativeAdLoaded(Yodo1MasNativeAdView nativeAdView) {
                Log.e("YoutubePlayerActivity", "Yodo - onNativeAdLoaded");
                nativeAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeAdFailedToLoad(Yodo1MasNativeAdView nativeAdView, Yodo1MasError error) {
                Log.e("YoutubePlayerActivity", "Yodo - NativeAdFailedToLoad " + error);
                nativeAdView.setVisibility(View.GONE);
            }
        });

        // Each interstitial callback only writes to the log. onDestroy replaces this listener with
        // null.
        Yodo1Mas.getInstance().setInterstitialListener(new Yodo1Mas.InterstitialListener() {
            @Override
            public void onAdOpened(@NonNull Yodo1MasAdEvent event) {
                Log.e("YoutubePlayerActivity", "Yodo - onAdOpened");
            }

            @Override
            public void onAdError(@NonNull Yodo1MasAdEvent event, @NonNull Yodo1MasError error) {
                Log.e("YoutubePlayerActivity", "Yodo - onAdError" + error.getMessage());
            }

            @Override
            public void onAdClosed(@NonNull Yodo1MasAdEvent event) {
                Log.e("YoutubePlayerActivity", "Yodo - onAdClosed");
            }
        });

        // Asks for an interstitial every time this screen is created.
        Yodo1Mas.getInstance().showInterstitialAd(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YPlayer = null;
        // The ad SDK keeps its interstitial listener, which holds this screen.
        Yodo1Mas.getInstance().setInterstitialListener(null);
    }
}
