/*
 * Supplies ViewPager pages from a list of fragments and takes each page's title from the array
 * entry with the same index.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TitledFragmentPagerAdapterD extends FragmentPagerAdapter {
    /**
     * Parallel to fragments: position i uses titles[i].
     */
    private String[] titles;
    private List<Fragment> fragments;

    public TitledFragmentPagerAdapterD(FragmentManager fm, String[] titles, List<Fragment> fragments) {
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
        // Only the fragment list sets the page count, so titles must not be shorter than it.
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
