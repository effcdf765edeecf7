/*
 * Builds a screen of horizontal movie rows (action, comedy, drama, horror, science fiction and,
 * for one type, old movies), each filled from a search request made through OmtechApiClient.
 * handleMovieRequest maps a selected index to a MovieType and starts one get method, which resets
 * the shared counters and fires all row requests in parallel. Each successful answer stores its
 * list, feeds the row's adapter, bumps loaded and calls checkIfLoaded, which reveals the content
 * once every row has answered. Any failure swaps the content for an error view whose retry replays
 * the last selection. The stored lists are handed to ViewAllFullMovieActivity as JSON by the
 * view-all buttons.
 */
package com.free.fullmovie.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.free.fullmovie.R;
import com.free.fullmovie.activities.ViewAllFullMovieActivity;
import com.free.fullmovie.adapters.ActionMovieAdapter;
import com.free.fullmovie.adapters.OldBollywoodMovieAdapter;
import com.free.fullmovie.adapters.ScienceFictionMovieAdapter;
import com.free.fullmovie.enums.MovieCategory;
import com.free.fullmovie.enums.MovieType;
import com.free.fullmovie.models.YoutubeResult;
import com.free.fullmovie.network.OmtechApiClient;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.error.Yodo1MasError;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.xip.errorview.ErrorView;

public class FullMovieFragment extends BaseFragment {

    @BindView(R.id.rv_action)
    RecyclerView mRVAction;
    @BindView(R.id.rv_comedy)
    RecyclerView mRVComedy;
    @BindView(R.id.rv_drama)
    RecyclerView mRVDrama;
    @BindView(R.id.rv_horror)
    RecyclerView mRVHorror;
    @BindView(R.id.rv_science_fiction)
    RecyclerView mRVScienceFiction;
    @BindView(R.id.rv_old_movies)
    RecyclerView mRVoldMovies;
    @BindView(R.id.error_view)
    ErrorView errorView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.main_layout)
    LinearLayout mainLL;
    @BindView(R.id.ll_old_movies)
    FrameLayout oldMoviesLL;

    /**
     * Created once in onCreate and attached to the row RecyclerViews in onViewCreated; each fetch
     * replaces their contents through setYoutubeList.
     */
    ActionMovieAdapter comedyMovieAdapter;
    ActionMovieAdapter actionMovieAdapter;
    ActionMovieAdapter horrorMovieAdapter;
    ActionMovieAdapter dramaMovieAdapter;
    OldBollywoodMovieAdapter oldBollywoodMovieAdapter;
    ScienceFictionMovieAdapter scienceFictionMovieAdapter;
    /**
     * Latest list received for each row, kept so the view-all handlers can pass it on; each stays
     * null until its row's first successful answer.
     */
    private List<YoutubeResult> comedyMovieResponse;
    private List<YoutubeResult> actionMovieResponse;
    private List<YoutubeResult> horrorMovieResponse;
    private List<YoutubeResult> dramaMovieResponse;
    private List<YoutubeResult> oldMovieResponse;
    private Yodo1MasBannerAdView bannerAdView;
    private List<YoutubeResult> scienceFictionMovieResponse;
    /**
     * Set from ExtraBottomDialog in onViewCreated and by setMovieType; the retry listener replays
     * whatever index is stored here, so it must be written before each new request.
     */
    private int selectedIndex = -1;
    /**
     * Written by handleMovieRequest before the requests start; checkIfLoaded reads it to pick the
     * expected row count, and the view-all handlers pass it along.
     */
    private MovieType type = MovieType.Hollywood;

    public static Fragment createFragment() {
        return new FullMovieFragment();
    }

    /**
     * Looked up with findViewById in onViewCreated rather than bound, so they are null before that
     * call.
     */
    RelativeLayout quiz_container;
    RelativeLayout quiz_container_2;

    /**
     * Successful row answers for the current fetch; each get method resets it to 0, and
     * checkIfLoaded compares it with the number of requests that fetch sent (5, or 6 for
     * Bollywood).
     */
    private int loaded = 0;

    /** Counts the fetches started; a request's answer counts only while its fetch is the latest. */
    private int fetch = 0;

    /** Drops the answer, or the failure, of a request from an earlier fetch. */
    private abstract class FetchCallback extends OmtechApiClient.Callback<List<YoutubeResult>> {
        /**
         * Captured when the callback object is built, which in every get method happens after
         * fetch++, so it equals the number of the fetch that sent the request.
         */
        private final int ownFetch = fetch;

        @Override
        public void onResponse(Call<List<YoutubeResult>> call, Response<List<YoutubeResult>> response) {
            // Example: the first load sets fetch to 1, then setMovieType starts a second load and
            // fetch becomes 2; a late answer from the first load has ownFetch 1, so it is dropped
            // here and cannot overwrite a row or raise loaded for the second load.
            if (ownFetch == fetch) {
                super.onResponse(call, response);
            }
        }

        @Override
        public void onFailure(Call<List<YoutubeResult>> call, Throwable t) {
            // Failures are filtered the same way, so a stale failure cannot show the error view
            // over a newer fetch that is still loading or already shown.
            if (ownFetch == fetch) {
                super.onFailure(call, t);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        horrorMovieAdapter = new ActionMovieAdapter();
        comedyMovieAdapter = new ActionMovieAdapter();
        scienceFictionMovieAdapter = new ScienceFictionMovieAdapter();
        actionMovieAdapter = new ActionMovieAdapter();
        dramaMovieAdapter = new ActionMovieAdapter();
        oldBollywoodMovieAdapter = new OldBollywoodMovieAdapter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Snackbar snackbar = Snackbar.make(view.findViewById(R.id.frame_layout), "Welcome Back!", Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorAccent));
        snackbar.show();

        // Wired before the first fetch, so a failure of that fetch already offers a retry.
        setUpRetry();
        loadAd();

        quiz_container = view.findViewById(R.id.quiz_container);
        quiz_container_2 = view.findViewById(R.id.quiz_container_2);

        bannerAdView = view.findViewById(R.id.yodo1_mas_banner);
        // Every row gets its adapter before the requests go out, which is what the success
        // callbacks update.
        initRV(mRVAction, actionMovieAdapter);
        initRV(mRVComedy, comedyMovieAdapter);
        initRV(mRVHorror, horrorMovieAdapter);
        initRV(mRVDrama, dramaMovieAdapter);
        initRV(mRVScienceFiction, scienceFictionMovieAdapter);
        initRV(mRVoldMovies, oldBollywoodMovieAdapter);

        // An index outside 0..3, including the initial -1, falls to the default branch of
        // handleMovieRequest and loads Bollywood.
        this.selectedIndex = ExtraBottomDialog.getSelectedIndex();
        handleMovieRequest(selectedIndex);

        // Both init listeners are empty, and the banner load below is requested right after init
        // without waiting for either callback.
        Yodo1Mas.getInstance().init(getActivity(), getResources().getString(R.string.yodo_key), new Yodo1Mas.InitListener() {
            @Override
            public void onMasInitSuccessful() {

            }

            @Override
            public void onMasInitFailed(Yodo1MasError error) {

            }
        });
        // Load Banner Ad
        bannerAdView.loadAd();

        // Both containers open a fixed web page in a Custom Tab hosted by the current activity.
        quiz_container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(getActivity(), Uri.parse("https://quizzop.com/?id=YOUR_QUIZZOP_ID"));
            }
        });

        quiz_container_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(getActivity(), Uri.parse("https://YOUR_QUREKA_ID.set.qureka.com"));
            }
        });

    }

    /**
     * Maps the index to a type and its loader: 0 and any unknown index give Bollywood with the
     * old-movies row shown; 1, 2 and 3 give Hollywood, Animated and Tollywood with that row
     * hidden, so only Bollywood needs six answers.
     */
    private void handleMovieRequest(int selectedIndex) {
        switch (selectedIndex) {
            case 0:
                type = MovieType.Bollywood;
                getBollywoodMovies();
                mRVoldMovies.setVisibility(View.VISIBLE);
                oldMoviesLL.setVisibility(View.VISIBLE);
                break;
            case 1:
                type = MovieType.Hollywood;
                getHollywoodMovies();
                mRVoldMovies.setVisibility(View.GONE);
                oldMoviesLL.setVisibility(View.GONE);
                break;
            case 2:
                type = MovieType.Animated;
                getAnimatedMovies();
                mRVoldMovies.setVisibility(View.GONE);
                oldMoviesLL.setVisibility(View.GONE);
                break;
            case 3:
                type = MovieType.Tollywood;
                getSouthMovies();
                mRVoldMovies.setVisibility(View.GONE);
                oldMoviesLL.setVisibility(View.GONE);
                break;
            // Same as case 0, so an unset index of -1 still produces a full Bollywood screen.
            default:
                type = MovieType.Bollywood;
                getBollywoodMovies();
                mRVoldMovies.setVisibility(View.VISIBLE);
                oldMoviesLL.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Serializes the row's latest list with Gson and passes it with a category and the current
     * type; before the row's first answer the list is null, so the JSON carries no items.
     */
    @OnClick(R.id.view_all_action)
    public void viewAllActionMovies() {
        startActivity(ViewAllFullMovieActivity.getInstance(getContext(), new Gson().toJson(actionMovieResponse), MovieCategory.Action, type));
    }

    @OnClick(R.id.view_all_comedy)
    public void viewAllComedyMovies() {
        startActivity(ViewAllFullMovieActivity.getInstance(getContext(), new Gson().toJson(comedyMovieResponse), MovieCategory.Comedy, type));
    }

    @OnClick(R.id.view_all_drama)
    public void viewAllDramaMovies() {
        startActivity(ViewAllFullMovieActivity.getInstance(getContext(), new Gson().toJson(dramaMovieResponse), MovieCategory.Drama, type));
    }

    @OnClick(R.id.view_all_science_fiction)
    public void viewAllScienceMovies() {
        startActivity(ViewAllFullMovieActivity.getInstance(getContext(), new Gson().toJson(scienceFictionMovieResponse), MovieCategory.Science, type));
    }

    @OnClick(R.id.view_all_horror)
    public void viewAllHorrorMovies() {
        startActivity(ViewAllFullMovieActivity.getInstance(getContext(), new Gson().toJson(horrorMovieResponse), MovieCategory.Horror, type));
    }

    @OnClick(R.id.view_all_old_movies)
    public void viewAllOldMovies() {
        startActivity(ViewAllFullMovieActivity.getInstance(getContext(), new Gson().toJson(oldMovieResponse), MovieCategory.Old, type));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_full_movies;
    }

    /**
     * Sets a horizontal, non-reversed linear layout so each category scrolls sideways, and
     * attaches the given adapter.
     */
    private void initRV(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends five parallel searches, one per row; answers may arrive in any order, and each one
     * only touches its own row's field and adapter plus the shared loaded counter.
     */
    private void getHollywoodMovies() {
        // Reset before any callback is built, so the new callbacks capture the incremented fetch
        // number and loaded starts from zero for this fetch.
        loaded = 0;
        fetch++;
        OmtechApiClient.getClient().getSearchResults("Latest New hollywood action movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {
                // Guards get(0), which would throw on an empty list; an empty answer still counts
                // toward loaded and empties the row.
                if (!response.isEmpty()) {
                    Log.e("New hollywood action ", response.get(0).getTitle());
                    Log.e("New hollywood action ", response.get(0).getDescription().toString());
                }
                actionMovieResponse = response;
                actionMovieAdapter.setYoutubeList(response);

                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                // A single failed row hides the whole content through showError; the other rows of
                // this fetch keep loading in the background until a retry bumps fetch.
                showError();

            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New hollywood horror movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                horrorMovieResponse = response;
                horrorMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();

            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New hollywood drama movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {
                dramaMovieResponse = response;
                dramaMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New hollywood comedy movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                comedyMovieResponse = response;
                comedyMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();


            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New hollywood science fiction movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                scienceFictionMovieResponse = response;
                scienceFictionMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

    }

    /**
     * Sends six searches instead of five: the usual five rows plus the old-movies row, matching
     * the count of 6 that checkIfLoaded expects for Bollywood.
     */
    private void getBollywoodMovies() {

        loaded = 0;
        fetch++;

        OmtechApiClient.getClient().getSearchResults("Latest New bollywood action movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                actionMovieResponse = response;
                actionMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New bollywood horror movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {
                horrorMovieResponse = response;
                horrorMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New bollywood drama movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {
                dramaMovieResponse = response;
                dramaMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New bollywood comedy movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                comedyMovieResponse = response;
                comedyMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New bollywood science fiction movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                scienceFictionMovieResponse = response;
                scienceFictionMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        // The sixth request, sent only for Bollywood; its row is made visible by
        // handleMovieRequest.
        OmtechApiClient.getClient().getSearchResults("old bollywood movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                oldMovieResponse = response;
                oldBollywoodMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

    }

    /**
     * Five searches, same row layout as Hollywood; the old-movies row is hidden and its stored
     * list is left as it was.
     */
    private void getAnimatedMovies() {
        loaded = 0;
        fetch++;

        //Animated movies

        OmtechApiClient.getClient().getSearchResults("Latest New animated action movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                actionMovieResponse = response;
                actionMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New animated horror movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                horrorMovieResponse = response;
                horrorMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New animated drama movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                dramaMovieResponse = response;
                dramaMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New animated comedy movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                comedyMovieResponse = response;
                comedyMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });


        OmtechApiClient.getClient().getSearchResults("Latest New animated science fiction movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                scienceFictionMovieResponse = response;
                scienceFictionMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });


    }

    /**
     * Five searches for the Tollywood type, following the same pattern as the other loaders.
     */
    private void getSouthMovies() {

        loaded = 0;
        fetch++;

        //Tollywood Movies

        OmtechApiClient.getClient().getSearchResults("Latest New south action movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                actionMovieResponse = response;
                actionMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New south horror movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                horrorMovieResponse = response;
                horrorMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New south drama movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                dramaMovieResponse = response;
                dramaMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

        OmtechApiClient.getClient().getSearchResults("Latest New south comedy movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                comedyMovieResponse = response;
                comedyMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });


        OmtechApiClient.getClient().getSearchResults("Latest New south science fiction movies").enqueue(new FetchCallback() {
            @Override
            public void success(List<YoutubeResult> response) {

                scienceFictionMovieResponse = response;
                scienceFictionMovieAdapter.setYoutubeList(response);
                loaded++;
                checkIfLoaded();
            }

            @Override
            public void failure(Error error) {
                showError();
            }
        });

    }

    /**
     * Storing the index first lets a later retry replay this selection; the new fetch makes any
     * answers still pending from the previous selection be dropped.
     */
    public void setMovieType(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        handleMovieRequest(selectedIndex);
    }

    /**
     * Reveals the content only when the count matches the type's request total. Example: for
     * Animated the fifth success sets loaded to 5 and shows the rows; for Bollywood the fifth
     * leaves loaded at 5, so nothing changes until the sixth makes it 6.
     */
    private void checkIfLoaded() {
        if (type != MovieType.Bollywood && loaded == 5) {
            mainLL.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else if (type == MovieType.Bollywood && loaded == 6) {
            mainLL.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the spinner along with the content, so the error view is the only thing on screen
     * until retry.
     */
    private void showError() {
        errorView.setVisibility(View.VISIBLE);
        mainLL.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Retry shows the progress bar again and reruns the stored selection, which resets loaded and
     * starts a new fetch number.
     */
    void setUpRetry() {
        errorView.setRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                progressBar.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                // Because this bumps fetch, any answers still pending from the failed fetch are
                // ignored and cannot count toward the new one.
                handleMovieRequest(selectedIndex);
            }
        });
    }

    /**
     * Has an empty body; the banner request is made directly in onViewCreated.
     */
    private void loadAd() {

    }

}
