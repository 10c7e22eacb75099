/*
 * Builds a settings list from SettingViewItemData entries, each pairing a SettingData with the
 * BasicItemViewH that shows it. setAdapter fills and adds the rows. modifySubTitle later changes
 * one row by its index in that same list. Clicks are reported by row index rather than child
 * position, because dividers also sit among the children.
 */
package com.norlalio.videoplayer.lib.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.lib.widget.entity.SettingViewItemData;
import com.norlalio.videoplayer.lib.widget.item.BasicItemViewH;

import java.util.List;

/**
 * A vertical list of setting rows, each the item view of a SettingViewItemData, with a thin
 * divider between rows.
 */
public class SettingView extends LinearLayout {

    public interface OnSettingViewItemClickListener {
        void onItemClick(int index);
    }

    /**
     * The list given to setAdapter; modifySubTitle indexes into it, so setAdapter must run first.
     */
    private List<SettingViewItemData> items;
    private OnSettingViewItemClickListener listener;

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the rows with the views of the given items, filled with their data.
     */
    public void setAdapter(List<SettingViewItemData> items) {
        this.items = items;
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // A one-pixel divider goes before every row but the first, so three rows give five
            // children.
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.divider));
                addView(divider, LayoutParams.MATCH_PARENT, 1);
            }
            BasicItemViewH view = items.get(i).getItemView();
            view.fillData(items.get(i).getData());
            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so a listener set after setAdapter still
                    // receives clicks.
                    if (listener != null) listener.onItemClick(index);
                }
            });
            addView(view);
        }
    }

    public void setOnSettingViewItemClickListener(OnSettingViewItemClickListener listener) {
        this.listener = listener;
    }

    public void modifySubTitle(String subTitle, int index) {
        SettingViewItemData item = items.get(index);
        item.getData().setSubTitle(subTitle);
        item.getItemView().fillData(item.getData());
    }
}
