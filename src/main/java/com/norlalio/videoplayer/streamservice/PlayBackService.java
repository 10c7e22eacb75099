/*
 * Runs a floating player window over other apps. Each start command carries a list of videos and
 * an index. The first valid command inflates and adds the window, and later commands reuse it,
 * loading the chosen video with the rest of the list as its queue. Closing the window stops the
 * service, and onDestroy then removes the window and destroys the WebView.
 */
package com.norlalio.videoplayer.streamservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.data.video.VideoBean;
import com.norlalio.videoplayer.util.Developer;

import java.util.ArrayList;

/**
 * Plays a list of videos in a small window floating over other apps: the embed player in a
 * WebView under a title bar with a close control. A new list replaces the one playing.
 */
public class PlayBackService extends Service {

    /** Default-preferences key of the popup size chosen in More, an index into popup_player_widths. */
    public static final String PREF_POPUP_SIZE = "popup_player_size";
    private static final String EXTRA_VIDEOS = "videos";
    private static final String EXTRA_INDEX = "index";

    private WindowManager windowManager;
    /**
     * Null until the first valid command; non-null means the window is on screen.
     */
    private View popup;
    private TextView title;
    private WebView webView;

    public static void playVideoFromPlayList(Context context, String source, ArrayList<VideoBean> videos, int index) {
        // Each call reaches onStartCommand, whether or not the service is already running.
        context.startService(new Intent(context, PlayBackService.class).putExtra(EXTRA_VIDEOS, videos)
                .putExtra(EXTRA_INDEX, index));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int onStartCommand(Intent intent, int flags, int startId) {
        ArrayList<VideoBean> videos = (ArrayList<VideoBean>) intent.getSerializableExtra(EXTRA_VIDEOS);
        // -1 when no index was passed, so that case is rejected below.
        int index = intent.getIntExtra(EXTRA_INDEX, -1);
        if (videos == null || index < 0 || index >= videos.size()) {
            // stopSelf stops the whole service, so an invalid request also closes a window that is
            // already playing.
            stopSelf();
            return START_NOT_STICKY;
        }
        if (popup == null) showPopup();
        // The videos after the chosen one, without loading rows, play next.
        StringBuilder queue = new StringBuilder();
        // For example, videos A, B, C and a loading row with index 0 give the queue "B,C";
        // choosing the last video gives an empty queue.
        for (VideoBean next : videos.subList(index + 1, videos.size())) {
            if (next.isLoadingRow()) continue;
            if (queue.length() > 0) queue.append(',');
            queue.append(next.getVideoId());
        }
        VideoBean video = videos.get(index);
        title.setText(video.getTitle());
        webView.loadUrl(Developer.getEmbedVideo(video.getVideoId(), queue.toString()));
        return START_NOT_STICKY;
    }

    /**
     * Adds the window at the bottom end of the screen, as wide as the size chosen in More, the
     * player 16:9 under the title bar.
     */
    private void showPopup() {
        popup = LayoutInflater.from(this).inflate(R.layout.view_popup_player, null);
        title = popup.findViewById(R.id.popup_title);
        webView = popup.findViewById(R.id.popup_web_view);
        // The embed player needs JavaScript, and lifting the gesture rule lets it start without a
        // tap.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        popup.findViewById(R.id.popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stopSelf leads to onDestroy, which removes the window.
                stopSelf();
            }
        });
        // Medium (1) until a size is chosen.
        int size = PreferenceManager.getDefaultSharedPreferences(this).getInt(PREF_POPUP_SIZE, 1);
        // The stored index picks a width in dp from popup_player_widths, converted to pixels by
        // density; a width of 200 at density 3.0 gives 600 pixels.
        int width = (int) (getResources().getIntArray(R.array.popup_player_widths)[size]
                * getResources().getDisplayMetrics().density);
        // 16:9 player height: a 600-pixel width gives 337 pixels, with integer division dropping
        // the fraction.
        webView.getLayoutParams().height = width * 9 / 16;
        // From Android O on, overlay windows must use TYPE_APPLICATION_OVERLAY; FLAG_NOT_FOCUSABLE
        // leaves key input with the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(popup, params);
    }

    @Override
    public void onDestroy() {
        // No window exists if every command was rejected.
        if (popup != null) {
            windowManager.removeView(popup);
            webView.destroy();
        }
        super.onDestroy();
    }
}
