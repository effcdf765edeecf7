/*
 * Plugs the MOVIES tab into TmdbGridFragment with paging by scroll off, so only the first page of
 * TMDB's popular movies is loaded. The fragment owns the list it hands to the adapter and appends
 * each reply's results to it.
 */
package com.free.fullmovie.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.adapters.ViewAllMovieAdapter;
import com.free.fullmovie.network.PagedResponse;
import com.free.fullmovie.network.TmdbApiClient;
import com.free.fullmovie.network.movies.MovieBrief;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The MOVIES tab: TMDB's popular movies.
 */
public class MoviesFragment extends TmdbGridFragment<PagedResponse<MovieBrief>> {

    private final List<MovieBrief> movies = new ArrayList<>();
    private ViewAllMovieAdapter adapter;

    public MoviesFragment() {
        super(false);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // Clearing before making a new adapter keeps a rebuilt view from showing page 1 twice once
        // it reloads.
        movies.clear();
        adapter = new ViewAllMovieAdapter(getContext(), movies);
        return adapter;
    }

    @Override
    protected Call<PagedResponse<MovieBrief>> requestPage(int page) {
        return TmdbApiClient.getClient().getPopularMovies(page);
    }

    @Override
    protected void show(PagedResponse<MovieBrief> response) {
        movies.addAll(response.getResults());
        adapter.notifyDataSetChanged();
    }
}
