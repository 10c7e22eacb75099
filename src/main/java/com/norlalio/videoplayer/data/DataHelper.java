/*
 * Keeps the app's local data in SQLite. It stores favorite videos, the user's playlists, and each
 * playlist's videos as full copies of the video fields. Reads go through videos(), which maps the
 * six VIDEO_COLUMNS by position to a VideoBean. Writes go through values(), which stamps the
 * insert time that orders every list. Favorites are keyed by video id and playlist entries by
 * playlist id and video id, so adding a video that is already there replaces its row instead of
 * duplicating it.
 */
package com.norlalio.videoplayer.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norlalio.videoplayer.data.playlist.PlayList;
import com.norlalio.videoplayer.data.video.VideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: favorite videos, the user's playlists and the videos in them.
 */
public class DataHelper extends SQLiteOpenHelper {
    /**
     * Order matters: videos() reads these columns by position, 0 to 5, into the VideoBean
     * constructor.
     */
    private static final String VIDEO_COLUMNS = "video_id, title, description, channel_id, channel_title, thumbnail";

    public DataHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favorite (video_id TEXT PRIMARY KEY, title TEXT, description TEXT,"
                + " channel_id TEXT, channel_title TEXT, thumbnail TEXT, added INTEGER)");
        db.execSQL("CREATE TABLE playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, description TEXT)");
        // The composite key lets a video sit in several playlists, but only once in each.
        db.execSQL("CREATE TABLE playlist_video (playlist_id INTEGER, video_id TEXT, title TEXT, description TEXT,"
                + " channel_id TEXT, channel_title TEXT, thumbnail TEXT, added INTEGER, PRIMARY KEY (playlist_id, video_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<VideoBean> getFavoriteVideo() {
        // rowid breaks ties between videos added in the same millisecond.
        return videos(new ArrayList<VideoBean>(), "SELECT " + VIDEO_COLUMNS + " FROM favorite ORDER BY added DESC, rowid DESC");
    }

    public boolean isFavorite(String videoId) {
        // The primary key makes the count either 0 or 1.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "favorite", "video_id = ?", new String[]{videoId}) > 0;
    }

    public void addFavorite(VideoBean video) {
        // CONFLICT_REPLACE deletes the old row and inserts a new one, so re-adding a favorite
        // gives it a fresh added time and moves it to the top of getFavoriteVideo.
        getWritableDatabase().insertWithOnConflict("favorite", null, values(video), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeFavorite(String videoId) {
        getWritableDatabase().delete("favorite", "video_id = ?", new String[]{videoId});
    }

    public ArrayList<PlayList> getPlayLists() {
        ArrayList<PlayList> list = new ArrayList<>();
        // Each row carries its playlist's video count and the thumbnail of its most recently added
        // video, which is null for an empty playlist; playlists come back in creation order.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT p.id, p.title, p.description,"
                + " (SELECT v.thumbnail FROM playlist_video v WHERE v.playlist_id = p.id ORDER BY v.added DESC, v.rowid DESC LIMIT 1),"
                + " (SELECT COUNT(*) FROM playlist_video v WHERE v.playlist_id = p.id) FROM playlist p ORDER BY p.id", null)) {
            while (c.moveToNext()) {
                list.add(new PlayList(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4)));
            }
        }
        return list;
    }

    public long addPlayList(String title, String description) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("description", description);
        // Returns the new row id, or -1 if the insert failed.
        return getWritableDatabase().insert("playlist", null, values);
    }

    public ArrayList<Object> getPlayListVideo(int playListId) {
        // Oldest first, so a playlist plays in the order its videos were added; rows added in the
        // same millisecond fall back to insert order.
        return videos(new ArrayList<Object>(), "SELECT " + VIDEO_COLUMNS + " FROM playlist_video WHERE playlist_id = ? ORDER BY added, rowid",
                String.valueOf(playListId));
    }

    public boolean isInPlayList(long playListId, String videoId) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "playlist_video", "playlist_id = ? AND video_id = ?",
                new String[]{String.valueOf(playListId), videoId}) > 0;
    }

    public void addToPlayList(long playListId, VideoBean video) {
        ContentValues values = values(video);
        values.put("playlist_id", playListId);
        // Re-adding a video already in the playlist replaces its row with a new added time, which
        // moves it to the end of the list.
        getWritableDatabase().insertWithOnConflict("playlist_video", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeFromPlayList(long playListId, String videoId) {
        getWritableDatabase().delete("playlist_video", "playlist_id = ? AND video_id = ?", new String[]{String.valueOf(playListId), videoId});
    }

    /**
     * Reads the VIDEO_COLUMNS rows of the query into the given list and returns it.
     */
    private <T extends List<? super VideoBean>> T videos(T list, String sql, String... args) {
        // The cursor is closed when the block ends, even if a read throws; because the caller
        // picks the list type, one reader fills both List<VideoBean> and List<Object>.
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                list.add(new VideoBean(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
            }
        }
        return list;
    }

    private static ContentValues values(VideoBean video) {
        ContentValues values = new ContentValues();
        values.put("video_id", video.getVideoId());
        values.put("title", video.getTitle());
        values.put("description", video.getDescription());
        values.put("channel_id", video.getChannelId());
        values.put("channel_title", video.getChannelTitle());
        values.put("thumbnail", video.getVideoThumb());
        // Insert time in milliseconds, used by every ordering query.
        values.put("added", System.currentTimeMillis());
        return values;
    }
}
