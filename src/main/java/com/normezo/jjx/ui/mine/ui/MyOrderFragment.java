/*
 * Shows an order screen made of a tab strip over a pager with two MyOrderChildFragment pages,
 * types 1 and 2, built once in initView. Titles come from the my_order_tab array and are matched
 * to pages by index. startFragment is the route the child pages use to open order details, because
 * they cast their parent to this class. The back arrow pops this fragment.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.adapter.TitledFragmentPagerAdapter;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.util.TabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MyOrderFragment extends BaseFragment {

    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tl_content)
    TabLayout mTlContent;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    private String[] tabTitles;
    private List<Fragment> fragments;
    private TitledFragmentPagerAdapter pagerAdapter;


    @Override
    protected void initView() {
        // Hides the base class's title bar and its view, because this layout has its own back
        // arrow.
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);

        // Posted so that it runs after the tab strip's current layout pass; it sets an indicator
        // padding of 10 on each side.
        mTlContent.post(() -> TabLayoutUtils.setTabIndicatorPadding(mTlContent, 10, 10));

        tabTitles = ResourceUtils.getStringArray(R.array.my_order_tab);
        fragments = new ArrayList<>();
        // The order pages are added in tab order, and each type is passed on to that page's loads.
        fragments.add(MyOrderChildFragment.newInstance(1));
        fragments.add(MyOrderChildFragment.newInstance(2));
        // The child fragment manager makes the pages belong to this fragment.
        pagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), tabTitles, fragments);
        mVpContent.setAdapter(pagerAdapter);
        mTlContent.setupWithViewPager(mVpContent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_child_back)
    public void onViewClicked() {
        pop();
    }

    /**
     * Called by MyOrderChildFragment to push a detail screen through this fragment's start.
     */
    public void startFragment(SupportFragment fragment) {
        start(fragment);
    }

    public static MyOrderFragment newInstance() {
        return new MyOrderFragment();
    }
}
