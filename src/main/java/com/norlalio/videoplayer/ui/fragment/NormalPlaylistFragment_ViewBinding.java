/*
 * Looks up the fragment's toolbar and list by id in the given root view and assigns them to its
 * fields. A missing view or a view of the wrong type makes the lookup throw.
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
 * Assigns and later clears the toolbar and videoList fields of a NormalPlaylistFragment.
 */
public class NormalPlaylistFragment_ViewBinding implements Unbinder {
    private NormalPlaylistFragment target;

    @UiThread
    public NormalPlaylistFragment_ViewBinding(NormalPlaylistFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.videoList = Utils.findRequiredViewAsType(source, R.id.rv_favorite_list, "field 'videoList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalPlaylistFragment target = this.target;
        // A second unbind throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binding no longer holds
        // the fragment.
        this.target = null;

        target.toolbar = null;
        target.videoList = null;
    }
}
