package com.norlalio.videoplayer.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;

/**
 * Base of the screens pushed over a tab's root: they cover it and keep its touches away.
 */
public abstract class AbsSwipeBackFragment extends AbsFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view.getBackground() == null) {
            TypedValue background = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
            view.setBackgroundColor(background.data);
        }
        view.setClickable(true);
    }
}
