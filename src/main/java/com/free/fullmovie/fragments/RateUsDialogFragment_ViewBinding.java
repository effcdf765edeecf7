/*
 * Binds RateUsDialogFragment's rating bar and routes taps on the submit button to its submit
 * method; unbind clears both and throws if it has already run.
 */
package com.free.fullmovie.fragments;

import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.fullmovie.R;

public class RateUsDialogFragment_ViewBinding implements Unbinder {
  private RateUsDialogFragment target;

  private View submitButton;

  public RateUsDialogFragment_ViewBinding(final RateUsDialogFragment target, View source) {
    this.target = target;

    View view;
    // This lookup is required, so construction throws if the dialog layout has no rating bar with
    // this id.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_rate_activity, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    RateUsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;

    // Detaching the listener stops a late tap from calling submit on a dialog whose views have
    // been cleared.
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
