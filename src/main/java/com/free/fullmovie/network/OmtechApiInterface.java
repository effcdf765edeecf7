/*
 * Declares two Retrofit GET calls relative to a base URL, one fetching a Company and one searching
 * YouTube results by a "query" parameter.
 */
package com.free.fullmovie.network;

import com.free.fullmovie.models.Company;
import com.free.fullmovie.models.YoutubeResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OmtechApiInterface {

    @GET("company")
    Call<Company> getCompany();

    @GET("youtube/search")
    Call<List<YoutubeResult>> getSearchResults(@Query("query") String query);

}
