/*
 * Plugs the CELEBS tab into TmdbGridFragment with paging by scroll turned on. Each page comes from
 * TMDB's popular people request, and show passes that page's results to the adapter's updateData.
 */
package com.free.fullmovie.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.adapters.CelebsListAdapter;
import com.free.fullmovie.network.Celebs;
import com.free.fullmovie.network.TmdbApiClient;

import retrofit2.Call;

/**
 * The CELEBS tab: TMDB's popular people, a page more at each scroll to the end.
 */
public class CelebsListFragment extends TmdbGridFragment<Celebs> {

    private CelebsListAdapter adapter;

    public CelebsListFragment() {
        super(true);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The adapter is kept in a field so that show reaches the adapter the grid was given.
        adapter = new CelebsListAdapter();
        return adapter;
    }

    @Override
    protected Call<Celebs> requestPage(int page) {
        return TmdbApiClient.getClient().getPopularPeople(page);
    }

    @Override
    protected void show(Celebs response) {
        adapter.updateData(response.getResults());
    }
}
