/*
 * Finds the toolbar and the rv_channel_playlist RecyclerView in the source view and assigns them
 * to the GenreFragment's toolbar and listView fields, throwing if either is missing or mistyped.
 * unbind nulls both fields and the target.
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
 * Assigns and later clears the toolbar and listView fields of a GenreFragment.
 */
public class GenreFragment_ViewBinding implements Unbinder {
    private GenreFragment target;

    @UiThread
    public GenreFragment_ViewBinding(GenreFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.rv_channel_playlist, "field 'listView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GenreFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.listView = null;
    }
}
