/*
 * Feeds a view pager its fragments and tab titles from a list and a title array supplied by the
 * caller. The page count is stored apart from both, and getItem and getPageTitle index the list
 * and the array directly. The caller must therefore keep count no larger than either length.
 */
package com.evberia.module.weiwo.calendar.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WeiWoTabPagerAdapter extends FragmentPagerAdapter {


    /**
     * This constructor keeps the defaults, so a fragment list must be given through
     * setFragmentList before the pager asks for pages.
     */
    public WeiWoTabPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public WeiWoTabPagerAdapter(@NonNull FragmentManager fm, int behavior, int count, List<Fragment> fragmentList, String[] strings) {
        super(fm, behavior);
        this.count = count;
        this.fragmentList = fragmentList;
        this.strings = strings;
    }


    int count = 2;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] strings = {"最新动弹", "热门动弹"};

    @Override
    public int getCount() {
        return count;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return strings[position];
    }

    /**
     * None of the setters notify the pager, so call notifyDataSetChanged after changing the count,
     * the list or the titles.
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
