/*
 * Holds company data read from JSON by Gson: a name, a website list, one main App and a list of
 * other Apps. Each field is filled from the JSON key of the same name.
 */
package com.free.fullmovie.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Company {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("websites")
    @Expose
    private List<String> websites;
    @SerializedName("app")
    @Expose
    private App app;
    @SerializedName("otherApps")
    @Expose
    private List<App> otherApps;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null for an empty list as well as a missing one, so callers need only a null check
     * to know there are no websites.
     */
    public List<String> getWebsites() {
        if (websites != null && websites.size() > 0)
            return websites;
        else return null;
    }

    public void setWebsites(List<String> websites) {
        this.websites = websites;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public List<App> getOtherApps() {
        return otherApps;
    }

    public void setOtherApps(List<App> otherApps) {
        this.otherApps = otherApps;
    }

}
