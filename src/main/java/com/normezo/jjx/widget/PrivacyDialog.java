/*
 * Shows a privacy prompt dialog whose tips text carries two clickable, accent-colored ranges that
 * forward taps to a PrivacyClickListener, with cancel and confirm buttons whose click handlers the
 * caller supplies. A PrivacyDialogBuilder collects window settings, and build() passes the builder
 * itself to the BaseDialog constructor. initView binds the three TextViews through ButterKnife and
 * then installs the spans on the tips text. The dialog's own setters use those views, so they rely
 * on initView having run first.
 */
package com.normezo.jjx.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normezo.jjx.R;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.base.BaseDialog;
import com.normezo.jjx.base.BaseDialogBuilder;

/**
 * 隐私弹窗
 */
public class PrivacyDialog extends BaseDialog {

    /**
     * These three views stay null until ButterKnife.bind in initView fills them from the
     * dialog_privacy layout.
     */
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * The span callbacks read this at tap time, so it may be set before or after initView; while
     * it is null, taps on the linked ranges do nothing.
     */
    private PrivacyClickListener listener;

    public PrivacyDialog(@NonNull PrivacyDialogBuilder builder) {
        super(builder);
    }

    public static PrivacyDialogBuilder builder(Activity activity){
        return new PrivacyDialogBuilder(activity);
    }

    @Override
    protected void initView() {
        // Binding must come first because the span setup below dereferences mTvTips.
        ButterKnife.bind(this);

        //设置可点击文字
        SpannableStringBuilder ssb = new SpannableStringBuilder(ResourceUtils.getString(R.string.privacy_protocol_text));//定义一段需要修改颜色的文字
        // Offsets are character indices into the resource string, with the end excluded, so the
        // string needs at least 93 characters or setSpan throws IndexOutOfBoundsException; with
        // SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge stays outside the span.
        ssb.setSpan(new ClickableSpan() {// 添加点击事件
            @Override
            public void onClick(View widget) {
                if (listener != null){
                    listener.onUserAgreementClick();
                }
            }

            // 重写更新绘制状态
            @Override
            public void updateDrawState(TextPaint ds) {
                // Because super is not called, the default link styling such as the underline is
                // not applied and only the color changes.
                ds.setColor(ResourceUtils.getColor(R.color.colorAccent));//设置文字的颜色
            }
        }, 80, 86, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//80为起始的位置，86为终止的位置，也就是需要修改颜色的文字所在字符串的位置

        // The second range starts one character after the first ends (86 to 87), so that one
        // character is not clickable.
        ssb.setSpan(new ClickableSpan() {// 添加点击事件
            @Override
            public void onClick(View widget) {
                if (listener != null){
                    listener.onPrivacyPolicyClick();
                }
            }

            // 重写更新绘制状态
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResourceUtils.getColor(R.color.colorAccent));//设置文字的颜色
            }
        }, 87, 93, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass touches on to the ClickableSpans.
        mTvTips.setMovementMethod(LinkMovementMethod.getInstance());//使可点击文字响应点击
        mTvTips.setText(ssb);
    }

    /**
     * Replaces the spanned text with a plain string, so both clickable ranges are gone after this
     * call.
     */
    public PrivacyDialog setTipsText(String text) {
        mTvTips.setText(text);
        return this;
    }

    public PrivacyDialog setCancelEnabled(boolean enabled) {
        mTvCancel.setEnabled(enabled);
        return this;
    }

    public PrivacyDialog setCancelClickListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
        return this;
    }

    public PrivacyDialog setConfirmClickListener(View.OnClickListener listener) {
        mTvConfirm.setOnClickListener(listener);
        return this;
    }

    public PrivacyDialog setPrivacyClickListener(PrivacyClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void show() {
        // The guard turns a repeated show into a no-op while the dialog is visible, and dismiss
        // below does the same when it is already hidden.
        if (!isShowing()) super.show();
    }

    @Override
    public void dismiss() {
        if (isShowing()) super.dismiss();
    }

    public interface PrivacyClickListener {
        void onUserAgreementClick();

        void onPrivacyPolicyClick();
    }

    public static class PrivacyDialogBuilder extends BaseDialogBuilder {
        PrivacyDialogBuilder(Activity activity) {
            super(activity);
        }

        @Override
        public Context getContext() {
            return context;
        }

        /**
         * Each builder setter writes an inherited field and returns this for chaining; the
         * overridden BaseDialogBuilder setters further down delegate to these methods.
         */
        public PrivacyDialogBuilder setBackgroundDimEnable(boolean backgroundDimEnable) {
            this.backgroundDimEnable = backgroundDimEnable;
            return this;
        }

        @Override
        public boolean getBackgroundDimEnabled() {
            return backgroundDimEnable;
        }

        public PrivacyDialogBuilder setStyleRes(int style) {
            this.style = style;
            return this;
        }

        @Override
        public int getStyle() {
            return style;
        }

        public PrivacyDialogBuilder setCancelableFlag(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public PrivacyDialogBuilder setCancelOnTouchOutsideFlag(boolean isCancelOnTouchOutside) {
            this.isCancelOnTouchOutside = isCancelOnTouchOutside;
            return this;
        }

        public PrivacyDialogBuilder setAnimationStyle(int animation) {
            this.animation = animation;
            return this;
        }

        @Override
        public int getAnimation() {
            return animation;
        }

        public PrivacyDialogBuilder setGravityFlag(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        public int getGravity() {
            return gravity;
        }

        public PrivacyDialogBuilder setSize(int width, int height) {
            // Zero means leave the value unchanged, so setSize(0, 500) keeps any earlier width and
            // sets the height to 500.
            if (width != 0) this.width = width;
            if (height != 0) this.height = height;
            return this;
        }

        @Override
        public int getWidth() {
            // A width of 0 is resolved lazily to 80% of the screen width and then stored: on a
            // 1080-pixel-wide display this gives 864, and later calls return the stored 864
            // without measuring again.
            if (0 == width) {
                width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.80f);
            }
            return width;
        }

        @Override
        public int getHeight() {
            // Unlike width, no default is computed here, so a height of 0 is returned as it is.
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

        public PrivacyDialog build() {
            return new PrivacyDialog(this);
        }

        @Override
        public BaseDialog create() {
            // Meets the base builder contract by returning the same typed dialog that build
            // creates.
            return build();
        }

        @Override
        public BaseDialogBuilder setBackgroundDimEnabled(boolean backgroundDimEnable) {
            return setBackgroundDimEnable(backgroundDimEnable);
        }

        @Override
        public BaseDialogBuilder setStyle(int style) {
            return setStyleRes(style);
        }

        @Override
        public BaseDialogBuilder setCancelable(boolean isCancelable) {
            return setCancelableFlag(isCancelable);
        }

        @Override
        public BaseDialogBuilder setAnimation(int animation) {
            return setAnimationStyle(animation);
        }

        @Override
        public BaseDialogBuilder setGravity(int gravity) {
            return setGravityFlag(gravity);
        }

        @Override
        public BaseDialogBuilder setWidthHeight(int width, int height) {
            return setSize(width, height);
        }

        @Override
        public BaseDialogBuilder setCancelOnTouchOutside(boolean isCancelOnTouchOutside) {
            return setCancelOnTouchOutsideFlag(isCancelOnTouchOutside);
        }
    }

}
