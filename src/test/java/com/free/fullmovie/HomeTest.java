/*
 * Checks the home screen's toolbar, the rate dialog that appears after 1500 ms, the exit screen
 * that back opens, and the toast shown without a network. Time is moved forward by idling the main
 * looper, so delays run without real waiting. The rate dialog is found through the platform
 * FragmentManager under the tag ratedialog. The rated flag is read from the movie preferences
 * file.
 */
package com.free.fullmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.free.fullmovie.activities.CloseActivity;
import com.free.fullmovie.activities.MainActivity;
import com.free.fullmovie.activities.MovieDetailActivity;
import com.free.fullmovie.utils.NetworkConnection;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The home screen, the exit screen, the rate dialog and the connectivity
 * warning.
 */
public class HomeTest extends AppTestCase {

    /**
     * Runs the main-looper tasks that fall due within the given time. idleFor(0) runs only tasks
     * already due, such as work posted by a click.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void homeShowsItsToolbarAsksForARatingAfterASecondAndAHalfAndBackOpensTheExitScreen() {
        MainActivity main = startMain();
        assertEquals("Free Full Movies", ((TextView) main.findViewById(R.id.action_bar_title)).getText().toString());
        assertVisible(main.findViewById(R.id.game_btn), true);
        assertVisible(main.findViewById(R.id.bootom_dialog), true);

        // There is no dialog at start, and after 1500 ms of looper time there is one, which pins
        // the delay at no more than 1500 ms.
        assertNull(main.getFragmentManager().findFragmentByTag("ratedialog"));
        idleFor(1500);
        assertNotNull(main.getFragmentManager().findFragmentByTag("ratedialog"));

        // Back does not simply leave: it starts the exit screen and finishes home.
        main.onBackPressed();
        started(CloseActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backBeforeTheRateDialogIsDueLeavesNoDialogToShowOnTheClosedHome() {
        // Back, then destroy, then advance past the dialog delay. The test only passes if the
        // delayed dialog step runs without error on the destroyed screen, or never runs.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup().visible();
        home.get().onBackPressed();
        home.pause().stop().destroy();
        idleFor(1500);
        started(CloseActivity.class);
    }

    @Test
    public void submittingAHighRatingMarksTheAppRatedOpensItsStorePageAndEndsTheAsking() {
        MainActivity main = startMain();
        idleFor(1500);
        View dialog = main.getFragmentManager().findFragmentByTag("ratedialog").getView();
        ((RatingBar) dialog.findViewById(R.id.rb_rate_activity)).setRating(5);
        // A rating of 5 takes the path that sets rated, starts the store page Intent and removes
        // the dialog, all checked after idleFor(0) runs the posted work.
        dialog.findViewById(R.id.btn_submit).performClick();
        idleFor(0);
        assertTrue(main.getSharedPreferences("movie", Context.MODE_PRIVATE).getBoolean("rated", false));
        assertEquals(Uri.parse("market://details?id=com.free.fullmovie"), nextStarted().getData());
        assertNull(main.getFragmentManager().findFragmentByTag("ratedialog"));

        // A second home screen, with rated already set, must not ask again after the same delay.
        MainActivity again = startMain();
        idleFor(1500);
        assertNull(again.getFragmentManager().findFragmentByTag("ratedialog"));
    }

    @Test
    public void theExitScreenClosesWithItsButton() {
        CloseActivity close = start(CloseActivity.class, CloseActivity.createInstance(RuntimeEnvironment.getApplication()));
        close.findViewById(R.id.btn_close).performClick();
        assertTrue(close.isFinishing());
    }

    @Test
    public void withoutANetworkEachScreenWarnsOnCreation() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network makes isConnected return false. The movie detail screen,
        // opened here as the sample screen, must then toast on creation.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(NetworkConnection.isConnected(app));
        DetailScreensTest.open(MovieDetailActivity.class, "movie_id", 101);
        assertEquals("Check Internet Connection.", ShadowToast.getTextOfLatestToast());
    }
}
