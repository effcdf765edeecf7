/*
 * Connects a large TV show card's views and its video button to the holder, and disconnects them
 * on unbind. The poster and title may be absent from the layout, while the video button must
 * exist. A click on that button calls the holder's video method.
 */
package com.free.fullmovie.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.fullmovie.R;

public class TVShowBriefsLargeAdapter$TVShowViewHolder_ViewBinding implements Unbinder {
    private TVShowBriefsLargeAdapter.TVShowViewHolder target;

    private View videoButton;

    @UiThread
    public TVShowBriefsLargeAdapter$TVShowViewHolder_ViewBinding(final TVShowBriefsLargeAdapter.TVShowViewHolder target,
                                                                 View source) {
        this.target = target;

        // Optional lookups return null instead of throwing when the id is missing, so the holder
        // must tolerate a null poster or title.
        target.poster = Utils.findOptionalViewAsType(source, R.id.movie_poster, "field 'poster'", ImageView.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.movie_name, "field 'title'", TextView.class);
        target.titleBackground = source.findViewById(R.id.title_background);

        videoButton = Utils.findRequiredView(source, R.id.video, "method 'video'");
        // The debouncing listener drops clicks repeated in quick succession, so one tap starts
        // only one search screen.
        videoButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.video();
            }
        });
    }

    @Override
    public void unbind() {
        TVShowBriefsLargeAdapter.TVShowViewHolder target = this.target;
        // A second unbind throws, since the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.poster = null;
        target.title = null;
        target.titleBackground = null;

        // Removing the listener stops a later tap from calling into a holder whose bindings were
        // cleared.
        videoButton.setOnClickListener(null);
        videoButton = null;
    }
}
