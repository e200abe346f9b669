package com.normezo.jjx.base;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.normezo.jjx.R;

/**
 * An abstract fluent builder that holds the settings BaseDialog reads when it is constructed:
 * style, gravity, width, height, animation and the two cancel flags. Subclasses implement the
 * setters, each returning the builder for chaining, and create, which builds the concrete dialog.
 * The fields give the defaults: a centered dialog that wraps its content in height, can be
 * cancelled by back press or an outside touch, and uses the BackgroundDimEnabled style.
 */
public abstract class BaseDialogBuilder {

    protected Activity context;
    protected int style = R.style.BackgroundDimEnabled;
    /**
     * Defaults to 0, which BaseDialog treats as no custom window animation.
     */
    protected int animation;
    protected int gravity = Gravity.CENTER;
    /**
     * Whatever getWidth returns is written directly into the window's width attribute by
     * BaseDialog.
     */
    protected int width = 0;
    protected int height = WindowManager.LayoutParams.WRAP_CONTENT;
    /**
     * BaseDialog's init does not read this flag.
     */
    protected boolean backgroundDimEnable = true;   //是否背景变暗
    protected boolean isCancelable = true;
    protected boolean isCancelOnTouchOutside = true;//点击外部是否取消

    public BaseDialogBuilder(Activity context) {
        this.context = context;
    }

    public abstract BaseDialogBuilder setStyle(int style);

    public abstract int getStyle();

    public abstract BaseDialogBuilder setGravity(int gravity);

    public abstract int getGravity();

    public abstract BaseDialogBuilder setWidthHeight(int width, int height);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract BaseDialogBuilder setBackgroundDimEnabled(boolean backgroundDimEnable);

    public abstract boolean getBackgroundDimEnabled();

    public abstract boolean isCancelable();

    public abstract BaseDialogBuilder setCancelable(boolean cancelable);

    public abstract boolean isCancelOnTouchOutside();

    public abstract BaseDialogBuilder setCancelOnTouchOutside(boolean cancelOnTouchOutside);

    public abstract Context getContext();

    public abstract int getAnimation();

    public abstract BaseDialogBuilder setAnimation(int animation);

    public abstract BaseDialog create();
}
