/*
 * Shows the order confirmation for the cart ids passed from the cart screen and submits them as an
 * order. After the enter animation it asks the presenter for the confirmation data, which fills
 * the goods list, the total and the default address and sets addressId. Tapping the address opens
 * a picker whose result can replace addressId and the shown text. Submitting sends cartId with the
 * current addressId, and once the order exists the success page opens while the stack is popped
 * back past the cart.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.common.ui.SubmitSuccFragment;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.shoppingmall.adapter.SubmitAllCartAdapter;
import com.normezo.jjx.ui.shoppingmall.presenter.CartOrderPresenter;
import com.normezo.jjx.ui.shoppingmall.bean.SubmitAllCartBean;
import com.normezo.jjx.ui.shoppingmall.contract.SubmitAllCartContract;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc ：提交订单
 */
public class SubmitAllCartFragment extends BaseFragment<CartOrderPresenter> implements
        SubmitAllCartContract.SubmitAllCartView {
    @BindView(R.id.cl_address)
    ConstraintLayout mClAddress;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_submit_order)
    TextView mTvSubmitOrder;

    private SubmitAllCartAdapter submitAdapter;
    private List<SubmitAllCartBean.GoodsCateListBean> goodsCateList;
    /**
     * Comma-joined cart ids from the arguments, passed unchanged to both the confirm load and
     * createOrder.
     */
    private String cartId;
    private SubmitAllCartBean.AddressInfoBean addressInfo;
    /**
     * Stays 0 until the confirmation data or a picker result sets it; createOrder sends whatever
     * value it holds.
     */
    private int addressId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_all_cart;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("提交订单");
        // Requires creation through newInstance; without arguments getArguments returns null and
        // this line throws.
        cartId = getArguments().getString("cartId");

        goodsCateList = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity,
                LinearLayoutManager.VERTICAL, false));
        submitAdapter = new SubmitAllCartAdapter(R.layout.adapter_submit_all_cart,
                goodsCateList, _mActivity);

        mRvContent.setAdapter(submitAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.setContext(_mActivity);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        mPresenter.loadConfirmOrder(cartId);
    }

    @Override
    public void showOrderCreated(String orderId) {
        // Pops back to ShoppingTrolleyFragment, and true removes that fragment as well, so neither
        // this page nor the cart stays on the stack beneath the success page.
        startWithPopTo(SubmitSuccFragment.newInstance(-1, orderId),
                ShoppingTrolleyFragment.class, true);
    }

    @Override
    public void showConfirmOrder(SubmitAllCartBean bean) {
        // The field is replaced by the bean's list rather than refilled.
        goodsCateList = bean.getGoods_cate_list();
        submitAdapter.setNewData(goodsCateList);
        mTvTotalPrice.setText("￥" + bean.getOrder_amount());

        addressInfo = bean.getAddress_info();
        // The address parts are joined with no separator; getAddress_info must be non-null, or
        // this line throws.
        mTvAddress.setText(addressInfo.getProvince_name() + addressInfo.getCity_name()
                + addressInfo.getDistrict_name() + addressInfo.getAddress());

        addressId = addressInfo.getAddress_id();
    }

    public static SubmitAllCartFragment newInstance(String cartId) {
        SubmitAllCartFragment fragment = new SubmitAllCartFragment();
        Bundle args = new Bundle();
        args.putString("cartId", cartId);
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick({R.id.cl_address, R.id.tv_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_address:
                // The picker's own code is passed as the request code.
                startForResult(SelectAddressFragment.newInstance(), SelectAddressFragment.SELECT_ADDRESS_REQUEST_CODE);
                break;
            case R.id.tv_submit_order:
                mPresenter.createOrder(cartId, addressId);
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The check is on resultCode, not requestCode, so the picker has to return its code as its
        // result code for the choice to apply.
        if (resultCode == SelectAddressFragment.SELECT_ADDRESS_REQUEST_CODE && data != null) {
            RoomBean roomBean = data.getParcelable("roomBean");
            // A picked room's id replaces the address id from the confirmation data; the bundle
            // must hold a "roomBean" entry, or getRoom_id throws.
            addressId = roomBean.getRoom_id();
            mTvAddress.setText(roomBean.getProvince_str() + roomBean.getCity_str()
                    + roomBean.getDistrict_str() + roomBean.getAddress());
        }
    }
}
