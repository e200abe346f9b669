/*
 * Binds each BankBean to a row of the caller's layout and shows only the bank name in
 * tv_bank_name. BaseQuickAdapter calls convert once for every row it binds, and convert passes the
 * row on to bindBankName.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.BankBean;

import java.util.List;

/**
 * The row layout is not fixed here; the caller chooses it through layoutResId.
 */
public class AddBankAdapter extends BaseQuickAdapter<BankBean, BaseViewHolder> {

    public AddBankAdapter(int layoutResId, @Nullable List<BankBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean item) {
        bindBankName(helper, item);
    }

    protected void bindBankName(BaseViewHolder helper, BankBean bean){
        helper.setText(R.id.tv_bank_name, bean.getBank_name());
    }
}
