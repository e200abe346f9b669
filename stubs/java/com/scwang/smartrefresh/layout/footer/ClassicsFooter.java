// Stand-in for SmartRefreshLayout 1.0.5's ClassicsFooter: a line of text telling the load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A plain TextView whose text follows onMoving, without the arrow and progress icons that
 * SmartRefreshLayout's ClassicsFooter shows.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray));
        onMoving(0, false);
    }

    /** Translate, the only style, is how SmartRefreshLayout moves every footer: up with the content. */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        // The style is ignored in this stub, unlike SmartRefreshLayout's ClassicsFooter, which
        // keeps it.
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) setTextColor(colors[1]);
    }

    @Override
    public void onMoving(float percent, boolean busy) {
        setText(busy ? "加载中…" : percent >= 1 ? "松开加载更多" : "上拉加载更多");
    }
}
