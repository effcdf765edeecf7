/*
 * Holds one page of video results returned by getTrending. Gson maps the "items" array to Video
 * objects and the page tokens to nextPage and previousPage, which stay null when the response
 * lacks them.
 */
package com.free.fullmovie.network;

import com.free.fullmovie.network.videos.Video;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Youtube {

    @SerializedName("items")
    @Expose
    private List<Video> videoItems;

    @SerializedName("nextPageToken")
    @Expose
    private String nextPage;

    @SerializedName("prevPageToken")
    @Expose
    private String previousPage;

    public List<Video> getVideoItems() {
        return videoItems;
    }

    public String getNextPage() {
        return nextPage;
    }

    public String getPreviousPage() {
        return previousPage;
    }
}
