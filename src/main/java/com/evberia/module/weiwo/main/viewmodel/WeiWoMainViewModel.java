/*
 * Backs the main screen: it collects routed fragments with matching tab entries for a tab bar, and
 * sends three requests through WeiWoMainModel using the context from the base class. The avatar
 * request turns the returned string into a bitmap and saves it. The access-logging request fires
 * and ignores its result. The HTML request stores a server path in shared preferences and hands
 * the returned HTML list to H5CacheUtils. insertUserAccessInfo and htmlDownload read
 * weiWologinInfo, so it has to be set before either is called.
 */
package com.evberia.module.weiwo.main.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.base.entity.tablayout.TabEntity;
import com.evberia.lib.common.appInfo.AppCommom;
import com.evberia.lib.common.bitmap.BitmapCommom;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.HtmlDownload;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.utils.H5CacheUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.main.databinding.WeiwoActivityMainBinding;
import com.evberia.module.weiwo.main.model.WeiWoMainModel;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoMainViewModel extends WeiWoBaseViewModel<WeiwoActivityMainBinding, WeiWoMainModel> {

    /**
     * Kept index-aligned with mTabEntities: addFragment appends to both lists or to neither, so
     * tab i shows fragment i.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public WeiWoLoginInfo weiWologinInfo;

    public String weather;

    public String city;
    public String temperature;
    /**
     * Last HTML list received by htmlDownload; stays null until a successful reply that carries a
     * non-null list.
     */
    HtmlDownload.DataBean.HtmlListBean indexHtmlListBean;

    public WeiWoMainViewModel(Application application) {
        super(application);
        model = new WeiWoMainModel();
    }

    /**
     * Resolves the fragment for routerPath through ARouter and, only if one comes back, pairs it
     * with a tab built from the title string resource and the two icon ids. A null result leaves
     * both lists unchanged. So does any exception, such as a route whose target is not a Fragment,
     * because it is caught before anything is added.
     */
    public void addFragment(String routerPath, int title, int selectedIcon, int unSelectedIcon) {
        try {//判断启动是否存在
            Fragment fragment = (Fragment) ARouter.getInstance()
                    .build(routerPath)
                    .navigation();
            if (fragment == null) {
                return;
            }
            CustomTabEntity entity = new TabEntity(context.getResources().getString(title), selectedIcon, unSelectedIcon);
            mFragments.add(fragment);
            mTabEntities.add(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取头像
     */
    public void getHeadIcon() {
        // An empty account shows a short toast and sends no request.
        String mAccount = WeiWoUserUtils.getAccount();
        if(TextUtils.isEmpty(mAccount)){
            ToastCommon.getCommon().showShort("登录超时，请重新登录！");
            return;
        }
        model.getAvatar(context, mAccount, new CallbackEntity<String>(String.class) {
            @Override
            public void error(String response) {

            }

            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    Logger.e(TAG, "onReqSuccess object=" + object);
                    // ret is read with optString, so a numeric 0 and the text "0" both pass. Any
                    // other value, including a missing ret, writes the whole response to the
                    // network error file.
                    if ("0".equals(object.optString("ret"))) {
                        String data = object.optString("avatar");
                        // The avatar field holds the image as a string, which BitmapCommom
                        // converts to a bitmap before it is written to storage.
                        Bitmap filterBitmap = BitmapCommom.getCommom().StringToBitmap(data);
                        //存储本地
                        App.saveBitmapToSD(context, filterBitmap);
                    } else {
                        CrashHandler.writeNetErrorFile("获取头像接口->address/get_avatar:" + object.toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(TAG, "e=" + e);
                }catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 埋点
     * 埋点使用方法 在界面所有"跳转""点击"的地方加上相应的方法 insertUserAccessInfo(参数1，参数2)
     * @param: accessPage 当前页面的名字
     * @param: levePage 被跳转或者被点击进来的页面名字
     */

    public void insertUserAccessInfo(String accessPage, String levePage) {
        final String version = AppCommom.getCommom().getVersionName(context);
        final String account = weiWologinInfo.getAccount();
        // Any empty page name, version name or account drops the event without a request; both
        // callbacks are empty, so failures stay silent.
        if (TextUtils.isEmpty(accessPage) || TextUtils.isEmpty(levePage) || TextUtils.isEmpty(version) || TextUtils.isEmpty(account)){
            return ;
        }
        model.insertUserAccessInfo(context, account,accessPage,levePage,"1",version, new CallbackEntity<String>(String.class) {
            @Override
            public void error(String resultString) {

            }

            @Override
            public void success(String resultString) {

            }
        });
    }

    /**
     * 查询HTML文件信息
     */
    public void htmlDownload(){
        final String account = weiWologinInfo.getAccount();
        //获取最新hta文件版本;
        final String version = "1.0.0";
        model.htmlDownload(context,account,version,new CallbackEntity<String>(String.class){

            @Override
            public void error(String errorString) {
                Logger.e(errorString);
            }

            @Override
            public void success(String resultString) {
                HtmlDownload htmlDownloadJson =
                        JSON.parseObject(resultString, HtmlDownload.class);
                // A null parse result, a non-zero ret, or missing data or html list leaves both
                // preferences and cache untouched.
                if (htmlDownloadJson != null && htmlDownloadJson.getRet() == 0) {
                    if (htmlDownloadJson.getData() == null ||
                            htmlDownloadJson.getData().getHtml_list() == null) {
                        return;
                    }

                    //将服务器前缀地址保存到sp
                    if(!TextUtils.isEmpty(htmlDownloadJson.getData().getFile_path())){
                        String url = htmlDownloadJson.getData().getFile_path();
                        SPCommon.getCommon().put("sp_manager_http_url", url);
                    }
                    indexHtmlListBean = htmlDownloadJson.getData().getHtml_list();
                    H5CacheUtils.saveLocalHtmlResourcesByType(indexHtmlListBean);
                }
            }
        });

    }
}
