/*
 * Lets the user pick a province, city and district and enter an address, then returns the result
 * to the fragment that opened it. newInstance stores an optional existing address, which initView
 * uses to prefill the region text, the detail field and the three ids. Tapping the region field
 * first asks the presenter for regions; showRegions flattens them into the three nested lists a
 * three-column picker needs, and the picker's callback sets the ids and the region text. Saving
 * goes through the presenter, whose onAddressSaved callback packs the ids, region names and detail
 * into a result bundle and pops this fragment.
 */
package com.normezo.jjx.ui.shoppingmall.ui;


import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.normezo.jjx.R;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.shoppingmall.bean.RegionBean;
import com.normezo.jjx.ui.shoppingmall.bean.SubmitOrderBean;
import com.normezo.jjx.ui.shoppingmall.contract.RegionContract;
import com.normezo.jjx.ui.shoppingmall.presenter.AddAddressPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @function: 添加新地址
 */
public class AddAddressFragment extends BaseFragment<AddAddressPresenter> implements RegionContract.RegionView {

    /**
     * Sent as the result code in onAddressSaved, alongside a bundle holding the addressInfo
     * parcel.
     */
    public static final int REQUEST_ADDRESS = 6072;
    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_region)
    TextView mTvRegion;
    @BindView(R.id.et_detail_address)
    EditText mEtDetailAddress;

    /**
     * Province list from the last showRegions call; an empty list is what makes a region tap ask
     * the presenter to load.
     */
    private List<RegionBean> regionList = new ArrayList<>();
    /**
     * cityList.get(i) holds the cities of province i and areaList.get(i).get(j) the districts of
     * city j in that province, matching the picker's three columns.
     */
    private ArrayList<ArrayList<RegionBean.CityBean>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<RegionBean.CityBean.AreaBean>>> areaList = new ArrayList<>();
    /**
     * Chosen region ids; seeded from an existing address or set by the picker, and zero when
     * nothing was picked.
     */
    private int provinceId, cityId, districtId;
    private SubmitOrderBean.AddressInfoBean addressInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_address;
    }

    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        addressInfo = getArguments().getParcelable("addressInfo");
        if (addressInfo != null) {
            mTvRegion.setText(addressInfo.getProvince_name() + "  " + addressInfo.getCity_name() + "  " + addressInfo.getDistrict_name());
            mEtDetailAddress.setText(addressInfo.getAddress());
            // The ids are copied too, so saving without opening the picker keeps the existing
            // region.
            provinceId = addressInfo.getProvince();
            cityId = addressInfo.getCity();
            districtId = addressInfo.getDistrict();
        }
        // Shows the clear icon only while the name field has text.
        RxTextView.textChanges(mEtName).subscribe(charSequence -> {
            int length = mEtName.getText().toString().length();
            mIvClear.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The presenter gets its context only after the enter animation, not in initView.
        mPresenter.setContext(_mActivity);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showRegions(List<RegionBean> regionBeans) {
        // Each province adds one list of its cities to cityList and one list of per-city district
        // lists to areaList, in province order.
        regionList = regionBeans;
        for (int i = 0; i < regionList.size(); i++) {
            ArrayList<RegionBean.CityBean> cityStringList = new ArrayList<>();
            ArrayList<ArrayList<RegionBean.CityBean.AreaBean>> areaStringList2 = new ArrayList<>();
            for (int j = 0; j < regionList.get(i).getCity().size(); j++) {
                cityStringList.add(regionList.get(i).getCity().get(j));
                ArrayList<RegionBean.CityBean.AreaBean> areaStringList = new ArrayList<>();
                // A city with a null or empty district list gets one placeholder entry, so the
                // third column always has a row and the picker's third index stays valid.
                if ((regionList.get(i).getCity().get(j).getArea() != null) && regionList.get(i).getCity().get(j).getArea().size() != 0) {
                    areaStringList.addAll(regionList.get(i).getCity().get(j).getArea());
                } else {
                    RegionBean.CityBean.AreaBean areaBean = new RegionBean.CityBean.AreaBean("");
                    areaStringList.add(areaBean);
                }
                areaStringList2.add(areaStringList);
            }
            cityList.add(cityStringList);
            areaList.add(areaStringList2);
        }
        // The picker opens as soon as regions arrive, so the first tap shows it without needing a
        // second tap.
        showRegionPicker();
    }

    private void showRegionPicker() {
        // The callback receives the selected index in each column; each lookup falls back to a
        // blank name and a zero id when its list is empty.
        com.bigkoo.pickerview.view.OptionsPickerView builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(_mActivity, (options1, option2, options3, v) -> {
            String opt1tx = regionList.size() > 0 ?
                    regionList.get(options1).getRegion_name() : "";
            provinceId = regionList.size() > 0 ?
                    regionList.get(options1).getRegion_id() : 0;
            String opt2tx = cityList.size() > 0
                    && cityList.get(options1).size() > 0
                    ? cityList.get(options1).get(option2).getCity_name()
                    : "";
            cityId = cityList.size() > 0
                    && cityList.get(options1).size() > 0
                    ? cityList.get(options1).get(option2).getCity_id()
                    : 0;

            String opt3tx = cityList.size() > 0
                    && areaList.get(options1).size() > 0
                    && areaList.get(options1).get(option2).size() > 0
                    ? areaList.get(options1).get(option2).get(options3).getArea_name()
                    : "";
            districtId = cityList.size() > 0
                    && areaList.get(options1).size() > 0
                    && areaList.get(options1).get(option2).size() > 0
                    ? areaList.get(options1).get(option2).get(options3).getArea_id()
                    : 0;
            // Names are joined with two spaces, the separator onAddressSaved later splits on.
            mTvRegion.setText(opt1tx + "  " + opt2tx + "  " + opt3tx);
        }).setTitleText("城市选择")
                .setTitleColor(ResourceUtils.getColor(R.color.color_1A1A1A))
                .setSubmitColor(ResourceUtils.getColor(R.color.color_FF7719))
                .setCancelColor(ResourceUtils.getColor(R.color.color_FF7719))
                .setTextColorCenter(0xff000000)
                .setTextColorOut(0xff000000)
                .setContentTextSize(20)
                .build();

        builder.setPicker(regionList, cityList, areaList);//三级选择器
        builder.show();
    }

    /**
     * Called after the presenter saves; builds the result from the held ids, the names shown in
     * the region text and the detail field, then returns it and closes.
     */
    @Override
    public void onAddressSaved() {
        SubmitOrderBean.AddressInfoBean addressInfoBean = new SubmitOrderBean.AddressInfoBean();
        addressInfoBean.setProvince(provinceId);
        addressInfoBean.setCity(cityId);
        addressInfoBean.setDistrict(districtId);
        // The -1 limit keeps trailing empty parts; for example picking P, C and D shows "P  C  D",
        // which splits into three names, while text without the separator yields only index 0 and
        // blank city and district names.
        String[] regionNames = mTvRegion.getText().toString().split("  ", -1);
        addressInfoBean.setProvince_name(regionNames[0]);
        addressInfoBean.setCity_name(regionNames.length > 1 ? regionNames[1] : "");
        addressInfoBean.setDistrict_name(regionNames.length > 2 ? regionNames[2] : "");
        addressInfoBean.setAddress(mEtDetailAddress.getText().toString());
        Bundle bundle = new Bundle();
        bundle.putParcelable("addressInfo", addressInfoBean);
        setFragmentResult(REQUEST_ADDRESS, bundle);
        pop();
    }

    @OnClick({R.id.iv_child_back, R.id.iv_clear, R.id.tv_region, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.iv_clear:
                mEtName.setText("");
                break;
            case R.id.tv_region:
                // Regions are fetched only until a non-empty list is held; later taps reuse the
                // cached lists.
                if (regionList.isEmpty()) {
                    mPresenter.loadRegions();
                } else {
                    showRegionPicker();
                }
                break;
            case R.id.tv_save:
                // The fields are read as typed; the ids are whatever initView or the picker last
                // set.
                mPresenter.saveAddress(mEtName.getText().toString(), mEtMobile.getText().toString(),
                        provinceId, cityId, districtId, mEtDetailAddress.getText().toString(), 1);
                break;
        }
    }

    /**
     * A null addressInfo is allowed; initView then skips the prefill.
     */
    public static AddAddressFragment newInstance(SubmitOrderBean.AddressInfoBean addressInfo) {
        AddAddressFragment mFragment = new AddAddressFragment();
        Bundle args = new Bundle();
        args.putParcelable("addressInfo", addressInfo);
        mFragment.setArguments(args);
        return mFragment;
    }
}
