/*
 * Lists the goods of an order being submitted. Each row shows the image, the name, the first SKU
 * value and a price chosen by VIP status. Taps on the spec label and on the minus and plus buttons
 * are exposed as child clicks. Typed quantities go to EditNumListener with the row position, so
 * the owner can update its data and totals. Each row's text-change subscription is kept in the
 * quantity view's tag and disposed on rebind, so a recycled view reports only for its current
 * item.
 */
package com.normezo.jjx.ui.publish.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.publish.bean.SubmitAllInfoBean;
import com.normezo.jjx.util.GlideUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SubmitAllOrderAdapter extends BaseQuickAdapter<SubmitAllInfoBean.GoodsListBean, BaseViewHolder> {

    public interface EditNumListener{
        void onEditNum(int num,int position);
    }

    public SubmitAllOrderAdapter(int layoutResId, @Nullable List<SubmitAllInfoBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitAllInfoBean.GoodsListBean item) {
        bindGoods(helper,item);
    }

    protected void bindGoods(BaseViewHolder holder,SubmitAllInfoBean.GoodsListBean bean){
        // VIP status 1 selects vip_price. Any other value selects shop_price.
        int user_type = UserManager.getVipStatus();
        GlideUtils.displayUrlRounded(bean.getOriginal_img(),holder.getView(R.id.iv_goods),10);
        holder.setText(R.id.tv_goods_name,bean.getGoods_name())
                .setText(R.id.tv_clgg,"规格："+bean.getGoods_sku().get(0).getSku_value())
                .setText(R.id.tv_goods_price,"￥"+(user_type == 1 ? bean.getVip_price() : bean.getShop_price()))
                .addOnClickListener(R.id.tv_clgg)
                .addOnClickListener(R.id.ll_subtract_num)
                .addOnClickListener(R.id.ll_add_num);

        // report the typed quantity together with the item position
        TextView etNum = holder.getView(R.id.et_num);
        Object previous = etNum.getTag(R.id.et_num);
        if (previous instanceof Disposable) {
            ((Disposable) previous).dispose();
        }
        // The first emission stays: it stores the shown count (the layout's 1) as the row's
        // selected_goods_num, which the server leaves at 0.
        Disposable disposable = RxTextView.textChanges(etNum).map(Object::toString).subscribe(s->{
            // An empty field is not reported, so clearing the box keeps the last count.
            // Integer.parseInt needs whole-number text here.
            if(!TextUtils.isEmpty(s) && editNumListener != null){
                // The position is read when each change is emitted, so the reported index follows
                // the row even if items above it moved after binding.
                editNumListener.onEditNum(Integer.parseInt(s),holder.getAdapterPosition());
            }
        });
        etNum.setTag(R.id.et_num, disposable);
    }

    public void setOnEditNumListener(EditNumListener editNumListener) {
        this.editNumListener = editNumListener;
    }

    /**
     * Null until setOnEditNumListener is called. Until then, quantity edits are dropped.
     */
    private EditNumListener editNumListener;
}
