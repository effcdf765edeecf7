/*
 * Tests the TRENDING tab: its grid from the stubbed videos endpoint, the region and category
 * spinners with their Apply button, the popular-videos list kept through SharedPrefs, and the
 * error view. The tests show that the first answer is saved and that a saved list is shown at
 * start without any request. The spinners fill from separate region and category answers, and a
 * null region answer leaves the region spinner without an adapter.
 */
package com.free.fullmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.activities.MainActivity;
import com.free.fullmovie.activities.YoutubePlayerActivity;
import com.free.fullmovie.network.Youtube;
import com.free.fullmovie.utils.SharedPrefs;
import com.google.gson.Gson;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;

import tr.xip.errorview.ErrorView;

/**
 * The TRENDING tab.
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
        // Categories arrive after the grid, so their adapter is polled for. The fixture has two
        // regions and three categories.
        waitFor(() -> categories.getAdapter() != null);
        assertEquals(2, regions.getAdapter().getCount());
        assertEquals("United States", regions.getSelectedItem());
        assertEquals(3, categories.getAdapter().getCount());

        // Selecting index 1 alone does not reload. Apply reloads the grid with that category,
        // which has a single video.
        categories.setSelection(1);
        main.findViewById(R.id.apply).performClick();
        waitForItems(grid, 1);
        assertEquals("Live Concert Highlights", ((TextView) grid.getChildAt(0).findViewById(R.id.movie_name)).getText().toString());

        grid.getChildAt(0).performClick();
        // A trending card passes its id under the videoId extra, unlike the FULL MOVIES rows,
        // which pass a video extra.
        assertEquals("yt005", started(YoutubePlayerActivity.class).getStringExtra("videoId"));
    }

    private static Youtube cached() {
        return SharedPrefs.getPopularVideos();
    }

    @Test
    public void onlyTheFirstAnswerIsCached() {
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.rv_all_full_movies);
        waitForItems(grid, 3);
        // The first answer's three videos are saved. After another category loads one video, the
        // saved list still holds three.
        assertEquals(3, cached().getVideoItems().size());
        Spinner categories = main.findViewById(R.id.video_category_spinner);
        waitFor(() -> categories.getAdapter() != null);
        categories.setSelection(2);
        main.findViewById(R.id.apply).performClick();
        waitForItems(grid, 1);
        assertEquals(3, cached().getVideoItems().size());
    }

    @Test
    public void aCachedListIsShownWithoutARequest() throws Exception {
        // A list is saved before start and the videos path is set to fail. Seeing the saved title
        // therefore shows it was used without a request.
        SharedPrefs.setPopularVideos(new Gson().fromJson("{\"items\":[{\"id\":\"c1\",\"snippet\":{\"title\":\"Cached video\","
                + "\"thumbnails\":{\"high\":{\"url\":\"\"}}}}]}", Youtube.class));
        nextAnswer("/youtube/v3/videos", 500, "{}");
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.rv_all_full_movies);
        waitForItems(grid, 1);
        assertEquals("Cached video", ((TextView) grid.getChildAt(0).findViewById(R.id.movie_name)).getText().toString());
        // the answer queued for the app is still there
        HttpURLConnection videos = (HttpURLConnection) new URL(System.getProperty("youtube.base.url") + "videos").openConnection();
        assertEquals(500, videos.getResponseCode());
    }

    @Test
    public void regionsAnsweredWithNoBodyLeaveTheSpinnersEmpty() throws Exception {
        // The regions endpoint answers with the JSON literal null. The sleep and the looper idle
        // give that answer time to be handled before the adapter is checked.
        nextAnswer("/youtube/v3/i18nRegions", 200, "null");
        MainActivity main = startMain();
        waitForItems(main.findViewById(R.id.rv_all_full_movies), 3);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ((Spinner) main.findViewById(R.id.region_spinner)).getAdapter());
    }

    @Test
    public void aFailureShowsTheErrorViewWhoseRetryLoads() throws Exception {
        nextAnswer("/youtube/v3/videos", 500, "{}");
        MainActivity main = startMain();
        Fragment trending = page(main, 1);
        ErrorView trendingError = trending.requireView().findViewById(R.id.error_view);
        assertTrue(waitFor(trendingError::isShown));
        // Child 1 of the ErrorView is clicked as retry. The queued 500 was used by the first
        // request, so the retry gets the normal answer of three videos.
        trendingError.getChildAt(1).performClick();
        waitForItems(trending.requireView().findViewById(R.id.rv_all_full_movies), 3);
        assertVisible(trendingError, false);
    }
}
