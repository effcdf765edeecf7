package com.free.fullmovie.network.search;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.free.fullmovie.network.TmdbApiClient;

import java.io.IOException;

import retrofit2.Response;

/**
 * Loads one page of the TMDB multi search for a query off the main thread. A failed request gives
 * null.
 */
public class SearchAsyncTaskLoader extends AsyncTaskLoader<SearchResponse> {

    private final String query;
    private final String page;

    public SearchAsyncTaskLoader(Context context, String query, String page) {
        super(context);
        this.query = query;
        this.page = page;
    }

    @Nullable
    @Override
    public SearchResponse loadInBackground() {
        try {
            Response<SearchResponse> response = TmdbApiClient.getClient().search(query, page).execute();
            return response.isSuccessful() ? response.body() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
