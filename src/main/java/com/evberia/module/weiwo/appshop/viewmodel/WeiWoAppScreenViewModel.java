/*
 * Runs an app filter screen: getTypeList loads the category tree, keeps the child lists of the
 * entries named "专业" and "角色", and fills a four-column grid for each. A tap in either grid toggles
 * a single selected id in types or roles and then calls condQueryUserApp. That query sends both id
 * lists with the account, replaces appBeans with the response and rebuilds the result list.
 * isCondQueryUserApp keeps queries from overlapping, and ivNoSelectBg and ivNoDataBg switch
 * between the no-filter and no-result states.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAppMajorAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoScreenAppAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppScreenBinding;
import com.evberia.module.weiwo.appshop.model.WeiWoAppScreenModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.RequestCondQueryUserApp;
import com.evberia.module.weiwo.base.bean.RequestGetAppTypeList;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;

import java.util.ArrayList;
import java.util.List;

public class WeiWoAppScreenViewModel extends WeiWoBaseViewModel<WeiwoActivityAppScreenBinding, WeiWoAppScreenModel> {

    /**
     * Adapters for the two category grids; both use the same adapter class and item layout, and
     * each is replaced whenever its grid is rebuilt.
     */
    WeiWoAppMajorAdapter weiWoAppMajorAdapter;
    WeiWoAppMajorAdapter weiWoAppRoleAdapter;
    private WeiWoScreenAppAdapter weiWoScreenAppAdapter;
    private static final int SPANCOUNT = 4;//网格布局列数
    private RequestCondQueryUserApp requestCondQueryUserApp;
    /**
     * True from the start of a query until its callback runs; while it is set, further calls to
     * condQueryUserApp return at once.
     */
    public boolean isCondQueryUserApp = false;

    public WeiWoAppScreenViewModel(Application application) {
        super(application);
        model = new WeiWoAppScreenModel();
        // The account is read once here for getTypeList; condQueryUserApp reads it again on each
        // call.
        account = WeiWoUserUtils.getAccount();
    }

    public void showOrHideMajor(View view) {
        setRecyclerViewShowOrHide(binding.majorRecyclerView,binding.ivMajorRightIcon);
    }

    public void showOrHideRole(View view) {
        setRecyclerViewShowOrHide(binding.roleRecyclerView,binding.ivRoleRightIcon);
    }

    /**
     * Flips the list between VISIBLE and GONE, then reads the new state to pick the arrow
     * rotation: a list just shown turns the icon from 180 to 0 degrees, and a list just hidden
     * turns it from 0 to 180.
     */
    private void setRecyclerViewShowOrHide(RecyclerView recyclerView, View icon) {
        recyclerView.setVisibility(recyclerView.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);

        float fromD = recyclerView.getVisibility()==View.VISIBLE?180:0;
        float toD = recyclerView.getVisibility()==View.VISIBLE?0:180;
        AnimationCommon.getCommom().startRotateAnimation(icon,fromD,toD,10,0);
    }

    RequestGetAppTypeList requestGetAppTypeList = null;
    /**
     * Start empty and are only replaced by a non-null child list, so a response lacking a category
     * leaves the previous list for that grid in place.
     */
    List<RequestGetAppTypeList.DataBean.CListBean> majorCListBeans = new ArrayList<>();
    List<RequestGetAppTypeList.DataBean.CListBean> roleCListBeans = new ArrayList<>();
    String account;

    /**
     * 获取应用分类
     */
    public void getTypeList() {
        model.getTypeList(context, account, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    requestGetAppTypeList = JSON.parseObject(resultString, RequestGetAppTypeList.class);

                    // Only ret 0 counts as success; any other code leaves both lists and grids
                    // untouched.
                    if (requestGetAppTypeList != null && requestGetAppTypeList.getRet() == 0) {
                        // If several entries share a name, the last one with a child list wins.
                        for (int i = 0; i < requestGetAppTypeList.getData().size(); i++) {
                            if ("专业".equals(requestGetAppTypeList.getData().get(i).getName()) && requestGetAppTypeList.getData().get(i).getcList() != null) {
                                majorCListBeans = requestGetAppTypeList.getData().get(i).getcList();
                            } else if ("角色".equals(requestGetAppTypeList.getData().get(i).getName()) && requestGetAppTypeList.getData().get(i).getcList() != null) {
                                roleCListBeans = requestGetAppTypeList.getData().get(i).getcList();
                            }
                        }
                        // Both grids are built only after the loop, so each adapter gets its final
                        // list; every successful call creates fresh adapters.
                        initMajorRecyclerView();
                        initRoleRecyclerView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {

            }
        });
    }

    public void initMajorRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, SPANCOUNT);
        binding.majorRecyclerView.setLayoutManager(gridLayoutManager);
        weiWoAppMajorAdapter = new WeiWoAppMajorAdapter(binding.majorRecyclerView, R.layout.weiwo_item_major_title_text);
        binding.majorRecyclerView.setAdapter(weiWoAppMajorAdapter);
        weiWoAppMajorAdapter.setOnRVItemClickListener((group, v, position) -> {
            // Ignores taps whose position falls outside the current data, that is, below 0 or at
            // or past the list size.
            if (weiWoAppMajorAdapter!=null&&weiWoAppMajorAdapter.getData()!=null
                    &&(position>0||position==0)&&position<weiWoAppMajorAdapter.getData().size()) {
                String id = weiWoAppMajorAdapter.getData().get(position).getcId();
                // Tapping the selected cell clears the choice, and tapping another replaces it, so
                // types never holds more than one id.
                if(types.contains(id)){
                    types.remove(id);
                    weiWoAppMajorAdapter.setSelectedPosition(-1);

                    // With nothing selected in either grid, the no-selection image shows at once,
                    // before the query returns.
                    if(roles==null||roles.size()==0){
                        binding.ivNoSelectBg.setVisibility(View.VISIBLE);
                        binding.ivNoDataBg.setVisibility(View.GONE);
                    }
                } else {
                    types.clear();
                    weiWoAppMajorAdapter.setSelectedPosition(position);
                    types.add(weiWoAppMajorAdapter.getData().get(position).getcId());
                }
                // The query runs on both select and deselect, so the result list follows whatever
                // filter remains.
                condQueryUserApp();
            }
        });
        weiWoAppMajorAdapter.setData(majorCListBeans);
    }

    /**
     * Mirrors initMajorRecyclerView for the role grid, keeping its single choice in roles; the two
     * choices are independent and are combined in each query.
     */
    public void initRoleRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, SPANCOUNT);
        binding.roleRecyclerView.setLayoutManager(gridLayoutManager);
        weiWoAppRoleAdapter = new WeiWoAppMajorAdapter(binding.roleRecyclerView, R.layout.weiwo_item_major_title_text);
        binding.roleRecyclerView.setAdapter(weiWoAppRoleAdapter);
        weiWoAppRoleAdapter.setOnRVItemClickListener((group, v, position) -> {
            if (weiWoAppRoleAdapter!=null&&weiWoAppRoleAdapter.getData()!=null
                    &&(position>0||position==0)&&position<weiWoAppRoleAdapter.getData().size()) {
                String id = weiWoAppRoleAdapter.getData().get(position).getcId();
                if(roles.contains(id)){
                    roles.remove(id);
                    weiWoAppRoleAdapter.setSelectedPosition(-1);

                    if(types==null||types.size()==0){
                        binding.ivNoSelectBg.setVisibility(View.VISIBLE);
                        binding.ivNoDataBg.setVisibility(View.GONE);
                    }
                } else {
                    roles.clear();
                    weiWoAppRoleAdapter.setSelectedPosition(position);
                    roles.add(weiWoAppRoleAdapter.getData().get(position).getcId());
                }
                condQueryUserApp();
            }
        });
        weiWoAppRoleAdapter.setData(roleCListBeans);
    }

    /**
     * Builds a new adapter over the latest appBeans each time, so the shown list is replaced
     * rather than merged.
     */
    public void initScreenRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.screenRecyclerView.setLayoutManager(linearLayoutManager);
        weiWoScreenAppAdapter = new WeiWoScreenAppAdapter(binding.screenRecyclerView,R.layout.weiwo_item_app_screen);
        binding.screenRecyclerView.setAdapter(weiWoScreenAppAdapter);
        weiWoScreenAppAdapter.setData(appBeans);
    }

    /**
     * Selected role and type ids sent with each query; the grid click handlers keep at most one id
     * in each.
     */
    private List<String> roles = new ArrayList<>();
    private List<String> types = new ArrayList<>();
    private List<AppBean> appBeans = new ArrayList<>();
    /**
     * 根据专业id和角色id获取应用
     */
    public void condQueryUserApp(){
        if(isCondQueryUserApp) {
            return;
        }

        isCondQueryUserApp = true;
        // Reads the account again rather than using the field set in the constructor.
        String account = WeiWoUserUtils.getAccount();
        // Both the success and error callbacks clear isCondQueryUserApp and post the dismiss event
        // that pairs with this one.
        getShowProgressLiveEvent().postValue(true);

        model.condQueryUserApp(context, roles, types, account, "1.0.0.0", "BLUE", "Android", new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                Logger.e("condQueryUserApp", "resultString:" + resultString);
                try {
                    // A parse failure leaves requestCondQueryUserApp null, so the ret check below
                    // skips every view update.
                    requestCondQueryUserApp = JSON.parseObject(resultString, RequestCondQueryUserApp.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestCondQueryUserApp = null;
                }
                if(requestCondQueryUserApp != null&& requestCondQueryUserApp.getRet()==0){
                    appBeans = requestCondQueryUserApp.getData();
                    // With no filter, the no-selection image shows whatever came back; with a
                    // filter, an empty or null result shows the no-data image and any results hide
                    // both. Example: roles holds one id, types is empty and data is empty, so only
                    // ivNoDataBg becomes visible.
                    if((roles==null||roles.size()==0)&&(types==null||types.size()==0)){
                        binding.ivNoSelectBg.setVisibility(View.VISIBLE);
                        binding.ivNoDataBg.setVisibility(View.GONE);
                    } else {
                        if(appBeans==null||appBeans.size()==0){
                            binding.ivNoSelectBg.setVisibility(View.GONE);
                            binding.ivNoDataBg.setVisibility(View.VISIBLE);
                        } else {
                            binding.ivNoSelectBg.setVisibility(View.GONE);
                            binding.ivNoDataBg.setVisibility(View.GONE);
                        }
                    }

                    // Rebuilt even for an empty result, so the previous apps disappear.
                    initScreenRecyclerView();
                }
                // Reset whether or not ret was 0, so a rejected response does not block later
                // queries.
                isCondQueryUserApp = false;
                getDismissProgressLiveEvent().postValue(true);
            }

            @Override
            public void error(String resultString) {
                isCondQueryUserApp = false;
                getDismissProgressLiveEvent().postValue(true);
            }
        });
    }
}
