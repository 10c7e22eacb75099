/*
 * Connects ChannelFragment's four view fields to views in its layout by id, and on unbind sets
 * them back to null so later callbacks in the fragment can detect that the views are gone.
 */
package com.norlalio.videoplayer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.ui.view.LoadingView;

@SuppressWarnings({"unchecked", "UnusedParameters"})
public class ChannelFragment_ViewBinding implements Unbinder {
  private ChannelFragment target;

  @UiThread
  public ChannelFragment_ViewBinding(ChannelFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type, failing with
    // an exception when the view is missing; the quoted text names the field in that message.
    target.videoList = Utils.findRequiredViewAsType(source, R.id.rv_channel_video, "field 'videoList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.channel_toolbar, "field 'toolbar'", Toolbar.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.iv_channel_thumb_toolbar, "field 'thumb'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.channel_loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoList = null;
    target.toolbar = null;
    target.thumb = null;
    target.loadingView = null;
  }
}
