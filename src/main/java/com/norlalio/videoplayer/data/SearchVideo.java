/*
 * Gson target for a search answer. Each item keeps its video id in a nested id object and its
 * details in the same snippet type that playlist items use.
 */
package com.norlalio.videoplayer.data;

import com.norlalio.videoplayer.data.playlist.PlaylistItem;

import java.util.List;

/**
 * The API's answer for a search: one page of videos and the token of the next.
 */
public class SearchVideo {
    private String nextPageToken;
    private List<ItemsBean> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private IdBean id;
        private PlaylistItem.Snippet snippet;

        public String getVideoId() {
            // Throws NullPointerException if the item has no id object.
            return id.videoId;
        }

        public PlaylistItem.Snippet getSnippet() {
            return snippet;
        }
    }

    private static class IdBean {
        private String videoId;
    }
}
