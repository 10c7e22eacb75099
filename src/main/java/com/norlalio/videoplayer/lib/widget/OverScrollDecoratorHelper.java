/*
 * Connects a RecyclerView to overscroll-decor. An adapter tells the library when the list is at
 * its first or last position along the chosen axis, and the bounce decorator uses that to decide
 * when to draw the effect.
 */
package com.norlalio.videoplayer.lib.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

/**
 * Gives a support RecyclerView the bounce effect of overscroll-decor at its ends.
 */
public class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    public static void setUpOverScroll(final RecyclerView recyclerView, final int orientation) {
        IOverScrollDecoratorAdapter adapter = new IOverScrollDecoratorAdapter() {
            @Override
            public View getView() {
                return recyclerView;
            }

            @Override
            public boolean isInAbsoluteStart() {
                // canScroll with -1 asks about scrolling toward the start, so false means the list
                // is at its start; any orientation other than ORIENTATION_HORIZONTAL counts as
                // vertical.
                return orientation == ORIENTATION_HORIZONTAL ? !recyclerView.canScrollHorizontally(-1) : !recyclerView.canScrollVertically(-1);
            }

            @Override
            public boolean isInAbsoluteEnd() {
                return orientation == ORIENTATION_HORIZONTAL ? !recyclerView.canScrollHorizontally(1) : !recyclerView.canScrollVertically(1);
            }
        };
        // The decorator is created for its effect on the view, and nothing here keeps a reference
        // to it.
        if (orientation == ORIENTATION_HORIZONTAL) new HorizontalOverScrollBounceEffectDecorator(adapter);
        else new VerticalOverScrollBounceEffectDecorator(adapter);
    }
}
