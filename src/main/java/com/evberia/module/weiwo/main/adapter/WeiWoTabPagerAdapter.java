/*
 * Supplies fragments and tab titles to a ViewPager by index. The page count is stored separately
 * from the fragment list and the title array; by default it is 2, with two built-in titles and an
 * empty fragment list.
 */
package com.evberia.module.weiwo.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WeiWoTabPagerAdapter extends FragmentPagerAdapter {
    int count = 2;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] strings = new String[] { "最新动弹", "热门动弹"};

    public WeiWoTabPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public WeiWoTabPagerAdapter(FragmentManager fm, int behavior, int count, List<Fragment> fragmentList, String[] strings) {
        super(fm, behavior);
        this.count = count;
        this.fragmentList = fragmentList;
        this.strings = strings;
    }

    @Override
    public int getCount() {
        // count must not exceed the fragment list size or the title array length, because getItem
        // and getPageTitle index them directly.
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

    /**
     * The setters only replace fields; nothing here notifies the pager of the change.
     */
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
