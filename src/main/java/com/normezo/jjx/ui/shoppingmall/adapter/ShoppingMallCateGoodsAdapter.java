/*
 * Shows each goods entry of a category as a row with its name, VIP price, shop price and an image
 * loaded through GlideUtils into iv_goods. BaseQuickAdapter calls convert for each row, and
 * convert passes the item to bindGoods.
 */
package com.normezo.jjx.ui.shoppingmall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.ui.shoppingmall.bean.CateGoodsBean;

import java.util.List;

public class ShoppingMallCateGoodsAdapter extends BaseQuickAdapter<CateGoodsBean.GoodsListBean, BaseViewHolder> {

    public ShoppingMallCateGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<CateGoodsBean.GoodsListBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CateGoodsBean.GoodsListBean item) {
        bindGoods(helper, item);
    }

    protected void bindGoods(BaseViewHolder holder, CateGoodsBean.GoodsListBean goodsBean){
        // Each setText returns the holder, so the three calls chain. Both prices are shown exactly
        // as the bean returns them, with no currency sign added.
        holder.setText(R.id.tv_name,goodsBean.getGoods_name())
                .setText(R.id.tv_vip_price, goodsBean.getVip_price())
                .setText(R.id.tv_sell_price, goodsBean.getShop_price());

        GlideUtils.displayUrl(goodsBean.getOriginal_img(), holder.getView(R.id.iv_goods));
    }
}
