/*
 * Lets the user pick one SKU of a goods item from a wrapping grid, with the first SKU chosen in
 * advance, and reports the choice to a listener. After the Builder creates the dialog and initView
 * binds the views, setSkus installs the list, marks entry 0 as selected and wires item taps, which
 * move the selection and redraw the rows. The confirm button then hands the SKU at the current
 * position to the SkuSelectListener. Because selectedPosition starts at 0 and only moves to a
 * tapped position, confirm has no empty-selection check, unlike AllGoodsClggDialog.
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
import com.normezo.jjx.ui.shoppingmall.adapter.GoodsClggAdapter;
import com.normezo.jjx.ui.shoppingmall.bean.GoodsDetailBean;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class GoodsClggDialog extends BaseDialog{

    @BindView(R.id.rv_clgg)
    RecyclerView mRvContent;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    private GoodsClggAdapter adapter;
    private List<GoodsDetailBean.GoodsSkuBean> skus;
    /**
     * Starts at 0 to match the entry that setSkus pre-selects; confirm reads skus at this index.
     */
    private int selectedPosition = 0;
    private SkuSelectListener selectListener;

    public interface SkuSelectListener {
        void onSkuSelected(GoodsDetailBean.GoodsSkuBean sku);
    }

    public GoodsClggDialog(@NonNull Builder builder){
        super(builder);
    }

    public static Builder builder(Activity activity){
        return new Builder(activity);
    }

    /**
     * The list must be non-empty, because entry 0 is marked selected before anything else.
     */
    public GoodsClggDialog setSkus(List<GoodsDetailBean.GoodsSkuBean> skus) {
        this.skus = skus;
        this.selectedPosition = 0;
        this.skus.get(0).setSelected(true);
        // Uses the same wrapping row layout as the all-goods dialog: items flow left to right,
        // wrap, stretch to the line height and pack at the start.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mRvContent.setLayoutManager(manager);
        adapter = new GoodsClggAdapter(R.layout.adapter_goods_clgg, this.skus);
        mRvContent.setAdapter(adapter);
        // For example, with three SKUs and position 1 tapped, the flags become false, true, false
        // and selectedPosition becomes 1. The field is reached as this.adapter because the lambda
        // parameter shadows it.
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

    public GoodsClggDialog setSelectListener(SkuSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // If no listener is set, confirm has no effect; otherwise the SKU at selectedPosition is
        // passed on, which requires setSkus to have run so that skus is set.
        if (selectListener != null) {
            selectListener.onSkuSelected(skus.get(selectedPosition));
        }
    }

    @Override
    protected void initView() {
        // Binds mRvContent and mBtnConfirm and wires the confirm click; setSkus needs mRvContent
        // to be bound.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void show() {
        // Repeated show calls while the dialog is visible are ignored.
        if (!isShowing()){
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Dismiss acts only on a visible dialog.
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
         * Named setAnimStyle here; setAnimation forwards to it.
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
         * A zero width or height is ignored, so withWidthHeight(0, 400) sets only the height.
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
            // A width of 0 means unset and is replaced by, and cached as, the screen width in
            // pixels.
            if (width == 0) {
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

        public GoodsClggDialog build(){
            return new GoodsClggDialog(this);
        }

        /**
         * Narrows the return type to GoodsClggDialog, so callers need no cast.
         */
        @Override
        public GoodsClggDialog create(){
            return build();
        }
    }
}
