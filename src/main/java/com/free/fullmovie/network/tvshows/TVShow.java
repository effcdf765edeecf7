/*
 * Adds detail fields to TVShowBrief; one details response fills both classes, so the id and poster
 * come from the parent.
 */
package com.free.fullmovie.network.tvshows;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of TMDB's TV show details.
 */
public class TVShow extends TVShowBrief {

    /**
     * Reads the "name" key, while the parent's originalName reads "original_name"; the same object
     * fills both.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("genres")
    @Expose
    private List<Genre> genres;
    /**
     * The first air date stays the text that was sent.
     */
    @SerializedName("first_air_date")
    @Expose
    private String firstAirDate;
    @SerializedName("vote_average")
    @Expose
    private Double voteAverage;
    @SerializedName("overview")
    @Expose
    private String overview;

    public String getName() {
        return name;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }

    public String getOverview() {
        return overview;
    }
}
