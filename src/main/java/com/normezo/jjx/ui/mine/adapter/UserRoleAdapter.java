/*
 * Lists user roles by name. The delete icon is shown only for roles the bean marks as editable.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.RoleBean;

import java.util.List;

public class UserRoleAdapter extends BaseQuickAdapter {
    public UserRoleAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object bean) {
        bindUserRole(baseViewHolder, (RoleBean.UserRoleBean) bean);
    }

    protected void bindUserRole(BaseViewHolder helper, RoleBean.UserRoleBean bean) {
        helper.setText(R.id.tv_user_role_name, bean.getRole_name());
        // GONE rather than INVISIBLE, so a non-editable row takes no space for the icon. The
        // visibility is set on every bind because rows are recycled.
        helper.getView(R.id.iv_delete_role).setVisibility(bean.isEdit()?View.VISIBLE:View.GONE);

    }

}
