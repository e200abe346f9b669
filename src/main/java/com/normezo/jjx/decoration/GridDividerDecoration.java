/*
 * Draws grid cell borders, and a subclass chooses for each adapter position which of the four
 * sides get one. getItemOffsets reserves width pixels on each flagged side, and onDraw paints into
 * that same strip. Both read the flags for the position, so the space and the line match.
 */
package com.normezo.jjx.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines of widthDp in the given colour on the sides of each cell that getDividerFlags names:
 * {left, top, right, bottom}.
 */
public abstract class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final int width;
    private final Paint paint = new Paint();

    public GridDividerDecoration(Context context, int widthDp, int color) {
        // Converts dp to whole pixels. For example, 1 dp at density 2.75 gives 2.75, which rounds
        // to 3 px.
        this.width = Math.round(widthDp * context.getResources().getDisplayMetrics().density);
        paint.setColor(color);
    }

    /**
     * The array must have at least four entries, in the order left, top, right, bottom, because
     * indices 0 to 3 are read.
     */
    public abstract boolean[] getDividerFlags(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean[] f = getDividerFlags(parent.getChildAdapterPosition(view));
        outRect.set(f[0] ? width : 0, f[1] ? width : 0, f[2] ? width : 0, f[3] ? width : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            boolean[] f = getDividerFlags(parent.getChildAdapterPosition(v));
            int l = v.getLeft(), t = v.getTop(), r = v.getRight(), b = v.getBottom();
            if (f[0]) c.drawRect(l - width, t, l, b, paint);
            // Top and bottom lines grow by width over a flagged left or right line, so the corners
            // are filled with no gap.
            if (f[1]) c.drawRect(l - (f[0] ? width : 0), t - width, r + (f[2] ? width : 0), t, paint);
            if (f[2]) c.drawRect(r, t, r + width, b, paint);
            if (f[3]) c.drawRect(l - (f[0] ? width : 0), b, r + (f[2] ? width : 0), b + width, paint);
        }
    }
}
