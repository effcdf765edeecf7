/*
 * Connects TrendingMovieFragment to its layout. The constructor looks up five views by id and
 * assigns them to the fragment's fields, throwing when a view is missing or has another type, and
 * routes clicks on the apply view through a debouncing listener to target.load(). unbind()
 * reverses this by clearing the fields and the click listener; a second unbind() throws, because
 * target is already null.
 */
package com.free.fullmovie.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.fullmovie.R;

import tr.xip.errorview.ErrorView;

public class TrendingMovieFragment_ViewBinding implements Unbinder {
  private TrendingMovieFragment target;

  /**
   * Kept so that unbind() can remove the apply view's click listener.
   */
  private View view7f0a00b2;

  public TrendingMovieFragment_ViewBinding(final TrendingMovieFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mRVallFullMovies = Utils.findRequiredViewAsType(source, R.id.rv_all_full_movies, "field 'mRVallFullMovies'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    target.regionSpinner = Utils.findRequiredViewAsType(source, R.id.region_spinner, "field 'regionSpinner'", Spinner.class);
    target.videoCategorySpinner = Utils.findRequiredViewAsType(source, R.id.video_category_spinner, "field 'videoCategorySpinner'", Spinner.class);
    // The description text appears only in the exception thrown when the view is not found.
    view = Utils.findRequiredView(source, R.id.apply, "method 'load'");
    view7f0a00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.load();
      }
    });
  }

  @Override
  public void unbind() {
    TrendingMovieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mRVallFullMovies = null;
    target.errorView = null;
    target.regionSpinner = null;
    target.videoCategorySpinner = null;

    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
  }
}
