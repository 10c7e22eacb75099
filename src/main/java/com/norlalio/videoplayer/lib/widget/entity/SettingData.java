/*
 * Mutable texts of one setting row; BasicItemViewH hides the subtitle when it is null or empty.
 */
package com.norlalio.videoplayer.lib.widget.entity;

/**
 * The texts of one setting row.
 */
public class SettingData {
    private String title;
    private String subTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
