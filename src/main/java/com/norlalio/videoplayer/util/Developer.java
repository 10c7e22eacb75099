/*
 * Builds request addresses by string concatenation for the video API, the suggestion service and
 * the embed player, and reads each base from a system property at call time. Every API call goes
 * through api, which appends the key parameter last. The paged calls go through page, which adds a
 * page token only when one is given. The class also reads bundled asset text and the screen width.
 */
package com.norlalio.videoplayer.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Builds the addresses of the video API, the suggestion service and the embed player. Each base
 * address is a system property with the public address as default, so a run can point it
 * elsewhere: videoplayer.api, videoplayer.api.key, videoplayer.suggest and videoplayer.embed.
 */
public class Developer {

    /**
     * call must already contain its query part after '?', because the key is joined with '&'. The
     * property is read on every call, so changing it affects the next address built.
     */
    private static String api(String call) {
        return System.getProperty("videoplayer.api", "https://www.googleapis.com/youtube/v3/") + call
                + "&key=" + Uri.encode(System.getProperty("videoplayer.api.key", ""));
    }

    private static String page(String pageToken) {
        // A null token means the first page and adds nothing; any other token is encoded and
        // added.
        return pageToken == null ? "" : "&pageToken=" + Uri.encode(pageToken);
    }

    public static String getSearchVideos(String query, String pageToken, int max) {
        // The query is encoded, so "pho bo" goes out as "pho%20bo".
        return api("search?part=snippet&type=video&maxResults=" + max + "&q=" + Uri.encode(query) + page(pageToken));
    }

    public static String getChannelVideos(String channelId, String pageToken, String regionCode, int max) {
        return api("search?part=snippet&type=video&order=date&maxResults=" + max + "&channelId=" + Uri.encode(channelId)
                + "&regionCode=" + Uri.encode(regionCode) + page(pageToken));
    }

    /**
     * This call takes no page token, so only the first max items of the playlist are asked for.
     */
    public static String getVideos(String playlistId, String regionCode, int max) {
        return api("playlistItems?part=snippet&maxResults=" + max + "&playlistId=" + Uri.encode(playlistId)
                + "&regionCode=" + Uri.encode(regionCode));
    }

    public static String getChartVideos(String regionCode, int max) {
        // For example, getChartVideos("VN", 25) gives the base followed by
        // "videos?part=snippet,statistics&chart=mostPopular&maxResults=25&regionCode=VN", and then
        // the key.
        return api("videos?part=snippet,statistics&chart=mostPopular&maxResults=" + max
                + "&regionCode=" + Uri.encode(regionCode));
    }

    public static String getSuggestBase() {
        return System.getProperty("videoplayer.suggest", "https://suggestqueries.google.com/");
    }

    /**
     * The embed player for the first video, with the others queued after it.
     */
    public static String getEmbedVideo(String videoId, String queue) {
        // Commas are left unencoded in queue, so a queue such as "c3,d4" keeps its separators
        // while each id is still encoded.
        return System.getProperty("videoplayer.embed", "https://www.youtube.com/embed/") + Uri.encode(videoId)
                + "?autoplay=1&playlist=" + Uri.encode(queue, ",");
    }

    /**
     * A bundled asset as text, or null when it is missing.
     */
    public static String getAssets(Resources resources, String name) {
        // The delimiter \A matches only at the start of input, so the single token is the whole
        // stream. An empty asset has no token and gives an empty result instead of throwing.
        // Try-with-resources closes both the scanner and the stream.
        try (InputStream in = resources.getAssets().open(name); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            // A missing or unreadable asset returns null, which callers can tell apart from an
            // empty asset.
            return null;
        }
    }

    /**
     * Width in pixels for the current orientation.
     */
    public static int getWidthScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
