/*
 * Gson target shared by playlist and chart answers; both kinds of item become a VideoBean through
 * their snippet.
 */
package com.norlalio.videoplayer.data.playlist;

import com.norlalio.videoplayer.data.video.VideoBean;

/**
 * An item of the API's playlist or chart answer: a playlist item names its video in
 * snippet.resourceId, a chart item is the video itself.
 */
public class PlaylistItem {
    private String id;
    private Snippet snippet;

    public String getVideoId() {
        // A playlist item's own id names the item, not the video, so resourceId wins when present;
        // chart items have no resourceId, and their id is the video id.
        return snippet.resourceId != null ? snippet.resourceId.videoId : id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    /**
     * The video's details, as the API gives them for search, playlist and chart items.
     */
    public static class Snippet {
        private String title;
        private String description;
        private String channelId;
        private String channelTitle;
        private Thumbnails thumbnails;
        private ResourceId resourceId;

        public VideoBean toVideo(String videoId) {
            // Only the medium thumbnail is kept; a missing thumbnails or medium object gives a
            // null thumbnail rather than an exception.
            String thumb = thumbnails != null && thumbnails.medium != null ? thumbnails.medium.url : null;
            return new VideoBean(videoId, title, description, channelId, channelTitle, thumb);
        }
    }

    private static class Thumbnails {
        private Thumbnail medium;
    }

    private static class Thumbnail {
        private String url;
    }

    private static class ResourceId {
        private String videoId;
    }
}
