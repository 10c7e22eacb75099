/*
 * Gson target for the bundled genre list: each entry has a title, a thumbnail and the id of the
 * playlist that holds its videos, and any field left out stays null.
 */
package com.norlalio.videoplayer.data.genre;

import java.util.List;

/**
 * The genres of the bundled genres.json, each a playlist of the video API.
 */
public class Genres {
    private List<GenresBean> genres;

    public List<GenresBean> getGenres() {
        return genres;
    }

    public static class GenresBean {
        private String title;
        private String thumbnail;
        private String playlistId;

        public String getTitle() {
            return title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPlaylistId() {
            return playlistId;
        }
    }
}
