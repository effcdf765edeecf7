/*
 * Holds a movie genre's id and name as Gson reads them; Movie keeps a list of these.
 */
package com.free.fullmovie.network.movies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a TMDB movie genre.
 */
public class Genre {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Filled from the JSON key "name".
     */
    @SerializedName("name")
    @Expose
    private String genreName;

    public Integer getId() {
        return id;
    }

    public String getGenreName() {
        return genreName;
    }
}
