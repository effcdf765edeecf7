/*
 * Detail screen for a single video. It shows the video's title and high-resolution thumbnail,
 * lists related videos found by searching the video's name, and opens the video in the YouTube app
 * or a browser when the watch button is tapped. The Video travels as Gson JSON under the "video"
 * extra: newInstance writes it and onCreate parses it. The parsed object is then shared by the
 * related-video request, the thumbnail load and the click handler. loadAd, called last in
 * onCreate, initialises Yodo1 MAS and runs the banner, native and interstitial ads.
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
import com.free.fullmovie.network.videos.Video;
import com.google.android.material.button.MaterialButton;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;
import com.yodo1.mas.nativeads.Yodo1MasNativeAdListener;
import com.yodo1.mas.nativeads.Yodo1MasNativeAdView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class VideoPlayerActivity extends BaseActivity {
  /**
   * One key serves both newInstance and onCreate, so the two must stay in step.
   */
  private static final String VIDEO = "video";

  /**
   * Filled by VideoPlayerActivity_ViewBinding. Only btn_watch is a required lookup there, so the
   * other bound fields can be null.
   */
  @BindView(R.id.video_title) TextView videoTitle;
  @BindView(R.id.video_desc) TextView videoDescTv;
  @BindView(R.id.youtube_webview) WebView youtubeWebView;
  @BindView(R.id.youtube_fragment_layout) RelativeLayout container;
  @BindView(R.id.btn_watch) MaterialButton btn_watch;
  @BindView(R.id.iv_thumbnail) ImageView ivThumbnail;
  @BindView(R.id.related_videos_rv) RecyclerView relatedVideoRv;

  private YouTubePlayer YPlayer;
  private RelatedVideoAdapter relatedVideoAdapter;
  /**
   * Set once in onCreate from the intent extra, and read later by the click listener and
   * loadRelatedVideos.
   */
  Video video;
  private Yodo1MasBannerAdView bannerAdView;
  private Yodo1MasNativeAdView nativeAdView;

  /**
   * The whole Video is serialised to a JSON string, so every field Gson can write round-trips to
   * the new activity.
   */
  public static Intent newInstance(final Context context, final Video video) {
    final Intent intent = new Intent(context, VideoPlayerActivity.class);
    intent.putExtra(VIDEO, new Gson().toJson(video));
    return intent;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Lets the system pick the orientation instead of keeping one fixed by the manifest or theme.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    // The adapter is attached before the related-video request starts, so the success callback
    // always has an adapter to fill.
    relatedVideoAdapter = new RelatedVideoAdapter();
    initRV(relatedVideoRv, relatedVideoAdapter);
    // Expects the JSON extra written by newInstance, and the rest of onCreate relies on this
    // parsed object.
    video = new Gson().fromJson(getIntent().getExtras().getString(VIDEO), Video.class);
    // Must follow the parse on the line above, because the search term is video.getName().
    loadRelatedVideos();
    videoTitle.setText(video.getName());
    // Both ad views are found here because loadAd, at the end of onCreate, uses them.
    bannerAdView = findViewById(R.id.yodo1_mas_banner);
    nativeAdView = findViewById(R.id.yodo1_mas_native);
    // The image is cropped to fill the view, cached on disk as Glide decides, and given high load
    // priority.
    RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .priority(Priority.HIGH);
    Glide.with(this)
            .asBitmap()
            .load(video.getSnippet().getThumbnail().getHigh().getThumnailUrl())
            .apply(requestOptions)
            .into(ivThumbnail);

    btn_watch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Prefer the YouTube app; fall back to the browser if it is not installed
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + video.getId()));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + video.getId()));
        // startActivity throws ActivityNotFoundException when no installed app handles the
        // vnd.youtube scheme, and that is the case that triggers the fallback.
        try {
          startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {

          startActivity(webIntent);
        }
      }
    });
    loadAd();
  }

  /**
   * Reports whether a package is installed, using only the outcome of getPackageInfo: a found
   * package gives true and NameNotFoundException gives false.
   */
  private boolean appInstalledOrNot(String packageName) {
    PackageManager pm = getPackageManager();
    boolean app_installed;
    try {
      pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
      app_installed = true;
    }
    catch (PackageManager.NameNotFoundException e) {
      app_installed = false;
    }
    return app_installed;
  }

  /**
   * Searches by the current video's name. A non-null result list replaces the adapter's contents,
   * while a null list or a failure leaves the adapter as it was.
   */
  private void loadRelatedVideos() {
    OmtechApiClient.getClient().getSearchResults(video.getName()).enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
      @Override
      public void success(List<YoutubeResult> youtubeResultList) {
        if (youtubeResultList != null) {
          relatedVideoAdapter.setYoutubeList(youtubeResultList);
        }
      }

      @Override
      public void failure(Error error) {

      }
    });
  }

  /**
   * Sets up a horizontal, non-reversed strip. setHasFixedSize tells the RecyclerView that adapter
   * content changes do not resize the view itself.
   */
  private void initRV(RecyclerView rv, RecyclerView.Adapter adapter) {
    rv.setHasFixedSize(true);
    rv.setDrawingCacheEnabled(true);
    rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    rv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
    rv.setAdapter(adapter);
  }

  @Override
  protected int getLayoutResourceID() {
    return R.layout.activity_youtube_player;
  }

  @Override
  protected String getActionBarTitle() {
    // Returned even though showActionBar is false.
    return "VIDEOS";
  }

  @Override
  protected boolean showActionBar() {
    return false;
  }

  @Override
  protected boolean showBackButton() {
    return false;
  }
  /**
   * Initialises Yodo1 MAS with the yodo_key string resource, then loads the banner and the native
   * ad. The native listener shows or hides the native view depending on the result, and the
   * interstitial listener is registered before the interstitial is shown.
   */
  private void loadAd() {
    Yodo1Mas.getInstance().init(this, getResources().getString(R.string.yodo_key), new Yodo1Mas.InitListener() {
      @Override
      public void onMasInitSuccessful() {
        Log.e("VideoPlayerActivity","Yodo - onMasInitSuccessful");
      }

      @Override
      public void onMasInitFailed(@NotNull Yodo1MasError yodo1MasError) {
        Log.e("VideoPlayerActivity","Yodo - onMasInitFailed " + yodo1MasError);
      }
    });
    bannerAdView.loadAd();
    nativeAdView.loadAd();
    nativeAdView.setAdListener(new Yodo1MasNativeAdListener() {
      @Override
      public void onNativeAdLoaded(@NotNull Yodo1MasNativeAdView yodo1MasNativeAdView) {
      Log.e("VideoPlayerActivity","Yodo - onNativeAdLoaded");
      // The view is made visible only once an ad has actually loaded.
      yodo1MasNativeAdView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onNativeAdFailedToLoad(@NotNull Yodo1MasNativeAdView yodo1MasNativeAdView, @NotNull Yodo1MasError yodo1MasError) {
        Log.e("VideoPlayerActivity","Yodo - NativeAdFailedToLoad " + yodo1MasError);
        // GONE rather than INVISIBLE, so an empty native slot takes no layout space.
        yodo1MasNativeAdView.setVisibility(View.GONE);
      }
    });
    Yodo1Mas.getInstance().setInterstitialListener(new Yodo1Mas.InterstitialListener() {
      @Override
      public void onAdOpened(@Nullable Yodo1MasAdEvent yodo1MasAdEvent) {
        Log.e("VideoPlayerActivity","Yodo - onAdOpened");
      }

      @Override
      public void onAdError(@Nullable Yodo1MasAdEvent yodo1MasAdEvent, @Nullable Yodo1MasError yodo1MasError) {
        Log.e("VideoPlayerActivity","Yodo - onAdError" + yodo1MasError.getMessage());
      }

      @Override
      public void onAdClosed(@Nullable Yodo1MasAdEvent yodo1MasAdEvent) {
        Log.e("VideoPlayerActivity","Yodo - onAdClosed");
      }
    });
    // Called after the listener above is set, so opening, closing and errors of this show attempt
    // are logged.
    Yodo1Mas.getInstance().showInterstitialAd(VideoPlayerActivity.this);
  }
}
