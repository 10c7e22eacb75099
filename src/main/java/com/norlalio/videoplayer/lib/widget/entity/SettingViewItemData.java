/*
 * Pairs a row's data with the view the caller supplies; SettingView fills that view, and fills it
 * again when the subtitle changes.
 */
package com.norlalio.videoplayer.lib.widget.entity;

import com.norlalio.videoplayer.lib.widget.item.BasicItemViewH;

/**
 * One row of a SettingView: its data and the view that shows it.
 */
public class SettingViewItemData {
    private SettingData data;
    private BasicItemViewH itemView;

    public SettingData getData() {
        return data;
    }

    public void setData(SettingData data) {
        this.data = data;
    }

    public BasicItemViewH getItemView() {
        return itemView;
    }

    public void setItemView(BasicItemViewH itemView) {
        this.itemView = itemView;
    }
}
