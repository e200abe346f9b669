// Stand-in for SmartRefreshLayout 1.0.5's RefreshLayout: the layout as its listeners and creators see it.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

public interface RefreshLayout {
    /** Colours for the header and footer: the first is the background, the second the foreground. */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);
}
