/*
 * Bridges the page's "networkInfoTest" request to a NetworkInfoTest component and returns the
 * collected addresses to the page. run hands the request parameters to testDelay, which stores id,
 * url and duration, saves the id under "testId" in shared preferences, and then starts (action 1)
 * or stops (action 0) the component. When the component reports through testDidEnd, the result is
 * written to two database records, sent to the page, and the component is stopped. startTime is
 * taken in startComponent and endTime in testDidEnd, and both go into the stored records.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.IntelligentData;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import app.nettest.NetworkInfoTest;
import app.voicetest.NetTestComponent;
import net.evberex.PingTestCallback;
import web.hybrid.HybridResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络信息测试
 *
 */
@PermissionItem(permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class NetworkInfoTestAction extends MtJavaNMScriptAction implements PingTestCallback {

    // The running component, set in startComponent and cleared in stopComponent after this action
    // is detached as its listener.
    private NetTestComponent testingComponent;
    // Test id from the request; when it is non-empty, startComponent calls serverStart, and the
    // IntelligentData row is tagged with it.
    private String id;
    private String url;
    private long startTime;
    private long endTime;
    // Read from the request and only written into the submitted JSON as "timeLimitCard"; the
    // component itself is not given it.
    private long duration;

    @Override
    public void testDidUpdate(Map<String, Object> map, NetTestComponent testComponent) {
    }

    @Override
    public void testDidEnd(Map<String, Object> map, NetTestComponent testComponent) {
        // Renames the component's result keys to the names the page expects; a key absent from the
        // map is put with a null value, and errorMessage is always empty on this path.
        Map<String, Object> str = new HashMap<>();
        str.put("publicIP", map.get("公共IP"));
        str.put("intranetIp", map.get("内网IP"));
        str.put("ipv6", map.get("IPv6"));
        str.put("netmask", map.get("子网掩码"));
        str.put("gateway", map.get("网关"));
        str.put("firstDNS", map.get("DNS1"));
        str.put("otherDNS", map.get("DNS2"));
        str.put("errorMessage", "");
        // The test environment is closed and inserted before the result records are written.
        setTestEnvironmentInfoEnd();
        setInsertTestEnvironment2DB();
        setInsertTestEnvironment2SubmitDB();
        // Must be set before saveIntelligentTest and saveResult, since both store endTime.
        endTime = System.currentTimeMillis();
        saveIntelligentTest(map);
        saveResult(map);

        HybridResponse rp = this.buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : str.entrySet()) {
            rp.putData(entry.getKey(), entry.getValue());
        }
        // Stopping first detaches the listener, so this action gets no further callbacks from the
        // component.
        stopComponent();
        AppLogger.writeLogFile("networkInfoTest Android-----> H5：" + rp.data.toString(), 1, "组件改造测试日志");
        this.callMtJavaScriptOnUiThread(rp);
        setTesting(false);
    }

    // Stores the result as an IntelligentData row of type "NetworkInfo", with the request url as
    // the test address and each value passed through toStringSafe.
    private void saveIntelligentTest(Map<String, Object> map) {

        IntelligentData data = new IntelligentData();
        data.setTestId(id);
        data.setTestIp(url);  //填写测试地址
        data.setTestTypes("NetworkInfo");
        data.setNetworkInfoPublicIP(ValueConverter.toStringSafe(map.get("公共IP")));
        data.setNetworkInfoIntranetIp(ValueConverter.toStringSafe(map.get("内网IP")));
        data.setNetworkInfoIpv6(ValueConverter.toStringSafe(map.get("IPv6")));
        data.setNetworkInfoNetmask(ValueConverter.toStringSafe(map.get("子网掩码")));
        data.setNetworkInfoGateway(ValueConverter.toStringSafe(map.get("网关")));
        data.setNetworkInfoFirstDNS(ValueConverter.toStringSafe(map.get("DNS1")));
        data.setNetworkInfoOtherDNS(ValueConverter.toStringSafe(map.get("DNS2")));

        data.setNetworkInfoStartTime(startTime);
        data.setNetworkInfoEndTime(endTime);
        data.save();
    }

    // Builds the submitted JSON, which omits the netmask that the IntelligentData row keeps; on a
    // JSONException the trace is printed and no SubmitData row is saved.
    private void saveResult(Map<String, Object> map) {
        try {
            JSONObject json = new JSONObject();
            json.put("beginTime", this.startTime);
            json.put("endTime", this.endTime);
            json.put("timeLimitCard", this.duration);
            json.put("publicIP", ValueConverter.toStringSafe(map.get("公共IP")));
            json.put("intranetIp", ValueConverter.toStringSafe(map.get("内网IP")));
            json.put("IPv6", ValueConverter.toStringSafe(map.get("IPv6")));
            json.put("gateway", ValueConverter.toStringSafe(map.get("网关")));
            json.put("firstDns", ValueConverter.toStringSafe(map.get("DNS1")));
            json.put("otherDns", ValueConverter.toStringSafe(map.get("DNS2")));

            // The object returned by assembleSubmitJson under the "NETWORKINFO" tag replaces json
            // before it is stored.
            json = assembleSubmitJson(json, "NETWORKINFO");
            SubmitData data2 = new SubmitData();
            // The test id is read back from shared preferences, where testDelay wrote the request
            // id.
            data2.setTestId(SpUtils.getString(getContext(), "testId", ""));
            data2.setNetworkInfoResult(json.toString());
            data2.save();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void testDidOne(Map<String, Object> map, NetTestComponent testComponent) {

    }

    @Override
    public String getMethodName() {
        return "networkInfoTest";
    }

    // serverStart runs only for a non-empty id; the component is then created with this action as
    // listener before start2, so its end result reaches testDidEnd.
    private void startComponent() {
        if(id != null && !"".equals(id)) {
            serverStart();
        }

        startTime = System.currentTimeMillis();
        this.testingComponent = new NetworkInfoTest(getContext());
        this.testingComponent.listener = this;
        this.testingComponent.start2();
        setTesting(true);
    }

    private void stopComponent() {
        // Without a component or an active test, only the base cleanup below runs; otherwise the
        // listener is detached before stop2 and the reference dropped.
        if (this.testingComponent == null || !isTesting()){


        }
        else{
            this.testingComponent.listener = null;
            this.testingComponent.stop2();
            this.testingComponent = null;
        }
        stopBaseComponent();
        setTesting(false);
    }

    // Marks the action as testing before parsing, so even an action other than 0 or 1 leaves the
    // flag set; any exception while parsing or starting is reported through testFailed.
    private void testDelay(JSONObject requestParam) {
        // Returns early when there is no context.
        if (getContext() == null) {
            return;
        }
        try {
            setTesting(true);

            int action = ValueConverter.toInt(requestParam.get("action"));
            url = ValueConverter.toStringSafe(requestParam.get("url"));
            id = ValueConverter.toStringSafe(requestParam.get("id"));
            duration = ValueConverter.toLong(requestParam.get("duration"));

            // Stored so saveResult can tag the submit record with the same id.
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
        } catch (Exception ex) {
            testFailed(ex.getMessage(), "networkInfoTest");
            AppLogger.info(getContext().getClass().toString(), ex.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running component so it does not keep reporting to a destroyed action.
        stopComponent();
    }

    @Override
    public void run() {
        super.run();
        JSONObject requestParam = this.getRequestParam().params;
        AppLogger.writeLogFile("networkInfoTest H5-----> Android:" + requestParam.toString(), 1, "组件改造测试日志");
        testDelay(requestParam);
    }
}
