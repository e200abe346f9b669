/*
 * Holds a star value clamped to 0–5 and draws five circles, filling those below the rounded value.
 * On a clickable bar, lifting the finger maps its x position to a whole star from 1 to 5. That
 * value goes through setStar, which clamps it and redraws.
 */
package com.normezo.jjx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars, drawn as dots, filled up to the star value. While clickable, a touch sets the value to
 * the star under the finger.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float star;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    public float getStarStep() {
        return star;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass to the parent while the bar is only for display.
        if (!isClickable()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: on a 500 px bar, x=230 gives 230*5/500=2.3, which is cast to 2, plus 1
            // makes 3 stars. x=500 gives 5+1=6, and setStar clamps that to 5.
            setStar((int) (event.getX() * COUNT / Math.max(1, getWidth())) + 1);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT, r = Math.min(cell, getHeight()) * 0.4f;
        for (int i = 0; i < COUNT; i++) {
            // Math.round fills three circles for 2.5 and two for 2.4.
            paint.setColor(i < Math.round(star) ? 0xFFFFB632 : 0xFFCCCCCC);
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, r, paint);
        }
    }
}
