/*
 * Tab container that loads ExplorerFragment as the root of its own child fragment stack and sends
 * Back through that stack before the activity.
 */
package com.norlalio.videoplayer.ui.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.AbsFragment;
import com.norlalio.videoplayer.ui.fragment.ExplorerFragment;

public class TabExplorer extends AbsFragment {
    public static TabExplorer newInstance() {
        Bundle args = new Bundle();
        TabExplorer fragment = new TabExplorer();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_explorer);
        // Runs only on first creation, because after a restore the child fragment manager brings
        // its fragments back itself and a second load would stack another root.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.explorer_tab_transaction, ExplorerFragment.newInstance());
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // More than one entry means a child sits above the root and is popped; otherwise Back goes
        // to the activity, and true marks the event handled in both cases.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            popChild();
        } else {
            _mActivity.onBackPressedSupport();
        }
        return true;
    }
}
