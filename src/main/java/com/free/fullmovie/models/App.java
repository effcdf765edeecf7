package com.free.fullmovie.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an app in the "company" response.
 */
public class App {

    @SerializedName("versionCode")
    @Expose
    private int versionCode;

    public int getVersionCode() {
        return versionCode;
    }
}
