/*
 * Shows each task item with a buy-status label. Status 1 renders a grey "bought" label that
 * ignores taps. Any other status renders an orange "go buy" label whose taps reach the adapter's
 * child-click listener with the row position. convert delegates every row to bindItem.
 */
package com.normezo.jjx.ui.publish.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.publish.bean.EditTaskBean;
import com.normezo.jjx.util.ResourceUtils;

import java.util.List;

public class EditBuyTaskAdapter extends BaseQuickAdapter<EditTaskBean.ItemBean, BaseViewHolder> {

    public EditBuyTaskAdapter(int layoutResId, @Nullable List<EditTaskBean.ItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditTaskBean.ItemBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder,EditTaskBean.ItemBean bean){
        holder.setText(R.id.tv_goods_name,bean.getItem_name());
        if(1 == bean.getStatus()){
            holder.setText(R.id.tv_status,"已购买")
                    .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_B3B3B3))
                    .setBackgroundRes(R.id.tv_status,R.drawable.shape_already_buy);
            // A recycled row that last showed the go-buy state still carries the listener that
            // addOnClickListener attached, so it is cleared here to leave a bought item's label
            // inert.
            holder.getView(R.id.tv_status).setOnClickListener(null);
        }else{
            holder.setText(R.id.tv_status,"去购买")
                    .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_FF7718))
                    .setBackgroundRes(R.id.tv_status,R.drawable.shape_go_buy)
                    .addOnClickListener(R.id.tv_status);
        }
    }
}
