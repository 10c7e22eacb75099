/*
 * Subclasses call animate at the end of onBindViewHolder. It first cancels any animation still
 * running on the reused row view, then either starts a fade and slide up from 40dp below, or
 * resets alpha and offset so a recycled view never keeps a half-finished state. lastAnimated is
 * shared by all binds and only grows.
 */
package com.norlalio.videoplayer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * An adapter whose rows fade and slide in as they are shown: each time, or with firstOnly only the
 * first time a position is shown.
 */
public abstract class AnimAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private boolean firstOnly = true;
    private boolean enableAnim = true;
    private int duration = 300;
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * Highest position animated so far. With firstOnly, a position at or below it is shown without
     * animation, so scrolling back up doesn't replay: after rows 0 to 5 have animated, binding row
     * 3 only resets it.
     */
    private int lastAnimated = -1;

    public void setFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void enableAnim(boolean enableAnim) {
        this.enableAnim = enableAnim;
    }

    public boolean isEnableAnim() {
        return enableAnim;
    }

    protected void animate(View row, int position) {
        row.animate().cancel();
        if (enableAnim && (!firstOnly || position > lastAnimated)) {
            lastAnimated = Math.max(lastAnimated, position);
            row.setAlpha(0f);
            // density times 40 turns 40dp into pixels, e.g. 120px at density 3.
            row.setTranslationY(row.getResources().getDisplayMetrics().density * 40);
            row.animate().alpha(1f).translationY(0f).setDuration(duration).setInterpolator(interpolator);
        } else {
            row.setAlpha(1f);
            row.setTranslationY(0f);
        }
    }
}
