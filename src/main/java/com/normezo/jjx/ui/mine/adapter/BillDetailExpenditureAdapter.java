/*
 * Lists the spending entries of a bill detail in two row shapes: type 1 entries are purchases and
 * type 2 entries are construction work. Each shape has its own layout, registered in the
 * constructor. BaseMultiItemQuickAdapter picks the layout from each item's type, and the binder
 * switches on the same number to fill in that layout's views.
 */
package com.normezo.jjx.ui.mine.adapter;


import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.BillDetailBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class BillDetailExpenditureAdapter extends BaseMultiItemQuickAdapter<BillDetailBean.TaskListBean, BaseViewHolder> {

    public BillDetailExpenditureAdapter(List<BillDetailBean.TaskListBean> data) {
        super(data);
        // The keys 1 and 2 must match the type numbers handled in the switch below, because that
        // switch is what fills each layout.
        addItemType(1, R.layout.adapter_expenditurebill_buy_detail);
        addItemType(2, R.layout.adapter_expenditurebill_work_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetailBean.TaskListBean item) {
        bindExpenditureDetail(helper, item);
    }

    /**
     * 绑定支出明细
     */
    protected void bindExpenditureDetail(BaseViewHolder helper, BillDetailBean.TaskListBean bean){
        // The switch reads the row's view type rather than the bean, so it always matches the
        // layout that was inflated. A type other than 1 or 2 binds nothing.
        switch (helper.getItemViewType()){
            case 1:
                // On purchase rows the material name line also shows the task title.
                helper.setText(R.id.tv_task_name, "任务名称：" + bean.getTask_title())
                        .setText(R.id.tv_task_type, "任务类型：" + "购买")
                        .setText(R.id.tv_goods_name, "材料名称：" + bean.getTask_title())
                        .setText(R.id.tv_task_amount, "￥" + bean.getTask_money())
                        .setText(R.id.tv_buy_date, bean.getAdd_datetime());
                break;
            case 2:
                helper.setText(R.id.tv_task_name, "任务名称：" + bean.getTask_title())
                        .setText(R.id.tv_task_type, "任务类型：" + "施工")
                        .setText(R.id.tv_task_amount, "￥" + bean.getTask_money())
                        .setText(R.id.tv_start_date, bean.getAdd_datetime())
                        .setText(R.id.tv_end_date, bean.getEnd_datetime())
                        .setText(R.id.tv_worker_nick, bean.getUser_nick());
                // Only construction rows load a worker avatar, so purchase layouts are never asked
                // for iv_worker_head_portrait.
                GlideUtils.displayUrlCircle(bean.getUser_face(), helper.getView(R.id.iv_worker_head_portrait));
                break;
        }
    }
}
