/*
 * Reports vertical scrollability as whatever View was last handed to its helper reports, and
 * cannot scroll either way when no view is set. Callers get the helper through getHelper and must
 * set a new view on it when the scrollable content changes.
 */
package com.norlalio.videoplayer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical layout that scrolls as far as the scrollable container its helper names, so a parent
 * that asks it (a pull or a swipe) sees that container's position.
 */
public class ScrollLayout extends LinearLayout {
    private final ScrollableHelper helper = new ScrollableHelper();

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // direction follows View.canScrollVertically: negative for up, positive for down. With no
        // container the result is false, so a parent that asks sees this layout as being at both
        // ends.
        return helper.container != null && helper.container.canScrollVertically(direction);
    }

    public static class ScrollableHelper {
        /**
         * This reference is held until it is replaced, so set another view or null when the
         * current one is no longer in use.
         */
        private View container;

        public void setCurrentScrollableContainer(View container) {
            this.container = container;
        }
    }
}
