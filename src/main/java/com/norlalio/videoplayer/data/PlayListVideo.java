package com.norlalio.videoplayer.data;

import com.norlalio.videoplayer.data.playlist.PlaylistItem;

import java.util.List;

/**
 * The API's answer for a playlist's items or the chart.
 */
public class PlayListVideo {
    private String nextPageToken;
    private List<PlaylistItem> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public List<PlaylistItem> getItems() {
        return items;
    }
}
