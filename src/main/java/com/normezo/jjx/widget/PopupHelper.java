/*
 * Shows one content view in a PopupWindow below an anchor, above an anchor, at an absolute window
 * position, or full width at the top or bottom of a parent. Each show method first calls
 * createPopupWindow with a width mode, which dismisses any shown window, wraps contentView in a
 * new one with a transparent background and outside touch on, and then places it. Because the
 * window is replaced on every show, settings made through setOutsideTouchEnabled last only until
 * the next show call.
 */
package com.normezo.jjx.widget;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Every show call dismisses the previous PopupWindow, then builds a new one around the same
 * contentView. popupWindow is null until a show or createPopupWindow call.
 */
public class PopupHelper {

    /**
     * Width modes for createPopupWindow: WRAP_CONTENT sizes the popup to its content, MATCH_PARENT
     * stretches it across the parent; height is WRAP_CONTENT in both.
     */
    private static final int MODE_WRAP_CONTENT = 0;
    private static final int MODE_MATCH_PARENT = 1;

    private PopupWindow popupWindow;
    private View contentView;

    public PopupHelper(View contentView) {
        this.contentView = contentView;
    }

    public void showAsDropDown(View v) {
        createPopupWindow(MODE_WRAP_CONTENT);
        popupWindow.showAsDropDown(v);
    }

    public void showAsDropDownWithOffset(View v, int x, int y) {
        createPopupWindow(MODE_WRAP_CONTENT);
        popupWindow.showAsDropDown(v, x, y);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        createPopupWindow(MODE_WRAP_CONTENT);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Does nothing before the first show or when the window is already hidden.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showAbove(View anchorView){
        showAboveWithOffset(anchorView, 0, 0);
    }


    /**
     * 在锚点view上方显示
     * @param anchorView 锚点view
     * @param xoff 水平偏移
     * @param yoff 垂直偏移
     */
    public void showAboveWithOffset(View anchorView, int xoff, int yoff) {
        createPopupWindow(MODE_WRAP_CONTENT);

        // The new window has not laid out its content yet, so the height comes from an
        // unconstrained measure pass rather than getHeight().
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Example: anchor top at window y=800, measured height 120, yoff 0 gives popup top y=680,
        // so its bottom edge meets the anchor's top edge.
        int contentHeight = contentView.getMeasuredHeight();

        int[] anchorViewLocationInWindow = new int[2];
        anchorView.getLocationInWindow(anchorViewLocationInWindow);

        // x is the anchor's left edge plus xoff, so with xoff 0 the popup's left edge lines up
        // with the anchor's.
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT,
                anchorViewLocationInWindow[0] + xoff,
                anchorViewLocationInWindow[1] - contentHeight + yoff);
    }

    /**
     * MATCH_PARENT mode plus zero offsets pins the popup across the full width of the window
     * bottom.
     */
    public void showAtBottomLeft(View parentView) {
        createPopupWindow(MODE_MATCH_PARENT);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.LEFT,
                0, 0);
    }

    /**
     * 顶部显示
     * @param parentView 父view
     */
    public void showAtTopLeft(View parentView) {
        createPopupWindow(MODE_MATCH_PARENT);
        popupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.LEFT,
                0, getTopOffset());
    }

    // 25dp 换算成像素
    private int getTopOffset(){
        // Uses the system display density, not the content view's context. Example: density 3.0
        // gives 75 px; density 1.5 gives 37.5, rounded to 38.
        return Math.round(
                Resources.getSystem().getDisplayMetrics().density * 25);
    }

    /**
     * Needs an existing window: call only after a show method or createPopupWindow. Both flags
     * move together, so outside touches and focus are either both on or both off.
     */
    public void setOutsideTouchEnabled(boolean enabled) {
        if (enabled) {
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        } else {
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(false);
        }
    }

    /**
     * Any mode other than the two constants skips creation, and the background and touch settings
     * then apply to the previous window. The old window is dismissed before the field is
     * overwritten, so it does not stay on screen with no reference left to close it.
     */
    public void createPopupWindow(int mode) {
        // 创建PopupWindow对象，指定宽度和高度
        if (mode == MODE_WRAP_CONTENT) {
            dismiss();
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (mode == MODE_MATCH_PARENT) {
            dismiss();
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置可以获取集点
        setOutsideTouchEnabled(true);
    }


}
