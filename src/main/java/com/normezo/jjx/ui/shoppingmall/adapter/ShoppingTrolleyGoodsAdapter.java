/*
 * Shows one category's cart goods, each with a checkbox, a price and a quantity that changes only
 * through the minus and plus buttons. Each change is written to the goods bean first, then the
 * OnGoodsListener is told the row position and the new value, and ShoppingTrolleyAdapter forwards
 * that with the category position. The price is the VIP price when UserManager reports status 1
 * and the shop price for any other status.
 */
package com.normezo.jjx.ui.shoppingmall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.ui.shoppingmall.bean.GoodsCartListBean;

import java.util.List;

public class ShoppingTrolleyGoodsAdapter extends BaseQuickAdapter<GoodsCartListBean.GoodsListBean, BaseViewHolder> {
    private List<GoodsCartListBean.GoodsListBean> goodsList;
    private OnGoodsListener listener;

    public ShoppingTrolleyGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsCartListBean.GoodsListBean> data) {
        super(layoutResId, data);
        this.goodsList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCartListBean.GoodsListBean item) {
        bindGoods(helper, item);
    }

    protected void bindGoods(BaseViewHolder holder, GoodsCartListBean.GoodsListBean bean) {
        int memberType = UserManager.getVipStatus();

        EditText etNum = holder.getView(R.id.et_num);
        // A null key listener blocks typing in the field, so its text is set only by this binding
        // and by the buttons below.
        etNum.setKeyListener(null);

        LinearLayout llSubtractNum = holder.getView(R.id.ll_subtract_num),llAddNum = holder.getView(R.id.ll_add_num);
        GlideUtils.displayUrlRounded(bean.getOriginal_img(), holder.getView(R.id.iv_goods), 6);

        // The checkbox listener is cleared before setChecked, so restoring a recycled row's state
        // neither writes to this bean nor notifies the listener. The new listener is attached
        // last.
        holder.setText(R.id.tv_goods_name, bean.getGoods_name())
                .setText(R.id.tv_clgg, bean.getGoods_sku_value())
                .setText(R.id.et_num, bean.getGoods_number() + "")
                .setText(R.id.tv_price, "￥" + (memberType == 1 ? bean.getVip_price() : bean.getShop_price()))
                .setText(R.id.tv_store_count, "库存:" + bean.getStore_count())
                .setOnCheckedChangeListener(R.id.cb_goods, (CompoundButton.OnCheckedChangeListener) null)
                .setChecked(R.id.cb_goods, bean.isChoose())
                .setOnCheckedChangeListener(R.id.cb_goods, (compoundButton, b) -> {
                    // The bean is updated before the listener runs, so the host already sees the
                    // new choose flag when it reads its data.
                    bean.setChoose(b);
                    if (listener != null) {
                        listener.onCheckChange(holder.getAdapterPosition(), b);
                    }
                });

        llSubtractNum.setOnClickListener(view -> {
            String numStr = etNum.getText().toString();


            if (!TextUtils.isEmpty(numStr)) {
                int num = Integer.parseInt(numStr);
                // The quantity never drops below 1. At 1 the click does nothing and no event is
                // sent; at 3 it becomes 2 and onNumChange receives type 2.
                if(num>1){
                    num -= 1;
                    etNum.setText(String.valueOf(num));
                    bean.setGoods_number(num);
                    if (listener != null) {
                        listener.onNumChange(holder.getAdapterPosition(), num, 2);
                    }
                }
            }
        });

		llAddNum.setOnClickListener(view -> {
            String numStr = etNum.getText().toString();

            // An empty field counts as 0, so the first plus gives 1. No upper bound is applied
            // here; the stock count is only displayed.
            int num = TextUtils.isEmpty(numStr) ? 0 : Integer.parseInt(numStr);
            num += 1;
            etNum.setText(String.valueOf(num));
            bean.setGoods_number(num);
            if (listener != null) {
                listener.onNumChange(holder.getAdapterPosition(), num, 1);
            }
        });
    }

    public void setOnGoodsListener(OnGoodsListener listener) {

        this.listener = listener;
    }

    public interface OnGoodsListener {
        /**
         * type is 1 for the plus button and 2 for the minus button, and position is the row's
         * adapter position at the moment of the click.
         */
        void onNumChange(int position, int num, int type);

        void onCheckChange(int position, boolean checked);
    }
}
