/*
 * Reads one page of animated shows: the paging fields come from PagedResponse, and each entry of
 * results becomes an AnimeResult.
 */
package com.free.fullmovie.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a page of TMDB's animated TV shows.
 */
public class Anime extends PagedResponse<Anime.AnimeResult> {

    /**
     * The page's item type; each field stays null when the JSON lacks its key.
     */
    public class AnimeResult {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("poster_path")
        @Expose
        private String posterPath;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPosterPath() {
            return posterPath;
        }
    }
}
