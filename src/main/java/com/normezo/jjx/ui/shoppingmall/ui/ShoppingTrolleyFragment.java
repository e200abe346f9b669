/*
 * Shows the shopping cart as categories of goods and lets the user check single goods, whole
 * categories or everything. It keeps a running total price and a selected count in step with those
 * checks. The presenter loads the list when the enter animation ends, on a refresh event and after
 * a cart count change, and showCartList replaces the list and zeroes both totals. The adapter
 * callbacks and the select-all box change the choose flags on the shared beans and adjust
 * totalPrice and selectedCount by difference, so the flags and the totals must always change
 * together. Submit and delete walk the same flags to build comma-joined id strings for the next
 * page or the presenter.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.shoppingmall.contract.GoodsCartContract;
import com.normezo.jjx.ui.shoppingmall.adapter.ShoppingTrolleyAdapter;
import com.normezo.jjx.ui.shoppingmall.presenter.GoodsCartPresenter;
import com.normezo.jjx.ui.shoppingmall.bean.GoodsCartListBean;
import com.normezo.jjx.ui.shoppingmall.bean.RefreshShoppingTrolleyEvent;
import com.normezo.jjx.util.MoneyUtils;
import com.normezo.jjx.widget.TipsDialog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc ：购物车
 */
public class ShoppingTrolleyFragment extends BaseFragment<GoodsCartPresenter> implements
        GoodsCartContract.GoodsCartView {
    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_child_title)
    TextView mTvChildTitle;
    @BindView(R.id.tv_manage)
    TextView mTvManage;
    @BindView(R.id.rv_shopping_trolley)
    RecyclerView mRvShoppingTrolley;
    @BindView(R.id.cb_all_choose)
    CheckBox mCbAllChoose;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout mLlSubmit;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    /**
     * True shows the checkout bar and false shows the delete button; it starts true and flips on
     * each tap of the manage label.
     */
    private boolean manageMode = true;
    private ShoppingTrolleyAdapter trolleyAdapter;
    /**
     * Every listener reads this field at call time, so after showCartList swaps in the presenter's
     * list, positions index the current list.
     */
    private List<GoodsCartListBean> cartList;
    /**
     * Running count of chosen goods, changed by the check callbacks rather than recounted, and
     * reset to 0 by showCartList; submit treats 0 as nothing chosen.
     */
    private int selectedCount;

    /**
     * Read once when the fragment is created, so a later status change is not seen by this
     * instance; 1 selects vip_price for every price here, and any other value selects shop_price.
     */
    private int vipMode = UserManager.getVipStatus();
    /**
     * Running sum over chosen goods of unit price times quantity, with each product rounded by
     * MoneyUtils before it is added.
     */
    private double totalPrice;
    /**
     * Comma-joined ids filled by the delete click and read later by the dialog's delete button.
     */
    private String selectedCartIds;
    private String selectedSkuIds;

    /**
     * Built on the first delete tap and then reused; its button listener reads the id fields when
     * pressed, so each showing uses the latest collection.
     */
    private TipsDialog deleteDialog;


    /**
     * 刷新购物车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshShoppingTrolley(RefreshShoppingTrolleyEvent event) {
        // Runs on the main thread, and only after initView has registered this fragment on the
        // activity-scoped bus.
        mPresenter.loadCartList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_trolley;
    }

    @Override
    protected void initView() {
        // Registers with the bus scoped to the host activity, so only events posted in that scope
        // reach refreshShoppingTrolley.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        // Hides the inherited title views; this layout has its own back button and title, bound
        // above.
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        cartList = new ArrayList<>();
        mRvShoppingTrolley.setLayoutManager(new LinearLayoutManager(_mActivity,
                LinearLayoutManager.VERTICAL, false));
        trolleyAdapter = new ShoppingTrolleyAdapter(R.layout.adapter_shopping_trolley,
                cartList, _mActivity);

        trolleyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // cate_id must be a numeric string, because Integer.valueOf throws on anything else.
            start(CateGoodsFragment.newInstance(Integer.valueOf(cartList.get(position).getCate_id()),
                    cartList.get(position).getCate_name()));
        });

        trolleyAdapter.setOnCateListener(new ShoppingTrolleyAdapter.OnCateListener() {
            // Adjusts the totals by difference before flipping flags: when checking, only goods
            // not yet chosen add their price and one to the count; when unchecking, only chosen
            // goods subtract. Example: with a chosen 10.00 × 2 and an unchosen 5.00 × 1, checking
            // adds 5.0 and one, and the 20.0 already counted is left alone.
            @Override
            public void onCateCheck(int position, boolean isChecked) {
                GoodsCartListBean cartListBean = cartList.get(position);
                cartListBean.setChoose(isChecked);

                for (GoodsCartListBean.GoodsListBean goods : cartListBean.getGoods_list()) {
                    // Stays 0 for goods whose flag already matches, so the add or subtract below
                    // leaves the total unchanged for them.
                    double price = 0;
                    if (isChecked) {
                        if (!goods.isChoose()) { //当前为原来未选中的
                            selectedCount++;
                            if (vipMode == 1) {
                                price = MoneyUtils.round(MoneyUtils.multiply
                                        (Double.parseDouble(goods.getVip_price()), goods.getGoods_number()));
                            } else {
                                price = MoneyUtils.round(MoneyUtils.multiply
                                        (Double.parseDouble(goods.getShop_price()), goods.getGoods_number()));
                            }
                        }
                        totalPrice = MoneyUtils.round(MoneyUtils.add(totalPrice, price));
                    } else {
                        if (goods.isChoose()) {
                            selectedCount--;
                            if (vipMode == 1) {
                                price = MoneyUtils.round(MoneyUtils.multiply
                                        (Double.parseDouble(goods.getVip_price()), goods.getGoods_number()));
                            } else {
                                price = MoneyUtils.round(MoneyUtils.multiply
                                        (Double.parseDouble(goods.getShop_price()), goods.getGoods_number()));
                            }
                        }
                        totalPrice = MoneyUtils.round(MoneyUtils.subtract(totalPrice, price));
                    }
                }
                //批量修改选中状态
                for (GoodsCartListBean.GoodsListBean goods : cartListBean.getGoods_list()) {
                    // Must run after the totals loop, because that loop reads each goods' old flag
                    // to decide whether to count it.
                    goods.setChoose(isChecked);
                }
                //重新刷新列表
                mRvShoppingTrolley.setAdapter(null);
                // Detaching and reattaching the adapter makes the RecyclerView drop its current
                // row views and bind every row again, so checkboxes already on screen show the new
                // flags.
                mRvShoppingTrolley.setAdapter(trolleyAdapter);
                trolleyAdapter.setData(position, cartListBean);

                //设置价格
                mTvTotalMoney.setText("￥" + totalPrice);
                mTvSubmit.setText("结算(" + selectedCount + ")");
            }

            @Override
            public void onCateClick(int position) {
                start(GoodsDetailFragment.newInstance(position, 0));
            }

            // Computes the line price, then adds or subtracts it and one from the count, based on
            // isChecked alone; it does not read the goods' own flag.
            @Override
            public void onGoodsCheck(int parentPosition, int childPosition, boolean isChecked) {
                double price = 0;
                GoodsCartListBean.GoodsListBean goods = cartList.get(parentPosition).getGoods_list().get(childPosition);
                if (vipMode == 1) {
                    price = MoneyUtils.round(MoneyUtils.multiply(Double.parseDouble(goods.getVip_price()),
                            goods.getGoods_number()));
                } else {
                    price = MoneyUtils.round(MoneyUtils.multiply(Double.parseDouble(goods.getShop_price()),
                            goods.getGoods_number()));
                }
                if (isChecked) {
                    totalPrice = MoneyUtils.round(MoneyUtils.add(totalPrice, price));
                    selectedCount++;
                } else {
                    totalPrice = MoneyUtils.round(MoneyUtils.subtract(totalPrice, price));
                    selectedCount--;
                    //取消此分类的全选状态
                    if (cartList.get(parentPosition).isChoose()) {
                        cartList.get(parentPosition).setChoose(false);
                        //重新刷新列表
                        mRvShoppingTrolley.setAdapter(null);
                        mRvShoppingTrolley.setAdapter(trolleyAdapter);
                        trolleyAdapter.setNewData(cartList);
                    }
                }

                //设置价格
                mTvTotalMoney.setText("￥" + totalPrice);
                mTvSubmit.setText("结算(" + selectedCount + ")");
            }

            @Override
            public void onGoodsNumChange(int parentPosition, int childPosition,
                                         int oldNum, int newNum) {
                GoodsCartListBean.GoodsListBean goods = cartList.get(parentPosition).getGoods_list().get(childPosition);
                // Sends the cart id, the old quantity as a string, the bean and the new quantity;
                // the total is not changed here.
                mPresenter.updateCart(goods.getCart_id(), String.valueOf(oldNum), goods, newNum);
            }
        });

        mRvShoppingTrolley.setAdapter(trolleyAdapter);

        mCbAllChoose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            double price = 0;
            //批量修改选中状态
            if (isChecked) { //全选
                // The count is rebuilt from scratch from each category's size, and price is not
                // reset between categories, so totalPrice ends as the sum over the whole cart.
                // Example: categories summing 20.0 and 15.5 give 35.5.
                selectedCount = 0;
                for (GoodsCartListBean cartListBean : cartList) {
                    cartListBean.setChoose(isChecked);
                    for (GoodsCartListBean.GoodsListBean goods : cartListBean.getGoods_list()) {
                        goods.setChoose(isChecked);
                        if (vipMode == 1) {
                            price = MoneyUtils.round(MoneyUtils.add(price,
                                    MoneyUtils.round(
                                            MoneyUtils.multiply(Double.parseDouble(goods.getVip_price()),
                                                    goods.getGoods_number()))));
                        } else {
                            price = MoneyUtils.round(MoneyUtils.add(price,
                                    MoneyUtils.round(
                                            MoneyUtils.multiply(Double.parseDouble(goods.getShop_price()),
                                                    goods.getGoods_number()))));
                        }
                    }
                    //设置当前价格
                    totalPrice = price;
                    selectedCount += cartListBean.getGoods_list().size();
                }
            } else { //全不选
                for (GoodsCartListBean cartListBean : cartList) {
                    cartListBean.setChoose(isChecked);
                    for (GoodsCartListBean.GoodsListBean goods : cartListBean.getGoods_list()) {
                        goods.setChoose(isChecked);
                    }
                    //设置当前价格
                    totalPrice = 0; //全不选，默认价格为0
                    selectedCount = 0;
                }
            }

            // Uses Java's default double formatting, so a total of 42.5 shows as ￥42.5 and 0 shows
            // as ￥0.0.
            mTvTotalMoney.setText("￥" + totalPrice);
            mTvSubmit.setText("结算(" + selectedCount + ")");

            //重新刷新列表
            mRvShoppingTrolley.setAdapter(null);
            mRvShoppingTrolley.setAdapter(trolleyAdapter);
            trolleyAdapter.setNewData(cartList);
        });
    }

    @Override
    protected void initData() {
        // Gives the presenter the host activity; the first load waits for onEnterAnimationEnd
        // below.
        mPresenter.setContext(_mActivity);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        mPresenter.loadCartList();
    }

    public static ShoppingTrolleyFragment newInstance() {
        return new ShoppingTrolleyFragment();
    }


    @Override
    public void showCartList(List<GoodsCartListBean> list) {
        // Keeps the presenter's list itself, whose beans' flags the callbacks, submit and delete
        // all read; the totals restart at zero whatever flags the new beans carry.
        cartList = list;
        trolleyAdapter.setNewData(cartList);
        selectedCount = 0;
        totalPrice = 0;
        mTvTotalMoney.setText("￥" + totalPrice);
        mTvSubmit.setText("结算(" + selectedCount + ")");
        // The title counts goods across all categories, e.g. two categories of 3 and 2 goods give
        // 5.
        int goodsCount = 0;
        for (GoodsCartListBean goods : cartList) {
            goodsCount += goods.getGoods_list().size();
        }
        mTvChildTitle.setText("购物车(" + goodsCount + ")");
    }

    @Override
    public void showCartCount(int cartCount) {
        // The count value is not used; a full reload refreshes both the list and the title count.
        mPresenter.loadCartList();
    }

    /**
     * Only chosen goods change the total. parentPosition works as a direction here: 1 adds one
     * unit price and any other value subtracts one. Example: a total of 30.0 with vip price 12.5
     * and value 1 becomes 42.5. selectedCount is shown unchanged.
     */
    @Override
    public void showGoodsUpdate(GoodsCartListBean.GoodsListBean goods, int parentPosition) {
        if (goods.isChoose()) {
            if (vipMode == 1) {
                if (parentPosition == 1) {
                    totalPrice = MoneyUtils.round(MoneyUtils.add(totalPrice, Double.parseDouble(goods.getVip_price())));
                } else {
                    totalPrice = MoneyUtils.round(MoneyUtils.subtract(totalPrice, Double.parseDouble(goods.getVip_price())));
                }
            } else {
                if (parentPosition == 1) {
                    totalPrice = MoneyUtils.round(MoneyUtils.add(totalPrice, Double.parseDouble(goods.getShop_price())));
                } else {
                    totalPrice = MoneyUtils.round(MoneyUtils.subtract(totalPrice, Double.parseDouble(goods.getShop_price())));
                }
            }
            mTvTotalMoney.setText("￥" + totalPrice);
            mTvSubmit.setText("结算(" + selectedCount + ")");
        }
    }


    @OnClick({R.id.iv_child_back, R.id.tv_manage, R.id.tv_delete, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back: //返回
                pop();
                break;
            case R.id.tv_manage: //管理
                manageMode = !manageMode;
                if (manageMode) {
                    mTvManage.setText("管理");
                    mLlSubmit.setVisibility(View.VISIBLE);
                    mTvDelete.setVisibility(View.GONE);
                } else {
                    mTvManage.setText("完成");
                    mLlSubmit.setVisibility(View.GONE);
                    mTvDelete.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_delete: //删除
                // Recomputes the selection from the flags instead of using the running count; a
                // category flagged as chosen contributes all its goods, and any other category
                // contributes only goods flagged chosen.
                selectedCount = 0;
                selectedCartIds = "";
                selectedSkuIds = "";
                for (GoodsCartListBean cartListBean : cartList) {
                    if (cartListBean.isChoose()) { //整栏选中
                        selectedCount += cartListBean.getGoods_list().size();
                        for (GoodsCartListBean.GoodsListBean goods : cartListBean.getGoods_list()) {
                            // Each id gets a trailing comma, e.g. ids 3 and 7 give "3,7,", which
                            // is trimmed to "3,7" when the delete button is pressed.
                            selectedCartIds += goods.getCart_id() + ",";
                            selectedSkuIds += goods.getSku_id() + ",";
                        }
                    } else { //部分选中
                        for (GoodsCartListBean.GoodsListBean goods : cartListBean.getGoods_list()) {
                            if (goods.isChoose()) {
                                selectedCount++;
                                selectedCartIds += goods.getCart_id() + ",";
                                selectedSkuIds += goods.getSku_id() + ",";
                            }
                        }
                    }
                }

                if (deleteDialog == null) {
                    deleteDialog = TipsDialog
                            .builder(_mActivity)
                            .setCancelable(true)
                            .hideRightButton()
                            .setLeftText("我再想想")
                            .setRightText("删除")
                            .setLeftClickListener(v -> {
                                deleteDialog.dismiss();
                            })
                            .setRightClickListener(v -> {
                                deleteDialog.dismiss();
                                // With nothing chosen the id strings are empty and trimming the
                                // last character would throw, so the tip is shown instead.
                                if (selectedCount == 0) {
                                    showTips("您还还有选择商品");
                                } else {
                                    selectedCartIds = selectedCartIds.substring(0, selectedCartIds.length() - 1);
                                    selectedSkuIds = selectedSkuIds.substring(0, selectedSkuIds.length() - 1);
                                    mPresenter.deleteGoods(selectedCartIds, selectedSkuIds);
                                }
                            });
                }
                // The content is set on every tap because the same dialog is reused.
                deleteDialog.setContent("确认将这" + selectedCount + "个商品删除?");
                deleteDialog.show();
                break;
            case R.id.tv_submit: //结算
                // This guard also keeps cartIds non-empty, since trimming an empty string would
                // throw.
                if (selectedCount == 0) {
                    showTips("您还没有选择商品哦");
                    return;
                }
                // Unlike delete, only each goods' own flag counts here, not the category flag.
                String cartIds = "";
                for (GoodsCartListBean cartListBean : cartList) {
                    for (GoodsCartListBean.GoodsListBean goods : cartListBean.getGoods_list()) {
                        if (goods.isChoose()) {
                            cartIds += goods.getCart_id() + ",";
                        }
                    }
                }
                cartIds = cartIds.substring(0, cartIds.length() - 1);
                // The next page receives the comma-joined ids, e.g. "3,7".
                start(SubmitAllCartFragment.newInstance(cartIds));
                break;
        }
    }
}
