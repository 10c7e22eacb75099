/*
 * Checks the channel screen opened from a chart row's menu. The first test covers loading,
 * re-creation, paging to more rows, playing and going back. The second checks that a failed
 * channel load stops retrying once the screen is left, by counting log entries under the tag
 * "LoadJson".
 */
package com.norlalio.videoplayer;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.PopupMenu;

import com.norlalio.videoplayer.ui.fragment.TrendingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChannelTest extends AppHarness {

    private void openChannel() throws Exception {
        // Waits for all 25 chart rows, opens the first row's option menu and picks the channel
        // item through the popup's listener. executePendingTransactions then makes the channel
        // screen the top one before the method returns.
        row(loaded(top(0), R.id.rv_chart, 25), 0).findViewById(R.id.chart_option).performClick();
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        // The item is looked up by R.string.option_channel, so the menu uses that string id as its
        // item id.
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.string.option_channel));
        top(0).getParentFragment().getChildFragmentManager().executePendingTransactions();
    }

    @Test
    public void optionOpensTheVideosChannelWhichPagesAndPlays() throws Exception {
        launch();
        openChannel();
        // The activity is re-created before the title check, so the channel screen must rebuild
        // from saved state.
        recreate();
        assertEquals("Saigon Music Live", ((Toolbar) view(top(0), R.id.channel_toolbar)).getTitle());

        // The first page holds exactly 25 rows. Scrolling to row 24 then brings in a second page,
        // and a total of 33 means that page adds 8 rows.
        RecyclerView videos = loaded(top(0), R.id.rv_channel_video, 25);
        assertEquals(25, videos.getAdapter().getItemCount());
        row(videos, 24);
        StandInRule.waitFor(() -> videos.getAdapter().getItemCount() == 33);
        row(videos, 30).performClick();
        assertTrue(played().endsWith("@30"));
        // Binds the last position, 32, into row 30's holder and then leaves the screen. The wait
        // afterwards checks that the count stays at 33.
        videos.getAdapter().bindViewHolder(videos.getChildViewHolder(row(videos, 30)), 32);
        activity.onBackPressed();
        StandInRule.waitFor(() -> videos.getAdapter().getItemCount() == 33);
    }

    @Test
    public void failedLoadStopsRetryingOnceTheScreenIsLeft() throws Exception {
        launch();
        openChannel();
        // After the screen is left come: a page, a failure, and a failed page's retry.
        activity.onBackPressed();
        Thread.sleep(300);
        StandInRule.waitFor(() -> top(0) instanceof TrendingFragment);
        // From here on, requests go to a path on the server that has nothing, so every channel
        // load fails.
        StandInRule.pointAt(standIn.server.baseUrl() + "nowhere/");
        openChannel();
        activity.onBackPressed();
        Thread.sleep(200);
        // The first failure shows up as exactly one log entry.
        StandInRule.waitFor(() -> ShadowLog.getLogsForTag("LoadJson").size() == 1);
        openChannel();
        StandInRule.waitFor(() -> ShadowLog.getLogsForTag("LoadJson").size() == 2);
        activity.onBackPressed();
        Thread.sleep(200);
        // Runs all work posted on the main looper for four seconds, longer than a 3000 ms retry
        // delay such as TrendingFragment's. A retry still scheduled after leaving would add a
        // third log entry, so a count of 2 means none ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, ShadowLog.getLogsForTag("LoadJson").size());
    }
}
