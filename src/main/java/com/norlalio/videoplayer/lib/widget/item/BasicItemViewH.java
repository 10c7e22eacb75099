/*
 * Builds a setting row in code: a title that takes all spare width and a subtitle at the end, with
 * sizes converted from dp by the screen density. fillData copies the SettingData texts into the
 * two views.
 */
package com.norlalio.videoplayer.lib.widget.item;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.lib.widget.entity.SettingData;

/**
 * A horizontal setting row: the title, with the subtitle beside it at the end.
 */
public class BasicItemViewH extends LinearLayout {
    private final TextView title;
    private final TextView subTitle;

    public BasicItemViewH(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // 16 dp of padding, which is 32 pixels at density 2.0.
        int padding = (int) (16 * density);
        setPadding(padding, padding, padding, padding);
        setMinimumHeight((int) (56 * density));
        setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        title.setTextColor(ContextCompat.getColor(context, R.color.textPrimary));
        // Zero width with weight 1 gives the title all the width the subtitle leaves.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        subTitle = new TextView(context);
        subTitle.setTextColor(ContextCompat.getColor(context, R.color.textSecondary));
        addView(subTitle);
    }

    public void fillData(SettingData data) {
        title.setText(data.getTitle());
        subTitle.setText(data.getSubTitle());
        // GONE rather than INVISIBLE, so an empty subtitle takes no space.
        subTitle.setVisibility(TextUtils.isEmpty(data.getSubTitle()) ? GONE : VISIBLE);
    }
}
