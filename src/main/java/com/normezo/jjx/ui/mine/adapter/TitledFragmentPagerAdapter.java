/*
 * Feeds a ViewPager from a prebuilt list of fragments, with a tab title for each page taken from a
 * parallel array at the same index.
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
public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Indexed in step with fragments: titles[i] labels fragments.get(i).
     */
    private String[] titles;
    private List<Fragment> fragments;

    public TitledFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only when the FragmentManager holds none for
        // that position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so titles needs at least this many
        // entries.
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
