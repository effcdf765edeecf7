package com.free.fullmovie;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.activities.MainActivity;
import com.free.fullmovie.activities.YoutubePlayerActivity;

import org.junit.Test;

/**
 * Job 6: the TRENDING tab.
 */
public class TrendingTest extends AppTestCase {

    @Test
    public void trendingFillsItsGridListsRegionsAndCategoriesAndAppliesTheChosenCategory() {
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.rv_all_full_movies);
        // Film & Animation (category 1) in the United States, the device's region
        waitForItems(grid, 3);
        Spinner regions = main.findViewById(R.id.region_spinner);
        Spinner categories = main.findViewById(R.id.video_category_spinner);
        waitFor(() -> categories.getAdapter() != null);
        assertEquals(2, regions.getAdapter().getCount());
        assertEquals("United States", regions.getSelectedItem());
        assertEquals(3, categories.getAdapter().getCount());

        categories.setSelection(1);
        main.findViewById(R.id.apply).performClick();
        waitForItems(grid, 1);
        assertEquals("Live Concert Highlights", ((TextView) grid.getChildAt(0).findViewById(R.id.movie_name)).getText().toString());

        grid.getChildAt(0).performClick();
        assertEquals("yt005", started(YoutubePlayerActivity.class).getStringExtra("videoId"));
    }
}
