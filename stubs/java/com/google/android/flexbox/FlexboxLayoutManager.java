// Stand-in for flexbox 1.0's FlexboxLayoutManager (support RecyclerView): items laid left to right in rows that wrap.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Lays out the values the app uses: direction ROW, justify FLEX_START; wrap or not; STRETCH or top-aligned items. */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexWrap, flexDirection = FlexDirection.ROW, alignItems = AlignItems.STRETCH, justifyContent = JustifyContent.FLEX_START;
    private int scrollOffset, contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> line = new ArrayList<>();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child), h = outerHeight(child);
            if (flexWrap == FlexWrap.WRAP && x > 0 && x + w > width) {
                layoutLine(line, y, lineHeight);
                y += lineHeight;
                x = lineHeight = 0;
                line.clear();
            }
            line.add(child);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        layoutLine(line, y, lineHeight);
        contentHeight = y + lineHeight;
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - visibleHeight()));
        offsetChildrenVertical(-scrollOffset);
    }

    private void layoutLine(List<View> line, int top, int lineHeight) {
        int left = getPaddingLeft();
        top += getPaddingTop();
        for (View child : line) {
            if (alignItems == AlignItems.STRETCH && outerHeight(child) < lineHeight) {
                int stretched = child.getMeasuredHeight() + lineHeight - outerHeight(child);
                child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(stretched, View.MeasureSpec.EXACTLY));
            }
            int w = outerWidth(child);
            layoutDecoratedWithMargins(child, left, top, left + w, top + outerHeight(child));
            left += w;
        }
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** Scrolls only when the rows are taller than the view, so a list sized to its rows leaves drags to its parent. */
    @Override
    public boolean canScrollVertically() {
        return contentHeight > visibleHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, contentHeight - visibleHeight()));
        int delta = target - scrollOffset;
        offsetChildrenVertical(-delta);
        scrollOffset = target;
        return delta;
    }
}
