/*
 * Runs a video download and playback test that the web page asks for, and reports its progress and
 * result back to the page. run reads the request, and testVideo copies its parameters into fields,
 * then starts a run through initAllComponents or stops one through stopTestingComponent. The
 * VideoTestComponent calls back through testDidUpdate, which refreshes mTestInfoVideo and pushes
 * progress, and through testDidEnd, which sends a final or failure message. A finished run is
 * saved to the video record, the submit table and three collect tables, and the components are
 * torn down. All later callbacks read the fields that the most recent request set.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.os.Build;
import android.view.WindowManager;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.bean.TestInfoVideo;
import cn.cytenix.mtnetrecordlib.bean.testconfig.VideoConfig;
import cn.cytenix.mtnetrecordlib.db.collectdb.CompositeData;
import cn.cytenix.mtnetrecordlib.db.collectdb.CustomData;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.db.collectdb.WifiData;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import app.videotest.VideoTestComponent;
import app.voicetest.NetTestComponent;
import net.evberex.PingTestCallback;
import web.hybrid.HybridResponse;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

@PermissionItem(permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class VideoTestAction extends MtJavaNMScriptAction implements PingTestCallback {
    // Latest result record, taken from the component's data map on matching updates and by
    // setVideoInfo; its testTime counter drives progress, so testDidUpdate or setVideoInfo must
    // have assigned it before sendResult or testDidEnd reads it.
    private TestInfoVideo mTestInfoVideo;

    // 请求参数
    private String videoUrl, videoUrlAlias, videoName, id;
    // Length that progress is measured against; it is compared with testTime, which grows by 1000
    // on each update.
    private int duration;
    private double fileSize;

    // Created on each start and set back to null by stopTestingComponent, so a null value means no
    // component is running.
    private VideoTestComponent videoTestComponent;

    private boolean isVideoTestStarted = false; // 视频测试是否已开始
    // Read from needPlayVideo; when false, the component's view is detached instead of being shown
    // as an overlay.
    private boolean isNeedPlayVideo; // true: 边测试边播放视频 ； false：不播放


    @Override
    public String getMethodName() {
        return "videoTest";
    }

    // Maps one stored video record to the submit field names. A null record gives an empty object,
    // and a failed put is logged and keeps the fields added so far; the result is logged in every
    // case.
    private JSONObject getSubmitJson(TestInfoVideo videoTestInfo) {
        JSONObject submitJson = new JSONObject();
        if (videoTestInfo != null) {
            try {
                // “视频” json
                submitJson.put("beginTime", videoTestInfo.getStarttime());
                submitJson.put("endTime", videoTestInfo.getEndtime());
                submitJson.put("videoName", videoTestInfo.getName());
                submitJson.put("videoAddress", videoTestInfo.getUrl());
                submitJson.put("smoothness", videoTestInfo.getFluency());
                submitJson.put("averageRate", videoTestInfo.getDl_speed());
                submitJson.put("firstPlayDelay", videoTestInfo.getDelay());
                submitJson.put("downDuration", videoTestInfo.getElapse());
                submitJson.put("playDuration", videoTestInfo.getPosition());
                submitJson.put("totalFlow", videoTestInfo.getDownloadSize());
            } catch (Exception e) {
                AppLogger.exception("dev", "", e);
            }
        }
        AppLogger.writeLogFile("getSubmitJson:" + submitJson, 1, "视频测试日志");
        return submitJson;
    }


    // Starts one run from the fields that testVideo has just filled. The server and Wi-Fi parts
    // start only for a non-empty id. The listener is set before startTest so that callbacks from
    // the start reach this action. Any exception, including a missing float view or a rejected
    // overlay window, propagates to testVideo, which turns it into a failure message.
    private void initAllComponents() {
        if (id != null && !"".equals(id)) {
            this.serverStart();
            startWifiComponent();
        }

        // 初始化组件
        VideoConfig videoConfig = new VideoConfig(1, videoName, videoUrl, duration, fileSize);
        videoTestComponent = new VideoTestComponent(this.getContext(), videoConfig);
        videoTestComponent.listener = this;
        videoTestComponent.startTest();
        if (isNeedPlayVideo) {
            // 以悬浮窗显示视频
            Objects.requireNonNull(videoTestComponent.floatView);
            // The view is added at most once per component; the layout parameters are built on
            // first use and reused afterwards.
            if (!videoTestComponent.isViewAdded) {
                if (videoTestComponent.layoutParams == null) {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    videoTestComponent.layoutParams = layoutParams;
                    // API 26 and later require the application-overlay window type; older releases
                    // use the phone type.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        layoutParams.type = 2038; // TYPE_APPLICATION_OVERLAY
                    } else {
                        layoutParams.type = 2002; // TYPE_PHONE
                    }
                    // One specific release and model pair is forced back to the older type
                    // whatever its API level.
                    if (Build.VERSION.RELEASE.equals("7.1.2") && Build.MODEL.equals("vivo X9")) {
                        layoutParams.type = 2002;
                    }
                    layoutParams.flags = 8;
                    layoutParams.gravity = 17;
                    layoutParams.format = 1;
                    // The overlay starts offset horizontally by the full screen width in pixels,
                    // with no vertical offset.
                    layoutParams.x = videoTestComponent.context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
                    layoutParams.y = 0;
                    layoutParams.width = -2;
                    layoutParams.height = -2;
                }
                // May throw WindowManager.BadTokenException when overlays are not permitted;
                // testVideo maps that case to the overlay-permission message.
                videoTestComponent.windowManager.addView(videoTestComponent.floatView, videoTestComponent.layoutParams);
                videoTestComponent.isViewAdded = true;
            }
        } else {
            // Without playback the test still runs; only the view is removed.
            videoTestComponent.detachView();
        }

        // The testing flag is set only after the component and any overlay are in place, so an
        // exception earlier leaves it unchanged.
        setTesting(true);
    }

    // Writes one submit row for the current id. Of the records returned in start-time order, only
    // the last is turned into JSON, wrapped as the video section and saved. An empty list writes
    // nothing.
    private void saveVoiceResult() {
        List<TestInfoVideo> TestInfoVideoList = TestInfoVideo.queryByTestIdOrderByStartTime(id);
        JSONObject submitElement;
        for (int i = 0; i < TestInfoVideoList.size(); i++) {
            if (i == TestInfoVideoList.size() - 1) {
                submitElement = getSubmitJson(TestInfoVideoList.get(i));
                submitElement = assembleSubmitJson(submitElement, "video");
                SubmitData submitData = new SubmitData();
                // Reads the test id that testVideo stored in preferences for this same request, so
                // it matches the id field.
                submitData.setTestId(SpUtils.getString(getContext(), "testId", ""));
                submitData.setVideoResult(submitElement.toString());
                submitData.save();
            }
        }
    }

    // Copies the record's metrics into the custom, composite and Wi-Fi tables under the current
    // test id; only the custom table also gets the video alias.
    private void saveCustomData(TestInfoVideo testInfoVideo) {
        CustomData customData = new CustomData();
        customData.setTestId(id);
        customData.setTestItems("视频测试");
        customData.setVideoDownloadDuration(testInfoVideo.getElapse());//视频下载时长
        // Stored as the record's download size divided by 8, so 8000 becomes 1000; the same
        // derived value goes to all three tables.
        customData.setVideoDownloadSize(testInfoVideo.getDownloadSize() / 8);//视频下载流量
        customData.setVideoDownloadSpeed(testInfoVideo.getDl_speed());//视频下载速率
        customData.setVideofirstDelay(testInfoVideo.getDelay());//视频首次时延
        customData.setVideoPlayFluency(testInfoVideo.getFluency());//视频播放流畅度
        customData.setVideoUrl(videoUrl);//视频地址
        customData.setVideoAlias(videoUrlAlias);
        customData.save();

        CompositeData compositeData = new CompositeData();
        compositeData.setTestId(id);
        compositeData.setTestItems("视频测试");
        compositeData.setVideoDownloadDuration(testInfoVideo.getElapse());//视频下载时长
        compositeData.setVideoDownloadSize(testInfoVideo.getDownloadSize() / 8);//视频下载流量
        compositeData.setVideoDownloadSpeed(testInfoVideo.getDl_speed());//视频下载速率
        compositeData.setVideofirstDelay(testInfoVideo.getDelay());//视频首次时延
        compositeData.setVideoPlayFluency(testInfoVideo.getFluency());//视频播放流畅度
        compositeData.setVideoUrl(videoUrl);//视频地址
        compositeData.save();

        WifiData wifiData = new WifiData();
        wifiData.setTestId(id);
        wifiData.setTestItems("视频测试");
        wifiData.setVideoDownloadDuration(testInfoVideo.getElapse());//视频下载时长
        wifiData.setVideoDownloadSize(testInfoVideo.getDownloadSize() / 8);//视频下载流量
        wifiData.setVideoDownloadSpeed(testInfoVideo.getDl_speed());//视频下载速率
        wifiData.setVideofirstDelay(testInfoVideo.getDelay());//视频首次时延
        wifiData.setVideoPlayFluency(testInfoVideo.getFluency());//视频播放流畅度
        wifiData.setVideoUrl(videoUrl);//视频地址
        wifiData.save();
    }

    // Failure counterpart of saveCustomData: the same three tables get -1 in every metric in place
    // of a measured value, along with the URL.
    private void saveCustomFailData() {
        CustomData customData = new CustomData();
        customData.setTestId(id);
        customData.setTestItems("视频测试");
        customData.setVideoDownloadDuration(-1);//视频下载时长
        customData.setVideoDownloadSize(-1);//视频下载流量
        customData.setVideoDownloadSpeed(-1);//视频下载速率
        customData.setVideofirstDelay(-1);//视频首次时延
        customData.setVideoPlayFluency(-1);//视频播放流畅度
        customData.setVideoUrl(videoUrl);//视频地址
        customData.setVideoAlias(videoUrlAlias);//视频别名
        customData.save();

        CompositeData compositeData = new CompositeData();
        compositeData.setTestId(id);
        compositeData.setTestItems("视频测试");
        compositeData.setVideoDownloadDuration(-1);//视频下载时长
        compositeData.setVideoDownloadSize(-1);//视频下载流量
        compositeData.setVideoDownloadSpeed(-1);//视频下载速率
        compositeData.setVideofirstDelay(-1);//视频首次时延
        compositeData.setVideoPlayFluency(-1);//视频播放流畅度
        compositeData.setVideoUrl(videoUrl);//视频地址
        compositeData.save();

        WifiData wifiData = new WifiData();
        wifiData.setTestId(id);
        wifiData.setTestItems("视频测试");
        wifiData.setVideoDownloadDuration(-1);//视频下载时长
        wifiData.setVideoDownloadSize(-1);//视频下载流量
        wifiData.setVideoDownloadSpeed(-1);//视频下载速率
        wifiData.setVideofirstDelay(-1);//视频首次时延
        wifiData.setVideoPlayFluency(-1);//视频播放流畅度
        wifiData.setVideoUrl(videoUrl);//视频地址
        wifiData.save();
    }

    // Tears down one run. When no component exists, only the Wi-Fi, flag and base steps run. The
    // listener is cleared before stopTest so the stopped component holds no callback into this
    // action, and the field is nulled so the next start builds a new component.
    private void stopTestingComponent() {
        stopWifiComponent();
        if (videoTestComponent != null) {
            videoTestComponent.listener = null;
            videoTestComponent.stopTest();
            videoTestComponent = null;
        }
        setTesting(false);
        stopBaseComponent();
    }

    // Called on every update. It advances testTime by 1000 and sends the current metrics and
    // progress to the page; once progress reaches 100 it also saves the results and stops the run.
    private void sendResult(Map<String, Object> userInfoDataMap) {
        mTestInfoVideo.setTestTime(mTestInfoVideo.getTestTime() + 1000L);
        // Progress in whole percent: with a duration of 20000, the fifth update gives
        // 5000/20000*100 = 25. A duration of 0 makes the float division infinite, which casts to
        // Integer.MAX_VALUE, so the first update already counts as complete.
        int progress = (int) (mTestInfoVideo.getTestTime() / ((float) duration * 1.0F) * 100.0F);

        HybridResponse webResponseMessage = this.buildWebResponseMessageForH5();
        webResponseMessage.putData("currentSpeed", mTestInfoVideo.getCurDlSpeed());
        webResponseMessage.putData("averSpeed", mTestInfoVideo.getDl_speed());
        webResponseMessage.putData("fluency", mTestInfoVideo.getFluency());
        webResponseMessage.putData("videoDelay", mTestInfoVideo.getDelay());
        webResponseMessage.putData("loadedSize", mTestInfoVideo.getDownloadSize());
        webResponseMessage.putData("currentDuration", mTestInfoVideo.getElapse());
        webResponseMessage.putData("progress", progress);
        webResponseMessage.putData("networkType", this.getConnectNet());
        webResponseMessage.putData("errorMessage", "");
        // isHangUp tells the page whether this is the final message of the run.
        if (progress >= 100) {
            webResponseMessage.putData("isHangUp", true);
        } else {
            webResponseMessage.putData("isHangUp", false);
        }
        // The message already holds the values from before setVideoInfo reloads the record.
        // Stopping clears the listener so no further updates arrive, and the counter is reset last
        // so the next run starts from zero.
        if (progress >= 100) {
            this.setVideoInfo(userInfoDataMap);
            saveCustomData(mTestInfoVideo);
            stopTestingComponent();
            mTestInfoVideo.setTestTime(0L);
        }
        AppLogger.writeLogFile("videoTest Android-----> H5：" + webResponseMessage.data.toString(), 1, "组件改造测试日志");
        this.callMtJavaScriptOnUiThread(webResponseMessage);
    }

    // Finishes a run. For a non-empty id it reloads the record from the map, stamps the network,
    // test id, end time and carrier, saves it and writes the submit row. The environment end and
    // the two environment inserts run whether or not there is an id.
    private void setVideoInfo(Map<String, Object> userInfoDataMap) {
        if (id != null && !"".equals(id)) {
            mTestInfoVideo = (TestInfoVideo) userInfoDataMap.get("视频测试数据");
            mTestInfoVideo.setNetType(getConnectNet());
            mTestInfoVideo.setTestId(id);
            mTestInfoVideo.setEndtime(System.currentTimeMillis());
            mTestInfoVideo.setMobileOperator(getCarrier());
            mTestInfoVideo.save();
            saveVoiceResult();
        }
        this.setTestEnvironmentInfoEnd();
        this.setInsertTestEnvironment2DB();
        this.setInsertTestEnvironment2SubmitDB();
    }

    //视频测试：action=1启动测试，action=0停止测试
    private void testVideo(JSONObject messageData) {
        if (this.getContext() == null && (this.isTesting())) {
            return;
        }
        try {
            int action = ValueConverter.toInt(messageData.optString("action"));
            duration = ValueConverter.toInt(messageData.optString("duration"));
            videoUrl = ValueConverter.toStringSafe(messageData.optString("videoUrl"));
            videoUrlAlias = ValueConverter.toStringSafe(messageData.optString("alias"));
            videoName = ValueConverter.toStringSafe(messageData.optString("videoName"));
            id = ValueConverter.toStringSafe(messageData.optString("id"));
            fileSize = ValueConverter.toDouble(messageData.optString("fileSize"));
            // optBoolean yields false for an absent key, so playback stays off unless the page
            // asks for it.
            isNeedPlayVideo = messageData.optBoolean("needPlayVideo");

            SpUtils.putString(this.getContext(), "testId", id);
            switch (action) {
                case 0:
                    stopTestingComponent();
                    break;
                case 1:
                    initAllComponents();
                    break;
            }
        } catch (Exception e) {
            // Window-token failures come from adding the overlay in initAllComponents and get a
            // fixed message about the overlay permission; any other exception passes on its own
            // message.
            if (e instanceof WindowManager.BadTokenException) {
                testFailed("未开启悬浮窗权限，无法进行视频加载", this.getMethodName());
            } else {
                testFailed(e.getMessage(), this.getMethodName());
            }
        }
    }

    // Entry point for a page request: the base run and the server test start first, then the
    // request parameters are logged and handled.
    @Override
    public void run() {
        super.run();
        this.startServerTest();
        JSONObject param = this.getRequestParam().params;
        AppLogger.writeLogFile("videoTest H5-----> Android:" + param.toString(), 1, "组件改造测试日志");
        testVideo(param);
    }

    // Final callback from the component. Success is recognised by the result text in the map; the
    // run then sends one last message with isHangUp true after the record is saved and the run
    // stopped. Any other result saves the failure rows, reports the record's exception code and
    // stops the run.
    @Override
    public void testDidEnd(Map<String, Object> userInfoDataMap, NetTestComponent pingTestComponent) {
        String errorInfo = ValueConverter.toStringSafe(userInfoDataMap.get("测试组件完成结果"));
        if (errorInfo.equalsIgnoreCase("测试成功")) {
            // Advanced once more so that the final message uses the same progress formula as the
            // updates.
            mTestInfoVideo.setTestTime(mTestInfoVideo.getTestTime() + 1000L);
            int progress = (int) (mTestInfoVideo.getTestTime() / ((float) duration * 1.0F) * 100.0F);

            HybridResponse webResponseMessage = this.buildWebResponseMessageForH5();
            webResponseMessage.putData("currentSpeed", mTestInfoVideo.getCurDlSpeed());
            webResponseMessage.putData("averSpeed", mTestInfoVideo.getDl_speed());
            webResponseMessage.putData("fluency", mTestInfoVideo.getFluency());
            webResponseMessage.putData("videoDelay", mTestInfoVideo.getDelay());
            webResponseMessage.putData("loadedSize", mTestInfoVideo.getDownloadSize());
            webResponseMessage.putData("currentDuration", mTestInfoVideo.getElapse());
            webResponseMessage.putData("progress", progress);
            webResponseMessage.putData("networkType", this.getConnectNet());
            webResponseMessage.putData("errorMessage", "");
            webResponseMessage.putData("isHangUp", true);

            // The saves and the stop happen before the page is called, but the message already
            // holds the values from before the reload.
            this.setVideoInfo(userInfoDataMap);
            saveCustomData(mTestInfoVideo);
            stopTestingComponent();
            mTestInfoVideo.setTestTime(0L);
            AppLogger.writeLogFile("videoTest Android-----> H5 - 1：" + webResponseMessage.data.toString(), 1, "组件改造测试日志");
            this.callMtJavaScriptOnUiThread(webResponseMessage);
        } else {
            // setVideoInfo runs first so that the record and its end time are saved before the
            // failure rows and the error text read from mTestInfoVideo.
            this.setVideoInfo(userInfoDataMap);
            saveCustomFailData();
            this.testFailed("错误码:" + mTestInfoVideo.getException(), this.getMethodName());
            this.setTestEnvironmentInfoEnd();
            this.setInsertTestEnvironment2DB();
            this.setInsertTestEnvironment2SubmitDB();
            stopTestingComponent();
        }
    }

    @Override
    public void testDidUpdate(Map<String, Object> userInfoDataMap, NetTestComponent pingTestComponent) {
        // Only updates from the component named as the video test replace mTestInfoVideo; other
        // updates still advance progress through sendResult with the existing record.
        if (pingTestComponent.getName2().equalsIgnoreCase("视频测试")) {
            mTestInfoVideo = (TestInfoVideo) userInfoDataMap.get("视频测试数据");
            mTestInfoVideo.setNetType(getConnectNet());

            mTestInfoVideo.setMobileOperator(getCarrier());
        }
        if (!isVideoTestStarted) {
            isVideoTestStarted = true;
        }
        sendResult(userInfoDataMap);
    }

    @Override
    public void testDidOne(Map<String, Object> userInfoDataMap, NetTestComponent pingTestComponent) {

    }

}
