package com.free.fullmovie.network;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps one shared Retrofit client for the app's own backend. Its address is the
 * "backend.base.url" setting.
 */
public class OmtechApiClient {

    public static final String BASE_URL = System.getProperty("backend.base.url", "http://localhost:8080/");

    private static OmtechApiInterface apiInterface = null;

    public static OmtechApiInterface getClient() {
        if (apiInterface == null) {
            apiInterface = create(BASE_URL, OmtechApiInterface.class);
        }
        return apiInterface;
    }

    /**
     * A Retrofit service for the given address, reading JSON with Gson.
     */
    public static <T> T create(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Reports a successful response's body to success and anything else, an error status or a
     * transport failure, to failure.
     */
    public static abstract class Callback<T> implements retrofit2.Callback<T> {
        @Override
        public void onResponse(Call<T> call, retrofit2.Response<T> response) {
            if (response.isSuccessful()) {
                success(response.body());
            } else {
                failure(new Error("HTTP " + response.code()));
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            failure(new Error(t.getMessage()));
        }

        public abstract void success(T response);

        public abstract void failure(Error error);
    }
}
