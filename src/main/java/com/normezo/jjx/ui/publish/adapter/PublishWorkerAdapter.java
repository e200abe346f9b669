/*
 * Renders the workers attached to a published task. convert delegates to bindWorker, which loads
 * the avatar URL into the circular head-portrait view through GlideUtils and sets the nickname
 * beside it. The row layout comes from the resource id passed to the constructor.
 */
package com.normezo.jjx.ui.publish.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.publish.bean.PublishBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class PublishWorkerAdapter extends BaseQuickAdapter<PublishBean.TaskListBean.WorkerListBean, BaseViewHolder> {

    public PublishWorkerAdapter(int layoutResId, @Nullable List<PublishBean.TaskListBean.WorkerListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishBean.TaskListBean.WorkerListBean item) {
        bindWorker(helper,item);
    }

    protected void bindWorker(BaseViewHolder holder,PublishBean.TaskListBean.WorkerListBean bean){
        // Both views are set on every bind, so a recycled row never keeps another worker's face or
        // name.
        GlideUtils.displayUrlCircle(bean.getUser_face(),holder.getView(R.id.iv_head_portrait));
        holder.setText(R.id.tv_nick,bean.getUser_nick());
    }
}
