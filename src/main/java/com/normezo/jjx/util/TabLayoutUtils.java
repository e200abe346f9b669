/*
 * Changes tab spacing in a TabLayout. It reads the private slidingTabIndicator field by
 * reflection, then gives each tab view zero padding, an equal weight, and left and right margins
 * converted from dp. If the field does not exist, it returns without changes.
 */
package com.normezo.jjx.util;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


import java.lang.reflect.Field;

public class TabLayoutUtils {

    /**
     * 设置标签栏设置底部线的长度
     * @param tabLayout 标签栏
     * @param left 标签线左侧距离
     * @param right 标签线右侧距离
     */
    public static void setTabIndicatorPadding(TabLayout tabLayout, int left, int right) {
        Class<?> tabLayoutClass = TabLayout.class;
        Field tabField = null;
        try {
            // The private field name has to match the one inside the TabLayout in use; if it is
            // absent, the method ends here.
            tabField = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        tabField.setAccessible(true);
        LinearLayout layout = null;
        try {
            layout = (LinearLayout) tabField.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dp to pixels with the system display metrics, truncating the result; e.g. 5 dp
        // at density 2.625 gives 13.125, so 13 px.
        int leftPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, Resources.getSystem().getDisplayMetrics());
        int rightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < layout.getChildCount(); i++) {
            View tabView = layout.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 splits the strip equally among the tabs, so the margins
            // shrink each tab inside its equal share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftPx;
            params.rightMargin = rightPx;
            tabView.setLayoutParams(params );
            tabView.invalidate();
        }
    }
}
