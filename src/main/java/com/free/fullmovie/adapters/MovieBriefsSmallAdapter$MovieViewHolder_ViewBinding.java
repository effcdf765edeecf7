/*
 * Connects a MovieBriefsSmallAdapter.MovieViewHolder to the views in its item layout and can undo
 * that link. The constructor finds the poster, title and title background by id and routes clicks
 * on the video view to the holder's video() method. unbind() clears all of this and may run only
 * once.
 */
package com.free.fullmovie.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.fullmovie.R;

public class MovieBriefsSmallAdapter$MovieViewHolder_ViewBinding implements Unbinder {
  private MovieBriefsSmallAdapter.MovieViewHolder target;

  private View videoView;

  public MovieBriefsSmallAdapter$MovieViewHolder_ViewBinding(
      final MovieBriefsSmallAdapter.MovieViewHolder target, View source) {
    this.target = target;

    View view;
    // These are optional lookups. If the layout lacks these ids, the fields stay null and binding
    // does not fail.
    target.poster = Utils.findOptionalViewAsType(source, R.id.movie_poster, "field 'poster'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.movie_name, "field 'title'", TextView.class);
    target.titleBackground = source.findViewById(R.id.title_background);
    // This lookup is required. Binding fails at once if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.video, "method 'video'");
    // The view is kept so unbind() can remove its click listener later.
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
  }

  @Override
  public void unbind() {
    MovieBriefsSmallAdapter.MovieViewHolder target = this.target;
    // The first unbind() sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poster = null;
    target.title = null;
    target.titleBackground = null;

    videoView.setOnClickListener(null);
    videoView = null;
  }
}
