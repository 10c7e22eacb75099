/*
 * Personal tab container that keeps a reference to its PersonalFragment root and calls update on
 * it whenever the tab is shown again. Back pops the tab's children before handing the event to the
 * activity.
 */
package com.norlalio.videoplayer.ui.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.AbsFragment;
import com.norlalio.videoplayer.ui.fragment.PersonalFragment;

public class TabPersonal extends AbsFragment {
    /**
     * Set in onCreate on both paths, so onHiddenChanged can rely on it being assigned.
     */
    PersonalFragment rootFragment ;

    public static TabPersonal newInstance() {
        Bundle args = new Bundle();
        TabPersonal fragment = new TabPersonal();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_personal);
        if (savedInstanceState == null) {
            rootFragment = PersonalFragment.newInstance();
            loadRootFragment(R.id.personal_tab_transaction, rootFragment);
        } else {
            // On restore the root is taken as the first child the manager lists, cast to
            // PersonalFragment; a different first child would make this cast throw.
            rootFragment = (PersonalFragment) getChildFragmentManager().getFragments().get(0);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the switch to visible refreshes the root, and the refresh runs before the
        // superclass sees the change.
        if(!hidden)
        {
            rootFragment.update();
        }
        super.onHiddenChanged(hidden);

    }

    @Override
    public boolean onBackPressedSupport() {
        // With one entry or fewer left, Back is passed on to the activity; true is returned either
        // way.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            popChild();
        } else {
            _mActivity.onBackPressedSupport();
        }
        return true;
    }
}
