/*
 * Reserves height pixels below every row of a RecyclerView and paints that gap with
 * R.color.divider. getItemOffsets makes the space and onDraw fills it, so both use the same height
 * field.
 */
package com.norlalio.videoplayer.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlalio.videoplayer.R;

/**
 * Draws a line of the given height in pixels under each row of a vertical list.
 */
public class VerticalLineDecorator extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    public VerticalLineDecorator(int height) {
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the last row also gets a gap under it.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The color is read from the list's context on every draw.
        paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.divider));
        // Only the children attached at draw time get a line, one rectangle each across the row's
        // width starting at its bottom edge. For example, a row ending at y=200 with height 2 is
        // filled from 200 to 202.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
