/*
 * Binds each category entry to a row of the given layout: the category image goes into iv_cate
 * through GlideUtils and the name into tv_cate_name. BaseQuickAdapter calls convert once for each
 * row, and convert hands the holder and item to bindCate.
 */
package com.normezo.jjx.ui.shoppingmall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.ui.shoppingmall.bean.CateListBean;

import java.util.List;

public class CateListAdapter extends BaseQuickAdapter<CateListBean.CatelistBean, BaseViewHolder> {

    public CateListAdapter(@LayoutRes int layoutResId, @Nullable List<CateListBean.CatelistBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CateListBean.CatelistBean item) {
        bindCate(helper,item);
    }

    /**
     * bindCate is protected, so a subclass can override it to change the row binding while convert
     * stays the entry point.
     */
    protected void bindCate(BaseViewHolder holder,CateListBean.CatelistBean catelistBean){
        GlideUtils.displayUrl(catelistBean.getCate_face(), holder.getView(R.id.iv_cate));
        holder.setText(R.id.tv_cate_name, catelistBean.getCate_name());
    }
}
