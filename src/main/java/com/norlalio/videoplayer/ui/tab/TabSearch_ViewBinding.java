/*
 * Binds TabSearch's three view fields to views found by id under a given root, and unbind sets
 * them back to null. A binding serves one target and may be unbound once.
 */
package com.norlalio.videoplayer.ui.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlalio.videoplayer.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class TabSearch_ViewBinding implements Unbinder {
  private TabSearch target;

  @UiThread
  public TabSearch_ViewBinding(TabSearch target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, naming the
    // field in the message, so a layout change surfaces at bind time.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.stoolbar, "field 'toolbar'", Toolbar.class);
    target.resultList = Utils.findRequiredViewAsType(source, R.id.lv_search_list, "field 'resultList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSearch target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.searchView = null;
    target.toolbar = null;
    target.resultList = null;
  }
}
