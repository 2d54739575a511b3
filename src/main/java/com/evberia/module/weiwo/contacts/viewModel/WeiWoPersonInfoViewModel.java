/*
 * Backs a contact's detail screen. getUser loads a user by account into personEntity and the data
 * binding, then queryContactNet checks whether that user is followed and keeps the follow switch
 * in step with the server. The button handlers read the loaded personEntity to dial, text, mail,
 * start a one-hour meeting with the contact, or post the contact's account on a LiveEventBus key.
 * Follow and unfollow calls show a progress indicator, update isAttention and contactBean, and
 * broadcast a refresh event. bulileMessage builds a contact-card text that shareWechat, which
 * relies on api set by regToWx, or sendSms can send.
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
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.ContactBean;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.MeetingCreateBean;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.bean.ShareUrlBean;
import com.evberia.module.weiwo.base.greendao.bean.SearchKey;
import com.evberia.module.weiwo.base.greendao.daoutils.SearchKeyDaoUtils;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.StringUtils;
import com.evberia.module.weiwo.base.utils.TelephoneCallUtil;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.dialog.superdialog.SuperDialog;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityPersonInfoBinding;
import com.evberia.module.weiwo.contacts.model.WeiWoPersonInfoModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoPersonInfoViewModel extends WeiWoBaseViewModel<WeiwoActivityPersonInfoBinding, WeiWoPersonInfoModel> {

    /**
     * Contact shown on the screen, replaced on each successful getUser response; the action
     * handlers call its getters directly, so they expect it to be loaded first.
     */
    public PersonEntity personEntity;
    public PersonEntity meetingPersonEntity;
    /**
     * Rebuilt from scratch on every bulileMessage call, so no text carries over between calls.
     */
    private StringBuffer stringBuffer ;
    /**
     * Stays null until regToWx runs; isWeCharInstalled and shareWechat both go through it.
     */
    private IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Holds the last two characters of a name: "张小明" gives "小明", and a one-character name is kept
     * whole because the start index is clamped at zero.
     */
    public ObservableField<String> shortUserName = new ObservableField<>(); //用户昵称的简称

    /**
     * Kept as a field and reused, so each meeting confirmation clears it before filling it again.
     */
    private ArrayList<String> invitedMembers = new ArrayList<>();
    public MutableLiveData<PersonEntity> liveDataperson;

    /**
     * Read once when the view model is built, so the follow and query calls send the user who was
     * logged in at that moment.
     */
    String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
    /**
     * Mirrors the follow switch; each follow, unfollow or query response sets both together.
     */
    public boolean isAttention = false;
    /**
     * First entry returned by queryContactNet; its contact id is what attentionSelectClick sends
     * to unfollow.
     */
    public ContactBean contactBean;

    /**
     * The model is created here rather than injected, so every request in this class goes through
     * a fresh WeiWoPersonInfoModel.
     */
    public WeiWoPersonInfoViewModel(Application application) {
        super(application);
        model = new WeiWoPersonInfoModel();
        liveDataperson = new MutableLiveData<>();
    }

    /**
     * Creates the WeChat API handle and registers the app id, which shareWechat needs before it
     * can check for or send to WeChat.
     */
    public void regToWx(){
        //微信注册
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(APP_ID);
    }

    /**
     * 一键创建会议
     */
    public void oneClickCreatMeeting(View view) {

        // The contact id is compared with the logged-in user id; a meeting with oneself is refused
        // with a toast and no dialog is shown.
        if(personEntity.getId().equals(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id())){
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_no_creat_meeting_with_yourself));
            return;
        }

        //提示对话框
        new SuperDialog.Builder((FragmentActivity) context)
                .setTitle(context.getString(R.string.weiwo_one_click_creat_meeting), Color.BLACK, 56, DisplayCommon.getCommom().dip2px(context, 50))
                .setMessage(context.getString(R.string.weiwo_are_you_sure_you_want_to_create_the_meeting), Color.GRAY, 48, new int[]{0, 0, 0, 40})
                .setWidth(0.7f)
                .setBackgroundColor(Color.WHITE)
                .setNegativeButton(context.getString(R.string.weiwo_cancel), 0xff616161, null)
                .setPositiveButton(context.getString(R.string.weiwo_confirm), 0xfffdce00, new SuperDialog.OnClickPositiveListener() {
                    // Runs only when the user taps confirm; cancel has no listener, so nothing is
                    // sent in that case.
                    @Override
                    public void onClick(View view) {
                        //创建会议参数
                        String subject = LocalConstants.getInstance().getWeiWoLoginInfo().getName() + "的临时会议";
                        String owner_id = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
                        // End time is one hour from now, formatted to the minute: a tap at 14:05
                        // gives an end time of 15:05 on the same day.
                        Date date = new Date(System.currentTimeMillis()+1 * 60 * 60 * 1000);
                        String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);

                        // Cleared first because the list outlives the dialog; a second
                        // confirmation would otherwise send the previous invitees again.
                        invitedMembers.clear();
                        invitedMembers.add(personEntity.getId());//被邀请人是联系人
                        // Since meeting yourself was rejected above, the owner is normally
                        // appended here: contact "u2" and owner "u1" give ["u2", "u1"].
                        if (!invitedMembers.contains(owner_id)) {//被邀请人如果不是本人，就把自己加到被邀请列表
                            invitedMembers.add(owner_id);
                        }

                        //创建会议参数
                        MeetingCreateBean bean = new MeetingCreateBean();
                        bean.setUser_id(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id());
                        bean.setSubject(subject);
                        bean.setEnd_time(endTime);
                        bean.setOwner_id(owner_id);
                        bean.setInvited_members(invitedMembers);
                        // Capacity equals the invitee count, 2 in the example above, so the
                        // meeting has no spare places.
                        bean.setMax_members(invitedMembers.size());
                        bean.setPin("");
                        bean.setIs_live(0);
                        //创建立即会议
                        sendMeetingCreateNowRequest(bean);
                    }
                }).build();
    }

    /**
     * 创建立即会议接口
     */
    private void sendMeetingCreateNowRequest(MeetingCreateBean meetingCreateBean) {
        //1.创建会议
        model.sendMeetingCreateNowRequest(context, meetingCreateBean, new CallbackSucOrFail(this) {
            // The "code" field decides the outcome: on success a toast shows and finish closes the
            // screen, otherwise the raw response is written to the network error file with no
            // message to the user.
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String code = jsonObject.optString("code");
                    if (StringUtils.isSuccess(code)) {
                        ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_creat_meeting_success));
                        finish();
                    } else {
                        CrashHandler.writeNetErrorFile("创建立即会议接口->conference/create_conference:" + jsonObject.toString());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(TAG, "e=" + e);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Shows whatever text the callback passes on failure.
            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(resultString);
            }
        });
    }

    public void chatSendMessage(View view) {
        chatSendMsg(personEntity);
    }

    /**
     * 首页发送“单聊送消息”到指定界面界面
     **/
    private void chatSendMsg(PersonEntity personEntity) {
        // Posts the account, not the id; anything observing this key receives that account string.
        LiveEventBus.get("livedatabus_sk_processing_chat_send_msg").post(personEntity.getAccount());
    }

    /**
     * 首页一键呼叫移动电话
     */
    public void callMobilePhone(View view) {
        callPhone(personEntity.getCellphone());
    }

    /**
     * Null, empty or the "——" placeholder counts as no number; when several numbers are joined by
     * ":", only the first is dialled, so "111:222" dials "111".
     */
    private void callPhone(String cellphone) {
        if(cellphone == null || cellphone.equals("——") || "".equals(cellphone)){
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_number_valid));
        }else{
            if(cellphone.contains(":") ){
                String[] split = cellphone.split(":");
                TelephoneCallUtil.tel(context, split[0]);
            }else {
                TelephoneCallUtil.tel(context, cellphone);
            }
        }
    }

    /**
     * 首页发送给指定联系人短消息
     */
    public void sendPhoneShortMessage(View view) {
        sendShortMessage();
    }

    /**
     * Only the "——" placeholder is checked here; a ":"-joined list becomes a semicolon-separated
     * recipient list, so "111:222" opens the SMS app with "smsto:111;222".
     */
    public void sendShortMessage() {
        if(personEntity.getCellphone().equals("——")){
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_number_valid));
        }else {
            if(personEntity.getCellphone() .contains(":") ){
                String smsNumber = personEntity.getCellphone().replace(":",";");
                smsto(smsNumber);
            }else{
                smsto(personEntity.getCellphone());
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an activity.
     */
    public void smsto(String smsto) {
        Uri uri = Uri.parse("smsto:" + smsto);
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

    /**
     *  工作电话
     */
    public void callOfficePhone(View view) {
        // the office number that the row shows
        callPhone(personEntity.getTelephone());
    }

    /**
     * send e-mail
     */
    public void sendEmail(View view) {
        // "——" marks a missing address; otherwise a mailto intent is wrapped in a chooser so the
        // user picks the mail app.
        if(personEntity.getEmail().equals("——")){
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_invalid_email_address));
        }else{
            Uri uri = Uri.parse("mailto:" + personEntity.getEmail());
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.weiwo_select_Mail_Application)));
        }
    }

    /**
     * 关注人选择事件
     */
    public void attentionSelectClick(View view){
        // By the time this runs, the click has already toggled the switch, so its new state is the
        // user's request; the server callbacks later set it to the real result.
        boolean isChecked = binding.switchAttentionSelect.isChecked();
        if(isChecked){//设置关注人
            if(personEntity!=null){
                saveContactNet();
            }
        }else{//取消关注人
            // Unfollowing needs the contact id that queryContactNet stored; without it nothing is
            // sent and the switch simply stays off.
            if(contactBean!=null && !TextUtils.isEmpty(contactBean.getContact_id())){
                deleteContactNet(contactBean.getContact_id());
            }
        }
    }

    /**
     * 关注人接口
     */
    public void saveContactNet(){
        // Progress is shown before the request and dismissed in onFinish.
        getShowProgressLiveEvent().postValue(true);
        model.saveContact(context, userId, personEntity.getId(), new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                // checkServiceSuccess toasts "关注失败" for any nonzero ret and returns false for
                // unparsable text, which turns the switch back off.
                isAttention = checkServiceSuccess(resultString, "关注失败");

                // Resets the switch to the server result, undoing the user's toggle when the
                // follow failed.
                binding.switchAttentionSelect.setChecked(isAttention);
                // the new entry's contact id, which unfollowing on this screen sends
                if (isAttention) {
                    queryContactNet(personEntity.getId());
                }

                //刷新
                LiveEventBus.get("livedatabus_weiwo_recent_contacts_activity_Refresh_person").post(true);
            }

            // A transport failure reverts the switch to unfollowed as well as showing the failure
            // toast.
            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_focus_failure));
                binding.switchAttentionSelect.setChecked(false);
            }

            // Pairs with the progress shown at the start of saveContactNet.
            @Override
            public void onFinish() {
                super.onFinish();
                getDismissProgressLiveEvent().postValue(true);
            }
        });
    }

    /**
     * Success means a top-level "ret" of 0; any other value toasts errorText and returns false,
     * while unparsable JSON or a missing "ret" returns false with no toast.
     */
    private boolean checkServiceSuccess(String resultString, String errorText) {
        try {
            JSONObject jsonObject = new JSONObject(resultString);
            int ret = jsonObject.getInt("ret");
            if (ret == 0) {//保存成功
                return true;
            } else {
                ToastCommon.getCommon().showShort(errorText);
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询该联系人是否是关注人
     */
    public void queryContactNet(String account){
        // Callers pass the contact's id; a non-empty "list" means a follow record exists for it.
        getShowProgressLiveEvent().postValue(true);
        model.queryContact(context, userId, account, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        // getJSONArray throws when "list" is missing, which lands in the catch and
                        // leaves the switch unchanged.
                        JSONArray array = jsonObject.getJSONArray("list");
                        if (array != null && array.length() > 0) {
                            List<ContactBean> listJson = null;
                            // The same array is parsed again with fastjson into beans, and only
                            // the first entry is kept as contactBean.
                            listJson = JSON.parseArray(jsonObject.getString("list"), ContactBean.class);
                            contactBean = listJson.get(0);
                            if (contactBean!=null && !TextUtils.isEmpty(contactBean.getName())) {
                                // Same two-character rule as shortUserName, using the followed
                                // contact's stored name.
                                String lastUserName = contactBean.getName().substring(Math.max(0, contactBean.getName().length() - 2), contactBean.getName().length());
                                shortUserName.set(lastUserName);
                            }
                            isAttention = true;
                        } else {
                            isAttention = false;
                        }
                        // The switch is updated only when ret is 0; any other ret leaves it as it
                        // was.
                        binding.switchAttentionSelect.setChecked(isAttention);
                    }
                } catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                // Shows the cancel-failure text whenever the query request itself fails.
                ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_Failed_to_cancel_attention));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getDismissProgressLiveEvent().postValue(true);
            }
        });
    }

    /**
     * 取消关注人接口
     */
    public void deleteContactNet(String contactId){
        // Takes the contact-record id from contactBean, not the user id, and shows progress until
        // onFinish.
        getShowProgressLiveEvent().postValue(true);
        model.deleteContact(context, contactId, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                boolean status = checkServiceSuccess(resultString, "取消关注人失败");
                // Inverted because success means the follow is gone: ret 0 gives false, and a
                // rejected delete keeps the follow and turns the switch back on.
                isAttention = !status;
                binding.switchAttentionSelect.setChecked(isAttention);
                //刷新
                LiveEventBus.get("livedatabus_weiwo_recent_contacts_activity_Refresh_person").post(true);
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_Failed_to_cancel_attention));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getDismissProgressLiveEvent().postValue(true);
            }
        });
    }

    /**
     * Only when ret is 0 are the binding, the follow query and shortUserName updated; any other
     * ret or a parse error shows the network toast instead.
     */
    public void getUser(String account) {
        model.getUser(context, account, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        // "user" is read as a string and parsed again before being passed to the
                        // PersonEntity constructor.
                        JSONObject obj = new JSONObject(jsonObject.getString("user"));
                        personEntity = new PersonEntity(obj);

                        if(personEntity!=null){
                            // Binding the entity lets the layout fill its fields from it, and
                            // every action handler then reads this same object.
                            binding.setPerson(personEntity);

                            //查询关注状态
                            queryContactNet(personEntity.getId());

                            if (!TextUtils.isEmpty(personEntity.getName())) {
                                String lastUserName = personEntity.getName().substring(Math.max(0, personEntity.getName().length() - 2), personEntity.getName().length());
                                shortUserName.set(lastUserName);
                            }
                        }
                    }else{
                        ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_abnormal_network));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_abnormal_network));
                }
            }
            @Override
            public void error(String resultString) {
                // An empty error text is replaced by a fixed retry message carrying the code 101.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });

    }

    /**
     * 保存最近联系人记录，已存在相同记录时不再保存
     */
    public void setRecentContact(String name, String cellphone){
        // The duplicate check looks up by name only, so a second number saved under a name that is
        // already stored is dropped.
        SearchKey searchKey = new SearchKey();
        searchKey.setSearch_key(name);
        searchKey.setSearch_value(cellphone);
        searchKey.setSearch_type(SearchKey.TYPE_FRIEND_TAG);
        if(SearchKeyDaoUtils.getInstance(context).querySearchKeyByQueryBuilder(name).size()==0){
            SearchKeyDaoUtils.getInstance(context).insertSearchKey(searchKey);
        }
    }

    /**
     * 短信文案
     */
    public String bulileMessage(PersonEntity personEntity) {
        // Expects mobile, telephone, email and fax to be non-null, with "——" meaning absent. For
        // name "A", no dept, mobile "111:222", email "a@b" and the others "——", the result is
        // "【姓名】A", then "【移动】111", "【移动】222", "【邮箱】" and "a@b", each on its own CRLF line.
        String mobile = personEntity.getCellphone();//手机号
        String tel = personEntity.getTelephone();//办公电话
        String email = personEntity.getEmail();
        String fax = personEntity.getFax();
        String dept = personEntity.getDept();
        stringBuffer = new StringBuffer("【姓名】" + personEntity.getName());
        // The literal text "null" is treated like a missing department.
        if (!(dept == null || dept.isEmpty() || dept.equals("null"))) {
            stringBuffer.append("\r\n【部门】" + dept);
        }

        if (!mobile.equals("——")) {
            String[] mobiles = mobile.split(":");
            for (String ms : mobiles) {
                stringBuffer.append("\r\n【移动】" + ms);
            }
        }

        if (!tel.equals("——")) {
            String[] tes = tel.split(":");
            for (String s : tes) {
                stringBuffer.append("\r\n【办公】" + s);
            }
        }

        if (!email.equals("——")) {
            stringBuffer.append("\r\n【邮箱】\r\n" + email);
        }
        if (!fax.equals("——")) {
            stringBuffer.append("\r\n【传真】" + fax);
        }
        return stringBuffer.toString();
    }

    //检查手机上是否安装了微信
    private boolean isWeCharInstalled() {
        // 获取微信的安装状态
        boolean installed = api.isWXAppInstalled();
        // When the SDK check says no, the installed package list is scanned for WeChat's package
        // name as a fallback.
        if (installed) { // 判断是否安装了微信
            return true;
        } else {
            // 通过获取手机内安装应用的方式来确定是否安装了微信，如果安装了也返回true
            List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    String packageName = packageInfos.get(i).packageName;
                    if (packageName.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //微信分享
    public void shareWechat(String content){
        try {
            // Any exception while building or sending is printed and swallowed, so the caller gets
            // no failure signal.
            if (isWeCharInstalled()) {
                // 初始化一个WXTextObject对象，填写分享的文本内容
                WXTextObject textObj = new WXTextObject();
                textObj.text = content;
                // 用WXTextObject对象初始化一个WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage(textObj);
                msg.mediaObject = textObj;
                msg.description = content;
                //设置分享出去的标题
                msg.title = "联通网络会议分享 ";
                //这里是设置分享的图片
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.start_icon);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The app icon is JPEG-encoded at full quality to become the thumbnail bytes.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                msg.thumbData = baos.toByteArray();
                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the transaction id for this request.
                req.transaction = String.valueOf(System.currentTimeMillis());
                // transaction字段用于唯一标识一个请求
                req.message = msg;
                // WXSceneSession sends the text into a chat rather than to Moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // 调用api接口，发送数据到微信
                api.sendReq(req);
            } else {
                ToastCommon.getCommon().showShort("您没有安装微信软件,请到应用商店安装微信吧");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //分享至短信
    public void sendSms(String content) {
        // The URI has no recipient, so the SMS app opens with only the body filled in and the user
        // picks who receives it.
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", content);
        context.startActivity(intent);
    }

    public void showShareDialog(ShareUrlBean shareUrlBean, MeetingBean meetingBean){

    }


}
