/*
 * Drives PlayBackService directly. playVideoFromPlayList only records a start intent, so play
 * hands that intent to a ServiceController by hand. The popup is taken as the last view added to
 * the service's window manager. The tests check the popup's title, its embed address and queue,
 * that a second play reuses one window, closing, and the popup width set from the More tab.
 */
package com.norlalio.videoplayer;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norlalio.videoplayer.data.video.VideoBean;
import com.norlalio.videoplayer.lib.widget.SettingView;
import com.norlalio.videoplayer.streamservice.PlayBackService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlaybackTest extends AppHarness {
    /**
     * Three full videos followed by one built from "load" alone. The expected embed address for
     * index 1 queues only "c3", so that last entry is not queued.
     */
    private final ArrayList<VideoBean> videos = new ArrayList<>(Arrays.asList(new VideoBean("a1", "First", "", "c", "C", null),
            new VideoBean("b2", "Second", "", "c", "C", null), new VideoBean("c3", "Third", "", "c", "C", null), new VideoBean("load")));

    /** Plays the list from the index as a row tap does, and returns the popup window. */
    private View play(int index, ServiceController<PlayBackService> service) {
        PlayBackService.playVideoFromPlayList(RuntimeEnvironment.getApplication(), "test", videos, index);
        // startCommand's arguments are the flags (0) and the start id, here the index.
        service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, index);
        return windows(service).get(windows(service).size() - 1);
    }

    private static List<View> windows(ServiceController<PlayBackService> service) {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.get().getSystemService("window"))).getViews();
    }

    @Test
    public void popupPlaysTheVideoWithTheRestQueuedAndCloses() {
        ServiceController<PlayBackService> service = Robolectric.buildService(PlayBackService.class).create();
        View popup = play(0, service);
        assertEquals("First", ((TextView) popup.findViewById(R.id.popup_title)).getText());
        // Playing a second time in the same service must reuse the window, which the count of 1
        // below confirms.
        popup = play(1, service);
        assertEquals("Second", ((TextView) popup.findViewById(R.id.popup_title)).getText());
        // b2 is the embedded video, and only c3 after it is queued; a1 before it is left out.
        assertEquals("https://www.youtube.com/embed/b2?autoplay=1&playlist=c3",
                shadowOf((WebView) popup.findViewById(R.id.popup_web_view)).getLastLoadedUrl());
        assertEquals(1, windows(service).size());
        popup.findViewById(R.id.popup_close).performClick();
        // The close button must make the service stop itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void sizeChosenInMoreIsShownAndSizesThePopup() throws Exception {
        launch();
        showTab(R.id.tab_more);
        SettingView settings = view(top(3), R.id.sv_more_option);
        settings.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertTrue(texts(settings).contains("Large"));
        View popup = play(0, Robolectric.buildService(PlayBackService.class).create());
        float density = activity.getResources().getDisplayMetrics().density;
        // The popup width is 360dp in pixels with the fraction dropped; at a density of 2.0 it is
        // 720.
        assertEquals((int) (360 * density), popup.getLayoutParams().width);
    }
}
