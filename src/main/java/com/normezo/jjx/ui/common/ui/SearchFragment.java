/*
 * Search screen that keeps a comma-joined keyword history in preferences and sends each search
 * term to two tabbed result pages, task and goods, both built with the given cityId. Typed text is
 * debounced for one second and stored in history if new. Then the history panel is hidden, the
 * result panel is shown and the term is posted as a TokenHolder on the activity-scoped event bus.
 * Tapping a history chip does the same without storing. historyList and the search_keyword
 * preference are the state these paths share, and the history is read back into the chip list when
 * the enter animation ends.
 */
package com.normezo.jjx.ui.common.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.common.adapter.SearchHistoryAdapter;
import com.normezo.jjx.ui.mine.adapter.TitledFragmentPagerAdapter;
import com.normezo.jjx.ui.common.event.TokenHolder;
import com.normezo.jjx.util.PreferenceUtils;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.util.TabLayoutUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class SearchFragment extends BaseFragment {
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.rv_search_history)
    RecyclerView mRvSearchHistory;
    @BindView(R.id.ll_search_history)
    LinearLayout mLlSearchHistory;
    @BindView(R.id.tl_search)
    TabLayout mTlSearch;
    @BindView(R.id.vp_search)
    ViewPager mVpSearch;
    @BindView(R.id.ll_search_content)
    LinearLayout mLlSearchContent;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    private TitledFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;

    private String[] tabTitles;

    private SearchHistoryAdapter historyAdapter;
    private List<String> historyList = new ArrayList<>();
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    private int cityId;
    private Disposable searchDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
        // Defaults to 0 when no cityId argument is present; the value is passed to both result
        // pages.
        cityId = getArguments().getInt("cityId", 0);
        // Chips flow left to right and wrap onto a new row when a row fills.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(_mActivity);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        historyAdapter = new SearchHistoryAdapter(R.layout.adapter_search_history, historyList);
        mRvSearchHistory.setLayoutManager(manager);
        mRvSearchHistory.setAdapter(historyAdapter);

        //tab
        tabTitles = ResourceUtils.getStringArray(R.array.search_tab);
        // Posted so the padding is applied after the TabLayout has been laid out.
        mTlSearch.post(() -> TabLayoutUtils.setTabIndicatorPadding(mTlSearch, 5, 5));
        fragments = new ArrayList<>();
        fragments.add(SearchTaskFragment.newInstance(cityId));
        fragments.add(SearchGoodsFragment.newInstance(cityId));
        pagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), tabTitles, fragments);
        mVpSearch.setAdapter(pagerAdapter);
        mTlSearch.setupWithViewPager(mVpSearch);
        // The main-thread hop is needed because debounce delivers on a background scheduler and
        // the handler touches views; the subscription is disposed in onDestroyView.
        searchDisposable = RxTextView.textChanges(mEtSearch).debounce(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(charSequence -> {
            // Reads the field's current text rather than the emitted value. Empty text does
            // nothing, and that includes the emission made on subscribe and the one that follows
            // iv_clear.
            String keyWord = mEtSearch.getText().toString();
            String keyWords = PreferenceUtils.getStringPref(_mActivity, "search_keyword");
            //保存到本地
            if (!TextUtils.isEmpty(keyWord)) {
                // History is stored as each keyword followed by a comma: starting empty, searching
                // tea then cup gives tea,cup, and searching tea again leaves it unchanged.
                if (TextUtils.isEmpty(keyWords)) {
                    StringBuffer buffer = new StringBuffer("");
                    buffer.append(keyWord + ",");
                    PreferenceUtils.putStringPref(_mActivity, "search_keyword", buffer.toString());
                } else {
                    // split drops the trailing empty entry, so tea,cup, becomes [tea, cup] for the
                    // duplicate check.
                    historyList = Arrays.asList(keyWords.split(","));
                    boolean flag = false;
                    for (String history : historyList) {
                        if (history.equals(keyWord)) {
                            flag = true;
                        }
                    }
                    if (!flag) {
                        StringBuffer buffer = new StringBuffer(keyWords);
                        buffer.append(keyWord + ",");
                        PreferenceUtils.putStringPref(_mActivity, "search_keyword", buffer.toString());
                    }
                }
                mLlSearchHistory.setVisibility(View.GONE);
                mLlSearchContent.setVisibility(View.VISIBLE);
                EventBusActivityScope.getDefault(_mActivity).post(new TokenHolder(keyWord));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        String keyWords = PreferenceUtils.getStringPref(_mActivity, "search_keyword");
        if (!TextUtils.isEmpty(keyWords)) {
            // With nothing stored, historyList stays the empty list it was created with.
            historyList = Arrays.asList(keyWords.split(","));
        }
        historyAdapter.setNewData(historyList);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转到内容
            mLlSearchHistory.setVisibility(View.GONE);
            mLlSearchContent.setVisibility(View.VISIBLE);
            // Posts the chip's text as the new term without rewriting the stored history.
            EventBusActivityScope.getDefault(_mActivity).post(new TokenHolder(historyList.get(position)));
        });

    }

    @OnClick({R.id.iv_clear, R.id.tv_cancel, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                mEtSearch.setText("");
                break;
            case R.id.tv_cancel:
                pop();
                break;
            case R.id.iv_delete:
                // Empties both the chips and the stored string; the empty string reads back as no
                // history next time.
                historyAdapter.setNewData(null);
                PreferenceUtils.putStringPref(_mActivity, "search_keyword", "");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // A keyword still in the debounce when the screen closes must not reach the unbound views.
        searchDisposable.dispose();
        super.onDestroyView();
    }

    public static SearchFragment newInstance(int cityId) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt("cityId",cityId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public so other objects can push a fragment onto the stack from this one.
     */
    public void startFragment(me.yokeyword.fragmentation.SupportFragment fragment) {
        start(fragment);
    }
}
