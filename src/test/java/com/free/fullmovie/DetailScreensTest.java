/*
 * Opens each detail screen with its id extra and checks the fields it fills once the stubbed
 * answers arrive. open builds the Intent and passes it to the base class's start helper, and text
 * reads any TextView by id. Each test first waits for the title to match, because the screens fill
 * in asynchronously, and only then reads the other fields.
 */
package com.free.fullmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.free.fullmovie.activities.MovieDetailActivity;
import com.free.fullmovie.activities.PersonDetailActivity;
import com.free.fullmovie.activities.TVShowDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The movie, TV show and person screens.
 */
public class DetailScreensTest extends AppTestCase {

    /**
     * Builds an explicit Intent for the given screen with one int extra under the given key.
     * HomeTest also uses it to open a detail screen without a network.
     */
    static <T extends Activity> T open(Class<T> screen, String extra, int id) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, id));
    }

    /**
     * Casts the found view to TextView, so an id whose view is another widget throws
     * ClassCastException. An id not in the layout ends in NullPointerException.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aMovieShowsItsDetailsAndSimilarMoviesAndHidesEmptySections() {
        MovieDetailActivity movie = open(MovieDetailActivity.class, "movie_id", 105);
        // The matching title is the sign that the detail answer has been applied. The field checks
        // below read the text directly and would fail if they ran before it.
        assertTrue(waitFor(() -> text(movie, R.id.text_view_title_movie_detail).equals("Orbit Zero")));
        // the movies that share science fiction or drama with Orbit Zero
        waitForItems(movie.findViewById(R.id.recycler_view_similar_movie_detail), 5);
        assertEquals("Science Fiction, Drama", text(movie, R.id.text_view_genre_movie_detail));
        assertEquals("2024", text(movie, R.id.text_view_year_movie_detail));
        assertEquals("8.1/10", text(movie, R.id.text_view_rating_movie_detail));
        assertTrue(text(movie, R.id.text_view_details_movie_detail).contains("141 min"));
        assertVisible(movie.findViewById(R.id.text_view_similar_movie_detail), true);
        // Trailer and cast headings are expected hidden, so the screen must hide a section whose
        // list came back empty.
        assertVisible(movie.findViewById(R.id.text_view_trailer_movie_detail), false);
        assertVisible(movie.findViewById(R.id.text_view_cast_movie_detail), false);

        TextView overview = movie.findViewById(R.id.text_view_overview_movie_detail);
        // The overview starts collapsed at four lines. Read more lifts the limit to
        // Integer.MAX_VALUE and hides itself, so it can only be used once.
        assertEquals(4, overview.getMaxLines());
        movie.findViewById(R.id.text_view_read_more_movie_detail).performClick();
        assertEquals(Integer.MAX_VALUE, overview.getMaxLines());
        assertVisible(movie.findViewById(R.id.text_view_read_more_movie_detail), false);
    }

    @Test
    public void aTvShowShowsItsDetailsAndSimilarShows() {
        TVShowDetailActivity show = open(TVShowDetailActivity.class, "tv_show_id", 204);
        assertTrue(waitFor(() -> text(show, R.id.text_view_title_tv_show_detail).equals("The Paper Whale")));
        waitForItems(show.findViewById(R.id.recycler_view_similar_tv_show_detail), 6);
        assertEquals("Animation, Drama", text(show, R.id.text_view_genre_tv_show_detail));
        assertEquals("2022", text(show, R.id.text_view_year_tv_show_detail));
        assertEquals("8.0/10", text(show, R.id.text_view_rating_tv_show_detail));
        assertVisible(show.findViewById(R.id.text_view_similar_tv_show_detail), true);
    }

    @Test
    public void aPersonShowsNameAndBiography() {
        PersonDetailActivity person = open(PersonDetailActivity.class, "person_id", 303);
        assertTrue(waitFor(() -> text(person, R.id.text_view_name_person_detail).equals("Mei Tanaka")));
        assertEquals("Mei Tanaka is known for directing in film and television.", text(person, R.id.text_view_biography_person_detail));
    }
}
