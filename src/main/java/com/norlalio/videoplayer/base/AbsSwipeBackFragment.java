package com.norlalio.videoplayer.base;

/**
 * Base of the screens pushed over a tab's root, which start() hides under them.
 */
public abstract class AbsSwipeBackFragment extends AbsFragment {
}
