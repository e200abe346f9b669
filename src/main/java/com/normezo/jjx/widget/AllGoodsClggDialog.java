/*
 * Lets the user pick one SKU of a goods item from a wrapping grid of options and passes the choice
 * to a listener. After the Builder creates the dialog and initView binds the views, setSkus
 * installs the list and clears any earlier selection. Tapping an item records its position and
 * marks only that SKU as selected. The confirm button then hands the chosen SKU to the
 * SkuSelectListener, but until an item is tapped it only shows a toast. It uses the same layout as
 * GoodsClggDialog but starts with nothing selected.
 */
package com.normezo.jjx.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseDialog;
import com.normezo.jjx.base.BaseDialogBuilder;
import com.normezo.jjx.ui.publish.adapter.AllGoodsClggAdapter;
import com.normezo.jjx.ui.publish.bean.SubmitAllInfoBean;
import com.normezo.jjx.util.ToastUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class AllGoodsClggDialog extends BaseDialog{

    @BindView(R.id.rv_clgg)
    RecyclerView mRvContent;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    private AllGoodsClggAdapter adapter;
    /**
     * The list passed to setSkus. The adapter shows this same list, so the selection flags set in
     * the click handler appear in the rows.
     */
    private List<SubmitAllInfoBean.GoodsListBean.GoodsSkuBean> skus;
    /**
     * Index into skus of the tapped item, or -1 while nothing has been chosen since the last
     * setSkus.
     */
    private int selectedPosition = -1;
    /**
     * Optional. If it is null, confirm does nothing after the selection check.
     */
    private SkuSelectListener selectListener;

    public interface SkuSelectListener {
        void onSkuSelected(SubmitAllInfoBean.GoodsListBean.GoodsSkuBean sku);
    }

    public AllGoodsClggDialog(@NonNull Builder builder){
        super(builder);
    }

    public static Builder builder(Activity activity){
        return new Builder(activity);
    }

    public AllGoodsClggDialog setSkus(List<SubmitAllInfoBean.GoodsListBean.GoodsSkuBean> skus) {
        this.skus = skus;
        // Resets the choice so that confirm cannot use an index left over from an earlier list.
        selectedPosition = -1;
        
        // Rows flow left to right and wrap onto new lines, with items stretched to the line height
        // and packed at the start.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mRvContent.setLayoutManager(manager);
        adapter = new AllGoodsClggAdapter(R.layout.adapter_goods_clgg, this.skus);
        mRvContent.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, so the field is reached as
        // this.adapter. For example, tapping position 2 of four SKUs sets the flags to false,
        // false, true, false and redraws every row.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPosition = position;
            for (int i = 0; i < this.skus.size(); i++) {
                this.skus.get(i).setSelected(i == position);
            }
            this.adapter.notifyDataSetChanged();
        });
        adapter.setNewData(this.skus);
        return this;
    }

    public AllGoodsClggDialog setSelectListener(SkuSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // -1 means no tap yet, so a toast is shown and the listener is not called.
        if (selectedPosition == -1) {
            ToastUtils.showToast("请选择规格");
            return;
        }
        if (selectListener != null) {
            // Reads skus at the recorded index, which the click handler sets within the current
            // list's range.
            selectListener.onSkuSelected(skus.get(selectedPosition));
        }
    }

    @Override
    protected void initView() {
        // Binds mRvContent and mBtnConfirm and wires the confirm click; setSkus needs mRvContent
        // to be bound already.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void show() {
        if (!isShowing()){
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_clgg;
    }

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

        /**
         * Named withAnimation in this builder; setAnimation forwards to it.
         */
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
         * Zero leaves a dimension as it was, so withWidthHeight(720, 0) changes only the width.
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
            // An unset width (0) falls back to the screen width in pixels and is stored, so it is
            // resolved only once.
            if (width == 0) {
                width = getContext().getResources().getDisplayMetrics().widthPixels;
            }
            return width;
        }

        @Override
        public int getHeight() {
            // Height has no fallback, and 0 is returned unchanged.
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

        /**
         * Returns Builder rather than BaseDialogBuilder, so chained calls can still reach the with
         * methods.
         */
        @Override
        public Builder setAnimation(int animation) {
            return withAnimation(animation);
        }

        @Override
        public BaseDialogBuilder setBackgroundDimEnabled(boolean backgroundDimEnable) {
            return withBackgroundDimEnable(backgroundDimEnable);
        }

        public AllGoodsClggDialog build(){
            return new AllGoodsClggDialog(this);
        }

        @Override
        public BaseDialog create(){
            // Same dialog as build, returned through the base type.
            return build();
        }
    }
}
