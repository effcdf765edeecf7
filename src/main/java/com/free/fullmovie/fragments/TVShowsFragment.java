/*
 * Plugs the TV tab into TmdbGridFragment with paging by scroll off, so only the first page of
 * TMDB's popular TV shows is loaded. The fragment owns the list it gives the adapter and appends
 * each reply's results to it.
 */
package com.free.fullmovie.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.adapters.TVShowBriefsLargeAdapter;
import com.free.fullmovie.network.PagedResponse;
import com.free.fullmovie.network.TmdbApiClient;
import com.free.fullmovie.network.tvshows.TVShowBrief;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The TV tab: TMDB's popular TV shows.
 */
public class TVShowsFragment extends TmdbGridFragment<PagedResponse<TVShowBrief>> {

    private final List<TVShowBrief> tvShows = new ArrayList<>();
    private TVShowBriefsLargeAdapter adapter;

    public TVShowsFragment() {
        super(false);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The list outlives the view, so clearing it here keeps a rebuilt view from listing page 1
        // twice after the reload.
        tvShows.clear();
        adapter = new TVShowBriefsLargeAdapter(getContext(), tvShows);
        return adapter;
    }

    @Override
    protected Call<PagedResponse<TVShowBrief>> requestPage(int page) {
        return TmdbApiClient.getClient().getPopularTVShows(page);
    }

    @Override
    protected void show(PagedResponse<TVShowBrief> response) {
        tvShows.addAll(response.getResults());
        adapter.notifyDataSetChanged();
    }
}
