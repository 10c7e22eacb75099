package com.norlalio.videoplayer.base;

/**
 * Base of the tabs' root screens, which stay under every screen pushed in their tab.
 */
public abstract class AbsMainFragment extends AbsFragment {
}
