/*
 * Mirrors the nesting of a YouTube Data API video: the id at the top, then the snippet, its
 * thumbnails and the high thumbnail's url. Static nested classes let Gson build each level on its
 * own.
 */
package com.free.fullmovie.network.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one video of the YouTube Data API: its id and snippet.
 */
public class Video {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("snippet")
    @Expose
    private Snippet snippet;

    public String getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    /**
     * The video's name is its snippet title.
     */
    public String getName() {
        // Needs a snippet: when the JSON had none, snippet is null and this call throws
        // NullPointerException.
        return snippet.getTitle();
    }

    public static class Snippet {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("thumbnails")
        @Expose
        private Thumbnails thumbnail;

        public String getTitle() {
            return title;
        }

        public Thumbnails getThumbnail() {
            return thumbnail;
        }
    }

    public static class Thumbnails {
        /**
         * Only the "high" size is read; Gson ignores the other sizes in the JSON.
         */
        @SerializedName("high")
        @Expose
        private Thumbnail high;

        public Thumbnail getHigh() {
            return high;
        }
    }

    public static class Thumbnail {
        @SerializedName("url")
        @Expose
        private String thumnailUrl;

        public String getThumnailUrl() {
            return thumnailUrl;
        }
    }
}
