/*
 * Drives a contact search screen by sending a keyword and optional organization id to the model,
 * parsing the JSON reply into person and company lists, and sliding a result list into view. The
 * result list uses swipe menus, and the four buttons under each row start chat, dialing, e-mail
 * and sharing. A shared list of PersonEntity objects, the orgId filter and several mode flags
 * carry state between the search, the organization filter dialog and the final submit. The mode
 * flags must be set before initResultRecyclerView runs, and regToWx must run before WeChat
 * sharing. Flow chips for recent friends and groups come from locally stored SearchKey records.
 */
package com.evberia.module.weiwo.contacts.viewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.screen.displayUtils.ScreenUtils;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.common.weiget.codeinputview.SoftInputUtils;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.CompanyEntity;
import com.evberia.module.weiwo.base.bean.ContactBean;
import com.evberia.module.weiwo.base.bean.GroupBean;
import com.evberia.module.weiwo.base.bean.People;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.greendao.bean.SearchKey;
import com.evberia.module.weiwo.base.greendao.daoutils.SearchKeyDaoUtils;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.TelephoneCallUtil;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.recyclerViewDecoration.LinearItemDecoration;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.adapter.WeiWoDialogOngAdapter;
import com.evberia.module.weiwo.contacts.adapter.WeiWoPersonBookAdapter;
import com.evberia.module.weiwo.contacts.databinding.WeiwoFragmentSearchContactsBinding;
import com.evberia.module.weiwo.contacts.model.WeiWoSearchContactsModel;
import com.hmy.popwindow.PopWindow;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeiWoSearchContactsViewModel extends WeiWoBaseViewModel<WeiwoFragmentSearchContactsBinding, WeiWoSearchContactsModel> {

    /**
     * Set to true after every handled response when personEntityList holds at least one entry, and
     * false otherwise.
     */
    public ObservableField<Boolean> showNoDateIconFiled = new ObservableField<>(false);
    public WeiWoPersonBookAdapter personBookAdapter;
    /**
     * Passed to the person adapter in initResultRecyclerView, so the adapter reports selection
     * events through it.
     */
    public SingleLiveEvent<Integer> selectPersonLiveEvent = new SingleLiveEvent<>();

    /**
     * Reset to 0 on every search and sent as the page index, so every search fetches only the
     * first page.
     */
    public int page = 0;
    /**
     * Empty means no organization filter. The value "-1" belongs to the synthetic
     * all-organizations entry and is mapped back to empty before a request.
     */
    public String orgId = "";
    public AlertDialog filterDialog;
    public RecyclerView recyclerView;
    public WeiWoDialogOngAdapter weiWoDialogOngAdapter;
    /**
     * One list instance is reused across searches: it is cleared and refilled, then handed to the
     * adapter each time.
     */
    public List<PersonEntity> personEntityList = new ArrayList<>();
    /**
     * Rebuilt only on unfiltered searches, and shown in the organization dialog.
     */
    public List<CompanyEntity> companyEntityList;
    List<SearchKey> allSearchKeys;


    /**
     * Tracks whether the result panel has been slid up, so a repeat search does not replay the
     * slide-in animation.
     */
    public boolean resultLayoutIsShow = false;
    public boolean bottomSubmitBtnIsShow = false;

    public Boolean isMeetingSelectPeople = false;
    public Boolean isScheduleSelectPeople = false;
    public boolean isAddGroupSelectPeople = false;
    public Boolean isAddGeneralContact = false;
    public Boolean isMeetingAddPeople = false;
    public Boolean isMeetingDetailAddPeople = false;
    public Boolean isImRoomAddPeople = false;
    public Boolean isImRoomInfoAddPeople = false;
    public Boolean isImDepartmentAddPeople = false;
    /**
     * Used after each search to flag results whose id matches a user_id in this list.
     */
    public List<People> inMeetingPeople = new ArrayList<People>();

    public String searchKey;

    public WeiWoSearchContactsViewModel(Application application) {
        super(application);
        model = new WeiWoSearchContactsModel();
    }

    /**
     * Wires the result RecyclerView with a 1dp gray divider, a vertical layout, the person adapter
     * and a four-button swipe menu. The mode flags are read only here, so they must be assigned
     * before this call.
     */
    public void initResultRecyclerView() {
        LinearItemDecoration liniearItemDecoration = LinearItemDecoration.createVertical(context, context.getResources().getColor(R.color.weiwo_gray_F5F5F5), DisplayCommon.getCommom().dip2px(context, 1));
        binding.resultContactsRecyclerview.addItemDecoration(liniearItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.resultContactsRecyclerview.setLayoutManager(linearLayoutManager);
        personBookAdapter = new WeiWoPersonBookAdapter(binding.resultContactsRecyclerview, R.layout.weiwo_item_person_book);
        personBookAdapter.setSelectPersonLiveEvent(selectPersonLiveEvent);

        // Check boxes appear only in the selection modes whose results are submitted through
        // submitData. isAddGeneralContact is not part of this test.
        if (isMeetingSelectPeople || isScheduleSelectPeople || isAddGroupSelectPeople || isMeetingAddPeople || isImRoomAddPeople || isImRoomInfoAddPeople || isImDepartmentAddPeople || isMeetingDetailAddPeople) {
            personBookAdapter.setShowCheck(true);
        }

        // The four items are added in the order chat, phone, email, share, and that order gives
        // them menu positions 0 to 3. The click handler below depends on these positions, so
        // reordering the calls here also changes which action each button triggers.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int itemHeight = ViewGroup.LayoutParams.MATCH_PARENT;
                int itemWidth = DisplayCommon.getCommom().dip2px(context, 50);
                initSwipeMenuItem(rightMenu, itemWidth, itemHeight, R.color.white, R.drawable.ic_svg_chat);
                initSwipeMenuItem(rightMenu, itemWidth, itemHeight, R.color.white, R.mipmap.icon_person_phone);
                initSwipeMenuItem(rightMenu, itemWidth, itemHeight, R.color.white, R.mipmap.icon_person_later);
                initSwipeMenuItem(rightMenu, itemWidth, itemHeight, R.color.white, R.mipmap.icon_person_splash);
            }
        };
        binding.resultContactsRecyclerview.setSwipeMenuCreator(swipeMenuCreator);
        binding.resultContactsRecyclerview.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                Logger.e("SwipeMenu", "adapterPosition:" + adapterPosition);
                Logger.e("SwipeMenu", "menuBridge.getPosition:" + menuBridge.getPosition());
                // adapterPosition indexes the adapter's current data, so the row is looked up in
                // the list given to the last setData call.
                PersonEntity personEntity = personBookAdapter.getData().get(adapterPosition);
                if (menuBridge.getPosition() == 0) {
                    chatSendMsg(personEntity);
                } else if (1 == menuBridge.getPosition()) {
                    callPhone(personEntity);
                } else if (2 == menuBridge.getPosition()) {
                    sendEmail(personEntity);
                } else if (3 == menuBridge.getPosition()) {
                    sharePersion(personEntity);
                }
            }
        });
        binding.resultContactsRecyclerview.setAdapter(personBookAdapter);

    }

    /**
     * Posts only the account string on the bus. Opening the chat is left to whatever observes this
     * key.
     */
    private void chatSendMsg(PersonEntity personEntity) {
        LiveEventBus.get("livedatabus_sk_processing_chat_send_msg").post(personEntity.getAccount());
    }

    private void callPhone(PersonEntity personEntity) {
        // The value "——" is treated as having no number, and a toast is shown instead of dialing.
        if (personEntity.getCellphone().equals("——")) {
            ToastCommon.getCommon().showShort("电话为空!");
        } else {
            // Several numbers can be stored joined by ':'. Only the first is dialed: for
            // "13800000000:13900000000" just "13800000000" is passed to tel.
            if (personEntity.getCellphone().contains(":")) {
                String[] str = personEntity.getCellphone().split(":");
                TelephoneCallUtil.tel(context, str[0]);
            } else {
                TelephoneCallUtil.tel(context, personEntity.getCellphone());
            }
        }
    }

    /**
     * Builds a mailto: URI and opens a chooser limited to apps that handle ACTION_SENDTO. As with
     * the phone, "——" means no address.
     */
    private void sendEmail(PersonEntity personEntity) {
        if (personEntity.getEmail().equals("——")) {
            ToastCommon.getCommon().showShort("邮箱地址为空!");
        } else {
            Uri uri = Uri.parse("mailto:" + personEntity.getEmail());
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            context.startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
        }

    }

    private View shareView;
    private View llShareWeChat;
    private View llShareMsg;


    /**
     * Holds the text built by the last sharePersion call. The share click listener reads it later,
     * so each new share overwrites what the listener sends.
     */
    private StringBuffer stringBuffer;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    /**
     * Builds a labelled multi-line card (name, then department, mobile, office, e-mail and fax
     * when present) into stringBuffer, then shows a popup with WeChat and SMS buttons. Sending
     * happens only when a button is clicked.
     */
    private void sharePersion(PersonEntity personEntity) {
        shareView = LayoutInflater.from(context).inflate(R.layout.item_share_selector, null);
        llShareWeChat = shareView.findViewById(R.id.ll_share_wechat);
        llShareMsg = shareView.findViewById(R.id.ll_share_msg);

        llShareWeChat.setOnClickListener(shareClickListener);
        llShareMsg.setOnClickListener(shareClickListener);

        String cellphone = personEntity.getCellphone();
        String telephone = personEntity.getTelephone();
        String email = personEntity.getEmail();
        String fax = personEntity.getFax();
        String dept = personEntity.getDept();

        stringBuffer = new StringBuffer("【姓名】" + personEntity.getName());

        // Department is skipped when it is null, empty or the literal text "null", since the field
        // can carry that text.
        if (dept != null && !dept.isEmpty() && !dept.equals("null")) {
            stringBuffer.append("\r\n【部门】" + dept);
        }

        // Each ':'-separated number gets its own line. For example, "111:222" produces two mobile
        // lines, "111" and "222", unlike callPhone, which uses only the first.
        if (!cellphone.equals("——")) {
            String[] cellphones = cellphone.split(":");
            for (String s : cellphones) {
                stringBuffer.append("\r\n【移动】" + s);
            }

        }
        if (!telephone.equals("——")) {
            String[] telephones = telephone.split(":");
            for (String s : telephones) {
                stringBuffer.append("\r\n【办公】" + s);
            }

        }
        if (!email.equals("——")) {
            stringBuffer.append("\r\n【邮箱】\r\n" + email);
        }
        if (!fax.equals("——")) {
            stringBuffer.append("\r\n【传真】" + fax);
        }


        // The context is cast to Activity here, so this ViewModel must be bound to an Activity
        // context for sharing to work.
        new PopWindow.Builder((Activity) context)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setIsShowCircleBackground(false)
                .setView(shareView)
                .show();
    }

    /**
     * Dispatches on the clicked view id to send stringBuffer either to WeChat or to the SMS
     * composer. Exceptions from either path are caught and only printed.
     */
    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            //微信好友
            if (id == R.id.ll_share_wechat) {
                try {
                    // api is assigned only in regToWx, so that method has to have run before this
                    // click happens.
                    if (isWeCharInstalled()) {
                        WXTextObject textObj = new WXTextObject();
                        textObj.text = stringBuffer.toString();
                        WXMediaMessage msg = new WXMediaMessage(textObj);
                        msg.mediaObject = textObj;
                        msg.description = stringBuffer.toString();
                        msg.title = "示例网络联系人分享 ";
                        // The thumbnail is the app's start icon re-encoded as a JPEG at quality
                        // 100 and placed in thumbData.
                        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.start_icon);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        msg.thumbData = baos.toByteArray();
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current time in milliseconds serves as a unique transaction tag for
                        // the request.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        // WXSceneSession sends the message to a chat session chosen in WeChat, not
                        // to the timeline.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                    } else {
                        ToastCommon.getCommon().showShort("您没有安装微信软件,请到应用商店安装微信吧");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //短信
            } else if (id == R.id.ll_share_msg) {
                try {
                    sendSms(stringBuffer.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };


    /**
     * The smsto: URI has no recipient, so the user picks one in the messaging app. The text
     * travels in the sms_body extra.
     */
    private void sendSms(String smsText) {
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", smsText);
        context.startActivity(intent);
    }

    /**
     * Asks the WeChat SDK first. If the SDK says no, the method scans every installed package and
     * compares its name to "com.tencent.mm", ignoring case.
     */
    private boolean isWeCharInstalled() {
        boolean hasInstallWeChat = api.isWXAppInstalled();
        if (hasInstallWeChat) {
            return true;
        } else {
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            if (packages != null) {
                for (int i = 0; i < packages.size(); i++) {
                    String pn = packages.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Fills the recent-contacts flow layout from stored search keys. The stored list is reversed
     * so that later-stored entries come first, and then cut to 8.
     */
    public void setLastContactsData() {
        allSearchKeys = SearchKeyDaoUtils.getInstance(context).queryAllSearchKey();
        if (allSearchKeys != null && allSearchKeys.size() > 0) {
            Collections.reverse(allSearchKeys);
            // The 8-entry cap is applied before filtering by type. With 10 stored keys of which 3
            // of the first 8 are friend tags, only 3 chips appear, even if more friend tags exist
            // further back.
            if (8 < allSearchKeys.size()) {
                allSearchKeys = allSearchKeys.subList(0, 8);
            }
            List<String> mVals = new ArrayList<>();
            List<SearchKey> friendKeys = new ArrayList<>();

            for (int i = 0; i < allSearchKeys.size(); i++) {
                // Keeps only friend-tag keys with a non-empty value. friendKeys stays
                // index-aligned with mVals, so a chip's position maps straight to its record.
                if (SearchKey.TYPE_FRIEND_TAG == allSearchKeys.get(i).getSearch_type() && !TextUtils.isEmpty(allSearchKeys.get(i).getSearch_value())) {
                    mVals.add(allSearchKeys.get(i).getSearch_value());
                    friendKeys.add(allSearchKeys.get(i));
                }
            }

            binding.flowlayoutContacts.setViews(mVals, (position, view) -> {

                // Re-queries storage by the chip's search key instead of using the cached record.
                // The first match supplies the account and the name for the person detail screen.
                List<SearchKey> lastOneByQueryBuilder = SearchKeyDaoUtils.getInstance(context).querySearchKeyByQueryBuilder(friendKeys.get(position).getSearch_key());
                if (lastOneByQueryBuilder == null || lastOneByQueryBuilder.size() == 0) {
                    ToastCommon.getCommon().showShort("获取联系人详情失败");
                    return;
                }
                ContactBean contactBean = new ContactBean();
                contactBean.setAccount(lastOneByQueryBuilder.get(0).getSearch_key());
                contactBean.setName(lastOneByQueryBuilder.get(0).getSearch_value());

                ARouter.getInstance()
                        .build("/contacts/WeiWoPersonInfoActivity")
                        .withSerializable("WeiWoPersonInfoActivityParam_contact", contactBean)
                        .navigation();

            });
        }

    }

    /**
     * Builds group chips from every stored group-tag key, with no reversal or cap. Clicking a chip
     * opens the group editor in update mode for that group.
     */
    public void setLastGroupData() {
        allSearchKeys = SearchKeyDaoUtils.getInstance(context).queryAllSearchKey();

        List<String> mVals = new ArrayList<>();
        List<SearchKey> groupKeys = new ArrayList<>();

        // groupKeys is filled in step with mVals so the click position indexes the matching
        // record.
        for (int i = 0; i < allSearchKeys.size(); i++) {
            if (SearchKey.TYPE_GROUP_TAG == allSearchKeys.get(i).getSearch_type()) {
                mVals.add(allSearchKeys.get(i).getSearch_value());
                groupKeys.add(allSearchKeys.get(i));
            }
        }
        binding.flowlayoutGroup.setViews(mVals, (position, view) -> {
            // 编辑模式
            GroupBean groupBean = new GroupBean(groupKeys.get(position).getSearch_key(), groupKeys.get(position).getSearch_value());
            ARouter.getInstance().build("/contacts/WeiwoGeneralGroupAddActivity")
                    .withSerializable("WeiwoGeneralGroupAddActivityParam_update_group", groupBean)
                    .withBoolean("WeiwoGeneralGroupAddActivityParam_is_update_for_group", true)
                    .navigation();
        });

    }


    /**
     * Starts a fresh search: it rejects an empty keyword with a toast, resets page to 0 and
     * requests up to 1000 results for the current orgId.
     */
    public void searchPerson(String searchKey) {
        if (TextUtils.isEmpty(searchKey)) {
            ToastCommon.getCommon().showShort("请输入搜索内容");
            return;
        }
        page = 0;
        // Converts the all-organizations id "-1" from the filter dialog back to empty, so that
        // choice sends no organization filter.
        orgId = orgId.equals("-1") ? "" : orgId;

        model.searchPerson(context, searchKey, "1000", String.valueOf(page), orgId, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    // Closes the organization dialog on success. This is the only place the
                    // confirm button's dialog gets dismissed.
                    if (filterDialog != null && filterDialog.isShowing()) {
                        filterDialog.dismiss();
                    }
                    JSONObject jsonObject = new JSONObject(resultString);
                    // The title is reset to the all-organizations label first.
                    // treatmentSearchResults may replace it and then appends the total count.
                    binding.tvOrgTitle.setText("所有组织机构");
                    treatmentSearchResults(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorMsg) {
            }
        });
    }

    /**
     * Branches on the integer field ret of the reply. On 0 it builds the person and company lists,
     * marks meeting members, updates the adapter and title, and slides the panel up. On 1002 or
     * 1001 it shows a toast, logs the message and clears the list. Any other ret value leaves the
     * list and adapter as they were before updating the no-data flag.
     */
    private void treatmentSearchResults(JSONObject jsonObject) throws Exception {

        binding.rlOrganLayout.setVisibility(View.VISIBLE);
        if (jsonObject.optInt("ret") == 0) {

            SoftInputUtils.hideSoftInput((Activity) context);

            JSONArray contactsArray = jsonObject.optJSONArray("employee_list");
            //机构名字
            JSONArray company_list = jsonObject.optJSONArray("company_list");

            // Companies are rebuilt only for unfiltered searches, so picking one organization
            // keeps the full list available in the dialog.
            if (TextUtils.isEmpty(orgId) && company_list != null && company_list.length() > 0) {
                companyEntityList = new ArrayList<>();
                for (int i = 0; i < company_list.length(); i++) {
                    JSONObject jo = company_list.optJSONObject(i);
                    boolean selected = jo.optBoolean("selected", false);
                    CompanyEntity companyEntity = new CompanyEntity(jo.optString("company"), jo.optString("org-id"), selected);
                    companyEntityList.add(companyEntity);
                }
                // A synthetic "all" entry with id "-1" is put first and marked selected.
                companyEntityList.add(0, new CompanyEntity(context.getString(R.string.weiwo_all_org_result), "-1", true));
            }


            //联系人
            if (contactsArray != null && contactsArray.length() > 0) {
                // The list is cleared only when the reply has contacts; the else branch clears it
                // separately and also hides the organization bar.
                personEntityList.clear();
                for (int i = 0; i < contactsArray.length(); i++) {
                    JSONObject contact = contactsArray.optJSONObject(i);
                    PersonEntity personEntity = new PersonEntity(contact);
                    personEntityList.add(personEntity);
                }
                // When a company was chosen in the dialog, the title shows its name for a filtered
                // search and the all-organizations label when orgId is empty.
                if (weiWoDialogOngAdapter != null && weiWoDialogOngAdapter.selectCompanyEntity != null) {
                    binding.tvOrgTitle.setText(TextUtils.isEmpty(orgId) ? "所有组织机构" : weiWoDialogOngAdapter.selectCompanyEntity.getCompany());
                    AnimationCommon.getCommom().startRotateAnimation(binding.ivArrowRight, 0, 90, 100, 0);
                }

            } else {
                binding.rlOrganLayout.setVisibility(View.GONE);
                personEntityList.clear();
            }
            //已经在会议中的
            if (personEntityList != null && inMeetingPeople != null) {
                for (int i = 0; i < personEntityList.size(); i++) {
                    for (int j = 0; j < inMeetingPeople.size(); j++) {
                        // Nested scan compares each result id with each meeting member's user_id.
                        // It costs results × members comparisons, and it also runs when the list
                        // is empty.
                        if (inMeetingPeople.get(j).getUser_id().equals(personEntityList.get(i).getId())) {
                            personEntityList.get(i).setInMeeting(true);
                        }
                    }
                }
            }

            personBookAdapter.setData(personEntityList);

            int total = jsonObject.optInt("total");

            // Appends the server total to whatever title was set above. For total 37 with no
            // filter, the title becomes the all-organizations label followed by "(37)".
            binding.tvOrgTitle.setText(binding.tvOrgTitle.getText().toString() + "(" + total + ")");
            AnimationCommon.getCommom().startRotateAnimation(binding.ivArrowRight, 0, 90, 10, 0);
            // Slides the panel in only the first time; later searches just refresh the list
            // already shown.
            if (!resultLayoutIsShow) {
                serchResultUp();
            }

        } else if (1002 == jsonObject.optInt("ret")) {
            binding.rlOrganLayout.setVisibility(View.GONE);
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_no_more_contacts));
            CrashHandler.writeNetErrorFile("搜索联系人接口->address/do_search:" + jsonObject.optString("msg"));
            personEntityList.clear();
            personBookAdapter.setData(personEntityList);
        } else if (1001 == jsonObject.optInt("ret")) {
            binding.rlOrganLayout.setVisibility(View.GONE);
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_search_key_no_null));
            CrashHandler.writeNetErrorFile("搜索联系人接口->address/do_search:" + jsonObject.optString("msg"));
            personEntityList.clear();
            personBookAdapter.setData(personEntityList);
        }
        // This runs after every branch, including an unrecognized ret value, so the flag always
        // reflects the list's final size.
        showNoDateIconFiled.set(personEntityList.size() > 0 ? true : false);

    }


    /**
     * Adds one fixed-size image button with a color-resource background to the right swipe menu.
     * Text color is set even though no text is given.
     */
    private void initSwipeMenuItem(SwipeMenu rightMenu, int itemWidth, int itemHeight, int backgroundId, int iconId) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                .setBackground(backgroundId).setImage(iconId)
                .setTextColor(Color.BLUE).setWidth(itemWidth).setHeight(itemHeight);
        rightMenu.addMenuItem(deleteItem);
    }


    /**
     * Makes the result panel visible if needed, then animates its Y translation from 800dp below
     * its place to its resting position.
     */
    public void serchResultUp() {
        if (binding.rlSearchResultLayout.getVisibility() != View.VISIBLE) {
            binding.rlSearchResultLayout.setVisibility(View.VISIBLE);
        }
        resultLayoutIsShow = true;
        AnimationCommon.getCommom().startTransYAnimation(binding.rlSearchResultLayout, DisplayCommon.getCommom().dip2px(context, 800), 0, 500);
    }

    /**
     * Clears the flag so that the next successful search slides the panel up again.
     */
    public void serchResultDown() {
        resultLayoutIsShow = false;
        AnimationCommon.getCommom().startTransYAnimation(binding.rlSearchResultLayout, 0, DisplayCommon.getCommom().dip2px(context, 800), 500);
    }

    /**
     * Opens a non-cancelable dialog listing companyEntityList. It is sized from the screen: on a
     * 1080×1920 screen, 1080/5*4 = 864 wide and 1920/3*2 = 1280 high, with integer division
     * applied first.
     */
    public void showOrganList(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.myDialog);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.weiwo_view_org_list_dialog, null);


        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.dismiss();
            }
        });

        // Confirm re-runs the search with the chosen org id. When nothing with an id is chosen,
        // nothing happens and the dialog stays open, since only a successful search dismisses it.
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weiWoDialogOngAdapter != null && weiWoDialogOngAdapter.selectCompanyEntity != null && !TextUtils.isEmpty(weiWoDialogOngAdapter.selectCompanyEntity.getOrg_id())) {
                    orgId = weiWoDialogOngAdapter.selectCompanyEntity.getOrg_id();
                    searchPerson(binding.searchView.getSearchText());
                }
            }
        });

        recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // A new adapter is created on every open, so selectCompanyEntity starts empty each time
        // and is later read by treatmentSearchResults.
        weiWoDialogOngAdapter = new WeiWoDialogOngAdapter(recyclerView, R.layout.weiwo_item_dialog_org);
        recyclerView.setAdapter(weiWoDialogOngAdapter);
        weiWoDialogOngAdapter.setData(companyEntityList);

        builder.setView(dialogView);
        builder.setCancelable(false);
        filterDialog = builder.create();
        filterDialog.show();
        filterDialog.getWindow().setLayout(ScreenUtils.getScreenWidth(context) / 5 * 4, ScreenUtils.getScreenHeight(context) / 3 * 2);
    }

    public void showBottomSubmitBtn() {
        bottomSubmitBtnIsShow = true;
        // Moves the button up by its own measured height. If it has not been laid out yet its
        // height is 0 and it does not move.
        AnimationCommon.getCommom().startTransYAnimation(binding.btnSubmit, 0, -binding.btnSubmit.getHeight(), 500);
    }

    public void hideBottomSubmitBtn() {
        bottomSubmitBtnIsShow = false;
        AnimationCommon.getCommom().startTransYAnimation(binding.btnSubmit, -binding.btnSubmit.getHeight(), 0, 500);

    }

    /**
     * Posts the adapter's selected people on the bus key of the first true mode flag, in the order
     * checked here. The host activity is then finished in every case, including when no flag is
     * set. The context must be a WeiWoBaseActivity.
     */
    public void submitData(View view) {
        if (isMeetingSelectPeople) {
            LiveEventBus.get("livedatabus_weiwo_meeting_subscribe_select_person_finish").post(personBookAdapter.personEntities);
        } else if (isScheduleSelectPeople) {
            LiveEventBus.get("livedatabus_weiwo_schedule_select_person_finish").post(personBookAdapter.personEntities);
        } else if (isAddGroupSelectPeople) {
            LiveEventBus.get("livedatabus_weiwo_add_group_select_person_finish").post(personBookAdapter.personEntities);
        } else if (isMeetingAddPeople) {
            LiveEventBus.get("livedatabus_weiwo_meeting_add_finish").post(personBookAdapter.personEntities);
        } else if (isMeetingDetailAddPeople) {
            LiveEventBus.get("livedatabus_weiwo_meeting_detail_add_finish").post(personBookAdapter.personEntities);
        } else if (isImRoomAddPeople) {
            LiveEventBus.get("livedatabus_sk_im_room_add_finish").post(personBookAdapter.personEntities);
        } else if (isImRoomInfoAddPeople) {
            LiveEventBus.get("livedatabus_sk_im_room_info_add_finish").post(personBookAdapter.personEntities);
        } else if (isImDepartmentAddPeople) {
            // In department-add mode the selection is logged entry by entry before it is posted.
            List<PersonEntity> personEntities = new ArrayList<>();
            personEntities = personBookAdapter.personEntities;
            Logger.e("WeiWoSearchContactsViewModel", "personEntities:" + personEntities.toString());
            for (PersonEntity personEntity : personEntities) {
                Logger.e("WeiWoSearchContactsViewModel", "personEntity:" + personEntity.toString());
            }
            LiveEventBus.get("livedatabus_sk_im_department_add_finish").post(personBookAdapter.personEntities);
        }
        ((WeiWoBaseActivity) context).finish();
    }


    /**
     * Creates and registers the WeChat API object that the share listener and isWeCharInstalled
     * rely on.
     */
    public void regToWx() {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Opens the recent group list. The first flag is true for either meeting-selection mode, and
     * the second only for the meeting add mode.
     */
    public void generalGroup(View view) {
        ARouter.getInstance()
                .build("/contacts/WeiWoRecentGroupListActivity")
                .withBoolean("WeiWoGeneralGroupListActivity_SELECT_GROUP_JION_MEETING_AKEY", isMeetingSelectPeople || isMeetingDetailAddPeople)
                .withBoolean("WeiWoGeneralGroupListActivity_MEETING_MANAGER_SELECT_RECENT_CONTACT_AKY", isMeetingAddPeople)
                .navigation();

    }

    /**
     * Opens the recent contact list with the same meeting flags as generalGroup, under the contact
     * list's own extra keys.
     */
    public void generalContact(View view) {
        ARouter.getInstance()
                .build("/contacts/WeiWoRecentContactListActivity")
                .withBoolean("WeiWoGeneralContactListActivity_SELECT_GROUP_JION_MEETING_AKEY", isMeetingSelectPeople || isMeetingDetailAddPeople)
                .withBoolean("WeiWoGeneralContactListActivity_MEETING_MANAGER_SELECT_RECENT_CONTACT_AKY", isMeetingAddPeople)
                .navigation();
    }
}
