/*
 * Holds the id, title and poster path of one list entry; Movie extends it, and the popular and
 * similar movie lists are pages of it.
 */
package com.free.fullmovie.network.movies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a movie in a TMDB list.
 */
public class MovieBrief {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("poster_path")
    @Expose
    private String posterPath;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }
}
