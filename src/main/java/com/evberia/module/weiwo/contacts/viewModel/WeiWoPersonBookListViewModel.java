/*
 * Drives a contacts screen that lists people and lets the user act on each one or pick several for
 * another feature. initRecyclerView builds the list. It fills the list either from a preloaded
 * personEntities list or, when a deptId is set, through getPerson's network fetch, and marks
 * people found in inMeetingPeople. A four-item swipe menu on each row opens chat, dial, email or a
 * share popup. The share popup's text is kept in stringBuffer for the later WeChat or SMS click.
 * The caller sets the selection flags and inputs before initRecyclerView, and calls regToWx before
 * any share, because the WeChat paths read api.
 */
package com.evberia.module.weiwo.contacts.viewModel;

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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.People;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.TelephoneCallUtil;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.recyclerViewDecoration.LinearItemDecoration;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.adapter.WeiWoPersonBookAdapter;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityPersonBookListBinding;
import com.evberia.module.weiwo.contacts.model.WeiWoPersonBookListModel;
import com.hmy.popwindow.PopWindow;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;

/**
 * @Description : 通讯录人员列表
 */
public class WeiWoPersonBookListViewModel extends WeiWoBaseViewModel<WeiwoActivityPersonBookListBinding, WeiWoPersonBookListModel> {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Handed to the adapter in initRecyclerView so that checkbox picks in rows can be observed by
     * the screen.
     */
    public SingleLiveEvent selectPersonLiveEvent = new SingleLiveEvent<>();
    public WeiWoPersonBookAdapter personBookAdapter;
    /**
     * Stays null until regToWx runs; isWeCharInstalled and the WeChat share branch dereference it.
     */
    private IWXAPI api;
    private View shareView;
    public boolean isMeetingSelectPeople;
    public boolean isScheduleSelectPeople;
    public boolean isAddGroupSelectPeople;
    /**
     * These flags, with the three primitive flags above, pick the screen's mode: any one true
     * turns on row checkboxes, and submitData uses the first true one to choose where results go.
     */
    public Boolean isAddGeneralContact = false;//是否是从添加通讯录列表进入
    public Boolean isMeetingAddPeople = false;//是否是添加通讯录会议添加入口
    public Boolean isMeetingDetailAddPeople = false;//是否是从会议详情界面添加入口
    public Boolean isImRoomAddPeople = false;//是否是IM从聊天界面中的人员
    public Boolean isImRoomInfoAddPeople = false;//是否是IM从会话详情群成员中的人员
    public Boolean isImDepartmentAddPeople = false;//是否是IM部门组织下人员
    public String deptId;
    public String deptName;
    private View llShareWeChat;
    private View llShareMsg;
    /**
     * Holds the contact card text built by sharePersion so the share click listener, which runs
     * later, can send it unchanged.
     */
    private StringBuffer stringBuffer;
    public boolean isSelectAll = false;
    public boolean bottomSubmitBtnIsShow = false;
    /**
     * When non-empty, this list is shown as given and no fetch by deptId happens.
     */
    public ArrayList<PersonEntity> personEntities;
    /**
     * Ids here are matched against PersonEntity ids so already-present people get
     * setInMeeting(true).
     */
    public List<People> inMeetingPeople;

    public WeiWoPersonBookListViewModel(Application application) {
        super(application);
        model = new WeiWoPersonBookListModel();
    }

    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        personBookAdapter = new WeiWoPersonBookAdapter(binding.recyclerview, R.layout.weiwo_item_person_book);
        personBookAdapter.setSelectPersonLiveEvent(selectPersonLiveEvent);
        // Any selection mode turns on row checkboxes and the title bar's right-side text; plain
        // browsing leaves both hidden.
        if (this.isMeetingSelectPeople || this.isScheduleSelectPeople || this.isAddGroupSelectPeople ||
                this.isAddGeneralContact || this.isMeetingAddPeople || this.isImRoomAddPeople || this.isImRoomInfoAddPeople ||
                this.isImDepartmentAddPeople || this.isMeetingDetailAddPeople) {
            personBookAdapter.setShowCheck(true);
            binding.titleBar.setWeiwoTitleRightTextIsShow(true);
        }
        LinearItemDecoration linearItemDecoration = LinearItemDecoration.createVertical(context, context.getResources().getColor(R.color.weiwo_gray_F5F5F5), DisplayCommon.getCommom().dip2px(context, 1.0f));
        binding.recyclerview.addItemDecoration(linearItemDecoration);
        //创建菜单：
        SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            int width = DisplayCommon.getCommom().dip2px(context, 50f);
            // 换肤后的图标资源，没有时用默认图标
            int chat_bg_resId = SkinCompatResources.getInstance().getTargetResId(context, R.mipmap.icon_person_chat);
            int phone_bg_resId = SkinCompatResources.getInstance().getTargetResId(context, R.mipmap.icon_person_phone);
            int message_bg_resId = SkinCompatResources.getInstance().getTargetResId(context, R.mipmap.icon_person_later);
            int document_bg_resId = SkinCompatResources.getInstance().getTargetResId(context, R.mipmap.icon_person_splash);
            initSwipeMenuItem(rightMenu, width, ViewGroup.LayoutParams.MATCH_PARENT, R.color.white, chat_bg_resId > 0 ? chat_bg_resId : R.mipmap.icon_person_chat);
            initSwipeMenuItem(rightMenu, width, ViewGroup.LayoutParams.MATCH_PARENT, R.color.white, phone_bg_resId > 0 ? phone_bg_resId : R.mipmap.icon_person_phone);
            initSwipeMenuItem(rightMenu, width, ViewGroup.LayoutParams.MATCH_PARENT, R.color.white, message_bg_resId > 0 ? message_bg_resId : R.mipmap.icon_person_later);
            initSwipeMenuItem(rightMenu, width, ViewGroup.LayoutParams.MATCH_PARENT, R.color.white, document_bg_resId > 0 ? document_bg_resId : R.mipmap.icon_person_splash);
        };
        binding.recyclerview.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerview.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // Closing first keeps the row from staying swiped open while the chosen action starts
            // an activity or popup.
            menuBridge.closeMenu();
            Logger.e("SwipeMenu", "adapterPosition:" + adapterPosition);
            Logger.e("SwipeMenu", "menuBridge.getPosition:" + menuBridge.getPosition());
            // adapterPosition indexes the adapter's current data, so this is the row that was
            // swiped.
            PersonEntity personEntity = personBookAdapter.getData().get(adapterPosition);
            if (menuBridge.getPosition() == 0) {
                //消息
                chatSendMsg(personEntity);
            } else if (1 == menuBridge.getPosition()) {
                //电话
                callPhone(personEntity);
            } else if (2 == menuBridge.getPosition()) {
                //邮件
                sendEmail(personEntity);
            } else if (3 == menuBridge.getPosition()) {
                //分享
                sharePersion(personEntity);
            }
        });
        binding.recyclerview.setAdapter(personBookAdapter);
        // A preloaded list wins over deptId; only when it is null or empty and deptId is non-empty
        // is the network used.
        if (personEntities != null && personEntities.size() > 0) {
            // A nested scan compares every meeting member with every person. For example, a member
            // with user_id "7" sets inMeeting on the person whose id is "7", and people with no
            // match keep their current flag.
            if (inMeetingPeople != null && inMeetingPeople.size() > 0) {
                for (int i = 0; i < inMeetingPeople.size(); i++) {
                    People people = inMeetingPeople.get(i);
                    for (int j = 0; j < personEntities.size(); j++) {
                        PersonEntity personEntity = personEntities.get(j);
                        if (people != null && personEntity != null && people.getUser_id().equals(personEntity.getId())) {
                            personEntities.get(j).setInMeeting(true);
                        }
                    }
                }
            }
            personBookAdapter.setData(personEntities);
        } else if (!TextUtils.isEmpty(deptId)) {
            // The progress indicator is shown here and dismissed in each success and error path of
            // getPerson.
            getShowProgressLiveEvent().setValue(true);
            getPerson();
        }

    }

    private void chatSendMsg(PersonEntity personEntity) {
        // Only the account is posted; whoever observes this key opens the chat.
        LiveEventBus.get("livedatabus_sk_processing_chat_send_msg").post(personEntity.getAccount());
    }

    private void callPhone(PersonEntity personEntity) {
        //拨打电话
        if (personEntity.getCellphone().equals("——")) {
            ToastCommon.getCommon().showShort("电话为空!");
        } else if (personEntity.getCellphone().contains(":")) {
            // 处理电话号码跳转拨号界面
            String[] arr = personEntity.getCellphone().split(":");
            TelephoneCallUtil.tel(context, arr[0]);
        } else {
            // 处理电话号码跳转拨号界面
            TelephoneCallUtil.tel(context, personEntity.getCellphone());
        }
    }

    private void sendEmail(PersonEntity personEntity) {
        //发送邮件
        if (personEntity.getEmail().equals("——")) {
            ToastCommon.getCommon().showShort("邮箱地址为空!");
        } else {
            //发送邮件
            Uri uri = Uri.parse("mailto:" + personEntity.getEmail());
            // ACTION_SENDTO with a mailto: URI limits the chooser to email apps.
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            context.startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
        }
    }

    private void sharePersion(PersonEntity personEntity) {
        //分享个人名片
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
        // Builds the card line by line with CRLF breaks. For name A and cellphone "123:456" the
        // text holds 【姓名】A, then 【移动】123 and 【移动】456 on separate lines.
        stringBuffer = new StringBuffer("【姓名】" + personEntity.getName());
        // A department that is null, empty or the literal text "null" is left out of the card.
        if (dept != null && !dept.isEmpty() && !dept.equals("null")) {
            stringBuffer.append("\r\n【部门】" + dept);
        }
        // Mobile and office fields may hold several ":"-joined numbers; each one gets its own
        // labelled line, while the dash marker drops the field entirely.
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
            // The email label is followed by its own line break, so the address starts on a new
            // line.
            stringBuffer.append("\r\n【邮箱】\r\n" + email);
        }
        if (!fax.equals("——")) {
            stringBuffer.append("\r\n【传真】" + fax);
        }


        // The popup is built on baseActivity rather than context because it needs an activity
        // window; the text stays in stringBuffer until a button is tapped.
        new PopWindow.Builder(baseActivity)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setIsShowCircleBackground(false)
                .setView(shareView)
                .show();

    }

    private void sendSms(String detail) {
        //分享到短信
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", detail);
        context.startActivity(intent);
    }

    /**
     * Reads stringBuffer, so it relies on sharePersion having filled it; each branch catches its
     * own exceptions so a failed share only prints a trace.
     */
    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.ll_share_wechat) {
                try {
                    //分享到微信
                    if (isWeCharInstalled()) {
                        WXTextObject textObj = new WXTextObject();
                        // The same card text serves as both the text payload and the description.
                        textObj.text = stringBuffer.toString();
                        WXMediaMessage msg = new WXMediaMessage(textObj);
                        msg.mediaObject = textObj;
                        msg.description = stringBuffer.toString();
                        msg.title = "企业网络联系人分享 "; //标题
                        // The app icon is sent as the thumbnail after JPEG compression at quality
                        // 100.
                        Bitmap bitmapicon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.start_icon);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmapicon.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        msg.thumbData = baos.toByteArray();
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current time in milliseconds gives each request its own transaction
                        // id.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        // WXSceneSession sends the card into a chat chosen in WeChat, not to a
                        // public feed.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                    } else {
                        ToastCommon.getCommon().showShort("您没有安装微信软件,请到应用商店安装微信吧");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (id == R.id.ll_share_msg) {
                //分享到短信
                try {
                    sendSms(stringBuffer.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private boolean isWeCharInstalled() {
        boolean isInstall = false;
        // The SDK check is tried first; if it says no, the installed package list is scanned for
        // the WeChat package name, compared without regard to case.
        if (api.isWXAppInstalled())
            return true;
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.mm"))
                    return true;
            }
        }
        // isInstall is never changed, so reaching here means neither check found WeChat and the
        // result is false.
        return isInstall;
    }

    /**
     * Each call appends one item, so call order sets menu position. Width is in pixels and height
     * is MATCH_PARENT, so the item fills the row's height.
     */
    private void initSwipeMenuItem(SwipeMenu rightMenu, int width, int matchParent, int color, int bg_resId) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                .setBackground(color)
                .setImage(bg_resId)
                .setTextColor(Color.BLUE)
                .setWidth(width)
                .setHeight(matchParent);
        rightMenu.addMenuItem(deleteItem);
    }

    public void getPerson() {
        // The callback gets this view model, and the request uses the deptId current at call time.
        model.getPerson(context, deptId, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // ret 0 means success. Any other value writes the whole response to a network
                    // error file and leaves the list unchanged.
                    if (jsonObject.optInt("ret") == 0) {
                        JSONArray user_list = jsonObject.optJSONArray("user_list");
                        // A missing or empty user_list leaves the adapter's data as it was, but
                        // the progress indicator is still dismissed.
                        if (user_list != null && user_list.length() > 0) {
                            List<PersonEntity> personEntityList = new ArrayList<>();
                            for (int i = 0; i < user_list.length(); i++) {
                                JSONObject json = user_list.optJSONObject(i);
                                // Each user object is parsed by the PersonEntity JSON constructor,
                                // and list order follows the response.
                                PersonEntity personEntity = new PersonEntity(json);
                                personEntityList.add(personEntity);
                                Logger.e("WeiWoPersonBookListViewModel", "PersonEntity:" + personEntity.toString());
                            }
                            // This repeats the in-meeting marking from initRecyclerView, but also
                            // skips members and people whose ids are empty.
                            if (inMeetingPeople != null) {
                                for (int i = 0; i < inMeetingPeople.size(); i++) {
                                    People people = inMeetingPeople.get(i);
                                    if (people != null && !TextUtils.isEmpty(people.getUser_id())) {
                                        for (int j = 0; j < personEntityList.size(); j++) {
                                            PersonEntity personEntity = personEntityList.get(j);
                                            if (personEntity != null && !TextUtils.isEmpty(personEntity.getId())) {
                                                if (people.getUser_id().equals(personEntity.getId())) {
                                                    personEntityList.get(j).setInMeeting(true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            personBookAdapter.setData(personEntityList);
                        }
                    } else {
                        CrashHandler.writeNetErrorFile("获取人员信息接口->address/get_org_users:" + jsonObject.toString());
                    }
                    // Dismissal happens on success, on non-zero ret and in the catch below, so a
                    // parse failure never leaves the spinner up.
                    getDismissProgressLiveEvent().postValue(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    getDismissProgressLiveEvent().postValue(true);
                }
            }

            @Override
            public void error(String resultString) {
                getDismissProgressLiveEvent().postValue(true);
                // A non-empty server message is shown as it is; otherwise a generic network
                // message with code 101 is shown.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ?
                        "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    public void showBottomSubmitBtn() {
        bottomSubmitBtnIsShow = true;
        // Slides the button up by its own height over 500 ms; a 120 px button moves from 0 to
        // -120. The flag records the state for callers.
        AnimationCommon.getCommom().startTransYAnimation(binding.btnSubmit, 0, -binding.btnSubmit.getHeight(), 500);
    }

    public void hideBottomSubmitBtn() {
        bottomSubmitBtnIsShow = false;
        // The reverse slide, from minus the height back to 0, also over 500 ms.
        AnimationCommon.getCommom().startTransYAnimation(binding.btnSubmit, -binding.btnSubmit.getHeight(), 0, 500);
    }

    public void submitData(View view) {
        // The flags are tested in this order and only the first true one posts the adapter's
        // picked list to its event key. If none matches, nothing is posted, but the activity still
        // closes.
        if (this.isMeetingSelectPeople) {
            LiveEventBus.get("livedatabus_weiwo_meeting_subscribe_select_person_finish").post(personBookAdapter.personEntities);
        } else if (this.isScheduleSelectPeople) {
            LiveEventBus.get("livedatabus_weiwo_schedule_select_person_finish").post(personBookAdapter.personEntities);
        } else if (this.isAddGroupSelectPeople) {
            LiveEventBus.get("livedatabus_weiwo_add_group_select_person_finish").post(personBookAdapter.personEntities);
        } else if (this.isMeetingAddPeople) {
            LiveEventBus.get("livedatabus_weiwo_meeting_add_finish").post(personBookAdapter.personEntities);
        } else if (this.isMeetingDetailAddPeople) {
            LiveEventBus.get("livedatabus_weiwo_meeting_detail_add_finish").post(personBookAdapter.personEntities);
        } else if (this.isImRoomAddPeople) {
            LiveEventBus.get("livedatabus_sk_im_room_add_finish").post(personBookAdapter.personEntities);
        } else if (this.isImRoomInfoAddPeople) {
            LiveEventBus.get("livedatabus_sk_im_room_info_add_finish").post(personBookAdapter.personEntities);
        } else if (this.isImDepartmentAddPeople) {
            LiveEventBus.get("livedatabus_sk_im_department_add_finish").post(personBookAdapter.personEntities);
        }
        ((WeiWoBaseActivity) context).finish();
    }

    public void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        //将应用的appId注册到微信
        api.registerApp(APP_ID);
    }
}
