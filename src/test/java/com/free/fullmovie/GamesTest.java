package com.free.fullmovie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.activities.MainActivity;
import com.free.fullmovie.games.GamesActivity;
import com.free.fullmovie.games.OpenGameActivity;

import org.junit.Test;

/**
 * Job 18: the games screen, opened from the home screen's game button.
 */
public class GamesTest extends AppTestCase {

    @Test
    public void theGameButtonListsTheGamesAndAGameOpensItsPage() {
        MainActivity main = startMain();
        main.findViewById(R.id.game_btn).performClick();
        GamesActivity games = start(GamesActivity.class, started(GamesActivity.class));
        RecyclerView grid = games.findViewById(R.id.rv_games);
        waitForItems(grid, 4);
        assertEquals("Space Runner", ((TextView) grid.getChildAt(1).findViewById(R.id.app_name)).getText().toString());

        grid.getChildAt(1).findViewById(R.id.app_layout).performClick();
        OpenGameActivity game = start(OpenGameActivity.class, started(OpenGameActivity.class));
        WebView page = game.findViewById(R.id.web_view);
        assertEquals(System.getProperty("stub.base.url") + "/games/play/2", shadowOf(page).getLastLoadedUrl());
    }
}
