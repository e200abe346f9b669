/*
 * Shows a task's address as a single marker on an AMap map and offers navigation to it in an
 * external map app. newInstance stores the address and coordinate strings, and initView parses
 * them to place the marker, move the camera and open a custom info window. Tapping that window
 * shows a bottom dialog whose buttons each dismiss it and pass the coordinates to
 * MapNavigationUtils. The fragment also serves as the map's LocationSource, building a one-shot
 * location client in activate and tearing it down in deactivate, and it forwards its lifecycle
 * calls to the MapView, which needs them to render and release resources.
 */
package com.normezo.jjx.ui.task.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.normezo.jjx.R;
import com.normezo.jjx.util.MapNavigationUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.widget.NavigationDialog;

public class TaskLocationFragment extends BaseFragment
        implements LocationSource, AMap.InfoWindowAdapter{

    @BindView(R.id.mapView)
    MapView mMapView;

    /**
     * The coordinates stay strings and are parsed wherever they are used, so a null value throws
     * NullPointerException there and a non-numeric one throws NumberFormatException.
     */
    private String address;
    private String lng;
    private String lat;

    private AMap aMap;
    private AMapLocationClient locationClient;//声明AMapLocationClient类对象
    private AMapLocationClientOption locationOption;//声明AMapLocationClientOption对象
    private MyLocationStyle locationStyle;//声明定位蓝点的风格
    private LocationSource.OnLocationChangedListener locationListener;

    private NavigationDialog navigationDialog;
    private Marker marker;
    private View infoWindowView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_location;
    }

    /**
     * Takes its parameters in the order address, lng, lat, while LatLng and the navigation helpers
     * take latitude first.
     */
    public static TaskLocationFragment newInstance(String address, String lng, String lat) {
        TaskLocationFragment fragment = new TaskLocationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putString("lng", lng);
        bundle.putString("lat",lat);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("任务位置");
        address = getArguments().getString("address");
        lng = getArguments().getString("lng");
        lat = getArguments().getString("lat");
        // Reuses the map if it has already been taken from the view.
        if(aMap == null){
            aMap = mMapView.getMap();
        }
        //隐藏logo
        aMap.getUiSettings().setLogoBottomMargin(-60);
        // 设置缩放控件
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 设置定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 显示定位图层
        aMap.setMyLocationEnabled(true);
        //设置定位蓝点的风格
        locationStyle = new MyLocationStyle();
        locationStyle.showMyLocation(false);//不显示定位蓝点
        locationStyle.myLocationType(1);//定位一次，并将视角移到定位点

        aMap.setMyLocationStyle(locationStyle);
        // 自定义信息窗口
        aMap.setInfoWindowAdapter(this);

        // 标记
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        // The snippet carries the address text that getInfoWindow copies into the custom window.
        marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .snippet(address)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.home_curr_location)));
        // Opens the info window at once, so the address and its tap target show without the user
        // first tapping the marker.
        marker.showInfoWindow();
        // Moves the camera straight to the marker at zoom level 16.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // The dialog is built on the first tap and reused after that. lat and lng are
                // parsed again on each button press.
                if (navigationDialog == null) {
                    navigationDialog = NavigationDialog.builder(_mActivity)
                            .setGravity(Gravity.BOTTOM)//底部
                            .setAnimStyle(R.style.BottomInDialogAnim)//动画
                            .build()
                            .setGaodeClickListener(v -> {
                                // Each button dismisses the dialog before it starts navigation,
                                // passing latitude, longitude and address in that order.
                                navigationDialog.dismiss();
                                MapNavigationUtils.navigateAmap(_mActivity, Double.parseDouble(lat), Double.parseDouble(lng), address);
                            })
                            .setBaiduClickListener(v -> {
                                navigationDialog.dismiss();
                                MapNavigationUtils.navigateBaidu(_mActivity, Double.parseDouble(lat), Double.parseDouble(lng), address);
                            })
                            .setTencentClickListener(v -> {
                                navigationDialog.dismiss();
                                MapNavigationUtils.navigateTencent(_mActivity, Double.parseDouble(lat), Double.parseDouble(lng), address);
                            })
                            .setCancelClickListener(v -> navigationDialog.dismiss());
                }
                navigationDialog.show();
            }
        });

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Hands the saved state to the map view so it can restore itself after the base class
        // setup has run.
        super.initView(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state into the same bundle.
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
        // Stops and destroys the location client on every pause. activate builds a new one when
        // the map asks again.
        deactivate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The null check covers the usual case, where onPause has already cleared the client
        // through deactivate.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }


    /**
     * 激活定位
     * @param onLocationChangedListener
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is stored on every call, but a client is built only when none exists, so a
        // repeat call while a client is live starts nothing new.
        locationListener = onLocationChangedListener;
        if (locationClient == null) {
            // 初始化locationClient
            locationClient = new AMapLocationClient(_mActivity);
            locationOption = new AMapLocationClientOption();
            // 只定位一次
            locationOption.setOnceLocation(true);

            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    /**
     * 暂停定位，停止定位
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Nulling the field lets activate rebuild the client after a pause.
        locationClient = null;
    }

    // 自定义信息窗口
    @Override
    public View getInfoWindow(Marker marker) {
        // The view is inflated once and reused, and its address text is set only on that first
        // call. This fits the single marker added in initView.
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(_mActivity)
                    .inflate(R.layout.adapter_location_marker, null);
            ((TextView) infoWindowView.findViewById(R.id.tv_address)).setText(marker.getSnippet());
        }
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null, because the whole window comes from getInfoWindow.
        return null;
    }
}
