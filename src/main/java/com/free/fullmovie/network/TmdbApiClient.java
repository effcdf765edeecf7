package com.free.fullmovie.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps one shared Retrofit client for TMDB whose requests all carry the API key. Its address is
 * the "tmdb.base.url" setting; that of the posters and photos is "tmdb.image.base.url".
 */
public class TmdbApiClient {

    public static final String BASE_URL = System.getProperty("tmdb.base.url", "https://api.themoviedb.org/3/");
    public static final String IMAGE_BASE_URL = System.getProperty("tmdb.image.base.url", "https://image.tmdb.org/t/p/w342/");

    private static final String API_KEY = "YOUR_TMDB_API_KEY";

    private static TmdbApiInterface apiInterface = null;

    public static TmdbApiInterface getClient() {
        if (apiInterface == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request original = chain.request();
                            HttpUrl url = original.url().newBuilder().addQueryParameter("api_key", API_KEY).build();
                            return chain.proceed(original.newBuilder().url(url).build());
                        }
                    })
                    .build();
            apiInterface = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(TmdbApiInterface.class);
        }
        return apiInterface;
    }

    /**
     * A successful body to success, anything else to failure, as for the backend.
     */
    public static abstract class Callback<T> extends OmtechApiClient.Callback<T> {
    }
}
