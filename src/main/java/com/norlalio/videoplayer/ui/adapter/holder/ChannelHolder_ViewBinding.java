/*
 * Wires a ChannelHolder to its row: the constructor looks up each view by id in source and stores
 * it in the holder's fields, and unbind sets those fields back to null. The first unbind clears
 * the target reference, so unbind works only once per binding object.
 */
package com.norlalio.videoplayer.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.ui.view.SquareImageView;

public class ChannelHolder_ViewBinding implements Unbinder {
  private ChannelHolder target;

  @UiThread
  public ChannelHolder_ViewBinding(ChannelHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent from source or the
    // view found is not of the requested type.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.tv_channel_thumb, "field 'thumb'", SquareImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_channel_title, "field 'title'", AppCompatTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChannelHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.title = null;
  }
}
