/*
 * Shows one row per role entry with its name, and drives the name view's selected state from the
 * entry's own flag.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.RoleBean;

import java.util.List;

public class AllRoleAdapter extends BaseQuickAdapter<RoleBean.RoleListBean, BaseViewHolder> {

    public AllRoleAdapter(int layoutResId, @Nullable List<RoleBean.RoleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleBean.RoleListBean item) {
        bindRoleName(helper, item);
    }

    protected void bindRoleName(BaseViewHolder helper, RoleBean.RoleListBean bean){
        helper.setText(R.id.tv_all_role_name, bean.getRole_name());
        // The selected state is written on every bind, whether true or false, so a recycled row
        // never keeps the state of the role it showed before.
        helper.getView(R.id.tv_all_role_name).setSelected(bean.isSelected());
    }
}
