package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.IntelligentData;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import app.nettest.PortScanTest;
import app.voicetest.NetTestComponent;
import net.evberex.PingTestCallback;

import web.hybrid.HybridResponse;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// 执行端口扫描测试
@PermissionItem(permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class PortScanTestAction extends MtJavaNMScriptAction implements PingTestCallback {
    // URL，端口(逗号分隔)，超时(ms)等
    private String url;
    private String[] ports;
    private long duration;
    private String id;
    // 终止测试后不再处理组件的结果
    private boolean isStop = false;
    // 已扫描的端口数
    private int testCount = 0;
    // 开始时间、结束时间
    private long startTime;
    private long endTime;
    // 打开、关闭、异常的端口
    private JSONArray openPorts = new JSONArray();
    private JSONArray exitPorts = new JSONArray();
    private JSONArray exceptionPorts = new JSONArray();

    private void saveIntelligentTest() {
        IntelligentData intelligentData = new IntelligentData();
        intelligentData.setTestId(this.id);
        intelligentData.setTestIp(this.url);
        intelligentData.setTestTypes(TEST_TYPE_PORTSCAN);
        intelligentData.setPortScanOpenPort(this.openPorts.toString());
        intelligentData.setPortScanExitPort(this.exitPorts.toString());
        intelligentData.setPortScanExeceptionPort(this.exceptionPorts.toString());
        intelligentData.setPortScanStartTime(this.startTime);
        intelligentData.setPortScanEndTime(this.endTime);
        intelligentData.save();
    }

    // 开始测试：每个端口一个组件
    private void startComponent() {
        if (id != null && !"".equals(id)) {
            this.serverStart();
        }
        startTime = System.currentTimeMillis();
        setTesting(true);
        for (String port : ports) {
            PortScanTest testingComponent = new PortScanTest(port.trim(), this.url, this.duration);
            testingComponent.listener = this;
            testingComponent.start2();
        }
    }

    private void testPortScan(JSONObject requestParam) {
        if (getContext() == null && isTesting()) {
            return;
        }
        try {
            int action = ValueConverter.toInt(requestParam.get("action"));
            this.url = ValueConverter.toStringSafe(requestParam.get("url"));
            this.id = ValueConverter.toStringSafe(requestParam.get("id"));
            this.duration = ValueConverter.toLong(requestParam.get("duration"));
            this.ports = ValueConverter.toStringSafe(requestParam.get("port")).split(",");
            SpUtils.putString(this.getContext(), "testId", this.id);
            switch (action) {
                case 0:
                    isStop = true;
                    setTesting(false);
                    break;
                case 1:
                    isStop = false;
                    testCount = 0;
                    openPorts = new JSONArray();
                    exitPorts = new JSONArray();
                    exceptionPorts = new JSONArray();
                    startComponent();
                    break;
            }
        } catch (Exception e) {
            testFailed(e.getMessage(), getMethodName());
        }
    }

    // 更新进度，全部端口扫描完时保存结果
    private synchronized void updataResult(Map<String, Object> bundle) {
        testCount++;
        String port = ValueConverter.toStringSafe(bundle.get("port"));
        String status = ValueConverter.toStringSafe(bundle.get("status"));
        int progress = testCount * 100 / this.ports.length;
        if ("打开".equals(status)) {
            openPorts.put(port);
        } else if ("关闭".equals(status)) {
            exitPorts.put(port);
        } else {
            exceptionPorts.put(port);
        }
        ArrayMap<String, Object> componentResult = new ArrayMap<>();
        componentResult.put("port", port);
        componentResult.put("status", status);
        componentResult.put("progress", progress);
        componentResult.put("errorMessage", "");
        if (testCount == this.ports.length) {
            setTestEnvironmentInfoEnd();
            setInsertTestEnvironment2DB();
            setInsertTestEnvironment2SubmitDB();
            endTime = System.currentTimeMillis();
            // 存入单个测试结果
            this.saveIntelligentTest();
            setTesting(false);
            componentResult.put("openPort", openPorts);
            componentResult.put("exitPort", exitPorts);
            componentResult.put("exceptionPort", exceptionPorts);
        }
        HybridResponse webResponseMessageForH5 = this.buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : componentResult.entrySet()) {
            webResponseMessageForH5.putData(entry.getKey(), entry.getValue());
        }
        AppLogger.writeLogFile("portScanTest Android-----> H5：" + webResponseMessageForH5.data.toString(), 1, "组件改造测试日志");
        this.callMtJavaScriptOnUiThread(webResponseMessageForH5);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isStop = true;
        setTesting(false);
    }

    @Override
    public void run() {
        super.run();
        JSONObject requestParam = this.getRequestParam().params;
        AppLogger.writeLogFile("portScanTest H5-----> Android:" + requestParam.toString(), 1, "组件改造测试日志");
        testPortScan(requestParam);
    }

    @Override
    public void testDidOne(Map<String, Object> data, NetTestComponent component) {

    }

    @Override
    public void testDidUpdate(Map<String, Object> bundle, NetTestComponent component) {

    }

    @Override
    public void testDidEnd(Map<String, Object> bundle, NetTestComponent component) {
        if (isStop) {
            return;
        }
        updataResult(bundle);
    }

    @Override
    public String getMethodName() {
        return "portScanTest";
    }
}
