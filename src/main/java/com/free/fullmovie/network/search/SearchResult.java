package com.free.fullmovie.network.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one multi-search result: a movie, a TV show or a person, told apart by media_type.
 * Movies carry title and release_date, TV shows name and first_air_date, people name and
 * profile_path; each lands in the one field that the screens read.
 */
public class SearchResult {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("media_type")
    @Expose
    private String mediaType;
    @SerializedName(value = "name", alternate = {"title"})
    @Expose
    private String name;
    @SerializedName(value = "poster_path", alternate = {"profile_path"})
    @Expose
    private String posterPath;
    @SerializedName("overview")
    @Expose
    private String overview;
    @SerializedName(value = "release_date", alternate = {"first_air_date"})
    @Expose
    private String releaseDate;

    public Integer getId() {
        return id;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getOverview() {
        return overview;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}
