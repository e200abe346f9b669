/*
 * Shows one product's detail page: a looping image banner, the name, caption, spec, stock and
 * unit, a quantity stepper and a vertical list of detail images. The goods and room ids arrive as
 * arguments. After the enter animation the presenter is asked for the detail and the user's rooms,
 * and it answers through showDetail and showRooms, which fill the shared fields that the click
 * handler reads later. A five-second timer moves the banner on while autoScrollEnabled is set, and
 * the pager listener toggles that flag and wraps the position. Buying passes login, room and spec
 * checks before the presenter's quantity check, and onQuantityChecked then opens order submission;
 * the cart button calls addToCart, and showCartNum posts a refresh event.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.common.ui.PhotoViewFragment;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.mine.bean.RoomInfoBean;
import com.normezo.jjx.ui.mine.ui.AddRoomFragment;
import com.normezo.jjx.ui.mine.ui.VIPFragment;
import com.normezo.jjx.ui.shoppingmall.contract.GoodsDetailContract;
import com.normezo.jjx.ui.shoppingmall.adapter.GoodsBannerAdapter;
import com.normezo.jjx.ui.shoppingmall.adapter.GoodsDetailAdapter;
import com.normezo.jjx.ui.shoppingmall.bean.GoodsDetailBean;
import com.normezo.jjx.ui.shoppingmall.bean.RefreshShoppingTrolleyEvent;
import com.normezo.jjx.ui.shoppingmall.presenter.GoodsDetailPresenter;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.widget.GoodsClggDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class GoodsDetailFragment extends BaseFragment<GoodsDetailPresenter> implements GoodsDetailContract.GoodsDetailView {

    @BindView(R.id.vp_banner)
    ViewPager mVpBanner;
    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_caption)
    TextView mTvGoodsCaption;
    @BindView(R.id.tv_clgg)
    TextView mTvClgg;
    @BindView(R.id.ll_clgg)
    LinearLayout mLlClgg;
    @BindView(R.id.ll_subtract_num)
    LinearLayout mLlSubtractNum;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.ll_add_num)
    LinearLayout mLlAddNum;
    @BindView(R.id.tv_inventory)
    TextView mTvInventory;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.rv_goods_detail)
    RecyclerView mRvGoodsDetail;
    @BindView(R.id.tv_vip_buy)
    TextView mTvVipBuy;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;

    /**
     * Gate read by the timer on each tick. It is cleared while the user drags or when there is
     * only one banner, and set again when a scroll settles or goes idle.
     */
    private boolean autoScrollEnabled = true;
    /**
     * Pager index the timer moves to next. In looping mode it counts over the padded list, so 1 is
     * the first real banner.
     */
    private int bannerPosition;
    private Disposable autoScrollDisposable;
    private List<GoodsDetailBean.GoodsBannerBean> banners;
    private GoodsBannerAdapter bannerAdapter;
    private GoodsDetailAdapter detailAdapter;
    /**
     * Starts empty for the adapter and is replaced by the goods_detail list in showDetail.
     */
    private ArrayList<String> detailImages;
    private GoodsClggDialog skuDialog;
    private List<GoodsDetailBean.GoodsSkuBean> skuList;
    /**
     * Sku sent with cart and order requests; it stays 0 for goods without specs.
     */
    private int skuId;
    private GoodsDetailBean goodsDetail;
    /**
     * Membership status read when the detail arrives. Values 1 and 2 pick the button labels, and
     * any other value leaves them as the layout set them.
     */
    private int vipType;
    /**
     * Null until showRooms runs; the buy buttons treat null or empty as having no room.
     */
    private List<RoomBean> roomList;
    /**
     * Scratch value for the stepper; the EditText text, not this field, is what gets sent.
     */
    private int quantity = 0;
    /**
     * Read from the arguments in initView; missing keys come back as 0.
     */
    private int goodsId, roomId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected void initView() {
        // Hides the base fragment's title bar; this page has its own back button, which pops the
        // fragment.
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        // getArguments is non-null only when arguments were set, as newInstance does.
        goodsId = getArguments().getInt("goodsId");
        roomId = getArguments().getInt("roomId");
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The context is set before the two loads, and both loads run only once the enter
        // animation has finished.
        mPresenter.setContext(_mActivity);
        mPresenter.loadDetail(goodsId);
        mPresenter.loadRooms();
    }

    @Override
    protected void initData() {
        // interval(0, 5, SECONDS) fires at once and then every five seconds on the main thread.
        // Each tick moves the pager one page ahead, for example from 1 to 2, while
        // autoScrollEnabled holds. The subscription lives until onDestroy.
        autoScrollDisposable = Observable.interval(0L, 5L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (autoScrollEnabled) {
                        bannerPosition++;
                        mVpBanner.setCurrentItem(bannerPosition);
                    }
                });

        detailImages = new ArrayList<>();
        mRvGoodsDetail.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        detailAdapter = new GoodsDetailAdapter(R.layout.adapter_goods_detail, detailImages);
        // The click handler reads goodsDetail. Items only exist after showDetail has filled the
        // list, so the detail is loaded by then. The photo viewer gets the tapped position and the
        // goods_img_big list.
        detailAdapter.setOnItemClickListener((adapter, view, position) -> start(PhotoViewFragment.newInstance(position, goodsDetail.getGoods_img_big())));
        mRvGoodsDetail.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider, false));
        mRvGoodsDetail.setAdapter(detailAdapter);
    }

    @Override
    public void showDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
        // With vipType 1 only the first button shows, with getVip_price. With 2 the first button's
        // click path opens VIPFragment, and the second button shows getShop_price.
        vipType = UserManager.getVipStatus();
        if (1 == vipType) {
            mTvVipBuy.setText("立即购买 (会员价￥" + goodsDetail.getVip_price() + ")");
            mTvBuy.setVisibility(View.GONE);
        } else if (2 == vipType) {
            mTvVipBuy.setText("开通会员");
            mTvBuy.setVisibility(View.VISIBLE);
            mTvBuy.setText("立即购买 (居居价￥" + goodsDetail.getShop_price() + ")");
        }
        banners = goodsDetail.getGoods_banner();
        // The counter starts at 1 out of the banner count, e.g. 1/3. The pager is only set up when
        // at least one banner exists.
        if (null != banners && banners.size() >= 1) {
            mTvPoint.setText("1/" + banners.size());
            setupBanner();
        }
        mTvGoodsName.setText(goodsDetail.getGoods_name());
        if (TextUtils.isEmpty(goodsDetail.getGoods_caption())) {
            mTvGoodsCaption.setVisibility(View.GONE);
        } else {
            mTvGoodsCaption.setVisibility(View.VISIBLE);
            mTvGoodsCaption.setText(Html.fromHtml(goodsDetail.getGoods_caption()));
        }
        // have_sku 1 needs at least one entry in goods_sku, because entry 0 becomes the default
        // spec label and skuId.
        if (1 == goodsDetail.getHave_sku()) {
            mLlClgg.setVisibility(View.VISIBLE);
            skuList = goodsDetail.getGoods_sku();
            skuId = skuList.get(0).getSku_id();
            mTvClgg.setText(skuList.get(0).getSku_value());
        } else {
            mLlClgg.setVisibility(View.GONE);
        }
        mTvInventory.setText("库存" + goodsDetail.getStore_count());
        if (TextUtils.isEmpty(goodsDetail.getUnit_name())) {
            mTvUnit.setVisibility(View.GONE);
        } else{
            mTvUnit.setVisibility(View.VISIBLE);
            mTvUnit.setText("单位：" + goodsDetail.getUnit_name());
        }
        // The adapter's list is swapped for the server's detail images.
        detailImages = goodsDetail.getGoods_detail();
        detailAdapter.setNewData(detailImages);
    }

    /**
     * One banner gets a plain adapter and no auto-scroll. Several banners get a padded list so
     * that the idle handler can wrap around without a visible jump.
     */
    private void setupBanner() {
        if (banners.size() == 1) {
            bannerAdapter = new GoodsBannerAdapter(_mActivity, banners);
            mVpBanner.setAdapter(bannerAdapter);
            autoScrollEnabled = false;
        } else {
            // Last banner in front and first banner at the end, so the pager can loop endlessly
            List<GoodsDetailBean.GoodsBannerBean> pagerBanners = new ArrayList<>();
            // i runs up to size+1 inclusive, so with banners A, B, C the list becomes C, A, B, C,
            // A.
            for (int i = 0; i < banners.size() + 2; i++) {
                if (i == 0) {
                    pagerBanners.add(banners.get(banners.size() - 1));
                } else if (i == banners.size() + 1) {
                    pagerBanners.add(banners.get(0));
                } else {
                    pagerBanners.add(banners.get(i - 1));
                }
            }
            bannerAdapter = new GoodsBannerAdapter(_mActivity, pagerBanners);
            mVpBanner.setAdapter(bannerAdapter);
            // Starts on the first real banner at index 1, not on the padding copy at 0.
            bannerPosition = 1;
            mVpBanner.setCurrentItem(bannerPosition);
            mVpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The trailing copy of the first banner, at index size+1, reads as 1. Real
                    // pages are already 1-based, so index 2 of C, A, B, C, A shows 2/3.
                    if (position == banners.size() + 1) {
                        mTvPoint.setText( "1/" + banners.size());
                    } else {
                        mTvPoint.setText(position + "/" + banners.size());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Resetting to 1 on the front padding page keeps the timer's counter in the
                    // real range; the idle case below then overwrites it with the settled index.
                    if (mVpBanner.getCurrentItem() == 0)
                        bannerPosition = 1;
                    switch (state) {
                        case ViewPager.SCROLL_STATE_DRAGGING: {
                            // A drag pauses the timer so it does not move the page under the
                            // finger.
                            autoScrollEnabled = false;
                            break;
                        }
                        case ViewPager.SCROLL_STATE_IDLE: {
                            // Jump silently from a padding page to the real page it copies
                            if (mVpBanner.getCurrentItem() == 0) {
                                // With five padded pages, landing on 0 jumps to 3 and landing on 4
                                // jumps to 1, with no animation.
                                mVpBanner.setCurrentItem(pagerBanners.size() - 2, false);
                            } else if (mVpBanner.getCurrentItem() == pagerBanners.size() - 1) {
                                mVpBanner.setCurrentItem(1, false);
                            }
                            // Syncing the counter to the settled page makes the next tick continue
                            // from where the user left off, and auto-scroll resumes here.
                            bannerPosition = mVpBanner.getCurrentItem();
                            autoScrollEnabled = true;
                            break;
                        }
                        case ViewPager.SCROLL_STATE_SETTLING: {
                            // Settling also re-enables the timer, whether after a drag or after a
                            // programmatic move.
                            autoScrollEnabled = true;
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Packs both ids into the arguments that initView reads.
     */
    public static GoodsDetailFragment newInstance(int goodsId, int roomId) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsId);
        bundle.putInt("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here ends the ticks that would otherwise keep touching the pager.
        if (null != autoScrollDisposable && !autoScrollDisposable.isDisposed())
            autoScrollDisposable.dispose();
    }

    @OnClick({R.id.ll_clgg, R.id.fab, R.id.ll_subtract_num, R.id.ll_add_num, R.id.tv_vip_buy, R.id.tv_buy, R.id.iv_child_back, R.id.iv_shopping_trolley})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.ll_clgg:
                // The dialog is built on the first click and reused after that, with the skuList
                // passed at build time.
                if(null == skuDialog){
                    skuDialog = GoodsClggDialog.builder(_mActivity)
                            .setGravity(Gravity.BOTTOM)
                            .setAnimStyle(R.style.BottomInDialogAnim)
                            .create()
                            .setSkus(skuList)
                            .setSelectListener(skusBean -> {
                                // Choosing a spec updates skuId and the spec label. It then
                                // recomputes the price labels from that spec's own prices, using
                                // the same vipType rules as showDetail.
                                skuDialog.dismiss();
                                skuId = skusBean.getSku_id();
                                mTvClgg.setText(skusBean.getSku_value());
                                if (1 == vipType) {
                                    mTvVipBuy.setText("立即购买 (会员价￥" + skusBean.getVip_price() + ")");
                                    mTvBuy.setVisibility(View.GONE);
                                } else if (2 == vipType) {
                                    mTvVipBuy.setText("开通会员");
                                    mTvBuy.setVisibility(View.VISIBLE);
                                    mTvBuy.setText("立即购买 (居居价￥" + skusBean.getShop_price() + ")");
                                }
                            });
                }
                skuDialog.show();
                break;
            case R.id.ll_subtract_num:
                String subtractNumStr = mEtNum.getText().toString();
                // Decrements only from 2 or more, so the stepper never goes below 1: 3 becomes 2,
                // and 1 stays 1. Non-numeric text would make parseInt throw.
                if(!TextUtils.isEmpty(subtractNumStr) && Integer.parseInt(subtractNumStr) > 1){
                    quantity = Integer.parseInt(subtractNumStr);
                    quantity--;
                    mEtNum.setText(String.valueOf(quantity));
                }
                break;
            case R.id.ll_add_num:
                String num = mEtNum.getText().toString();
                // Empty text counts as 0, so the first tap gives 1; 5 becomes 6.
                if(TextUtils.isEmpty(num)){
                    quantity = 0;
                }else{
                    quantity = Integer.parseInt(num);
                }
                quantity++;
                mEtNum.setText(String.valueOf(quantity));
                break;
            case R.id.tv_vip_buy:
                // Checks run in order. Without a login the login page opens. Without rooms,
                // storage and location permissions are requested and AddRoomFragment follows.
                // Membership status 2 opens VIPFragment. Otherwise the spec and stock checks run.
                if(UserManager.isLoggedIn()){
                    if(null != roomList && roomList.size() > 0){
                        // The status is read fresh here, not from the vipType cached when the
                        // detail loaded.
                        if(2 == UserManager.getVipStatus()){
                            start(VIPFragment.newInstance());
                        }else{
                            // Goods with specs block the purchase while the spec label is empty.
                            if(null != skuList && skuList.size() > 0 && TextUtils.isEmpty(mTvClgg.getText().toString())){
                                showTips("请选择材料规格");
                                return;
                            }
                            // The presenter gets the spec label text, the raw quantity text and
                            // the stock count. Nothing is sent before the detail has loaded.
                            if(null != goodsDetail)
                                mPresenter.checkQuantity(mTvClgg.getText().toString(), mEtNum.getText().toString(), goodsDetail.getStore_count());
                        }
                    }else{
                        PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // AddRoomFragment receives a null RoomInfoBean here.
                                start(AddRoomFragment.newInstance((RoomInfoBean) null));
                            }

                            @Override
                            public void onDenied() {
                                showTips("权限被拒绝,请设置应用权限");
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                }else{
                    start(LoginFragment.newInstance());
                }
                break;
            case R.id.tv_buy:
                // Same flow as tv_vip_buy without the membership check.
                if(UserManager.isLoggedIn()){
                    if(null != roomList && roomList.size() > 0){
                        if(null != skuList && skuList.size() > 0 && TextUtils.isEmpty(mTvClgg.getText().toString())){
                            showTips("请选择材料规格");
                            return;
                        }
                        if(null != goodsDetail)
                            mPresenter.checkQuantity(mTvClgg.getText().toString(), mEtNum.getText().toString(), goodsDetail.getStore_count());
                    }else{
                        PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                start(AddRoomFragment.newInstance((RoomInfoBean) null));
                            }

                            @Override
                            public void onDenied() {
                                showTips("权限被拒绝,请设置应用权限");
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                }else{
                    start(LoginFragment.newInstance());
                }
                break;
            case R.id.fab:
                // Adds to the cart without login or room checks. skuId is sent as text and is 0
                // for goods without specs.
                if(null != skuList && skuList.size() > 0 && TextUtils.isEmpty(mTvClgg.getText().toString())){
                    showTips("请选择材料规格");
                    return;
                }
                if(null != goodsDetail)
                    mPresenter.addToCart(goodsDetail.getGoods_id(), mEtNum.getText().toString().trim(), String.valueOf(skuId));
                break;
            case R.id.iv_shopping_trolley:
                start(ShoppingTrolleyFragment.newInstance());
                break;
        }
    }

    @Override
    public void onQuantityChecked() {
        // Parses the quantity text again, so it must be numeric here. The room is the one passed
        // in the arguments.
        start(SubmitOrderFragment.newInstance(goodsDetail.getGoods_id(), Integer.parseInt(mEtNum.getText().toString()), skuId, roomId));
    }

    @Override
    public void showRooms(List<RoomBean> roomList) {
        // Only stored; the buy buttons consult it on click.
        this.roomList = roomList;
    }

    /**
     * cartNum is not read; every call ends in a new RefreshShoppingTrolleyEvent.
     */
    @Override
    public void showCartNum(int cartNum) {
        EventBusActivityScope.getDefault(_mActivity).post(new RefreshShoppingTrolleyEvent());
    }
}
