// Stand-in for SmartRefreshLayout 1.0.5's RefreshHeader: the view shown above the content while pulling down.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    void setPrimaryColors(int... colors);

    /** percent is the pull over the trigger distance; busy while the refresh runs. */
    void onMoving(float percent, boolean busy);
}
