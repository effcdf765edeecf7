/*
 * Plugs the ANIMATED tab into TmdbGridFragment. Passing true turns on paging by scroll. Each page
 * comes from TMDB's animated TV shows request, and show passes that page's results to the
 * adapter's updateData.
 */
package com.free.fullmovie.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.adapters.AnimeListAdapter;
import com.free.fullmovie.network.Anime;
import com.free.fullmovie.network.TmdbApiClient;

import retrofit2.Call;

/**
 * The ANIMATED tab: TMDB's animated TV shows, a page more at each scroll to the end.
 */
public class AnimeListFragment extends TmdbGridFragment<Anime> {

    private AnimeListAdapter adapter;

    public AnimeListFragment() {
        super(true);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The adapter is kept in a field so that show reaches the same adapter the grid was given.
        adapter = new AnimeListAdapter();
        return adapter;
    }

    @Override
    protected Call<Anime> requestPage(int page) {
        return TmdbApiClient.getClient().getAnimatedTVShows(page);
    }

    @Override
    protected void show(Anime response) {
        adapter.updateData(response.getResults());
    }
}
