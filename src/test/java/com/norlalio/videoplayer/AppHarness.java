/*
 * Base for Robolectric tests that start MainActivity against the server held by StandInRule and
 * drive it through its views as a user would. Screens are found by tab: each tab is a fragment
 * tagged "tab" plus its index, its child fragments stack, and top returns the last one.
 * Asynchronous work is awaited with StandInRule.waitFor conditions, so helpers return only after
 * the lists they read have loaded. launch must run first, since every other helper reads activity.
 */
package com.norlalio.videoplayer;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.norlalio.videoplayer.base.AbsFragment;
import com.norlalio.videoplayer.data.video.VideoBean;
import com.norlalio.videoplayer.ui.MainActivity;
import com.norlalio.videoplayer.ui.tab.TabSearch;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The app started against the API stand-in, and ways to reach its screens as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /**
     * JUnit creates a new rule, and so a new server, for each test; tests read its address from
     * standIn.server.
     */
    @Rule
    public StandInRule standIn = new StandInRule();
    protected MainActivity activity;
    private ActivityController<MainActivity> controller;

    protected void launch() throws Exception {
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        StandInRule.waitFor(() -> true);
    }

    /** Re-creates the activity from its saved state, as a rotation does. */
    protected void recreate() throws Exception {
        // recreate gives a new activity instance, so the field is reassigned; fragments and views
        // found before this call belong to the old instance.
        activity = controller.recreate().get();
        StandInRule.waitFor(() -> true);
    }

    protected void showTab(int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
    }

    /** Submits a query in the search screen, opened from Home's search action first; returns its result list. */
    protected RecyclerView search(String query) throws Exception {
        // Search opens from the toolbar only when it is not already on top of tab 0, so a second
        // call reuses the open search screen.
        if (!(top(0) instanceof TabSearch)) {
            ((Toolbar) view(top(0), R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
            // Waits for both the new screen and its search view to be open, because the input
            // field is looked up next.
            StandInRule.waitFor(() -> top(0) instanceof TabSearch && ((MaterialSearchView) view(top(0), R.id.search_view)).isSearchOpen());
        }
        EditText input = find(view(top(0), R.id.search_view), EditText.class);
        input.setText(query);
        // IME_ACTION_SEARCH submits the query the way the keyboard's search key does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return loaded(top(0), R.id.lv_search_list, 1);
    }

    /** The screen on top of tab i. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T top(int tab) {
        // The tab's child fragments in the order they were added; the last is taken as the visible
        // screen. A tab that has not been created yet gives a null lookup and so a
        // NullPointerException.
        List<Fragment> screens = ((AbsFragment) activity.getSupportFragmentManager().findFragmentByTag("tab" + tab)).getChildFragmentManager().getFragments();
        return (T) screens.get(screens.size() - 1);
    }

    protected static <T extends View> T view(Fragment screen, int id) {
        return screen.getView().findViewById(id);
    }

    protected static CharSequence title(Fragment screen) {
        return ((Toolbar) view(screen, R.id.toolbar)).getTitle();
    }

    /**
     * count is a minimum, so a list with more items also passes.
     */
    protected static RecyclerView loaded(Fragment screen, int id, int count) throws Exception {
        RecyclerView list = view(screen, id);
        StandInRule.waitFor(() -> list.getAdapter().getItemCount() >= count);
        return list;
    }

    protected static View row(RecyclerView list, int position) throws Exception {
        // A view holder exists only once its row is laid out, so the method scrolls first and then
        // waits for the holder.
        list.scrollToPosition(position);
        StandInRule.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, starting with root itself and then its children in order; returns the first
        // match, or null when nothing matches.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts shown under root, in order. */
    protected static String texts(View root) {
        // Each text is followed by a space, so a row with texts "1" and "Song" gives "1 Song ".
        if (root instanceof TextView) return ((TextView) root).getText() + " ";
        StringBuilder all = new StringBuilder();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) all.append(texts(((ViewGroup) root).getChildAt(i)));
        return all.toString();
    }

    /** What the last tap handed to the player: the list's video ids, then the index. */
    @SuppressWarnings("unchecked")
    protected static String played() {
        // getNextStartedService takes the oldest start intent not yet read, so each call reports
        // the next tap. With ids a1, b2, c3 and index 1, the result is "[a1, b2, c3]@1"; a missing
        // index shows as -1.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        List<String> ids = new ArrayList<>();
        for (VideoBean video : (ArrayList<VideoBean>) intent.getSerializableExtra("videos")) ids.add(video.getVideoId());
        return ids + "@" + intent.getIntExtra("index", -1);
    }
}
