package com.evberia.module.weiwo.login.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the log-in screen: one log-in way (code, password, meeting) per fragment, in the
 * order of the list.
 */
public class LoginWayViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> list;

    public LoginWayViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
