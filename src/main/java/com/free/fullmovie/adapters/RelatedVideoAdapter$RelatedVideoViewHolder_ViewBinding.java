/*
 * Connects a RelatedVideoAdapter.RelatedVideoViewHolder to its poster and title views, and
 * unbind() clears both fields. Both views must be in the layout.
 */
package com.free.fullmovie.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.fullmovie.R;

public class RelatedVideoAdapter$RelatedVideoViewHolder_ViewBinding implements Unbinder {
  private RelatedVideoAdapter.RelatedVideoViewHolder target;

  public RelatedVideoAdapter$RelatedVideoViewHolder_ViewBinding(
      RelatedVideoAdapter.RelatedVideoViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so binding fails at once if video_poster or video_title is
    // missing or has a different view type.
    target.videoPoster = Utils.findRequiredViewAsType(source, R.id.video_poster, "field 'videoPoster'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RelatedVideoAdapter.RelatedVideoViewHolder target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPoster = null;
    target.videoTitle = null;
  }
}
