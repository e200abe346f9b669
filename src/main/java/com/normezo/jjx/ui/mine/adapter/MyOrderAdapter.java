/*
 * Builds the order list, where each row embeds its own vertical goods list bound by a
 * MoreGoodsOrderAdapter. Binding an order adds a touch hook to that nested list and fills in the
 * price, order number, date and address. It also registers child clicks on those text views and
 * styles the status label from the status code. Taps on the nested list reach callers through
 * OnOrderTouchListener, and taps on the text views go through the base adapter's child-click
 * listener.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.ui.mine.bean.OrderBean;
import com.normezo.jjx.widget.NoTouchRecyclerView;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    private Context context;
    private int mode;
    /**
     * goodsRecycler, goodsAdapter and goodsList are overwritten on every bind, so they only ever
     * refer to the row bound most recently.
     */
    private NoTouchRecyclerView goodsRecycler;
    private MoreGoodsOrderAdapter goodsAdapter;
    private List<OrderBean.GoodsListBean> goodsList;
    private OnOrderTouchListener touchListener;
    private List<OrderBean> orders;

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        bindOrder(helper, item);
    }

    public MyOrderAdapter(int layoutResId, @Nullable List<OrderBean> data, int mode, Context context) {
        super(layoutResId, data);
        this.mode = mode;
        this.orders = data;
        this.context = context;
    }

    protected void bindOrder(final BaseViewHolder helper, OrderBean bean){
        goodsRecycler = helper.getView(R.id.rv_goods);
        // A new listener is set on each bind and replaces the one left by the order this recycled
        // view showed before.
        goodsRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()){
                    // The position is read when the finger lifts, not at bind time, so it stays
                    // correct even after rows above it move.
                    if (null != touchListener) touchListener.onOrderTouched(helper.getAdapterPosition());
                }
                // Returning false leaves the event to the nested list's own handling, so this hook
                // only observes the touch.
                return false;
            }
        });
        goodsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        goodsList = bean.getGoods_list();
        goodsAdapter = new MoreGoodsOrderAdapter(R.layout.adapter_more_goosd_order, goodsList);
        // The tag marks a view that already has its divider. A recycled row skips the step, which
        // would otherwise stack one more divider on each bind.
        if (null == goodsRecycler.getTag(R.id.rv_goods)) {
            goodsRecycler.addItemDecoration(new ListDividerDecoration(context, 1, R.drawable.shape_more_goods_order_divider));
            goodsRecycler.setTag(R.id.rv_goods, Boolean.TRUE);
        }

        goodsRecycler.setAdapter(goodsAdapter);
        // The nested adapter above already holds this order's goods, so an order without goods
        // shows none. getGoods_list must not return null.
        if (bean.getGoods_list().size() > 0){
            goodsList = bean.getGoods_list();
            goodsAdapter.setNewData(goodsList);
        }

        // Province, city, district and street are joined with no separator, and getAddress_info
        // must not be null. These text views and the status label report clicks to the base
        // adapter's child-click listener, together with this row's position.
        helper.setText(R.id.tv_total_price, "总价：" + bean.getPay_money())
                .setText(R.id.tv_order_ns, "订单编号：" + bean.getOrder_sn())
                .setText(R.id.tv_order_date, "创建时间：" + bean.getAdd_datetime())
                .setText(R.id.tv_address, "收货地址：" + bean.getAddress_info().getProvince_name() + bean.getAddress_info().getCity_name() + bean.getAddress_info().getDistrict_name() + bean.getAddress_info().getAddress())
                .addOnClickListener(R.id.tv_total_price)
                .addOnClickListener(R.id.tv_order_ns)
                .addOnClickListener(R.id.tv_order_date)
                .addOnClickListener(R.id.tv_address)
                .addOnClickListener(R.id.tv_status);

        // Codes 1 and 2 both show 待发货. Codes 4, 5 and 6 share the same grey style and differ only
        // in their text. Any other code matches no case and leaves tv_status as it was.
        switch (bean.getStatus()){
            case 1://待发货
            case 2:
                helper.setText(R.id.tv_status, "待发货")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_FF7919))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_orderlist_dfh_status);
                break;
            case 3://待付款
                helper.setText(R.id.tv_status, "待付款")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.red))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_orderlist_dfk_status);
                break;
            case 4://已发货
                helper.setText(R.id.tv_status, "已发货")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_B3B3B3))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_orderlist_ywc_status);
                break;
            case 5://已完成
                helper.setText(R.id.tv_status, "已完成")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_B3B3B3))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_orderlist_ywc_status);
                break;
            case 6://已取消
                helper.setText(R.id.tv_status, "已取消")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_B3B3B3))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_orderlist_ywc_status);
                break;
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and passing null turns the touch
     * callback off.
     */
    public void setOnTouchListener(OnOrderTouchListener listener){
        this.touchListener = listener;
    }
    public interface OnOrderTouchListener{
        void onOrderTouched(int position);
    }
}
