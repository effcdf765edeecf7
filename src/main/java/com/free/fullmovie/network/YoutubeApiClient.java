/*
 * Builds one shared Retrofit YoutubeInterface and turns its replies into success or failure calls.
 * On the first call, getClient sets up OkHttp: one interceptor appends the current apiKey and a
 * safeSearch value to each request, a logger records full bodies, and a network interceptor sets
 * max-age=0 on responses. On a 403, Callback removes the key that was sent from the keys pool and
 * picks another through getKey. The interceptor reads apiKey and strictMode each time a request is
 * built, so a key change or a setStrictMode call affects later requests without rebuilding the
 * client.
 */
package com.free.fullmovie.network;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class YoutubeApiClient {

    /**
     * The "youtube.base.url" setting, by default the YouTube Data API v3.
     */
    public static final String BASE_URL = System.getProperty("youtube.base.url", "https://www.googleapis.com/youtube/v3/");

    public static final String YOUTUBE_API_KEY_0 = "YOUR_YOUTUBE_API_KEY_0";

    public static final String YOUTUBE_API_KEY_1 = "YOUR_YOUTUBE_API_KEY_1";

    public static final String YOUTUBE_API_KEY_2 = "YOUR_YOUTUBE_API_KEY_2";

    public static final String YOUTUBE_API_KEY_3 = "YOUR_YOUTUBE_API_KEY_3";



    private static final String API_KEY_0 = "YOUR_API_KEY_0";
    private static final String API_KEY_1 = "YOUR_API_KEY_1";
    private static final String API_KEY_2 = "YOUR_API_KEY_2";
    private static final String API_KEY_3 = "YOUR_API_KEY_3";
    private static final String API_KEY_4 = "YOUR_API_KEY_4";
    private static final String API_KEY_5 = "YOUR_API_KEY_5";
    private static final String API_KEY_6 = "YOUR_API_KEY_6";
    private static final String API_KEY_7 = "YOUR_API_KEY_7";
    private static final String API_KEY_8 = "YOUR_API_KEY_8";
    private static final String API_KEY_9 = "YOUR_API_KEY_9";
    private static final String API_KEY_10 = "YOUR_API_KEY_10";
    private static final String API_KEY_11 = "YOUR_API_KEY_11";
    private static final String API_KEY_12 = "YOUR_API_KEY_12";
    private static final String API_KEY_13 = "YOUR_API_KEY_13";
    private static final String CACHE_CONTROL = "Cache-Control";
    /**
     * Key that the interceptor sends with each request. It starts as YOUTUBE_API_KEY_0 and is
     * replaced only when a 403 reply makes Callback call getKey.
     */
    private static String apiKey = YOUTUBE_API_KEY_0;
    /**
     * Read for each request: true sends safeSearch=strict, and false sends safeSearch=none.
     */
    private static boolean strictMode = false;

    /**
     * Pool that getKey picks from, loaded with all 18 constants, the four YOUTUBE_API_KEY ones
     * first; Callback removes one entry for each 403.
     */
    private static List<String> keys = new ArrayList<>();

    static {
        keys.add(YOUTUBE_API_KEY_0);
        keys.add(YOUTUBE_API_KEY_1);
        keys.add(YOUTUBE_API_KEY_2);
        keys.add(YOUTUBE_API_KEY_3);
        keys.add(API_KEY_0);
        keys.add(API_KEY_1);
        keys.add(API_KEY_2);
        keys.add(API_KEY_3);
        keys.add(API_KEY_4);
        keys.add(API_KEY_5);
        keys.add(API_KEY_6);
        keys.add(API_KEY_7);
        keys.add(API_KEY_8);
        keys.add(API_KEY_9);
        keys.add(API_KEY_10);
        keys.add(API_KEY_11);
        keys.add(API_KEY_12);
        keys.add(API_KEY_13);
    }

    public static void setStrictMode(boolean strictMode) {
        YoutubeApiClient.strictMode = strictMode;
    }

    public static YoutubeInterface apiInterface = null;


    /**
     * Builds the service once and returns the same instance on every later call. Application
     * interceptors run in the order they are added, so the logger sees the URL after key and
     * safeSearch have been appended.
     */
    public static YoutubeInterface getClient() {
        if (apiInterface == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    HttpUrl originalHttpUrl = original.url();

                    // Append the API key and safe search setting to every request
                    HttpUrl url = originalHttpUrl.newBuilder()
                            .addQueryParameter("key", apiKey)
                            .addQueryParameter("safeSearch", strictMode ? "strict" : "none")
                            .build();

                    Request.Builder requestBuilder = original.newBuilder()
                            .url(url);
                    return chain.proceed(requestBuilder.build());
                }
            });

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.interceptors().add(interceptor);

            // As a network interceptor, it rewrites headers on responses as they arrive from the
            // server.
            OkHttpClient client = builder.addNetworkInterceptor(provideCacheInterceptor()).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            apiInterface = retrofit.create(YoutubeInterface.class);
        }
        return apiInterface;
    }

    /**
     * Replaces the Cache-Control header of each network response with max-age=0, so any cache must
     * treat the response as stale at once.
     */
    public static Interceptor provideCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());

                CacheControl cacheControl = new CacheControl.Builder()
                        .maxAge(0, TimeUnit.MINUTES).build();

                return response.newBuilder()
                        .header(CACHE_CONTROL, cacheControl.toString()).build();

            }
        };
    }

    /**
     * Picks a random key from the pool; with 18 keys, nextInt(18) gives an index from 0 to 17. If
     * the pool is empty, it refills it with nine keys (the four YOUTUBE_API_KEY ones and API_KEY_0
     * to API_KEY_4) and returns YOUTUBE_API_KEY_0.
     */
    private static String getKey() {
        if (keys.size() > 0) {
            Random random = new Random();
            return keys.get(random.nextInt(keys.size()));
        } else {
            keys.add(YOUTUBE_API_KEY_0);
            keys.add(YOUTUBE_API_KEY_1);
            keys.add(YOUTUBE_API_KEY_2);
            keys.add(YOUTUBE_API_KEY_3);
            keys.add(API_KEY_0);
            keys.add(API_KEY_1);
            keys.add(API_KEY_2);
            keys.add(API_KEY_3);
            keys.add(API_KEY_4);
            return YOUTUBE_API_KEY_0;
        }
    }

    /**
     * Adapts retrofit2.Callback to two methods. success receives the parsed body of a 2xx reply,
     * and failure receives an Error for every other outcome.
     */
    public static abstract class Callback<T> implements retrofit2.Callback<T> {
        @Override
        public void onResponse(Call<T> call, retrofit2.Response<T> response) {
            // Taken from the URL actually sent, so the key removed on a 403 is the one that
            // failed, even if apiKey has changed since.
            String key = response.raw().request().url().queryParameter("key");
            if (response.isSuccessful()) {
                success(response.body());
            } else {
                switch (response.code()) {
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                        failure(new Error("Unauthorized"));
                        break;
                    case HttpURLConnection.HTTP_FORBIDDEN:
                        // Removes the key and picks a new one. If that key was the last, getKey
                        // finds the pool empty and refills it: with one key left, removal leaves
                        // size 0, so nine keys return and apiKey becomes YOUTUBE_API_KEY_0.
                        if (keys.size() > 0) {
                            keys.remove(key);
                            apiKey = getKey();
                        }
                        failure(new Error("Daily Limit Exceeded"));
                        break;
                    default:
                        try {
                            // Parses the error body as JSON into an Error. Any exception along the
                            // way, such as a missing body or malformed JSON, yields an Error with
                            // no message instead.
                            String jsonError = response.errorBody().string();
                            Error error = new Gson().fromJson(jsonError, Error.class);
                            failure(error);
                        } catch (Exception e) {
                            failure(new Error());
                        }
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Reached when no HTTP reply exists, such as on a lost connection or a timeout; the
            // throwable's message becomes the Error's message.
            failure(new Error(t.getMessage()));
        }

        public abstract void success(T response);

        public abstract void failure(Error error);
    }
}
