/*
 * Adds detail fields to MovieBrief, so one details response fills the inherited id, title and
 * poster along with genres, date, rating, overview, runtime and status.
 */
package com.free.fullmovie.network.movies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of TMDB's movie details.
 */
public class Movie extends MovieBrief {

    @SerializedName("genres")
    @Expose
    private List<Genre> genres;
    /**
     * Kept as the text TMDB sends; nothing here parses it.
     */
    @SerializedName("release_date")
    @Expose
    private String releaseDate;
    /**
     * Boxed, so a missing rating or runtime reads as null, not zero.
     */
    @SerializedName("vote_average")
    @Expose
    private Double voteAverage;
    @SerializedName("overview")
    @Expose
    private String overview;
    @SerializedName("runtime")
    @Expose
    private Integer runtime;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Genre> getGenres() {
        return genres;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }

    public String getOverview() {
        return overview;
    }

    public Integer getRuntime() {
        return runtime;
    }

    public String getStatus() {
        return status;
    }
}
