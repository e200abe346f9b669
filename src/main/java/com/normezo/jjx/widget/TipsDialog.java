/*
 * Builds a message dialog with a content text plus a left and a right text used as buttons,
 * separated by lines. The nested builder stores the window options and builds the dialog. The
 * dialog's setters then fill the texts, colors and click listeners and return the dialog for
 * chaining. Only the right button can be hidden, together with the line bound as mViewHorline, and
 * show and dismiss are guarded by isShowing so repeated calls act once.
 */
package com.normezo.jjx.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseDialog;
import com.normezo.jjx.base.BaseDialogBuilder;

/**
 * content TextView
 * vertical line
 * left TextView
 * horizon line
 * right TextView
 */

public class TipsDialog extends BaseDialog {

    /**
     * Filled by ButterKnife in initView; every setter below writes to these fields, so the setters
     * must run after binding.
     */
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.view_verline)
    View mViewVerline;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.view_horline)
    View mViewHorline;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    public TipsDialog(@NonNull TipsDialogBuilder builder) {
        super(builder);
    }

    public static TipsDialogBuilder builder(Activity activity) {
        return new TipsDialogBuilder(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    public TipsDialog setContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    /**
     * color goes to setTextColor, which takes an ARGB color value, so a color resource id must be
     * resolved to its color first; the same applies to the left and right color setters.
     */
    public TipsDialog setContentWithColor(String content, int color) {
        mTvContent.setText(content);
        mTvContent.setTextColor(color);
        return this;
    }


    public TipsDialog setLeftText(String content) {
        mTvLeft.setText(content);
        return this;
    }

    public TipsDialog setLeftTextWithColor(String content, int color) {
        mTvLeft.setText(content);
        mTvLeft.setTextColor(color);
        return this;
    }

    public TipsDialog setRightText(String content) {
        mTvRight.setText(content);
        return this;
    }

    public TipsDialog setRightTextWithColor(String content, int color) {
        mTvRight.setText(content);
        mTvRight.setTextColor(color);
        return this;
    }

    /**
     * Hides the right text together with the line bound as mViewHorline, while the left text and
     * mViewVerline stay visible.
     */
    public TipsDialog hideRightButton() {
        mViewHorline.setVisibility(View.GONE);
        mTvRight.setVisibility(View.GONE);
        return this;
    }

    /**
     * A tap only runs the given listener and nothing here dismisses the dialog, so the listener
     * must call dismiss if the dialog should close.
     */
    public TipsDialog setLeftClickListener(View.OnClickListener listener) {
        mTvLeft.setOnClickListener(listener);
        return this;
    }

    public TipsDialog setRightClickListener(View.OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
        return this;
    }

    /**
     * Skips the call when the dialog is already visible.
     */
    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Stores the same option fields as the other dialog builders. Its setters return the builder,
     * and the BaseDialogBuilder overrides forward to them.
     */
    public static class TipsDialogBuilder extends BaseDialogBuilder {

        TipsDialogBuilder(Activity activity) {
            super(activity);
        }

        @Override
        public Context getContext() {
            return context;
        }

        public TipsDialogBuilder setBackgroundDimEnable(boolean backgroundDimEnable) {
            this.backgroundDimEnable = backgroundDimEnable;
            return this;
        }

        @Override
        public boolean getBackgroundDimEnabled() {
            return this.backgroundDimEnable;
        }

        public TipsDialogBuilder applyStyle(int style) {
            this.style = style;
            return this;
        }

        @Override
        public int getStyle() {
            return style;
        }

        public TipsDialogBuilder cancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public TipsDialogBuilder setOutsideCancelable(boolean isCancelOnTouchOutside) {
            this.isCancelOnTouchOutside = isCancelOnTouchOutside;
            return this;
        }

        public TipsDialogBuilder setAnimationRes(int animationRes) {
            this.animation = animationRes;
            return this;
        }

        @Override
        public int getAnimation() {
            return animation;
        }

        public TipsDialogBuilder setGravityValue(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        public int getGravity() {
            return gravity;
        }

        /**
         * Zero leaves a dimension unchanged, e.g. setSize(600, 0) sets only the width.
         */
        public TipsDialogBuilder setSize(int width, int height) {
            if (width != 0) {
                this.width = width;
            }
            if (height != 0) {
                this.height = height;
            }
            return this;
        }

        /**
         * An unset width becomes 70 percent of the screen width and is cached: a 1080 px screen
         * gives (int) (1080 * 0.7F) = 756.
         */
        @Override
        public int getWidth() {
            if (width == 0) {
                width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.7F);
            }
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public boolean isCancelable() {
            return isCancelable;
        }

        @Override
        public boolean isCancelOnTouchOutside() {
            return isCancelOnTouchOutside;
        }

        /**
         * Each call makes a new dialog from the builder's current values.
         */
        public TipsDialog build() {
            return new TipsDialog(this);
        }

        /**
         * The dialog has no title, and every caller sets both buttons after these calls (the
         * confirm action sits on either one), so both only build the dialog and hide nothing.
         */
        public TipsDialog hideTitle() {
            return build();
        }

        /**
         * To hide the right button, call hideRightButton on the returned dialog.
         */
        public TipsDialog hideRightButton() {
            return build();
        }

        @Override
        public com.normezo.jjx.base.BaseDialogBuilder setStyle(int style) {
            return applyStyle(style);
        }

        @Override
        public com.normezo.jjx.base.BaseDialogBuilder setAnimation(int animationRes) {
            return setAnimationRes(animationRes);
        }

        @Override
        public com.normezo.jjx.base.BaseDialogBuilder setGravity(int gravity) {
            return setGravityValue(gravity);
        }

        @Override
        public com.normezo.jjx.base.BaseDialogBuilder setWidthHeight(int width, int height) {
            return setSize(width, height);
        }

        @Override
        public com.normezo.jjx.base.BaseDialogBuilder setBackgroundDimEnabled(boolean backgroundDimEnabled) {
            return setBackgroundDimEnable(backgroundDimEnabled);
        }

        @Override
        public com.normezo.jjx.base.BaseDialogBuilder setCancelOnTouchOutside(boolean isCancelOnTouchOutside) {
            return setOutsideCancelable(isCancelOnTouchOutside);
        }

        /**
         * Declared to return TipsDialogBuilder, so a chain that starts here keeps the specific
         * setters, unlike the overrides typed as BaseDialogBuilder.
         */
        @Override
        public TipsDialogBuilder setCancelable(boolean isCancelable) {
            return cancelable(isCancelable);
        }

        /**
         * Returns the dialog typed as BaseDialog, while build() keeps the TipsDialog type for its
         * setters.
         */
        @Override
        public BaseDialog create() {
            return build();
        }
    }
}
