/*
 * Tab container that starts its own child stack with TrendingFragment and handles Back by popping
 * that stack first, so only a bare root lets the activity react.
 */
package com.norlalio.videoplayer.ui.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.AbsFragment;
import com.norlalio.videoplayer.ui.fragment.TrendingFragment;

public class TabHome extends AbsFragment {

    public static TabHome newInstance() {
        Bundle args = new Bundle();
        TabHome fragment = new TabHome();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_home);
        // A restored instance already has its children back from the child fragment manager, so
        // the root is loaded on first creation only.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.home_tab_transaction, TrendingFragment.newInstance());
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns true on both paths, so Back never falls through past this tab.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            popChild();
        } else {
            _mActivity.onBackPressedSupport();
        }
        return true;
    }

}
