/*
 * Connects a ViewAllMovieAdapter.MovieViewHolder to its row through ButterKnife. The constructor
 * fills poster, title and titleBackground, then sends clicks on R.id.video to the holder's video()
 * method through a debouncing listener. unbind() clears the fields and the listener, and throws if
 * it is called a second time.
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

public class ViewAllMovieAdapter$MovieViewHolder_ViewBinding implements Unbinder {
    private ViewAllMovieAdapter.MovieViewHolder target;
    /**
     * Kept so unbind() can remove the listener it set.
     */
    private View videoButton;

    public ViewAllMovieAdapter$MovieViewHolder_ViewBinding(final ViewAllMovieAdapter.MovieViewHolder target, View source) {
        this.target = target;

        // Optional lookups leave the field null if the layout lacks the id.
        target.poster = Utils.findOptionalViewAsType(source, R.id.movie_poster, "field 'poster'", ImageView.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.movie_name, "field 'title'", TextView.class);
        target.titleBackground = source.findViewById(R.id.title_background);
        // Required: binding throws if R.id.video is missing, since the click handler needs that
        // view.
        View view = Utils.findRequiredView(source, R.id.video, "method 'video'");
        videoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // The final parameter target is captured here, which is why unbind() must detach
                // this listener.
                target.video();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewAllMovieAdapter.MovieViewHolder target = this.target;
        // A second call finds target already nulled and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.poster = null;
        target.title = null;
        target.titleBackground = null;

        // Drops the listener and, with it, the captured reference to the holder.
        videoButton.setOnClickListener(null);
        videoButton = null;
    }
}
