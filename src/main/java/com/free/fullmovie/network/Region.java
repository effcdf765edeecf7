/*
 * Maps a regions list response. Gson fills items from the "items" array, and each Item takes its
 * region code from "id" and its country name from the nested snippet's "name" key;
 * YoutubeInterface.getRegions returns it.
 */
package com.free.fullmovie.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Region {

    @SerializedName("items")
    @Expose
    List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public class Item {
        @SerializedName("id")
        @Expose
        String regionCode;
        @SerializedName("snippet")
        @Expose
        Snippet snippet;

        public String getRegionCode() {
            return regionCode;
        }

        public Snippet getSnippet() {
            return snippet;
        }

        public class Snippet {
            @SerializedName("name")
            @Expose
            String country;

            public String getCountry() {
                return country;
            }
        }
    }
}
