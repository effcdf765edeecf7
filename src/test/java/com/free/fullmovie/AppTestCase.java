package com.free.fullmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.free.fullmovie.activities.MainActivity;
import com.free.fullmovie.adapters.ViewPagerAdapter;
import com.free.fullmovie.fragments.ExtraBottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

/**
 * Starts screens the way the app does and waits for the stand-in server's answers
 * (stubs/server, started by Surefire before the tests).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The movie type chosen in ExtraBottomDialog and the night mode outlive a test: each test starts with neither. */
    @Before
    public void forgetChoices() throws ReflectiveOperationException {
        Field selectedIndex = ExtraBottomDialog.class.getDeclaredField("selectedIndex");
        selectedIndex.setAccessible(true);
        selectedIndex.setInt(null, -1);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Runs what the test left on the main looper, such as ButterKnife's re-enabling of clicks after a click. */
    @After
    public void runLeftovers() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    /** Waits until the list has the given number of items, laid out. */
    public static void waitForItems(RecyclerView list, int count) {
        waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        assertEquals(count, list.getAdapter().getItemCount());
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** Shows the screen's pager at the position; returns that page's fragment once its view is there. */
    public static Fragment page(FragmentActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        pager.setCurrentItem(position);
        Fragment page = ((ViewPagerAdapter) pager.getAdapter()).getItem(position);
        waitFor(() -> page.getView() != null);
        return page;
    }

    /** The list of the pager's page at the position. */
    public static RecyclerView tab(FragmentActivity screen, int position, int listId) {
        return page(screen, position).requireView().findViewById(listId);
    }

    public static MainActivity startMain() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent of the next screen that the app started; fails when it is not of that class. */
    public static Intent started(Class<? extends Activity> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    public static void assertVisible(View view, boolean visible) {
        assertTrue(view + (visible ? " hidden" : " shown"), view.isShown() == visible);
    }

    /** Makes the stand-in server answer the next request for the path with this status and body. */
    public static void nextAnswer(String path, int status, String body) throws IOException {
        nextAnswer(path, status, body, 0);
    }

    /** The same, held back for the given milliseconds. */
    public static void nextAnswer(String path, int status, String body, long delay) throws IOException {
        URL url = new URL(System.getProperty("stub.base.url") + "/stub/next?path=" + URLEncoder.encode(path, "UTF-8")
                + "&status=" + status + "&body=" + URLEncoder.encode(body, "UTF-8") + "&delay=" + delay);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            in.readAllBytes();
        }
    }
}
