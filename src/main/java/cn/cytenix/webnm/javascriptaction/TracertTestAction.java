package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.IntelligentData;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import app.nettest.TracertComponent;
import app.voicetest.NetTestComponent;
import net.evberex.PingTestCallback;

import web.hybrid.HybridResponse;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// 执行路由跟踪(Tracert)测试
@PermissionItem(permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class TracertTestAction extends MtJavaNMScriptAction implements PingTestCallback {
    private NetTestComponent testingComponent;
    // URL、超时(ms)、测试id
    private String url;
    private long duration;
    private String id;
    // 终止测试后不再处理组件的结果
    private boolean isStop = false;
    // 开始时间、结束时间
    private long startTime;
    private long endTime;

    // 每一跳存一条Tracert记录，报告按测试id把各跳合成一条路由
    private void saveIntelligentTest(JSONArray hops) {
        for (int i = 0; i < hops.length(); i++) {
            JSONObject hop = hops.optJSONObject(i);
            IntelligentData intelligentData = new IntelligentData();
            intelligentData.setTestId(this.id);
            intelligentData.setTestIp(this.url);
            intelligentData.setTestTypes(TEST_TYPE_TRACERT);
            intelligentData.setTracertIp(hop.optString("routeip"));
            intelligentData.setTracertDelay(hop.optInt("delay"));
            intelligentData.setTracertStartTime(this.startTime);
            intelligentData.setTracertEndTime(this.endTime);
            intelligentData.save();
        }
    }

    // 开始测试
    private void startComponent() {
        if (id != null && !"".equals(id)) {
            this.serverStart();
        }
        startTime = System.currentTimeMillis();
        this.testingComponent = new TracertComponent(this.url, this.duration);
        this.testingComponent.listener = this;
        this.testingComponent.start2();
        setTesting(true);
    }

    // 停止测试
    private void stopComponent() {
        if (this.testingComponent != null) {
            this.testingComponent.listener = null;
            this.testingComponent.stop2();
            this.testingComponent = null;
        }
        setTesting(false);
    }

    private void testTracert(JSONObject requestParam) {
        if (getContext() == null && isTesting()) {
            return;
        }
        try {
            int action = ValueConverter.toInt(requestParam.get("action"));
            this.url = ValueConverter.toStringSafe(requestParam.get("url"));
            this.id = ValueConverter.toStringSafe(requestParam.get("id"));
            this.duration = ValueConverter.toLong(requestParam.get("duration"));
            SpUtils.putString(this.getContext(), "testId", this.id);
            switch (action) {
                case 0:
                    isStop = true;
                    stopComponent();
                    break;
                case 1:
                    isStop = false;
                    startComponent();
                    break;
            }
        } catch (Exception e) {
            testFailed(e.getMessage(), getMethodName());
        }
    }

    private void sendResult(Map<String, Object> componentResult) {
        HybridResponse webResponseMessageForH5 = this.buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : componentResult.entrySet()) {
            webResponseMessageForH5.putData(entry.getKey(), entry.getValue());
        }
        AppLogger.writeLogFile("tracertTest Android-----> H5：" + webResponseMessageForH5.data.toString(), 1, "组件改造测试日志");
        this.callMtJavaScriptOnUiThread(webResponseMessageForH5);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopComponent();
    }

    @Override
    public void run() {
        super.run();
        JSONObject requestParam = this.getRequestParam().params;
        AppLogger.writeLogFile("tracertTest H5-----> Android:" + requestParam.toString(), 1, "组件改造测试日志");
        testTracert(requestParam);
    }

    // 一跳的结果
    @Override
    public void testDidOne(Map<String, Object> bundle, NetTestComponent component) {
        if (isStop) {
            return;
        }
        ArrayMap<String, Object> componentResult = new ArrayMap<>();
        componentResult.put("routeIp", ValueConverter.toStringSafe(bundle.get("路由Ip")));
        componentResult.put("delay", ValueConverter.toInt(bundle.get("时延")));
        componentResult.put("progress", 0);
        componentResult.put("errorMessage", "");
        sendResult(componentResult);
    }

    @Override
    public void testDidUpdate(Map<String, Object> bundle, NetTestComponent component) {

    }

    // 整条路由的结果
    @Override
    public void testDidEnd(Map<String, Object> bundle, NetTestComponent component) {
        if (isStop) {
            return;
        }
        endTime = System.currentTimeMillis();
        JSONArray hops = (JSONArray) bundle.get("路由测试流程");
        setTestEnvironmentInfoEnd();
        setInsertTestEnvironment2DB();
        setInsertTestEnvironment2SubmitDB();
        // 存入单个测试结果
        this.saveIntelligentTest(hops);
        stopComponent();
        ArrayMap<String, Object> componentResult = new ArrayMap<>();
        componentResult.put("ip", ValueConverter.toStringSafe(bundle.get("IP地址")));
        componentResult.put("routeIp", ValueConverter.toStringSafe(bundle.get("路由Ip")));
        componentResult.put("delay", ValueConverter.toInt(bundle.get("时延")));
        componentResult.put("ttl", ValueConverter.toInt(bundle.get("ttl")));
        componentResult.put("routeList", hops);
        componentResult.put("progress", 100);
        componentResult.put("errorMessage", "");
        sendResult(componentResult);
    }

    @Override
    public String getMethodName() {
        return "tracertTest";
    }
}
