/*
 * Fills SearchVideoFragment's list and progress bar fields from the inflated view, throwing if
 * either id is missing or has a different type; unbind nulls both fields and throws if called
 * twice.
 */
package com.free.fullmovie.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.fullmovie.R;

public class SearchVideoFragment_ViewBinding implements Unbinder {
  private SearchVideoFragment target;

  public SearchVideoFragment_ViewBinding(SearchVideoFragment target, View source) {
    this.target = target;

    target.searchVideoRV = Utils.findRequiredViewAsType(source, R.id.search_video_rv, "field 'searchVideoRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes a second unbind hit the check above.
    this.target = null;

    target.searchVideoRV = null;
    target.progressBar = null;
  }
}
