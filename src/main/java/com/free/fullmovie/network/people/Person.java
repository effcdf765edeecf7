/*
 * Holds the name, profile image path and biography from one person's details; any field the JSON
 * lacks stays null.
 */
package com.free.fullmovie.network.people;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of TMDB's person details.
 */
public class Person {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profile_path")
    @Expose
    private String profilePath;
    @SerializedName("biography")
    @Expose
    private String biography;

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public String getBiography() {
        return biography;
    }
}
