/*
 * Lists the entries of an accounting record, one row per task, showing its name, date, unit price,
 * quantity and confirmation state.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.ChargeAccountBean;

import java.util.List;

public class ChargeAccountAdapter extends BaseQuickAdapter<ChargeAccountBean.ListsBean, BaseViewHolder> {

    public ChargeAccountAdapter(int layoutResId, @Nullable List<ChargeAccountBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeAccountBean.ListsBean item) {
        bindChargeAccount(helper, item);
    }

    /**
     * 绑定记账项
     */
    protected void bindChargeAccount(BaseViewHolder helper, ChargeAccountBean.ListsBean bean){
        // Status 1 reads as confirmed (已确认). Every other value, including 0 or an unknown code,
        // reads as awaiting confirmation (待确认). Price and quantity are printed as the bean returns
        // them, with no formatting.
        helper.setText(R.id.tv_task_name, "任务名称：" + bean.getTask_name())
                .setText(R.id.tv_task_date, "发布时间：" + bean.getAddtime())
                .setText(R.id.tv_task_single_price, "任务单价：" + bean.getTask_price())
                .setText(R.id.tv_task_num, "任务数量：" + bean.getTask_num())
                .setText(R.id.tv_task_status, "任务状态：" + (bean.getStatus() == 1 ? "已确认" : "待确认"));
    }
}
