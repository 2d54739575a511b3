/*
 * Backs the about screen: it routes to the intro, release-notes and QR pages and runs an update
 * check. checkUpdateApk compares the cached server app entry with the installed version name and
 * shows one reusable update dialog when they differ. With no cached entry, getAppList fetches the
 * app list, stores the entry whose bundle ID equals this package, and calls checkUpdateApk again,
 * which now takes the comparison branch. A progress dialog is shown for the fetch and is dismissed
 * on success, on error and on exception.
 */
package com.evberia.module.weiwo.mine.viewModel;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.appInfo.AppCommom;
import com.evberia.lib.common.dialog.DialogCommom;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.app.WeiwoApplication;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.base.net.base.Local;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityAboutBinding;
import com.evberia.module.weiwo.mine.model.WeiWoAboutModel;

import java.util.List;

import org.json.JSONArray;

public class WeiWoAboutViewModel extends WeiWoBaseViewModel<WeiwoActivityAboutBinding, WeiWoAboutModel> {
    /**
     * Built once by showUpdateDialog and reused after that.
     */
    AlertDialog updateDialog;

    public WeiWoAboutViewModel(Application application) {
        super(application);
        model = new WeiWoAboutModel();
    }

    public void introduction(View view) {
        ARouter.getInstance().build("/mine/WeiWoIntroductionActivity").navigation();
    }

    //跳转到版本说明
    public void releaseNotes(View view) {
        // Only the blue tag picks the blue skin; any other stored value, including none, gets the
        // yellow parameters.
        String themeColorTag = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        String skin, textColor, colorCode;
        if (ThemeColor.BLUE.getTag().equals(themeColorTag)) {
            skin = "blue";
            textColor = "FFFFFF";
            colorCode = "0380FE";
        } else {
            skin = "yellow";
            textColor = "000000";
            colorCode = "FDCE00";
        }
        // The skin and colours go to the page as query parameters, so it can match the app theme.
        String url = Local.URL_VERSION_DESCRIPTION + "?skin=" + skin + "&textColor=" + textColor + "&colorCode=" + colorCode;
        Intent intent = new Intent(context, HTMLActivityForAll.class);
        intent.putExtra("is_show_title", true);
        intent.putExtra("is_set_title_theme_color", true);
        intent.putExtra("title", "版本说明");
        intent.putExtra("isLoadStringUrl", true);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
    //检测更新
    public void checkUpdate(View view) {
        checkUpdateApk();
    }

    //二维码下载
    public void qrcodeDownlaod(View view) {
        ARouter.getInstance().build("/mine/WeiWoQrCodeActivity").navigation();
    }

    public void checkUpdateApk() {
        // This is the server's entry for this app, stored by getAppList; null means no list has
        // been fetched or no entry matched.
        AppBean serviceVersionAppBean = LocalConstants.getInstance().getWeiWoLoginInfo().getAppBean();
        if (null != serviceVersionAppBean) {// 本地和服务器都有此APP信息，用AppBean比较
            // On SDK versions below O a cached entry leads to neither a dialog nor a toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String service_version = serviceVersionAppBean.getVersion();
                String local_version = AppCommom.getCommom().getVersionName(context);
                // Any difference between the two version strings triggers the dialog, not only a
                // newer server version.
                if (!local_version.equals(service_version)) {// 服务器和本地的版本号不一样，提示安装
                    Logger.e("Download_url", "url:" + serviceVersionAppBean.getDownload_url());
                    showUpdateDialog(serviceVersionAppBean);
                } else {
                    ToastCommon.getCommon().showShort("已经是最新版本！");
                }
            }
        } else {
            // With no cached entry, the list is fetched, and a matching entry brings control back
            // here.
            getAppList();
        }
    }

    public void getAppList() {
        ((WeiWoBaseActivity) context).showProgressDialog();
        String vn = WeiwoApplication.versionName;
        String themeColorTag = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        model.getAppList(context, "1", vn, themeColorTag,
                new JSONArray(), new CallbackSucOrFail() {
                    @Override
                    public void success(String resultString) {
                        try {
                            ((WeiWoBaseActivity) context).dismissProgressDialog();
                            RequestGetUserAppsBean requestGetUserAppsBean = JSON.parseObject(resultString, RequestGetUserAppsBean.class);
                            if (requestGetUserAppsBean != null) {
                                int ret = requestGetUserAppsBean.getRet();
                                // A non-zero ret shows the server message, or a default when the
                                // message is empty, and stops there.
                                if (ret != 0) {
                                    String msg = requestGetUserAppsBean.getMsg();
                                    ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "请求应用失败！" : msg);
                                    return;
                                }
                                List<AppBean> appAllList = AppBeanStartUtils.getAllAppList(requestGetUserAppsBean.getApp_list());
                                boolean sign = false;
                                // Cleared before the search so that an entry from an earlier fetch
                                // cannot linger when this app is no longer listed.
                                LocalConstants.getInstance().getWeiWoLoginInfo().setAppBean(null);
                                if (appAllList != null && appAllList.size() > 0) {
                                    for (AppBean mAppBean : appAllList) {
                                        // On a match the entry is stored before checkUpdateApk
                                        // runs, so that call finds it and compares versions
                                        // instead of fetching again.
                                        if (mAppBean.getBundleID().equals(WeiwoApplication.packageName)) {
                                            LocalConstants.getInstance().getWeiWoLoginInfo().setAppBean(mAppBean);
                                            sign = true;
                                            checkUpdateApk();
                                        }
                                    }
                                    // The up-to-date toast appears only when the list is non-empty
                                    // and has no entry for this package; an empty list shows
                                    // nothing.
                                    if (!sign) {
                                        ToastCommon.getCommon().showShort("已经是最新版本");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((WeiWoBaseActivity) context).dismissProgressDialog();
                        }
                    }

                    @Override
                    public void error(String resultString) {
                        ((WeiWoBaseActivity) context).dismissProgressDialog();
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "请求应用失败！" : resultString);
                    }
                });
    }

    public void showUpdateDialog(final AppBean serviceVersionAppBean) {
        // The message and click listener capture the bean from the first call, so later calls
        // re-show that same content.
        if (updateDialog == null) {
            AlertDialog.Builder ab = new AlertDialog.Builder(context);
            ab.setTitle("升级通知");
            ab.setMessage(serviceVersionAppBean.getVersion_description());
            // Not cancellable, so the dialog can only be closed through its single button.
            ab.setCancelable(false);
            ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Hands the download URL from the captured bean to the model.
                    model.updateApk(context, serviceVersionAppBean.getDownload_url());
                }
            });
            updateDialog = ab.create();
            DialogCommom.getCommom().alertDialogShow(context, updateDialog);
        } else {// 弹出更新提示框
            // Checking isShowing keeps the same dialog from being shown twice.
            if (!updateDialog.isShowing()) {
                DialogCommom.getCommom().alertDialogShow(context, updateDialog);
            }
        }
    }
}
