/*
 * Shows an order preview for one item and submits it. The goods id, quantity, spec id and address
 * id arrive in the arguments, and the presenter is asked for the order once the enter animation
 * ends; showSubmitOrder then fills the address, goods and total views. Tapping the address opens
 * SelectAddressFragment for a result, and a chosen room replaces roomId and asks the presenter
 * again. Tapping submit sends the four ids to submitOrder. roomId is the only id rewritten after
 * start, by both the preview callback and the address result, so submit uses whichever came last.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.common.ui.SubmitSuccFragment;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.shoppingmall.contract.OrderContract;
import com.normezo.jjx.ui.shoppingmall.presenter.SubmitOrderPresenter;
import com.normezo.jjx.ui.shoppingmall.bean.CreateOrderBean;
import com.normezo.jjx.ui.shoppingmall.bean.SubmitOrderBean;

public class SubmitOrderFragment extends BaseFragment<SubmitOrderPresenter> implements OrderContract.OrderView {
    @BindView(R.id.cl_address)
    ConstraintLayout mClAddress;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_goods)
    ImageView mIvGoods;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_clgg)
    TextView mTvClgg;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_submit_order)
    TextView mTvSubmitOrder;
    private int goodsId; //商品id
    private int num; //数量
    private int clggId; //属性id
    private int roomId; //地址id
    private SubmitOrderBean.AddressInfoBean addressInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_order;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTvTitle.setText("提交订单");
        // These keys match those written by newInstance, and a missing key reads as 0.
        goodsId = getArguments().getInt("goodsId");
        roomId = getArguments().getInt("roomId");
        num = getArguments().getInt("num");
        clggId = getArguments().getInt("clggId");


        mPresenter.setContext(_mActivity);

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Uses the ids initView read from the arguments. onFragmentResult repeats this call with a
        // new roomId.
        mPresenter.createOrder(goodsId, num, clggId, roomId);
    }

    @Override
    public void showSubmitOrder(SubmitOrderBean submitOrderBean) {
        addressInfo = submitOrderBean.getAddress_info();
        SubmitOrderBean.AddressInfoBean addressInfo = submitOrderBean.getAddress_info();

        //地址展示
        mTvAddress.setText(addressInfo.getProvince_name() + addressInfo.getCity_name()
                + addressInfo.getDistrict_name() + addressInfo.getAddress());


        //商品展示
        GlideUtils.displayUrlRounded(submitOrderBean.getGoods_info().getOriginal_img(), mIvGoods, 10);
        mTvGoodsName.setText(submitOrderBean.getGoods_info().getGoods_name());
        mTvClgg.setText("规格：" + submitOrderBean.getGoods_info().getSku_value());
        int isVip = UserManager.getVipStatus();
        // A vip status of 1 shows vip_price and any other value shows shop_price. The total below
        // comes from the server's total_money either way, not from this price times the quantity.
        mTvGoodsPrice.setText("￥ " + (isVip == 1 ? submitOrderBean.getGoods_info().getVip_price() : submitOrderBean.getGoods_info().getShop_price()));
        mTvGoodsNum.setText("x" + submitOrderBean.getGoods_info().getGoods_number());
        //合计
        mTvTotalPrice.setText("￥ " + submitOrderBean.getGoods_info().getTotal_money());


        // The server's address id replaces the one from the arguments, so a later submit uses the
        // address shown here.
        this.roomId = addressInfo.getAddress_id();
    }

    @Override
    public void showCreateOrder(CreateOrderBean orderBean) {
        // Opens the success page and pops back to GoodsDetailFragment. The true flag removes
        // GoodsDetailFragment as well, so back returns to neither the goods page nor this form.
        startWithPopTo(SubmitSuccFragment.newInstance(-1,orderBean.getId()), GoodsDetailFragment.class,true);
    }


    @Override
    public void showTips(String msg) {
        // Every tip also pops this fragment off the stack after the toast.
        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
        pop();
    }


    /**
     * Builds the fragment with the four ids under the keys initView reads. roomId seeds the
     * address until showSubmitOrder replaces it.
     */
    public static SubmitOrderFragment newInstance(int goodsId, int num, int clggId, int roomId) {
        SubmitOrderFragment fragment = new SubmitOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsId);
        bundle.putInt("num", num);
        bundle.putInt("clggId", clggId);//属性id
        bundle.putInt("roomId", roomId);//地址id
        fragment.setArguments(bundle);
        return fragment;
    }


    @OnClick({R.id.cl_address, R.id.tv_submit_order})
    public void onViewClicked(View view) {
        // Both clickable views are bound to this one method, so the view id selects the action.
        switch (view.getId()) {
            case R.id.cl_address:
                // This is the same code that onFragmentResult checks.
                startForResult(SelectAddressFragment.newInstance(), SelectAddressFragment.SELECT_ADDRESS_REQUEST_CODE);
                break;
            case R.id.tv_submit_order:
                // Sends the current roomId, which may come from the arguments, the preview or the
                // address picker.
                mPresenter.submitOrder(goodsId, num, clggId, roomId);
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a resultCode equal to SELECT_ADDRESS_REQUEST_CODE updates the address. Other
        // results leave roomId and the text as they were.
        if (resultCode == SelectAddressFragment.SELECT_ADDRESS_REQUEST_CODE){
            if (data == null)
                return;
            // The picked room supplies both the new roomId and the address text, and the preview
            // is then fetched again for that address.
            RoomBean roomBean = data.getParcelable("roomBean");
            roomId = roomBean.getRoom_id();
            mTvAddress.setText(roomBean.getProvince_str() + roomBean.getCity_str()
                    + roomBean.getDistrict_str() + roomBean.getAddress());
            mPresenter.createOrder(goodsId, num, clggId, roomId);
        }
    }
}
