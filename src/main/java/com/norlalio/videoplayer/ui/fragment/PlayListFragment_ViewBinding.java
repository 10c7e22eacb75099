package com.norlalio.videoplayer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlalio.videoplayer.R;

/**
 * Assigns and later clears the toolbar, playListVideo and loadingView fields of a PlayListFragment.
 */
public class PlayListFragment_ViewBinding implements Unbinder {
    private PlayListFragment target;

    @UiThread
    public PlayListFragment_ViewBinding(PlayListFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.playListVideo = Utils.findRequiredViewAsType(source, R.id.rv_playlist_video, "field 'playListVideo'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.playlist_loading_view, "field 'loadingView'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.playListVideo = null;
        target.loadingView = null;
    }
}
