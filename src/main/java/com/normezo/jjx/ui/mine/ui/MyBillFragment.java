/*
 * Shows a bill screen made of a tab strip over a pager with two child pages, all built once in
 * initView. Tab titles come from a string array resource, and TitledFragmentPagerAdapter pairs
 * them with pages by index, so the array needs an entry for each page. Child pages open new
 * screens through startFragment, and the back arrow pops this fragment.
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

public class MyBillFragment extends BaseFragment {

    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tl_content)
    TabLayout mTlContent;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    private List<Fragment> fragments;
    private TitledFragmentPagerAdapter pagerAdapter;
    private String[] tabTitles;


    @Override
    protected void initView() {
        // Hides the base class's title bar and its view, because this layout has its own back
        // arrow.
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);

        // Posted so that it runs after the tab strip's current layout pass, when its tab views
        // exist; it sets an indicator padding of 10 on each side.
        mTlContent.post(() -> TabLayoutUtils.setTabIndicatorPadding(mTlContent, 10, 10));

        tabTitles = ResourceUtils.getStringArray(R.array.bill_tab);
        fragments = new ArrayList<>();
        // Pages are MyBillChildFragment with types 1 and 2, and the order they are added in is the
        // tab order.
        fragments.add(MyBillChildFragment.newInstance(1));
        fragments.add(MyBillChildFragment.newInstance(2));
        // The child fragment manager makes the pages belong to this fragment, so they are managed
        // along with it.
        pagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), tabTitles, fragments);
        mVpContent.setAdapter(pagerAdapter);
        mTlContent.setupWithViewPager(mVpContent);

    }

    /**
     * Entry point that child pages use to push a screen through this fragment's start.
     */
    public void startFragment(SupportFragment fragment) {
        start(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bill;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_child_back)
    public void onViewClicked() {
        pop();
    }

    public static MyBillFragment newInstance() {
        return new MyBillFragment();
    }
}
