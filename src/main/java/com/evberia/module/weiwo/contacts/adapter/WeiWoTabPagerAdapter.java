/*
 * Gives a FragmentPager a list of fragments and tab titles, reporting count pages. The
 * two-argument constructor keeps count 2 and two default titles but an empty fragment list, so
 * setFragmentList must be called before pages are requested. getItem and getPageTitle index
 * directly by position, so count must not exceed the size of either the list or the array. The
 * setters only replace fields and do not notify the pager.
 */
package com.evberia.module.weiwo.contacts.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WeiWoTabPagerAdapter extends FragmentPagerAdapter {

    int count = 2;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] strings = {"最新动弹", "热门动弹"};

    public WeiWoTabPagerAdapter(@NonNull FragmentManager fm, int behavior) {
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
