/*
 * Lets the user add a new store, or edit an existing one, by positioning a map, reading back the
 * region at its centre and typing a detail address; an existing store also gets a paged two-column
 * grid of its goods. The map camera drives the address. A one-shot location fix or a pick from
 * RoomAddressFragment moves the camera, each finished move records centerPoint and starts an
 * asynchronous reverse geocode, and onRegeocodeSearched fills the region text. Saving is a chain:
 * a map screenshot is written to a file and uploaded through the presenter, then onImageUploaded
 * sends the coordinates, the joined address and the returned image key to addRoom, and onRoomAdded
 * posts a refresh event and pops. The fragment's lifecycle calls are forwarded to the MapView.
 */
package com.normezo.jjx.ui.mine.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.decoration.GridSpacingItemDecoration;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.mine.presenter.RoomPresenter;
import com.normezo.jjx.ui.mine.support.RefreshStoreListEvent;
import com.normezo.jjx.ui.mine.wallet.GoodsPublishContract;
import com.normezo.jjx.ui.shoppingmall.adapter.ShoppingMallCateGoodsAdapter;
import com.normezo.jjx.ui.shoppingmall.bean.CateGoodsBean;
import com.normezo.jjx.ui.shoppingmall.ui.GoodsDetailFragment;
import com.normezo.jjx.util.FileUtils;
import com.normezo.jjx.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * Acts as its own location source, location listener and geocode listener, so the map, the
 * location client and the geocoder all call back into this one instance.
 */
public class AddStoreFragment extends BaseFragment<RoomPresenter> implements AMapLocationListener, LocationSource,
        GeocodeSearch.OnGeocodeSearchListener, GoodsPublishContract.GoodsPublishView {


    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_child_title)
    TextView mTvChildTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_detail_address)
    EditText mEtDetailAddress;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    /**
     * Handed in by the map in activate and cleared in deactivate; while it is null, incoming fixes
     * are ignored, so a fix arriving after onPause changes nothing.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    /**
     * Created in activate only when null, then destroyed and nulled in deactivate, so each
     * activation after a pause builds a fresh client and asks for one new fix.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private AMap aMap;
    /**
     * Centre of the last settled camera move; it stays null until the first move finishes, and
     * onImageUploaded reads its latitude and longitude as the store's position.
     */
    private LatLonPoint centerPoint;
    private GeocodeSearch geocodeSearch;
    /**
     * Set once an address comes back from RoomAddressFragment; from then on, reverse geocoding of
     * the map centre no longer overwrites the region text. A store being edited keeps its stored
     * region from the start.
     */
    private boolean addressPicked;
    /**
     * Non-null only when editing: it selects the edit title, seeds both address fields, stops
     * reverse geocoding from replacing the region and supplies the id sent on save.
     */
    private RoomBean room;
    private List<CateGoodsBean.GoodsListBean> goodsList;
    private ShoppingMallCateGoodsAdapter goodsAdapter;
    /**
     * Zero for a new store, otherwise the edited store's id; passed to both loadStoreGoods and
     * addRoom.
     */
    private int roomId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_store;
    }

    @Override
    protected void initView() {
        // The layout has its own title row with a back arrow (mTvChildTitle, mIvChildBack), so the
        // base class's title views are hidden.
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        mPresenter.setContext(_mActivity);
        // newInstance always stores this key, but its value is null when adding a store.
        room = getArguments().getParcelable("roomBean");
        if (room != null) {
            mTvChildTitle.setText("编辑店铺");
            roomId = room.getRoom_id();
            // Region text is province, city and district joined with no separator, the same shape
            // onRegeocodeSearched and onFragmentResult write.
            mTvAddress.setText(room.getProvince_str() + room.getCity_str() + room.getDistrict_str());
            mEtDetailAddress.setText(room.getAddress());
            mPresenter.loadStoreGoods(roomId);
        } else {
            mTvChildTitle.setText("添加店铺");
        }
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // 设置logo于UI按钮遮挡处
        aMap.getUiSettings().setLogoBottomMargin(-60);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 设置定位监听
        aMap.setLocationSource(this);
        // 显示按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 可触发定位并显示
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs after every settled camera move, whether from the fix, a picked address or
                // a drag; it closes any spinner left from an earlier search before
                // searchAddressAtCenter opens a new one.
                hideProgress();
                centerPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                searchAddressAtCenter();
            }
        });

        geocodeSearch = new GeocodeSearch(_mActivity);
        geocodeSearch.setOnGeocodeSearchListener(this);

        goodsList = new ArrayList<>();
        mRvContent.setLayoutManager(new GridLayoutManager(_mActivity, 2,
                LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new ShoppingMallCateGoodsAdapter(R.layout.adapter_shoppingmall_goods, goodsList);
        // Span count 2 matches the two columns of the GridLayoutManager above.
        mRvContent.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        mRvContent.setAdapter(goodsAdapter);
        // Looks the tapped item up in goodsList by position and opens its detail by goods id.
        goodsAdapter.setOnItemClickListener((adapter, view, position) ->
                start(GoodsDetailFragment.newInstance(goodsList.get(position).getGoods_id(), 0)));

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The MapView needs onCreate with the saved state before use; the overrides below forward
        // save, resume, pause and destroy the same way.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stopping location on pause means no fix is delivered while paused; a later activate
        // builds a new client.
        deactivate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // After onPause's deactivate the client is already null, so this only acts if one was
        // created after that.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected void initData() {

        mStateLayout.setClickRefreshListener((v) -> {
            // Retry from the error state simply runs a pull-to-refresh, which reloads the first
            // page.
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        mSrlContent.setOnRefreshListener(refreshLayout -> {
            // Resetting the presenter's page to 1 makes showCateGoods replace the list instead of
            // appending to it.
            mPresenter.mPage = 1;
            mPresenter.loadStoreGoods(roomId);
        });

        mSrlContent.setOnLoadmoreListener(refreshLayout -> {
            // Load-more leaves mPage alone; which page is fetched is up to the presenter's own
            // counter.
            mPresenter.loadStoreGoods(roomId);
        });

        // Triggers the refresh listener above after 100 ms, so the first page of goods loads
        // without a pull.
        mSrlContent.autoRefresh(100);

    }

    /**
     * Pass null to add a store or an existing RoomBean to edit it; the bean travels in the
     * arguments under "roomBean".
     */
    public static AddStoreFragment newInstance(RoomBean room) {
        AddStoreFragment addStoreFragment = new AddStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("roomBean", room);
        addStoreFragment.setArguments(bundle);
        return addStoreFragment;
    }

    @OnClick({R.id.iv_child_back, R.id.ll_address, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.ll_address:
                // The picker's code is both the request code here and the result code checked in
                // onFragmentResult.
                startForResult(RoomAddressFragment.newInstance(), RoomAddressFragment.REQUEST_CODE);
                break;
            case R.id.tv_save:
                // Only the detail address is checked; the region text and centerPoint are not.
                if (TextUtils.isEmpty(mEtDetailAddress.getText().toString())) {
                    showTips("请填写详细地址");
                    return;
                }
                // The uploaded store image is a screenshot of the map as currently shown; only the
                // two-argument callback does the work, and its int argument is not checked.
                aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                    @Override
                    public void onMapScreenShot(Bitmap bitmap) {
                    }

                    @Override
                    public void onMapScreenShot(Bitmap bitmap, int i) {
                        // The name is "storemap" plus the current time in milliseconds, so each
                        // save gets its own file; 60 is passed as the quality.
                        String path = FileUtils.saveBitmapWithQuality("storemap" + System.currentTimeMillis(), bitmap, 60);
                        File mapFile = new File(path);
                        // The upload's result continues in onImageUploaded with the stored image
                        // key.
                        mPresenter.uploadRoomImage(mapFile);
                    }
                });
                break;
        }
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Called by the map because setMyLocationEnabled(true) was set; the client is one-shot in
        // Hight_Accuracy mode and started at once, so each activation yields at most one fix.
        locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(_mActivity);
            locationOption = new AMapLocationClientOption();

            locationClient.setLocationListener(this);
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener first makes any late callback a no-op before the client is stopped
        // and destroyed.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        hideProgress();
        if (locationChangedListener != null && aMapLocation != null) {
            // An error code of 0 is AMap location's success value; any other code only logs and
            // shows a tip.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                LatLng curLatlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Centring at zoom 16 ends in onCameraChangeFinish, which reverse-geocodes this
                // same point.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, 16f));
            } else {
                LogUtils.error("定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
                showTips("定位失败");
            }
        }
    }

    /**
     * 逆地理编码查询地图中心点的地址
     */
    public void searchAddressAtCenter() {
        showProgress();
        if (centerPoint != null) {
            // 1000 is the search radius in metres and GeocodeSearch.AMAP the coordinate type; the
            // answer arrives asynchronously in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(centerPoint, 1000, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        hideProgress();
        // 1000 is the search services' success code; any other value shows an address-failure tip.
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null
                    && !addressPicked && room == null) {
                mTvAddress.setText(regeocodeResult.getRegeocodeAddress().getProvince() + regeocodeResult.getRegeocodeAddress().getCity() + regeocodeResult.getRegeocodeAddress().getDistrict());
            }
        } else {
            LogUtils.error("error code is " + rCode);
            showTips("获取地址失败");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        hideProgress();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A null bundle, such as leaving the picker without a choice, is ignored and leaves
        // addressPicked unchanged.
        if (resultCode == RoomAddressFragment.REQUEST_CODE && data != null) {
            addressPicked = true;
            PoiItem poiItem = data.getParcelable("poiItem");
            // A poiId of "regeo" takes the second branch (title as region, detail cleared); any
            // other POI builds the region from province, city and area names and the detail from
            // snippet then title.
            if (!"regeo".equals(poiItem.getPoiId())) {
                mTvAddress.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
                mEtDetailAddress.setText(poiItem.getSnippet() + poiItem.getTitle());
            } else {
                mTvAddress.setText(poiItem.getTitle());
                mEtDetailAddress.setText("");
            }

            LatLng curLatlng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            // The resulting camera move still reverse-geocodes, but addressPicked is now true, so
            // the picked region is kept.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, 16f));
            // Puts the cursor after the filled-in text so the user can keep typing.
            mEtDetailAddress.setSelection(mEtDetailAddress.getText().toString().length());
        }
    }

    @Override
    public void onRoomAdded() {
        // The store list listens on the activity-scoped bus and reloads before this fragment is
        // popped.
        EventBusActivityScope.getDefault(_mActivity).post(new RefreshStoreListEvent());
        pop();
    }

    @Override
    public void onImageUploaded(String key) {
        // Position comes from the last settled camera centre, which follows the fix, a picked
        // address or the user's drag.
        String lat = String.valueOf(centerPoint.getLatitude());
        String lon = String.valueOf(centerPoint.getLongitude());
        // Region and detail are joined with no separator into one address string.
        String address = mTvAddress.getText().toString() + mEtDetailAddress.getText().toString();
        if (room != null) {
            roomId = room.getRoom_id();
        }
        // Edit sends the existing id and a new store sends 0; the empty strings and the trailing 2
        // are passed through unchanged.
        mPresenter.addRoom(lat, lon, address, key, "", "", "", "", "", roomId, 2);
    }

    @Override
    public void showCateGoods(CateGoodsBean cateGoods) {
        // The first page replaces the list; every later page is appended.
        if (mPresenter.mPage == 1) {
            // Reassigning goodsList keeps the item-click lookup on the same list the adapter now
            // shows.
            goodsList = cateGoods.getGoods_list();
            goodsAdapter.setNewData(goodsList);
        } else {
            goodsAdapter.addData(cateGoods.getGoods_list());
        }
    }

    @Override
    public void loadMore() {
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // The flag goes straight to setLoadmoreFinished, so true stops any further load-more.
        mSrlContent.setLoadmoreFinished(isRefreshing);
    }

}
