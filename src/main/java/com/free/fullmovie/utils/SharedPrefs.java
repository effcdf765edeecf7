/*
 * Reads and writes settings in one private SharedPreferences file named after the app package. It
 * holds a cache size with a 100 MB default and a Youtube object stored as a JSON string. Each call
 * looks up the preferences again through the application context.
 */
package com.free.fullmovie.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.free.fullmovie.PopcornApp;
import com.free.fullmovie.network.Youtube;
import com.google.gson.Gson;

public class SharedPrefs
{
    /**
     * 100 * 1024 * 1024 = 104857600 bytes, which still fits in an int.
     */
    private static final int DEFAULT_SIZE = 100 * 1024 * 1024; // 100MB
    private static final String CACHE_SIZE = "cache_size";

    /**
     * Disabling SharedPrefs' constructor, so nobody can instantiate it
     * and enforcing utility usage.
     */
    private SharedPrefs()
    {

    }

    private static SharedPreferences getPreferences()
    {
        Context appContext = PopcornApp.getAppContext();
        return appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE);
    }

    public static int getCacheSize()
    {
        SharedPreferences preferences = getPreferences();
        // Falls back to DEFAULT_SIZE when no value is stored, for example after clear().
        return preferences.getInt(CACHE_SIZE, DEFAULT_SIZE);
    }

    public static void setCacheSize(int size)
    {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(CACHE_SIZE, size);
        // apply() saves in the background and returns no success flag.
        editor.apply();
    }


    /**
     * Storing trending youtube videos as JSON.
     */

    public static void setPopularVideos(Youtube value)
    {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("trending", new Gson().toJson(value));
        editor.apply();
    }

    public static Youtube getPopularVideos()
    {
        SharedPreferences preferences = getPreferences();
        // A null default marks "nothing stored", which this method passes on as a null return.
        String values = preferences.getString("trending", null);
        if (values != null)
            return new Gson().fromJson(values, Youtube.class);
        else
            return null;
    }

    /**
     * Clearing SharedPrefs of the app.
     */
    public static void clear()
    {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every key, both the cache size and the stored videos.
        editor.clear();
        editor.apply();
    }
}
