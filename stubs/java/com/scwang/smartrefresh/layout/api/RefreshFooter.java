// Stand-in for SmartRefreshLayout 1.0.5's RefreshFooter: the view shown below the content while pulling up.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    void setPrimaryColors(int... colors);

    /** percent is the pull over the trigger distance; busy while the load runs. */
    void onMoving(float percent, boolean busy);
}
