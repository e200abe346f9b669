/*
 * Lets the user add a new room or edit an existing one by choosing a place on a map and typing an
 * address and room counts. When a camera move finishes, the map centre becomes currentPoint and is
 * reverse-geocoded; for a new room the resulting region text is filled in. An address picked in
 * RoomAddressFragment replaces that text and moves the camera. Saving first takes a map
 * screenshot, writes it to a file and passes it to the presenter for upload. onImageUploaded then
 * submits coordinates, address and counts through addRoom, and onRoomAdded posts a list refresh
 * and closes the screen. roomInfo and hasPickedPoi together decide which address and coordinates
 * are used.
 */
package com.normezo.jjx.ui.mine.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.normezo.jjx.R;
import com.normezo.jjx.util.FileUtils;
import com.normezo.jjx.util.LogUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.support.RefreshRoomListEvent;
import com.normezo.jjx.ui.mine.bean.RoomInfoBean;
import com.normezo.jjx.ui.mine.presenter.RoomPresenter;
import com.normezo.jjx.ui.mine.wallet.GoodsPublishContract;
import com.normezo.jjx.ui.shoppingmall.bean.CateGoodsBean;

import java.io.File;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * Serves as the map's location source, the receiver of one-shot location fixes and geocode
 * results, and the view for RoomPresenter.
 */
public class AddRoomFragment extends BaseFragment<RoomPresenter> implements AMapLocationListener
        , LocationSource, GeocodeSearch.OnGeocodeSearchListener, GoodsPublishContract.GoodsPublishView {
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
    @BindView(R.id.et_bedroom)
    EditText mEtBedroom;
    @BindView(R.id.et_living)
    EditText mEtLiving;
    @BindView(R.id.et_kitchen)
    EditText mEtKitchen;
    @BindView(R.id.et_wc)
    EditText mEtWc;
    @BindView(R.id.et_balcony)
    EditText mEtBalcony;

    private AMap aMap;
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private GeocodeSearch geocodeSearch;
    /**
     * Centre of the map after the last finished camera move, or null before the first one ends.
     * Reverse geocoding reads it, and so does a save that does not keep the room's stored
     * coordinates.
     */
    private LatLonPoint currentPoint;
    /**
     * Set once an address returns from RoomAddressFragment. After that, reverse geocoding stops
     * overwriting the region text and onImageUploaded takes coordinates from currentPoint even
     * when editing.
     */
    private boolean hasPickedPoi;     //是否选择过POI


    private RoomInfoBean roomInfo;
    /**
     * Stays 0 for a new room; onImageUploaded replaces it with the edited room's id before calling
     * addRoom.
     */
    private int roomId = 0;     //房子id

    /**
     * A null bean opens the screen in add mode and a non-null bean in edit mode; initView reads it
     * back under the same "roomBean" key.
     */
    public static AddRoomFragment newInstance(RoomInfoBean roomInfoBean) {
        Bundle args = new Bundle();
        AddRoomFragment fragment = new AddRoomFragment();
        args.putParcelable("roomBean", roomInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);

        mPresenter.setContext(_mActivity);

        roomInfo = getArguments().getParcelable("roomBean");
        if (roomInfo != null) {
            mTvChildTitle.setText("编辑房子");
            // The region is province, city and district joined with no separator, the same shape
            // that reverse geocoding and a picked POI write.
            mTvAddress.setText(roomInfo.getProvince()+roomInfo.getCity()+roomInfo.getDistrict());
            mEtDetailAddress.setText(roomInfo.getAddress());
            mEtBedroom.setText(String.valueOf(roomInfo.getBedroom_num()));
            mEtLiving.setText(String.valueOf(roomInfo.getLiving_num()));
            mEtKitchen.setText(String.valueOf(roomInfo.getKitchen_num()));
            mEtWc.setText(String.valueOf(roomInfo.getWc_num()));
            mEtBalcony.setText(String.valueOf(roomInfo.getBalcony_num()));
        } else {
            mTvChildTitle.setText("添加房子");
        }

        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setLogoBottomMargin(-60);  //隐藏logo
        aMap.getUiSettings().setZoomControlsEnabled(false);  //设置缩放空间不显示

        // With this fragment registered as location source, the map's activate and deactivate
        // calls control locationClient.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        // 设置定位的类型为定位模式
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        // 设置地图监听改变
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                hideProgress();
                // Each finished camera move replaces currentPoint and starts a new reverse geocode
                // for it.
                currentPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                reverseGeocode();
            }
        });

        geocodeSearch = new GeocodeSearch(_mActivity);
        // Reverse geocoding results come back to onRegeocodeSearched on this fragment.
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The map view needs the fragment's lifecycle calls passed to it; here and in the
        // overrides below, each call is forwarded after the superclass call.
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
        // Pausing also stops and destroys the location client, so a later fix needs a new activate
        // call, which builds a new client.
        deactivate();
    }

    /**
     * 销毁定位
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // deactivate may already have destroyed the client and set the field to null, which is why
        // it is checked.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_room;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_child_back, R.id.ll_address, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.ll_address:
                //地址选择
                startForResult(RoomAddressFragment.newInstance(), RoomAddressFragment.REQUEST_CODE);
                break;
            case R.id.tv_save:
                // Only the detail address is required here; the room count fields are sent exactly
                // as typed.
                if (TextUtils.isEmpty(mEtDetailAddress.getText().toString())) {
                    showTips("请填写详细地址");
                    return;
                }

                // Saving happens in two steps: the map screenshot is uploaded first, and the room
                // itself is submitted only from onImageUploaded.
                aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                    @Override
                    public void onMapScreenShot(Bitmap bitmap) {

                    }

                    @Override
                    public void onMapScreenShot(Bitmap bitmap, int status) {
                        // The millisecond timestamp keeps screenshot names apart, e.g. "roommap"
                        // followed by the current time in milliseconds.
                        String filename = "roommap" + System.currentTimeMillis();
                        // The bitmap is saved at quality 60, and the returned path is wrapped in a
                        // File for upload.
                        String savePathStr = FileUtils.saveBitmapWithQuality(filename, bitmap, 60);
                        File goodsFile = new File(savePathStr);

                        mPresenter.uploadRoomImage(goodsFile);
                    }
                });
                break;
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.locationChangedListener = onLocationChangedListener;
        // An existing client is kept, so a repeated activate only replaces the listener. Because
        // deactivate sets the client to null, the next activate builds and starts a new one.
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(_mActivity);
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位回调监听
            locationClient.setLocationListener(this);
            //设置为只定位一次
            locationOption.setOnceLocation(true);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener first makes onLocationChanged ignore any fix that arrives
        // afterwards.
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
        // A fix is used only while the map's listener is attached and the fix is non-null; an
        // error code of 0 means success.
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Centres the map on the fix at zoom level 16.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            } else {
                LogUtils.error("定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
                showTips("定位失败");
            }
        }
    }

    /**
     * 发起逆地理编码
     */
    public void reverseGeocode() {
        showProgress();
        if (currentPoint != null) {
            // Searches within 1000 metres of currentPoint in the AMap coordinate system; the
            // answer arrives in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(currentPoint, 1000, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        hideProgress();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                //获取地址成功，新房子且POI没有被选中时，自动填充当前所在地址
                if (!hasPickedPoi && roomInfo == null) {
                    // Only province, city and district are shown. The formatted address is checked
                    // for null but not displayed.
                    mTvAddress.setText(result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity() + result.getRegeocodeAddress().getDistrict());
                }
            }
        } else {
            LogUtils.error("error code is " + rCode);
            showTips("获取地址失败");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Forward geocoding is never requested here, so this only hides the progress indicator.
        hideProgress();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The result code is compared with RoomAddressFragment.REQUEST_CODE, so the picker has to
        // return that value as its result code.
        if (resultCode == RoomAddressFragment.REQUEST_CODE && data != null) {
            // From here on, reverse geocoding no longer overwrites the region, and saving an
            // edited room uses currentPoint.
            hasPickedPoi = true;
            PoiItem poiItem = data.getParcelable("poiItem");
            // A POI id of "regeo" marks an entry built from reverse geocoding: its title already
            // holds the region, and the detail field is cleared for the user to fill in.
            if (!"regeo".equals(poiItem.getPoiId())) {
                mTvAddress.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
                mEtDetailAddress.setText(poiItem.getSnippet() + poiItem.getTitle());
            } else {
                //逆地址转到的地址
                mTvAddress.setText(poiItem.getTitle());
                mEtDetailAddress.setText("");
            }

            //移动到POI地址
            LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

            // Puts the cursor at the end of the detail text that was just set, e.g. position 0 in
            // the "regeo" case.
            mEtDetailAddress.setSelection(mEtDetailAddress.getText().toString().length());
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void showCateGoods(CateGoodsBean cateGoodsBean) {

    }

    @Override
    public void setRefreshing(boolean b) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onRoomAdded() {
        // The event is posted in the activity scope, so a room list in the same activity can
        // reload before this fragment pops.
        EventBusActivityScope.getDefault(_mActivity).post(new RefreshRoomListEvent());
        pop();
    }

    @Override
    public void onImageUploaded(String imgs) {
        // A room being edited keeps its own coordinates until a POI is picked. Otherwise they are
        // taken from the current map centre at upload time, not from the POI object.
        String lat = roomInfo != null && !hasPickedPoi ? roomInfo.getLat() : String.valueOf(currentPoint.getLatitude());
        String lon = roomInfo != null && !hasPickedPoi ? roomInfo.getLng() : String.valueOf(currentPoint.getLongitude());
        // Region and detail are joined with no separator, e.g. the province-city-district text
        // followed directly by the street and door number.
        String address = mTvAddress.getText().toString() + mEtDetailAddress.getText().toString();
        String bedroom = mEtBedroom.getText().toString();
        String living = mEtLiving.getText().toString();
        String kitchen = mEtKitchen.getText().toString();
        String wc = mEtWc.getText().toString();
        String balcony = mEtBalcony.getText().toString();

        if (roomInfo != null) {
            // Editing reuses the room's id; otherwise roomId stays 0.
            roomId = roomInfo.getRoom_id();
        }
        mPresenter.addRoom(lat, lon, address, imgs, bedroom, living, kitchen, wc, balcony, roomId, 1);
    }
}
