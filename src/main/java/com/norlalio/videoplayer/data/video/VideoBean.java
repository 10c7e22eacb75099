/*
 * One value type for videos from every source: search, playlist and chart answers through the
 * getListFromResource converters, and DataHelper rows. It is Serializable, so whole lists can go
 * into Intent extras for the popup player. A bean built with only the id "load" marks a list's
 * loading row, which isLoadingRow recognises by its missing title.
 */
package com.norlalio.videoplayer.data.video;

import com.norlalio.videoplayer.data.PlayListVideo;
import com.norlalio.videoplayer.data.SearchVideo;
import com.norlalio.videoplayer.data.playlist.PlaylistItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A video as the app shows, stores and plays it. new VideoBean("load") is a list's loading row.
 */
public class VideoBean implements Serializable {
    private String videoId;
    private String title;
    private String description;
    private String channelId;
    private String channelTitle;
    private String thumbnail;

    public VideoBean(String videoId) {
        this.videoId = videoId;
    }

    public VideoBean(String videoId, String title, String description, String channelId, String channelTitle, String thumbnail) {
        this.videoId = videoId;
        this.title = title;
        this.description = description;
        this.channelId = channelId;
        this.channelTitle = channelTitle;
        this.thumbnail = thumbnail;
    }

    public static ArrayList<VideoBean> getListFromResource(SearchVideo response) {
        ArrayList<VideoBean> videos = new ArrayList<>();
        // A null answer, or one without items, gives an empty list and never null.
        if (response != null && response.getItems() != null) {
            for (SearchVideo.ItemsBean item : response.getItems())
                videos.add(item.getSnippet().toVideo(item.getVideoId()));
        }
        return videos;
    }

    public static ArrayList<VideoBean> getListFromResource(PlayListVideo response) {
        ArrayList<VideoBean> videos = new ArrayList<>();
        if (response != null && response.getItems() != null) {
            for (PlaylistItem item : response.getItems())
                videos.add(item.getSnippet().toVideo(item.getVideoId()));
        }
        return videos;
    }

    public boolean isLoadingRow() {
        // The title check keeps a real video whose id happens to be "load" from being taken for
        // the loading row, as long as it has a title.
        return "load".equals(videoId) && title == null;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    /**
     * The medium thumbnail's address, or null when the answer had none.
     */
    public String getVideoThumb() {
        return thumbnail;
    }
}
