/*
 * Wires a PlayListHolder to its row: the constructor finds the thumbnail and the name text by id
 * in source and assigns them to the holder, and unbind nulls both. Since unbind clears target
 * first, it may run only once per binding object.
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

public class PlayListHolder_ViewBinding implements Unbinder {
  private PlayListHolder target;

  @UiThread
  public PlayListHolder_ViewBinding(PlayListHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if this lookup fails.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.iv_playlist_thumb, "field 'thumb'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_playlist_name, "field 'title'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PlayListHolder target = this.target;
    // Throws on a second unbind because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.title = null;
  }
}
