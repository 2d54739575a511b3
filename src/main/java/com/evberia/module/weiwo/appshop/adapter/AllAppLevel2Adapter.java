package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.appshop.fragment.AppListLevel2Fragment;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager with one AppListLevel2Fragment per level-one group. The fragments are built in the
 * constructor, in list order, and added to by setData, so the list passed in must not be null.
 */
public class AllAppLevel2Adapter extends FragmentPagerAdapter {
    private static final String TAG = "AllAppLevel2Adapter";
    private Context context;
    private List<RequestGetUserAppsBean.AppGroupByLevelOne> appList;
    private List<Fragment> fragments = new ArrayList<>();

    public AllAppLevel2Adapter(FragmentManager fm, Context context, List<RequestGetUserAppsBean.AppGroupByLevelOne> list) {
        super(fm);
        Logger.e(TAG,"AllAppLevel2Adapter: ");
        this.context = context;
        this.appList = list;
        fragments.clear();
        // Fragments are created up front, so getItem returns the same instance for a given
        // position each time.
        for (RequestGetUserAppsBean.AppGroupByLevelOne leve:list){
            fragments.add(new AppListLevel2Fragment(leve.getTypeList()));
        }
    }

    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The backing list changes here and fragments are added for any new groups; existing ones stay
     * as built. Their content is refreshed in getItemPosition.
     */
    public void setData(List<RequestGetUserAppsBean.AppGroupByLevelOne> list) {
        this.appList = list;
        for (int i = fragments.size(); i < list.size(); i++) {
            fragments.add(new AppListLevel2Fragment(list.get(i).getTypeList()));
        }
    }
    @Override
    public int getItemPosition(Object object) {
        // On notifyDataSetChanged the pager asks for the position of each live fragment. Each
        // fragment then gets the level-two list now at its index. The default result keeps the
        // fragment instead of recreating it.
        if(object instanceof  AppListLevel2Fragment){
            int position=fragments.indexOf(object);
            if (position >= appList.size()) {
                return POSITION_NONE;
            }
            if (position >= 0) {
                ((AppListLevel2Fragment)object).setLevelTwoList(appList.get(position).getTypeList());
            }
        }
        return super.getItemPosition(object);
    }

}
