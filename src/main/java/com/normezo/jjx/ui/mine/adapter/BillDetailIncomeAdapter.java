/*
 * Shows each income entry of a bill detail: task title, publish, start and end dates, and the
 * billed amount with a currency sign.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.BillDetailBean;

import java.util.List;

public class BillDetailIncomeAdapter extends BaseQuickAdapter<BillDetailBean.TaskListBean, BaseViewHolder> {

    public BillDetailIncomeAdapter(int layoutResId, @Nullable List<BillDetailBean.TaskListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetailBean.TaskListBean item) {
        bindIncomeDetail(helper, item);
    }

    /**
     * 绑定收入明细
     */
    protected void bindIncomeDetail(BaseViewHolder helper, BillDetailBean.TaskListBean bean){
        // Publish time and start time both read add_datetime, so the two lines always match. An
        // empty or null billing amount prints as ￥0 rather than ￥null, while a value of "12.5"
        // prints as ￥12.5.
        helper.setText(R.id.tv_task_name, "任务：" + bean.getTask_title())
                .setText(R.id.tv_publish_date, "发布时间：" + bean.getAdd_datetime())
                .setText(R.id.tv_task_amount, "￥" + (TextUtils.isEmpty(bean.getBilling_money()) ? 0: bean.getBilling_money()))
                .setText(R.id.tv_start_date, "开始时间：" + bean.getAdd_datetime())
                .setText(R.id.tv_end_date, "结束时间：" + bean.getEnd_datetime());
    }
}
