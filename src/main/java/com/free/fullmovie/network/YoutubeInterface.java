/*
 * Declares the YouTube Data API calls that YoutubeApiClient.getClient implements; the client
 * appends key and safeSearch to each call.
 */
package com.free.fullmovie.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YoutubeInterface {

    /**
     * Asks for at most 50 most popular videos, with regionCode and videoCategoryId appended as
     * query parameters.
     */
    @GET("videos?part=snippet&chart=mostPopular&maxResults=50")
    Call<Youtube> getTrending(
            @Query("regionCode") String regionCode,
            @Query("videoCategoryId") String videoCategoryId);

    @GET("i18nRegions?part=snippet")
    Call<Region> getRegions();

    @GET("videoCategories?part=snippet")
    Call<VideoCategory> getVideoCategories(@Query("regionCode") String regionCode);

}
