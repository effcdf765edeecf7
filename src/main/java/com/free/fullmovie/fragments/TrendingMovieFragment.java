/*
 * Shows trending videos in a two-column grid, with spinners for region and video category and a
 * banner ad. After setting up the ad and grid, onViewCreated starts two independent chains:
 * loadSpinner fetches regions and then the categories of the selected region, while load fetches
 * the video list. Until that first chain fills both region and videoCategory, load serves the
 * cached popular list from SharedPrefs, or requests category "1" when nothing is cached. Each load
 * hides the grid behind the progress bar and ends by showing either the grid or the error view,
 * whose retry reruns both chains.
 */
package com.free.fullmovie.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.free.fullmovie.R;
import com.free.fullmovie.adapters.TrendingVidioAdapter;
import com.free.fullmovie.network.Region;
import com.free.fullmovie.network.VideoCategory;
import com.free.fullmovie.network.Youtube;
import com.free.fullmovie.network.YoutubeApiClient;
import com.free.fullmovie.utils.SharedPrefs;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.error.Yodo1MasError;

import java.util.ArrayList;
import java.util.List;

import tr.xip.errorview.ErrorView;

public class TrendingMovieFragment extends BaseFragment {

  @BindView(R.id.progress_bar) ProgressBar progressBar;
  @BindView(R.id.rv_all_full_movies) RecyclerView mRVallFullMovies;
  @BindView(R.id.error_view) ErrorView errorView;

  @BindView(R.id.region_spinner) Spinner regionSpinner;
  @BindView(R.id.video_category_spinner) Spinner videoCategorySpinner;

  private TrendingVidioAdapter trendingAdapter;
  /**
   * Null until the regions response arrives; together with videoCategory it decides which path
   * load() takes.
   */
  private Region region;
  /**
   * Fallback for a device locale whose country code is empty.
   */
  private String defaultLocale = "US";

  /**
   * Set only when a categories response arrives non-null; after that, load() always requests by
   * the selected category.
   */
  private VideoCategory videoCategory;

  private Yodo1MasBannerAdView bannerAdView;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_popular_movie;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The device's country code, when it has one, becomes the region for every request and decides
    // which region the spinner preselects.
    String locale = getContext().getResources().getConfiguration().locale.getCountry();
    // getCountry returns an empty string for a locale without a country, which keeps the "US"
    // fallback.
    if (locale != null && !locale.isEmpty()) {
      defaultLocale = locale;
    }

    bannerAdView = view.findViewById(R.id.yodo1_mas_banner);

    loadAd();

    // The grid stays hidden behind the progress bar until the first load result arrives.
    progressBar.setVisibility(View.VISIBLE);
    trendingAdapter = new TrendingVidioAdapter();
    mRVallFullMovies.setVisibility(View.GONE);

    initRV(mRVallFullMovies, trendingAdapter);
    // Both calls run at once; on this first pass region and videoCategory are still null, so
    // load() takes the cache-or-category-"1" path.
    loadSpinner();
    load();
    errorView.setRetryListener(new ErrorView.RetryListener() {
      @Override public void onRetry() {
        loadSpinner();
        load();
        errorView.setVisibility(View.GONE);
      }
    });

  }

  /**
   * Two-column grid in which rows of view type AD span both columns and every other row takes one
   * column.
   */
  private void initRV(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
    recyclerView.setHasFixedSize(true);
    recyclerView.setDrawingCacheEnabled(true);
    recyclerView.setDrawingCacheQuality(
        View.DRAWING_CACHE_QUALITY_HIGH);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      // Called for each position during layout, so spans follow whatever view types the adapter
      // reports after each list update; an AD row at position 4, for example, fills both columns
      // and pushes the next item onto a new row.
      @Override public int getSpanSize(int position) {
        int viewType = adapter.getItemViewType(position);
        if (viewType == TrendingVidioAdapter.AD) {
          return 2;
        } else {
          return 1;
        }
      }
    });
    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.setAdapter(adapter);
  }

  /**
   * With isCategory false and a cached popular list present, the cache answers and no request is
   * made, so locale and categoryId are ignored; otherwise the trending list for locale and
   * categoryId is fetched.
   */
  private void load(final String locale, String categoryId, boolean isCategory) {
    progressBar.setVisibility(View.VISIBLE);
    mRVallFullMovies.setVisibility(View.GONE);
    Youtube youtube = SharedPrefs.getPopularVideos();
    if (youtube != null && !isCategory) {
      trendingAdapter.setFullMovies(youtube.getVideoItems());
      progressBar.setVisibility(View.GONE);
      errorView.setVisibility(View.GONE);
      mRVallFullMovies.setVisibility(View.VISIBLE);
    } else {
      YoutubeApiClient.getClient()
          .getTrending(locale, categoryId)
          .enqueue(new YoutubeApiClient.Callback<Youtube>() {
            @Override public void success(Youtube youtube) {
              trendingAdapter.setFullMovies(youtube.getVideoItems());
              // Only the first successful response is cached, whichever category it was for; later
              // responses never replace it, so non-category loads keep showing that first list.
              if (SharedPrefs.getPopularVideos() == null) {
                SharedPrefs.setPopularVideos(youtube);
              }
              progressBar.setVisibility(View.GONE);
              errorView.setVisibility(View.GONE);
              mRVallFullMovies.setVisibility(View.VISIBLE);
            }

            // The grid was hidden when this load began and stays hidden, so the error view takes
            // its place until a retry.
            @Override public void failure(Error error) {
              progressBar.setVisibility(View.GONE);
              errorView.setVisibility(View.VISIBLE);
            }
          });
    }
  }

  /**
   * Any exception while building the adapter is caught and dropped, leaving the spinner's previous
   * contents in place.
   */
  private void loadVideoCategorySpinner(List<String> categories) {
    try {
      ArrayAdapter dataAdapter =
          new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, categories);
      dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      videoCategorySpinner.setAdapter(dataAdapter);
    } catch (Exception ignored) {
    }
  }

  private void loadRegionSpinner(List<String> regions) {
    try {
      ArrayAdapter dataAdapter =
          new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, regions);
      dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      regionSpinner.setAdapter(dataAdapter);
    } catch (Exception ignored) {
    }
  }

  /**
   * Chains two requests: regions first, then the categories of whichever region the spinner has
   * selected once it is filled. A failure at either step ends the chain without a message, leaving
   * region or videoCategory null, so load() keeps using the non-category path.
   */
  private void loadSpinner() {
    YoutubeApiClient.getClient()
        .getRegions()
        .enqueue(new YoutubeApiClient.Callback<Region>() {
          @Override public void success(final Region region) {
            TrendingMovieFragment.this.region = region;
            if (region != null) {
              // Both lists are filled in the same order, so index i in regions names the country
              // whose code is at index i in regionCode.
              List<String> regions = new ArrayList<>();
              List<String> regionCode = new ArrayList<>();
              for (int i = 0; i < region.getItems().size(); i++) {
                regions.add(region.getItems().get(i).getSnippet().getCountry());
                regionCode.add(region.getItems().get(i).getRegionCode());
              }
              if (regionSpinner != null) {
                loadRegionSpinner(regions);
                // Preselects the device's country: with codes [CA, GB, US] and defaultLocale US,
                // indexOf gives 2 and the third entry is selected. A country not in the list
                // leaves the spinner on its first entry.
                if (regionCode.contains(defaultLocale)) {
                  int position = regionCode.indexOf(defaultLocale);
                  if (position != -1) {
                    regionSpinner.setSelection(position);
                  }
                }
              }
            }

            // Without regions there is no region to ask categories for.
            if (region == null) {
              return;
            }
            // ArrayAdapter reports each item's position as its id, so the selected id indexes
            // region.getItems() directly, in the order the spinner was filled.
            YoutubeApiClient.getClient()
                .getVideoCategories(
                    region.getItems().get((int) regionSpinner.getSelectedItemId()).getRegionCode())
                .enqueue(new YoutubeApiClient.Callback<VideoCategory>() {
                  @Override public void success(final VideoCategory videoCategory) {
                    if (videoCategory != null) {
                      TrendingMovieFragment.this.videoCategory = videoCategory;
                      List<String> videoCategoryTitle = new ArrayList<>();
                      for (int i = 0; i < videoCategory.getItems().size(); i++) {
                        videoCategoryTitle.add(videoCategory.getItems().get(i).getSnippet().getTitle());
                      }
                      if (videoCategorySpinner != null) {
                        loadVideoCategorySpinner(videoCategoryTitle);
                      }
                    }
                  }

                  @Override public void failure(Error error) {

                  }
                });
          }

          @Override public void failure(Error error) {

          }
        });
  }

  /**
   * Bound to the apply button, and also called directly from onViewCreated and from the retry
   * listener.
   */
  @OnClick(R.id.apply)
  public void load() {
    // The selected category's position indexes videoCategory.getItems() just as the region index
    // does above; the request still uses defaultLocale, so the region spinner only decides which
    // categories are listed.
    if (region != null && videoCategory != null) {
      load(defaultLocale,
          videoCategory.getItems().get((int) videoCategorySpinner.getSelectedItemId()).getId(), true);
    } else {
      // Category "1" is only sent when no cached list exists.
      load(defaultLocale, "1", false);
    }
  }

  /**
   * Starts SDK initialization with the key from resources and requests the banner immediately,
   * without waiting for either init callback.
   */
  private void loadAd() {
    Yodo1Mas.getInstance().init(getActivity(), getResources().getString(R.string.yodo_key), new Yodo1Mas.InitListener() {
      @Override
      public void onMasInitSuccessful() {

      }

      @Override
      public void onMasInitFailed(Yodo1MasError error) {

      }
    });
    bannerAdView.loadAd();
  }
}
