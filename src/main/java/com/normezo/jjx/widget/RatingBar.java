package com.normezo.jjx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.normezo.jjx.R;
import com.normezo.jjx.util.ResourceUtils;

/**
 * Five stars; setStar shows a score, and while clickable a tap on the n-th star sets the score to n.
 */
public class RatingBar extends View {

    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20 * getResources().getDisplayMetrics().density);
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    public float getStarStep() {
        return star;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (paint.getTextSize() * 1.4f);
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(ResourceUtils.getColor2(i < Math.round(star) ? R.color.color_FFB632 : R.color.color_CCCCCC));
            canvas.drawText("\u2605", cell * i + cell / 2, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setStar((int) (event.getX() / (getWidth() / (float) COUNT)) + 1);
        }
        return true;
    }
}
