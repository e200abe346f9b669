/*
 * Shows each SKU option of a goods detail as a text row. The row's tv_content view holds the SKU
 * value and is marked selected when the SKU's isSelected flag is true.
 */
package com.normezo.jjx.ui.shoppingmall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.shoppingmall.bean.GoodsDetailBean;

import java.util.List;

public class GoodsClggAdapter extends BaseQuickAdapter<GoodsDetailBean.GoodsSkuBean, BaseViewHolder> {

    public GoodsClggAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsDetailBean.GoodsSkuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.GoodsSkuBean item) {
        bindSku(helper,item);
    }

    protected void bindSku(BaseViewHolder holder, GoodsDetailBean.GoodsSkuBean goodsSkuBean){
        holder.setText(R.id.tv_content,goodsSkuBean.getSku_value());
        // The selected state is set on every bind, whether true or false, so a recycled view that
        // showed a selected SKU is reset when it shows an unselected one.
        holder.getView(R.id.tv_content).setSelected(goodsSkuBean.isSelected());
    }
}
