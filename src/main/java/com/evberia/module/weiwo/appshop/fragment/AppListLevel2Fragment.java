/*
 * Second-level category page: a TabLayout over a ViewPager whose pages come from
 * AllAppLevel3Adapter, one per level-two group with a non-empty type list. The full list arrives
 * through the constructor or setLevelTwoList, and both onViewCreated and setLevelTwoList rebuild
 * newLevelTwoList by filtering it. The adapter is created from newLevelTwoList on the first view
 * creation and later refreshed. setLevelTwoList reaches the adapter only after that first
 * onViewCreated; before then it just stores the list for the view to filter.
 */
package com.evberia.module.weiwo.appshop.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.AllAppLevel3Adapter;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.androidx.transformers.DefaultPageTransformer;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 全部应用的二层界面
 * 二级分类列表页面
 */
public class AppListLevel2Fragment extends Fragment {


    public AppListLevel2Fragment(List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoList) {
        this.levelTwoList = levelTwoList;
    }

    /**
     * Defaults to an empty list so the filtering loop in onViewCreated has something to iterate
     * when no list was given.
     */
    public AppListLevel2Fragment() {
        this.levelTwoList = new ArrayList<>();
    }

    private List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoList;
    /**
     * Filtered copy passed to the adapter. It is cleared before every refill so repeated calls
     * never duplicate entries.
     */
    private List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> newLevelTwoList = new ArrayList<>();
    private ViewPager vpAppList;
    private TabLayout tabLayout;
    private static final String TAG = "AppListLevel2Fragment";
    private AllAppLevel3Adapter allAppLevel3Adapter;
    private ColorStateList colorStateList;
    private ColorStateList unselectedColorStateList;
    private int textColor;
    private int unselectedColor;

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_app_list_level2, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e(TAG, "onCreate: ");
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.e(TAG, "onViewCreated: ");
        // Colors are resolved through the skin resources so they follow the current skin. Here
        // textColor is a fixed parsed color, while setLevelTwoList takes it from the skin's theme
        // text color.
        colorStateList = SkinCompatResources.getInstance().getColorStateList(getActivity(), R.color.weiwo_theme_color);
        unselectedColorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.transparent);
        textColor = Color.parseColor("#5C81FE");
        unselectedColor = SkinCompatResources.getInstance().getColor(R.color.weiwo_gray_search_text_hint_color_999999);
        tabLayout = view.findViewById(R.id.tab_layout_2);
        vpAppList = view.findViewById(R.id.vp_app_list2);
        // A limit of 100 pages on each side keeps practically every category page alive, so
        // switching tabs does not recreate them.
        vpAppList.setOffscreenPageLimit(100);
        vpAppList.setPageTransformer(true, new DefaultPageTransformer());
        newLevelTwoList.clear();
        for (RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo levelTwo : levelTwoList) {
            // Example: groups A (2 types), B (null type list) and C (empty type list) yield
            // newLevelTwoList = [A], so only one tab appears.
            if (levelTwo.getTypeList() == null || levelTwo.getTypeList().size() == 0){
                continue;
            }
            newLevelTwoList.add(levelTwo);
        }
        // Forwards page swipes to the tab strip. setupWithViewPager below links tab clicks back to
        // the pager.
        vpAppList.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The adapter is created only once. If the view is created again, the existing adapter is
        // refreshed instead and set on the new pager.
        if (allAppLevel3Adapter==null){
            allAppLevel3Adapter = new AllAppLevel3Adapter(getChildFragmentManager(), getActivity(), newLevelTwoList);
        }else {
            allAppLevel3Adapter.notifyDataSetChanged();
        }
        vpAppList.setAdapter(allAppLevel3Adapter);
        // Builds the tabs from the adapter's page titles, so it must run after setAdapter.
        tabLayout.setupWithViewPager(vpAppList);
    }

    public void setLevelTwoList(List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoList) {
        // The list must be non-null, since size() is called on it right away.
        Log.e(TAG, "setLevelTwoList: "+levelTwoList.size() );
        this.levelTwoList = levelTwoList;
        this.newLevelTwoList.clear();
        colorStateList = SkinCompatResources.getInstance().getColorStateList(getActivity(), R.color.weiwo_theme_color);
        unselectedColorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.transparent);
        textColor = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_text_color);
        unselectedColor = SkinCompatResources.getInstance().getColor(R.color.weiwo_gray_search_text_hint_color_999999);
        for (RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo levelTwo : levelTwoList) {
            if (levelTwo.getTypeList() == null || levelTwo.getTypeList().size() == 0){
                continue;
            }
            newLevelTwoList.add(levelTwo);
        }
        // The adapter is null until the first onViewCreated. In that case only the fields change,
        // and the view later builds the adapter from the freshly filtered list.
        if (allAppLevel3Adapter!=null){
            allAppLevel3Adapter.setData(newLevelTwoList);
            allAppLevel3Adapter.notifyDataSetChanged();
        }
    }
}
