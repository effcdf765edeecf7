/*
 * Holds the id, original name and poster path of one list entry; TVShow extends it, and the
 * popular and similar show lists are pages of it.
 */
package com.free.fullmovie.network.tvshows;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a TV show in a TMDB list.
 */
public class TVShowBrief {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("original_name")
    @Expose
    private String originalName;
    @SerializedName("poster_path")
    @Expose
    private String posterPath;

    public Integer getId() {
        return id;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getPosterPath() {
        return posterPath;
    }
}
