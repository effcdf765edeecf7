/*
 * Checks the four TMDB-backed tabs by index: 2 CELEBS, 3 MOVIES, 4 TV and 5 ANIMATED, each a grid
 * with the id recycler_view. A card click opens the detail screen with the item's id, and the
 * video button opens the video search with the title as its query. Scrolling to the end loads the
 * next page, and clickLast then opens the final item.
 */
package com.free.fullmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.activities.MainActivity;
import com.free.fullmovie.activities.MovieDetailActivity;
import com.free.fullmovie.activities.PersonDetailActivity;
import com.free.fullmovie.activities.SearchVidoeActivity;
import com.free.fullmovie.activities.TVShowDetailActivity;

import org.junit.Test;

/**
 * The MOVIES, TV, CELEBS and ANIMATED tabs.
 */
public class TmdbTabsTest extends AppTestCase {

    /**
     * Reads a laid-out child, so position counts from the first card on screen. It matches the
     * adapter position only before any scrolling.
     */
    private static String title(RecyclerView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.movie_name)).getText().toString();
    }

    private static void clickLast(RecyclerView grid) {
        // The last index comes from the adapter count, so it covers items not yet laid out. The
        // holder is polled for after scrolling because layout happens later.
        int last = grid.getAdapter().getItemCount() - 1;
        grid.scrollToPosition(last);
        waitFor(() -> grid.findViewHolderForAdapterPosition(last) != null);
        grid.findViewHolderForAdapterPosition(last).itemView.performClick();
    }

    @Test
    public void moviesTabShowsPopularMoviesThatOpenTheirDetailsAndVideos() {
        RecyclerView grid = tab(startMain(), 3, R.id.recycler_view);
        waitForItems(grid, 6);
        assertEquals("Steel Horizon", title(grid, 0));
        ImageView poster = grid.getChildAt(0).findViewById(R.id.movie_poster);
        // Posters load asynchronously, so the test waits for a drawable to appear.
        assertTrue(waitFor(() -> poster.getDrawable() != null));
        grid.getChildAt(0).performClick();
        assertEquals(101, started(MovieDetailActivity.class).getIntExtra("movie_id", 0));
        grid.getChildAt(0).findViewById(R.id.video).performClick();
        assertEquals("Steel Horizon", started(SearchVidoeActivity.class).getStringExtra("query"));
    }

    @Test
    public void tvTabShowsPopularShowsThatOpenTheirDetailsAndVideos() {
        RecyclerView grid = tab(startMain(), 4, R.id.recycler_view);
        waitForItems(grid, 6);
        assertEquals("Robo Friends", title(grid, 1));
        grid.getChildAt(1).performClick();
        assertEquals(202, started(TVShowDetailActivity.class).getIntExtra("tv_show_id", 0));
        grid.getChildAt(1).findViewById(R.id.video).performClick();
        assertEquals("Robo Friends", started(SearchVidoeActivity.class).getStringExtra("query"));
    }

    @Test
    public void celebsTabPagesOnScrollAndOpensAPerson() {
        RecyclerView grid = tab(startMain(), 2, R.id.recycler_view);
        waitForItems(grid, 6);
        // One large scroll reaches the end and loads page two, which takes the grid from 6 to 8
        // people. The last of them has id 308.
        grid.scrollBy(0, 100000);
        waitForItems(grid, 8);
        clickLast(grid);
        assertEquals(308, started(PersonDetailActivity.class).getIntExtra("person_id", 0));
    }

    @Test
    public void animatedTabPagesOnScrollAndOpensAShow() {
        MainActivity main = startMain();
        RecyclerView grid = tab(main, 5, R.id.recycler_view);
        waitForItems(grid, 6);
        grid.scrollBy(0, 100000);
        // seven of the eight shows are animated
        waitForItems(grid, 7);
        clickLast(grid);
        assertEquals(207, started(TVShowDetailActivity.class).getIntExtra("tv_show_id", 0));
    }
}
