/*
 * Fades a ProgressBar in and out with the view's property animator: smoothToShow makes it visible
 * and animates alpha to 1, while smoothToHide animates alpha to 0 and only sets GONE when the fade
 * ends. Both cancel any running fade first, so a show that interrupts a hide is not followed by
 * that hide's GONE.
 */
package com.norlalio.videoplayer.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A spinner that fades in and out.
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void smoothToShow() {
        animate().cancel();
        setVisibility(VISIBLE);
        // The view's animator keeps its last listener, so clearing it here stops the hide listener
        // from firing at the end of this fade and setting GONE.
        animate().alpha(1f).setListener(null);
    }

    public void smoothToHide() {
        animate().cancel();
        animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        });
    }
}
