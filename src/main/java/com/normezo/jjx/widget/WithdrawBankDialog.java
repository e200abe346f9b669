/*
 * Shows a list of withdrawal bank cards with a close icon, for choosing a card. Callers build it
 * through WithdrawBankDialog.builder(activity), then call setCardList, then setItemClickListener,
 * then show. The listener goes onto the adapter that setCardList creates, so that order is needed.
 * The close icon's click reaches onViewClicked through the generated binding. The Builder matches
 * the one in UploadPicDialog except that its default width is the full screen width and its
 * animation setter is setAnimStyle.
 */
package com.normezo.jjx.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseDialog;
import com.normezo.jjx.base.BaseDialogBuilder;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.ui.mine.adapter.WithdrawBankAdapter;
import com.normezo.jjx.ui.mine.bean.WithdrawInfoBean;

import java.util.List;

/**
 * description : 选择银行卡
 */
public class WithdrawBankDialog extends BaseDialog {

    /**
     * Assigned by WithdrawBankDialog_ViewBinding; its click is routed to onViewClicked.
     */
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    /**
     * Replaced on every setCardList call, so a listener set earlier is lost and must be set again
     * afterwards.
     */
    private WithdrawBankAdapter adapter;
    /**
     * RecyclerView keeps every decoration added, so adding one per setCardList call would stack
     * dividers; this flag keeps it to one per dialog.
     */
    private boolean dividerAdded;

    public WithdrawBankDialog(@NonNull Builder builder) {
        super(builder);
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_close})
    public void onViewClicked() {
        dismiss();
    }

    public WithdrawBankDialog setCardList(List<WithdrawInfoBean.CardListBean> datas) {
        // Each call builds a fresh adapter; the divider decoration is added only on the first call.
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new WithdrawBankAdapter(R.layout.adapter_withdraw_bank, datas);
        // The flag lives on the dialog, so the divider is added once for the dialog's lifetime.
        if (!dividerAdded) {
            mRvContent.addItemDecoration(new ListDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider, false));
            dividerAdded = true;
        }
        mRvContent.setAdapter(adapter);
        adapter.setNewData(datas);
        return this;
    }

    /**
     * Requires setCardList first; before that, adapter is null.
     */
    public WithdrawBankDialog setItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener){
        adapter.setOnItemClickListener(onItemClickListener);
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
        // Dismissing an already hidden dialog does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdraw_bank;
    }


    /**
     * Builder
     */
    public static class Builder extends BaseDialogBuilder {

        /**
         * Package-private; outside this package use WithdrawBankDialog.builder(activity).
         */
        Builder(Activity context) {
            super(context);
        }

        @Override
        public Context getContext() {
            return context;
        }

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

        /**
         * Sets the animation; the setAnimation override below delegates here.
         */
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
         * A zero argument leaves that dimension unchanged.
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
            if (width == 0) {
                // Defaults to the full screen width, stored on first read, e.g. 1080 px gives
                // 1080.
                width = getContext().getResources().getDisplayMetrics().widthPixels;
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
        public BaseDialogBuilder setAnimation(int animation) {
            return setAnimStyle(animation);
        }

        @Override
        public Builder setGravity(int gravity) {
            return withGravity(gravity);
        }

        @Override
        public BaseDialogBuilder setWidthHeight(int width, int height) {
            return withWidthHeight(width, height);
        }

        /**
         * Each call makes a new dialog from the current settings.
         */
        public WithdrawBankDialog build() {
            return new WithdrawBankDialog(this);
        }

        @Override
        public BaseDialog create() {
            return build();
        }
    }
}
