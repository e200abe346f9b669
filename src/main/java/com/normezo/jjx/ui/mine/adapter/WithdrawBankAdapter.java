/*
 * Lists a saved bank card for withdrawal with a round bank logo and a line joining the bank name
 * and card number.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.WithdrawInfoBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class WithdrawBankAdapter extends BaseQuickAdapter{

    public WithdrawBankAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object cardListBean) {
        bindWithdrawBank(baseViewHolder, (WithdrawInfoBean.CardListBean) cardListBean);
    }

    protected void bindWithdrawBank(BaseViewHolder helper, WithdrawInfoBean.CardListBean cardListBean) {

        // displayUrlCircle draws the logo clipped to a circle.
        GlideUtils.displayUrlCircle(cardListBean.getBank_logo(), helper.getView(R.id.iv_logo));
        // The card number goes inside parentheses right after the name. For example, a bank name X
        // with card number 1234 gives "X(1234)". The number is shown as it comes from the bean.
        helper.setText(R.id.tv_bank_info, cardListBean.getBank_name() + "(" + cardListBean.getCard_number() + ")");

    }
}
