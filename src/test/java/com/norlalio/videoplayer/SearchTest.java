package com.norlalio.videoplayer;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.norlalio.videoplayer.ui.tab.TabSearch;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchTest extends AppHarness {
    private TabSearch search;
    private EditText input;

    private void openSearch() throws Exception {
        launch();
        ((Toolbar) view(top(0), R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        StandInRule.waitFor(() -> top(0) instanceof TabSearch && ((MaterialSearchView) view(top(0), R.id.search_view)).isSearchOpen());
        search = top(0);
        input = find(view(search, R.id.search_view), EditText.class);
    }

    private RecyclerView submit(String query) throws Exception {
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return loaded(search, R.id.lv_search_list, 1);
    }

    @Test
    public void suggestsThenSearchesPagesAndPlays() throws Exception {
        openSearch();
        input.setText("mu");
        ListView suggestions = find(view(search, R.id.search_view), ListView.class);
        StandInRule.waitFor(() -> suggestions.getAdapter() != null);
        for (int i = 0; i < suggestions.getAdapter().getCount(); i++)
            assertTrue(((String) suggestions.getAdapter().getItem(i)).contains("mu"));
        String picked = (String) suggestions.getAdapter().getItem(0);
        suggestions.performItemClick(null, 0, 0);
        loaded(search, R.id.lv_search_list, 1);
        assertEquals(picked, ((Toolbar) view(search, R.id.stoolbar)).getTitle());

        RecyclerView results = submit("music");
        StandInRule.waitFor(() -> results.getAdapter().getItemCount() == 25);
        row(results, 24);
        StandInRule.waitFor(() -> results.getAdapter().getItemCount() == 31);
        row(results, 30);
        StandInRule.waitFor(() -> "No more video".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(31, results.getAdapter().getItemCount());

        row(results, 3).performClick();
        assertTrue(played().endsWith("@3"));
    }

    @Test
    public void failedPageLeavesTheListAsItWas() throws Exception {
        openSearch();
        RecyclerView results = submit("music");
        StandInRule.waitFor(() -> results.getAdapter().getItemCount() == 25);
        standIn.server.stop();
        row(results, 24);
        StandInRule.waitFor(() -> results.getAdapter().getItemCount() == 26);
        StandInRule.waitFor(() -> results.getAdapter().getItemCount() == 25);
    }
}
