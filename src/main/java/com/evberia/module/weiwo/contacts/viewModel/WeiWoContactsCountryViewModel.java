/*
 * Drives the country-wide contacts screen: a horizontal breadcrumb strip and a vertical department
 * list, both bound through WeiwoFragmentCountryContactsBinding. initDeptNavigationRecyclerView and
 * initRecyclerView need binding and context to be ready, and the latter loads the top-level
 * departments for the logged-in account. Tapping a department requests its children. Each reply
 * that has children swaps in a fresh second-level adapter, whose taps either drill deeper or open
 * the person list activity through ARouter with the mode flags. Department selections are posted
 * on LiveEventBus channels.
 */
package com.evberia.module.weiwo.contacts.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.DeptEntity;
import com.evberia.module.weiwo.base.bean.People;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.adapter.WeiWoDeptTitleAdapter;
import com.evberia.module.weiwo.contacts.adapter.WeiWoFirstDeptAdapter;
import com.evberia.module.weiwo.contacts.databinding.WeiwoFragmentCountryContactsBinding;
import com.evberia.module.weiwo.contacts.model.WeiWoContactsCountryModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoContactsCountryViewModel extends WeiWoBaseViewModel<WeiwoFragmentCountryContactsBinding, WeiWoContactsCountryModel> {

    public WeiWoDeptTitleAdapter weiWoDeptTitleAdapter;
    public WeiWoFirstDeptAdapter weiWoFirstDeptAdapter;
    /**
     * Static, so this map and the two fields below are shared by every instance of this view model
     * and outlive any single screen.
     */
    public static Map<Integer, ArrayList<DeptEntity>> DeptMap = new HashMap<>();
    public static BGAViewHolderHelper helper = null;
    public static int crrentPosition = -1;
    /**
     * Breadcrumb data for the navigation strip; initDeptNavigationRecyclerView seeds it with a
     * single root entry at level "0".
     */
    public ArrayList<DeptEntity> deptEntities;
    public ArrayList<DeptEntity> navigationDeptEntitie;

    /**
     * 是否是会议中添加人员
     */
    public Boolean isMeetingSelectPeople = false; //会议内中添加人员
    /**
     * 是否是日程中添加人员
     */
    public Boolean isScheduleSelectPeople = false;
    /**
     * 是否是群组中添加人员
     */
    public Boolean isAddGroupSelectPeople = false;
    /**
     * 是否是添加联系人
     */
    public Boolean isAddGeneralContact = false;
    /**
     * 是否是会议中添加人员
     */
    public Boolean isMeetingAddPeople = false;

    /**
     * 是否是群聊中添加人员
     */
    public Boolean isImRoomAddPeople = false;

    /**
     * 是否是群聊中添加人员
     */
    public Boolean isImRoomInfoAddPeople = false;

    /**
     * 是否是部门群聊中添加人员
     */
    public Boolean isImDepartmentAddPeople = false;

    /**
     * 是否是会议明细中添加人员
     */
    public Boolean isMeetingDetailAddPeople = false;

    /**
     * 会议中已添加的人员
     */
    public List<People> inMeetingPeople;

    public WeiWoContactsCountryViewModel(Application application) {
        super(application);
        // The field is set here, but getSubDept builds its own local instance instead; both end at
        // the same WeiWoAppService singleton.
        model = new WeiWoContactsCountryModel();
    }

    public void initDeptNavigationRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        binding.recyclerDeptNavigation.setLayoutManager(layoutManager);
        weiWoDeptTitleAdapter = new WeiWoDeptTitleAdapter(binding.recyclerDeptNavigation, R.layout.weiwo_item_dept_title);
        // Tapping a breadcrumb only posts the tapped entry on the navigation channel; this class
        // does not trim deptEntities itself.
        weiWoDeptTitleAdapter.setItemOnClickListener((position, entry) -> LiveEventBus.get("livedatabus_weiwo_chat_navigation_select_dept").post(entry));

        binding.recyclerDeptNavigation.setAdapter(weiWoDeptTitleAdapter);

        deptEntities = new ArrayList<>();
        DeptEntity deptEntity = new DeptEntity();
        // Root crumb: it gets only a display name and level "0", and no id.
        deptEntity.setName("全国通讯录");
        deptEntity.setLevel("0");
        deptEntities.add(deptEntity);
        weiWoDeptTitleAdapter.setData(deptEntities);
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        // The first-level adapter uses weiwo_item_first_dept; after any reply with sub-departments
        // or users, this field is replaced by an adapter using weiwo_item_second_dept.
        weiWoFirstDeptAdapter = new WeiWoFirstDeptAdapter(binding.recyclerview, R.layout.weiwo_item_first_dept);
        weiWoFirstDeptAdapter.setItemOnClickListener((position, entry) -> {
            // The list changes only once the reply reaches subDeptAdapterSetData.
            getSubDept(entry);
            // Posted at once, before the request returns. subDeptAdapterSetData posts the same
            // department again once sub-departments or users arrive.
            LiveEventBus.get("livedatabus_weiwo_chat_select_dept").post(entry);
        });
        binding.recyclerview.setAdapter(weiWoFirstDeptAdapter);

        //获取当前用户账号
        String account = WeiWoUserUtils.getAccount();
        // With no stored account, no request is made and the list stays empty.
        if(!TextUtils.isEmpty(account)){
            getDeptList(account);
        }
    }

    //获取全国一级部门列表
    public void getDeptList(String account) {
        // Progress is shown before the call and dismissed as the first step of both callbacks, so
        // a later parse failure cannot leave it on screen.
        getShowProgressLiveEvent();
        model.getDeptList(context, account, new CallbackSucOrFail(this) {
            @Override
            public void success(String respond) {
                getDismissProgressLiveEvent();
                try {
                    JSONObject respondJson = new JSONObject(respond);
                    // A ret of 0 marks success; optInt also yields 0 when ret is missing, so a
                    // reply without ret is treated as success.
                    if (0 == respondJson.optInt("ret")) {
                        JSONArray orgListArray = respondJson.optJSONArray("org_list");
                        // A missing or empty org_list leaves whatever the adapter already showed.
                        if(orgListArray != null && orgListArray.length() > 0){
                            List<DeptEntity> deptEntityList = new ArrayList<>();
                            for (int i = 0; i < orgListArray.length(); i++) {
                                JSONObject jsonObject = orgListArray.optJSONObject(i);
                                // optJSONObject returns null for an element that is not an object,
                                // and DeptEntity then receives null.
                                DeptEntity deptEntity = new DeptEntity(jsonObject);
                                deptEntityList.add(deptEntity);
                                Logger.e("deptEntity", "deptEntity:" + deptEntity.toString());
                            }
                            // Writes to whichever adapter the field holds when the reply arrives,
                            // which is the second-level one if a drill-down has already happened.
                            weiWoFirstDeptAdapter.setData(deptEntityList);
                        }
                    } else {
                        ToastCommon.getCommon().showShort(respondJson.optString("msg"));
                        // A failed reply also has the whole response JSON written to a network
                        // error file.
                        CrashHandler.writeNetErrorFile("获取部门列表接口->address/get_top_org:" + respondJson.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                getDismissProgressLiveEvent();
                ToastCommon.getCommon().showShort("网络连接失败！");
            }
        });
    }

    //获取子级部门（员工）列表
    public void getSubDept(DeptEntity deptEntity) {
        getShowProgressLiveEvent();
        WeiWoContactsCountryModel model = new WeiWoContactsCountryModel();
        // deptEntity.getId() is sent as the parent id, and the same deptEntity is carried into the
        // reply handling so it can be posted with the result.
        model.getSubDept(context, deptEntity.getId(), new CallbackSucOrFail(this) {
            @Override
            public void success(String respond) {
                getDismissProgressLiveEvent();
                try {
                    JSONObject respondJson = new JSONObject(respond);
                    // Same ret rule as getDeptList: a missing ret counts as success.
                    if (respondJson.optInt("ret") == 0) {
                        JSONArray orgListArray = respondJson.optJSONArray("org_list");
                        // Either array is null when its key is absent; subDeptAdapterSetData
                        // checks both for null.
                        JSONArray userListArray = respondJson.optJSONArray("user_list");
                        subDeptAdapterSetData(orgListArray, userListArray,deptEntity);
                    } else {
                        ToastCommon.getCommon().showShort(respondJson.optString("msg"));
                        CrashHandler.writeNetErrorFile("获取部门列表接口->address/get_sub_org:" + respondJson.toString());
                    }
                } catch (Exception e) {
                    // Dismisses again after any exception, including one thrown while rebuilding
                    // the adapter.
                    getDismissProgressLiveEvent();
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                getDismissProgressLiveEvent();
                // Shows the server's error text when there is any, otherwise a fixed fallback
                // message.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(error) ? "网络信号不好，请稍后重试（101）" : error);
            }
        });
    }

    /**
     * Acts when the reply has at least one sub-department or at least one user. A reply with
     * neither leaves the list and the event bus untouched.
     */
    private void subDeptAdapterSetData(JSONArray orgListArray ,JSONArray userListArray,DeptEntity deptEntity){
        if((orgListArray != null && orgListArray.length() > 0) || (userListArray != null && userListArray.length() > 0)){
            List<DeptEntity> deptEntityList = new ArrayList<>();
            // The null check sits in the loop condition, so a reply with users but no org_list
            // yields no department rows besides the staff row.
            for (int i = 0; orgListArray != null && i < orgListArray.length(); i++) {
                JSONObject jsonObject = orgListArray.optJSONObject(i);
                DeptEntity subDeptEntity = new DeptEntity(jsonObject);
                deptEntityList.add(subDeptEntity);
            }
            ArrayList<PersonEntity> personEntityList = new ArrayList<>();
            try {
                // getJSONObject throws on an element that is not an object; the catch then skips
                // adding the "本部员工" row but keeps the persons parsed before the failure.
                if(userListArray != null && userListArray.length() != 0){
                    for (int i = 0; i < userListArray.length(); i++) {
                        JSONObject jsonObject = userListArray.getJSONObject(i);
                        PersonEntity person = new PersonEntity(jsonObject);
                        personEntityList.add(person);
                    }
                    // Synthetic row for the department's own staff: it is marked leaf, has no id,
                    // and is inserted at index 0 so it is the top row. Example: 2 sub-departments
                    // and 3 users give the rows [本部员工, sub1, sub2].
                    DeptEntity deptEntityCurrentDept = new DeptEntity();
                    deptEntityCurrentDept.setLeaf(true);
                    deptEntityCurrentDept.setName("本部员工");
                    deptEntityList.add(0,deptEntityCurrentDept);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            LiveEventBus.get("livedatabus_weiwo_chat_select_dept").post(deptEntity);
            // A new adapter is built for each reply instead of refilling the old one, so its click
            // listener captures this reply's personEntityList.
            weiWoFirstDeptAdapter = new WeiWoFirstDeptAdapter(binding.recyclerview, R.layout.weiwo_item_second_dept);
            weiWoFirstDeptAdapter.setItemOnClickListener((position, entry) -> {
                // Entries whose isParent() is true drill down with another getSubDept call, so
                // levels can nest to any depth. Any other entry opens the person list with the
                // entry's id and name, every mode flag as it stands, and inMeetingPeople cast to
                // Serializable. The user list is sent only for position 0 when users were parsed,
                // which is the 本部员工 row. In the example above, tapping row 0 passes the 3 users,
                // while tapping a non-parent sub1 passes null.
                if (entry.isParent()){
                    getSubDept(entry);
                }else {
                    //当前本级部门
                    ARouter.getInstance()
                            .build("/contacts/WeiWoPersonBookListActivity")
                            .withString("WeiWoPersonBookListActivityParam_dept_id", entry.getId())
                            .withString("WeiWoPersonBookListActivityParam_dept_name", entry.getName())
                            .withBoolean("WeiWoMeetingSubscribeActivityParam_select_people_for_join_meeting", isMeetingSelectPeople)
                            .withBoolean("WeiWoAddScheduleActivity_select_people_for_schedule", isScheduleSelectPeople)
                            .withBoolean("WeiwoGeneralGroupAddActivityParam_for_add_group", isAddGroupSelectPeople)
                            .withBoolean("WeiWoGeneralContactListActivityParam_add_general_people_tag", isAddGeneralContact)
                            .withBoolean("WeiWoMeetingInProgressActivity_meeting_add_people_tag", isMeetingAddPeople)
                            .withBoolean("WeiWoMeetingDetailsActivity_meeting_add_people_tag", isMeetingDetailAddPeople)
                            .withBoolean("CreateGroupNewParam_im_room_add_people_tag", isImRoomAddPeople)
                            .withBoolean("RoomInfoActivityParam_im_room_info_add_people_tag", isImRoomInfoAddPeople)
                            .withBoolean("ManagerCompanyParam_im_department_add_people_tag", isImDepartmentAddPeople)
                            .withSerializable("WeiWoPersonBookListActivityParam_user_list", position == 0 && personEntityList.size() != 0 ?personEntityList:null)
                            .withSerializable("WeiWoPersonBookListActivityParam_in_meeting_people_list_key", (Serializable) inMeetingPeople)
                            .navigation();
                }
            });
            // Setting the new adapter on the recycler view replaces the previous level's list on
            // screen before it is filled.
            binding.recyclerview.setAdapter(weiWoFirstDeptAdapter);
            weiWoFirstDeptAdapter.setData(deptEntityList);
        }
    }

}
