// Stand-in for SmartRefreshLayout 1.0.5's WaterDropHeader: a drop that grows and stretches as the content is pulled down.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class WaterDropHeader extends View implements RefreshHeader {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;
    private boolean busy;

    public WaterDropHeader(Context context) {
        super(context);
        paint.setColor(Color.GRAY);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) paint.setColor(colors[1]);
        invalidate();
    }

    @Override
    public void onMoving(float percent, boolean busy) {
        this.percent = percent;
        this.busy = busy;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 5f * (busy ? 1 : Math.min(1, percent));
        float stretch = busy ? 0 : Math.max(0, Math.min(1, percent - 1)) * r * 2;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r + stretch);
        canvas.drawOval(oval, paint);
    }
}
