/*
 * Checks the explorer tab (tab 1). The first test covers the genres, top-region and active rows,
 * and tapping their entries, which plays a video or opens a playlist or genre screen. The second
 * test holds the server's port while the activity launches and is re-created, then points requests
 * back at the server. It then checks that every section loads and the genres are not repeated.
 */
package com.norlalio.videoplayer;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlalio.videoplayer.ui.fragment.ExplorerFragment;
import com.norlalio.videoplayer.ui.fragment.GenreFragment;
import com.norlalio.videoplayer.ui.fragment.PlayListFragment;

import org.junit.Test;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExplorerTest extends AppHarness {

    /**
     * Leaves the open screen and waits until the explorer is on top of tab 1 again.
     */
    private void back() throws Exception {
        activity.onBackPressed();
        StandInRule.waitFor(() -> top(1) instanceof ExplorerFragment);
    }

    @Test
    public void showsGenresAndTopRowsAndOpensAndPlaysThem() throws Exception {
        launch();
        showTab(R.id.tab_explorer);
        ExplorerFragment explorer = top(1);
        // loaded waits for at least 10 rows; the exact counts asserted below also rule out
        // duplicate rows.
        RecyclerView region = loaded(explorer, R.id.rv_top_region, 10);
        loaded(explorer, R.id.rv_active, 10);
        StandInRule.waitFor(() -> view(explorer, R.id.loading_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view(explorer, R.id.content_view_layout).getVisibility());
        assertEquals(5, ((RecyclerView) view(explorer, R.id.rv_genres_list)).getAdapter().getItemCount());
        assertEquals(10, region.getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) view(explorer, R.id.rv_active)).getAdapter().getItemCount());

        row(region, 2).performClick();
        String played = played();
        // The played string looks like "[v1, v2, ...]@2", so splitting on commas gives as many
        // parts as ids. Ten parts means the whole row of 10 went to the player, with index 2.
        assertTrue(played, played.endsWith("@2") && played.split(",").length == 10);

        row(view(explorer, R.id.rv_genres_list), 0).performClick();
        StandInRule.waitFor(() -> top(1) instanceof PlayListFragment);
        assertEquals("Music", title(top(1)));
        loaded(top(1), R.id.rv_playlist_video, 6);

        back();
        view(explorer, R.id.tv_more_top_region).performClick();
        StandInRule.waitFor(() -> top(1) instanceof PlayListFragment);
        assertEquals("Top Vietnam", title(top(1)));
        // Waits for at least 13 rows of the top-region playlist, then taps the 13th, which must
        // play index 12.
        row(loaded(top(1), R.id.rv_playlist_video, 13), 12).performClick();
        assertTrue(played().endsWith("@12"));

        back();
        view(explorer, R.id.tv_more_genres).performClick();
        StandInRule.waitFor(() -> top(1) instanceof GenreFragment);
        RecyclerView genres = view(top(1), R.id.rv_channel_playlist);
        assertEquals(5, genres.getAdapter().getItemCount());
        // The full genre screen shows the same 5 genres in a two-column grid.
        assertEquals(2, ((GridLayoutManager) genres.getLayoutManager()).getSpanCount());
    }

    @Test
    public void failedLoadRetriesWithoutRepeatingGenres() throws Exception {
        String api = standIn.server.baseUrl();
        // While the socket is held, loads fail; try-with-resources closes it after launch and
        // recreate, so both the first and the re-created activity see failures.
        try (ServerSocket held = StandInRule.hold()) {
            launch();
            recreate();
        }
        // Requests go back to the original address, and the waits below depend on the explorer
        // retrying by itself.
        StandInRule.pointAt(api);
        ExplorerFragment explorer = top(1);
        loaded(explorer, R.id.rv_active, 10);
        loaded(explorer, R.id.rv_top_region, 10);
        // Exactly 5 genres after the failed and retried loads shows that the retries did not
        // append the genres a second time.
        assertEquals(5, ((RecyclerView) view(explorer, R.id.rv_genres_list)).getAdapter().getItemCount());
    }
}
