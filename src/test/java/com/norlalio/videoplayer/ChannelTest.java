package com.norlalio.videoplayer;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.PopupMenu;

import com.norlalio.videoplayer.ui.fragment.ChannelFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChannelTest extends AppHarness {

    @Test
    public void optionOpensTheVideosChannelWhichPagesAndPlays() throws Exception {
        launch();
        RecyclerView chart = loaded(top(0), R.id.rv_chart, 25);
        row(chart, 0).findViewById(R.id.chart_option).performClick();
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.string.option_channel));
        StandInRule.waitFor(() -> top(0) instanceof ChannelFragment);
        assertEquals("Saigon Music Live", ((Toolbar) view(top(0), R.id.channel_toolbar)).getTitle());

        RecyclerView videos = loaded(top(0), R.id.rv_channel_video, 25);
        assertEquals(25, videos.getAdapter().getItemCount());
        row(videos, 24);
        StandInRule.waitFor(() -> videos.getAdapter().getItemCount() == 33);
        row(videos, 30).performClick();
        assertTrue(played().endsWith("@30"));
    }
}
