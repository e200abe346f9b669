/*
 * Binds each task to a list row showing its image with corners rounded by 6, its title, its money
 * and how many workers have bid on it.
 */
package com.normezo.jjx.ui.task.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.task.bean.TabTaskBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

/**
 * Description：项目资源
 */
public class TaskListAdapter extends BaseQuickAdapter<TabTaskBean.TaskBean, BaseViewHolder> {
    public TaskListAdapter(int layoutResId, @Nullable List<TabTaskBean.TaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabTaskBean.TaskBean item) {
        convertTask(helper, item);
    }

    protected void convertTask(BaseViewHolder helper, TabTaskBean.TaskBean item) {
        GlideUtils.displayUrlRounded(item.getTask_img(), helper.getView(R.id.iv_task), 6);
        // Money gets a "￥ " prefix, so 350 shows as "￥ 350"; the bid count is followed by a fixed
        // text suffix, so 3 shows as "3" then that text.
        helper.setText(R.id.tv_task_title, item.getTask_title())
                .setText(R.id.tv_money, "￥ " + item.getTask_money())
                .setText(R.id.tv_tender_num, item.getTender_num() + "个师傅投标");
    }
}
