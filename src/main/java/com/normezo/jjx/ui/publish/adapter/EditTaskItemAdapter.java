/*
 * Lets the user edit the quantity of each task item and keeps its price in step. bindItem picks
 * the unit price by VIP status, shows the unit price and the line total, then subscribes to the
 * quantity field's text changes. Each change writes the parsed quantity back into the bean and
 * calls NumChangeListener, so the owner can recompute sums from the shared item list. The
 * subscription is stored in the EditText's tag, so a recycled row disposes the old one before a
 * new item is bound.
 */
package com.normezo.jjx.ui.publish.adapter;

import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.common.MaxLengthInputFilter;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.publish.bean.EditTaskBean;
import com.normezo.jjx.util.MoneyUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class EditTaskItemAdapter extends BaseQuickAdapter<EditTaskBean.ItemBean, BaseViewHolder> {

    public interface NumChangeListener{
        void onNumChanged();
    }
    /**
     * Optional. While it is null, quantity edits update only the row and the bean.
     */
    private NumChangeListener numListener;

    public EditTaskItemAdapter(int layoutResId, @Nullable List<EditTaskBean.ItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditTaskBean.ItemBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder,EditTaskBean.ItemBean bean){
        // user type 1 is charged the VIP price
        String build_money;
        if(UserManager.getVipStatus() == 1){
            build_money = bean.getVip_money();
        }else {
            build_money = bean.getBuild_money();
        }
        // An empty or null unit drops the slash. For example, price 12.5 with unit m shows "￥
        // 12.5/m", and with no unit it shows "￥ 12.5".
        holder.setText(R.id.tv_single_price,"￥ "+build_money+(TextUtils.isEmpty(bean.getUnit()) ? "" : "/"+bean.getUnit()));
        // The total is skipped when there is no price, because Double.parseDouble throws on an
        // empty string. tv_price then keeps whatever it already showed.
        if(!TextUtils.isEmpty(build_money)){
            holder.setText(R.id.tv_price,"￥"+ MoneyUtils.round(MoneyUtils.multiply(Double.parseDouble(build_money),
                    Double.parseDouble(bean.getNumber()))));
        }
        EditText etNum = holder.getView(R.id.et_num);
        // The previous subscription is disposed first, so a recycled EditText stops writing into
        // the bean it showed before and does not fire twice per change.
        Object oldSub = etNum.getTag(R.id.et_num);
        if(oldSub instanceof Disposable) ((Disposable) oldSub).dispose();
        // A quantity of zero or less shows an empty field instead of "0". getNumber must parse as
        // a double here, or binding throws.
        holder.setText(R.id.et_num,Double.parseDouble(bean.getNumber()) > 0 ? bean.getNumber(): "");
        ((EditText)holder.getView(R.id.et_num)).setFilters(new InputFilter[]{new MaxLengthInputFilter(5)});
        holder.setText(R.id.tv_name,bean.getItem_name());
        // recompute the line total and store the quantity whenever it is edited
        etNum.setTag(R.id.et_num, RxTextView.textChanges(holder.getView(R.id.et_num)).subscribe(charSequence -> {
            // RxTextView emits the current text as soon as it is subscribed, so this also runs
            // once at bind time. That first run rewrites the number in String.valueOf form (for
            // example "3" becomes "3.0") and notifies the listener.
            String numStr = ((EditText)holder.getView(R.id.et_num)).getText().toString();
            // An emptied field, or one that is not a number yet (a lone "."), counts as 0. For
            // example, 3 units at 12.5 multiply to 37.5 before MoneyUtils.round.
            double num;
            try {
                num = TextUtils.isEmpty(numStr) ? 0 : Double.parseDouble(numStr);
            } catch (NumberFormatException e) {
                num = 0;
            }
            // With no price the total shows 0.0 instead of parsing an empty string.
            holder.setText(R.id.tv_price,"￥"+ (TextUtils.isEmpty(build_money) ? 0.0 : MoneyUtils.round(MoneyUtils.multiply(Double.parseDouble(build_money),
                    num))));
            bean.setNumber(String.valueOf(num));
            if(numListener != null) numListener.onNumChanged();
        }));
    }

    /**
     * The subscription reads this field when each change is emitted, so a listener set after rows
     * are bound still receives later edits.
     */
    public void setNumListener(NumChangeListener numListener) {
        this.numListener = numListener;
    }
}
