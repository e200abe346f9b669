/*
 * Shows a checkout screen for a batch of goods. It reads a room ID and a task-detail ID from its
 * arguments and asks the presenter for the order data once the enter animation ends. It then fills
 * the address line, the goods list and a total from the returned SubmitAllInfoBean. Quantity
 * edits, the plus and minus buttons and the spec dialog all write into the shared goodsList, then
 * recompute the total from every row. Submitting needs a chosen SKU on every row, turns the rows
 * into one JSON string for the presenter, and a created order opens the success screen.
 */
package com.normezo.jjx.ui.publish.ui;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.util.MoneyUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.common.ui.SubmitSuccFragment;
import com.normezo.jjx.ui.publish.adapter.SubmitAllOrderAdapter;
import com.normezo.jjx.ui.publish.bean.CreateAllGoodsBean;
import com.normezo.jjx.ui.publish.bean.CreateAllOrderBean;
import com.normezo.jjx.ui.publish.bean.SubmitAllInfoBean;
import com.normezo.jjx.ui.publish.contract.OrderContract;
import com.normezo.jjx.ui.publish.presenter.SubmitOrderPresenter;
import com.normezo.jjx.widget.AllGoodsClggDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the OrderView of SubmitOrderPresenter, so results come back through showTips,
 * showSubmitOrder and showCreateOrder.
 */
public class SubmitAllOrderFragment extends BaseFragment<SubmitOrderPresenter> implements
        OrderContract.OrderView {

    @BindView(R.id.iv_top_line)
    ImageView mIvTopLine;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.iv_line)
    ImageView mIvLine;
    @BindView(R.id.cl_address)
    ConstraintLayout mClAddress;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_submit_order)
    TextView mTvSubmitOrder;

    private SubmitAllOrderAdapter goodsAdapter;
    /**
     * Starts empty and is replaced by showSubmitOrder; the listeners read this field on each
     * event, so they always work on the list last given to the adapter.
     */
    private List<SubmitAllInfoBean.GoodsListBean> goodsList;
    private LinearLayoutManager layoutManager;
    private SubmitAllInfoBean submitInfo;
    /**
     * Kept in a field so the select listener, built in the same call chain, can dismiss the dialog
     * it belongs to.
     */
    private AllGoodsClggDialog clggDialog;
    private int taskDetailId;
    private int roomId;
    /**
     * Read when the fragment is built and read again in showSubmitOrder; the value 1 makes every
     * price lookup use the VIP price, any other value the shop price.
     */
    private int priceType = UserManager.getVipStatus();

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        mTvTitle.setText("提交订单");

        // Missing keys fall back to 0; newInstance sets both keys.
        taskDetailId = getArguments().getInt("taskDetailId", 0);
        roomId = getArguments().getInt("roomId", 0);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        goodsList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(layoutManager);
        goodsAdapter = new SubmitAllOrderAdapter(R.layout.adapter_submit_all_order, goodsList);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL,
                R.drawable.shape_list_divider));
        mRvContent.setAdapter(goodsAdapter);

        // Gets the row's new quantity and rebuilds the total from all rows: each row's price
        // string times its quantity, rounded per row and again after each addition. Example: rows
        // at "12.50" x 2 and "3.10" x 1 give 25 and 3.1, so the label shows ￥28.1, because a
        // double prints without trailing zeros.
        goodsAdapter.setOnEditNumListener((newNum, position) -> {
            // 更新位置的数量
            goodsList.get(position).setSelected_goods_num(newNum);
            // 商品数量变化，更新合计金额
            double totalPrice = 0.0;
            if (1 == priceType) {
                for (int i = 0; i < goodsList.size(); i++) {
                    // A null or non-numeric price string makes Double.parseDouble throw here, so
                    // the total is only as valid as every row's price text.
                    double price = Double.parseDouble(goodsList.get(i).getVip_price());
                    int goods_number = goodsList.get(i).getSelected_goods_num();
                    double ordinary_price = MoneyUtils.multiply(price, goods_number);
                    double add_value = MoneyUtils.round(ordinary_price);
                    totalPrice = MoneyUtils.round(MoneyUtils.add(totalPrice, add_value));
                }
            } else {
                for (int i = 0; i < goodsList.size(); i++) {
                    double price = Double.parseDouble(goodsList.get(i).getShop_price());
                    int goods_number = goodsList.get(i).getSelected_goods_num();
                    double ordinary_price = MoneyUtils.multiply(price, goods_number);
                    double add_value = MoneyUtils.round(ordinary_price);
                    totalPrice = MoneyUtils.round(MoneyUtils.add(totalPrice, add_value));
                }
            }
            mTvTotalPrice.setText("￥" + totalPrice);
        });

        // 子View点击：选择规格、增减数量
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Looked up at click time; the spec branch keeps this view for its later callback and
            // edits its child views directly instead of rebinding the row.
            View viewByPosition = layoutManager.findViewByPosition(position);
            switch (view.getId()) {
                case R.id.tv_clgg: // 选择商品规格
                    // 选中的商品规格信息
                    clggDialog = AllGoodsClggDialog.builder(_mActivity)
                            .setGravity(Gravity.BOTTOM)
                            .setAnimation(R.style.BottomInDialogAnim)
                            .build()
                            .setSkus(goodsList.get(position).getGoods_sku())
                            .setSelectListener(skusBean -> {
                        clggDialog.dismiss();
                        // 记录商品选中的规格sku_id
                        goodsList.get(position).setSelected_sku_id(skusBean.getSku_id());

                        // 局部更新商品规格
                        TextView tv_clgg = viewByPosition.findViewById(R.id.tv_clgg);
                        TextView tv_goods_price = viewByPosition.findViewById(R.id.tv_goods_price);
                        tv_clgg.setText("规格：" + skusBean.getSku_value());
                        // Only the active price field is overwritten with the SKU's price, so
                        // later totals and the submitted data use the chosen SKU's price.
                        if (priceType == 1) {
                            goodsList.get(position).setVip_price(skusBean.getVip_price());
                            tv_goods_price.setText("￥" + skusBean.getVip_price());
                        } else {
                            goodsList.get(position).setShop_price(skusBean.getShop_price());
                            tv_goods_price.setText("￥" + skusBean.getShop_price());
                        }
                        // 商品价格变化，更新合计金额
                        double totalPrice = 0.0;
                        // Same sum as the quantity listener, written as one loop that picks the
                        // price per row.
                        for (SubmitAllInfoBean.GoodsListBean goods : goodsList) {
                            double price = Double.parseDouble(1 == priceType ? goods.getVip_price() : goods.getShop_price());
                            double add_value = MoneyUtils.round(MoneyUtils.multiply(price, goods.getSelected_goods_num()));
                            totalPrice = MoneyUtils.round(MoneyUtils.add(totalPrice, add_value));
                        }
                        mTvTotalPrice.setText("￥" + totalPrice);
                    });
                    clggDialog.show();
                    break;
                case R.id.ll_subtract_num: { // 减
                    EditText et_num = viewByPosition.findViewById(R.id.et_num);
                    // 商品数量变化，更新合计金额
                    String num = et_num.getText().toString();
                    // Empty text or a count of 0 leaves everything unchanged, so the quantity
                    // stops at 0: a count of 1 becomes 0. Text that is not an integer makes
                    // parseInt throw.
                    if (!TextUtils.isEmpty(num) && Integer.parseInt(num) >= 1) {
                        int newNum = Integer.parseInt(num) - 1;
                        goodsList.get(position).setSelected_goods_num(newNum); // 更新位置的数量
                        et_num.setText(String.valueOf(newNum));

                        double totalPrice = 0.0;
                        if (1 == priceType) {
                            for (int i = 0; i < goodsList.size(); i++) {
                                double price =
                                        Double.parseDouble(goodsList.get(i).getVip_price());
                                int goods_number = goodsList.get(i).getSelected_goods_num();
                                double ordinary_price = MoneyUtils.multiply(price, goods_number);
                                double add_value = MoneyUtils.round(ordinary_price);
                                totalPrice = MoneyUtils.round(MoneyUtils.add(totalPrice, add_value));
                            }
                        } else {
                            for (int i = 0; i < goodsList.size(); i++) {
                                double price = Double.parseDouble(goodsList.get(i).getShop_price());
                                int goods_number = goodsList.get(i).getSelected_goods_num();
                                double ordinary_price = MoneyUtils.multiply(price, goods_number);
                                double add_value = MoneyUtils.round(ordinary_price);
                                totalPrice = MoneyUtils.round(MoneyUtils.add(totalPrice, add_value));
                            }
                        }
                        mTvTotalPrice.setText("￥" + totalPrice);
                    }
                    break;
                }
                case R.id.ll_add_num: { // 加
                    // 商品数量变化，更新合计金额
                    EditText et_num = viewByPosition.findViewById(R.id.et_num);
                    String num = et_num.getText().toString();
                    // Empty text counts as 0, so the first press sets the quantity to 1; there is
                    // no upper limit.
                    int newNum = TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num);
                    newNum += 1;
                    goodsList.get(position).setSelected_goods_num(newNum); // 更新位置的数量
                    et_num.setText(String.valueOf(newNum));

                    double totalPrice = 0.0;
                    if (1 == priceType) {
                        for (int i = 0; i < goodsList.size(); i++) {
                            double price = Double.parseDouble(goodsList.get(i).getVip_price());
                            int goods_number = goodsList.get(i).getSelected_goods_num();
                            double ordinary_price = MoneyUtils.multiply(price, goods_number);
                            double add_value = MoneyUtils.round(ordinary_price);
                            totalPrice = MoneyUtils.round(MoneyUtils.add(totalPrice, add_value));
                        }
                    } else {
                        for (int i = 0; i < goodsList.size(); i++) {
                            double price = Double.parseDouble(goodsList.get(i).getShop_price());
                            int goods_number = goodsList.get(i).getSelected_goods_num();
                            double ordinary_price = MoneyUtils.multiply(price, goods_number);
                            double add_value = MoneyUtils.round(ordinary_price);
                            totalPrice = MoneyUtils.round(MoneyUtils.add(totalPrice, add_value));
                        }
                    }
                    mTvTotalPrice.setText("￥" + totalPrice);
                    break;
                }
            }
        });

        // 初始化Presenter
        mPresenter.setContext(_mActivity);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Requests the order data only after the enter animation, using the IDs read from the
        // arguments in initView.
        mPresenter.createOrder(roomId, taskDetailId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_all_order;
    }

    /**
     * ButterKnife binds both the address row and the submit button to this method; the switch
     * chooses by view ID.
     */
    @OnClick({R.id.cl_address, R.id.tv_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_order: // 提交订单
                submitOrder();
                break;
        }
    }

    // 确认订单
    private void submitOrder() {
        // A row whose SKU id is 0 counts as having no spec chosen and stops submission with a
        // toast; an empty list passes this check.
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getSelected_sku_id() == 0) {
                showTips("请点击选择商品规格");
                return;
            }
        }
        // Each row becomes one CreateAllGoodsBean holding its goods id, its quantity as a string
        // and its chosen SKU id, kept in list order.
        List<CreateAllGoodsBean> list_goods = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            CreateAllGoodsBean bean = new CreateAllGoodsBean();
            bean.setGoods_id(goodsList.get(i).getGoods_id());
            bean.setGoods_number(String.valueOf(goodsList.get(i).getSelected_goods_num()));
            bean.setSku_id(goodsList.get(i).getSelected_sku_id());
            list_goods.add(bean);
        }
        // 转化成json的String
        Gson gson = new Gson();
        // Gson turns the whole list into one JSON array string, sent to the presenter as a single
        // parameter.
        String goodsJson = gson.toJson(list_goods);
        // submitInfo is only set by showSubmitOrder, so nothing is submitted before the data
        // arrives.
        if (submitInfo == null) {
            return;
        }
        // The address id comes from the room info of the fetched data.
        mPresenter.submitOrder(submitInfo.getRoom_info().getAddress_id(), "", goodsJson);
    }

    /**
     * @param roomId       房源ID
     * @param taskDetailId 任务详情ID
     */
    public static SubmitAllOrderFragment newInstance(int roomId, int taskDetailId) {
        // Stores both IDs in the argument Bundle under the keys initView reads back.
        SubmitAllOrderFragment fragment = new SubmitAllOrderFragment();
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        args.putInt("taskDetailId", taskDetailId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 显示错误提示
     */
    @Override
    public void showTips(String errMsg) {
        // Shows the message as a short toast on the hosting activity.
        Toast.makeText(_mActivity, errMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 待提交订单
     */
    @Override
    public void showSubmitOrder(SubmitAllInfoBean submitInfo) {
        // Storing the bean lets submitOrder read the address id and proceed past its null check.
        this.submitInfo = submitInfo;
        // 房源地址
        mTvAddress.setText(this.submitInfo.getRoom_info().getAddress());
        // 商品
        goodsList = this.submitInfo.getGoodsList();
        // The field and the adapter now both use the fetched list, so click positions index into
        // the rows on screen.
        goodsAdapter.setNewData(goodsList);
        // 计算合计
        this.priceType = UserManager.getVipStatus();
        // The first total adds one unit price per row with no quantity factor, rounding the
        // running sum with MoneyUtils.
        double totalPrice = 0.0;
        if (1 == priceType) {
            for (int i = 0; i < goodsList.size(); i++) {
                totalPrice = MoneyUtils.round(MoneyUtils.add(totalPrice,
                        Double.parseDouble(goodsList.get(i).getVip_price())));
            }
        } else {
            for (int i = 0; i < goodsList.size(); i++) {
                totalPrice = MoneyUtils.round(MoneyUtils.add(totalPrice,
                        Double.parseDouble(goodsList.get(i).getShop_price())));
            }
        }
        mTvTotalPrice.setText("￥" + totalPrice);
    }

    // 创建订单
    @Override
    public void showCreateOrder(CreateAllOrderBean order) {
        // Opens the success screen with the new order id and pops the back stack to
        // EditTaskFragment; the true flag removes EditTaskFragment as well.
        startWithPopTo(SubmitSuccFragment.newInstance(-1, order.getId()), EditTaskFragment.class, true);
    }
}
