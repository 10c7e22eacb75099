/*
 * Settings tab container: MoreOptionFragment becomes the root of a child stack in the tab's
 * container, and Back walks that stack before reaching the activity.
 */
package com.norlalio.videoplayer.ui.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norlalio.videoplayer.R;
import com.norlalio.videoplayer.base.AbsFragment;
import com.norlalio.videoplayer.ui.fragment.MoreOptionFragment;

/**
 * Tab container whose root child is a MoreOptionFragment, the settings screen.
 */
public class TabMoreOption extends AbsFragment {


    public static TabMoreOption newInstance() {
        Bundle args = new Bundle();
        TabMoreOption fragment = new TabMoreOption();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_more_option);
        // On restore the child fragment manager brings the root back itself.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.more_option_tab_transaction, MoreOptionFragment.newInstance());
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // A count above one pops the topmost child; at one or zero entries the activity's own Back
        // handling runs instead, and the event is always reported as consumed.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            popChild();
        } else {
            _mActivity.onBackPressedSupport();
        }
        return true;
    }

}
