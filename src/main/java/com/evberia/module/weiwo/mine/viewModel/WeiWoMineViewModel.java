/*
 * Backs the personal settings screen. It loads the current user's profile into observable fields
 * for data binding, switches and submits the theme colour, sends button clicks to other screens
 * through ARouter, and fetches the user's home-page blocks. Profile and block data arrive through
 * model callbacks. getMyBlocks replaces allblocks and then calls buildBlocksData, which splits it
 * into the three lists that showDialog hands to the sort dialog. changeTheme picks the colour
 * opposite to the stored one, and setUserTheme sends it, writing the preference back only when the
 * server reports success.
 */
package com.evberia.module.weiwo.mine.viewModel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.mvvm.base.AppManager;
import com.evberia.module.weiwo.base.SortBlocksDialog.fragment.WeiWoSortBlocksDialogFragment;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.HomePageBlocksBean;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.constant.ActivityClassEnum;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.SortById;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.WeiwoFragmentMineNewBinding;
import com.evberia.module.weiwo.mine.model.WeiWoMineModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;

/**
 * Methods that take a View are click handlers. Several of them cast context to an activity type,
 * so context must be a WeiWoBaseActivity or an AppCompatActivity when they run.
 */
public class WeiWoMineViewModel extends WeiWoBaseViewModel<WeiwoFragmentMineNewBinding, WeiWoMineModel> {
    //登录所返回的登录信息
    public WeiWoLoginInfo weiWologinInfo = LocalConstants.getInstance().getWeiWoLoginInfo();

    /**
     * These bound fields stay null until getUserByAccount gets a response whose ret is 0, and each
     * later success overwrites them.
     */
    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> shortUserName = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> department = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    /**
     * Holds the last profile parsed by getUserByAccount and is null before the first success.
     */
    public PersonEntity personEntity;
    /**
     * changeTheme sets this just before setUserTheme reads it. On success the same value is
     * written to preferences.
     */
    public String submitThemeColor;//提交的时候要告诉服务器颜色(黄色、蓝色)

    /**
     * Holds the raw list from the last successful getMyBlocks response. It is replaced as a whole
     * rather than merged, and the three lists below are derived from it.
     */
    public ArrayList<HomePageBlocksBean> allblocks = new ArrayList<>();
    ArrayList<HomePageBlocksBean> noEditblocksBeans = new ArrayList<>();//不能排序的模板集合
    ArrayList<HomePageBlocksBean> isShowblocksBeans = new ArrayList<>();//显示有序集合
    ArrayList<HomePageBlocksBean> noShowblocksBeans = new ArrayList<>();//隐藏有序集合

    //当前登录用户的id
    public String userId;

    /**
     * Creates its own model and reads the logged-in user's id once, at construction.
     */
    public WeiWoMineViewModel(Application application) {
        super(application);
        model = new WeiWoMineModel();
        userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
        // Glide options turn off both memory and disk caching, so every load that uses them goes
        // back to the source. The logo image is shown on error.
        options = new RequestOptions()
                .skipMemoryCache(true)
                .error(R.mipmap.icon_logo_head)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Asks for confirmation first. The cancel button only dismisses the dialog.
     */
    public void quit(View view){
        ((WeiWoBaseActivity) context).showMeaaageDialog(6002,
                "确定要退出吗？",
                v -> ((WeiWoBaseActivity) context).dismissMeaaageDialog(),
                v -> {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("login_again", true);
                    try {
                        // The login screen is started, with login_again set to true, before the
                        // older activities and this one are finished, so the stack is not left
                        // empty.
                        ActivityClassEnum.startActivityClass(context, ActivityClassEnum.WeiWoLoginActivity_Class.getClazzName(), bundle);
                        AppManager.getAppManager().finishAllOldActivity();
                        finish();
                    } catch (Exception e) {
                        // If starting the login screen throws, the finish calls are skipped and
                        // the user stays where they are.
                        e.printStackTrace();
                    }
                });
    }

    public void feedback(View view){
        // Each of these handlers only navigates by path. The path must match a route registered on
        // the target activity.
        ARouter.getInstance().build("/mine/WeiWoFeedbackActivity").navigation();
    }

    public void changeTheme(View view){
        // Switches the colour: a stored YELLOW gives BLUE, and any other value, including no
        // stored value, gives YELLOW.
        String localThemeColorKey = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        submitThemeColor = null;
        if(ThemeColor.YELLOW.getTag().equals(localThemeColorKey)){
            submitThemeColor = ThemeColor.BLUE.getTag();
        }else{
            submitThemeColor = ThemeColor.YELLOW.getTag();
        }
        // setUserTheme reads submitThemeColor, so it must be assigned first, as above.
        setUserTheme();
    }



    /**
     * 设置用户主题
     */
    public void setUserTheme() {

        String account = WeiWoUserUtils.getAccount();
        // Both the success and error callbacks dismiss this progress indicator.
        getShowProgressLiveEvent().postValue(true);
        model.setUserTheme(context,account,submitThemeColor, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                try {
                    getDismissProgressLiveEvent().postValue(true);
                    JSONObject object = JSON.parseObject(response);
                    // Accepts ret as a numeric 0 or the string "0000". A missing or non-numeric
                    // ret throws inside the try and is only printed, so the stored colour stays as
                    // it was.
                    if (object.getInteger("ret") == 0 || "0000".equals(object.getString("ret"))) {
                        // The preference changes only after the server confirms, so the next
                        // changeTheme switches away from the confirmed colour.
                        SPCommon.getCommon("security_prefs").put("local_theme_color_key", submitThemeColor);

                        // The change is announced on two channels: the bus event and the app-wide
                        // live event.
                        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color").post(true);//默认的改变颜色
                        App.CHANGE_THEME_COLOR_LIVEEVENT.postValue(true);//直接改变颜色
                        ToastCommon.getCommon().showShort("更换主题颜色成功！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorString) {
                getDismissProgressLiveEvent().postValue(true);
                // Shows the server's error text when there is any, otherwise a fixed failure
                // message.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(errorString) ? "更换主题颜色失败！" : errorString);
            }
        });
    }


    public void changePassword(View view){
        ARouter.getInstance().build("/mine/WeiWoChangePasswordActivity").navigation();
    }

    public void help(View view){
        ARouter.getInstance().build("/mine/WeiWoHelpActivity").navigation();
    }

    public void about(View view){
        ARouter.getInstance().build("/mine/WeiWoAboutActivity").navigation();
    }

    /**
     * 一键登录
     *
     * @param view
     */
    public void oneClickLogin(View view) {
        ARouter.getInstance().build("/mine/WeiWoGestureLoginActivity").navigation();

    }

    /**
     * 我的应用
     *
     * @param view
     */
    public void myApp(View view) {
        ARouter.getInstance().build("/mine/WeiWoMyAppActivity").navigation();
    }

    /**
     * 工作组件  排序弹窗
     *
     * @param view
     */
    public void workComponents(View view) {
        // Opens the sort dialog with whatever buildBlocksData last produced.
        showDialog();
    }

    /**
     * 添加到首页
     *
     * @param view
     */
    public void addHomeFragment(View view) {
        // Only posts true on the close-mine bus channel. Any listener decides what happens next.
        LiveEventBus.get("livedatabus_weiwo_close_mine").post(true);
    }

    /**
     * 分类有序的模板弹出框显示
     */
    public void showDialog() {
        if (allblocks == null || allblocks.size() == 0) {
            ToastCommon.getCommon().showShort("数据尚未初始化");
        }
        // The three lists are handed over as they stand, so they reflect the last successful
        // buildBlocksData run.
        WeiWoSortBlocksDialogFragment sortBlocksDialogFragment = new WeiWoSortBlocksDialogFragment();
        sortBlocksDialogFragment.setNoEditblocksBeans(noEditblocksBeans);
        sortBlocksDialogFragment.setIsShowblocksBeans(isShowblocksBeans);
        sortBlocksDialogFragment.setNoShowblocksBeans(noShowblocksBeans);
        sortBlocksDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "dialog");
    }


    /**
     * 根据网络传来的数据进行重新拆分组合，然后分配给各个集合
     */
    public void buildBlocksData() {
        // A null or empty allblocks leaves the three lists untouched.
        if (allblocks != null && allblocks.size() > 0) {
            //清空所有集合，为下一步的操作准备
            noEditblocksBeans.clear();
            isShowblocksBeans.clear();
            noShowblocksBeans.clear();
            //循环把数据集合按类型存入对应的集合中
            for (int i = 0; i < allblocks.size(); i++) {
                // Sorts each block into a list. For example, is_show 1 with is_edit 1 goes to
                // isShowblocksBeans, is_show 1 with is_edit 0 goes to noEditblocksBeans, and
                // is_show 0 with any is_edit goes to noShowblocksBeans.
                if (1 == allblocks.get(i).getIs_show()) {
                    if (1 == allblocks.get(i).getIs_edit()) {
                        isShowblocksBeans.add(allblocks.get(i));
                    } else {
                        noEditblocksBeans.add(allblocks.get(i));
                    }
                } else {
                    noShowblocksBeans.add(allblocks.get(i));
                }
            }
            ArrayList<HomePageBlocksBean> blocksBeans = new ArrayList<>();
            //显示模板排序
            Collections.sort(isShowblocksBeans, new SortById());
            blocksBeans.addAll(noEditblocksBeans);
            blocksBeans.addAll(isShowblocksBeans);
        }
    }

    /**
     * 获取我维的模板
     *
     * @param myAccount
     */
    public void getMyBlocks(String myAccount) {
        model.getMyBlocks(context, myAccount, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject obj = JSON.parseObject(resultString);
                    // If the response has no blocks array, this throws before the assignment, so
                    // allblocks keeps its previous value.
                    allblocks = (ArrayList<HomePageBlocksBean>) obj.getJSONArray("blocks").toJavaList(HomePageBlocksBean.class);
                    //重新构建得到的数据集合
                    buildBlocksData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });

    }


    public void getUserByAccount(String account){
        model.getUser(context, account, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(resultString);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 0 updates the fields. Any other ret leaves them as they were.
                    if (ret == 0) {
                        org.json.JSONObject userJSONObject = new org.json.JSONObject(jsonObject.getString("user"));
                        personEntity = new PersonEntity(userJSONObject);
                        userName.set(personEntity.getName());
                        // Keeps the last two characters of the name, for example "Alice" gives
                        // "ce". Math.max keeps a one-character name such as "A" whole instead of
                        // using a negative start.
                        String shortName = personEntity.getName().substring(Math.max(0, personEntity.getName().length()-2), personEntity.getName().length());
                        shortUserName.set(shortName);
                        phone.set(personEntity.getCellphone());
                        department.set(personEntity.getDept());
                        email.set(personEntity.getEmail());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    /**
     * Built in the constructor for loading images with Glide.
     */
    public RequestOptions options;
}
