/*
 * ButterKnife binding for CloseActivity, created by ButterKnife.bind(this) in onCreate. The
 * constructor fills progressBar and routes btn_close clicks to close(); unbind() undoes both.
 */
package com.free.fullmovie.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.fullmovie.R;

public class CloseActivity_ViewBinding implements Unbinder {
  private CloseActivity target;

  private View view7f0a00d9;

  @UiThread
  public CloseActivity_ViewBinding(CloseActivity target) {
    // With no explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseActivity_ViewBinding(final CloseActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'close'");
    view7f0a00d9 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls close() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    CloseActivity target = this.target;
    // A second unbind() throws instead of doing nothing. Removing the click listener stops the
    // button from holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    view7f0a00d9.setOnClickListener(null);
    view7f0a00d9 = null;
  }
}
