/*
 * Wires a HoriVideoHolder to its row. The constructor finds four views by id in source, checks
 * that each has its declared type and writes it into the holder. unbind nulls the same four fields
 * and drops the target, so each binding object can be unbound only once.
 */
package com.norlalio.videoplayer.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.ui.view.RoundedImageView;

public class HoriVideoHolder_ViewBinding implements Unbinder {
  private HoriVideoHolder target;

  @UiThread
  public HoriVideoHolder_ViewBinding(HoriVideoHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised if this id is missing from source or holds
    // a view of another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_video_horizon_thumb, "field 'imageView'", RoundedImageView.class);
    // Lookups stop at the first failure, so any field after a missing id stays unset.
    target.moreOption = Utils.findRequiredViewAsType(source, R.id.iv_more_option, "field 'moreOption'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_video_horizon_title, "field 'title'", TextView.class);
    target.channelTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_horizon_channel, "field 'channelTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HoriVideoHolder target = this.target;
    // A repeated unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.moreOption = null;
    target.title = null;
    target.channelTitle = null;
  }
}
