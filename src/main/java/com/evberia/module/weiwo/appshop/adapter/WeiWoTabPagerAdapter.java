/*
 * Supplies the fragments and tab titles for a ViewPager. The page count, fragment list and title
 * array are held separately and can be replaced one at a time.
 */
package com.evberia.module.weiwo.appshop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
  TabViewPager的adapter
 */
public class WeiWoTabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Keeps the defaults of two pages, an empty fragment list and two titles, so setFragmentList
     * must be called before the pager asks for items.
     */
    public WeiWoTabPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
    /**
     * Not derived from fragmentList, so it must not exceed the size of fragmentList or the length
     * of strings.
     */
    int count = 2;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] strings = {"最新动弹" , "热门动弹"};
    public WeiWoTabPagerAdapter(@NonNull FragmentManager fm,
                                int behavior,int count,List<Fragment> fragmentList,String[] strings) {
        super(fm, behavior);
        // The lists are used as passed, not copied.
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
        // Throws IndexOutOfBoundsException if position is not below the size of fragmentList.
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return strings[position];
    }

    /**
     * None of the setters call notifyDataSetChanged, so the caller must refresh the pager after
     * using them.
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
