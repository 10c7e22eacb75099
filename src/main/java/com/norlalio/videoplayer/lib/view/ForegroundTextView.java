/*
 * A text view that gets the same touch foreground as ForegroundImageView, through its shared
 * static helper called in the constructor.
 */
package com.norlalio.videoplayer.lib.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text that shows the theme's touch feedback over itself, like ForegroundImageView.
 */
public class ForegroundTextView extends AppCompatTextView {

    public ForegroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ForegroundImageView.applyTouchForeground(this);
    }
}
