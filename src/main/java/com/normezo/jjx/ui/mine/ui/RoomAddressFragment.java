/*
 * Lets the user pick a room address on a map and returns the choice to the fragment that opened
 * this page. The map's location layer asks for a single high-accuracy fix and centres the camera
 * on it. Each time the camera stops, its centre is reverse-geocoded; the result sets cityName and
 * a first list row, then a POI search for the city name runs within 1000 m of that centre. Typing
 * in the search box asks for input tips limited to cityName, and picking one recentres the map and
 * runs a POI search for the tip's address. Tapping a row sends a bundle with the PoiItem and an
 * address string back under REQUEST_CODE and closes the page.
 */
package com.normezo.jjx.ui.mine.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.util.LogUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.http.RxSchedulers;
import com.normezo.jjx.ui.mine.adapter.PoiAdaper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 房间--房间地址设置页
 */
public class RoomAddressFragment extends BaseFragment implements AMapLocationListener,
    LocationSource, GeocodeSearch.OnGeocodeSearchListener,PoiSearch.OnPoiSearchListener {

  /**
   * Request code passed with setFragmentResult, so the caller can recognise the address bundle.
   */
  public final static int REQUEST_CODE=6677;
  @BindView(R.id.et_search)
  AutoCompleteTextView mEtSearch;
  @BindView(R.id.iv_clear)
  ImageView mIvClear;
  @BindView(R.id.mapView)
  MapView mMapView;
  @BindView(R.id.rv_content)
  RecyclerView mRvContent;
  private AMap aMap;
  private OnLocationChangedListener mListener;
  private AMapLocationClient locationClient;
  private AMapLocationClientOption locationOption;
  /**
   * Point used both for reverse geocoding and as the centre of the POI search circle; it is set
   * when the camera stops and when a tip is chosen.
   */
  private LatLonPoint centerPoint;
  private GeocodeSearch geocodeSearch;//地址转换
  /**
   * Newest POI query; onPoiSearched drops any result whose query does not equal it, so an older
   * response arriving late cannot overwrite the list.
   */
  private PoiSearch.Query poiQuery;
  private PoiSearch poiSearch;
  private List<PoiItem> poiItems;// poi数据
  private PoiAdaper poiAdapter;
  /**
   * Last successful tips list, searched by name when a dropdown entry is clicked.
   */
  private List<Tip> tips;
  private String selectedName;
  private String cityName;
  /**
   * Row that onPoiSearched puts at position 0, built either from a reverse-geocode result or from
   * a chosen tip.
   */
  private PoiItem selectedPoiItem;
  /**
   * Reset to 0 before each search, so only the first page is ever requested.
   */
  private int pageNum = 0;
  /**
   * Only the first successful tips response calls showDropDown.
   */
  private boolean firstTipShow = true;
  private String searchCity = "";

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_room_address;
  }

  @Override protected void initView() {
    mTvTitle.setText("所在地区");

    if (aMap == null) {
      aMap = mMapView.getMap();
    }
    UiSettings uiSettings = aMap.getUiSettings();
    uiSettings.setLogoBottomMargin(-50);
    aMap.getUiSettings().setZoomControlsEnabled(false);
    // With this fragment as location source, the map calls activate and deactivate to start and
    // stop location updates.
    aMap.setLocationSource(this);// 设置定位监听
    aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
    aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    // 设置定位的类型为定位模式 ，可以由定位 LOCATION_TYPE_LOCATE 跟随 LOCATION_TYPE_MAP_FOLLOW 地图跟随 LOCATION_TYPE_MAP_ROTATE
    // 定位旋转 LOCATION_TYPE_LOCATION_ROTATE 三种模式切换
    aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

    aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
      @Override
      public void onCameraChange(CameraPosition cameraPosition) {
      }

      @Override
      public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The progress hidden here is shown again at once by reverseGeocode.
        hideProgress();
        // The camera's target after a pan or zoom becomes the new search centre.
        centerPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        reverseGeocode();// 移动地图，获取地址信息
      }
    });

    geocodeSearch = new GeocodeSearch(_mActivity);
    geocodeSearch.setOnGeocodeSearchListener(this);

    poiItems = new ArrayList<>();
    mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL,
        false));
    poiAdapter = new PoiAdaper(R.layout.adapter_poi, poiItems);
    mRvContent.addItemDecoration(
        new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL,
            R.drawable.shape_list_divider));
    mRvContent.setAdapter(poiAdapter);

    poiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position 0 holds selectedPoiItem, whose title already carries the full text: the joined
        // region string for a reverse-geocode row, or the tip name for a chosen tip.
        PoiItem poiItem = poiItems.get(position);
        Bundle bundle=new Bundle();
        bundle.putParcelable("poiItem",poiItem);
        // Other rows join five parts; for example province "A", city "B", ad name "C", snippet "D"
        // and title "E" give "ABCDE".
        String address=position==0?poiItem.getTitle():poiItem.getProvinceName()+poiItem.getCityName()+poiItem.getAdName()+poiItem.getSnippet()+poiItem.getTitle();
        bundle.putString("address",address);
        // The bundle goes back to the fragment that started this one for a result, and pop then
        // closes this page.
        setFragmentResult(REQUEST_CODE,bundle);
        pop();
      }
    });

    // The debounce waits for 500 ms without typing, so quickly typing three letters makes one
    // request for the whole word instead of three.
    RxTextView.textChanges(mEtSearch)
        .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .compose(RxSchedulers.io_main())
        .subscribe(new Consumer<CharSequence>() {
          @Override
          public void accept(CharSequence charSequence) throws Exception {
            String newText = charSequence.toString().trim();
            // Blank or whitespace-only text makes no request, so clearing the box leaves the old
            // suggestions in place.
            if (newText.length()>0) {
              // Suggestions are limited to cityName, which stays null until the first reverse
              // geocode succeeds.
              InputtipsQuery inputquery = new InputtipsQuery(newText, cityName);
              Inputtips inputTips = new Inputtips(_mActivity, inputquery);
              inputquery.setCityLimit(true);
              inputTips.setInputtipsListener(tipsListener);
              inputTips.requestInputtipsAsyn();
            }
          }
        });

    mEtSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Index i refers to the possibly filtered adapter, so the tip is found by its shown name.
        if (tips != null && tips.size() > 0) {
          String name = (String) mEtSearch.getAdapter().getItem(i);
          // If several tips share a name, the first one in list order is chosen.
          for (Tip tip : tips) {
            if (tip.getName().equals(name)) {
              selectTip(tip);
              break;
            }
          }
        }
      }
    });

    mIvClear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing fires a text change, but the empty text is skipped by the search subscriber.
        mEtSearch.setText("");
      }
    });
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    //必须要写
    mMapView.onCreate(savedInstanceState);
  }

  @Override
  protected void initData() {
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Each fragment lifecycle call is passed on to the MapView, as the map needs for its own state
    // and resources.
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
    // Stopping location on pause releases the client and clears mListener, so no fix arrives while
    // the page is hidden.
    deactivate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mMapView.onDestroy();
    // The client is normally already null here because deactivate ran in onPause.
    if (null != locationClient) {
      locationClient.onDestroy();
    }
  }

  /**
   * 激活定位
   */
  @Override
  public void activate(OnLocationChangedListener listener) {
    mListener = listener;
    // A client is built only if none exists, so repeated activate calls do not start a second one.
    if (locationClient == null) {
      locationClient = new AMapLocationClient(_mActivity);
      locationOption = new AMapLocationClientOption();
      // 设置定位监听
      locationClient.setLocationListener(this);
      // A single fix is asked for, so the camera jumps to the user's position once and later
      // panning is left to the user.
      locationOption.setOnceLocation(true);
      locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      locationClient.setLocationOption(locationOption);
      locationClient.startLocation();
    }
  }

  public static RoomAddressFragment newInstance() {
    return new RoomAddressFragment();
  }

  /**
   * 停止定位
   */
  @Override
  public void deactivate() {
    // Clearing the listener makes any callback that still arrives fail the check in
    // onLocationChanged and be ignored.
    mListener = null;
    if (locationClient != null) {
      locationClient.stopLocation();
      locationClient.onDestroy();
    }
    locationClient = null;
  }

  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    if (mListener != null && aMapLocation != null) {
      // An error code of 0 means a valid fix; only then is the blue dot shown and the camera moved
      // to zoom level 16.
      if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
        mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
        LatLng location = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16f));
      } else {
        LogUtils.error("定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        showTips("定位失败");
      }
    }
  }

  /**
   * 搜索poi
   *
   * @param keyWord 关键字
   */
  protected void searchPoi(String keyWord) {
    // With page 0 and a page size of 20, at most the first 20 places are fetched.
    pageNum = 0;
    poiQuery = new PoiSearch.Query(searchCity, "", keyWord);
    poiQuery.setCityLimit(true);
    poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
    poiQuery.setPageNum(pageNum);// 设置查第一页

    // Without a centre no search starts, though poiQuery has already been replaced.
    if (centerPoint != null) {
      poiSearch = new PoiSearch(_mActivity, poiQuery);
      poiSearch.setOnPoiSearchListener(this);
      poiSearch.setBound(
          new PoiSearch.SearchBound(centerPoint, 1000, true));// 设置搜索区域为以centerPoint点为圆心，其周围1000米范围
      poiSearch.searchPOIAsyn();// 异步POI查询
    }
  }

  /**
   * POI信息查询回调方法
   */
  @Override
  public void onPoiSearched(PoiResult poiResult, int rCode) {
    hideProgress();
    // Result codes other than success only hide the progress; the list keeps its old rows.
    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
      if (poiResult != null && poiResult.getQuery() != null) {
        if (poiResult.getQuery().equals(poiQuery)) {
          poiItems.clear();
          // The selected row comes first and the results follow, so 20 results give 21 rows.
          poiItems.add(selectedPoiItem);
          poiItems.addAll(poiResult.getPois());
          if (poiItems != null && poiItems.size() > 0) {
            poiAdapter.setNewData(poiItems);
          } else {
            showTips("无搜索结果");
          }
        }
      } else {
        showTips("无搜索结果");
      }
    }
  }

  @Override
  public void onPoiItemSearched(PoiItem poiItem, int i) {
  }

  /**
   * 响应逆地理编码
   */
  public void reverseGeocode() {
    // Progress shown here is hidden in onRegeocodeSearched.
    showProgress();
    // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个 GeocodeSearch.AMAP表示是高德坐标系
    if (centerPoint != null) {
      RegeocodeQuery query =
          new RegeocodeQuery(centerPoint, 1000f, GeocodeSearch.AMAP);
      geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }
  }

  /**
   * 选择地址信息
   *
   * @param tip 地址实体类
   */
  private void selectTip(Tip tip) {
    selectedName = tip.getName();
    centerPoint = tip.getPoint();
    // The tip's name becomes the title and its address the snippet, so position 0 returns the tip
    // name; the city field takes the tip's district and the ad name stays empty.
    selectedPoiItem = new PoiItem("tip", centerPoint, selectedName, tip.getAddress());
    selectedPoiItem.setCityName(tip.getDistrict());
    selectedPoiItem.setAdName("");
    // The old rows are cleared before the camera moves and the new search starts.
    poiItems.clear();
    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerPoint.getLatitude(),
        centerPoint.getLongitude()), 16f));
    hideSoftInput();
    // The tip's address is the search keyword, looked for around the tip's own point.
    searchPoi(tip.getAddress());
  }

  @Override
  public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
    hideProgress();
    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
      if (regeocodeResult != null
          && regeocodeResult.getRegeocodeAddress() != null
          && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
        //城市名称例如"北京市"
        cityName = regeocodeResult.getRegeocodeAddress().getCity();
        //地址描述
        String address =
            regeocodeResult.getRegeocodeAddress().getProvince() + regeocodeResult.getRegeocodeAddress()
                .getCity() + regeocodeResult.getRegeocodeAddress().getDistrict() + regeocodeResult.getRegeocodeAddress().getTownship();
        // The joined text is used as both title and snippet; province "P", city "C", district "D"
        // and township "T" give "PCDT" as the address.
        selectedPoiItem = new PoiItem("regeo", centerPoint, address, address);
        // The city name is the keyword, so nearby places in that city fill the list under the
        // current location row.
        searchPoi(regeocodeResult.getRegeocodeAddress().getCity());
      }
    } else {
      LogUtils.error("error code is " + rCode);
      showTips("获取地址失败");
    }
  }

  @Override
  public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    // No forward geocode is requested in this class, so this callback only hides the progress.
    hideProgress();
  }

  /**
   * 输入提示监听器（Inputtips为输入提示类）回调函数
   */
  Inputtips.InputtipsListener tipsListener = new Inputtips.InputtipsListener() {

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
      if (rCode == AMapException.CODE_AMAP_SUCCESS) {
        tips = tipList;
        List<String> listString = new ArrayList<String>();
        // Names are added in tipList order, so each entry in the adapter matches the tip at the
        // same index before any filtering.
        for (int i = 0; i < tipList.size(); i++) {
          listString.add(tipList.get(i).getName());
        }
        ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
            _mActivity, R.layout.adapter_keyword_tip, listString);
        // A new adapter replaces the old one on every successful response.
        mEtSearch.setAdapter(aAdapter);
        aAdapter.notifyDataSetChanged();
        if (firstTipShow) {
          firstTipShow = false;
          mEtSearch.showDropDown();
        }
      } else {
        // On failure the previous tips and adapter stay in place.
        LogUtils.error("tips-errorCode:" + rCode);
      }
    }
  };
}
