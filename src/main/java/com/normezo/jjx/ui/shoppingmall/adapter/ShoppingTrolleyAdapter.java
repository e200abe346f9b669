/*
 * Shows the shopping cart grouped by category. Each outer row has a category name, a category
 * checkbox and a nested vertical list of that category's goods, rendered by
 * ShoppingTrolleyGoodsAdapter. Events from the nested list are forwarded to a single
 * OnCateListener as a pair of outer and inner positions, so the host can find the goods in its own
 * data. Until setOnCateListener is called, every event is dropped.
 */
package com.normezo.jjx.ui.shoppingmall.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.ui.shoppingmall.bean.GoodsCartListBean;

import java.util.List;

public class ShoppingTrolleyAdapter extends BaseQuickAdapter<GoodsCartListBean, BaseViewHolder> {

    private Context context;
    /**
     * These fields hold only the views from the most recently bound row; each bind overwrites
     * them, so they do not belong to any particular category.
     */
    private RecyclerView goodsRecyclerView;
    private ShoppingTrolleyGoodsAdapter goodsAdapter;
    private OnCateListener cateListener;
    private List<GoodsCartListBean> goodsCartList;

    public ShoppingTrolleyAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsCartListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.goodsCartList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCartListBean item) {
        bindCate(helper, item);
    }

    protected void bindCate(BaseViewHolder holder, GoodsCartListBean bean) {
        // A new inner adapter is created on every bind, so the listeners below capture this row's
        // bean and holder and not those of a recycled row.
        goodsRecyclerView = holder.getView(R.id.rv_goods);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new ShoppingTrolleyGoodsAdapter(R.layout.adapter_shopping_trolley_goods, bean.getGoods_list());
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (cateListener != null) {
                // position is the position in the inner list and is used to pick the goods from
                // the same list the inner adapter shows. goods_id must be a numeric string, or
                // parseInt throws.
                GoodsCartListBean.GoodsListBean goods = bean.getGoods_list().get(position);

                cateListener.onCateClick(Integer.parseInt(goods.getGoods_id()));
            }
        });
        goodsAdapter.setOnGoodsListener(new ShoppingTrolleyGoodsAdapter.OnGoodsListener() {
            @Override
            public void onCheckChange(int goodsPosition, boolean checked) {

                if (cateListener != null) {
                    // getAdapterPosition is read when the event fires, not when the row is bound,
                    // so the category position stays correct after rows above it are inserted or
                    // removed.
                    cateListener.onGoodsCheck(holder.getAdapterPosition(), goodsPosition, checked);
                }
            }

            @Override
            public void onNumChange(int goodsPosition, int num, int type) {
                if (cateListener != null) {
                    cateListener.onGoodsNumChange(holder.getAdapterPosition(), goodsPosition, num, type);
                }
            }
        });
        // The tag marks a RecyclerView that already has the divider. Without it, each rebind of a
        // recycled row would add another decoration and the dividers would stack.
        if (goodsRecyclerView.getTag(R.id.rv_goods) == null) {
            goodsRecyclerView.addItemDecoration(new ListDividerDecoration(context, 1, R.drawable.shape_shopping_trolley_goods_divider));
            goodsRecyclerView.setTag(R.id.rv_goods, Boolean.TRUE);
        }
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(bean.getGoods_list());
        // The old listener is cleared before setChecked, so restoring a recycled checkbox's state
        // does not fire onCateCheck for the previous row.
        holder.setOnCheckedChangeListener(R.id.cb_goods_cate, null);
        holder.setText(R.id.tv_cate_name, bean.getCate_name())
                .setChecked(R.id.cb_goods_cate, bean.isChoose())
                .addOnClickListener(R.id.tv_cate_name)
                .addOnClickListener(R.id.iv_cate)
                .setOnCheckedChangeListener(R.id.cb_goods_cate, (compoundButton, b) -> {
                    if (cateListener != null) {
                        cateListener.onCateCheck(holder.getAdapterPosition(), b);
                    }
                });
    }

    public void setOnCateListener(OnCateListener cateListener) {
        this.cateListener = cateListener;
    }

    /**
     * The type passed to onGoodsNumChange comes straight from the inner adapter: 1 means the
     * quantity went up and 2 means it went down.
     */
    public interface OnCateListener {
        void onGoodsNumChange(int cateListPosition, int goodsPosition, int num, int type);

        void onGoodsCheck(int cateListPosition, int goodsPosition, boolean checked);
        void onCateCheck(int cateListPosition, boolean checked);
        void onCateClick(int goodsId);
    }
}
