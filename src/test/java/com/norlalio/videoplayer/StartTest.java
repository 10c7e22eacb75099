package com.norlalio.videoplayer;

import android.support.v7.widget.Toolbar;

import com.norlalio.videoplayer.ui.fragment.ExplorerFragment;
import com.norlalio.videoplayer.ui.fragment.MoreOptionFragment;
import com.norlalio.videoplayer.ui.fragment.PersonalFragment;
import com.norlalio.videoplayer.ui.fragment.TrendingFragment;
import com.norlalio.videoplayer.ui.tab.TabSearch;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppHarness {

    @Test
    public void opensOnHomeSwitchesTabsSearchesAndGoesBack() throws Exception {
        launch();
        recreate();
        for (int tab = 0; tab < 4; tab++)
            assertEquals(1, top(tab).getParentFragment().getChildFragmentManager().getFragments().size());
        assertTrue(top(0) instanceof TrendingFragment);
        showTab(R.id.tab_explorer);
        StandInRule.waitFor(() -> top(0).getParentFragment().isHidden() && !top(1).getParentFragment().isHidden());
        assertTrue(top(1) instanceof ExplorerFragment);
        showTab(R.id.tab_more);
        StandInRule.waitFor(() -> top(1).getParentFragment().isHidden());
        assertTrue(top(3) instanceof MoreOptionFragment);
        showTab(R.id.tab_personal);
        StandInRule.waitFor(() -> top(3).getParentFragment().isHidden());
        assertTrue(top(2) instanceof PersonalFragment);

        ((Toolbar) view(top(2), R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        StandInRule.waitFor(() -> top(2) instanceof TabSearch);
        assertNotNull(top(2).getView().getParent());
        activity.onBackPressed();
        StandInRule.waitFor(() -> top(2) instanceof PersonalFragment);
        assertEquals(1, top(2).getParentFragment().getChildFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
