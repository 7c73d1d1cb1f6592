// Stand-in for SmartRefreshLayout 1.x (what the layout needs from a header or footer view).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    int STATE_NONE = 0, STATE_PULLING = 1, STATE_RELEASE = 2, STATE_WORKING = 3, STATE_DONE = 4;

    View getView();

    /** Colours already resolved: background, then text. */
    void setPrimaryColors(int... colors);

    /**
     * The library reports these states as a RefreshState enum.
     */
    void onStateChanged(int state);
}
