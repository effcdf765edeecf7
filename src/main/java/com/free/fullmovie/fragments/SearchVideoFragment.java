/*
 * Searches videos for a keyword passed through createFragment and lists the results. The progress
 * bar and list fields are filled by SearchVideoFragment_ViewBinding. onViewCreated then reads the
 * keyword, attaches a SearchVideoAdapter and, only when a keyword is present, starts one
 * asynchronous request through the API client. A successful reply replaces the adapter's list,
 * reveals the list and hides the progress bar; a failure only hides the progress bar.
 */
package com.free.fullmovie.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.free.fullmovie.R;
import com.free.fullmovie.adapters.SearchVideoAdapter;
import com.free.fullmovie.models.YoutubeResult;
import com.free.fullmovie.network.OmtechApiClient;
import com.free.fullmovie.network.OmtechApiInterface;

import java.util.List;
import java.util.Objects;

public class SearchVideoFragment extends BaseFragment {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.search_video_rv)
    RecyclerView searchVideoRV;

    private SearchVideoAdapter searchVideoAdapter;


    private String mQuery = null;

    public static Fragment createFragment(String keyword) {
        Fragment fragment = new SearchVideoFragment();

        Bundle args = new Bundle();
        args.putString("search_keyword", keyword);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_video;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            mQuery = getArguments().getString("search_keyword");
        }

        searchVideoAdapter = new SearchVideoAdapter();
        // The adapter must exist before load runs, because the success callback writes into it.
        initRV(searchVideoRV, searchVideoAdapter);
        if (mQuery!= null) {
            load();
        }

    }

    private void initRV(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // A fixed size lets the list skip re-measuring itself when the adapter's contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }


    private void load() {
        // requireNonNull turns a missing client into an immediate NullPointerException here rather
        // than a failure further down the call chain.
        OmtechApiInterface client = Objects.requireNonNull(OmtechApiClient.getClient());
        // enqueue returns at once; one of the two callbacks runs later, when the reply or the
        // error arrives.
        client.getSearchResults(mQuery).enqueue(new OmtechApiClient.Callback<List<YoutubeResult>>() {
            @Override
            public void success(List<YoutubeResult> youtubeResultList) {
                searchVideoAdapter.setYoutubeList(youtubeResultList);
                searchVideoRV.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void failure(Error error) {
                progressBar.setVisibility(View.GONE);
            }
        });


    }
}
