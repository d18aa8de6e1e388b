/*
 * Pages through the given fragments in list order, with one page per list entry.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 按顺序显示给定的Fragment
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference, so changes to the caller's list change the pages; getCount follows its
     * size.
     */
    private List<Fragment> fragments;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page here only when no fragment for that position has
        // been added yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
