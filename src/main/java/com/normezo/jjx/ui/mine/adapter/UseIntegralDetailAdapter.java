/*
 * Fills one points-redemption row from a UseIntegralBean with the date, the quantity exchanged and
 * the amount.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.UseIntegralBean;

import java.util.List;

public class UseIntegralDetailAdapter extends BaseQuickAdapter {
    public UseIntegralDetailAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object bean) {
        bindUseIntegral(baseViewHolder, (UseIntegralBean) bean);
    }

    protected void bindUseIntegral(BaseViewHolder helper, UseIntegralBean bean) {
        // All three values are passed to setText as the bean returns them, with no formatting or
        // units added.
        helper.setText(R.id.tv_date, bean.getAdd_datetime())
        .setText(R.id.tv_num, bean.getExchange_num())
        .setText(R.id.tv_money, bean.getExchange_amount());
    }

}
