/*
 * Wires a VideoHolder to its row. The constructor looks up seven views by id in source, checks
 * that each has its declared type and writes it into the holder's field. unbind sets the same
 * seven fields to null and clears target, so a binding object can be unbound once.
 */
package com.norlalio.videoplayer.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.lib.view.ForegroundImageView;
import com.like.LikeButton;

public class VideoHolder_ViewBinding implements Unbinder {
  private VideoHolder target;

  @UiThread
  public VideoHolder_ViewBinding(VideoHolder target, View source) {
    this.target = target;

    // Lookups stop at the first failure, so a missing id here leaves every later field unset.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'thumb'", ForegroundImageView.class);
    // This view must be a LikeButton; a plain image view under this id would fail the type check.
    target.favorite = Utils.findRequiredViewAsType(source, R.id.iv_add_to_playlist, "field 'favorite'", LikeButton.class);
    target.moreOption = Utils.findRequiredViewAsType(source, R.id.iv_more_video_option, "field 'moreOption'", ForegroundImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_video_descript, "field 'description'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'count'", TextView.class);
    // The rank text is found under the chart row's id, so a layout without it fails here even if
    // every other view is present.
    target.pos = Utils.findRequiredViewAsType(source, R.id.chart_position, "field 'pos'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoHolder target = this.target;
    // unbind clears target before the fields, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.favorite = null;
    target.moreOption = null;
    target.title = null;
    target.description = null;
    target.count = null;
    target.pos = null;
  }
}
