/*
 * Offers a three-action dialog to choose a picture source: take a photo, pick from the album, or
 * cancel. Callers create it through UploadPicDialog.builder(activity), chain the Builder settings,
 * call build(), attach the three click listeners and show it. initView binds the text views with
 * ButterKnife, and the listener setters need that binding done. The Builder stores its settings in
 * fields inherited from BaseDialogBuilder and hands itself to the dialog constructor.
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
 * description : 上传图片的 对话框
 */
public class UploadPicDialog extends BaseDialog {

    /**
     * Package-private so the generated UploadPicDialog_ViewBinding can assign these fields
     * directly.
     */
    @BindView(R.id.tv_takeapic)
    TextView mTvTakeapic;
    @BindView(R.id.tv_photo_album)
    TextView mTvPhotoAlbum;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    public UploadPicDialog(@NonNull Builder builder) {
        super(builder);
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    @Override
    protected void initView() {
        // Binding a Dialog resolves views from its window, so the layout from getLayoutId must be
        // set before this runs.
        ButterKnife.bind(this);


    }

    @Override
    protected void initData() {

    }


    /**
     * 点击拍照
     */
    public UploadPicDialog setTakeapicClickListener(View.OnClickListener takeapicClickListener) {
        // The listener is attached as given; none of these setters dismisses the dialog, so each
        // listener must call dismiss() itself if the dialog should close.
        mTvTakeapic.setOnClickListener(takeapicClickListener);
        return this;
    }

    /**
     * 从相册中选择
     */
    public UploadPicDialog setPhotoAlbumClickListener(View.OnClickListener photoAlbumClickListener) {
        mTvPhotoAlbum.setOnClickListener(photoAlbumClickListener);
        return this;
    }


    /**
     * 点击取消
     */
    public UploadPicDialog setCancelClickListener(View.OnClickListener cancelClickListener) {
        mTvCancel.setOnClickListener(cancelClickListener);
        return this;
    }

    @Override
    public void show() {
        // Repeated show() calls while visible are ignored.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Calling dismiss() on a hidden dialog does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upload_pic;
    }


    /**
     * Builder
     */
    public static class Builder extends BaseDialogBuilder {

        /**
         * Package-private; outside this package use UploadPicDialog.builder(activity).
         */
        Builder(Activity context) {
            super(context);
        }

        @Override
        public Context getContext() {
            return context;
        }

        /**
         * The with-methods return this concrete Builder for chaining; the set-overrides below
         * delegate to them so both paths write the same inherited fields.
         */
        public Builder withBackgroundDimEnabled(boolean backgroundDimEnable) {
            this.backgroundDimEnable = backgroundDimEnable;
            return this;
        }

        @Override
        public boolean getBackgroundDimEnabled() {
            return backgroundDimEnable;
        }

        public Builder withStyle(int style) {
            this.style = style;
            return this;
        }

        @Override
        public int getStyle() {
            return style;
        }

        public Builder withCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder withCancelOnTouchOutside(boolean isCancelOnTouchOutside) {
            this.isCancelOnTouchOutside = isCancelOnTouchOutside;
            return this;
        }

        public Builder withAnimation(int animation) {
            this.animation = animation;
            return this;
        }

        @Override
        public int getAnimation() {
            return animation;
        }

        public Builder withGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        public int getGravity() {
            return gravity;
        }

        /**
         * A zero argument leaves that dimension unchanged, so withWidthHeight(600, 0) sets only
         * the width and zero cannot reset a value.
         */
        public Builder withWidthHeight(int width, int height) {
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
            // A zero width is replaced on first read by 92% of the screen width and stored, e.g.
            // 1080 px gives 993 (993.6 truncated); later reads return the stored value.
            if (width == 0) {
                width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.92F);
            }
            return width;
        }

        @Override
        public int getHeight() {
            // No default is computed here; if never set, this returns the field's current value.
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
         * These overrides return the BaseDialogBuilder type, while setAnimation and setGravity
         * return Builder.
         */
        @Override
        public BaseDialogBuilder setBackgroundDimEnabled(boolean backgroundDimEnable) {
            return withBackgroundDimEnabled(backgroundDimEnable);
        }

        @Override
        public BaseDialogBuilder setStyle(int style) {
            return withStyle(style);
        }

        @Override
        public BaseDialogBuilder setCancelable(boolean isCancelable) {
            return withCancelable(isCancelable);
        }

        @Override
        public BaseDialogBuilder setCancelOnTouchOutside(boolean isCancelOnTouchOutside) {
            return withCancelOnTouchOutside(isCancelOnTouchOutside);
        }

        @Override
        public Builder setAnimation(int animation) {
            return withAnimation(animation);
        }

        @Override
        public Builder setGravity(int gravity) {
            return withGravity(gravity);
        }

        @Override
        public BaseDialogBuilder setWidthHeight(int width, int height) {
            return withWidthHeight(width, height);
        }

        public UploadPicDialog build() {
            return new UploadPicDialog(this);
        }

        @Override
        public BaseDialog create() {
            return build();
        }
    }
}
