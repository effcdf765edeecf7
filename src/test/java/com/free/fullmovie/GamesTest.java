/*
 * Covers the games screen: the list built from the stubbed games endpoint, a game page opened in a
 * WebView, and the toasts for an empty list, a body without the games key, and a server error. The
 * screen requests its list on creation, so each failure case queues its answer with nextAnswer
 * before starting a fresh screen.
 */
package com.free.fullmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.free.fullmovie.activities.MainActivity;
import com.free.fullmovie.games.GamesActivity;
import com.free.fullmovie.games.OpenGameActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The games screen, opened from the home screen's game button.
 */
public class GamesTest extends AppTestCase {

    @Test
    public void theGameButtonListsTheGamesAndAGameOpensItsPage() {
        MainActivity main = startMain();
        main.findViewById(R.id.game_btn).performClick();
        GamesActivity games = start(GamesActivity.class, started(GamesActivity.class));
        RecyclerView grid = games.findViewById(R.id.rv_games);
        // Child 1 is the second game. Its page must load the stub base URL, taken from the
        // stub.base.url system property, followed by the play path ending in 2.
        waitForItems(grid, 4);
        assertEquals("Space Runner", ((TextView) grid.getChildAt(1).findViewById(R.id.app_name)).getText().toString());

        grid.getChildAt(1).findViewById(R.id.app_layout).performClick();
        OpenGameActivity game = start(OpenGameActivity.class, started(OpenGameActivity.class));
        WebView page = game.findViewById(R.id.web_view);
        assertEquals(System.getProperty("stub.base.url") + "/games/play/2", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void anEmptyListAndAFailedRequestEachToast() throws Exception {
        nextAnswer("/games/games", 200, "{\"games\":[]}");
        start(GamesActivity.class, GamesActivity.createInstance(RuntimeEnvironment.getApplication()));
        assertTrue(waitFor(() -> "No Data Received!".equals(ShadowToast.getTextOfLatestToast())));

        // an answer without the games key
        nextAnswer("/games/games", 200, "{}");
        start(GamesActivity.class, GamesActivity.createInstance(RuntimeEnvironment.getApplication()));
        // Both cases show the same text. Requiring a count of 2 shows this second case toasted on
        // its own and was not satisfied by the first toast.
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 2 && "No Data Received!".equals(ShadowToast.getTextOfLatestToast())));

        nextAnswer("/games/games", 500, "{}");
        GamesActivity games = start(GamesActivity.class, GamesActivity.createInstance(RuntimeEnvironment.getApplication()));
        assertTrue(waitFor(() -> "Please Retry !".equals(ShadowToast.getTextOfLatestToast())));
        // After a failed request the pull-to-refresh indicator must be stopped, not left spinning.
        assertFalse(((SwipeRefreshLayout) games.findViewById(R.id.refresh_layout)).isRefreshing());
    }
}
