/*
 * Binds each task parameter to a two-column row of name and value, through convertParam, which the
 * library's convert calls once per bound row.
 */
package com.normezo.jjx.ui.task.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.task.bean.TaskDetailBean;

import java.util.List;

/**
 * Description：项目详情项目参数
 */
public class TaskDetailParamItemAdapter extends BaseQuickAdapter<TaskDetailBean.ParamItemBean, BaseViewHolder> {

    public TaskDetailParamItemAdapter(int layoutResId, @Nullable List<TaskDetailBean.ParamItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailBean.ParamItemBean item) {
        convertParam(helper, item);
    }

    protected void convertParam(BaseViewHolder helper, TaskDetailBean.ParamItemBean item) {
        // Value and unit are joined with no separator, so value 120 and unit "cm" show as "120cm";
        // a null unit would be appended as the text "null".
        helper.setText(R.id.tv_param_name, item.getParam_name())
                .setText(R.id.tv_param_value, item.getParam_value() + item.getUnit_name());
    }
}
