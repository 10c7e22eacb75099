/*
 * Finds the toolbar and rv_favorite_list views in the source view and assigns them to the
 * FavoriteFragment's fields, throwing if either is missing or has the wrong type. unbind clears
 * both fields and drops the target, so the fragment stops holding views after teardown.
 */
package com.norlalio.videoplayer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlalio.videoplayer.R;

/**
 * Assigns and later clears the toolbar and favoriteList fields of a FavoriteFragment.
 */
public class FavoriteFragment_ViewBinding implements Unbinder {
    private FavoriteFragment target;

    @UiThread
    public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.favoriteList = Utils.findRequiredViewAsType(source, R.id.rv_favorite_list, "field 'favoriteList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteFragment target = this.target;
        // target was nulled by the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.favoriteList = null;
    }
}
