/*
 * Wires a GenresHolder to its row: the constructor finds the thumbnail and the title by id in
 * source and assigns them to the holder, and unbind nulls both fields. Because unbind clears
 * target first, a second call throws.
 */
package com.norlalio.videoplayer.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.lib.view.ForegroundTextView;
import com.norlalio.videoplayer.ui.view.RoundedImageView;

public class GenresHolder_ViewBinding implements Unbinder {
  private GenresHolder target;

  @UiThread
  public GenresHolder_ViewBinding(GenresHolder target, View source) {
    this.target = target;

    // The lookup requires the view to be a RoundedImageView; a view of another type under this id
    // fails instead of being cast later.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.iv_genres_thumb, "field 'thumb'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_genres_title, "field 'title'", ForegroundTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GenresHolder target = this.target;
    // Guards against unbinding twice, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.title = null;
  }
}
