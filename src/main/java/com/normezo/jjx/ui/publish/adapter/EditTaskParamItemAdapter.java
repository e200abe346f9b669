/*
 * Displays each task parameter as a name plus a value followed by its unit. convert delegates
 * every row to bindParam.
 */
package com.normezo.jjx.ui.publish.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.publish.bean.EditTaskBean;

import java.util.List;

public class EditTaskParamItemAdapter extends BaseQuickAdapter<EditTaskBean.ParamItemBean, BaseViewHolder> {

    public EditTaskParamItemAdapter(int layoutResId, @Nullable List<EditTaskBean.ParamItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditTaskBean.ParamItemBean item) {
        bindParam(helper,item);
    }

    protected void bindParam(BaseViewHolder holder,EditTaskBean.ParamItemBean bean){
        // The value and the unit are joined with no separator. For example, value 20 and unit cm
        // show as "20cm".
        holder.setText(R.id.tv_param_name,bean.getParam_name())
                .setText(R.id.tv_param_value,bean.getParam_value()+bean.getUnit_name());
    }
}
