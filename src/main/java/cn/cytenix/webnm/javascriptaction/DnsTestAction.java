/*
 * Runs a DNS resolution test when the H5 page asks for one, and reports the result back to the
 * page. run() logs the request and passes its parameters to testDelay. testDelay stores url and id
 * in fields and, depending on the action code, starts or stops a DnsTestComponent, which calls
 * back into this object as its PingTestCallback. When testDidEnd fires, the delay and IP from the
 * result map are saved as SubmitData, CustomData, CompositeData and IntelligentData records, and
 * on success a response goes to the page. The fields are shared between the start and the
 * callback, so starting again overwrites what a running test will report.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.CompositeData;
import cn.cytenix.mtnetrecordlib.db.collectdb.CustomData;
import cn.cytenix.mtnetrecordlib.db.collectdb.IntelligentData;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import app.voicetest.DnsTestComponent;
import app.voicetest.NetTestComponent;
import net.evberex.PingTestCallback;
import web.hybrid.HybridResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@PermissionItem(
        permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        })
public class DnsTestAction extends MtJavaNMScriptAction implements PingTestCallback {
    // The running component. It is kept so stopComponent can detach this listener, stop it and
    // then null it.
    private NetTestComponent testingComponent;
    // startTime is set in startComponent and endTime in testDidEnd, both as wall-clock
    // milliseconds. They feed the submit JSON and the IntelligentData start and end times.
    private long startTime;
    private long endTime;
    // Recreated on each start, so saveDnsResult never carries keys over from an earlier run.
    private JSONObject json;
    // url and id come from the request parameters in testDelay, and every saved record reuses
    // them.
    private String url;
    private String id;

    /**
     * 保存测试成功数据
     *
     * @param result 结果
     */
    private void saveCustomData(Map<String, Object> result) {
        String url = this.url;
        // A delay of -1 marks a failed resolution, so the success rate is 0 for -1 and 100
        // otherwise. For example, a delay of 35 gives a rate of 100.
        int parsingDelay = ValueConverter.toInt(result.get("时延"));
        String ipAddress = ValueConverter.toStringSafe(result.get("IP地址"));
        CustomData cd = new CustomData();
        cd.setTestId(id);
        cd.setTestItems("DNS测试");
        cd.setDnsParsingDelay(parsingDelay);
        cd.setDnsIp(ipAddress);
        cd.setDnsUrl(url);
        if (parsingDelay == -1) {
            cd.setDnsSuccessRate(0);
        } else {
            cd.setDnsSuccessRate(100);
        }
        cd.save();

        CompositeData compositeData = new CompositeData();
        compositeData.setTestId(id);
        compositeData.setTestItems("DNS测试");
        compositeData.setDnsParsingDelay(parsingDelay);
        compositeData.setDnsIp(ipAddress);
        compositeData.setDnsUrl(url);
        if (parsingDelay == -1) {
            compositeData.setDnsSuccessRate(0);
        } else {
            compositeData.setDnsSuccessRate(100);
        }
        compositeData.save();

        // Only IntelligentData records the start and end times, and it stores the tested url in
        // its test IP field.
        IntelligentData d = new IntelligentData();
        d.setTestId(id);
        d.setTestIp(this.url);
        d.setTestTypes("Nslookup");
        d.setNslookupDelay(parsingDelay);
        d.setNslookupIp(ipAddress);
        d.setNslookupStartTime(startTime);
        d.setNslookupEndTime(endTime);
        d.save();
    }

    // Writes the same three records as saveCustomData but with fixed failure values: delay -1,
    // empty IP and success rate 0, whatever the result map held.
    private void saveCustomFailData() {
        String url = this.url;
        CustomData cd = new CustomData();
        cd.setTestId(id);
        cd.setTestItems("DNS测试");
        cd.setDnsParsingDelay(-1);
        cd.setDnsIp("");
        cd.setDnsUrl(url);
        cd.setDnsSuccessRate(0);
        cd.save();

        CompositeData compositeData = new CompositeData();
        compositeData.setTestId(id);
        compositeData.setTestItems("DNS测试");
        compositeData.setDnsParsingDelay(-1);
        compositeData.setDnsIp("");
        compositeData.setDnsUrl(url);
        compositeData.setDnsSuccessRate(0);
        compositeData.save();

        IntelligentData d = new IntelligentData();
        d.setTestId(id);
        d.setTestIp(this.url);
        d.setTestTypes("Nslookup");
        d.setNslookupDelay(-1);
        d.setNslookupIp("");
        d.setNslookupStartTime(startTime);
        d.setNslookupEndTime(endTime);
        d.save();
    }

    // Fills the shared json with timing, url, IP and delay, wraps it through assembleSubmitJson
    // under "dns", and stores it as a SubmitData row.
    private void saveDnsResult(int parsingDelay, String ipAddress) {
        try {
            json.put("beginTime", startTime);
            json.put("endTime", endTime);
            json.put("url", url);
            json.put("ipAddress", ipAddress);
            json.put("parsingDelay", parsingDelay);

            JSONObject assemJson = assembleSubmitJson(json, "dns");
            SubmitData sd = new SubmitData();
            // The test id is read back from preferences under "testId", where testDelay stored it,
            // rather than taken from the id field.
            sd.setTestId(SpUtils.getString(getContext(), "testId", ""));
            sd.setDnsResult(assemJson.toString());
            sd.save();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startComponent() {
        // serverStart runs only when an id was supplied. A null or empty id skips it, but the
        // local test still starts.
        if (id != null && !"".equals(id)) {
            serverStart();
        }

        json = new JSONObject();
        startTime = System.currentTimeMillis();

        DnsTestComponent dnsTestComponent = new DnsTestComponent(url);
        testingComponent = dnsTestComponent;
        // The listener is set before start2 so the completion callback reaches this object.
        dnsTestComponent.listener = this;
        dnsTestComponent.start2();
        setTesting(true);
    }

    private void stopComponent() {
        // The listener is cleared before stop2 so a late callback no longer reaches this action.
        // setTesting(false) and stopBaseComponent run even when no component is active.
        if (null != testingComponent && isTesting()) {
            testingComponent.listener = null;
            testingComponent.stop2();
            testingComponent = null;
        }
        setTesting(false);
        stopBaseComponent();
    }

    private void testDelay(JSONObject jsonParam) {
        if (getContext() == null && isTesting()) {
            return;
        }
        try {
            setTesting(true);
            // Action 0 stops the test and 1 starts it. Any other value only updates url, id and
            // the stored testId.
            int action = ValueConverter.toInt(jsonParam.get("action"));
            url = ValueConverter.toStringSafe(jsonParam.get("url"));
            id = ValueConverter.toStringSafe(jsonParam.get("id"));
            // The id is persisted here so saveDnsResult can read it back when the test ends.
            SpUtils.putString(getContext(), "testId", id);
            switch (action) {
                case 0:
                    stopComponent();
                    break;
                case 1:
                    startComponent();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            testFailed(e.getMessage(), "dnsTest");
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopComponent();
    }

    @Override
    public void run() {
        // startServerTest runs before the request is parsed. getRequestParam().d holds the JSON
        // parameters sent by the page.
        super.run();
        startServerTest();
        JSONObject jsonParam = getRequestParam().d;
        AppLogger.writeLogFile("dnsTest H5-----> Android:" + jsonParam.toString(), 1,
                "组件改造测试日志"); // 日志存储
        testDelay(jsonParam);
    }

    @Override
    public String getMethodName() {
        return "dnsTest";
    }

    @Override
    public void testDidEnd(Map<String, Object> result, NetTestComponent testedComponent) {
        // Success depends only on the completion-result string matching "测试成功" (ignoring case).
        // Delay and IP are read in either case.
        String testResult = ValueConverter.toStringSafe(result.get("测试组件完成结果"));
        endTime = System.currentTimeMillis();
        int parsingDelay = ValueConverter.toInt(result.get("时延"));
        String ipAddress = ValueConverter.toStringSafe(result.get("IP地址"));
        // The submit record is saved before branching, so failed runs are also submitted with
        // their delay and IP.
        saveDnsResult(parsingDelay, ipAddress);

        if (!testResult.equalsIgnoreCase("测试成功")) {
            saveCustomFailData();
            testFailed("测试失败", "dnsTest");// 测试失败
        } else {
            // On success the page receives dnsDelay, url, ip, networkType and an empty
            // errorMessage, copied into the HybridResponse one entry at a time.
            Map<String, Object> webResponseMessage = new HashMap<>();
            webResponseMessage.put("dnsDelay", parsingDelay);
            webResponseMessage.put("url", url);
            webResponseMessage.put("ip", ipAddress);
            webResponseMessage.put("networkType", getNetWorkType());
            webResponseMessage.put("errorMessage", "");
            saveCustomData(result);
            HybridResponse WebResponseMessage = buildWebResponseMessageForH5();// 构建响应H5消息
            for (Map.Entry<String, Object> entry : webResponseMessage.entrySet()) {
                WebResponseMessage.putData(entry.getKey(), entry.getValue());
            }
            AppLogger.writeLogFile("dnsTest Android-----> H5：" + WebResponseMessage.data.toString(), 1,
                    "组件改造测试日志"); // 日志存储
            callMtJavaScriptOnUiThread(WebResponseMessage);
        }

        // Both branches end the same way: they close the test environment info, write it to both
        // databases and stop the component.
        setTestEnvironmentInfoEnd();// 结束测试
        setInsertTestEnvironment2DB();
        setInsertTestEnvironment2SubmitDB();
        stopComponent();
        setTesting(false);
    }

    // Progress callbacks are ignored; only testDidEnd acts on results.
    @Override
    public void testDidUpdate(Map<String, Object> result, NetTestComponent testedComponent) {

    }

    @Override
    public void testDidOne(Map<String, Object> result, NetTestComponent testedComponent) {

    }
}
