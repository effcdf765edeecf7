/*
 * Binds VideoPlayerActivity's seven view fields to views found by id, then nulls all of them on
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches the root it is given. btn_watch is the only required lookup, so a
 * layout without it fails binding, while any of the other six can be left null.
 */
package com.free.fullmovie.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.fullmovie.R;
import com.google.android.material.button.MaterialButton;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and used there to detect a repeat call.
   */
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.videoTitle = Utils.findOptionalViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoDescTv = Utils.findOptionalViewAsType(source, R.id.video_desc, "field 'videoDescTv'", TextView.class);
    target.youtubeWebView = Utils.findOptionalViewAsType(source, R.id.youtube_webview, "field 'youtubeWebView'", WebView.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.youtube_fragment_layout, "field 'container'", RelativeLayout.class);
    // The required lookup throws when R.id.btn_watch is absent, unlike the optional lookups around
    // it.
    target.btn_watch = Utils.findRequiredViewAsType(source, R.id.btn_watch, "field 'btn_watch'", MaterialButton.class);
    target.ivThumbnail = Utils.findOptionalViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.relatedVideoRv = Utils.findOptionalViewAsType(source, R.id.related_videos_rv, "field 'relatedVideoRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // The first unbind clears target, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTitle = null;
    target.videoDescTv = null;
    target.youtubeWebView = null;
    target.container = null;
    target.btn_watch = null;
    target.ivThumbnail = null;
    target.relatedVideoRv = null;
  }
}
