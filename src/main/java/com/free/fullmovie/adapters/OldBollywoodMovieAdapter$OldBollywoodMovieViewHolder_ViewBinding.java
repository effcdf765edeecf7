/*
 * Connects an OldBollywoodMovieAdapter.OldBollywoodMovieViewHolder to its item views by id, and
 * unbind() clears those fields again. The poster, title and title background may be missing from
 * the layout, but the progress bar must be present.
 */
package com.free.fullmovie.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.fullmovie.R;

public class OldBollywoodMovieAdapter$OldBollywoodMovieViewHolder_ViewBinding implements Unbinder {
  private OldBollywoodMovieAdapter.OldBollywoodMovieViewHolder target;

  public OldBollywoodMovieAdapter$OldBollywoodMovieViewHolder_ViewBinding(
      OldBollywoodMovieAdapter.OldBollywoodMovieViewHolder target, View source) {
    this.target = target;

    // Optional lookups leave these fields null when the layout has no such id.
    target.poster = Utils.findOptionalViewAsType(source, R.id.movie_poster, "field 'poster'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.movie_name, "field 'title'", TextView.class);
    target.titleBackground = source.findViewById(R.id.title_background);
    // This lookup is required, so binding fails at once if the layout has no progress_bar view.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OldBollywoodMovieAdapter.OldBollywoodMovieViewHolder target = this.target;
    // After the first unbind() the target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poster = null;
    target.title = null;
    target.titleBackground = null;
    target.progressBar = null;
  }
}
