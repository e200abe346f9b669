/*
 * Renders bank cards. Each row loads the bank logo, shows the bank name and card number, and picks
 * the row background from the card type.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.BankCardBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {

    public BankCardAdapter(int layoutResId, @Nullable List<BankCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item) {
        bindBankCard(helper, item);
    }

    /**
     * 绑定银行卡
     */
    protected void bindBankCard(BaseViewHolder helper, BankCardBean bean){
        // The logo URL is passed to GlideUtils.displayUrlCircle for iv_logo with no check for an
        // empty value here.
        GlideUtils.displayUrlCircle(bean.getBank_logo(), helper.getView(R.id.iv_logo));
        // The card number is shown exactly as the bean holds it, with no masking or grouping.
        helper.setText(R.id.tv_bank_name, bean.getBank_name())
                .setText(R.id.tv_bank_number, bean.getCard_number());
        // Card types 1 to 4 each pick a background. Any other type gets the layout's default, so a
        // recycled row does not keep a previous card's style.
        switch (bean.getCard_type()){
            case 1:
                helper.setBackgroundRes(R.id.cl_item, R.drawable.bankcard_zsbg);
                break;
            case 2:
                helper.setBackgroundRes(R.id.cl_item, R.drawable.bankcard_jsbg);
                break;
            case 3:
                helper.setBackgroundRes(R.id.cl_item, R.drawable.bankcard_gsbg);
                break;
            case 4:
                helper.setBackgroundRes(R.id.cl_item, R.drawable.bankcard_nybg);
                break;
            // The fallback uses the same drawable as type 1, so a card of type 0 or 7 looks like a
            // type 1 card.
            default:
                helper.setBackgroundRes(R.id.cl_item, R.drawable.bankcard_zsbg);
                break;
        }
    }
}
