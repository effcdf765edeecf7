/*
 * Works like MovieDetailActivity for a TV show. onCreate sets up a horizontal row of similar
 * shows, then sends two separate TMDB requests for the "tv_show_id" extra. The details reply fills
 * the title, genres, year, rating and overview directly in the callback. Year and rating come from
 * MovieDetailActivity's helpers, applied to the first air date and the vote average. The first
 * page of similar shows is appended to the list that the row's adapter shares. Views are looked up
 * by id on each reply rather than bound as fields.
 */
package com.free.fullmovie.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.R;
import com.free.fullmovie.adapters.TVShowBriefsSmallAdapter;
import com.free.fullmovie.network.PagedResponse;
import com.free.fullmovie.network.TmdbApiClient;
import com.free.fullmovie.network.tvshows.Genre;
import com.free.fullmovie.network.tvshows.TVShow;
import com.free.fullmovie.network.tvshows.TVShowBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of the TV show with the "tv_show_id" extra, and a row of similar shows whose heading
 * shows once there are some.
 */
public class TVShowDetailActivity extends BaseActivity {

    /**
     * The adapter holds this same list, so adding to it and notifying the adapter refreshes the
     * row.
     */
    private final List<TVShowBrief> similarShows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView similarRecyclerView = findViewById(R.id.recycler_view_similar_tv_show_detail);
        similarRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // A local variable is enough because the similar-shows callback captures it.
        TVShowBriefsSmallAdapter similarAdapter = new TVShowBriefsSmallAdapter(this, similarShows);
        similarRecyclerView.setAdapter(similarAdapter);

        // AnimeListViewHolder opens this screen with the show's id under this key.
        int tvShowId = getIntent().getIntExtra("tv_show_id", -1);
        TmdbApiClient.getClient().getTVShowDetails(tvShowId).enqueue(new TmdbApiClient.Callback<TVShow>() {
            @Override
            public void success(TVShow tvShow) {
                List<String> genres = new ArrayList<>();
                // Genre names are joined with ", ", so Drama and Mystery become "Drama, Mystery".
                for (Genre genre : tvShow.getGenres()) {
                    genres.add(genre.getGenreName());
                }
                ((TextView) findViewById(R.id.text_view_title_tv_show_detail)).setText(tvShow.getName());
                ((TextView) findViewById(R.id.text_view_genre_tv_show_detail)).setText(TextUtils.join(", ", genres));
                ((TextView) findViewById(R.id.text_view_year_tv_show_detail)).setText(MovieDetailActivity.year(tvShow.getFirstAirDate()));
                ((TextView) findViewById(R.id.text_view_rating_tv_show_detail)).setText(MovieDetailActivity.rating(tvShow.getVoteAverage()));
                ((TextView) findViewById(R.id.text_view_overview_tv_show_detail)).setText(tvShow.getOverview());
            }

            @Override
            public void failure(Error error) {
            }
        });
        TmdbApiClient.getClient().getSimilarTVShows(tvShowId, 1).enqueue(new TmdbApiClient.Callback<PagedResponse<TVShowBrief>>() {
            @Override
            public void success(PagedResponse<TVShowBrief> response) {
                similarShows.addAll(response.getResults());
                similarAdapter.notifyDataSetChanged();
                // Only a non-empty page reveals the similar heading.
                if (!similarShows.isEmpty()) {
                    findViewById(R.id.text_view_similar_tv_show_detail).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(Error error) {
            }
        });
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.activity_tv_show_detail;
    }

    @Override
    protected String getActionBarTitle() {
        return null;
    }

    @Override
    protected boolean showActionBar() {
        return false;
    }

    @Override
    protected boolean showBackButton() {
        return false;
    }
}
