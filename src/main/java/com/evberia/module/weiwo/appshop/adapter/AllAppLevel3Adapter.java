/*
 * Pages one AppListLevel3Fragment per level-two group, titled with the group's name. Fragments are
 * only ever appended, never removed. After setData and a notifyDataSetChanged, getItemPosition
 * keeps and refreshes the pages that still exist and drops the rest, so a shrunk list hides
 * trailing pages. A list that grows again reuses those pages.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evberia.module.weiwo.appshop.fragment.AppListLevel3Fragment;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;

import java.util.ArrayList;
import java.util.List;

public class AllAppLevel3Adapter extends FragmentPagerAdapter {
    private static final String TAG = "AllAppLevel3Adapter";
    private Context context;
    private List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoList;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The list must not be null, since it is iterated here and sized in getCount. Fragment i
     * always belongs to group i.
     */
    public AllAppLevel3Adapter(FragmentManager fm, Context context, List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> list) {
        super(fm);
        this.context = context;
        this.levelTwoList = list;
        fragments.clear();
        for (RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo leve:list){
            fragments.add(new AppListLevel3Fragment(leve.getTypeList()));
        }
    }

    @Override
    public int getCount() {
        return levelTwoList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * This swaps the list and adds fragments for any new groups. The existing fragments pick up
     * the new type lists in getItemPosition after a notifyDataSetChanged.
     */
    public void setData(List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoList) {
        this.levelTwoList = levelTwoList;
        for (int i = fragments.size(); i < levelTwoList.size(); i++) {
            fragments.add(new AppListLevel3Fragment(levelTwoList.get(i).getTypeList()));
        }
    }
    @Override
    public int getItemPosition(Object object) {
        if(object instanceof AppListLevel3Fragment){
            int position=fragments.indexOf(object);
            // With fragments built for 5 groups and a new list of 3, fragments 3 and 4 give
            // indexes 3 and 4, both at least 3, so they return POSITION_NONE and the pager removes
            // them. Unknown fragments, with index -1, are removed too.
            if (position < 0 || position >= levelTwoList.size()) {
                return POSITION_NONE;
            }
            ((AppListLevel3Fragment)object).setLevelThreeList(levelTwoList.get(position).getTypeList());
        }
        // Surviving fragments have already had their type list replaced, so the default result
        // lets the pager keep them in place.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return levelTwoList.get(position).getName();
    }
}
