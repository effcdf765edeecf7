/*
 * Maps a video categories response. Gson fills items from the "items" array, and each Item reads
 * its id and the nested snippet's title; getVideoCategories returns it, and an id is what
 * getTrending accepts as videoCategoryId.
 */
package com.free.fullmovie.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoCategory {

    @SerializedName("items")
    @Expose
    List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public class Item {
        @SerializedName("id")
        @Expose
        String id;
        @SerializedName("snippet")
        @Expose
        Snippet snippet;

        public String getId() {
            return id;
        }

        public Snippet getSnippet() {
            return snippet;
        }

        public class Snippet {
            @SerializedName("title")
            @Expose
            String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
