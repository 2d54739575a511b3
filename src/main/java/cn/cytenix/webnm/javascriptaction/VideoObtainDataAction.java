/*
 * Answers videoObtainData with a list of video test history for H5. orderSingleHistory loads all
 * TestInfoVideo records ordered by start time and keeps one record per run of the same test id,
 * newest first. getObtainData turns each record into a JSON item through createResultJson and
 * sends the array under list with an empty errorMessage. obtainData wraps this so that any
 * exception becomes a testFailed reply.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.bean.TestInfoVideo;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;

import web.hybrid.HybridResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 获取单个视频测试历史数据
@PermissionItem(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class VideoObtainDataAction extends MtJavaNMScriptAction {

    // 返回结果
    private JSONObject createResultJson(TestInfoVideo testInfoVideo,String testId) {
        JSONObject item = new JSONObject();
        try {
            // The id falls back to the record's one-test id only when testId is null.
            // getObtainData passes the record's own test id, so the fallback applies only when
            // that id is null.
            item.put("id", testId == null ? testInfoVideo.getOneTestId() : testId);//testId
            item.put("name", testInfoVideo.getName());//视频名字
            item.put("duration", testInfoVideo.getDuration());//视频长度
            item.put("startTime", testInfoVideo.getStarttime());//开始时间
            item.put("networkType", testInfoVideo.getNetType());//网络类型
            item.put("carrier", testInfoVideo.getMobileOperator());//运营商
            item.put("score", testInfoVideo.getScore());//体验得分
            item.put("firstPackageDelay", testInfoVideo.getDelay());//首包时延
            item.put("downloadDuration", testInfoVideo.getElapse());//下载时长
            item.put("totalSize", testInfoVideo.getDownloadSize());//总大小
            item.put("fluency", testInfoVideo.getFluency());//流畅度
            // 平均速率-从结果中统计
            List<TestInfoVideo> testInfos = cn.cytenix.mtnetrecordlib.bean.TestInfoVideo.queryByTestIdOrderByStartTime(testId);
            if (!testInfos.isEmpty()) {
                long totalSpeed = 0;
                for (TestInfoVideo verboseInfoVideo : testInfos) {
                    totalSpeed = totalSpeed + verboseInfoVideo.getDl_speed();
                }
                item.put("averSpeed", totalSpeed / testInfos.size());
            }
        } catch (JSONException e) {
            AppLogger.exception("dev", "", e);
        }
        return item;
    }

    // 组装历史数据并回传给H5
    private void getObtainData() {
        List<TestInfoVideo> queryAll = orderSingleHistory();
        // A null or empty query yields an empty list, so H5 still gets a reply with an empty
        // array.
        if (queryAll == null || queryAll.isEmpty()) {
            queryAll = new ArrayList<>();
        }
        JSONArray jsonArray = new JSONArray();
        for (TestInfoVideo infoVideo : queryAll) {
            jsonArray.put(createResultJson(infoVideo,infoVideo.getTestId()));
        }
        Map<String, Object> componentResult = new HashMap<>();
        componentResult.put("list", jsonArray);
        componentResult.put("errorMessage", "");

        HybridResponse webResponseMessageForH5 = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : componentResult.entrySet()) {
            webResponseMessageForH5.putData(entry.getKey(), entry.getValue());
        }
        AppLogger.writeLogFile("videoObtainData Android-----> H5："+webResponseMessageForH5.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(webResponseMessageForH5);
    }

    // 获取测试历史
    private void obtainData() {
        // Without a context, nothing is sent back to H5.
        if (getContext() == null) {
            return;
        }
        try {
            getObtainData();
        } catch (Exception e) {
            testFailed(e.getMessage(), getMethodName());
        }
    }

    // 按照时间倒序
    private List<TestInfoVideo> orderSingleHistory() {
        ArrayList<TestInfoVideo> tInfoVideos = new ArrayList<>();
        List<TestInfoVideo> queryAllOrderByStartTime = cn.cytenix.mtnetrecordlib.bean.TestInfoVideo.queryAllOrderByStartTime();
        String testId = "";
        // Only the first record of each run of consecutive records with the same test id, compared
        // ignoring case, is kept. Inserting at index 0 reverses the start-time order. An id that
        // appears again after a different one is kept a second time.
        for (int i = 0; i < queryAllOrderByStartTime.size(); i++) {
            TestInfoVideo tv = queryAllOrderByStartTime.get(i);
            if (!tv.getTestId().equalsIgnoreCase(testId)) {
                tInfoVideos.add(0, tv);//倒序
                testId = tv.getTestId();
            }
        }
        return tInfoVideos;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void run() {
        AppLogger.writeLogFile("videoObtainData H5-----> Android:"+this.getRequestParam().params.toString(), 1, "组件改造测试日志");
        obtainData();
    }

    @Override
    public String getMethodName() {
        return "videoObtainData";
    }
}
