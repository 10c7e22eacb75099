/*
 * Wires a ChartViewHolder to its row. The constructor looks up five views by id in source, casts
 * each to its declared type and writes it into the holder's matching field. unbind sets all five
 * fields to null and drops the target, so it may run once per binding object.
 */
package com.norlalio.videoplayer.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.lib.view.ForegroundImageView;

public class ChartViewHolder_ViewBinding implements Unbinder {
  private ChartViewHolder target;

  @UiThread
  public ChartViewHolder_ViewBinding(ChartViewHolder target, View source) {
    this.target = target;

    // Lookups run in this order, so the first id that cannot be found stops the constructor and
    // the fields after it stay unset.
    target.position = Utils.findRequiredViewAsType(source, R.id.chart_position, "field 'position'", AppCompatTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.chart_video_title, "field 'title'", AppCompatTextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.chart_video_author, "field 'author'", AppCompatTextView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.chart_thumb, "field 'thumb'", ForegroundImageView.class);
    target.option = Utils.findRequiredViewAsType(source, R.id.chart_option, "field 'option'", ForegroundImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChartViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind fails here rather than touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.position = null;
    target.title = null;
    target.author = null;
    target.thumb = null;
    target.option = null;
  }
}
