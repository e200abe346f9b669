/*
 * Draws a drawable divider after each child of a linear list: below each row when vertical, right
 * of each column otherwise. getItemOffsets makes room for the divider's intrinsic size, and onDraw
 * places it in that room. Both ask hasDivider, so when drawLast is false the last item gets
 * neither the space nor the line.
 */
package com.normezo.jjx.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable between the rows (or columns) of a linear list. drawLast false leaves
 * the line after the last item out.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean vertical;
    private final boolean drawLast;

    public ListDividerDecoration(Context context, int orientation, int drawableId) {
        this(context, orientation, drawableId, true);
    }

    public ListDividerDecoration(Context context, int orientation, int drawableId, boolean drawLast) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
        // Any orientation other than VERTICAL is treated as horizontal.
        this.vertical = orientation == LinearLayoutManager.VERTICAL;
        this.drawLast = drawLast;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        // With drawLast false, only positions below itemCount - 1 qualify. For example, with 5
        // items positions 0 to 3 get a divider and position 4 does not.
        return drawLast || parent.getChildAdapterPosition(child) < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) return;
        // Space is added only on the trailing edge, the same edge onDraw paints.
        if (vertical) outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        else outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            if (vertical) {
                // The line starts at the child's bottom and spans the parent's width inside its
                // left and right padding.
                divider.setBounds(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + divider.getIntrinsicHeight());
            } else {
                // The line starts at the child's right edge and spans the parent's height inside
                // its top and bottom padding.
                divider.setBounds(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            // One drawable serves every child, so its bounds are reset before each draw.
            divider.draw(c);
        }
    }
}
