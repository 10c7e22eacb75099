/*
 * Immutable row built by DataHelper.getPlayLists, Serializable so a whole playlist can be passed
 * between screens.
 */
package com.norlalio.videoplayer.data.playlist;

import java.io.Serializable;

/**
 * A playlist the user made, with its number of videos and the thumbnail of its latest added
 * video (null when it has none).
 */
public class PlayList implements Serializable {
    private final long id;
    private final String title;
    private final String description;
    /**
     * Null when the playlist has no videos, because the thumbnail subquery then finds no row.
     */
    private final String thumbnail;
    /**
     * Counted when the row is read, so it does not follow videos added later.
     */
    private final int count;

    public PlayList(long id, String title, String description, String thumbnail, int count) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.count = count;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getCount() {
        return count;
    }
}
