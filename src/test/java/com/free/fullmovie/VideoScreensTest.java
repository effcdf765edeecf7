/*
 * Checks the two video screens, each started from an intent built by its own newInstance: the
 * video's fields are shown, the related list fills from the server, and Watch starts a vnd.youtube
 * intent for the video's id. The first test also checks that a related tap opens another player
 * and finishes this one, and that Watch falls back to the web watch page once Robolectric resolves
 * only registered activities.
 */
package com.free.fullmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.activities.VideoPlayerActivity;
import com.free.fullmovie.activities.YoutubePlayerActivity;
import com.free.fullmovie.models.YoutubeResult;
import com.free.fullmovie.network.videos.Video;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The video screen, for a backend search result and for a Data-API video.
 */
public class VideoScreensTest extends AppTestCase {

    /**
     * Reads the TextView's text as a String so assertEquals can compare it with a literal.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aSearchResultShowsItsDetailsRelatedVideosAndWatchOpensYoutube() {
        // Built with Gson from the backend's JSON shape; the thumbnail URL points at the server's
        // image path so Glide has something to load.
        YoutubeResult result = new Gson().fromJson("{\"videoId\":\"vid001\",\"title\":\"Steel Horizon | Hollywood Action movie\","
                + "\"description\":\"Latest new hollywood action movies\",\"views\":\"107919 views\",\"publishDate\":\"2024-02-02\","
                + "\"thumbnail\":{\"url\":\"" + System.getProperty("stub.base.url") + "/img/red.png\"}}", YoutubeResult.class);
        // start runs setup and visible, so the screen is created, resumed and laid out before the
        // asserts read its views.
        YoutubePlayerActivity player = start(YoutubePlayerActivity.class,
                YoutubePlayerActivity.newInstance(RuntimeEnvironment.getApplication(), result));
        assertEquals("Steel Horizon | Hollywood Action movie", text(player, R.id.video_title));
        assertEquals("107919 views", text(player, R.id.views_count));
        assertEquals("2024-02-02", text(player, R.id.publish_date));

        RecyclerView related = player.findViewById(R.id.related_videos_rv);
        // Waits for exactly one related item and at least one laid-out child, so getChildAt(0)
        // below is not null.
        waitForItems(related, 1);
        assertVisible(player.findViewById(R.id.similar_tv), true);
        related.getChildAt(0).performClick();
        // The tapped related item carries the same id here, so the new player's "video" extra is
        // checked only by containing vid001.
        assertTrue(started(YoutubePlayerActivity.class).getStringExtra("video").contains("vid001"));
        assertTrue(player.isFinishing());

        // Before checkActivities(true), Robolectric records the app-scheme intent as started even
        // though no app handles it.
        player.findViewById(R.id.btn_watch).performClick();
        assertEquals(Uri.parse("vnd.youtube:vid001"), nextStarted().getData());

        // without the YouTube app, the web page
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Registering a browser for exactly this web URL makes it the only Watch intent that
        // resolves, so the second click must fall back to it.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=vid001"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        player.findViewById(R.id.btn_watch).performClick();
        assertEquals(web.getData(), nextStarted().getData());
    }

    @Test
    public void aDataApiVideoShowsItsTitleAndRelatedVideos() {
        // Data-API shape: the id sits at the top level, and the title and high thumbnail sit under
        // snippet.
        Video video = new Gson().fromJson("{\"id\":\"yt001\",\"snippet\":{\"title\":\"Orbit Zero\","
                + "\"thumbnails\":{\"high\":{\"url\":\"" + System.getProperty("stub.base.url") + "/img/blue.png\"}}}}", Video.class);
        VideoPlayerActivity player = start(VideoPlayerActivity.class, VideoPlayerActivity.newInstance(RuntimeEnvironment.getApplication(), video));
        assertEquals("Orbit Zero", text(player, R.id.video_title));
        ImageView thumbnail = player.findViewById(R.id.iv_thumbnail);
        // Glide loads off the main thread; waitFor keeps idling the main looper until the drawable
        // is set.
        assertTrue(waitFor(() -> thumbnail.getDrawable() != null));
        RecyclerView related = player.findViewById(R.id.related_videos_rv);
        waitForItems(related, 1);

        player.findViewById(R.id.btn_watch).performClick();
        Intent watch = nextStarted();
        assertEquals(Uri.parse("vnd.youtube:yt001"), watch.getData());
    }
}
