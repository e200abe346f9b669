/*
 * Binds each task entry of a search result to a row with its image through
 * GlideUtils.displayUrlRounded, its title, and its money amount after a yuan sign.
 */
package com.normezo.jjx.ui.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.common.bean.SearchBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class SearchTaskAdapter extends BaseQuickAdapter<SearchBean.TaskListBean, BaseViewHolder> {

    public SearchTaskAdapter(int layoutResId, @Nullable List<SearchBean.TaskListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.TaskListBean item) {
        GlideUtils.displayUrlRounded(item.getTask_img(),helper.getView(R.id.iv_task),6);
        // Concatenation turns the tender count into text before a fixed suffix; e.g. a count of 3
        // shows as 3 followed by the suffix.
        helper.setText(R.id.tv_task_title,item.getTask_title())
                .setText(R.id.tv_money,"￥ "+item.getTask_money())
                .setText(R.id.tv_tender_num,item.getTender_num()+"个师傅投标");
    }
}
