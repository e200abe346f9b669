/*
 * Shows each role string as it is in tv_role_name, one label per item; WorkListAdapter fills it
 * with the parts of a worker's comma-separated worker_ids.
 */
package com.normezo.jjx.ui.task.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;

import java.util.List;

/**
 * Description：师傅角色
 */
public class WorkerRoleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WorkerRoleAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertRole(helper, item);
    }

    protected void convertRole(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_role_name,item);
    }
}
