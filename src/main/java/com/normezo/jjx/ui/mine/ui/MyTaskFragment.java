/*
 * Shows the user's tasks as two swipeable tabs, each a child list fragment created with type 1 or
 * 2, inside a view pager linked to a tab strip. initView builds the pages and titles once the
 * layout is bound, and initData does nothing. Child pages can push new screens through
 * startFragment, and the back icon pops this one.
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
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.util.TabLayoutUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.adapter.TitledFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MyTaskFragment extends BaseFragment {
    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tl_content)
    TabLayout mTlContent;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    private String[] tabTitles;
    private List<Fragment> fragments;
    private TitledFragmentPagerAdapter adapter;

    public static MyTaskFragment newInstance() {
        return new MyTaskFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task;
    }

    @Override
    protected void initView() {
        // The base class's shared title bar is hidden, and this screen uses its own back icon and
        // tab strip instead.
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);

        // Posted so the indicator padding is applied after the tab strip has been laid out.
        mTlContent.post(() -> TabLayoutUtils.setTabIndicatorPadding(mTlContent, 10, 10));

        tabTitles = ResourceUtils.getStringArray(R.array.my_task_tab);

        // Titles and pages are passed to the adapter in the same order, so the string array's
        // entries correspond to the two pages.
        fragments = new ArrayList<>();
        fragments.add(MyTaskChildFragment.newInstance(1));
        fragments.add(MyTaskChildFragment.newInstance(2));

        // The child fragment manager nests the pages inside this fragment. setupWithViewPager must
        // follow setAdapter so the tabs are built from the adapter's pages.
        adapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), tabTitles, fragments);
        mVpContent.setAdapter(adapter);
        mTlContent.setupWithViewPager(mVpContent);
    }

    @Override
    protected void initData() {
    }

    public void startFragment(SupportFragment fragment) {
        start(fragment);
    }

    @OnClick(R.id.iv_child_back)
    public void onViewClicked() {
        pop();
    }
}
