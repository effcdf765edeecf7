package com.free.fullmovie;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.activities.MainActivity;
import com.free.fullmovie.activities.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the app from its launcher entry,
 * SplashActivity, in Robolectric, and prints what the main screen and its TMDB tabs show. Surefire
 * starts the stand-in server first (stubs/server).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the package's launcher intent, so the screen started is the one the manifest marks
        // as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advances the main looper's clock by eight seconds, so work the splash posted with delays
        // up to that runs before its next screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Made visible so its views get laid out and can be read below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder screen = new StringBuilder("\n=== " + main.getClass().getSimpleName() + " ===\n");
        screen.append("toolbar: ").append(((TextView) main.findViewById(R.id.action_bar_title)).getText()).append('\n');
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        screen.append("tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The selected tab is bracketed: with tabs A, B and C and B selected, the line reads
            // "tabs: A [B] C".
            screen.append(i == tabs.getSelectedTabPosition() ? " [" : " ").append(tabs.getTabAt(i).getText())
                    .append(i == tabs.getSelectedTabPosition() ? "]" : "");
        }
        screen.append('\n');
        // The FULL MOVIES rows, once the backend's answers are in
        int[] rows = {R.id.rv_action, R.id.rv_comedy, R.id.rv_drama, R.id.rv_horror, R.id.rv_science_fiction, R.id.rv_old_movies};
        String[] names = {"action", "comedy", "drama", "horror", "science fiction", "old movies"};
        AppTestCase.waitFor(() -> main.findViewById(R.id.main_layout).getVisibility() == View.VISIBLE);
        for (int i = 0; i < rows.length; i++) {
            RecyclerView row = main.findViewById(rows[i]);
            screen.append(names[i]).append(":");
            // These are child views, not adapter items: it reads at most the first two laid-out
            // items of the row, and each needs a movie_name TextView.
            for (int item = 0; item < row.getChildCount() && item < 2; item++) {
                screen.append(" \"").append(((TextView) row.getChildAt(item).findViewById(R.id.movie_name)).getText()).append('"');
            }
            screen.append('\n');
        }
        // The TMDB tabs, once their posters and photos are in
        for (int tab = 2; tab < tabs.getTabCount(); tab++) {
            RecyclerView grid = AppTestCase.tab(main, tab, R.id.recycler_view);
            // Waits until the grid has cards and every laid-out card's poster has a drawable, that
            // is, until the images have loaded.
            AppTestCase.waitFor(() -> grid.getChildCount() > 0 && withImage(grid) == grid.getChildCount());
            screen.append(tabs.getTabAt(tab).getText()).append(": ").append(grid.getChildCount()).append(" cards, ")
                    .append(withImage(grid)).append(" with their image, first \"")
                    .append(((TextView) grid.getChildAt(0).findViewById(R.id.movie_name)).getText()).append("\"\n");
        }
        System.out.println(screen);
    }

    /**
     * Counts the laid-out cards whose movie_poster ImageView holds a drawable; with 6 cards and 4
     * loaded posters it returns 4.
     */
    private static int withImage(RecyclerView grid) {
        int shown = 0;
        for (int card = 0; card < grid.getChildCount(); card++) {
            shown += ((ImageView) grid.getChildAt(card).findViewById(R.id.movie_poster)).getDrawable() != null ? 1 : 0;
        }
        return shown;
    }
}
