/*
 * Gson target that reads only the items list from the answer; items stays null if the answer has
 * none.
 */
package com.norlalio.videoplayer.data;

import com.norlalio.videoplayer.data.playlist.PlaylistItem;

import java.util.List;

/**
 * The API's answer for a playlist's items or the chart.
 */
public class PlayListVideo {
    private List<PlaylistItem> items;

    public List<PlaylistItem> getItems() {
        return items;
    }
}
