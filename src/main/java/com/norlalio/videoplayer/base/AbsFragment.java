/*
 * Gives every screen one way to load, push and pop screens on the child back stack of the tab it
 * belongs to. A screen inflates its layout early with setContentView, and getView and onCreateView
 * then hand out that one view, detaching it from any old parent first. start and popChild both
 * find the owning tab and act on that tab's child FragmentManager; a screen with no parent
 * fragment is its own tab. onAttach requires the host to be a MainActivity.
 */
package com.norlalio.videoplayer.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.ui.MainActivity;
import com.norlalio.videoplayer.ui.tab.TabSearch;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Base of every screen. A tab loads its root screen into its container with loadRootFragment;
 * start pushes a screen over it in the same tab and popChild takes the top one off again.
 */
public abstract class AbsFragment extends Fragment {
    /**
     * Set in onAttach, so it is null before the screen is attached.
     */
    protected MainActivity _mActivity;
    private View contentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        _mActivity = (MainActivity) context;
    }

    /**
     * Inflates the layout at once, so getView() returns it from onCreate on.
     */
    public void setContentView(int layoutId) {
        // No parent is passed, so the root's layout_ attributes are not applied until the view is
        // added to a container.
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
    }

    @Nullable
    @Override
    public View getView() {
        return contentView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same view object is returned on every call, and adding a view that still has a
        // parent throws, so a view left attached by an earlier creation is taken out first.
        if (contentView != null && contentView.getParent() != null)
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        return contentView;
    }

    public void loadRootFragment(int containerId, AbsFragment fragment) {
        // The root goes on the child back stack like any pushed screen.
        getChildFragmentManager().beginTransaction().add(containerId, fragment).addToBackStack(null).commit();
    }

    /**
     * Pushes a screen over the shown one, in the tab this screen belongs to.
     */
    public void start(AbsFragment fragment) {
        AbsFragment tab = tab();
        FragmentManager manager = tab.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Every visible child is hidden first, so only the new screen shows; popping the back
        // stack reverses the whole transaction and shows them again.
        for (Fragment shown : manager.getFragments()) {
            if (!shown.isHidden()) transaction.hide(shown);
        }
        // The tab's own content view is the container, so that view needs an id; the entry on the
        // back stack is what popChild later takes off.
        transaction.add(tab.getView().getId(), fragment).addToBackStack(null).commit();
    }

    /**
     * Takes the top screen off this tab.
     */
    public void popChild() {
        tab().getChildFragmentManager().popBackStack();
    }

    private AbsFragment tab() {
        // A root screen has no parent fragment and is its own tab; a pushed screen's parent is the
        // tab that holds it, and the cast throws if that parent is not an AbsFragment.
        return getParentFragment() == null ? this : (AbsFragment) getParentFragment();
    }

    /**
     * Returns true when the press was handled here.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * The toolbar's search action opens the search screen.
     */
    protected void initToolbarMenu(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.menu_toolbar);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning false leaves items other than search unhandled.
                if (item.getItemId() != R.id.action_search) return false;
                start(TabSearch.newInstance());
                return true;
            }
        });
    }

    /**
     * The toolbar's search action opens the given search box.
     */
    protected void initToolbarMenu(Toolbar toolbar, MaterialSearchView searchView) {
        toolbar.inflateMenu(R.menu.menu_toolbar);
        // The search box then opens from this menu item itself.
        searchView.setMenuItem(toolbar.getMenu().findItem(R.id.action_search));
    }

    /**
     * The toolbar's arrow takes this screen off its tab.
     */
    protected void initToolbarBack(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popChild();
            }
        });
    }
}
