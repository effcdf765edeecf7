/*
 * Gson model of the games response: a list of games, each carrying a name object with an English
 * entry, a URL and an assets object with a thumbnail URL. The getters on Game flatten these nested
 * objects into plain strings.
 */
package com.free.fullmovie.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameResponse {

	@SerializedName("games")
	@Expose
	private List<Game> games = null;

	public List<Game> getGames() {
		return games;
	}

	public class Game {

		@SerializedName("name")
		@Expose
		private Name gameName;
		@SerializedName("url")
		@Expose
		private String gameUrl;
		@SerializedName("assets")
		@Expose
		private Assets assets;

		public String getGameUrl() {
			return gameUrl;
		}

		public String getGameName() {
			// Reads the en field of the name object; a game without a name object throws
			// NullPointerException here, as getThumbnailUrl does for a game without assets.
			return gameName.getEn();
		}

		public String getThumbnailUrl() {
			return assets.getThumbUrl();
		}

		public class Name {

			@SerializedName("en")
			@Expose
			private String en;

			public String getEn() {
				return en;
			}

		}

		public class Assets {

			@SerializedName("thumb")
			@Expose
			private String thumbUrl;

			public String getThumbUrl() {
				return thumbUrl;
			}

		}


	}
}
