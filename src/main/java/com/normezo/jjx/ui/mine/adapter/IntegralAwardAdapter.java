/*
 * Shows a points history in which each row holds the date of the change, the amount of points
 * changed and the reason for it.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.IntegralAwardBean;

import java.util.List;

public class IntegralAwardAdapter extends BaseQuickAdapter<IntegralAwardBean, BaseViewHolder> {

    public IntegralAwardAdapter(int layoutResId, @Nullable List<IntegralAwardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralAwardBean item) {
        bindIntegralAward(helper, item);
    }

    protected void bindIntegralAward(BaseViewHolder helper, IntegralAwardBean bean){
        // All three values are shown bare, with no labels or formatting, so any sign on the points
        // change must already be in the bean's text.
        helper.setText(R.id.tv_date, bean.getAdd_datetime())
                .setText(R.id.tv_num, bean.getChange_integral())
                .setText(R.id.tv_cause, bean.getIntegral_desc());
    }
}
