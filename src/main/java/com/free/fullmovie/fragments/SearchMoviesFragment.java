/*
 * Shows paged search results for a keyword passed in through createFragment's arguments.
 * onViewCreated reads the keyword, sets up a vertical list backed by mSearchResults, and requests
 * page 1. A scroll listener then requests each further page as the user nears the bottom. Each
 * request runs a SearchAsyncTaskLoader whose callback appends the non-null results, shows the
 * empty message if nothing has arrived, and then either advances presentPage or sets pagesOver.
 */
package com.free.fullmovie.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.R;
import com.free.fullmovie.adapters.SearchResultsAdapter;
import com.free.fullmovie.network.search.SearchAsyncTaskLoader;
import com.free.fullmovie.network.search.SearchResponse;
import com.free.fullmovie.network.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SearchMoviesFragment extends BaseFragment {

    private String mQuery = null;

    private TextView mEmptyTextView;

    private List<SearchResult> mSearchResults;

    private SearchResultsAdapter mSearchResultsAdapter;

    /**
     * Set once the last page has loaded; from then on loadSearchResults returns at once.
     */
    private boolean pagesOver = false;

    /**
     * One-based number of the next page to request, also used as the loader id.
     */
    private int presentPage = 1;

    public static Fragment createFragment(String keyword) {
        Fragment fragment = new SearchMoviesFragment();

        Bundle args = new Bundle();
        args.putString("search_keyword", keyword);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            mQuery = getArguments().getString("search_keyword");
        }

        mEmptyTextView = view.findViewById(R.id.text_view_empty_search);

        RecyclerView searchResultsRecyclerView = view.findViewById(R.id.recycler_view_search);

        // The adapter is given this very list, so onLoadFinished can append to it and then only
        // needs to notify.
        mSearchResults = new ArrayList<>();
        mSearchResultsAdapter = new SearchResultsAdapter(getContext(), mSearchResults);
        searchResultsRecyclerView.setAdapter(mSearchResultsAdapter);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        searchResultsRecyclerView.setLayoutManager(linearLayoutManager);

        searchResultsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                // A load counts as finished once the item count has grown past the count recorded
                // at the last request, and only then may another request start. Example: with
                // previousTotal 0, 20 items after page 1 clear loading and record 20.
                if (loading && totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }

                // With 20 items, 8 visible and the first visible at position 8, 20 - 8 = 12 is at
                // most 8 + 5 = 13, so the next page is requested and loading stays set until the
                // count grows again.
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItemPosition + visibleThreshold) ) {
                    loadSearchResults();
                    loading = true;
                }
            }
        });

        loadSearchResults();
    }

    /**
     * Starts true because the initial load is already in flight when the first scroll event
     * arrives.
     */
    private boolean loading = true;

    private int previousTotal = 0;

    private int visibleThreshold = 5;

    private void loadSearchResults() {
        if (pagesOver) {
            return;
        }

        // A new id for each page makes initLoader create a fresh loader. If a reply is empty and
        // presentPage does not advance, the same id returns the existing loader, which forceLoad
        // runs again.
        getLoaderManager().initLoader(presentPage, null, new LoaderManager.LoaderCallbacks<SearchResponse>() {
            @Override
            public AsyncTaskLoader<SearchResponse> onCreateLoader(int id, Bundle args) {
                // presentPage is read when the loader is created, so the requested page matches
                // the id passed to initLoader.
                return new SearchAsyncTaskLoader(getContext(), mQuery, Integer.toString(presentPage));
            }

            @Override
            public void onLoadFinished(Loader<SearchResponse> loader, SearchResponse data) {
                if (data == null) {
                    return;
                }

                if (data.getResults() == null) {
                    return;
                }

                for (SearchResult result : data.getResults()) {
                    if (result != null) {
                        mSearchResults.add(result);
                    }
                }

                mSearchResultsAdapter.notifyDataSetChanged();

                if (mSearchResults.isEmpty()) {
                    mEmptyTextView.setVisibility(View.VISIBLE);
                }

                // When the returned page equals the reported total, no more requests are made;
                // otherwise the next call asks for the following page.
                if (data.getPage().equals(data.getTotalPages())) {
                    pagesOver = true;
                } else {
                    presentPage++;
                }
            }

            @Override
            public void onLoaderReset(Loader<SearchResponse> loader) { }
        }).forceLoad();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_movies;
    }
}
