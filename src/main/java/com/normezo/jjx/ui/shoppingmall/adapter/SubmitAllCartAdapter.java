/*
 * Shows the order confirmation grouped by category. Each row shows the category name and a nested
 * vertical list of its goods, rendered by SubmitAllCartGoodsAdapter. Unlike the cart adapter, no
 * listener is attached and no events are forwarded.
 */
package com.normezo.jjx.ui.shoppingmall.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.ui.shoppingmall.bean.SubmitAllCartBean;

import java.util.List;

public class SubmitAllCartAdapter extends BaseQuickAdapter<SubmitAllCartBean.GoodsCateListBean,BaseViewHolder> {


    private Context context;
    /**
     * These fields are overwritten on every bind, so they refer only to the most recently bound
     * row.
     */
    private RecyclerView goodsRecyclerView;
    private SubmitAllCartGoodsAdapter goodsAdapter;

    public SubmitAllCartAdapter(@LayoutRes int layoutResId, @Nullable List<SubmitAllCartBean.GoodsCateListBean> data, Context context) {
        super(layoutResId,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitAllCartBean.GoodsCateListBean item) {
        bindCate(helper, item);
    }

    protected void bindCate(BaseViewHolder holder, SubmitAllCartBean.GoodsCateListBean bean) {
        holder.setText(R.id.tv_cate_name, bean.getCate_name());
        goodsRecyclerView = holder.getView(R.id.rv_goods);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new SubmitAllCartGoodsAdapter(R.layout.adapter_submit_all_cart_goods, bean.getGoods_list());
        // The tag stops the divider decoration from being added again each time a recycled row is
        // rebound; without it the dividers would stack.
        if (goodsRecyclerView.getTag(R.id.rv_goods) == null) {
            goodsRecyclerView.addItemDecoration(new ListDividerDecoration(context, 1, R.drawable.shape_shopping_trolley_goods_divider));
            goodsRecyclerView.setTag(R.id.rv_goods, Boolean.TRUE);
        }
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(bean.getGoods_list());
    }
}
