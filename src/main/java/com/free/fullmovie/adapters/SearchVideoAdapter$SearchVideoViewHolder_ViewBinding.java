/*
 * Finds the three views of a video row by id and stores them in the holder's fields, then clears
 * them again on unbind. The constructor must run with the row's inflated view as the source, and
 * unbind may be called only once.
 */
package com.free.fullmovie.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.fullmovie.R;

public class SearchVideoAdapter$SearchVideoViewHolder_ViewBinding implements Unbinder {
    private SearchVideoAdapter.SearchVideoViewHolder target;

    @UiThread
    public SearchVideoAdapter$SearchVideoViewHolder_ViewBinding(SearchVideoAdapter.SearchVideoViewHolder target,
                                                                View source) {
        this.target = target;

        // A required lookup throws if the id is absent from the layout or the view has another
        // type, so a layout change shows up at bind time.
        target.videoPoster = Utils.findRequiredViewAsType(source, R.id.video_poster, "field 'videoPoster'", ImageView.class);
        target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
        target.videoDesc = Utils.findRequiredViewAsType(source, R.id.video_desc, "field 'videoDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchVideoAdapter.SearchVideoViewHolder target = this.target;
        // Clearing the stored target first makes a second unbind throw instead of running
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPoster = null;
        target.videoTitle = null;
        target.videoDesc = null;
    }
}
