package com.free.fullmovie.games;

import com.free.fullmovie.network.OmtechApiClient;

/**
 * Keeps one shared Retrofit client for the games endpoint. Its address is the "games.base.url"
 * setting.
 */
public class GameClient {

	public static final String BASE_URL = System.getProperty("games.base.url", "http://localhost:8080/");

	private static GameInterface gameInterface = null;

	public static GameInterface getClient() {
		if (gameInterface == null) {
			gameInterface = OmtechApiClient.create(BASE_URL, GameInterface.class);
		}
		return gameInterface;
	}

	/**
	 * A successful body to success, anything else to failure, as for the backend.
	 */
	public static abstract class Callback<T> extends OmtechApiClient.Callback<T> {
	}
}
