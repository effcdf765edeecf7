/*
 * Follows the launch path: the launcher Intent resolves to the splash screen, which starts main
 * after eight seconds or on the app-open ad's callbacks, and main shows six tabs in a fixed order.
 * The ad tests read the listener the splash screen registered on the ad singleton by reflection
 * and call its callbacks directly. Each ad case then checks that main was started exactly once.
 */
package com.free.fullmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.free.fullmovie.activities.MainActivity;
import com.free.fullmovie.activities.SplashActivity;
import com.google.android.material.tabs.TabLayout;
import com.yodo1.mas.appopenad.Yodo1MasAppOpenAd;
import com.yodo1.mas.appopenad.Yodo1MasAppOpenAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Runs on RobolectricTestRunner directly and uses none of the base-class helpers the other screen
 * tests share.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsSplashWhichOpensMainWithItsSixTabsAfterEightSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Nothing is started after seven seconds, and main is started after one more. The splash
        // delay is therefore over seven seconds and at most eight.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Main is built from the Intent the splash screen actually fired, so it is tested as the
        // splash screen opened it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        String[] expected = {"FULL MOVIES", "TRENDING", "CELEBS", "MOVIES", "TV", "ANIMATED"};
        assertEquals(expected.length, tabs.getTabCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], tabs.getTabAt(i).getText().toString());
        }
    }

    /** The listener that the splash screen gave the app-open ad; a test answers through it as the ad SDK would. */
    private static Yodo1MasAppOpenAdListener adListener() throws ReflectiveOperationException {
        // Reads the ad singleton's private field named listener. If the field is renamed, this
        // helper fails with NoSuchFieldException.
        Field listener = Yodo1MasAppOpenAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        return (Yodo1MasAppOpenAdListener) listener.get(Yodo1MasAppOpenAd.getInstance());
    }

    @Test
    public void anAdThatClosesOrFailsToOpenMovesOnToMainOnce() throws ReflectiveOperationException {
        Yodo1MasAppOpenAd ad = Yodo1MasAppOpenAd.getInstance();
        SplashActivity closed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Opened, then closed after two seconds. Ten seconds pass in all, which also covers the
        // eight-second timer, and the second lookup returning null shows main was not started a
        // second time.
        adListener().onAppOpenAdOpened(ad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        adListener().onAppOpenAdClosed(ad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(MainActivity.class.getName(), shadowOf(closed).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(closed).getNextStartedActivity());

        // the ad loads and is shown at once, but fails to open
        SplashActivity failed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Only the load callback is sent. After nine seconds main has been started, and only once.
        adListener().onAppOpenAdLoaded(ad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(MainActivity.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(failed).getNextStartedActivity());
    }
}
