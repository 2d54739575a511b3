/*
 * Drives a contact search screen. It sends a person search through the model, stores each new
 * search term in a local store, and shows past terms as tappable tags. It parses the JSON reply
 * into organization and person lists and slides a result panel into view. Each result row has a
 * four-entry swipe menu for chat, call, email and share; share builds a text card and offers
 * WeChat or SMS. initResultRecyclerView must run before a successful search fills
 * personBookAdapter, and regToWx must run before the WeChat share path uses api.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.common.weiget.codeinputview.SoftInputUtils;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.CompanyEntity;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.greendao.bean.SearchKey;
import com.evberia.module.weiwo.base.greendao.daoutils.SearchKeyDaoUtils;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.TelephoneCallUtil;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.FlowLayout;
import com.evberia.module.weiwo.base.widget.recyclerViewDecoration.LinearItemDecoration;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.adapter.WeiWoPersonBookAdapter;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivitySearchPersonBinding;
import com.evberia.module.weiwo.contacts.model.WeiWoSearchPersonModel;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeiWoSearchPersonViewModel extends WeiWoBaseViewModel<WeiwoActivitySearchPersonBinding, WeiWoSearchPersonModel> {
    /**
     * Reset to 0 at the start of every search and sent as the page argument; no other code here
     * changes it.
     */
    public int page=0;
    /**
     * orgId starts empty, and tapping a history tag clears it. While it is null or empty, a
     * successful reply may rebuild companyEntityList and open the result panel.
     */
    public String searchKey,orgId="";
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Null until regToWx runs; the WeChat share click and isWeCharInstalled both call through it.
     */
    private IWXAPI api;
    /**
     * Rebuilt only by searches without an orgId whose reply has a non-empty company_list, and then
     * it gets a synthetic entry with id "-1" at index 0.
     */
    public List<CompanyEntity> companyEntityList;
    public WeiWoSearchPersonViewModel(Application application) {
        super(application);
        model=new WeiWoSearchPersonModel();
    }

    /**
     * Holds every stored search key of any type, and is reloaded on each setLastContactsData call.
     */
    List<SearchKey> allSearchKeys;
    /**
     * Rebuilds the history tag row from the stored keys, keeping only TYPE_FRIEND_TAG entries in
     * the order the store returns them. Tapping a tag fills the search box, clears orgId and runs
     * the search again for that text.
     */
    public void setLastContactsData() {
        allSearchKeys= SearchKeyDaoUtils.getInstance(context).queryAllSearchKey();
        List<String> stringList=new ArrayList<>();
        for (int i = 0; i <allSearchKeys.size(); i++) {
            if(SearchKey.TYPE_FRIEND_TAG==allSearchKeys.get(i).getSearch_type()){
                stringList.add(allSearchKeys.get(i).getSearch_key());
            }
        }
        /*********** 上次搜索记录 **************/
        binding.flowlayoutContacts.setViews(stringList, new FlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position,  String content) {
                        binding.searchView.setSearchText(content);
                        // Clearing orgId makes a history search span all organizations and lets
                        // the organization list be rebuilt from its reply.
                        orgId="";
                        searchPerson(content);

                    }
                });

    }

    public List<PersonEntity> personEntityList=new ArrayList<>();
    /***
     * 开始搜索 联系人
     * */
    public void searchPerson(String content) {
        // Null or empty input shows a toast and sends no request.
        if(TextUtils.isEmpty(content)){
            ToastCommon.getCommon().showShort("请输入搜索内容");
            return;
        }
        page=0;
        // Sends a fixed page size of "1000" with page "0", so a single reply carries the results
        // for this term.
        model.searchPerson(context, content, "1000", String.valueOf(page),orgId, new CallbackSucOrFail(this) {
            @Override
            public void success(String result) {
                try {
                    SearchKey searchKey=new SearchKey();
                    searchKey.setSearch_key(content);
                    searchKey.setSearch_type(SearchKey.TYPE_FRIEND_TAG);
                    // The term is stored only after the request succeeds and only if no stored key
                    // matches it, so duplicates are never inserted. The tag row is refreshed only
                    // when an insert happened.
                    List<SearchKey> searchKeyList=SearchKeyDaoUtils.getInstance(context).querySearchKeyByQueryBuilder(content);
                    if(searchKeyList.size()==0){
                        SearchKeyDaoUtils.getInstance(context).insertSearchKey(searchKey);
                        setLastContactsData();
                    }

                    // A JSON parse failure or any exception thrown while handling the reply is
                    // caught and printed below, so the lists shown before stay unchanged.
                    JSONObject data=new JSONObject(result);
                    treatmentSearchResults(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorMsg) {

            }
        });
    }

    public  boolean resultLayoutIsShow=false;
    /**
     * Branches on ret: 0 fills the lists, while 1002 (no data) and 1001 (empty search text) show a
     * toast and write the server msg to the error file. Any other code does nothing.
     */
    private void treatmentSearchResults(JSONObject data) throws Exception {
        if (data.optInt("ret") == 0) {
            // Casts context to Activity, so this view model must be built with an Activity
            // context.
            SoftInputUtils.hideSoftInput((Activity) context);
            JSONArray jsonArray = data.optJSONArray("employee_list");
            JSONArray jsonArrayCompany = data.optJSONArray("company_list");

            // 支持组织搜索的组织对象集合
            if(orgId==null||"".equals(orgId)) {
                if (jsonArrayCompany != null && jsonArrayCompany.length() > 0) {
                    companyEntityList = new ArrayList<>();
                    for (int i = 0; i < jsonArrayCompany.length(); i++) {
                        JSONObject object = jsonArrayCompany.optJSONObject(i);
                        // A missing selected flag defaults to false.
                        boolean selected = object.optBoolean("selected", false);
                        companyEntityList.add(new CompanyEntity(object.optString("company"), object.optString("org-id"),selected));
                    }
                    // Example: a reply with companies A and B gives the list [all, A, B], with the
                    // "all" entry first and using id "-1".
                    companyEntityList.add(0,new CompanyEntity(context.getString(R.string.weiwo_all_org_result),"-1", false));
                }
                // The panel slides up only if it is not already shown, so back-to-back searches do
                // not replay the animation. This check runs only for searches without an orgId.
                if(!resultLayoutIsShow){
                    serchResultUp();
                }
            }

            // 支持搜索人员联系人
            if (jsonArray != null && jsonArray.length() > 0) {
                // The same list object is cleared, refilled and passed to the adapter each time,
                // so any holder of personEntityList sees the new results.
                personEntityList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    PersonEntity personEntity = new PersonEntity(object);
                    personEntityList.add(personEntity);
                }
                personBookAdapter.setData(personEntityList);
            }

        } else  if((1002)==data.optInt("ret")){
            /*************** 无数据 ***************/
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_no_more_contacts));
            CrashHandler.writeNetErrorFile("搜索联系人接口->address/do_search:"+data.optString("msg"));
        }else  if((1001)==data.optInt("ret")){
            /*************** 搜索内容为空 ***************/
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_search_key_no_null));
            CrashHandler.writeNetErrorFile("搜索联系人接口->address/do_search:"+data.optString("msg"));
        }
    }

    public WeiWoPersonBookAdapter personBookAdapter;
    public RecyclerView recyclerView;
    /**
     * Sets up the result list with a 1dp gray divider, a vertical layout, the adapter, the swipe
     * menu and its click handler. The adapter is attached last, after the menu creator and
     * listener are in place.
     */
    public void initResultRecyclerView() {
       LinearItemDecoration linearItemDecoration= LinearItemDecoration.createVertical(context,context.getResources().getColor(R.color.weiwo_gray_F5F5F5),DisplayCommon.getCommom().dip2px(context,1));
        binding.resultContactsRecyclerview.addItemDecoration(linearItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.resultContactsRecyclerview.setLayoutManager(layoutManager);
        personBookAdapter = new WeiWoPersonBookAdapter(binding.resultContactsRecyclerview, R.layout.weiwo_item_person_book);
        // Every row gets four right-side items, added in this order. Their positions 0 to 3 are
        // what the listener below maps to chat, phone, email and share, so reordering them changes
        // which action runs.
        SwipeMenuCreator menuCreator = (leftMenu, rightMenu, position) -> {
            // 50dp converted to pixels for the current screen density.
            int itemHeight=DisplayCommon.getCommom().dip2px(context,50);
            initSwipeMenuItem(rightMenu, itemHeight, ViewGroup.LayoutParams.MATCH_PARENT,R.color.white,R.drawable.ic_svg_chat);//微聊
            initSwipeMenuItem(rightMenu, itemHeight, ViewGroup.LayoutParams.MATCH_PARENT,R.color.white,R.mipmap.icon_person_phone);//电话
            initSwipeMenuItem(rightMenu, itemHeight, ViewGroup.LayoutParams.MATCH_PARENT,R.color.white,R.mipmap.icon_person_later);//邮件
            initSwipeMenuItem(rightMenu, itemHeight, ViewGroup.LayoutParams.MATCH_PARENT,R.color.white,R.mipmap.icon_person_splash);//分享
        };
        binding.resultContactsRecyclerview.setSwipeMenuCreator(menuCreator);
        binding.resultContactsRecyclerview.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu closes before the action is dispatched, so the row is back in place
                // when a dialog or another app opens.
                menuBridge.closeMenu();
                Logger.e("SwipeMenu","adapterPosition:"+adapterPosition);
                Logger.e("SwipeMenu","menuBridge.getPosition:"+menuBridge.getPosition());
                // adapterPosition indexes the adapter's current data, which is the list last
                // passed in treatmentSearchResults.
                PersonEntity personEntity= personBookAdapter.getData().get(adapterPosition);
                if(menuBridge.getPosition()==0){
                    // 聊天
                    chatSendMsg(personEntity);
                }else if(1==menuBridge.getPosition()){
                    // 电话
                    callPhone(personEntity);
                }else if(2==menuBridge.getPosition()){
                    // 邮件
                    sendEmail(personEntity);
                }else if(3==menuBridge.getPosition()){
                    // 分享
                    sharePersion(personEntity);
                }
            }
        });
        binding.resultContactsRecyclerview.setAdapter(personBookAdapter);
    }

    /************** 添加菜单 *************/
    private void initSwipeMenuItem(SwipeMenu menu, int itemHeight, int widthPx,int backgroundColor,int drawableId) {
        menu.addMenuItem(new SwipeMenuItem(context)
                .setBackground(backgroundColor)
                .setImage(drawableId)
                .setTextColor(Color.BLUE)//字体颜色
                .setWidth(itemHeight)
                .setHeight(widthPx));
    }

    /************** 聊天 *************/
    private void chatSendMsg(PersonEntity personEntity) {
        // Posts the person's account on this named LiveEventBus channel; whichever observer
        // listens for that key opens the chat, and nothing here waits for a result.
        LiveEventBus.get("livedatabus_sk_processing_chat_send_msg").post(personEntity.getAccount());
    }

    /************** 电话 *************/
    private void callPhone(PersonEntity personEntity) {
        // "——" marks a missing number and triggers the empty-phone toast. getCellphone must not
        // return null here, or equals throws.
        if(personEntity.getCellphone().equals("——")){
            ToastCommon.getCommon().showShort("电话为空!");
            return;
        }
        // Several numbers are joined with ":", and only the first is dialed; for example,
        // "123:456" dials "123".
        if(personEntity.getCellphone().contains(":")){
            /******* 多个电话号码 *******/
            String[] phoneNums=personEntity.getCellphone().split(":");
            TelephoneCallUtil.tel(context,phoneNums[0]);
        }else{
            TelephoneCallUtil.tel(context,personEntity.getCellphone());
        }
    }

    /************** 邮件 *************/
    private void sendEmail(PersonEntity personEntity) {
        if(personEntity.getEmail().equals("——")){
            ToastCommon.getCommon().showShort("邮箱地址为空!");
        }else{
            // A mailto URI with ACTION_SENDTO limits the targets to apps that handle email. The
            // chooser lets the user pick one of them.
            Uri uri = Uri.parse("mailto:"+personEntity.getEmail());
            Intent intent=  new Intent(Intent.ACTION_SENDTO, uri);
            context.startActivity(Intent.createChooser(intent,"请选择邮件类应用"));
        }
    }

    /************** 分享 *************/
    private View shareView,llShareWeChat,llShareMsg;
    /**
     * Holds the text of the most recently opened share popup; shareClickListener reads it when a
     * button is tapped.
     */
    private StringBuffer stringBuffer;
    /**
     * Inflates the share picker, wires both buttons to shareClickListener, builds the contact card
     * into stringBuffer, then shows the picker as a popup. cellphone, telephone, email and fax
     * must be non-null, since each is compared with equals.
     */
    private void sharePersion(PersonEntity personEntity) {
        shareView=LayoutInflater.from(context).inflate(R.layout.item_share_selector, null);
        llShareWeChat=shareView.findViewById(R.id.ll_share_wechat);
        llShareMsg=shareView.findViewById(R.id.ll_share_msg);
        llShareWeChat.setOnClickListener(shareClickListener);
        llShareMsg.setOnClickListener(shareClickListener);


        String cellphone= personEntity.getCellphone();
        String telephone= personEntity.getTelephone();
        String email= personEntity.getEmail();
        String fax= personEntity.getFax();
        String dept= personEntity.getDept();
        stringBuffer=new StringBuffer("【姓名】"+ personEntity.getName());
        // The department line is skipped when dept is null, empty or the literal text "null".
        if(dept!=null&& !dept.isEmpty()){
            if(!dept.equals("null")){
                stringBuffer.append("\r\n【部门】"+dept);
            }
        }
        if (!cellphone.equals("——")) {
            // Each ":"-separated number gets its own line; for example, "111:222" gives two 【移动】
            // lines.
            String[] cellPhoneStr=cellphone.split(":");
            for (int i = 0; i < cellPhoneStr.length; i++) {
                stringBuffer.append("\r\n【移动】" + cellPhoneStr[i]);
            }
        }
        if (!telephone.equals("——")) {
            String[] cellPhoneStr=telephone.split(":");
            for (int i = 0; i < cellPhoneStr.length; i++) {
                stringBuffer.append("\r\n【办公】" + cellPhoneStr[i]);
            }
        }
        // 说明有邮箱信息
        if (!email.equals("——")) {
            // The email address goes on its own line under its label.
            stringBuffer.append("\r\n【邮箱】" + "\r\n"+email);
        }
          // 说明有电子传真信息
        if (!fax.equals("——")) {
            stringBuffer.append("\r\n【传真】" + fax);
        }

        // Casts context to Activity for the popup, matching the requirement in
        // treatmentSearchResults.
        new PopWindow.Builder((Activity) context)
                .setStyle(PopWindow.PopWindowStyle.PopUp)//设置显示的样式
                .setIsShowCircleBackground(false)
                .setView(shareView)
                .show();
    }

    /**
     * Handles both share buttons using the card text sharePersion built. WeChat sends that text
     * with a title and thumbnail, SMS opens a composer prefilled with it, and exceptions from
     * either path are caught and printed.
     */
    View.OnClickListener shareClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_share_wechat) {
                try {
                    // Shows an install toast instead of sending when neither check in
                    // isWeCharInstalled finds WeChat.
                    if(isWeCharInstalled()){
                        WXTextObject textObject = new WXTextObject();
                        textObject.text = stringBuffer.toString();

                        WXMediaMessage msg = new WXMediaMessage(textObject);
                        msg.mediaObject = textObject;
                        msg.description = stringBuffer.toString();//描述
                        msg.title = "联通网络联系人分享 ";//标题
                        // 设置缩略图
                        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.start_icon);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        msg.thumbData = baos.toByteArray();

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current time in milliseconds serves as the transaction id of this
                        // request.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        // WXSceneSession sends the message to a single chat chosen in WeChat.
                        req.scene = SendMessageToWX.Req.WXSceneSession;//发送的目标场景
                        api.sendReq(req);
                    }else{
                        ToastCommon.getCommon().showShort("您没有安装微信软件,请到应用商店安装微信吧");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
     * Creates the WeChat API handle for APP_ID and registers the app. Both share checks and the
     * send call depend on api, so this must run first.
     */
    public void regToWx() {
        api = WXAPIFactory.createWXAPI(context, APP_ID,true);
        api.registerApp(APP_ID);
    }

    /**
     * 判断是否安装了微信
     * @return
     */
    private boolean isWeCharInstalled() {
        //通过微信SDK判断是否安装了微信
        if(api.isWXAppInstalled()){
            return true;
        }
        //如果没有安装微信，那么查询packages列表中是否有com.tencent.mm包名的微信
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if(packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if(packages.get(i).packageName.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 发短信
     * @param smsText
     */
    private void sendSms(String smsText) {
        // An smsto URI with no number opens an SMS app with the sms_body text prefilled, leaving
        // the recipient to the user.
        Uri uri = Uri.parse("smsto:");
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body",smsText);
        context.startActivity(it);
    }

    /*************** 收起搜索结果 ***************/
    public void serchResultDown() {
        resultLayoutIsShow= false;
        AnimationCommon.getCommom().startTransYAnimation(binding.rlSearchResultLayout,0,DisplayCommon.getCommom().dip2px(context,800),500);
    }
    /*************** 展开搜索结果 ***************/
    public void serchResultUp() {
        // Makes the panel visible before the animation moves it from 800dp below back to its
        // resting place.
        if(binding.rlSearchResultLayout.getVisibility()!=View.VISIBLE){
            binding.rlSearchResultLayout.setVisibility(View.VISIBLE);
        }
        resultLayoutIsShow= true;
        AnimationCommon.getCommom().startTransYAnimation(binding.rlSearchResultLayout,DisplayCommon.getCommom().dip2px(context,800),0,500);
    }

    /**
     * Builds a non-cancelable dialog in the myDialog style around the organization list layout,
     * keeping that layout's list in recyclerView with a vertical layout manager.
     */
    public void showOrganList(View view) {
        AlertDialog.Builder builder=new AlertDialog.Builder(context,R.style.myDialog);
        View dialogView=(LayoutInflater.from(context)).inflate(R.layout.weiwo_view_org_list_dialog,null);
        recyclerView=(RecyclerView) dialogView.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        builder.setView(dialogView);
        builder.setCancelable(false);
    }


}
