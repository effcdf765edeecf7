/*
 * Keeps one static map from movie genre id to genre name. It is filled from a list of Genre
 * objects and then queried by id.
 */
package com.free.fullmovie.utils;

import com.free.fullmovie.network.movies.Genre;

import java.util.HashMap;
import java.util.List;

public class MovieGenres
{
    private static HashMap<Integer, String> genresMap;

    public static boolean isGenresListLoaded()
    {
        return genresMap != null;
    }

    public static void loadGenresList(List<Genre> genres)
    {
        if(genres == null)
            return;

        // Each load builds a new map that replaces any previous one. A later entry with a
        // duplicate id overwrites the earlier name.
        genresMap = new HashMap<>();

        for (Genre genre : genres)
            genresMap.put(genre.getId(), genre.getGenreName());
    }

    public static String getGenreName(Integer id)
    {
        if(id == null)
            return null;

        // Requires a prior loadGenresList call with a non-null list; until then genresMap is null.
        return genresMap.get(id);
    }
}
