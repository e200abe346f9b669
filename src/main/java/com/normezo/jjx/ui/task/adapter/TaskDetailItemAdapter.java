/*
 * Binds each build item of a task detail to a row of name, price and an optional quantity,
 * choosing the layout by build type.
 */
package com.normezo.jjx.ui.task.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.task.bean.TaskDetailBean;

import java.util.List;

/**
 * Description：项目详情项目内容
 */
public class TaskDetailItemAdapter extends BaseQuickAdapter<TaskDetailBean.BuildBean, BaseViewHolder> {
    public TaskDetailItemAdapter(int layoutResId, @Nullable List<TaskDetailBean.BuildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailBean.BuildBean item) {
        convertBuild(helper, item);
    }

    protected void convertBuild(BaseViewHolder helper, TaskDetailBean.BuildBean item) {
        // Type 1 is a flat price: tv_num is hidden and the price reads "￥ 200"; any other type
        // shows the quantity and a per-unit price, such as "￥ 50/m" for money 50 and unit "m".
        // Both branches set tv_num's visibility because recycled rows would otherwise keep the
        // previous item's state.
        if (1 == item.getBuild_type()) {
            helper.setGone(R.id.tv_num, false)
                    .setText(R.id.tv_price, "￥ " + item.getBuild_money());
        } else {
            helper.setVisible(R.id.tv_num, true)
                    .setText(R.id.tv_num, item.getUnit_num() + "")
                    .setText(R.id.tv_price, "￥ " + item.getBuild_money() + "/" + item.getUnit());
        }
        helper.setText(R.id.tv_name, item.getBuild_name());
    }
}
