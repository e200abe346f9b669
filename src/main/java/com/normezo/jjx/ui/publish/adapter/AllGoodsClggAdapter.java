/*
 * Shows each goods SKU as a selectable text row. BaseQuickAdapter calls convert for every visible
 * row, and convert passes the row to bindSku.
 */
package com.normezo.jjx.ui.publish.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.publish.bean.SubmitAllInfoBean;

import java.util.List;

public class AllGoodsClggAdapter extends BaseQuickAdapter<SubmitAllInfoBean.GoodsListBean.GoodsSkuBean, BaseViewHolder> {

    public AllGoodsClggAdapter(int layoutResId, @Nullable List<SubmitAllInfoBean.GoodsListBean.GoodsSkuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitAllInfoBean.GoodsListBean.GoodsSkuBean item) {
        bindSku(helper,item);
    }

    protected void bindSku(BaseViewHolder holder, SubmitAllInfoBean.GoodsListBean.GoodsSkuBean sku){
        holder.setText(R.id.tv_content,sku.getSku_value());
        // The selected flag is set on every bind, false included, so a recycled row never keeps
        // the highlight of the SKU it showed before.
        holder.getView(R.id.tv_content).setSelected(sku.isSelected());
    }
}
