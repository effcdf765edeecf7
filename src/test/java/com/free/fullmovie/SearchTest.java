/*
 * Exercises search from the toolbar's SearchView into the search screen, with its videos tab and
 * TMDB tab, plus the video search for one title and the paging of TMDB results. It also covers no
 * network, no results, a blank query and a tap while the list changes. searchView waits for the
 * toolbar menu before taking the action view, and search opens the search screen directly with a
 * query extra. Counts and ids such as seven results or 102 and 204 come from the stubbed answers.
 */
package com.free.fullmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.activities.MainActivity;
import com.free.fullmovie.activities.MovieDetailActivity;
import com.free.fullmovie.activities.PersonDetailActivity;
import com.free.fullmovie.activities.SearchActivity;
import com.free.fullmovie.activities.SearchVidoeActivity;
import com.free.fullmovie.activities.TVShowDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The toolbar's search, with its videos and TMDB tabs, and the video search for a
 * title.
 */
public class SearchTest extends AppTestCase {

    static SearchView searchView(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The menu is inflated after creation, so the search item is polled for before its action
        // view is taken.
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        return (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
    }

    static SearchActivity search(String query) {
        return start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("query", query));
    }

    @Test
    public void theToolbarSearchOpensBothTabsWhoseResultsOpenTheirScreens() {
        MainActivity main = startMain();
        // Passing true submits the query, and the submission is what starts the search screen.
        searchView(main).setQuery("the", true);
        SearchActivity search = start(SearchActivity.class, started(SearchActivity.class));
        assertEquals("the", ((TextView) search.findViewById(R.id.action_bar_title)).getText().toString());

        RecyclerView videos = tab(search, 0, R.id.search_video_rv);
        waitForItems(videos, 5);
        // TMDB's titles with "the": six movies and a TV show, in two pages
        RecyclerView results = tab(search, 1, R.id.recycler_view_search);
        waitForItems(results, 7);
        results.getChildAt(0).findViewById(R.id.card_view_search).performClick();
        assertEquals(102, started(MovieDetailActivity.class).getIntExtra("movie_id", 0));
        // Position 6 is the seventh and last result, the TV show. It may not be laid out, so it is
        // scrolled to and its holder polled for before the click.
        results.scrollToPosition(6);
        waitFor(() -> results.findViewHolderForAdapterPosition(6) != null);
        results.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.card_view_search).performClick();
        assertEquals(204, started(TVShowDetailActivity.class).getIntExtra("tv_show_id", 0));

        // A person query opens the person screen from the same TMDB tab.
        RecyclerView people = tab(search("rohan"), 1, R.id.recycler_view_search);
        waitForItems(people, 1);
        people.getChildAt(0).findViewById(R.id.card_view_search).performClick();
        assertEquals(302, started(PersonDetailActivity.class).getIntExtra("person_id", 0));
    }

    @Test
    public void withoutANetworkTheSearchOnlyToasts() {
        MainActivity main = startMain();
        // The network is cut only after main has started, so only the submission sees it: it
        // toasts and starts nothing.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        searchView(main).setQuery("the", true);
        assertEquals(main.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void theVideoSearchForATitleListsItsVideos() {
        SearchVidoeActivity search = start(SearchVidoeActivity.class,
                SearchVidoeActivity.getInstance(RuntimeEnvironment.getApplication(), "Orbit Zero"));
        RecyclerView videos = search.findViewById(R.id.search_video_rv);
        waitForItems(videos, 1);
        assertTrue(((TextView) videos.getChildAt(0).findViewById(R.id.video_title)).getText().toString().startsWith("Orbit Zero"));
    }

    @Test
    public void moviePagesStopAtTheLastPageAndAnEmptySearchSaysSo() {
        SearchActivity search = search("the");
        Fragment movies = page(search, 1);
        RecyclerView results = movies.requireView().findViewById(R.id.recycler_view_search);
        waitForItems(results, 7);
        // Scrolling far past the end asks for more results. The count stays at seven because the
        // last page has already been loaded.
        results.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, results.getAdapter().getItemCount());
        // one loader a page: pages 1 and 2 of 2, and no third
        assertTrue(movies.getLoaderManager().getLoader(2) != null);
        assertEquals(null, movies.getLoaderManager().getLoader(3));
        assertVisible(movies.requireView().findViewById(R.id.text_view_empty_search), false);

        // A query with no results must show the empty text.
        SearchActivity nothing = search("zzz");
        Fragment noMovies = page(nothing, 1);
        assertTrue(waitFor(() -> noMovies.requireView().findViewById(R.id.text_view_empty_search).isShown()));
    }

    @Test
    public void aResultTappedWhileTheListChangesOpensNothing() {
        RecyclerView results = tab(search("the"), 1, R.id.recycler_view_search);
        waitForItems(results, 7);
        // After notifyDataSetChanged, the holders have no valid adapter position until the next
        // layout. A click in that window must start nothing.
        results.getAdapter().notifyDataSetChanged();
        results.getChildAt(0).findViewById(R.id.card_view_search).performClick();
        assertEquals(null, nextStarted());
    }

    @Test
    public void aBlankQueryClosesBothSearchScreens() {
        // A query of only spaces finishes both screens during creation.
        assertTrue(search("  ").isFinishing());
        assertTrue(start(SearchVidoeActivity.class, SearchVidoeActivity.getInstance(RuntimeEnvironment.getApplication(), " ")).isFinishing());
    }
}
