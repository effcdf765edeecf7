/*
 * A template for the grid tabs. onViewCreated asks the subclass for an adapter, then calls
 * loadPage, which requests page nextPage through requestPage and, on success, passes the reply to
 * show. The loading flag keeps at most one request in flight, and lastPage stops any further
 * requests. Subclasses supply createAdapter, requestPage and show.
 */
package com.free.fullmovie.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.R;
import com.free.fullmovie.network.PagedResponse;
import com.free.fullmovie.network.TmdbApiClient;

import retrofit2.Call;

/**
 * A two-column grid of one TMDB list. It shows the first page; when pagesOnScroll is set, scrolling
 * to the end loads the next page, until the last one has arrived.
 */
public abstract class TmdbGridFragment<P extends PagedResponse<?>> extends BaseFragment {

    private final boolean pagesOnScroll;
    private ProgressBar progressBar;
    /**
     * Pages count from 1. The number advances only after a successful reply, so a failed page is
     * requested again on the next scroll to the end.
     */
    private int nextPage = 1;
    private boolean loading = false;
    private boolean lastPage = false;

    protected TmdbGridFragment(boolean pagesOnScroll) {
        this.pagesOnScroll = pagesOnScroll;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tmdb_grid;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progress_bar);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(createAdapter());
        if (pagesOnScroll) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // canScrollVertically(1) is false once the list can move no further down,
                    // meaning its end is in view. onScrolled fires many times, and the loading
                    // guard in loadPage absorbs the repeats.
                    if (!recyclerView.canScrollVertically(1)) {
                        loadPage();
                    }
                }
            });
        }
        // These fields outlive the view while the fragment is kept, so a recreated view starts
        // again from page 1.
        nextPage = 1;
        lastPage = false;
        loadPage();
    }

    private void loadPage() {
        if (loading || lastPage) {
            return;
        }
        loading = true;
        requestPage(nextPage).enqueue(new TmdbApiClient.Callback<P>() {
            @Override
            public void success(P response) {
                loading = false;
                progressBar.setVisibility(View.GONE);
                show(response);
                // With paging off, the first reply ends loading for good. Otherwise page 3 of 3
                // sets lastPage, while page 2 of 3 leaves one more page to fetch.
                lastPage = !pagesOnScroll || response.getPage() >= response.getTotalPages();
                nextPage++;
            }

            @Override
            public void failure(Error error) {
                loading = false;
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    protected abstract RecyclerView.Adapter<?> createAdapter();

    protected abstract Call<P> requestPage(int page);

    /**
     * Adds the page's items to the adapter.
     */
    protected abstract void show(P response);
}
