/*
 * Binds each goods entry of a search result to a row showing its image through
 * GlideUtils.displayUrlRounded, its name, and its shop price after a yuan sign.
 */
package com.normezo.jjx.ui.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.common.bean.SearchBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class SearchGoodsAdapter extends BaseQuickAdapter<SearchBean.GoodsListBean, BaseViewHolder> {

    public SearchGoodsAdapter(int layoutResId, @Nullable List<SearchBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.GoodsListBean item) {
        GlideUtils.displayUrlRounded(item.getOriginal_img(),helper.getView(R.id.iv_goods),6);
        // setText returns the holder, so calls chain; the price is shown exactly as getShop_price
        // gives it.
        helper.setText(R.id.tv_goods_name,item.getGoods_name())
                .setText(R.id.tv_price,"￥ "+item.getShop_price());
    }
}
