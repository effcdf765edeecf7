/*
 * Shows one movie's title, genres, year, rating, overview and details, and fills a horizontal row
 * of similar movies. onCreate sets up the row and the read-more link, then sends two separate TMDB
 * requests for the same id. The details reply goes to showMovie, and the first page of similar
 * movies is appended to the list that the row's adapter shares. The two replies may arrive in
 * either order, since neither callback uses what the other sets. The static year and rating
 * helpers also serve TVShowDetailActivity.
 */
package com.free.fullmovie.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.free.fullmovie.R;
import com.free.fullmovie.adapters.MovieBriefsSmallAdapter;
import com.free.fullmovie.network.PagedResponse;
import com.free.fullmovie.network.TmdbApiClient;
import com.free.fullmovie.network.movies.Genre;
import com.free.fullmovie.network.movies.Movie;
import com.free.fullmovie.network.movies.MovieBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of the movie with the "movie_id" extra, and a row of similar movies. The trailer and cast
 * headings have no section here, so they stay hidden; the similar heading shows once there are
 * similar movies.
 */
public class MovieDetailActivity extends BaseActivity {

    @BindView(R.id.text_view_title_movie_detail)
    TextView mTitleTextView;
    @BindView(R.id.text_view_genre_movie_detail)
    TextView mGenreTextView;
    @BindView(R.id.text_view_year_movie_detail)
    TextView mYearTextView;
    @BindView(R.id.text_view_rating_movie_detail)
    TextView mRatingTextView;
    @BindView(R.id.text_view_overview_movie_detail)
    TextView mOverviewTextView;
    @BindView(R.id.text_view_read_more_movie_detail)
    TextView mOverviewReadMoreTextView;
    @BindView(R.id.text_view_details_movie_detail)
    TextView mDetailsTextView;
    @BindView(R.id.text_view_trailer_movie_detail)
    TextView mTrailerTextView;
    @BindView(R.id.text_view_cast_movie_detail)
    TextView mCastTextView;
    @BindView(R.id.text_view_similar_movie_detail)
    TextView mSimilarMoviesTextView;

    /**
     * The adapter is given this same list, so appending to it and calling notifyDataSetChanged is
     * how the row refreshes; being final, it is never swapped for another list.
     */
    private final List<MovieBrief> similarMovies = new ArrayList<>();
    private MovieBriefsSmallAdapter similarMoviesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView similarMoviesRecyclerView = findViewById(R.id.recycler_view_similar_movie_detail);
        similarMoviesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        similarMoviesAdapter = new MovieBriefsSmallAdapter(this, similarMovies);
        similarMoviesRecyclerView.setAdapter(similarMoviesAdapter);
        mOverviewReadMoreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lifting the line limit lets the whole overview show, and the link then hides
                // because it has nothing more to reveal.
                mOverviewTextView.setMaxLines(Integer.MAX_VALUE);
                mOverviewReadMoreTextView.setVisibility(View.GONE);
            }
        });

        // The same id feeds both requests below.
        int movieId = getIntent().getIntExtra("movie_id", -1);
        TmdbApiClient.getClient().getMovieDetails(movieId).enqueue(new TmdbApiClient.Callback<Movie>() {
            @Override
            public void success(Movie movie) {
                showMovie(movie);
            }

            @Override
            public void failure(Error error) {
            }
        });
        TmdbApiClient.getClient().getSimilarMovies(movieId, 1).enqueue(new TmdbApiClient.Callback<PagedResponse<MovieBrief>>() {
            @Override
            public void success(PagedResponse<MovieBrief> response) {
                // Only page 1 is requested, so the row never holds more than that one page of
                // results.
                similarMovies.addAll(response.getResults());
                similarMoviesAdapter.notifyDataSetChanged();
                // An empty page leaves the heading as it was.
                if (!similarMovies.isEmpty()) {
                    mSimilarMoviesTextView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(Error error) {
            }
        });
    }

    private void showMovie(Movie movie) {
        mTitleTextView.setText(movie.getTitle());
        List<String> genres = new ArrayList<>();
        // Genre names are collected in order and joined with ", ", so Action and Comedy become
        // "Action, Comedy".
        for (Genre genre : movie.getGenres()) {
            genres.add(genre.getGenreName());
        }
        mGenreTextView.setText(TextUtils.join(", ", genres));
        mYearTextView.setText(year(movie.getReleaseDate()));
        mRatingTextView.setText(rating(movie.getVoteAverage()));
        mOverviewTextView.setText(movie.getOverview());
        // The read-more link appears only when there is overview text; a null or empty overview
        // leaves it as the layout set it.
        if (movie.getOverview() != null && !movie.getOverview().isEmpty()) {
            mOverviewReadMoreTextView.setVisibility(View.VISIBLE);
        }
        // The movie_details string receives release date, runtime and status as its three format
        // arguments, in that order.
        mDetailsTextView.setText(getString(R.string.movie_details, movie.getReleaseDate(), movie.getRuntime(), movie.getStatus()));
    }

    /**
     * The year of a TMDB date such as "2019-07-12"; empty when there is no date.
     */
    static String year(String date) {
        // A date shorter than four characters, such as "201", gives "" instead of failing in
        // substring.
        return date == null || date.length() < 4 ? "" : date.substring(0, 4);
    }

    static String rating(Double voteAverage) {
        // The average is shown with one decimal over ten, so 7.48 becomes "7.5/10"; a missing
        // average gives "".
        return voteAverage == null ? "" : String.format("%.1f/10", voteAverage);
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.activity_movie_detail;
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
