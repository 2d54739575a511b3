/*
 * Third-level page: a vertical RecyclerView that lists level-three app groups through
 * WeiWoAppGroupAdapter with the weiwo_item_app_three_group item layout. The list arrives through
 * the constructor or setLevelThreeList. Each time the view is created, onViewCreated builds a
 * fresh adapter and hands it the current list. setLevelThreeList instead pushes a new list into
 * the existing adapter, refreshes it and reapplies the theme colors.
 */
package com.evberia.module.weiwo.appshop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAppGroupAdapter;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部应用的三层界面
 */
public class AppListLevel3Fragment extends Fragment {

    private static final String TAG = "AppListLevel3Fragment";
    private WeiWoAppGroupAdapter weiWoAppGroupAdapter;
    private List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> levelThreeList;

    /**
     * Empty default so onViewCreated passes a non-null list when none was supplied.
     */
    public AppListLevel3Fragment() {
        this.levelThreeList = new ArrayList<>();
    }

    public AppListLevel3Fragment(List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> levelThreeList) {
        this.levelThreeList = levelThreeList;
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_app_list_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.rv_app_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter is made on every view creation, tied to this RecyclerView, and replaces
        // any earlier one.
        weiWoAppGroupAdapter = new WeiWoAppGroupAdapter(recyclerView, R.layout.weiwo_item_app_three_group);
        recyclerView.setAdapter(weiWoAppGroupAdapter);
        // Shows whatever levelThreeList holds at this moment, so a list set earlier through the
        // setter survives view recreation.
        weiWoAppGroupAdapter.setData(levelThreeList);
    }

    public void setLevelThreeList(List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> levelThreeList) {
        this.levelThreeList = levelThreeList;
        // Requires onViewCreated to have run first; before that the adapter field is null and this
        // call throws NullPointerException.
        this.weiWoAppGroupAdapter.setData(levelThreeList);
        this.weiWoAppGroupAdapter.notifyDataSetChanged();
        // Reapplied after each data change so newly bound rows pick up the current theme colors.
        weiWoAppGroupAdapter.changeThemeColor();
    }
}
