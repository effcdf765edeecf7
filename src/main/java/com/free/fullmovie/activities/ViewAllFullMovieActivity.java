/*
 * Built through getInstance with a JSON list of movies plus the row's category and type. onCreate
 * parses the JSON back into YoutubeResult objects with Gson and hands them to a two-column grid
 * adapter. The action bar title is put together from the two enum extras.
 */
package com.free.fullmovie.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.R;
import com.free.fullmovie.adapters.ViewAllFullMovieAdapter;
import com.free.fullmovie.enums.MovieCategory;
import com.free.fullmovie.enums.MovieType;
import com.free.fullmovie.models.YoutubeResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * All the movies of one full-movies row in a grid, titled from the row's category and type.
 */
public class ViewAllFullMovieActivity extends BaseActivity {

    private static final String MOVIES = "movies";
    private static final String CATEGORY = "category";
    private static final String TYPE = "type";

    /**
     * The movies travel as the JSON of a YoutubeResult list; "null" stands for a row that has not
     * loaded.
     */
    public static Intent getInstance(Context context, String json, MovieCategory category, MovieType type) {
        // The enums travel as Serializable extras and are read back with getSerializableExtra in
        // getActionBarTitle.
        Intent intent = new Intent(context, ViewAllFullMovieActivity.class);
        intent.putExtra(MOVIES, json);
        intent.putExtra(CATEGORY, category);
        intent.putExtra(TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.rv_all_full_movies);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ViewAllFullMovieAdapter adapter = new ViewAllFullMovieAdapter();
        recyclerView.setAdapter(adapter);
        // The TypeToken keeps the list's element type, so Gson builds YoutubeResult objects rather
        // than generic maps.
        List<YoutubeResult> movies = new Gson().fromJson(getIntent().getStringExtra(MOVIES),
                new TypeToken<List<YoutubeResult>>() { }.getType());
        // The JSON "null", or a missing extra, parses to null, and the grid then stays empty.
        if (movies != null) {
            adapter.setFullMovies(movies);
        }
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.activity_view_all_full_movie;
    }

    @Override
    protected String getActionBarTitle() {
        // The enum names are joined with spaces, so type Hollywood and category Action give
        // "Hollywood Action Movies".
        return getIntent().getSerializableExtra(TYPE) + " " + getIntent().getSerializableExtra(CATEGORY) + " Movies";
    }

    @Override
    protected boolean showActionBar() {
        return true;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }
}
