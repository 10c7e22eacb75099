/*
 * Wires a PlayListOwnerHolder to its row. The constructor finds five views by their
 * view_row_playlist ids in source, checks that each has its declared type and stores it in the
 * holder's field. unbind nulls all five fields and clears target, so it can run only once per
 * binding object.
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

public class PlayListOwnerHolder_ViewBinding implements Unbinder {
  private PlayListOwnerHolder target;

  @UiThread
  public PlayListOwnerHolder_ViewBinding(PlayListOwnerHolder target, View source) {
    this.target = target;

    // Lookups run in this order; if one id is missing, construction stops there and the later
    // fields stay unset.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.view_row_playlist_thumbnail, "field 'thumb'", ImageView.class);
    target.numberTrack = Utils.findRequiredViewAsType(source, R.id.view_row_playlist_number_of_track, "field 'numberTrack'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.view_row_playlist_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.view_row_playlist_description, "field 'description'", TextView.class);
    // The check view must be an ImageView; any other type under this id fails the lookup.
    target.check = Utils.findRequiredViewAsType(source, R.id.view_row_playlist_check, "field 'check'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PlayListOwnerHolder target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.numberTrack = null;
    target.title = null;
    target.description = null;
    target.check = null;
  }
}
