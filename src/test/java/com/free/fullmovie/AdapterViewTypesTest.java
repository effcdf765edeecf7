/*
 * Checks, for each list adapter, which of the first 29 positions hold an ad and which hold
 * content. It turns the view types into one string and compares that string with the expected
 * pattern.
 */
package com.free.fullmovie;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.adapters.AnimeListAdapter;
import com.free.fullmovie.adapters.CelebsListAdapter;
import com.free.fullmovie.adapters.MovieBriefsSmallAdapter;
import com.free.fullmovie.adapters.SearchVideoAdapter;
import com.free.fullmovie.adapters.TVShowBriefsSmallAdapter;
import com.free.fullmovie.adapters.TrendingVidioAdapter;
import com.free.fullmovie.adapters.ViewAllFullMovieAdapter;
import com.free.fullmovie.adapters.ViewAllMovieAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The adapters' AD (1) and CONTENT (2) view types, position by position, as their comments state.
 */
public class AdapterViewTypesTest extends AppTestCase {

    private static final int AD = 1;
    private static final int CONTENT = 2;

    /** The view types of positions 0 to 28. */
    private static String types(RecyclerView.Adapter<?> adapter) {
        // Each position adds one character: 'A' for an ad, '.' for content, and '?' for any other
        // type, which makes the comparison fail.
        StringBuilder types = new StringBuilder();
        for (int position = 0; position <= 28; position++) {
            types.append(adapter.getItemViewType(position) == AD ? 'A' : adapter.getItemViewType(position) == CONTENT ? '.' : '?');
        }
        return types.toString();
    }

    /**
     * The adapters get no items, so each pattern must hold for positions past the item count. In
     * ViewAllFullMovieAdapter's string, A sits at 5, 10, 15, 20 and 25, every multiple of five
     * from 5.
     */
    @Test
    public void adPositionsFollowEachAdaptersRule() {
        //                        0         1         2
        //                        01234567890123456789012345678
        assertEquals(".....A....A....A....A....A...", types(new ViewAllFullMovieAdapter()));
        // Ads sit at 14, 21 and 28: the first comes after fourteen items, then every seventh
        // position.
        assertEquals("..............A......A......A", types(new TrendingVidioAdapter()));
        assertEquals("..........A....A....A....A...", types(new ViewAllMovieAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>())));
        // Ads sit at 4, 8 and on to 28, every fourth position; TVShowBriefsSmallAdapter on the
        // next line follows the same rule.
        assertEquals("....A...A...A...A...A...A...A", types(new MovieBriefsSmallAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>())));
        assertEquals("....A...A...A...A...A...A...A", types(new TVShowBriefsSmallAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>())));
        assertEquals("......A.....A.....A.....A....", types(new SearchVideoAdapter()));
        assertEquals(".............................", types(new CelebsListAdapter()));
        assertEquals(".............................", types(new AnimeListAdapter()));
    }
}
