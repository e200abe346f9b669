/*
 * Shows bill summaries per task location with a task count and a money total. A single adapter
 * serves both the income list and the spending list, switched by a mode fixed at construction.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.BillBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class MyBillAdapter extends BaseQuickAdapter<BillBean, BaseViewHolder> {

    private int incomeMode; //1:收入模式  其他:支出模式

    public MyBillAdapter(int layoutResId, @Nullable List<BillBean> data, int incomeMode) {
        super(layoutResId, data);
        this.incomeMode = incomeMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillBean item) {
        bindBill(helper, item);
    }

    protected void bindBill(BaseViewHolder helper, BillBean bean){
        GlideUtils.displayUrlRounded(bean.getTask_img(), helper.getView(R.id.iv_location), 10);
        // Joining the task count to an empty string turns it into text, whatever its numeric type.
        helper.setText(R.id.tv_location, bean.getTask_addr())
                .setText(R.id.tv_task_num, "" + bean.getTotal_task())
                .setText(R.id.tv_total_money, bean.getMoney());
        // Only the labels depend on the mode. With incomeMode 1 the count reads as finished tasks
        // and the sum as total income; with 0 or any other value they read as tasks and total
        // spending.
        if (1 == incomeMode){
            helper.setText(R.id.tv_task_num_desc, "已完成任务数量：");
            helper.setText(R.id.tv_total_money_desc, "总收入：");
        }else {
            helper.setText(R.id.tv_task_num_desc, "任务数量：");
            helper.setText(R.id.tv_total_money_desc, "总支出：");
        }
    }
}
