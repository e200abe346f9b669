/*
 * Vertical A–Z index strip whose height is split into one equal slot per letter. onSizeChanged
 * computes the slot height, and onDraw centers each letter in its slot and highlights the touched
 * one. onTouchEvent maps the finger's Y to a slot and reports the letter when the slot changes.
 * touchIndex is the state shared between touch handling and drawing.
 */
package com.normezo.jjx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.normezo.jjx.R;
import com.normezo.jjx.util.ResourceUtils;

/**
 * description：快速检索字母控件
 */

 public class QuickIndexBar extends View {

    private String[] letters = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};

    private Paint paint;
    private int viewWidth;
    /**
     * -1 means nothing is highlighted. While the finger is above or below the bar, this holds an
     * out-of-range index.
     */
    private int touchIndex = -1;
    private float itemHeight;
    private OnTouchLetterListener listener;

    public QuickIndexBar(Context context) {
        super(context);
        initPaint();
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint      = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ResourceUtils.getColor(R.color.color_4C4C4C));
        // Paint text size is in pixels, so letters are not scaled by screen density.
        paint.setTextSize(32);


        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        // For example, a 520 px tall view gives 520 / 26 = 20 px per letter. Before the first size
        // change, both values are 0.
        itemHeight = getMeasuredHeight() * 1f / letters.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < letters.length; i++) {
            // viewWidth / 2 is integer division done before the float conversion, so a 101 px
            // width centers at 50.
            float x = viewWidth / 2;
            // The baseline is the slot middle plus half the glyph height. For slot 2 with 20 px
            // slots and a 14 px glyph: 10 + 7 + 40 = 57.
            float y = itemHeight / 2 + measureTextHeight(letters[i])/2 + i * itemHeight;
            if (touchIndex == i) {
                // The paint is shared across letters, so its color is set again on every
                // iteration.
                paint.setColor(Color.BLACK);
            } else {
                paint.setColor(ResourceUtils.getColor(R.color.color_4C4C4C));
            }
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, Y 65 with 20 px slots gives slot 3, D. The cast truncates toward
                // zero, so Y between -20 and 0 also maps to A.
                int index = (int) (event.getY() / itemHeight);
                // The listener fires once per slot entered, not on every move. Out-of-range slots
                // fire nothing but are still stored, so re-entering the bar fires again.
                if (touchIndex != index) {
                    if (index >= 0 && index < letters.length) {
                        if (listener != null) {
                            listener.onTouchLetter(letters[index]);
                        }
                    }
                }
                touchIndex = index;
                break;
            case MotionEvent.ACTION_UP:
                touchIndex = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchIndex = -1;
                break;
            default:
        }
        // Returning true for every action keeps this view receiving the MOVE and UP events of the
        // gesture.
        invalidate();
        return true;
    }

    /**
     * 测量文字高度
     */
    private int measureTextHeight(String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.listener = listener;
    }

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter);
    }
}
