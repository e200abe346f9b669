/*
 * ViewPager whose touch interception catches IllegalArgumentException from the base class. It
 * prints the stack trace and reports the event as not intercepted, which leaves the gesture with
 * the child views.
 */
package com.normezo.jjx.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;


/**
 * description：重写onInterceptTouchEvent以捕获触摸拦截时抛出的异常的ViewPager
 */

public class PhotoViewPager extends android.support.v4.view.ViewPager {

    public PhotoViewPager(@NonNull Context context) {
        super(context);
    }


    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //捕获触摸拦截时抛出的IllegalArgumentException并不拦截该事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Overrides only to call the base method, so listener behaviour is unchanged.
        super.setOnPageChangeListener(listener);
    }

}
