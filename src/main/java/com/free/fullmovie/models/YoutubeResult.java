/*
 * Holds one video as Gson reads it from the backend's JSON: id, title, description, a nested
 * thumbnail object, and the view count and publish date, both kept as the strings sent.
 */
package com.free.fullmovie.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one video of the backend's youtube/search response.
 */
public class YoutubeResult {

    @SerializedName("videoId")
    @Expose
    private String videoId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("thumbnail")
    @Expose
    private Thumbnail thumbnail;
    /**
     * Read from the "views" key and kept as text, so no number is parsed here.
     */
    @SerializedName("views")
    @Expose
    private String viewsCount;
    @SerializedName("publishDate")
    @Expose
    private String publishDate;

    public String getVideoId() {
        return videoId;
    }

    /**
     * Only the id and title have setters; Gson alone fills the other fields.
     */
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public String getViewsCount() {
        return viewsCount;
    }

    public String getPublishDate() {
        return publishDate;
    }

    /**
     * Static, so Gson can build it without an enclosing YoutubeResult.
     */
    public static class Thumbnail {
        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
