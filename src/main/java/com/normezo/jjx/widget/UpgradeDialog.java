/*
 * Builds an upgrade prompt dialog showing a version text and a tips text, with cancel and confirm
 * texts used as buttons. The nested builder holds the window options and builds the dialog. The
 * dialog's chained setters then fill the texts, enable or disable cancel, and attach the click
 * listeners. show and dismiss act only when they would change whether the dialog is visible.
 */
package com.normezo.jjx.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseDialog;
import com.normezo.jjx.base.BaseDialogBuilder;

/**
 * tips textview
 * version textview
 * cancel button
 * confirm button
 */

public class UpgradeDialog extends BaseDialog {


    /**
     * Bound in initView, and the setters below need that binding to be done first.
     */
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    public UpgradeDialog(@NonNull UpgradeDialogBuilder builder) {
        super(builder);
    }

    public static UpgradeDialogBuilder builder(Activity activity) {
        return new UpgradeDialogBuilder(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upgrade;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Writes to the version text view; there is no separate title view.
     */
    public UpgradeDialog title(String version) {
        mTvVersion.setText(version);
        return this;
    }


    public UpgradeDialog content(String tips) {
        mTvTips.setText(tips);
        return this;
    }

    // passing true disables the cancel button
    public UpgradeDialog forceUpdate(boolean enabled){
        // Only the cancel text's enabled state changes here; cancelable and cancelOutside on the
        // builder are separate settings.
        mTvCancel.setEnabled(!enabled);
        return this;
    }

    /**
     * Each call replaces any earlier listener, and neither listener dismisses the dialog by
     * itself.
     */
    public UpgradeDialog onCancel(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
        return this;
    }

    public UpgradeDialog onConfirm(View.OnClickListener listener) {
        mTvConfirm.setOnClickListener(listener);
        return this;
    }

    @Override
    public void show() {
        // Skips the call if the dialog is already visible, so repeated prompts do not call
        // super.show twice.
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
     * Holds the window options, with setters that return the builder and overrides that forward to
     * them.
     */
    public static class UpgradeDialogBuilder extends BaseDialogBuilder {

        UpgradeDialogBuilder(Activity activity) {
            super(activity);
        }

        @Override
        public Context getContext() {
            return context;
        }

        public UpgradeDialogBuilder setBackgroundDimEnable(boolean backgroundDimEnable) {
            this.backgroundDimEnable = backgroundDimEnable;
            return this;
        }

        @Override
        public boolean getBackgroundDimEnabled() {
            return this.backgroundDimEnable;
        }

        public UpgradeDialogBuilder applyStyle(int style) {
            this.style = style;
            return this;
        }

        @Override
        public int getStyle() {
            return style;
        }

        public UpgradeDialogBuilder cancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public UpgradeDialogBuilder cancelOutside(boolean isCancelOnTouchOutside) {
            this.isCancelOnTouchOutside = isCancelOnTouchOutside;
            return this;
        }

        public UpgradeDialogBuilder setAnimationRes(int animationRes) {
            this.animation = animationRes;
            return this;
        }

        @Override
        public int getAnimation() {
            return animation;
        }

        public UpgradeDialogBuilder setGravityValue(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        public int getGravity() {
            return gravity;
        }

        /**
         * Zero leaves a dimension unchanged, e.g. setSize(0, 400) sets only the height.
         */
        public UpgradeDialogBuilder setSize(int width, int height) {
            if (width != 0) {
                this.width = width;
            }
            if (height != 0) {
                this.height = height;
            }
            return this;
        }

        @Override
        public int getWidth() {
            // An unset width becomes 80 percent of the screen width and is cached: a 1080 px
            // screen gives (int) (1080 * 0.8F) = 864.
            if (width == 0) {
                width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8F);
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
         * Each call creates a new dialog from the builder's current values.
         */
        public UpgradeDialog build() {
            return new UpgradeDialog(this);
        }

        /** Height follows the content; builds the dialog for its setters. */
        public UpgradeDialog fitContentHeight() {
            // setSize ignores the 0 width, so the width keeps its current value or the 80 percent
            // default. The height becomes WRAP_CONTENT, a nonzero constant that setSize stores.
            return setSize(0, WindowManager.LayoutParams.WRAP_CONTENT).build();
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
            return cancelOutside(isCancelOnTouchOutside);
        }

        @Override
        public com.normezo.jjx.base.BaseDialogBuilder setCancelable(boolean isCancelable) {
            return cancelable(isCancelable);
        }

        @Override
        public BaseDialog create() {
            // Typed as BaseDialog; use build() to keep the UpgradeDialog type and its setters.
            return build();
        }
    }
}
