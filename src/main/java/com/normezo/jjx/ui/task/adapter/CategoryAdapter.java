/*
 * Binds banner beans to rows of a quick-adapter list, but its row hook does nothing, so each row
 * shows its layout exactly as inflated.
 */
package com.normezo.jjx.ui.task.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.ui.task.bean.TaskAdBean;

import java.util.List;

/**
 * Description：项目类型列表
 */
public class CategoryAdapter extends BaseQuickAdapter<TaskAdBean.BannerBean, BaseViewHolder> {

    public CategoryAdapter(int layoutResId, @Nullable List<TaskAdBean.BannerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskAdBean.BannerBean item) {
        convertBanner(helper, item);
    }

    /**
     * Empty hook; a subclass that overrides it supplies the binding for each row.
     */
    protected void convertBanner(BaseViewHolder helper, TaskAdBean.BannerBean item) {
    }
}
