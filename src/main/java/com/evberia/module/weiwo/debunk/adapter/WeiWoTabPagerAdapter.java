/*
 * Supplies a fixed number of fragment pages, and their titles, to a ViewPager from caller-supplied
 * lists. getItem and getPageTitle index fragmentList and strings by page position, so count must
 * not exceed the size of either.
 */
package com.evberia.module.weiwo.debunk.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WeiWoTabPagerAdapter extends FragmentPagerAdapter {
    int count = 2;

    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] strings = {"最新动弹", "热门动弹"};

    /**
     * This constructor keeps count at 2 and an empty fragmentList, so setFragmentList must supply
     * pages before the pager asks for any, or getItem throws IndexOutOfBoundsException.
     */
    public WeiWoTabPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }


    public WeiWoTabPagerAdapter(FragmentManager fm, int behavior, int count, List<Fragment> fragmentList, String[] strings) {
        super(fm, behavior);
        this.count = count;
        // Stores the caller's list and array references, not copies, so later changes the caller
        // makes to them show up here.
        this.fragmentList = fragmentList;
        this.strings = strings;

    }


    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return strings[position];
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public void setStrings(String[] strings) {
        this.strings = strings;
    }
}
