/*
 * Checks the personal tab (tab 2). The first test hearts a search result, finds it in favorites,
 * plays it and removes it by un-hearting. The second creates a playlist from a chart row's "add to
 * playlist" dialog and checks that the personal tab lists it with both videos, through a second
 * launch and a re-creation, and that its videos play.
 */
package com.norlalio.videoplayer;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.like.LikeButton;
import com.norlalio.videoplayer.ui.fragment.FavoriteFragment;
import com.norlalio.videoplayer.ui.fragment.NormalPlaylistFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoritesTest extends AppHarness {

    private void openPersonal() throws Exception {
        showTab(R.id.tab_personal);
        // Waits until tab 2's container is no longer hidden, which means the tab switch has taken
        // effect.
        StandInRule.waitFor(() -> !top(2).getParentFragment().isHidden());
    }

    /** Opens the "add to playlist" dialog of a chart row. */
    private Dialog addToPlaylist(int position) throws Exception {
        // Waits for all 25 chart rows, picks "add to playlist" from the chosen row's option menu,
        // and returns the dialog that opens.
        row(loaded(top(0), R.id.rv_chart, 25), position).findViewById(R.id.chart_option).performClick();
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.string.option_add_to_playlist));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void heartAddsAFavoriteThatFavoritesListsPlaysAndRemoves() throws Exception {
        launch();
        // Keeps the first search result's texts so they can be compared with the favorite row
        // later.
        String title = texts(row(search("pho"), 0));
        find(row(view(top(0), R.id.lv_search_list), 0), LikeButton.class).performClick();
        openPersonal();
        view(top(2), R.id.tv_personal_favorite).performClick();
        StandInRule.waitFor(() -> top(2) instanceof FavoriteFragment);
        RecyclerView favorites = loaded(top(2), R.id.rv_favorite_list, 1);
        // Both texts drop every "1 " before the comparison, so a "1" shown in only one of the two
        // rows does not fail the match.
        assertEquals(title.replace("1 ", ""), texts(row(favorites, 0)).replace("1 ", ""));
        row(favorites, 0).performClick();
        assertTrue(played().endsWith("@0"));
        LikeButton heart = find(row(favorites, 0), LikeButton.class);
        assertTrue(heart.isLiked());
        heart.performClick();
        // The count is checked straight after the click without waiting, so removal must update
        // the list right away.
        assertEquals(0, favorites.getAdapter().getItemCount());
    }

    @Test
    public void playlistMadeInTheDialogShowsInPersonalAndOpensOnItsVideos() throws Exception {
        launch();
        Dialog dialog = addToPlaylist(0);
        EditText name = dialog.findViewById(R.id.et_new_playlist);
        // Submitting with an empty name must set an error on the field and create no playlist.
        dialog.findViewById(R.id.btn_new_playlist).performClick();
        assertNotNull(name.getError());
        RecyclerView playlists = dialog.findViewById(R.id.rv_sync_list);
        assertEquals(0, playlists.getAdapter().getItemCount());
        name.setText("Road trip");
        dialog.findViewById(R.id.btn_new_playlist).performClick();
        // The new playlist must appear in the dialog's list at once.
        assertEquals(1, playlists.getAdapter().getItemCount());
        dialog.dismiss();
        dialog = addToPlaylist(1);
        // Adds the second chart video to the playlist made above, which is why the personal tab
        // must show "2 videos".
        row(dialog.findViewById(R.id.rv_sync_list), 0).performClick();
        dialog.dismiss();

        // The second pass launches a new activity, so the playlist and its videos must still be
        // there after a relaunch.
        for (int restart = 0; restart < 2; restart++) {
            if (restart == 1) launch();
            openPersonal();
            RecyclerView own = loaded(top(2), R.id.rv_personal_playlist, 1);
            assertTrue(texts(own), texts(own).contains("Road trip (2 videos)"));
            row(own, 0).performClick();
            StandInRule.waitFor(() -> top(2) instanceof NormalPlaylistFragment);
            // Only the second pass re-creates the activity, and it does so while the playlist
            // screen is open, so that screen must restore its list.
            if (restart == 1) recreate();
            // Waits for at least 2 videos and taps the second, which must play index 1.
            row(loaded(top(2), R.id.rv_favorite_list, 2), 1).performClick();
            assertTrue(played().endsWith("@1"));
        }
    }
}
