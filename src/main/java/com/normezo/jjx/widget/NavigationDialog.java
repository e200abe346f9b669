/*
 * Choice dialog with three option rows and a cancel row, built through its nested builder. The
 * builder stores window settings in fields inherited from BaseDialogBuilder and passes itself to
 * the dialog constructor. initView binds the four TextViews with ButterKnife. After that, the
 * set…ClickListener methods attach the caller's handlers and return the dialog for chaining. show
 * and dismiss are guarded so that repeated calls do nothing.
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
 * description：选择导航应用的弹框
 */

 public class NavigationDialog extends BaseDialog {

    /**
     * Filled by ButterKnife.bind in initView and null until then, so the listener setters below
     * work only after initView has run.
     */
    @BindView(R.id.tv_gaode)
    TextView mTvGaode;
    @BindView(R.id.tv_baidu)
    TextView mTvBaidu;
    @BindView(R.id.tv_tencent)
    TextView mTvTencent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;


    /**
     * Callers configure the returned builder, then call build() or create() to get a new dialog.
     */
    public static NavigationDialogBuilder builder(Activity context) {
        return new NavigationDialogBuilder(context);
    }

    public NavigationDialog(@NonNull NavigationDialogBuilder builder) {
        super(builder);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_navigation;
    }

    @Override
    protected void initView() {
        // Looks up the four @BindView fields in the dialog's window by id; an id missing from
        // dialog_navigation makes this throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }


    /**
     * Replaces any listener set earlier on this row. Nothing here dismisses the dialog on click,
     * so a handler that should close it must call dismiss itself.
     */
    public NavigationDialog setGaodeClickListener(View.OnClickListener listener) {
        mTvGaode.setOnClickListener(listener);
        return this;
    }

    public NavigationDialog setBaiduClickListener(View.OnClickListener listener) {
        mTvBaidu.setOnClickListener(listener);
        return this;
    }

    public NavigationDialog setTencentClickListener(View.OnClickListener listener) {
        mTvTencent.setOnClickListener(listener);
        return this;
    }

    public NavigationDialog setCancelClickListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
        return this;
    }

    @Override
    public void show() {
        // A second show while the dialog is already visible is ignored rather than passed to the
        // base class.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog that is not showing does nothing, so several code paths may dismiss
        // without checking first.
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Each fluent setter writes an inherited field and returns the builder. The
     * BaseDialogBuilder-typed set… overrides at the end delegate to these setters, so both call
     * styles change the same state.
     */
    public static class NavigationDialogBuilder extends BaseDialogBuilder {

        public NavigationDialog build() {
            return new NavigationDialog(this);
        }

        /**
         * Package-private; outside code gets a builder through NavigationDialog.builder.
         */
        NavigationDialogBuilder(Activity context) {
            super(context);
        }

        @Override
        public Context getContext() {
            return context;
        }

        public NavigationDialogBuilder dimBackground(boolean backgroundDimEnable) {
            this.backgroundDimEnable = backgroundDimEnable;
            return this;
        }

        @Override
        public boolean getBackgroundDimEnabled() {
            return backgroundDimEnable;
        }

        public NavigationDialogBuilder withStyle(int style) {
            this.style = style;
            return this;
        }

        @Override
        public int getStyle() {
            return style;
        }

        public NavigationDialogBuilder cancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public NavigationDialogBuilder cancelOnTouchOutside(boolean isCancelOnTouchOutside) {
            this.isCancelOnTouchOutside = isCancelOnTouchOutside;
            return this;
        }

        public NavigationDialogBuilder setAnimStyle(int animation) {
            this.animation = animation;
            return this;
        }

        @Override
        public int getAnimation() {
            return animation;
        }

        public NavigationDialogBuilder withGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        public int getGravity() {
            return gravity;
        }

        /**
         * A zero argument leaves that dimension unchanged, so withSize(0, 400) sets only the
         * height and keeps the width default.
         */
        public NavigationDialogBuilder withSize(int width, int height) {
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
            // A width still at 0 is replaced on first read by 92% of the screen width and cached
            // in the field. For example, a 1080 px screen gives (int) 993.6 = 993, and later reads
            // return 993.
            if (width == 0) {
                width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.92f);
            }
            return width;
        }

        @Override
        public int getHeight() {
            // No default is computed here, so an unset height is returned as 0.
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

        @Override
        public BaseDialog create() {
            // Each create or build call makes a separate dialog from the same builder settings.
            return build();
        }

        @Override
        public NavigationDialogBuilder setGravity(int gravity) {
            return withGravity(gravity);
        }

        @Override
        public BaseDialogBuilder setStyle(int style) {
            return withStyle(style);
        }

        /**
         * with is the width; zero values are ignored as in withSize.
         */
        @Override
        public BaseDialogBuilder setWidthHeight(int with, int height) {
            return withSize(with, height);
        }

        @Override
        public BaseDialogBuilder setCancelable(boolean isCancelable) {
            return cancelable(isCancelable);
        }

        @Override
        public BaseDialogBuilder setCancelOnTouchOutside(boolean isCancelOnTouchOutside) {
            return cancelOnTouchOutside(isCancelOnTouchOutside);
        }

        @Override
        public BaseDialogBuilder setAnimation(int animationResId) {
            return setAnimStyle(animationResId);
        }

        @Override
        public BaseDialogBuilder setBackgroundDimEnabled(boolean isDimEnabled) {
            return dimBackground(isDimEnabled);
        }


    }
}
