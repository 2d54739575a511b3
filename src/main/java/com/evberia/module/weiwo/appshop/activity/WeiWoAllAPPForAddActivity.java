/*
 * Lists app groups for adding and downloads a chosen app's APK through Aria, then installs it. A
 * group adapter's live event hands over a row position and its item adapter, and downloadFile
 * starts the Aria task. Aria's callbacks, routed through the listener proxy, update isDownloading
 * and a position-to-percent map that the item adapter draws as progress. position,
 * weiWoAppForAddAdapter, downloadUrl and localPath are shared fields set before the download so
 * the callbacks can find the row and the file. register runs in initData and unRegister in
 * onDestroy.
 */
package com.evberia.module.weiwo.appshop.activity;

import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.evberia.lib.common.apk.ApkCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAllAppGroupAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAppForAddAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAllAppForAddBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAPPForAddViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class WeiWoAllAPPForAddActivity extends WeiWoBaseActivity<WeiwoActivityAllAppForAddBinding, WeiWoAllAPPForAddViewModel> {
    /**
     * Row of the item being downloaded in weiWoAppForAddAdapter; stays -1 until the live event
     * supplies one.
     */
    int position = -1;
    /**
     * Set only by taskStart and cleared by taskComplete or taskFail, in each case only for the
     * task whose key equals downloadUrl. While it is true, downloadFile shows a toast and starts
     * nothing.
     */
    boolean isDownloading = false;
    public WeiWoAppForAddAdapter weiWoAppForAddAdapter;
    public Map<Integer, Integer> progressMap;
    private String downloadUrl;

    public String localPath;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_all_app_for_add;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        WeiWoAllAppGroupAdapter.startAppBeanLiveEvent.observe(this, integerWeiWoAppForAddAdapterMap -> {
            // Each emitted map pairs a row position with its adapter. If it holds several entries,
            // the last one visited wins, and the URL is then read from that adapter's row.
            integerWeiWoAppForAddAdapterMap.forEach((integer, weiWoAppForAddAdapter) -> {
                position = integer;
                this.weiWoAppForAddAdapter = weiWoAppForAddAdapter;
            });
            downloadFile(weiWoAppForAddAdapter.getData().get(position).getDownload_url());
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context, binding.titleBar);
        binding.titleBar.setLeftOnClickListener(view -> finish());
        viewModel.initIndexGroupLabelRecyclerview();
        viewModel.initAppGroupRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        // Registers this activity so Aria's callbacks reach the task methods below; onDestroy
        // undoes it.
        Aria.download(this).register();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the common apps on every return to the foreground, not just once at creation.
        viewModel.getCommonApps();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消下载的注册
        Aria.download(this).unRegister();
    }

    public void downloadFile(String url) {
        Logger.e(TAG, "downloadFile_url:" + url);
        // The last path segment becomes the file name. For example, a URL ending in /apps/demo.apk
        // saves to Download/file/demo.apk under external storage.
        String[] split = url.split("/");
        String apkName = split[split.length - 1];
        String savePath = Environment.getExternalStorageDirectory() + "/Download/" + "file/" + apkName;
        if (isDownloading) {
            ToastCommon.getCommon().showShort("应用正在下载");
        } else {
            // downloadUrl and localPath are stored before create so the callbacks can match the
            // task key and install the finished file.
            downloadUrl = url;
            localPath = savePath;
            Aria.download(this)
                    .load(downloadUrl)     //读取下载地址
                    .setFilePath(savePath) //设置文件保存的完整路径
                    .create();   //创建并启动下载
        }
    }

    void taskWait(DownloadTask task) {
        Logger.e(TAG, "taskStart:" + task.getTaskName() + "-----FileName:" + task.getDownloadEntity().getFileName());
    }

    void taskStart(DownloadTask task) {
        Logger.e(TAG, "taskStart:" + task.getTaskName());
        // The task key is compared with downloadUrl, so callbacks for other tasks leave the flag
        // alone.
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
        // The flag is cleared only for the current URL, but the failure toast shows for any task.
        if (task != null && task.getEntity() != null && task.getKey().equals(downloadUrl)) {
            isDownloading = false;
        }
        Toast.makeText(context, "下载失败！", Toast.LENGTH_LONG).show();
    }

    void taskComplete(DownloadTask task) {
        Logger.e(TAG, "taskComplete:" + task.getTaskName());
        if (task.getKey().equals(downloadUrl)) {
            isDownloading = false;
        }
        // Reuses the map left by taskRunning, or makes one if no progress arrived, and marks the
        // row 100 before redrawing.
        if (progressMap == null) progressMap = new HashMap<>();
        progressMap.put(position, 100);
        weiWoAppForAddAdapter.setProssMap(progressMap);
        weiWoAppForAddAdapter.notifyDataSetChanged();
        //下载完成安装
        ApkCommon.getCommom().installingAPK(context, new File(localPath));
        ToastCommon.getCommon().showShort("下载完成");

    }

    /**
     * 任务执行中
     */
    void taskRunning(DownloadTask task) {
        Logger.e(TAG, "taskRunning:" + task.getTaskName());
        // Size and current bytes both come from the task entity. The percent is computed in long
        // before the cast. For example, 512 of 2048 bytes gives 51200 / 2048 = 25. A zero size
        // yields 0 instead of a division by zero.
        long len = task.getEntity().getFileSize();
        //文件当前进度
        long current = task.getEntity().getCurrentProgress();
        int precent = len == 0 ? 0 : (int) (current * 100 / len);
        Logger.e(TAG, "进度:" + precent);
        // A new map on each tick, so only the current row carries a progress value.
        progressMap = new HashMap<>();
        progressMap.put(position, precent);
        weiWoAppForAddAdapter.setProssMap(progressMap);
        weiWoAppForAddAdapter.notifyDataSetChanged();
    }

}
