/*
 * Backs a screen that creates a new group or edits an existing one. It checks the typed name and
 * description, shows the chosen members in a wrapping list, and sends add or update requests
 * through the model. In edit mode the caller sets groupBean and isUpdateGroupTag. getGrop then
 * reloads that group from the server, setViewGroupData fills the form, and buildPersons turns the
 * group's members into PersonEntity items in personEntities, which is the list the adapter is
 * given. On a success code, either request posts a refresh event for the group list and closes the
 * screen.
 */
package com.evberia.module.weiwo.contacts.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.recyclerviewUtil.layoutManager.AutoLineFeedLayoutManager;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.GroupAddBean;
import com.evberia.module.weiwo.base.bean.GroupBean;
import com.evberia.module.weiwo.base.bean.GroupMenberBean;
import com.evberia.module.weiwo.base.bean.GroupPersonBean;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.widget.recyclerViewDecoration.GridSpaceItemDecoration;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.adapter.WeiWoAddGroupMemberAdapter;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityGeneralGroupAddBinding;
import com.evberia.module.weiwo.contacts.model.WeiwoGeneralGroupAddModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiwoGeneralGroupAddViewModel extends WeiWoBaseViewModel<WeiwoActivityGeneralGroupAddBinding, WeiwoGeneralGroupAddModel> {
    /**
     * Null until initRecyclerView runs, and creatOrUpdateGroup reads it, so initRecyclerView must
     * be called first.
     */
    public WeiWoAddGroupMemberAdapter weiWoAddGroupMemberAdapter;
    /**
     * The same instance is handed to the adapter through setData; buildPersons clears and refills
     * it in place, and both submit paths send this list.
     */
    public ArrayList<PersonEntity> personEntities = new ArrayList<>();//修改群组进入成员列表
    /**
     * Replaced by the adapter's current list each time creatOrUpdateGroup passes its checks.
     */
    public List<PersonEntity> submitPersonEntityList = new ArrayList<>();//提交选择联系人
    /**
     * The group being edited; it must be set before getGrop, setViewGroupData, buildPersons or an
     * update submit, and getGrop replaces it with the server's copy.
     */
    public GroupBean groupBean;
    /**
     * When true, creatOrUpdateGroup takes the update path instead of the add path.
     */
    public boolean isUpdateGroupTag = false;
    /**
     * Read once when the view model is built and used by getGrop, while the submit methods read
     * the login info again at send time.
     */
    String user_id = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
    /**
     * getGrop requests page 0 with up to 1000 groups in a single call, so the edited group is
     * found only if it is among them.
     */
    public int page_size = 1000;
    public int page_number = 0;

    public WeiwoGeneralGroupAddViewModel(Application application) {
        super(application);
        // Created here so that every network call in this class goes through the same model.
        model = new WeiwoGeneralGroupAddModel();
    }


    /**
     * 添加群成员 跳转联系人页面
     */
    public void selectMember(View view) {

        // The boolean flag opens the contacts screen for picking group members; no result from it
        // is handled in this class.
        ARouter.getInstance()
                .build("/contacts/WeiWoContactsActivity")
                .withBoolean("WeiwoGeneralGroupAddActivityParam_for_add_group", true)
                .navigation();
    }

    /**
     * Passed to the grid decoration, which gets the same gap for both directions.
     */
    private static final int spanCount = 3;//每行显示3个

    /**
     * 初始化群成员的Recyclerview
     */
    public void initRecyclerView() {
        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
        binding.recyclerviewMember.setLayoutManager(manager);
        // 16dp is converted to pixels for the current display.
        int space = DisplayCommon.getCommom().dip2px(context, 16);
        binding.recyclerviewMember.addItemDecoration(new GridSpaceItemDecoration(spanCount, space, space));
        weiWoAddGroupMemberAdapter = new WeiWoAddGroupMemberAdapter(binding.recyclerviewMember, R.layout.weiwo_item_add_group_member);
        // Removal takes two taps: tapping an unchecked member marks it checked, and tapping a
        // checked member removes it and refreshes the label. With three members, removing one
        // leaves "添加成员(2)"; removing the last leaves "添加成员".
        weiWoAddGroupMemberAdapter.setOnRVItemClickListener((parent, view, position) -> {
            if (weiWoAddGroupMemberAdapter.getData().get(position).isCheck()) {
                weiWoAddGroupMemberAdapter.getData().remove(position);
                String count = weiWoAddGroupMemberAdapter.getData().size() > 0 ? "(" + weiWoAddGroupMemberAdapter.getData().size() + ")" : "";
                binding.tvAddMember.setText("添加成员" + count);
            } else {
                weiWoAddGroupMemberAdapter.getData().get(position).setCheck(true);
            }
            weiWoAddGroupMemberAdapter.notifyDataSetChanged();
        });
        binding.recyclerviewMember.setAdapter(weiWoAddGroupMemberAdapter);
        // Hands the adapter personEntities, which stays empty in create mode until members are
        // added.
        weiWoAddGroupMemberAdapter.setData(personEntities);
    }

    /**
     * 提交建立群组
     */
    public void creatOrUpdateGroup() {
        // The checks run in the order name, description, members; the first one that fails shows a
        // toast and returns without sending anything.
        String group_name = binding.etGroupName.getText().toString();
        String group_description = binding.etGroupDetails.getText().toString();
        if (TextUtils.isEmpty(group_name)) {
            ToastCommon.getCommon().showShort("请填写群组名称！");
            return;
        }
        if (TextUtils.isEmpty(group_description)) {
            ToastCommon.getCommon().showShort("请填写群组描述！");
            return;
        }
        // Counts the adapter's current data, so members removed by taps are not counted.
        if (weiWoAddGroupMemberAdapter.getData() == null || weiWoAddGroupMemberAdapter.getData().size() == 0) {
            ToastCommon.getCommon().showShort("请选择群组成员！");
            return;
        }
        submitPersonEntityList = weiWoAddGroupMemberAdapter.getData();

        // The update path needs groupBean, whose id identifies the group on the server.
        if (isUpdateGroupTag) {//更新
            submitUpdateGroupNet(groupBean.getGroup_id(), group_name, group_description, personEntities);
        } else {//添加
            submitAddGroupNet(group_name, group_description, personEntities);
        }
    }

    /**
     * 添加群组信息直接发送 网络请求
     */
    private void submitAddGroupNet(String group_name, String group_description, List<PersonEntity> submitPersonEntityList) {
        // Builds one GroupMenberBean per entity, in order, mapping id to user_id, name to
        // user_name and dept to company_name.
        List<GroupMenberBean> list = new ArrayList<>();
        for (int i = 0; i < submitPersonEntityList.size(); i++) {
            GroupMenberBean groupMenberBean = new GroupMenberBean();
            groupMenberBean.setUser_id(submitPersonEntityList.get(i).getId());
            groupMenberBean.setUser_name(submitPersonEntityList.get(i).getName());
            groupMenberBean.setCompany_name(submitPersonEntityList.get(i).getDept());
            list.add(groupMenberBean);
        }
        GroupAddBean groupAddBean = new GroupAddBean();
        // The owner id comes from the login info at the moment of sending.
        groupAddBean.setUser_id(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id());
        groupAddBean.setGroup_name(group_name);
        groupAddBean.setGroup_description(group_description);
        groupAddBean.setMember_list(list);

        model.addGroupgCompany(context, groupAddBean, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // Here the code is read as a string and compared with "0". A missing code or
                    // an unparsable body throws JSONException, which is only printed, so no toast
                    // appears and the screen stays open.
                    String code = jsonObject.getString("code");
                    if ("0".equals(code)) {
                        ToastCommon.getCommon().showShort("分组创建成功");
                        // Posts true on this key so the group list reloads before this screen
                        // closes.
                        LiveEventBus.get("livedatabus_weiwo_general_group_list_activity_refresh").post(true);
                        finish();
                    } else {
                        ToastCommon.getCommon().showShort("服务器操作失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                // Shows the error text passed in, or the default network message when that text is
                // empty or null.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(error) ? "网络信号不好，请稍后重试（101）" : error);

            }
        });

    }

    /**
     * 修改群组 信息网络请求
     */
    private void submitUpdateGroupNet(String group_id, String group_name, String group_description, List<PersonEntity> submitPersonEntityList) {
        // Uses the same member mapping as the add path; the only extra field is group_id.
        List<GroupMenberBean> list = new ArrayList<>();
        for (int i = 0; i < submitPersonEntityList.size(); i++) {
            GroupMenberBean groupMenberBean = new GroupMenberBean();
            groupMenberBean.setUser_id(submitPersonEntityList.get(i).getId());
            groupMenberBean.setUser_name(submitPersonEntityList.get(i).getName());
            groupMenberBean.setCompany_name(submitPersonEntityList.get(i).getDept());
            list.add(groupMenberBean);
        }
        GroupAddBean groupAddBean = new GroupAddBean();
        groupAddBean.setUser_id(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id());
        groupAddBean.setGroup_id(group_id);
        groupAddBean.setGroup_name(group_name);
        groupAddBean.setGroup_description(group_description);
        groupAddBean.setMember_list(list);

        // Success handling matches the add path; only the toast text differs.
        model.groupUpdateNet(context, groupAddBean, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String code = jsonObject.getString("code");
                    if ("0".equals(code)) {
                        ToastCommon.getCommon().showShort("分组修改成功");
                        LiveEventBus.get("livedatabus_weiwo_general_group_list_activity_refresh").post(true);
                        finish();
                    } else {
                        ToastCommon.getCommon().showShort("服务器操作失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(error) ? "网络信号不好，请稍后重试（101）" : error);

            }
        });

    }

    /**
     * 修改群组取PersonEntiy
     */
    public void buildPersons() {
        // Clearing first keeps repeated calls from duplicating members; getMember_list must not be
        // null.
        personEntities.clear();
        if (groupBean.getMember_list().size() > 0) {
            for (int i = 0; i < groupBean.getMember_list().size(); i++) {
                GroupPersonBean groupPersonBean = groupBean.getMember_list().get(i);
                PersonEntity personEntity = new PersonEntity();
                personEntity.setId(groupPersonBean.getUser_id());
                personEntity.setName(groupPersonBean.getUser_name());
                personEntity.setAccount(groupPersonBean.getUser_account());
                personEntity.setEmail(groupPersonBean.getEmail());
                // The member's dety value is stored as company, while the submit paths read dept.
                personEntity.setCompany(groupPersonBean.getDety());
                personEntities.add(personEntity);
            }
        }
    }

    public void getGrop() {
        // Shows progress here; onFinish hides it again.
        getShowProgressLiveEvent().setValue(true);
        model.getGroup(context, user_id, page_size, page_number, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(resultString);
                    // Unlike the submit callbacks, the code is read as an int here.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String data = jsonObject.getString("data");
                        // fastjson parses the data array into GroupBean objects.
                        List<GroupBean> groupBeanList = JSON.parseArray(data, GroupBean.class);
                        for (int i = 0; i < groupBeanList.size(); i++) {
                            // Matches on group id against the current groupBean. The first match
                            // replaces it and stops the loop; with no match, the form stays
                            // unchanged.
                            if (groupBean.getGroup_id().equals(groupBeanList.get(i).getGroup_id())) {
                                groupBean = groupBeanList.get(i);
                                setViewGroupData();
                                // Calls setData again because setViewGroupData has just rebuilt
                                // personEntities, so the list shows the reloaded members.
                                weiWoAddGroupMemberAdapter.setData(personEntities);
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String error) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(error) ? "网络信号不好，请稍后重试（101）" : error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress shown at the start of getGrop.
                getDismissProgressLiveEvent().setValue(true);
            }
        });
    }

    public void setViewGroupData() {
        // The count comes from groupBean's member list in the form "(N人)"; four members give
        // "添加成员(4人)", unlike the "(N)" form used by the click handler.
        String count = "(" + groupBean.getMember_list().size() + "人)";
        binding.tvAddMember.setText("添加成员" + count);
        Logger.e("WeiwoGeneralGroupAddActivity", "viewModel.groupBean:" + groupBean.toString());
        binding.etGroupName.setText(groupBean.getGroup_name());
        binding.etGroupDetails.setText(groupBean.getGroup_description());
        // Switches the title to edit mode, since this method runs only for an existing group.
        binding.titleBar.setWeiwoTitleText("修改群组");
        // Refills personEntities but does not call setData; getGrop does that afterwards.
        buildPersons();
    }
}
