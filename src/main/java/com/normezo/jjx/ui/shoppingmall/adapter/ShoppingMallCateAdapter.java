/*
 * Binds each home-page category to a row of the given layout: the category image goes into iv_icon
 * through GlideUtils and the name into tv_name. BaseQuickAdapter calls convert once for each row,
 * and convert hands the holder and item to bindCate.
 */
package com.normezo.jjx.ui.shoppingmall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.ui.shoppingmall.bean.ShoppingMallHeaderBean;

import java.util.List;

public class ShoppingMallCateAdapter extends BaseQuickAdapter<ShoppingMallHeaderBean.CatelistBean, BaseViewHolder> {

    public ShoppingMallCateAdapter(@LayoutRes int layoutResId, @Nullable List<ShoppingMallHeaderBean.CatelistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingMallHeaderBean.CatelistBean item) {
        bindCate(helper, item);
    }

    protected void bindCate(BaseViewHolder holder, ShoppingMallHeaderBean.CatelistBean catelistBean) {
        // Image and name are both set on every bind, so a recycled row never keeps the previous
        // category's values.
        GlideUtils.displayUrl(catelistBean.getCate_face(), holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_name, catelistBean.getCate_name());
    }
}
