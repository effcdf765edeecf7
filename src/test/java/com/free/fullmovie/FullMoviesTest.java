/*
 * Drives the home screen's FULL MOVIES tab through the stubbed backend: the genre rows for each
 * movie type, the bottom dialog that picks the type and night mode, the error view with its retry,
 * and a row's see all screen. Tests open the dialog with openBottomDialog, click a type in its
 * RadioGroup by child index, and then check the rows' first titles for the type's word. firstTitle
 * reads only laid-out children. rowsShowing binds each adapter's first item itself, so it also
 * sees rows that are hidden or off screen.
 */
package com.free.fullmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.activities.MainActivity;
import com.free.fullmovie.activities.ViewAllFullMovieActivity;
import com.free.fullmovie.activities.YoutubePlayerActivity;
import com.free.fullmovie.fragments.ExtraBottomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import tr.xip.errorview.ErrorView;

/**
 * The FULL MOVIES tab, the movie type and night mode in the bottom dialog, and a
 * row's "see all" screen.
 */
public class FullMoviesTest extends AppTestCase {

    /**
     * These are the five genre rows that every type fills. The old-movies row is kept out because
     * it shows for the first type (index 0) but is hidden for the second (index 1).
     */
    static final int[] ROWS = {R.id.rv_action, R.id.rv_comedy, R.id.rv_drama, R.id.rv_horror, R.id.rv_science_fiction};

    /**
     * main_layout being shown marks the end of loading. The failure tests expect it hidden while
     * the error view is up.
     */
    static void waitForRows(MainActivity main) {
        assertTrue(waitFor(() -> main.findViewById(R.id.main_layout).isShown()));
    }

    /**
     * Reads child 0, so the list must already have a laid-out child. Callers first wait for items
     * or check getChildCount.
     */
    static String firstTitle(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.movie_name)).getText().toString();
    }

    /** Opens the bottom dialog from the toolbar icon; returns its view. */
    static View openBottomDialog(MainActivity main) {
        // The dialog is added asynchronously under the tag extra_bottom_dialog. The lookup is
        // therefore repeated until the fragment exists, and only then is requireView called.
        main.findViewById(R.id.bootom_dialog).performClick();
        assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("extra_bottom_dialog") != null));
        return main.getSupportFragmentManager().findFragmentByTag("extra_bottom_dialog").requireView();
    }

    @Test
    public void bollywoodFillsSixRowsWhoseCardsAndSeeAllOpenTheirScreens() {
        MainActivity main = startMain();
        waitForRows(main);
        // Each genre row's first card must mention Bollywood, the type shown before any choice is
        // made.
        for (int row : ROWS) {
            RecyclerView list = main.findViewById(row);
            waitForItems(list, 2);
            assertTrue(firstTitle(list), firstTitle(list).contains("Bollywood"));
        }
        RecyclerView old = main.findViewById(R.id.rv_old_movies);
        waitForItems(old, 2);
        assertVisible(old, true);

        ((RecyclerView) main.findViewById(R.id.rv_comedy)).getChildAt(0).performClick();
        // Tapping a card starts the player with a video extra that holds the tapped card's title.
        String video = started(YoutubePlayerActivity.class).getStringExtra("video");
        assertTrue(video, video.contains("Golmaal Express"));

        main.findViewById(R.id.view_all_old_movies).performClick();
        // started returns the Intent the home screen fired, and that Intent is then used to create
        // the see all screen, whose title names the row.
        ViewAllFullMovieActivity all = start(ViewAllFullMovieActivity.class, started(ViewAllFullMovieActivity.class));
        assertEquals("Bollywood Old Movies", ((TextView) all.findViewById(R.id.action_bar_title)).getText().toString());
        RecyclerView grid = all.findViewById(R.id.rv_all_full_movies);
        waitForItems(grid, 2);
        assertTrue(firstTitle(grid).startsWith("Sholay Yaadein"));

        // The quiz container starts an Intent with data rather than a screen class, so its URI
        // host is what gets checked.
        main.findViewById(R.id.quiz_container).performClick();
        assertEquals("quizzop.com", nextStarted().getData().getHost());
    }

    @Test
    public void theBottomDialogsSwitchSetsNightModeAndItsTypeThenReloadsTheRowsShownAndIsKept() {
        // Built through a controller rather than startMain so that screen.get() can be polled for
        // the new instance the night-mode switch recreates.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup().visible();
        waitForRows(screen.get());
        MainActivity before = screen.get();
        openBottomDialog(before).findViewById(R.id.night_mode).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(before).getBoolean("NIGHT_MODE", false));
        // The switch stores NIGHT_MODE in the default preferences and sets the AppCompat default
        // night mode. The screen rebuild waited on below follows from that.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The switch rebuilds the screen, and the dialog comes back with it, open on FULL MOVIES.
        assertTrue(waitFor(() -> screen.get() != before));
        MainActivity main = screen.get();
        Fragment restored = main.getSupportFragmentManager().findFragmentByTag("extra_bottom_dialog");
        // The restored fragment gets its view only after the new activity finishes setting up, so
        // the view is polled for before use.
        assertTrue(waitFor(() -> restored.getView() != null));
        RadioGroup types = restored.requireView().findViewById(R.id.movie_types);
        assertVisible(types, true);
        // Child 1 of movie_types is the Hollywood type. The selected index is static on
        // ExtraBottomDialog, which is why the reopened dialog shows button 1 checked.
        types.getChildAt(1).performClick();

        assertEquals(1, ExtraBottomDialog.getSelectedIndex());
        for (int row : ROWS) {
            RecyclerView list = main.findViewById(row);
            assertTrue(waitFor(() -> list.getChildCount() > 0 && firstTitle(list).contains("Hollywood")));
        }
        waitForRows(main);
        // Hollywood shows no old-movies row, so that row is hidden. This is why the failure test
        // expects six rows for Bollywood but five for another type.
        assertVisible(main.findViewById(R.id.rv_old_movies), false);
        View dialog = openBottomDialog(main);
        assertTrue(((RadioButton) ((RadioGroup) dialog.findViewById(R.id.movie_types)).getChildAt(1)).isChecked());
    }

    /** Counts the rows whose first movie's title holds the text, shown or not. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int rowsShowing(MainActivity main, String text) {
        // A fresh holder is created and bound at position 0 instead of reading laid-out children,
        // so a hidden or unscrolled row still counts. A row with an empty adapter counts as not
        // showing.
        int showing = 0;
        for (int row : new int[]{R.id.rv_action, R.id.rv_comedy, R.id.rv_drama, R.id.rv_horror, R.id.rv_science_fiction, R.id.rv_old_movies}) {
            RecyclerView list = main.findViewById(row);
            RecyclerView.Adapter adapter = list.getAdapter();
            if (adapter.getItemCount() > 0) {
                RecyclerView.ViewHolder card = adapter.createViewHolder(list, 0);
                adapter.bindViewHolder(card, 0);
                showing += ((TextView) card.itemView.findViewById(R.id.movie_name)).getText().toString().contains(text) ? 1 : 0;
            }
        }
        return showing;
    }

    /** Waits until all rows but the failed one show the type, then checks the error state and retries. */
    private static void retryAfterOneFailure(MainActivity main, String type, int rows) {
        // With one search request failing, every row but one fills and the error view replaces
        // main_layout. Child 1 of the ErrorView is the view clicked as retry, after which all rows
        // must show the type and the error view must be gone.
        ErrorView error = main.findViewById(R.id.error_view);
        assertTrue(waitFor(() -> rowsShowing(main, type) == rows - 1 && error.isShown()));
        assertVisible(main.findViewById(R.id.main_layout), false);
        error.getChildAt(1).performClick();
        waitForRows(main);
        assertVisible(error, false);
        assertTrue(waitFor(() -> rowsShowing(main, type) == rows));
    }

    @Test
    public void aFailedRowShowsTheErrorViewUntilRetryReloadsTheChosenType() throws Exception {
        // One 500 answer is queued on the search path, so exactly one of Bollywood's six row
        // requests fails.
        nextAnswer("/backend/youtube/search", 500, "{}");
        MainActivity main = startMain();
        // Bollywood has six rows (its old movies are "Old Bollywood classic"s)
        retryAfterOneFailure(main, "Bollywood", 6);

        // The second queued failure hits the reload for child 2, the Animated type, which has five
        // rows. The helper therefore waits for four rows and then five.
        nextAnswer("/backend/youtube/search", 500, "{}");
        ((RadioGroup) openBottomDialog(main).findViewById(R.id.movie_types)).getChildAt(2).performClick();
        retryAfterOneFailure(main, "Animated", 5);
    }

    @Test
    public void aLateAnswerForTheTypeShownBeforeNeverReachesTheRowsOfTheTypeChosenSince() throws Exception {
        // This answer is held back 3000 ms. The 3500 ms sleep lets it arrive after Hollywood was
        // chosen, and idling the looper delivers it. Finding no "Late answer" title then shows
        // that an answer for the earlier type is dropped.
        nextAnswer("/backend/youtube/search", 200, "[{\"videoId\":\"late1\",\"title\":\"Late answer\",\"description\":\"\","
                + "\"thumbnail\":{\"url\":\"\"},\"views\":\"1 views\",\"publishDate\":\"2024-01-01\"}]", 3000);
        MainActivity main = startMain();
        ((RadioGroup) openBottomDialog(main).findViewById(R.id.movie_types)).getChildAt(1).performClick();
        waitForRows(main);
        assertEquals(5, rowsShowing(main, "Hollywood"));
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rowsShowing(main, "Late answer"));
    }
}
