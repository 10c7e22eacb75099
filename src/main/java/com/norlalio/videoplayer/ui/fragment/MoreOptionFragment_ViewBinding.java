/*
 * Finds the toolbar and the sv_more_option SettingView in the source view and assigns them to the
 * MoreOptionFragment's fields, throwing if either is missing or has the wrong type. unbind nulls
 * both fields and drops the target.
 */
package com.norlalio.videoplayer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.lib.widget.SettingView;

/**
 * Assigns and later clears the toolbar and settingView fields of a MoreOptionFragment.
 */
public class MoreOptionFragment_ViewBinding implements Unbinder {
    private MoreOptionFragment target;

    @UiThread
    public MoreOptionFragment_ViewBinding(MoreOptionFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.settingView = Utils.findRequiredViewAsType(source, R.id.sv_more_option, "field 'settingView'", SettingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreOptionFragment target = this.target;
        // target is cleared on the first unbind, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.settingView = null;
    }
}
