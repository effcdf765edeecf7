/*
 * Connects the player activity to its layout. The constructor finds each view by id under a root
 * view and assigns it to the activity's package-private fields; unbind clears them again. Five
 * lookups are optional and leave the field null when the id is absent. The other five are required
 * and throw if the view is missing or has the wrong type. A binding can be unbound only once.
 */
package com.free.fullmovie.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.fullmovie.R;
import com.google.android.material.button.MaterialButton;

public class YoutubePlayerActivity_ViewBinding implements Unbinder {
  private YoutubePlayerActivity target;

  @UiThread
  public YoutubePlayerActivity_ViewBinding(YoutubePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoutubePlayerActivity_ViewBinding(YoutubePlayerActivity target, View source) {
    this.target = target;

    // Optional lookups return null rather than throwing; the string only names the field in error
    // messages.
    target.videoTitle = Utils.findOptionalViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.ivThumbnail = Utils.findOptionalViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.youtubeWebView = Utils.findOptionalViewAsType(source, R.id.youtube_webview, "field 'youtubeWebView'", WebView.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.youtube_fragment_layout, "field 'container'", RelativeLayout.class);
    target.relatedVideoRv = Utils.findOptionalViewAsType(source, R.id.related_videos_rv, "field 'relatedVideoRv'", RecyclerView.class);
    // Required lookups throw an IllegalStateException naming the field when the id is not found,
    // and fail on a type mismatch.
    target.videoDescTv = Utils.findRequiredViewAsType(source, R.id.video_desc, "field 'videoDescTv'", TextView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.views_count, "field 'viewCount'", TextView.class);
    target.publishDate = Utils.findRequiredViewAsType(source, R.id.publish_date, "field 'publishDate'", TextView.class);
    target.similarTv = Utils.findRequiredViewAsType(source, R.id.similar_tv, "field 'similarTv'", TextView.class);
    target.btn_watch = Utils.findRequiredViewAsType(source, R.id.btn_watch, "field 'btn_watch'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoutubePlayerActivity target = this.target;
    // A second unbind throws; target is cleared first so this binding stops referencing the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTitle = null;
    target.ivThumbnail = null;
    target.youtubeWebView = null;
    target.container = null;
    target.relatedVideoRv = null;
    target.videoDescTv = null;
    target.viewCount = null;
    target.publishDate = null;
    target.similarTv = null;
    target.btn_watch = null;
  }
}
