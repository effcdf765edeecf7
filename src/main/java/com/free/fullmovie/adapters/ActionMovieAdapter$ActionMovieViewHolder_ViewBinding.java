/*
 * Binds the four views of one large movie card into its view holder and clears them on unbind. The
 * poster and title are optional, and the progress bar is required. The title background uses a
 * plain findViewById, so it is null when the id is missing. Unbinding twice throws.
 */
package com.free.fullmovie.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.fullmovie.R;

public class ActionMovieAdapter$ActionMovieViewHolder_ViewBinding implements Unbinder {
  private ActionMovieAdapter.ActionMovieViewHolder target;

  @UiThread
  public ActionMovieAdapter$ActionMovieViewHolder_ViewBinding(
      ActionMovieAdapter.ActionMovieViewHolder target, View source) {
    this.target = target;

    target.poster = Utils.findOptionalViewAsType(source, R.id.movie_poster, "field 'poster'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.movie_name, "field 'title'", TextView.class);
    // The field is typed View, so no cast or type check is needed, and a missing id simply leaves
    // null.
    target.titleBackground = source.findViewById(R.id.title_background);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionMovieAdapter.ActionMovieViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poster = null;
    target.title = null;
    target.titleBackground = null;
    target.progressBar = null;
  }
}
