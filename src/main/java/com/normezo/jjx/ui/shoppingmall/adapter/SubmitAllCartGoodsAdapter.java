/*
 * Shows each goods line of an order confirmation with a rounded image, the name, the SKU value,
 * the quantity as "x" followed by the number, and a price chosen by membership status.
 */
package com.normezo.jjx.ui.shoppingmall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.ui.shoppingmall.bean.SubmitAllCartBean;

import java.util.List;

public class SubmitAllCartGoodsAdapter extends BaseQuickAdapter<SubmitAllCartBean.GoodsCateListBean.GoodsListBean,BaseViewHolder> {

    public SubmitAllCartGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<SubmitAllCartBean.GoodsCateListBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitAllCartBean.GoodsCateListBean.GoodsListBean item) {
        bindGoods(helper,item);
    }

    protected void bindGoods(BaseViewHolder holder, SubmitAllCartBean.GoodsCateListBean.GoodsListBean bean) {
        // Status 1 selects the VIP price and any other status selects the shop price. The status
        // is read on every bind, so a change in status shows up on the next rebind. For example,
        // status 1 with a VIP price of 9.9 shows ￥9.9.
        int memberType = UserManager.getVipStatus();
        GlideUtils.displayUrlRounded(bean.getOriginal_img(), holder.getView(R.id.iv_goods), 6);
        holder.setText(R.id.tv_goods_name, bean.getGoods_name())
                .setText(R.id.tv_clgg, bean.getSku_value())
                .setText(R.id.tv_price, "￥" + (memberType == 1 ? bean.getVip_price() : bean.getShop_price()))
                .setText(R.id.tv_goods_num, "x" + bean.getGoods_number());
    }
}
