/*
 * Connects a TVShowBriefsSmallAdapter.TVShowViewHolder to the views of its row through
 * ButterKnife. The constructor fills the holder's poster, title and titleBackground fields from
 * the inflated row and sends clicks on R.id.video to the holder's video() method. unbind() undoes
 * both steps and can succeed only once per instance.
 */
package com.free.fullmovie.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.fullmovie.R;

public class TVShowBriefsSmallAdapter$TVShowViewHolder_ViewBinding implements Unbinder {
    private TVShowBriefsSmallAdapter.TVShowViewHolder target;
    /**
     * Kept so unbind() can detach the click listener it installed.
     */
    private View videoButton;

    public TVShowBriefsSmallAdapter$TVShowViewHolder_ViewBinding(final TVShowBriefsSmallAdapter.TVShowViewHolder target, View source) {
        this.target = target;
        // Optional lookups leave the field null when the layout has no such id, instead of
        // throwing.
        target.poster = Utils.findOptionalViewAsType(source, R.id.movie_poster, "field 'poster'", ImageView.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.movie_name, "field 'title'", TextView.class);
        // A plain findViewById with no type check, because the field is typed as a bare View.
        target.titleBackground = source.findViewById(R.id.title_background);
        // Required lookup: binding throws if R.id.video is absent, because the click handler needs
        // a view to attach to.
        View view = Utils.findRequiredView(source, R.id.video, "method 'video'");
        this.videoButton = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // starts one search screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.video();
            }
        });
    }

    @CallSuper
    public void unbind() {
        TVShowBriefsSmallAdapter.TVShowViewHolder target = this.target;
        if (target == null) {
            // target was nulled by the first unbind(), so a second call ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.poster = null;
        target.title = null;
        target.titleBackground = null;
        // Removing the listener releases the anonymous class, which captures the holder.
        this.videoButton.setOnClickListener(null);
        this.videoButton = null;
    }
}
