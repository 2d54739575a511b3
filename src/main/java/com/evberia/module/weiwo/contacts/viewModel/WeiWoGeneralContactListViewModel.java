/*
 * Loads the logged-in user's contacts through the model and shows them in a vertical list, where
 * tapping a row opens that contact's detail screen. The two meeting flags must be set before
 * initRecyclerView, because the adapter reads them when it is built. initRecyclerView must also
 * run before queryContactNet or submitData, since both use the adapter it creates. In meeting
 * selection, submitData turns the adapter's contacts into PersonEntity objects, posts them on the
 * event bus and closes the activity.
 */
package com.evberia.module.weiwo.contacts.viewModel;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.ContactBean;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.adapter.WeiWoRecentContactsAdapter;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityGeneralContactListBinding;
import com.evberia.module.weiwo.contacts.model.WeiWoGeneralContactsListModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoGeneralContactListViewModel extends WeiWoBaseViewModel<WeiwoActivityGeneralContactListBinding, WeiWoGeneralContactsListModel> {

    /**
     * Given to the adapter in initRecyclerView and again after each successful query. A non-empty
     * reply replaces this field with a newly parsed list instead of refilling the old one.
     */
    List<ContactBean> contactBeans = new ArrayList<>();
    /**
     * Created only in initRecyclerView and read by queryContactNet and submitData.
     */
    WeiWoRecentContactsAdapter weiWoRecentContactsAdapter;
    /**
     * Set before initRecyclerView: the adapter receives (this || isMeetingManagerSelectPeople)
     * when it is constructed, and submitData checks this flag first.
     */
    public boolean isMeetingSelectPeople = false;//是否为创建会议时选择人员
    public boolean isMeetingManagerSelectPeople = false;//个人中心会议管理，新建会议时选择人员
    public SingleLiveEvent selectRecentContactLiveEvent = new SingleLiveEvent();//选取联系人
    public boolean bottomSubmitBtnIsShow;//底部submit按钮显示标识

    public WeiWoGeneralContactListViewModel(Application application) {
        super(application);
        model = new WeiWoGeneralContactsListModel();
    }

    /**
     * Sends the current user's id to the model with a null third argument. On success the parsed
     * contacts go to the adapter; on failure a toast is shown and the list is left unchanged.
     */
    public void queryContactNet() {
        String user_id = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
        model.queryContact(context, user_id, null, new CallbackSucOrFail() {

            @Override
            public void success(String resultString) {

                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 0 touches the list. Any other value keeps the contacts already
                    // shown.
                    if (ret == 0) {
                        contactBeans.clear();
                        JSONArray contactsArray = jsonObject.getJSONArray("list");
                        // getJSONArray throws JSONException when "list" is missing, and that is
                        // caught below. An empty array keeps the cleared list, so the adapter
                        // shows no rows.
                        if (contactsArray != null && contactsArray.length() > 0) {
                            // fastjson parses the same "list" text again, this time into
                            // ContactBean objects.
                            contactBeans = JSON.parseArray(jsonObject.getString("list"), ContactBean.class);
                        }
                        weiWoRecentContactsAdapter.setData(contactBeans);
                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                }


            }

            @Override
            public void error(String resultString) {

                ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_Failed_to_cancel_attention));
            }
        });
    }


    //列表点击监听
    public void initRecyclerView() {
        // Vertical layout, not reversed.
        LinearLayoutManager linearLayoutManagerGroup = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManagerGroup);
        weiWoRecentContactsAdapter = new WeiWoRecentContactsAdapter(binding.recyclerview, R.layout.weiwo_item_person_book, isMeetingSelectPeople||isMeetingManagerSelectPeople);
        binding.recyclerview.setAdapter(weiWoRecentContactsAdapter);
        weiWoRecentContactsAdapter.setData(contactBeans);
        weiWoRecentContactsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {

            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // position indexes the adapter's current data, so the contact opened is the row
                // that was tapped.
                ContactBean call = weiWoRecentContactsAdapter.getData().get(position);
                ARouter.getInstance().build("/contacts/WeiWoPersonInfoActivity").withSerializable("WeiWoPersonInfoActivityParam_contact", call).navigation();
            }
        });
        // Shares the event with the adapter, so selections made in the rows reach observers of
        // this ViewModel.
        weiWoRecentContactsAdapter.setSelectRecentContactLiveEvent(selectRecentContactLiveEvent);
    }

    /**
     * Sets the flag, then fades the button from alpha 0 to 1 over 300 and makes it visible.
     */
    public void showBottomSubmitBtn() {
        bottomSubmitBtnIsShow = true;
        AnimationCommon.getCommom().startAlphaAnima(binding.btnSubmit, 0f, 1f, 1, 300);
        binding.btnSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the flag and fades from 1 to 0; visibility is set to GONE straight away, not after
     * the fade.
     */
    public void hideBottomSubmitBtn() {
        bottomSubmitBtnIsShow = false;
        AnimationCommon.getCommom().startAlphaAnima(binding.btnSubmit, 1f, 0f, 1, 300);
        binding.btnSubmit.setVisibility(View.GONE);
    }

    /**
     * Reads the adapter's own contactBeans, not this ViewModel's list. If both flags are set, only
     * the meeting branch posts; if neither is set, nothing is posted. In every case the activity
     * is finished, which requires context to be a WeiWoBaseActivity.
     */
    public void submitData(View v) {
        List<PersonEntity> personEntities = new ArrayList<>();
        for (ContactBean bean : weiWoRecentContactsAdapter.contactBeans) {
            PersonEntity personEntity = new PersonEntity(bean.getId(),bean.getAccount(),bean.getName(),bean.getPhone(),bean.getEmail(), bean.getCategory());
            personEntities.add(personEntity);
        }
        // The meeting-creation case posts the same list on two bus keys, and the
        // meeting-management case posts it on one.
        if (isMeetingSelectPeople) {
            LiveEventBus.get("livedatabus_weiwo_meeting_subscribe_select_person_finish").post(personEntities);
            LiveEventBus.get("livedatabus_weiwo_meeting_detail_add_finish").post(personEntities);
        }else if (isMeetingManagerSelectPeople){
            LiveEventBus.get("livedatabus_weiwo_meeting_add_finish").post(personEntities);
        }

        ((WeiWoBaseActivity)context).finish();
    }
}
