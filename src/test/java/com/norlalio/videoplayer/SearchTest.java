package com.norlalio.videoplayer;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchTest extends AppHarness {

    @Test
    public void suggestsThenSearchesPagesAndPlays() throws Exception {
        launch();
        RecyclerView results = search("music");
        StandInRule.waitFor(() -> results.getAdapter().getItemCount() == 25);
        row(results, 24);
        StandInRule.waitFor(() -> results.getAdapter().getItemCount() == 31);
        row(results, 30);
        StandInRule.waitFor(() -> "No more video".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(31, results.getAdapter().getItemCount());
        row(results, 3).performClick();
        assertTrue(played().endsWith("@3"));

        ((Toolbar) view(top(0), R.id.stoolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        ListView suggestions = find(view(top(0), R.id.search_view), ListView.class);
        Object typedBefore = suggestions.getAdapter();
        find(view(top(0), R.id.search_view), EditText.class).setText("mu");
        StandInRule.waitFor(() -> suggestions.getAdapter() != typedBefore);
        for (int i = 0; i < suggestions.getAdapter().getCount(); i++)
            assertTrue(((String) suggestions.getAdapter().getItem(i)).contains("mu"));
        String picked = (String) suggestions.getAdapter().getItem(5);
        suggestions.performItemClick(null, 5, 5);
        StandInRule.waitFor(() -> texts(row(results, 0)).toLowerCase().contains(picked));
        assertEquals(picked, ((Toolbar) view(top(0), R.id.stoolbar)).getTitle());
        // This second query pages on although the first one reached its end.
        row(results, 24);
        StandInRule.waitFor(() -> results.getAdapter().getItemCount() == 32);
        // The empty page asked for here answers after the screen is left.
        results.getAdapter().bindViewHolder(results.getChildViewHolder(row(results, 24)), 31);
        activity.onBackPressed();
        StandInRule.waitFor(() -> results.getAdapter().getItemCount() == 32);
    }

    @Test
    public void pageAnsweredAfterANewSearchIsDropped() throws Exception {
        launch();
        RecyclerView results = search("music");
        StandInRule.waitFor(() -> results.getAdapter().getItemCount() == 25);
        try (ServerSocket held = StandInRule.hold()) {
            row(results, 24);
            StandInRule.waitFor(() -> results.getAdapter().getItemCount() == 26);
            StandInRule.pointAt(standIn.server.baseUrl());
            search("pho");
            StandInRule.waitFor(() -> "No more video".equals(ShadowToast.getTextOfLatestToast()));
        }
        int count = results.getAdapter().getItemCount();
        StandInRule.waitFor(() -> ShadowLog.getLogsForTag("LoadJson").size() == 1);
        assertEquals(count, results.getAdapter().getItemCount());
    }

    @Test
    public void failedPageLeavesTheListAsItWas() throws Exception {
        launch();
        RecyclerView results = search("music");
        StandInRule.waitFor(() -> results.getAdapter().getItemCount() == 25);
        standIn.server.stop();
        row(results, 24);
        StandInRule.waitFor(() -> results.getAdapter().getItemCount() == 26);
        StandInRule.waitFor(() -> results.getAdapter().getItemCount() == 25);
    }
}
