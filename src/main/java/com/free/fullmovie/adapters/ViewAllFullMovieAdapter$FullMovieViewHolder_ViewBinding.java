/*
 * Connects the poster, title and titleBackground fields of a
 * ViewAllFullMovieAdapter.FullMovieViewHolder to its row through ButterKnife and nulls them in
 * unbind(); no click handlers are wired here.
 */
package com.free.fullmovie.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.fullmovie.R;

public class ViewAllFullMovieAdapter$FullMovieViewHolder_ViewBinding implements Unbinder {
    private ViewAllFullMovieAdapter.FullMovieViewHolder target;

    public ViewAllFullMovieAdapter$FullMovieViewHolder_ViewBinding(ViewAllFullMovieAdapter.FullMovieViewHolder target, View source) {
        this.target = target;

        // Optional lookups: a missing id leaves the field null instead of throwing.
        target.poster = Utils.findOptionalViewAsType(source, R.id.movie_poster, "field 'poster'", ImageView.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.movie_name, "field 'title'", TextView.class);
        // A plain findViewById, because the field is an untyped View.
        target.titleBackground = source.findViewById(R.id.title_background);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewAllFullMovieAdapter.FullMovieViewHolder target = this.target;
        // target is cleared right after this check, so only the first unbind() call succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.poster = null;
        target.title = null;
        target.titleBackground = null;
    }
}
