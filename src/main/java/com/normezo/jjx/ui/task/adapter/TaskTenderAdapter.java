/*
 * Binds each bidder on a task detail to a row with a circular avatar, a nickname and a status
 * marker.
 */
package com.normezo.jjx.ui.task.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.task.bean.TaskDetailBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

/**
 * Description：项目详情投标人
 */
public class TaskTenderAdapter extends BaseQuickAdapter<TaskDetailBean.TaskTenderBean, BaseViewHolder> {

    public TaskTenderAdapter(int layoutResId, @Nullable List<TaskDetailBean.TaskTenderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailBean.TaskTenderBean item) {
        convertTender(helper, item);
    }

    protected void convertTender(BaseViewHolder helper, TaskDetailBean.TaskTenderBean item) {
        GlideUtils.displayUrlCircle(item.getUser_face(), helper.getView(R.id.iv_head_portrait));
        helper.setText(R.id.tv_nick, item.getUser_nick());
        // Status 1 makes tv_status INVISIBLE, which hides it but keeps its space so the row does
        // not shift; any other status shows it. Setting it in both cases resets recycled rows.
        helper.getView(R.id.tv_status).setVisibility(item.getStatus() == 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
