/*
 * Shows each banner bean as a category cell, with its image loaded from the URL into iv_icon and
 * its name in tv_name; the library calls convert once per bound row, which hands the work to
 * convertCate so a subclass can replace the binding.
 */
package com.normezo.jjx.ui.task.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.task.bean.TaskAdBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class TaskCateAdapter extends BaseQuickAdapter<TaskAdBean.BannerBean, BaseViewHolder> {
    public TaskCateAdapter(int layoutResId, @Nullable List<TaskAdBean.BannerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskAdBean.BannerBean item) {
        convertCate(helper, item);
    }

    protected void convertCate(BaseViewHolder helper, TaskAdBean.BannerBean item) {
        GlideUtils.displayUrl(item.getBanner_img(), helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getBanner_name());
    }
}
