/*
 * Assigns each of ExplorerFragment's twelve view fields from its layout by resource id and casts
 * it to the field's declared type, so the fragment can use them right after binding in onCreate.
 * Unbinding clears the same twelve fields back to null and forgets the fragment, so the network
 * callbacks and delayed retries in the fragment find loadingView null and skip their work. The
 * binding can be cleared once; a second unbind throws.
 */
package com.norlalio.videoplayer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.ui.widget.ScrollLayout;

@SuppressWarnings({"unchecked", "UnusedParameters"})
public class ExplorerFragment_ViewBinding implements Unbinder {
  private ExplorerFragment target;

  @UiThread
  public ExplorerFragment_ViewBinding(ExplorerFragment target, View source) {
    this.target = target;

    // Each call looks the view up under source by id and fails with an exception naming the quoted
    // field when it is absent, so a layout lacking any of these ids stops binding here.
    target.explore = Utils.findRequiredViewAsType(source, R.id.explore_scroll, "field 'explore'", ScrollLayout.class);
    target.exploreContent = Utils.findRequiredViewAsType(source, R.id.explore_content_layout, "field 'exploreContent'", ScrollView.class);
    target.genresView = Utils.findRequiredViewAsType(source, R.id.rv_genres_list, "field 'genresView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.genresTitle = Utils.findRequiredViewAsType(source, R.id.tv_recent_list, "field 'genresTitle'", TextView.class);
    target.moreGenre = Utils.findRequiredViewAsType(source, R.id.tv_more_genres, "field 'moreGenre'", TextView.class);
    target.moreTopWorld = Utils.findRequiredViewAsType(source, R.id.tv_more_active, "field 'moreTopWorld'", TextView.class);
    target.topRegion = Utils.findRequiredViewAsType(source, R.id.tv_more_top_region, "field 'topRegion'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressBar.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view_layout, "field 'contentView'", LinearLayout.class);
    target.topRegionView = Utils.findRequiredViewAsType(source, R.id.rv_top_region, "field 'topRegionView'", RecyclerView.class);
    target.topWorldView = Utils.findRequiredViewAsType(source, R.id.rv_active, "field 'topWorldView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplorerFragment target = this.target;
    // Only the first unbind passes this check, because the next line drops the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment can test any of them
    // for null to tell whether its views are still bound.
    target.explore = null;
    target.exploreContent = null;
    target.genresView = null;
    target.toolbar = null;
    target.genresTitle = null;
    target.moreGenre = null;
    target.moreTopWorld = null;
    target.topRegion = null;
    target.loadingView = null;
    target.contentView = null;
    target.topRegionView = null;
    target.topWorldView = null;
  }
}
