/*
 * Backs the app-details screen: it loads an app's details through the model, fills the observable
 * fields and the two expandable text blocks, and opens the app or downloads its APK with Aria.
 * Most methods read appBean, so it must be set first. checkDownloadstate derives downloadUrl and
 * strings; downloadFile needs strings, and the task callbacks match tasks against downloadUrl. A
 * finished download triggers the install, adds the app to the cached common-app list and saves
 * that list to the server. addOrRemove records which of those two directions the pending save is
 * for, and the save callback reads it to pick the button text or failure toast.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.evberia.lib.common.apk.ApkCommon;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.sp.SPInterface;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAppDetailsImgAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoLikeAppAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsNewBinding;
import com.evberia.module.weiwo.appshop.model.WeiWoAppDetailsModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.AppDetailBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.constant.WeiWoAppContact;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoAppDetailsViewModel extends WeiWoBaseViewModel<WeiwoActivityAppDetailsNewBinding, WeiWoAppDetailsModel> {

    /**
     * Each field holds ready-to-show text and is filled by setDataForView after the details
     * request succeeds.
     */
    public ObservableField<String> appDetailField = new ObservableField<>();// 使用次数
    public ObservableField<String> createdDateField = new ObservableField<>();// 首次上线时间
    public ObservableField<String> versionField = new ObservableField<>();// 版本
    public ObservableField<String> directorField = new ObservableField<>();// 联系人
    public ObservableField<String> directorTelField = new ObservableField<>();// 联系方式
    public ObservableField<String> appLevel1TypeField = new ObservableField<>();// 应用适用范围
    public ObservableField<String> appLevel2TypeField = new ObservableField<>();// 应用使用权限
    public ObservableField<String> descriptionField = new ObservableField<>();// 应用描述
    public ObservableField<String> providerField = new ObservableField<>();// 说明
    public ObservableField<String> fitPeopleField = new ObservableField<>();// 适用人群/迭代说明
    public ObservableField<String> timeField = new ObservableField<>();// 时间
    public AppBean appBean;
    /**
     * Set to 1 when an app is added to the list and 0 when it is removed, just before saveCommon;
     * the save callbacks read it.
     */
    public int addOrRemove = 0;
    /**
     * The cached common-app list itself, not a copy made here; add, remove and removeDuplicate
     * change it in place.
     */
    List<AppBean> appBeanList = LocalCacheData.getInstance().getCommentAppList();
    /**
     * Set true in taskStart when the started task's key equals downloadUrl.
     */
    boolean isDownloading = false;
    public String downloadUrl;
    public String[] strings;
    public String apkName;
    public String localPath;

    String userAccount = null;
    public List<AppDetailBean.DataBean.LikeArrBean> likeArr = new ArrayList<>();
    private WeiWoLikeAppAdapter weiWoLikeAppAdapter;
    private static int times;
    public AppDetailBean appDetailBean;


    /**
     * Registering with Aria lets its download callbacks reach this instance through the listener
     * proxy.
     */
    public WeiWoAppDetailsViewModel(Application application) {
        super(application);
        Aria.download(this).register();
        model = new WeiWoAppDetailsModel();
        userAccount = WeiWoUserUtils.getAccount();
    }

    public void initLikeAppRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerviewApps.setLayoutManager(layoutManager);
        weiWoLikeAppAdapter = new WeiWoLikeAppAdapter(binding.recyclerviewApps, R.layout.weiwo_item_app_like);
        binding.recyclerviewApps.setAdapter(weiWoLikeAppAdapter);
        // likeArr is the same list later cleared and refilled by getGppDetail.
        weiWoLikeAppAdapter.setData(likeArr);
    }

    public void startApp(View view) {
        if (appBean != null) {
            // The app is launched only when isFastClick returns true.
            if (ClickRepeatUtils.isFastClick()) {
                AppBeanStartUtils.startAppBean(context, appBean);
            }
        }

    }

    public void uninstall(View view) {
        // Built-in apps listed in defaultAppIdList are refused with a toast and never removed from
        // the common list.
        if (WeiWoAppContact.defaultAppIdList.contains(appBean.getApp_id())) {
            ToastCommon.getCommon().showShort("默认应用，请勿删除");
            return;
        }
        saveHttpInstallOrUninstallData(false);
    }

    /**
     * Removes repeated app ids from the list in place, then uploads it. Only when the reply's
     * "ret" is "0" does the button text change, to "open" after an add or "download" after a
     * removal. The refresh event is posted whenever the reply parses as JSON, whatever ret is.
     */
    private void saveCommon(List<AppBean> commonList) {
        List<AppBean> appBeans = removeDuplicate(commonList);
        model.saveCommon(context, appBeans, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String ret = jsonObject.optString("ret");
                    if ("0".equals(ret)) {
                        if (addOrRemove == 1) {
                            binding.btnOpenOrDownloadApp.setText(R.string.weiwo_open);
                            binding.downloadProgressBar.setmText(context.getResources().getString(R.string.weiwo_open));
                        } else if (addOrRemove == 0) {
                            binding.btnOpenOrDownloadApp.setText(R.string.weiwo_download);
                            binding.downloadProgressBar.setmText(context.getResources().getString(R.string.weiwo_download));
                        }

                    }
                    LiveEventBus.get("livedatabus_weiwo_common_app_refresh").post(true);
                } catch (JSONException e) {
                    // An unparsable reply shows the same failure toast as a network error, chosen
                    // by addOrRemove.
                    if (addOrRemove == 1) {
                        ToastCommon.getCommon().showShort("下载失败！");
                    } else if (addOrRemove == 0) {
                        ToastCommon.getCommon().showShort("卸载失败！");
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                if (addOrRemove == 1) {
                    ToastCommon.getCommon().showShort("下载失败！");
                } else if (addOrRemove == 0) {
                    ToastCommon.getCommon().showShort("卸载失败！");
                }
            }
        });
    }


    public void start(View view) {
        startAppBean();
    }

    public void startAppBean() {
        // The launch is skipped when isFastDoubleClick reports a repeat tap on the start/download
        // view.
        if (!ClickRepeatUtils.isFastDoubleClick(binding.ivStartOrDownloadApp.getId())) {
            AppBeanStartUtils.startAppBean(context, appBean);
        }
    }

    public void startOrDownloadApp(View view) {
        // Type 0 apps are installable packages: they open if already installed and are downloaded
        // otherwise. Every other type is launched directly.
        if (appBean.getType() == 0) {
            //该app是否安装
            if (ApkCommon.getCommom().isPkgInstalled(context, appBean.getBundleID())) {
                startAppBean();
            } else {
                downloadFile(appBean.getDownload_url());
            }
        } else {
            startAppBean();
        }
    }

    /**
     * Resets the label and bar to zero, then, for type 0, splits the download URL into the fields
     * that downloadFile and the task callbacks rely on. For example, "…/files/app.apk" gives
     * apkName "app.apk", and localPath ends in "/Download/<app_id>/app.apk".
     */
    public void checkDownloadstate() {
        binding.downloadProgressBar.setmText(context.getString(R.string.weiwo_download_progress_bar_open));

        setProgress(0);
        if (appBean.getType() == 0) {
            downloadUrl = appBean.getDownload_url();
            strings = downloadUrl.split("/");
            apkName = strings[strings.length - 1];
            localPath = Environment.getExternalStorageDirectory() + "/Download/" + appBean.getApp_id() + "/" + apkName;
            ApkCommon.getCommom().isPkgInstalled(context, appBean.getBundleID());
        } else {
            appBean.getIsDownload();
        }
    }

    /**
     * Reports the current install state of a type-0 app, adding it to the common list if installed
     * or removing it if not.
     */
    public void checkInsertStateToWeb() {
        //应用是否安装
        if (appBean.getType() == 0) {
            boolean pkgInstalled = ApkCommon.getCommom().isPkgInstalled(context, appBean.getBundleID());
            saveHttpInstallOrUninstallData(pkgInstalled);
        }
    }

    /**
     * Updates the shared list, the bean's download flag and addOrRemove, then saves; addOrRemove
     * must be set before saveCommon, whose callbacks read it.
     */
    private void saveHttpInstallOrUninstallData(boolean isInsert) {
        if (isInsert) {//新增已经安装的应用到自定义应用列表
            addOrRemove = 1;
            appBeanList.add(appBean);
            appBean.setDownload(true);
        } else {//移除已经卸载的应用到自定义应用列表
            addOrRemove = 0;
            appBeanList.remove(appBean);
            appBean.setDownload(false);
        }
        saveCommon(appBeanList);
    }

    public void initImgRecyclerView() {
        Logger.e(TAG, "initImgRecyclerView: " + appBean.getScreenshot());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.appDetailsImgRecyclerview.setLayoutManager(layoutManager);
        WeiWoAppDetailsImgAdapter appDetailsImgAdapter = new WeiWoAppDetailsImgAdapter(binding.appDetailsImgRecyclerview, R.layout.weiwo_item_app_details_img);
        binding.appDetailsImgRecyclerview.setAdapter(appDetailsImgAdapter);
        appDetailsImgAdapter.setData(appBean.getScreenshot());
    }

    /**
     * Keeps the first entry for each app_id and returns the same list object. j runs downward so a
     * removal never shifts an index still to be checked. For example, ids [a,b,a,c,b] become
     * [a,b,c,b] on the first pass, then [a,b,c] on the second.
     */
    public List<AppBean> removeDuplicate(List<AppBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                //判断内容是否相等
                if (list.get(j).getApp_id().equals(list.get(i).getApp_id())) {
                    //删除当前的对象
                    list.remove(j);
                }
            }
        }
        return list;
    }

    void taskWait(DownloadTask task) {
        Logger.e(TAG, "taskStart:" + task.getTaskName() + "-----FileName:" + task.getDownloadEntity().getFileName());
    }

    void taskStart(DownloadTask task) {
        setProgress(task);
        Logger.e(TAG, "taskStart:" + task.getTaskName());
        // Tasks whose key differs from downloadUrl still move the bar but do not set the flag.
        if (task.getKey().equals(downloadUrl)) {
            isDownloading = true;
        }
    }

    void taskResume(DownloadTask task) {
        Logger.e(TAG, "taskResume:" + task.getTaskName());
    }

    void taskStop(DownloadTask task) {
        Logger.e(TAG, "taskStop:" + task.getTaskName());
    }

    void taskCancel(DownloadTask task) {
        Logger.e(TAG, "taskCancel:" + task.getTaskName());
    }

    void taskFail(DownloadTask task) {
        // Returns silently when there is no task or entity; otherwise it shows a long toast.
        if (task == null || task.getEntity() == null) {
            return;
        }
        Toast.makeText(context, "下载失败！", Toast.LENGTH_LONG).show();
    }


    void taskComplete(DownloadTask task) {
        Logger.e(TAG, "taskComplete:" + task.getTaskName());
        setProgress(100);
        // Only the download for this screen's URL is installed; for it, an existing file starts
        // the installer and the app is recorded as added to the common list.
        if (task.getKey().equals(downloadUrl)) {
            isDownloading = true;
            File file = new File(task.getFilePath());
            if (file.exists()) {
                ApkCommon.getCommom().installingAPK(context, file);
                saveHttpInstallOrUninstallData(true);
            }
        }
    }

    void taskRunning(DownloadTask task) {
        Logger.e(TAG, "taskRunning:" + task.getTaskName());
        setProgress(task);
    }


    /**
     * Works in integer percent and uses 0 for an unknown size of 0. For example, 500 of 2000 bytes
     * gives 500*100/2000 = 25.
     */
    void setProgress(DownloadTask task) {
        long len = task.getEntity().getFileSize();
        long temp = task.getEntity().getCurrentProgress();
        int jinDu = len == 0 ? 0 : (int) (temp * 100 / len);

        setProgress(jinDu);
    }

    /**
     * The spinner is dismissed on success, on a parse exception and on error alike. The liked-apps
     * list is replaced only when the reply has a non-empty one, and weiWoLikeAppAdapter must
     * already exist, so initLikeAppRecyclerView has to run first.
     */
    public void getGppDetail() {
        getShowProgressLiveEvent().postValue(true);
        SPInterface spCommon = SPCommon.getCommon("security_prefs");
        String themeColor = spCommon.getString("local_theme_color_key");
        model.getAppDetail(context, userAccount, themeColor, appBean.getApp_id(), "Android",
                new CallbackEntity<String>(String.class) {
                    @Override
                    public void success(String detail_result) {
                        try {
                            appDetailBean = JSON.parseObject(detail_result, AppDetailBean.class);
                            if (appDetailBean != null) {
                                //赋值

                                Logger.e("appDetailBean", "appDetailBean:" + appDetailBean);
                                setDataForView(appDetailBean);
                                if (appDetailBean.getData() != null && appDetailBean.getData().getLikeArr() != null && appDetailBean.getData().getLikeArr().size() > 0) {
                                    likeArr.clear();
                                    likeArr.addAll(appDetailBean.getData().getLikeArr());
                                    weiWoLikeAppAdapter.setData(likeArr);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getDismissProgressLiveEvent().postValue(true);
                    }

                    @Override
                    public void error(String msg) {
                        getDismissProgressLiveEvent().postValue(true);
                        // Falls back to a fixed message when the server gives none.
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "应用详情求情失败" : msg);
                    }
                });
    }

    private void setDataForView(AppDetailBean appDetailBean) {
        appDetailField.set("使用次数：" + appDetailBean.getData().getCount() + "次");
        createdDateField.set(appDetailBean.getData().getCreatedDate());


        String version = appDetailBean.getData().getVersion();
        Logger.e("appDetailBean", "Version:" + version);
        // Both an empty value and the literal text "null" are skipped, which leaves versionField
        // unchanged.
        if (!TextUtils.isEmpty(version)) {
            if (!"null".equals(version)) {
                versionField.set("版本" + version);
            }

        }
        directorField.set(appDetailBean.getData().getDirectorName());
        directorTelField.set(appDetailBean.getData().getDirectorTel());
        appLevel1TypeField.set(appDetailBean.getData().getAppLevel1Type());
        appLevel2TypeField.set(appDetailBean.getData().getAppLevel2Type());
        descriptionField.set(appDetailBean.getData().getBlurb());
        providerField.set(appDetailBean.getData().getProvider());
        fitPeopleField.set(appDetailBean.getData().getFitPeople());
        timeField.set(appDetailBean.getData().getTime());

        // The description collapses to 4 lines and the new-function notes to 3, each only when its
        // text is longer.
        int maxLines = 4;
        initExpandableTextView(binding.tvDescriptionContent, binding.tvDescriptionContentMore, appDetailBean.getData().getDescription(), maxLines);
        maxLines = 3;
        initExpandableTextView(binding.tvNewFunctionContent, binding.tvNewFunctionMore, appDetailBean.getData().getClientDescription(), maxLines);
    }

    /**
     * The listener removes itself, so it measures once, on the first pre-draw after the text is
     * set. If the text has more lines than maxLines it clamps the view and shows the "more" label.
     * Returning false cancels that one draw pass so the clamped height is drawn next.
     */
    private void initExpandableTextView(TextView textView, TextView textViewMore, String contentStr, int maxLines) {
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                textView.getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = textView.getLineCount();
                Logger.e("lineCount", "lineCount:" + lineCount);
                if (maxLines < lineCount) {
                    if (textView.getId() == R.id.tv_description_content) {
                        // Marks the block as collapsed, so the first tap on "more" expands it.
                        descriptionIsStow = true;
                    } else if (textView.getId() == R.id.tv_new_function_content) {
                        newFunctionIsStow = true;
                    }
                    textViewMore.setVisibility(View.VISIBLE);
                    textView.setMaxLines(maxLines);//显示行数
                } else {
                    textViewMore.setVisibility(View.GONE);
                }
                return false;
            }
        });
        moreTextSetOnClick(textView, textViewMore, contentStr, maxLines);
        // The text is set after the listener is added, so the line count is measured on the full
        // text.
        textView.setText(contentStr);
    }

    boolean descriptionIsStow = false;
    boolean newFunctionIsStow = false;

    public void moreTextSetOnClick(TextView textView, TextView textViewMore, String contentStr, int maxLines) {
        //初始为false，点击为展开
        textViewMore.setOnClickListener(view -> {
            if (textViewMore.getId() == R.id.tv_description_content_more) {
                setLinesText(descriptionIsStow, textView, textViewMore, contentStr, maxLines);
                descriptionIsStow = !descriptionIsStow;
            } else if (textViewMore.getId() == R.id.tv_new_function_more) {
                setLinesText(newFunctionIsStow, textView, textViewMore, contentStr, maxLines);
                newFunctionIsStow = !newFunctionIsStow;
            }
        });
    }

    private void setLinesText(boolean isStow, TextView textView, TextView textViewMore, String contentStr, int maxLines) {
        // The content is set again after each maxLines change, and the label switches between "收起"
        // and "更多".
        if (isStow) {//当前是收起状态,点击后展开全文
            textView.setMaxLines(Integer.MAX_VALUE);
            textView.setText(contentStr);
            textViewMore.setText("收起");
        } else {
            textView.setMaxLines(maxLines);
            textView.setText(contentStr);
            textViewMore.setText("更多");
        }
    }

    public void jumpQr(View view) {
        ARouter.getInstance().build("/appshop/WeiWoAppDetailsQrActivity")
                .withSerializable("WeiWoAppDetailsQrActivityParam_app_detail_bean_tag", appDetailBean)
                .navigation();
    }

    int layoutWidth = 0, viewWidth = 0;

    /**
     * Does nothing unless checkDownloadstate has filled strings. The file is named after the URL's
     * last segment, under Download/file/, not localPath.
     */
    public void downloadFile(String url) {
        Logger.e(TAG, "downloadFile_url:" + url);
        if (null != strings && strings.length > 0) {
            String lastFileName = strings[strings.length - 1];
            String filePath = Environment.getExternalStorageDirectory() + "/Download/file/" + lastFileName;
            // Aria saves only into a folder that exists
            new File(filePath).getParentFile().mkdirs();
            Aria.download(this)
                    .load(url)
                    .setFilePath(filePath) //文件保存路径
                    .create();
        }
    }


    /**
     * Resizes vProgressView to the given share of rcLayout's width. For example, width 600 at 25
     * gives 150 px. Posting to the view reads the width after layout, and the context must be an
     * Activity for the cast.
     */
    public void setProgress(int progress) {
        binding.rcLayout.post(() -> ((Activity) context).runOnUiThread(() -> {
            layoutWidth = binding.rcLayout.getWidth();
            viewWidth = (int) (layoutWidth * (progress / 100f));
            ViewGroup.LayoutParams layoutParams = binding.vProgressView.getLayoutParams();
            layoutParams.width = viewWidth;
            binding.vProgressView.setLayoutParams(layoutParams);
        }));
    }
}
