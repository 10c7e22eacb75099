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
 * Assigns and later clears the toolbar, chartList and loadingView fields of a TrendingFragment.
 */
public class TrendingFragment_ViewBinding implements Unbinder {
    private TrendingFragment target;

    @UiThread
    public TrendingFragment_ViewBinding(TrendingFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.chartList = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'chartList'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.chart_loading_view, "field 'loadingView'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrendingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.chartList = null;
        target.loadingView = null;
    }
}
