/*
 * Shows the goods of an order detail, with a rounded picture, name, unit price, quantity and the
 * chosen specification.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.OrderDetailBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class OrderDetailGoodsAdapter extends BaseQuickAdapter<OrderDetailBean.GoodsListBean, BaseViewHolder> {

    public OrderDetailGoodsAdapter(int layoutResId, @Nullable List<OrderDetailBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.GoodsListBean item) {
        bindDetailGoods(helper, item);
    }

    protected void bindDetailGoods(BaseViewHolder helper, OrderDetailBean.GoodsListBean bean){
        GlideUtils.displayUrlRounded(bean.getOriginal_img(), helper.getView(R.id.iv_img), 10);
        // The quantity shows as x followed by the number, and the spec as 规格： plus sku_name. A buy
        // number of 3 with a sku named L reads x3 and 规格：L.
        helper.setText(R.id.tv_goods_name, bean.getGoods_name())
                .setText(R.id.tv_price, "￥ " + bean.getGoods_shop_price())
                .setText(R.id.tv_num, "x" + bean.getBuy_number())
                .setText(R.id.tv_specification, "规格：" + bean.getSku_name());
    }
}
