/*
 * Reads one page of popular people: the paging fields come from PagedResponse, and each entry of
 * results becomes a CelebsResult.
 */
package com.free.fullmovie.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a page of TMDB's popular people.
 */
public class Celebs extends PagedResponse<Celebs.CelebsResult> {

    /**
     * The page's item type; each field stays null when the JSON lacks its key.
     */
    public class CelebsResult {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("profile_path")
        @Expose
        private String profilePath;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProfilePath() {
            return profilePath;
        }
    }
}
