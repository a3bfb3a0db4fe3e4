/*
 * Feeds a ViewPager from a caller-supplied fragment list: the page count is the list size and page
 * n is the n-th fragment.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a list of fragments, one page each, in list order.
 */
public class SectionPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The caller's list itself, not a copy, so edits to it show through here once the pager is
     * told to refresh.
     */
    private List<Fragment> fragments;

    public SectionPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
