/*
 * Renders the goods of a single order, and serves as the nested list inside each MyOrderAdapter
 * row. Each row shows a rounded picture, the name, the unit price and the quantity bought.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.OrderBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class MoreGoodsOrderAdapter extends BaseQuickAdapter<OrderBean.GoodsListBean, BaseViewHolder> {

    public MoreGoodsOrderAdapter(int layoutResId, @Nullable List<OrderBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.GoodsListBean item) {
        bindGoodsOrder(helper, item);
    }

    protected void bindGoodsOrder(BaseViewHolder helper, OrderBean.GoodsListBean bean){
        GlideUtils.displayUrlRounded(bean.getOriginal_img(), helper.getView(R.id.iv_img), 6);
        // The price gets a ￥ and a space, and the quantity gets a 数量： label. A goods entry with
        // price 25 and quantity 2 shows ￥ 25 and 数量：2.
        helper.setText(R.id.tv_title, bean.getGoods_name())
                .setText(R.id.tv_price, "￥ " + bean.getGoods_shop_price())
                .setText(R.id.tv_num, "数量：" + bean.getBuy_number());
    }
}
