/*
 * Pages through a given fragment list in a ViewPager and labels each page from a titles array that
 * runs parallel to that list.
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
public class TitledFragmentPagerAdapterC extends FragmentPagerAdapter {
    /**
     * Entry i is the tab title of fragments.get(i).
     */
    private String[] titles;
    private List<Fragment> fragments;

    public TitledFragmentPagerAdapterC(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter requests a fragment only for positions it has not yet attached.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the fragment list, so the titles array must be at least as long as it.
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
