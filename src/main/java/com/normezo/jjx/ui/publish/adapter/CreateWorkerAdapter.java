/*
 * Renders WorkerBean entries as list rows. convert delegates to bindWorker, which loads the avatar
 * URL into a circular image through GlideUtils and sets the nickname text.
 */
package com.normezo.jjx.ui.publish.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.task.bean.WorkerBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class CreateWorkerAdapter extends BaseQuickAdapter<WorkerBean, BaseViewHolder> {

    public CreateWorkerAdapter(int layoutResId, @Nullable List<WorkerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerBean item) {
        bindWorker(helper,item);
    }

    protected void bindWorker(BaseViewHolder holder,WorkerBean bean){
        // Both the image and the text are set on every bind, so a recycled row never shows the
        // previous worker's face or name.
        GlideUtils.displayUrlCircle(bean.getUser_face(),holder.getView(R.id.iv_head_portrait));
        holder.setText(R.id.tv_nick,bean.getUser_nick());
    }
}
