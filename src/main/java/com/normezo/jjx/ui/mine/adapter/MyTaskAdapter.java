/*
 * Lists a user's tasks with picture, address, title and a colored status label. The label comes
 * from the task's status code. For codes 6 and 7 it also depends on the account role given at
 * construction, together with the task's in-account or close-account flag.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.ui.mine.bean.TaskBean;

import java.util.List;

/**
 * 我的任务 Adapter
 */
public class MyTaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    /**
     * Role 1 judges finished tasks by the in-account flag, and any other role judges them by the
     * close-account flag.
     */
    private int accountRole;

    /**
     * The role is fixed for the adapter's whole life, since nothing here changes it afterwards.
     */
    public MyTaskAdapter(int layoutResId, @Nullable List<TaskBean> data, int accountRole) {
        super(layoutResId, data);
        this.accountRole = accountRole;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        bindTask(helper, item);
    }

    /**
     * 绑定任务列表数据项
     */
    protected void bindTask(BaseViewHolder helper, TaskBean bean){
        GlideUtils.displayUrlRounded(bean.getTask_img(), helper.getView(R.id.iv_location), 6);
        helper.setText(R.id.tv_location, bean.getTask_addr())
                .setText(R.id.tv_task_name, "任务：" + bean.getTask_title());

        // Statuses 3 and 4, and any value not listed, have no case of their own, so the default
        // clears the status text for them here.
        switch (bean.getStatus()){
            case 1:
                helper.setText(R.id.tv_status, "投标中")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_4DAB6D));
                break;
            case 2:
                helper.setText(R.id.tv_status, "进行中")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_FF7919));
                break;
            case 5:
                helper.setText(R.id.tv_status, "待验收")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.red));
                break;
            // Codes 6 and 7 share one outcome, which is chosen by role and flag rather than by the
            // code itself.
            case 6:
            case 7:
                // For example, role 1 with in_account 1 shows 已完成 and with 0 shows 待确认. Role 2
                // with close_account 1 shows 已完成, and otherwise shows 待结算. Both pending texts are
                // red.
                if (1 == accountRole){
                    //根据入账状态显示 已完成
                    if (1 == bean.getIn_account()){
                        helper.setText(R.id.tv_status, "已完成")
                                .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_1A1A1A));
                    }else {
                        helper.setText(R.id.tv_status, "待确认")
                                .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.red));
                    }
                }else {
                    //根据结算状态显示 已完成
                    if (1 == bean.getClose_account()){
                        helper.setText(R.id.tv_status, "已完成")
                                .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_1A1A1A));
                    } else {
                        helper.setText(R.id.tv_status, "待结算")
                                .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.red));
                    }
                }
                break;
            // Codes 8, 9 and 10 each map to one fixed text and one fixed color.
            case 8:
                helper.setText(R.id.tv_status, "待审核")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.red));
                break;
            case 9:
                helper.setText(R.id.tv_status, "被驳回")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_B3B3B3));
                break;
            case 10:
                helper.setText(R.id.tv_status, "待打款")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.red));
                break;
            default:
                // Only the text is cleared here; tv_status keeps whatever color it was given by
                // the status this recycled row showed before.
                helper.setText(R.id.tv_status, "");
                break;
        }
    }
}
