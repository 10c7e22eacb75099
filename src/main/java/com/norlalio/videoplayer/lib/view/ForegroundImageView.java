/*
 * Puts the theme's selectable-item touch feedback over image and text views whose layout gives
 * them no foreground.
 */
package com.norlalio.videoplayer.lib.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * An image that shows the theme's touch feedback over itself, unless the layout gives it another
 * foreground.
 */
public class ForegroundImageView extends AppCompatImageView {

    public ForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTouchForeground(this);
    }

    static void applyTouchForeground(View view) {
        if (view.getForeground() != null) return;
        TypedValue value = new TypedValue();
        // Resolving the theme attribute yields a drawable resource id, which getDrawable then
        // loads for this context's theme.
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        view.setForeground(view.getContext().getDrawable(value.resourceId));
    }
}
