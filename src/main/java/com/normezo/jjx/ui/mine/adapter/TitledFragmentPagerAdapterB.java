/*
 * Backs a ViewPager with a fixed list of fragments. The same index selects both the page and its
 * title in the titles array.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @描述 带标题的Viewpager的Adapter
 */
public class TitledFragmentPagerAdapterB extends FragmentPagerAdapter {
    /**
     * Must hold a title for every fragment position, because getPageTitle indexes it directly.
     */
    private String[] titles;
    private List<Fragment> fragments;

    public TitledFragmentPagerAdapterB(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The size is taken from fragments only. A shorter titles array makes getPageTitle go out
        // of bounds for later pages.
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
