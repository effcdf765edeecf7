/*
 * Retrofit endpoint that fetches the games list, sending an app id and an appendParams flag as
 * query parameters.
 */
package com.free.fullmovie.games;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GameInterface {

	@GET("games")
	Call<GameResponse> getGames(@Query("id") String appId, @Query("appendParams") Boolean appendParams);
}
