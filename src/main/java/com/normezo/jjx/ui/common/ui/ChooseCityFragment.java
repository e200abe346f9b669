/*
 * Shows a pinyin-sorted city list for picking a city and sends the choice back on the
 * activity-scoped event bus as a PairItem, then pops itself. The current city comes from the
 * newInstance arguments and is shown on top; tapping it sends that same city back. The list,
 * adapter and index bar are wired only after the enter animation ends. The presenter then loads
 * the cities and hands them to showCities, which sorts them and swaps them into the adapter; the
 * click and letter listeners both read whichever list showCities stored last.
 */
package com.normezo.jjx.ui.common.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.ui.common.adapter.ChooseCityAdapter;
import com.normezo.jjx.ui.common.bean.CityListBean;
import com.normezo.jjx.ui.common.contract.CityListContract;
import com.normezo.jjx.ui.common.event.PairItem;
import com.normezo.jjx.ui.common.presenter.CityListPresenterImpl;
import com.normezo.jjx.util.PreferenceUtils;
import com.normezo.jjx.widget.QuickIndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class ChooseCityFragment extends BaseFragment<CityListPresenterImpl> implements CityListContract.CityListView {
    @BindView(R.id.tv_curr_city)
    TextView mTvCurrCity;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.indexBar)
    QuickIndexBar mIndexBar;
    @BindView(R.id.ll_curr_city)
    LinearLayout mLlCurrCity;

    private ChooseCityAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<CityListBean> cityList;
    //传入进来的城市ID   最原始城市ID
    private int cityId;
    private String cityName;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_city;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("\u5207\u6362\u57ce\u5e02");
        // Arguments are set only by newInstance; a fragment built any other way has none and fails
        // here.
        cityId = getArguments().getInt("cityId");
        cityName = getArguments().getString("cityName");
        mTvCurrCity.setText(cityName);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Starts empty so the adapter has a list before the presenter replies; showCities later
        // replaces it.
        cityList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvContent.setLayoutManager(layoutManager);
        adapter = new ChooseCityAdapter(R.layout.adapter_choose_city, cityList);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(adapter);
        // Unlike tapping the current city, picking a list entry also saves it to preferences as
        // address_id and address_name.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            int city_id = cityList.get(position).getCity_id();
            String city_name = cityList.get(position).getCity_name();
            PreferenceUtils.putIntPref(_mActivity, "address_id", city_id);
            PreferenceUtils.putStringPref(_mActivity, "address_name", city_name);
            EventBusActivityScope.getDefault(_mActivity).post(new PairItem(city_id, city_name));
            pop();
        });
        mIndexBar.setOnTouchLetterListener(letter -> {
            // Scrolls the first city whose first pinyin equals the touched letter to the top; with
            // no match the list stays where it is.
            for (int i = 0; i < cityList.size(); i++) {
                if (letter.equals(cityList.get(i).getFirstPinYin())) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });
        // The adapter must exist before loadCities, because the reply goes straight to
        // adapter.setNewData.
        mPresenter.setContext(_mActivity);
        mPresenter.loadCities();
    }

    @Override
    public void showCities(List<CityListBean> list) {
        this.cityList = list;
        // Sorts the presenter's list in place, so the caller's list is reordered too.
        Collections.sort(cityList, new CityPinyinComparator());
        adapter.setNewData(cityList);
    }

    public static ChooseCityFragment newInstance(int cityId,String cityName) {
        ChooseCityFragment fragment = new ChooseCityFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("cityId",cityId);
        bundle.putString("cityName",cityName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tv_curr_city)
    public void onViewClicked() {
        EventBusActivityScope.getDefault(_mActivity).post(new PairItem(cityId,cityName));
        pop();
    }

    /**
     * Orders cities by String.compareTo on their full pinyin, which compares character codes:
     * Beijing sorts before anshan because 'B' (66) is below 'a' (97). A null pinyin makes the sort
     * throw.
     */
    public class CityPinyinComparator implements Comparator {
        @Override
        public int compare(Object o, Object o2) {
            return compareByPinyin((CityListBean)o,(CityListBean)o2);
        }

        public int compareByPinyin(CityListBean o1, CityListBean o2) {
            return o1.getCityPinyin().compareTo(o2.getCityPinyin());
        }
    }

}
