/*
 * Shows each role in a selection list by its name alone. convert delegates every visible row to
 * bindRole.
 */
package com.normezo.jjx.ui.publish.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.RoleBean;

import java.util.List;

public class SelectRoleAdapter extends BaseQuickAdapter<RoleBean.RoleListBean, BaseViewHolder> {

    public SelectRoleAdapter(int layoutResId, @Nullable List<RoleBean.RoleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleBean.RoleListBean item) {
        bindRole(helper,item);
    }

    protected void bindRole(BaseViewHolder holder,RoleBean.RoleListBean bean){
        // Only the name is bound. The rest of the role stays in the bean and can be reached
        // through the adapter's data by row position.
        holder.setText(R.id.tv_role_name,bean.getRole_name());
    }
}
