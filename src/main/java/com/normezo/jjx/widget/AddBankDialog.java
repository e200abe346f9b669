/*
 * Shows a bank list in a dialog created through its nested Builder. The Builder collects the
 * window settings (dim, style, cancel behavior, animation, gravity, size), and build passes the
 * builder to the dialog constructor. initView binds mRvContent, setBankList then fills the list,
 * and setItemClickListener hooks item taps. Calls must follow that order, because
 * setItemClickListener uses the adapter that only the first setBankList creates. Both show and
 * dismiss check the current state first, so a repeated call does nothing.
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
import com.normezo.jjx.ui.mine.adapter.AddBankAdapter;
import com.normezo.jjx.ui.mine.bean.BankBean;

import java.util.List;

public class AddBankDialog extends BaseDialog {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    /**
     * Created by the first setBankList call and null until then; later calls reuse it.
     */
    private AddBankAdapter adapter;

    public AddBankDialog(@NonNull Builder builder){
        super(builder);
    }

    public static Builder builder(Activity activity){
        return new Builder(activity);
    }

    public AddBankDialog setBankList(List<BankBean> list) {
        // A later list only replaces the rows, keeping the adapter's click listener and divider.
        if (adapter != null) {
            adapter.setNewData(list);
            return this;
        }
        // Runs on the first call only, so the layout manager and the divider decoration are added
        // once and never stack up.
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        adapter = new AddBankAdapter(R.layout.adapter_add_bank, list);
        mRvContent.addItemDecoration(new ListDividerDecoration(getContext(),
                LinearLayoutManager.VERTICAL,R.drawable.shape_list_divider,false));
        mRvContent.setAdapter(adapter);
        adapter.setNewData(list);
        return this;
    }

    /**
     * setBankList must have run first; before that the adapter is null and this call fails.
     */
    public AddBankDialog setItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
        return this;
    }

    @Override
    protected void initView() {
        // Fills the @BindView field mRvContent. setBankList dereferences that field, so binding
        // has to happen before any list is set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void show() {
        // Calling show on a dialog that is already visible is a no-op rather than a second show.
        if (!isShowing()){
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog that is not showing does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_bank;
    }

    /**
     * Every setX override forwards to the matching withX (setAnimation to setAnimStyle), so both call styles write the same
     * fields.
     */
    public static class Builder extends BaseDialogBuilder{

        Builder(Activity activity) {
            super(activity);
        }

        @Override
        public Context getContext() {
            return context;
        }

        public Builder withBackgroundDimEnable(boolean backgroundDimEnable) {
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

        public Builder setAnimStyle(int animation) {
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
         * A zero argument leaves that dimension unchanged. For example, withWidthHeight(0, 600)
         * sets only the height to 600 and keeps any width set earlier.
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
            // A width of 0 means unset, so the screen width in pixels is used and written back,
            // and later calls return the cached value. For example, on a 1080-pixel-wide screen an
            // unset width becomes 1080.
            if (width == 0) {
                width = getContext().getResources().getDisplayMetrics().widthPixels;
            }
            return width;
        }

        @Override
        public int getHeight() {
            // Unlike width, a height of 0 gets no fallback and is returned as is.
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
        public BaseDialogBuilder setCancelable(boolean isCancelable) {
            return withCancelable(isCancelable);
        }

        @Override
        public BaseDialogBuilder setCancelOnTouchOutside(boolean isCancelOnTouchOutside) {
            return withCancelOnTouchOutside(isCancelOnTouchOutside);
        }

        @Override
        public BaseDialogBuilder setWidthHeight(int width, int height) {
            return withWidthHeight(width, height);
        }

        @Override
        public Builder setGravity(int gravity) {
            return withGravity(gravity);
        }

        @Override
        public BaseDialogBuilder setStyle(int style) {
            return withStyle(style);
        }

        @Override
        public BaseDialogBuilder setAnimation(int animation) {
            return setAnimStyle(animation);
        }

        @Override
        public BaseDialogBuilder setBackgroundDimEnabled(boolean backgroundDimEnable) {
            return withBackgroundDimEnable(backgroundDimEnable);
        }

        /**
         * Hands this builder to the dialog constructor, which passes it on to BaseDialog.
         */
        public AddBankDialog build(){
            return new AddBankDialog(this);
        }

        @Override
        public BaseDialog create(){
            return build();
        }
    }
}
