/*
 * Dialog listing caller-supplied strings in a RecyclerView inside the dialog_add_bank layout,
 * built through its nested builder. setRecords creates the layout manager, adapter and divider and
 * loads the list. setItemClickListener attaches to that adapter, so it must come after setRecords.
 * Unless a width is set, the builder makes the dialog as wide as the screen.
 */
package com.normezo.jjx.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseDialog;
import com.normezo.jjx.base.BaseDialogBuilder;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.ui.mine.adapter.SelectRecordAdapter;

import java.util.List;

/**
 * description：选择记录的弹窗
 */

 public class SelectRecordDialog extends BaseDialog {
    /**
     * Null until setRecords runs; setItemClickListener relies on it.
     */
    private SelectRecordAdapter adapter;
    /**
     * Bound in initView by ButterKnife; setRecords needs it non-null.
     */
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;


    /**
     * Callers configure the returned builder and call build() or create().
     */
    public static SelectRecordDialogBuilder builder (Activity context) {
        return new SelectRecordDialogBuilder(context);
    }

    public SelectRecordDialog(@NonNull SelectRecordDialogBuilder builder) {
        super(builder);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_bank;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {


    }


    /**
     * Each call builds a new adapter around records, so an item listener set earlier is not
     * carried over and must be set again.
     */
    public SelectRecordDialog setRecords(List<String> records) {
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        adapter = new SelectRecordAdapter(R.layout.adapter_select_record,records);
        mRvContent.addItemDecoration(new ListDividerDecoration(getContext(), 1,R.drawable.shape_list_divider,false));
        mRvContent.setAdapter(adapter);
        adapter.setNewData(records);
        return this;
    }



    /**
     * Throws NullPointerException if setRecords has not been called, because adapter is still
     * null.
     */
    public SelectRecordDialog setItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
        return this;
    }



    @Override
    public void show() {
        // A repeated show on a visible dialog is ignored.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing a hidden dialog is ignored.
        if (isShowing()) {
            super.dismiss();
        }
    }


    /**
     * Fluent setters write inherited fields and return the builder. The BaseDialogBuilder-typed
     * overrides below delegate to them, so both call styles change the same state.
     */
    public static class SelectRecordDialogBuilder extends BaseDialogBuilder {

        public SelectRecordDialog build() {
            return new SelectRecordDialog(this);
        }

        /**
         * Package-private; outside code uses SelectRecordDialog.builder.
         */
        SelectRecordDialogBuilder(Activity context) {
            super(context);
        }

        @Override
        public Context getContext() {
            return context;
        }

        public SelectRecordDialogBuilder dimBackground(boolean backgroundDimEnable) {
            this.backgroundDimEnable = backgroundDimEnable;
            return this;
        }

        @Override
        public boolean getBackgroundDimEnabled() {
            return backgroundDimEnable;
        }

        public SelectRecordDialogBuilder withStyle(int style) {
            this.style = style;
            return this;
        }

        @Override
        public int getStyle() {
            return style;
        }

        public SelectRecordDialogBuilder cancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public SelectRecordDialogBuilder cancelOnTouchOutside(boolean isCancelOnTouchOutside) {
            this.isCancelOnTouchOutside = isCancelOnTouchOutside;
            return this;
        }

        public SelectRecordDialogBuilder setAnimStyle(int animation) {
            this.animation = animation;
            return this;
        }

        @Override
        public int getAnimation() {
            return animation;
        }

        public SelectRecordDialogBuilder withGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        public int getGravity() {
            return gravity;
        }

        /**
         * Zero keeps the current value, so withSize(0, 600) changes only the height.
         */
        public SelectRecordDialogBuilder withSize(int width, int height) {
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
            if (width == 0) {
                // An unset width defaults to the full screen width and is cached; for example, a
                // 1080 px screen gives 1080, so the dialog spans the screen.
                width = getContext().getResources().getDisplayMetrics().widthPixels;
            }
            return width;
        }

        @Override
        public int getHeight() {
            // An unset height stays 0; no default is applied here.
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
            // Every call returns a new dialog from the same settings.
            return build();
        }

        @Override
        public SelectRecordDialogBuilder setGravity(int gravity) {
            return withGravity(gravity);
        }

        @Override
        public BaseDialogBuilder setStyle(int style) {
            return withStyle(style);
        }

        /**
         * with is the width; zeros are ignored as in withSize.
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
