/*
 * Handles the page's submitData call by reading the test type and one or more comma-separated test
 * ids, then gathering each test's stored result rows, reshaping them into typed JSON messages and
 * passing each one to doInsertData before calling the no-argument submitData. run starts a worker
 * thread with its own Looper, which testSubmit and submitData need so that an 18-second timeout
 * Handler can fire there. For every test type, a pair of builders produces a detail report and a
 * list entry, and these are saved through ShareDataHelper under "report" and "obtainData".
 * submitPublicData adds the shared main, summary, cell-switch and neighbour messages, and setTime
 * fills in comStartTime and comEndTime, which those messages carry. The outcome arrives either as
 * an UploadResultEvent through the EventBus2 observer or as the timeout; uploadSmartResult reports
 * it to the page, deletes the uploaded rows on success and stops the component.
 */
package cn.cytenix.webnm.javascriptaction;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.bean.CsfbTestResultBean;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo;
import cn.cytenix.mtnetrecordlib.bean.TestInfoVideo;
import cn.cytenix.mtnetrecordlib.db.collectdb.CompositeReport;
import cn.cytenix.mtnetrecordlib.db.collectdb.CustomReport;
import cn.cytenix.mtnetrecordlib.db.collectdb.IntelligentReport;
import cn.cytenix.mtnetrecordlib.db.collectdb.InternetReport;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.db.collectdb.VoiceReport;
import cn.cytenix.mtnetrecordlib.db.collectdb.WifiReport;
import cn.cytenix.mtnetrecordlib.db.collectdb.history.VoiceTestHistory;
import cn.cytenix.mtnetrecordlib.db.collectdb.history.VoiceTestHistoryProcess;
import cn.cytenix.mtnetrecordlib.db.testhistory.FtpTestHistoryDB;
import cn.cytenix.mtnetrecordlib.db.testhistory.HttpTestHistoryDB;
import cn.cytenix.mtnetrecordlib.db.testhistory.TestEnvironmentDB;
import cn.cytenix.mtnetrecordlib.db.testhistory.VoiceTestHistoryDB;
import cn.cytenix.mtnetrecordlib.server.basecollect.UploadResultEvent;
import cn.cytenix.mtnetrecordlib.utils.LifecycleThreadUtil;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.ui.ToastHelper;
import cn.cytenix.webnm.MtJavaNMScriptAction;
import cn.cytenix.webnm.bean.CompositeTestInfo;
import cn.cytenix.webnm.bean.CustomTestInfo;
import cn.cytenix.webnm.bean.HttpTestInfo;
import cn.cytenix.webnm.bean.VoiceTestInfo;
import cn.cytenix.webnm.bean.WifiTestInfo;

import app.core.AppLogger;
import app.core.ShareDataHelper;
import app.core.ValueConverter;

import app.device.SessionFlags;

import event.EventBus2;

import web.hybrid.HybridResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as an Observer so that run can listen on EventBus2 for the upload outcome, and
 * onDestroy unregisters it. The annotation declares storage read and write permissions for this
 * action.
 */
@PermissionItem(permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
public class SubmitDataAction extends MtJavaNMScriptAction implements Observer {

    // Replaced on each run call by a new runnable that carries that call's request parameters.
    private static SubmitRunnable submitRunnable;
    // Display name taken from the request's "name" parameter. The CSFB, HTTP, FTP, video and voice
    // list builders echo it back under "name".
    private String name;
    // Start of the time window that setTime fills. testSubmit resets it to 0 once per request, not
    // once per id, so with several ids setTime keeps lowering the same value as it finds earlier
    // starts. Summary, task-track and custom messages copy it as startTime.
    private long comStartTime = 0;
    // setTime sets this to the current clock whenever it parses a summary, delay or custom row. It
    // is copied into messages as endTime, so it marks the moment of submission, not a time stored
    // with the test.
    private long comEndTime = 0;
    // Test type from the request, matched against 1 to 10 in submitData. uploadSmartResult reads
    // it later to decide whether to mark intelligent reports as submitted.
    private int submitType = 0;
    // Latitude, longitude, description and phoneNumber are set only by type 7 requests and written
    // into summaries only for type 7. Other requests leave their previous values untouched.
    private float latitude = 0.0f;
    private float longitude = 0.0f;
    private String description = "";
    private String phoneNumber = "";
    // Holds the ip that getIntelligentReport read from the stored intelligent report.
    // submitIntelligentData runs before submitPublicData, so the type 7 summary sees the value for
    // the current id.
    private String testTargetIP = "";
    // The id most recently passed to submitData. updateFileUploadState attributes any upload
    // result to this id, so with several ids the result is tied to the last one.
    private String idStrSend;

    // Cached result rows loaded by submitData or by submitInternetData. uploadSmartResult deletes
    // from this list on success, so it has to hold the rows of the id being confirmed.
    public List<SubmitData> submitDataList = null;



    // The bridge name under which the page calls this action.
    @Override
    public String getMethodName() {
        return "submitData";
    }

    // Scans all composite reports for the first one with the requested id and returns its raw
    // stored report string. It returns an empty string when nothing matches or the query returns
    // null.
    private String getCompositeReport(String idStr) {
        List<CompositeReport> localReports = CompositeReport.queryAllOrderByTestId();
        if (localReports != null) {
            for (int i = 0; i < localReports.size(); i++) {
                if (localReports.get(i).getTestId().equals(idStr)) {
                    String testReport = localReports.get(i).getTestReport();
                    return testReport;
                }
            }
        }

        return "";
    }

    // Divides the score by 20, so a score of 80 gives 4.0 and 100 gives 5.0.
    public float getSatisfaction(float scoreRaw) {
        float value = scoreRaw / 20.0F;
        return value;
    }

    // Builds the list entry the page shows for a composite test. Each stored report with this id
    // contributes its id, its address and its testDate as endTime, and the list is wrapped with an
    // empty errorMessage in an H5 response whose data is returned as text. getString and getLong
    // throw when a report lacks one of these keys, and that exception propagates to the caller.
    private String getCompositeObtainData(String id) throws JSONException {
        List<CompositeReport> localReports = CompositeReport.queryAllOrderByTestId();
        JSONArray jsonArray = new JSONArray();
        String errorMessage = "";
        for (CompositeReport report : localReports) {
            if (id.equals(report.getTestId())) {
                JSONObject jsonObject = new JSONObject();
                JSONObject contentJson = new JSONObject(report.getTestReport());
                jsonObject.put("id", report.getTestId());
                jsonObject.put("address", contentJson.getString("address"));
                jsonObject.put("endTime", contentJson.getLong("testDate"));
                jsonArray.put(jsonObject);
            }
        }
        // Values are staged in an ArrayMap and then copied into the response one entry at a time.
        // Every builder in this class ends with the same pattern.
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("list", jsonArray);
        data.put("errorMessage", errorMessage);

        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        // Only the data part of the response is returned as text, not the whole response object.
        return response.data.toString();
    }

    // Besides returning the stored intelligent report, this records the report's ip in
    // testTargetIP and stores the formatted test time and the target IP through SpUtils. Calling
    // it therefore has side effects that the type 7 summary depends on.
    private String getIntelligentReport(String idStr) throws JSONException {
        List<IntelligentReport> localReports = IntelligentReport.queryAllOrderByTestId();
        if (localReports != null) {
            for (int i = 0; i < localReports.size(); i++) {
                if (localReports.get(i).getTestId().equals(idStr)) {
                    String testReport = localReports.get(i).getTestReport();

                    JSONObject contentJson = new JSONObject(testReport);
                    // getString throws when the report has no ip, which skips the SpUtils writes
                    // and the return.
                    testTargetIP = contentJson.getString("ip");
                    long time = contentJson.getLong("testDate");
                    SpUtils.putString(getContext(),"testTime", timeStamp2Date(time));
                    SpUtils.putString(getContext(),"testTargetIP", testTargetIP);

                    return testReport;
                }
            }
        }

        return "";
    }

    // Despite the parameter name, the value is passed straight to Date, which expects milliseconds
    // since the epoch. The pattern formats it in the device's default time zone as year-month-day
    // and 24-hour time.
    private String timeStamp2Date(long second){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = simpleDateFormat.format(new Date(second));
        return date;
    }

    // List entry for an intelligent test: network type, items, ip, and testDate as startTime, for
    // each matching report. A report missing any of these keys throws to the caller.
    private String getIntelligentObtainData(String idStr) throws JSONException {
        List<IntelligentReport> localReports = IntelligentReport.queryAllOrderByTestId();
        JSONArray jsonArray = new JSONArray();
        String errorMessage = "";
        for (IntelligentReport report : localReports) {
            if (idStr.equals(report.getTestId())) {
                JSONObject jsonObject = new JSONObject();
                JSONObject contentJson = new JSONObject(report.getTestReport());

                jsonObject.put("id", report.getTestId());
                jsonObject.put("networkType", contentJson.getString("networkType"));
                jsonObject.put("items", contentJson.getString("items"));
                jsonObject.put("ip", contentJson.getString("ip"));
                jsonObject.put("startTime", contentJson.getLong("testDate"));
                jsonArray.put(jsonObject);
            }
        }
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("list", jsonArray);
        data.put("errorMessage", errorMessage);

        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        return response.data.toString();
    }

    // Returns the stored internet report when one exists. Otherwise it falls back to
    // getWebResponseMessage for the id and returns that response's data as text, or an empty
    // string when the fallback gives null.
    private String getInternetReport(String idStr) {
        List<InternetReport> localReports = InternetReport.queryAllOrderByTestId();
        if (localReports != null) {
            for (int i = 0; i < localReports.size(); i++) {
                if (localReports.get(i).getTestId().equals(idStr)) {
                    return localReports.get(i).getTestReport();
                }
            }
        }

        HybridResponse response = getWebResponseMessage(idStr);
        if (response == null) {
            return "";
        }
        return response.data.toString();
    }

    // List entry for an internet test. The fields come from the report's testResult object, and
    // satisfaction is the mean of every testTables score, converted by getSatisfaction.
    private String getObtainData(String idStr) throws JSONException {
        List<InternetReport> localReports = InternetReport.queryAllOrderByTestId();
        JSONArray jsonArray = new JSONArray();
        String errorMessage = "";
        for (InternetReport report : localReports) {
            if (idStr.equals(report.getTestId())) {
                JSONObject jsonObject = new JSONObject();
                JSONObject contentJson = new JSONObject(report.getTestReport());
                JSONObject resultJson = contentJson.getJSONObject("testResult");
                // optString tolerates a missing networkType or carrier, while getLong throws for a
                // missing startTime or downloadSpeed.
                jsonObject.put("networkType", resultJson.optString("networkType"));
                jsonObject.put("carrier", resultJson.optString("carrier"));
                jsonObject.put("startTime", resultJson.getLong("startTime"));
                jsonObject.put("downloadSpeed", resultJson.getLong("downloadSpeed"));
                jsonObject.put("id", report.getTestId());
                JSONArray tableArray = contentJson.getJSONArray("testTables");
                // Scores are summed and divided as ints, so the mean is truncated. For example,
                // scores of 90, 85 and 70 sum to 245, divide to 81, and getSatisfaction turns that
                // into 4.05.
                int satisfaction = 0;
                for (int i = 0; i < tableArray.length(); i++) {
                    satisfaction += tableArray.getJSONObject(i).getInt("score");
                }
                satisfaction /= tableArray.length();
                jsonObject.put("satisfaction", getSatisfaction(satisfaction));

                jsonArray.put(jsonObject);
            }
        }
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("list", jsonArray);
        data.put("errorMessage", errorMessage);

        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        return response.data.toString();
    }

    // Same lookup as getCompositeReport, run over the Wi-Fi report table.
    private String getWifiReport(String idStr) {
        List<WifiReport> localReports = WifiReport.queryAllOrderByTestId();
        if (localReports != null) {
            for (int i = 0; i < localReports.size(); i++) {
                if (localReports.get(i).getTestId().equals(idStr)) {
                    String testReport = localReports.get(i).getTestReport();
                    return testReport;
                }
            }
        }

        return "";
    }

    // Wi-Fi list entry: id, address, and testDate as endTime for each matching stored report.
    private String getWifiObtainData(String id) throws JSONException {
        List<WifiReport> localReports = WifiReport.queryAllOrderByTestId();
        JSONArray jsonArray = new JSONArray();
        String errorMessage = "";
        for (WifiReport report : localReports) {
            if (id.equals(report.getTestId())) {

                JSONObject jsonObject = new JSONObject();
                JSONObject contentJson = new JSONObject(report.getTestReport());
                jsonObject.put("id", report.getTestId());
                jsonObject.put("address", contentJson.getString("address"));
                jsonObject.put("endTime", contentJson.getLong("testDate"));
                jsonArray.put(jsonObject);

            }
        }
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("list", jsonArray);
        data.put("errorMessage", errorMessage);

        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        return response.data.toString();
    }

    // Detail report for a CSFB test. The first row of the start-time-ordered list feeds the base
    // and line sections. The test environment is loaded or created and then refreshed with current
    // Wi-Fi readings, and everything is placed under "data" in the H5 response. With no rows it
    // shows a toast and returns an empty string.
    private String getCsfbReport(String idStr) {

        List<CsfbTestResultBean> resultBeanList = CsfbTestResultBean.queryByTestIdOrderByTestStartTime(idStr);

        String reportStr = "";
        if (!resultBeanList.isEmpty()) {
            CsfbTestResultBean resultBean = resultBeanList.get(0);


            // A stored environment is used when there is one, and getCreateTestEnvironmentInfo
            // supplies one otherwise. Only when both are null does the report carry empty strings
            // for the environment and cell handover entries.
            TestEnvironmentInfo testEnvironmentInfo = TestEnvironmentDB.getInstance().getTestEnvironment(getContext(), idStr);

            if (testEnvironmentInfo == null) {

                testEnvironmentInfo = getCreateTestEnvironmentInfo();
            }
            if (testEnvironmentInfo != null) {

                // The Wi-Fi fields are overwritten with what the device reports at submit time,
                // not at test time, so submitting later on another network changes these values.
                testEnvironmentInfo.setBssid(WifiTestInfo.getWifiBssid(getContext()));
                testEnvironmentInfo.setRssi("" + WifiTestInfo.getWifiRssi(getContext()));
                testEnvironmentInfo.setSsid(WifiTestInfo.getWifiSsid(getContext()));
                testEnvironmentInfo.setIpLocal(WifiTestInfo.getWifiLocalIp(getContext()));
                testEnvironmentInfo.setIpOuter(WifiTestInfo.getWifiOuterIp(getContext()));
            }
            JSONObject json = new JSONObject();
            // A JSON failure is only logged, and the partial object is still sent with whichever
            // sections were added before the failure.
            try {
                json.put("baseList", CsfbTestReportAction.JsonFormatter.toBaseJson(resultBean, getNetWorkType()));
                json.put("linesList", CsfbTestReportAction.JsonFormatter.toLinesJson(resultBean));

                json.put("testEnvironmentInfo", testEnvironmentInfo == null ? "" : testEnvironmentInfo.getDetailEnvironmentJson());
                // This getCellInfoJson is the helper that takes the environment, not the
                // environment object's own method that getVideoReport calls.
                json.put("cellHandoverInfo", testEnvironmentInfo == null ? "" : getCellInfoJson(testEnvironmentInfo));
            } catch (JSONException e) {
                AppLogger.exception("wxx", "", e);
            }

            ArrayMap<String, Object> data = new ArrayMap<>();
            data.put("data", json);
            HybridResponse response = buildWebResponseMessageForH5();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                response.putData(entry.getKey(), entry.getValue());
            }
            reportStr = response.data.toString();
        } else {
            ToastHelper.showToast(getContext(), "未查询到测试报告！");
        }

        return reportStr;
    }

    // List entry for a CSFB test: every result row with this id, formatted with the current
    // network type, plus the request name. An empty or null result table gives an empty string
    // rather than an empty list.
    private String getCsfbObtainData(String idStr) {
        List<CsfbTestResultBean> resultBeanList = CsfbTestResultBean.queryAllOrderByTestStartTime();

        String sendString = "";
        if (resultBeanList != null && !resultBeanList.isEmpty()) {
            JSONArray jsonArray = new JSONArray();


            for (CsfbTestResultBean result : resultBeanList) {
                if (result.getTestId().equals(idStr)) {
                    JSONObject json = CsfbObtainDataAction.JsonFormatter.toJson(result, getNetWorkType());
                    jsonArray.put(json);
                }
            }


            ArrayMap<String, Object> data = new ArrayMap<>();
            data.put("list", jsonArray);
            data.put("name", name);
            data.put("errorMessage", "");

            HybridResponse response = buildWebResponseMessageForH5();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                response.putData(entry.getKey(), entry.getValue());
            }
            sendString = response.data.toString();

        } else {
            return sendString;
        }

        return sendString;

    }

    // Detail report for an HTTP speed test. It combines the general record, the speed process
    // lists and maxima for each direction from HttpTestHistoryDB, the environmental type, and
    // firstPackageDelay copied from httpDownloadDelay. It then applies the same environment
    // handling as the other detail reports, and the result sits under "detail" rather than "data".
    private String getHttpReport(String idStr) {

        JSONObject json = HttpTestHistoryDB.getInstance().queryTestGeneral(getContext(), idStr);
        // The speed list and the maximum are each queried once per direction, using the label
        // strings the history table stores for download and upload.
        JSONArray jsonArray = HttpTestHistoryDB.getInstance().getSpeedList(getContext(), idStr, "下载");
        JSONArray jsonArray2 = HttpTestHistoryDB.getInstance().getSpeedList(getContext(), idStr, "上传");
        try {
            json.put("environmentalType", HttpTestInfo.getEnvironmentalType(getContext()));

            // opt returns null for a missing key, and putting null removes the key, so
            // firstPackageDelay is absent when the download delay is absent.
            json.put("firstPackageDelay", json.opt("httpDownloadDelay"));
            json.put("startTime", json.opt("startTime"));
            json.put("httpDownloadProcess", jsonArray);
            json.put("httpUploadProcess", jsonArray2);

            json.put("httpSpeedDownloadMax",HttpTestHistoryDB.getInstance().getSpeedMax(getContext(), idStr, "下载"));
            json.put("httpSpeedUploadMax",HttpTestHistoryDB.getInstance().getSpeedMax(getContext(),idStr, "上传"));
        } catch (JSONException e) {
            AppLogger.exception("wxx", "", e);
        }

        TestEnvironmentInfo testEnvironmentInfo = TestEnvironmentDB.getInstance().getTestEnvironment(getContext(), idStr);

        if (testEnvironmentInfo == null) {

            testEnvironmentInfo = getCreateTestEnvironmentInfo();
        }

        if (testEnvironmentInfo != null) {
            testEnvironmentInfo.setBssid(WifiTestInfo.getWifiBssid(getContext()));
            testEnvironmentInfo.setRssi("" + WifiTestInfo.getWifiRssi(getContext()));
            testEnvironmentInfo.setSsid(WifiTestInfo.getWifiSsid(getContext()));
            testEnvironmentInfo.setIpLocal(WifiTestInfo.getWifiLocalIp(getContext()));
            testEnvironmentInfo.setIpOuter(WifiTestInfo.getWifiOuterIp(getContext()));
        }



        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("errorMessage", "");
        data.put("detail", json);
        data.put("testEnvironmentInfo", testEnvironmentInfo == null ? "" : testEnvironmentInfo.getDetailEnvironmentJson());
        data.put("cellHandoverInfo", testEnvironmentInfo == null ? "" : getCellInfoJson(testEnvironmentInfo));
        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }

        return response.data.toString();
    }

    // List entry for an HTTP test, picked from the whole history list by id. The "list" key is
    // added only when an entry matches, and JSONArray.put returns the same array, so several
    // matches accumulate in one list. A null history gives an empty string.
    private String getHttpObtainData(String idStr) throws JSONException {

        JSONArray jsonArray = HttpTestHistoryDB.getInstance().getHistoryList(getContext());

        JSONArray sendArray = new JSONArray();

        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("name", name);
        data.put("errorMessage", "");

        if (jsonArray == null) {
            return "";
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            if (jsonArray.getJSONObject(i).getString("id").equals(idStr)) {
                JSONObject json = jsonArray.getJSONObject(i);
                data.put("list", sendArray.put(json));
            }
        }

        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        return response.data.toString();

    }

    // FTP detail report, built like getHttpReport. Here get throws on a missing key and one catch
    // covers the whole block, so a missing ftpDownloadDelay, startTime or ftpUploadUrl drops every
    // field after it, including both process lists.
    private String getFtpReport(String idStr) {

        JSONObject json = FtpTestHistoryDB.getInstance().queryGeneral(getContext(), idStr);
        JSONArray jsonArray = FtpTestHistoryDB.getInstance().queryProcess(getContext(), idStr, "下载");
        JSONArray jsonArray2 = FtpTestHistoryDB.getInstance().queryProcess(getContext(), idStr, "上传");
        try {
            json.put("environmentalType", HttpTestInfo.getEnvironmentalType(getContext()));
            json.put("firstPackageDelay", json.get("ftpDownloadDelay"));
            json.put("startTime", json.get("startTime"));

            json.put("ftpDownloadUrl", json.get("ftpUploadUrl"));


            json.put("ftpDownloadProcess", jsonArray);
            json.put("ftpUploadProcess", jsonArray2);
        } catch (Exception e) {
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }

        TestEnvironmentInfo testEnvironmentInfo = TestEnvironmentDB.getInstance().getTestEnvironment(getContext(), idStr);

        if (testEnvironmentInfo == null) {

            testEnvironmentInfo = getCreateTestEnvironmentInfo();
        }
        if (testEnvironmentInfo != null) {
            testEnvironmentInfo.setBssid(WifiTestInfo.getWifiBssid(getContext()));
            testEnvironmentInfo.setRssi("" + WifiTestInfo.getWifiRssi(getContext()));
            testEnvironmentInfo.setSsid(WifiTestInfo.getWifiSsid(getContext()));
            testEnvironmentInfo.setIpLocal(WifiTestInfo.getWifiLocalIp(getContext()));
            testEnvironmentInfo.setIpOuter(WifiTestInfo.getWifiOuterIp(getContext()));
        }

        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("detail", json);
        data.put("testEnvironmentInfo", testEnvironmentInfo == null ? "" : testEnvironmentInfo.getDetailEnvironmentJson());
        data.put("cellHandoverInfo", testEnvironmentInfo == null ? "" : getCellInfoJson(testEnvironmentInfo));
        data.put("errorMessage", "");
        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        return response.data.toString();
    }

    // FTP list entry chosen from the FTP history by id, following the same rules as
    // getHttpObtainData: no "list" key without a match, and an empty string for a null history.
    private String getFtpObtainData(String idStr) throws JSONException {

        JSONArray jsonArray = FtpTestHistoryDB.getInstance().getHistoryList(getContext());

        JSONArray sendArray = new JSONArray();
        ArrayMap<String, Object> data = new ArrayMap<>();

        data.put("name", name);
        data.put("errorMessage", "");

        if (jsonArray == null) {
            return "";
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            if (jsonArray.getJSONObject(i).getString("id").equals(idStr)) {
                JSONObject json = jsonArray.getJSONObject(i);

                data.put("list", sendArray.put(json));

            }
        }

        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        return response.data.toString();

    }

    // Same lookup as getCompositeReport, run over the custom report table.
    private String getCustomReport(String idStr) {
        List<CustomReport> localReports = CustomReport.queryAllOrderByTestId();
        if (localReports != null) {
            for (int i = 0; i < localReports.size(); i++) {
                if (localReports.get(i).getTestId().equals(idStr)) {
                    String testReport = localReports.get(i).getTestReport();
                    return testReport;
                }
            }
        }

        return "";
    }

    // Custom list entry: network type, address, source, title as name, loop, and testDate as
    // endTime for each matching report. Any missing key throws to the caller.
    private String getCustomObtainData(String idStr) throws JSONException {
        List<CustomReport> localReports = CustomReport.queryAllOrderByTestId();
        JSONArray jsonArray = new JSONArray();
        String errorMessage = "";
        for (CustomReport report : localReports) {
            if (idStr.equals(report.getTestId())) {
                JSONObject jsonObject = new JSONObject();
                JSONObject contentJson = new JSONObject(report.getTestReport());

                jsonObject.put("networkType", contentJson.getString("networkType"));
                jsonObject.put("address", contentJson.getString("address"));
                jsonObject.put("source", contentJson.getString("source"));
                jsonObject.put("name", contentJson.getString("title"));
                jsonObject.put("id", report.getTestId());

                jsonObject.put("loop", contentJson.getInt("loop"));
                jsonObject.put("endTime", contentJson.getLong("testDate"));
                jsonArray.put(jsonObject);
            }
        }
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("list", jsonArray);
        data.put("errorMessage", errorMessage);

        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        return response.data.toString();
    }

    //视频
    private String getVideoObtainData(String idStr) {

        // Video list entry. orderSingleHistory keeps one row per run of equal test ids, and each
        // kept row with the requested id becomes an entry through createResultJson, using the
        // row's own id. An empty history gives an empty string.
        List<TestInfoVideo> historyLast = orderSingleHistory();

        if (historyLast.isEmpty()) {
            return "";
        }

        JSONArray jsonArray = new JSONArray();
        for (TestInfoVideo result : historyLast) {
            if (result.getTestId().equals(idStr)) {
                JSONObject json = createResultJson(result,result.getTestId());
                jsonArray.put(json);
            }

        }

        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("name", name);
        data.put("errorMessage", "");
        data.put("list", jsonArray);
        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        return response.data.toString();

    }

    // Video detail report. Every row with the id goes into videoList in query order, and the
    // environment is loaded or created and then refreshed with current Wi-Fi readings. When there
    // are no rows it shows a toast and returns an empty string.
    private String getVideoReport(String idStr) {

        String reportStr = "";
        List<TestInfoVideo> history = TestInfoVideo.queryByTestIdOrderByStartTime(idStr);

        if (history.isEmpty()) {
            ToastHelper.showToast(getContext(), "查询测试报告失败！");
            return reportStr;
        }

        JSONObject json = new JSONObject();


        TestInfoVideo info = history.get(0);

        TestEnvironmentInfo testEnvironmentInfo = TestEnvironmentDB.getInstance().getTestEnvironment(getContext(), idStr);

        if (testEnvironmentInfo == null) {

            testEnvironmentInfo = getCreateTestEnvironmentInfo();
        }
        if (testEnvironmentInfo != null) {
            testEnvironmentInfo.setBssid(WifiTestInfo.getWifiBssid(getContext()));
            testEnvironmentInfo.setRssi("" + WifiTestInfo.getWifiRssi(getContext()));
            testEnvironmentInfo.setSsid(WifiTestInfo.getWifiSsid(getContext()));
            testEnvironmentInfo.setIpLocal(WifiTestInfo.getWifiLocalIp(getContext()));
            testEnvironmentInfo.setIpOuter(WifiTestInfo.getWifiOuterIp(getContext()));
        }

        JSONArray jsonArray = new JSONArray();


        for (TestInfoVideo info2 : history) {
            JSONObject json2 = createResultJson(info2,idStr); //获取每一个对象的字符串
            jsonArray.put(json2);
        }
        try {
            json.put("videoList", jsonArray);
            // The cell handover JSON here comes from the environment object's own getCellInfoJson,
            // not from the helper that the other detail reports call.
            json.put("testEnvironmentInfo", testEnvironmentInfo.getDetailEnvironmentJson());
            json.put("cellHandoverInfo", testEnvironmentInfo.getCellInfoJson());

        } catch (JSONException e) {
            AppLogger.exception("wxx", "", e);
        }


        ArrayMap<String, Object> data = new ArrayMap<>();

        data.put("data", json);
        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }

        reportStr = response.data.toString();

        return reportStr;
    }

    // Maps one video row to the field names the page expects, and falls back to the row's
    // getOneTestId when idStr is null. A JSON failure is logged, and the fields added before it
    // are kept.
    private JSONObject createResultJson(TestInfoVideo info,String idStr) {

        JSONObject json = new JSONObject();

        try {

            json.put("id", idStr == null ? info.getOneTestId() : idStr);
            json.put("name", info.getName());
            json.put("duration", info.getDuration());
            json.put("startTime", info.getStarttime());
            json.put("networkType", info.getNetType());
            json.put("carrier", info.getMobileOperator());
            json.put("score", info.getScore());
            json.put("firstPackageDelay", info.getDelay());
            json.put("averSpeed", info.getDl_speed());
            json.put("downloadDuration", info.getElapse());
            json.put("totalSize", info.getDownloadSize());
            json.put("fluency", info.getFluency());


        } catch (JSONException e) {
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }
        return json;
    }


    // Walks all video rows in start-time order and keeps the first row of each run of equal test
    // ids, comparing case-insensitively. Each kept row is inserted at the front, so the result is
    // in reverse order. For rows A1, A2, B3, A4 it returns A4, B3, A1; only adjacent duplicates
    // are merged.
    private List<TestInfoVideo> orderSingleHistory() {

        List<TestInfoVideo> result = new ArrayList<>();
        List<TestInfoVideo> historyList = TestInfoVideo.queryAllOrderByStartTime();

        String testId = "";
        for (int i = 0; i < historyList.size(); ++i) {
            TestInfoVideo item = historyList.get(i);
            if (item.getTestId().equalsIgnoreCase(testId)) {
                continue;
            } else {
                testId = item.getTestId();
                result.add(0, item);
            }
        }
        return result;
    }

    //语音
    private String getVoiceReport(String idStr) {

        // Voice detail report. It continues only when exactly one history row has this id; zero
        // rows or several rows give an empty string.
        List<VoiceTestHistory> list = VoiceTestHistoryDB.getInstance().getVoiceResultList(getContext(), idStr);
        String reportStr = "";
        if (list.size() != 1) {
            return reportStr;
        }

        VoiceTestHistory history = list.get(0);
        // Process samples are keyed by the call id, not the test id. They feed both the GPS track
        // and the per-sample signal list inside the report.
        List<VoiceTestHistoryProcess> process = VoiceTestHistoryDB.getInstance().getProcessByCallId(getContext(), history.getCallId());
        TestEnvironmentInfo testEnvironmentInfo = TestEnvironmentDB.getInstance().getTestEnvironment(getContext(), idStr);

        if (testEnvironmentInfo == null) {

            testEnvironmentInfo = getCreateTestEnvironmentInfo();
        }

        if (testEnvironmentInfo != null) {
            testEnvironmentInfo.setBssid(WifiTestInfo.getWifiBssid(getContext()));
            testEnvironmentInfo.setRssi("" + WifiTestInfo.getWifiRssi(getContext()));
            testEnvironmentInfo.setSsid(WifiTestInfo.getWifiSsid(getContext()));
            testEnvironmentInfo.setIpLocal(WifiTestInfo.getWifiLocalIp(getContext()));
            testEnvironmentInfo.setIpOuter(WifiTestInfo.getWifiOuterIp(getContext()));
        }

        ArrayMap<String, Object> data = new ArrayMap<>();
        JSONObject reportJson = getVoiceReportJson(history, process);
        data.put("gpsList", getGpsProcessJson(process));
        data.put("report", reportJson);
        data.put("testEnvironmentInfo", testEnvironmentInfo == null ? "" : testEnvironmentInfo.getDetailEnvironmentJson());
        data.put("cellHandoverInfo", testEnvironmentInfo == null ? "" : getCellInfoJson(testEnvironmentInfo));

        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }

        reportStr = response.data.toString();

        // Saving happens after the response is built. saveVoiceReport keeps only the first report
        // stored for an id, so later submissions do not replace it.
        saveVoiceReport(idStr, reportJson.toString());

        return reportStr;
    }

    // Inserts a VoiceReport for the id unless one already exists, and the scan stops at the first
    // match.
    private void saveVoiceReport(String testId, String testReport) {
        // 保存到数据库
        List<VoiceReport> localReports = VoiceReport.queryAllOrderByTestId();

        boolean needStore = true;
        if (localReports != null) {
            for (int i = 0; i < localReports.size(); i++) {
                if (localReports.get(i).getTestId().equals(testId)) {
                    needStore = false;
                    break;
                }
            }
        }
        if (needStore) {
            VoiceReport report = new VoiceReport();
            report.setTestId(testId);
            report.setTestReport(testReport);
            report.save();
        }

    }

    // Voice list entry taken from the history JSON by id. satisfaction and score are read from
    // VoiceTestInfo's current values, not from the row, so every matching entry gets the same
    // pair.
    private String getVoiceObtainData(String idStr) throws JSONException {

        JSONArray jsonArray = VoiceTestHistoryDB.getInstance().getHistoryListJson(getContext());

        JSONArray sendArray = new JSONArray();

        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("name", name);
        data.put("errorMessage", "");

        if (jsonArray == null) {
            return "";
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            if (jsonArray.getJSONObject(i).getString("id").equals(idStr)) {

                JSONObject json = jsonArray.getJSONObject(i);

                String satisfaction = VoiceTestInfo.getVoiceSatisfaction(getContext());
                int score = VoiceTestInfo.getVoiceScore(getContext());

                json.put("satisfaction", satisfaction);
                json.put("score", score);

                data.put("list", sendArray.put(json));

            }
        }

        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        return response.data.toString();

    }

    // Produces one entry per process sample, with signalStrength and date. A sample that fails to
    // serialize is skipped, and the remaining samples continue.
    private JSONArray getCallSignalListJson(List<VoiceTestHistoryProcess> process) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < process.size(); i++) {
            JSONObject json = new JSONObject();
            try {
                json.put("signalStrength", process.get(i).getSignal());
                json.put("date", process.get(i).getTime());
                array.put(json);
            } catch (JSONException e) {
                AppLogger.info(getContext().getClass().toString(), e.getMessage());
            }
        }
        return array;
    }

    // GPS track with longitude, latitude and time for each sample. The try wraps the whole loop,
    // so the first failure ends the track and keeps only the samples before it.
    private JSONArray getGpsProcessJson(List<VoiceTestHistoryProcess> process) {
        JSONArray array = new JSONArray();
        try {
            for (int i=0;i<process.size();i++) {
                JSONObject gpsJson = new JSONObject();

                gpsJson.put("longitude", process.get(i).getLng());
                gpsJson.put("latitude", process.get(i).getLat());
                gpsJson.put("time",process.get(i).getTime());
                array.put(gpsJson);
            }

        } catch (Exception e) {
            AppLogger.exception("wxx", "", e);
        }
        return array;
    }

    // For LTE, compared case-insensitively, the cell id is split into its quotient and remainder
    // by 256: ci 123456 gives 482 and 64, so the result is "482-64". Any other network type
    // concatenates lac and ci with no separator, so lac 4521 and ci 3302 give "45213302".
    private String getCgi(String netType, String lac, String ci) {
        String cgi = "";
        if (netType.equalsIgnoreCase("LTE")) {

            int intCi = ValueConverter.toInt(ci);
            int gNbId = intCi / 256;
            int cellId = intCi % 256;
            cgi = gNbId + "-" + cellId;
        } else {
            cgi = lac + ci;
        }
        return cgi;
    }


    // Builds a flat voice report from the quality rating in VoiceTestInfo, call timing, network,
    // signal, carrier, address, the CGI from getCgi, the per-sample signal list and the four
    // call-mode states. A JSON failure is logged and the partial object is returned.
    private JSONObject getVoiceReportJson(VoiceTestHistory info, List<VoiceTestHistoryProcess> process) {
        JSONObject json = new JSONObject();

        try {
            //语音的质量评定
            String satisfaction = VoiceTestInfo.getVoiceSatisfaction(getContext());
            int score = VoiceTestInfo.getVoiceScore(getContext());

            json.put("satisfaction", satisfaction);
            json.put("score", score);
            json.put("startTestTime", info.getStartTime());
            json.put("testDuration", info.getCallLength());
            json.put("networkType", info.getNetType());
            json.put("connectDelay", info.getTurnOnDelay());
            json.put("signalStrength", info.getSignal());
            json.put("carrier", info.getOperator());
            json.put("baiduAddress", ValueConverter.toStringSafe(info.getAddress()));
            json.put("cgi", getCgi(info.getNetType(), info.getLac(), info.getCi()));
            json.put("eachTestList", getCallSignalListJson(process));
            json.put("VoNR", info.getVonr()); //NR VoLTE呼叫状态
            json.put("EPSFB", info.getEpsfb()); //5G核心的EPSFB情况
            json.put("VoLTE",info.getVolte()); //LTE VoLTE呼叫状态
            json.put("CSFB", info.getCsfb()); //LTE CSFB呼叫状态
        } catch (JSONException e) {
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }

        return json;
    }

    // Entry point on the worker thread. It reads name, url, id and submitType, and then runs
    // submitData once per comma-separated id, recording each id as submitId and in idStrSend
    // first. Any exception, including a missing parameter, goes to testFailed together with the
    // bridge name.
    private void testSubmit(JSONObject params) {

        if (getContext() == null){
            return;
        }
        // Reset once per request, not once per id, so with several ids setTime keeps lowering the
        // same value across all of them.
        comStartTime = 0;
        try {
            name = ValueConverter.toStringSafe(params.getString("name"));
            String url = ValueConverter.toStringSafe(params.getString("url"));
            // The id parameter may list several ids separated by commas. submitType is read with
            // getInt and then passed through ValueConverter again.
            String idStr = ValueConverter.toStringSafe(params.getString("id"));
            submitType = ValueConverter.toInt(params.getInt("submitType"));

            // The url is only written through SpUtils; the code below does not read it.
            SpUtils.putString(getContext(),"url", url);
            String[] ids = idStr.split(",");
            for (String idString : ids) {
                SpUtils.putString(getContext(),"submitId", idString);
                idStrSend = idString;
                submitData(idString, submitType,params);
            }
        }catch (Exception e){
            testFailed(e.getMessage(),"submitData");
        }



    }

    // Submits one test id. isSend is cleared and the stored result rows are loaded, except for
    // type 6, which loads its own inside submitInternetData. The type branch records the test-type
    // label, fixes the time window and inserts that type's messages. submitPublicData then adds
    // the shared messages, and the no-argument submitData follows. Finally an 18-second timer
    // reports a failure unless uploadSmartResult has run in the meantime.
    private void submitData(String testId, int submitType, JSONObject j) {
        isSend = false;
        if (submitType!= 6) {
            submitDataList = SubmitData.getAllSumbitDataListOrderByTestId();
            // A null row list ends the call here with nothing inserted and no timer, so this path
            // sends no reply to the page for this id.
            if (submitDataList == null) {
                return;
            }
        }
        switch (submitType) {
            case 1:
                // submitPublicData reads the label written under testType back and copies it into
                // every summary and cell-switch message, so the label has to be stored before that
                // call.
                SpUtils.putString(getContext(),"testType", "无线测速");
                setTime(submitDataList, testId, submitType);
                submitHttpData(submitDataList, testId);
                break;
            case 2:
                SpUtils.putString(getContext(),"testType", "FTP测试");
                setTime(submitDataList, testId, submitType);
                submitFtpData(submitDataList, testId);
                break;
            case 3:
                SpUtils.putString(getContext(),"testType", "语音测试");
                // Types 3, 4, 5, 7 and 8 use the two-argument setTime, which has no type-specific
                // sources and no fallback to the current time. comStartTime can therefore stay 0
                // when the id has no summary or main info row.
                setTime(submitDataList, testId);
                submitVoiceData(submitDataList, testId);
                break;
            case 4:
                SpUtils.putString(getContext(),"testType", "CSFB测试");
                setTime(submitDataList, testId);
                submitCsfbData(submitDataList, testId);
                break;
            case 5:

                SpUtils.putString(getContext(),"testType", "视频测试");
                setTime(submitDataList, testId);
                submitVideoData(submitDataList, testId);
                break;
            case 6:
                SpUtils.putString(getContext(),"testType", "上网测试");
                submitInternetData(testId);
                break;
            case 7:
                SpUtils.putString(getContext(),"testType", "智能排障");
                try {
                    // Location, description and phone number are required here. A missing one
                    // throws before setTime and submitIntelligentData run, yet submitPublicData
                    // below still runs for the id.
                    latitude = ValueConverter.toFloat(j.getString("latitude"));
                    longitude = ValueConverter.toFloat(j.getString("longitude"));
                    description = ValueConverter.toStringSafe(j.getString("description"));
                    phoneNumber = ValueConverter.toStringSafe(j.getString("phoneNumber"));
                    setTime(submitDataList, testId);
                    submitIntelligentData(submitDataList, testId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case 8:

                SpUtils.putString(getContext(),"testType", "wifi测试");
                try {

                    setTime(submitDataList, testId);
                    submitWifiData(submitDataList, testId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case 9:
                SpUtils.putString(getContext(),"testType", "自定义测试");
                try {
                    // The custom test's sub-test ids come from a separate "testId" parameter. The
                    // time window and the shared messages use its first id, while submitCustomData
                    // reports on the outer id and inserts results for every sub-id.
                    String idStr = ValueConverter.toStringSafe(j.getString("testId"));
                    String[] ids = idStr.split(",");
                    setTime(submitDataList, ids[0], submitType);
                    submitCustomData(submitDataList, testId,j);
                    // For type 9, submitPublicData runs here with the first sub-id, and the common
                    // call below skips this type.
                    submitPublicData(submitType, submitDataList, ids[0]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                SpUtils.putString(getContext(),"testType", "综合测试");
                try {
                    // A JSON error in the composite result propagates out of submitCompositeData
                    // and is caught here, which skips its remaining inserts and the process rows.
                    setTime(submitDataList, testId, submitType);
                    submitCompositeData(submitDataList, testId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        if (submitType != 9) {
            // For type 6 this call relies on submitInternetData having refilled submitDataList. A
            // type outside 1 to 10 matches no case but still reaches this call, using whatever
            // testType label was stored last.
            submitPublicData(submitType, submitDataList, testId);
        }

        // Called only after every message for this id has been passed to doInsertData.
        submitData();

        // new Handler() binds to this thread's Looper, which SubmitRunnable prepared, and the
        // callback runs only because SubmitRunnable then enters Looper.loop. Each id starts its
        // own timer, and since isSend is a single field, a result reported for any id satisfies
        // every pending timer.
        new Handler().postDelayed(new Runnable() {

            @Override

            public void run() {

                if (!isSend) {
                    try {
                        // The timeout goes through the same path as a real reply, so it also sets
                        // isSend, reaches the page and stops the component.
                        uploadSmartResult("request fail or server error", testId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }, 18000);
    }

    // Shared by submitData, its timeout and uploadSmartResult: false while an upload result is
    // awaited, and true once one has been reported.
    private boolean isSend = false;

    // Saves the intelligent test's report and list entry. It then inserts, for each row with the
    // id, the intelligent, TCP ping, port scan, network info, ping, DNS, route and route info
    // results in that order, skipping nulls. Report errors are only logged, so the inserts still
    // happen.
    private void submitIntelligentData(List<SubmitData> submitDataList, String idStr) {

        try {
            String rp = getIntelligentReport(idStr);
            String data = getIntelligentObtainData(idStr);

            ShareDataHelper.putString(getContext(), "report", rp);
            ShareDataHelper.putString(getContext(), "obtainData", data);
        } catch (Exception e) {
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }

        for (int i = 0; i < submitDataList.size(); i++) {
            if (submitDataList.get(i).getTestId().equals(idStr)) {
                String icmpString = submitDataList.get(i).getPingResult();
                String dnsString = submitDataList.get(i).getDnsResult();
                String routeString = submitDataList.get(i).getRouteResult();
                String routeInfoString = submitDataList.get(i).getRouteInfoResult();
                String tcpingString = submitDataList.get(i).getTcpingResult();
                String portScanString = submitDataList.get(i).getPortScanResult();
                String networkInfoString = submitDataList.get(i).getNetworkInfoResult();
                String intelligentString = submitDataList.get(i).getIntelligentResult();
                if (intelligentString != null) {
                    doInsertData(intelligentString);
                }
                if (tcpingString != null) {
                    doInsertData(tcpingString);
                }
                if (portScanString != null) {
                    doInsertData(portScanString);
                }
                if (networkInfoString != null) {
                    doInsertData(networkInfoString);
                }
                if (icmpString != null) {
                    doInsertData(icmpString);
                }
                if (dnsString != null) {
                    doInsertData(dnsString);
                }
                if (routeString != null) {
                    doInsertData(routeString);
                }
                if (routeInfoString != null) {
                    doInsertData(routeInfoString);
                }
            }
        }

    }

    //自定义
    private void submitCustomData(List<SubmitData> submitDataList, String testId, JSONObject j) {
        // The report and list entry belong to the outer test id, while idStr holds the
        // comma-separated sub-test ids that the second loop uses.
        try {
            String idStr = ValueConverter.toStringSafe(j.getString("testId"));
            String rp = getCustomReport(testId);
            String data = getCustomObtainData(testId);
            ShareDataHelper.putString(getContext(), "report", rp);
            ShareDataHelper.putString(getContext(), "obtainData", data);
            String[] ids = idStr.split(",");
            for (int i = 0; i < submitDataList.size(); i++) {
                if (submitDataList.get(i).getTestId().equals(testId)) {
                    String customString = submitDataList.get(i).getCustomResult();
                    if (customString != null) {
                        // The custom result is rewrapped as a tasktrack message carrying the time
                        // window from setTime and the custom test settings from CustomTestInfo. If
                        // the result has no data object, put fails and the outer catch ends the
                        // method before the per-id loop.
                        JSONObject customObject = new JSONObject(customString);
                        JSONObject dataObject = customObject.optJSONObject("data");
                        dataObject.put("startTime", comStartTime);
                        dataObject.put("endTime", comEndTime);

                        dataObject.put("workOrderSerialNumber",CustomTestInfo.getCustomWorkorderSerialnumber(getContext()));
                        dataObject.put("workOrderSerialNumber",CustomTestInfo.getCustomWorkorderSerialnumber(getContext()));
                        dataObject.put("competeOperator",CustomTestInfo.getCustomCurrentOperator(getContext()));
                        dataObject.put("isCompeteTest",CustomTestInfo.getCustomIsCompeteTest(getContext()));
                        dataObject.put("primaryScene",CustomTestInfo.getCustomPrimaryScene(getContext()));
                        dataObject.put("secondaryScene",CustomTestInfo.getCustomSecondaryScene(getContext()));

                        JSONObject meau = new JSONObject();
                        meau.put("type", "tasktrack");
                        meau.put("data", dataObject);
                        doInsertData(meau.toString());
                    }
                }

            }
            // Runs once per id in the "testId" parameter. Each pass inserts that id's results and
            // its HTTP and FTP process rows, which the tests store under their own id.
            for (int i = 0; i < ids.length; i++) {
                for (int j1 = 0; j1 < submitDataList.size(); j1++) {
                    if (submitDataList.get(j1).getTestId().equals(ids[i])) {
                        String httpDownLoadString = submitDataList.get(j1).getHttpDownloadResult();
                        String httpUploadString = submitDataList.get(j1).getHttpUploadResult();
                        String ftpDownLoadString = submitDataList.get(j1).getFtpDownloadResult();
                        String ftpUploadString = submitDataList.get(j1).getFtpUploadResult();
                        String webSiteString = submitDataList.get(j1).getWebSiteResult();
                        String httpDelayString = submitDataList.get(j1).getHttpDelayResult();
                        String icmpString = submitDataList.get(j1).getPingResult();
                        String dnsString = submitDataList.get(j1).getDnsResult();
                        String voiceString = submitDataList.get(j1).getVoiceResult();
                        String videoString = submitDataList.get(j1).getVideoResult();
                        if (voiceString != null) {
                            doInsertData(voiceString);
                        }
                        if (videoString != null) {
                            doInsertData(videoString);
                        }
                        if (icmpString != null) {
                            doInsertData(icmpString);
                        }
                        if (dnsString != null) {
                            doInsertData(dnsString);
                        }
                        if (ftpUploadString != null) {
                            doInsertData(ftpUploadString);
                        }
                        if (ftpDownLoadString != null) {
                            doInsertData(ftpDownLoadString);
                        }
                        if (httpUploadString != null) {
                            doInsertData(httpUploadString);
                        }
                        if (httpDownLoadString != null) {
                            doInsertData(httpDownLoadString);
                        }
                        if (webSiteString != null) {
                            doInsertData(webSiteString);
                        }
                        if (httpDelayString != null) {
                            doInsertData(httpDelayString);
                        }
                    }
                }

                insertHttpProcessJson(ids[i]);
                insertFtpProcessJson(ids[i]);
            }
        } catch (Exception e) {
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }

    }

    //上网测试
    private void submitInternetData(String idStr) {
        // Internet test. It saves the report and list entry first, then reloads the stored rows
        // into submitDataList, which submitData later passes to submitPublicData, and derives the
        // time window from those rows.
        try {
            String rp = getInternetReport(idStr);
            String data = getObtainData(idStr);

            ShareDataHelper.putString(getContext(), "report", rp);
            ShareDataHelper.putString(getContext(), "obtainData", data);
        } catch (Exception e) {
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }

        submitDataList = SubmitData.getAllSumbitDataListOrderByTestId();
        setTime(submitDataList, idStr);
        if (submitDataList == null) {
            return;
        }
        // Each matching row contributes its HTTP download, route, route info, HTTP delay and
        // internet results in that order. The HTTP process rows for the id follow.
        for (int i = 0; i < submitDataList.size(); i++) {
            if (submitDataList.get(i).getTestId().equals(idStr)) {
                String httpDownLoadString = submitDataList.get(i).getHttpDownloadResult();
                String routeString = submitDataList.get(i).getRouteResult();
                String routeInfoString = submitDataList.get(i).getRouteInfoResult();
                String delayS = submitDataList.get(i).getHttpDelayResult();
                String internetString = submitDataList.get(i).getInternetResult();

                if (httpDownLoadString != null) {
                    doInsertData(httpDownLoadString);

                }
                if (routeString != null) {
                    doInsertData(routeString);
                }
                if (routeInfoString != null) {
                    doInsertData(routeInfoString);
                }
                if (delayS != null) {
                    doInsertData(delayS);
                }
                if (internetString != null) {
                    doInsertData(internetString);
                }
            }

        }
        insertHttpProcessJson(idStr);

    }


    //视频
    private void submitVideoData(List<SubmitData> submitDataList, String idStr) {

        // Video results are inserted before the report and list entry are built and saved.
        String videoString;
        for (int i = 0; i < submitDataList.size(); i++) {
            if (submitDataList.get(i).getTestId().equals(idStr)) {
                videoString = submitDataList.get(i).getVideoResult();
                if (videoString != null) {
                    doInsertData(videoString);
                }
            }
        }

        String rp = getVideoReport(idStr);
        String data = getVideoObtainData(idStr);

        ShareDataHelper.putString(getContext(), "report", rp);
        ShareDataHelper.putString(getContext(), "obtainData", data);

    }


    //语音
    private void submitVoiceData(List<SubmitData> submitDataList, String idStr) {

        // Each voice result with the id is inserted after the current voice score is added as
        // qualityEvaluationCard inside its data object. If the result is not valid JSON, the
        // JSONException is caught and the original string is inserted unchanged.
        String voiceString;
        for (int i = 0; i < submitDataList.size(); i++) {
            if (submitDataList.get(i).getTestId().equals(idStr)) {
                voiceString = submitDataList.get(i).getVoiceResult();
                if (voiceString != null && !voiceString.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(voiceString);
                        JSONObject data = jsonObject.optJSONObject("data");
                        // 语音测试质量评定分值
                        int qualityEvaluationCard = VoiceTestInfo.getVoiceScore(getContext());
                        data.put("qualityEvaluationCard", qualityEvaluationCard);
                        voiceString = jsonObject.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (voiceString != null) {
                    doInsertData(voiceString);
                }
            }
        }
        try {
            // getVoiceReport also saves a VoiceReport for the id when none exists yet.
            String rp = getVoiceReport(idStr);
            String data = getVoiceObtainData(idStr);

            ShareDataHelper.putString(getContext(), "report", rp);
            ShareDataHelper.putString(getContext(), "obtainData", data);
        } catch (JSONException e) {
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }

    }

    //csfb
    private void submitCsfbData(List<SubmitData> submitDataList, String idStr) {
        // CSFB results for the id are inserted first, and then the report and list entry are
        // saved. getCsfbReport shows a toast when no CSFB row exists.
        String csfbString;
        for (int i = 0; i < submitDataList.size(); i++) {
            if (submitDataList.get(i).getTestId().equals(idStr)) {
                csfbString = submitDataList.get(i).getCsfbResult();
                if (csfbString != null) {
                    doInsertData(csfbString);
                }
            }
        }

        String rp = getCsfbReport(idStr);
        String data = getCsfbObtainData(idStr);

        ShareDataHelper.putString(getContext(), "report", rp);
        ShareDataHelper.putString(getContext(), "obtainData", data);

    }

    //综合测试
    private void submitCompositeData(List<SubmitData> submitDataList, String idStr) throws JSONException {

        // Composite test. The report and list entry come first, with failures only logged. Then,
        // for each row with the id, the composite result is rewrapped as a synthesistasktrack
        // message with the time window, followed by the voice, video, ping, DNS, FTP, HTTP, page
        // visit and HTTP delay results. HTTP and FTP process rows for the id come last.
        try {
            String rp = getCompositeReport(idStr);
            String data = getCompositeObtainData(idStr);

            ShareDataHelper.putString(getContext(), "report", rp);
            ShareDataHelper.putString(getContext(), "obtainData", data);
        } catch (Exception e) {
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }

        for (int i = 0; i < submitDataList.size(); i++) {
            if (submitDataList.get(i).getTestId().equals(idStr)) {
                String http_download = submitDataList.get(i).getHttpDownloadResult();
                String http_upload = submitDataList.get(i).getHttpUploadResult();
                String ftp_download = submitDataList.get(i).getFtpDownloadResult();
                String ftp_upload = submitDataList.get(i).getFtpUploadResult();
                String pageVisitString = submitDataList.get(i).getWebSiteResult();
                String httpDelayString = submitDataList.get(i).getHttpDelayResult();
                String icmpString = submitDataList.get(i).getPingResult();
                String dnsString = submitDataList.get(i).getDnsResult();
                String voiceString = submitDataList.get(i).getVoiceResult();
                String videoString = submitDataList.get(i).getVideoResult();
                String compositeString = submitDataList.get(i).getCompositeResult();


                if (compositeString != null) {
                    {
                        // get throws a JSONException when data is missing; that exception leaves
                        // this method and is caught in submitData.
                        JSONObject compositetasktrackDataJson = (JSONObject) new JSONObject(compositeString).get("data");
                        compositetasktrackDataJson.put("startTime", comStartTime);
                        compositetasktrackDataJson.put("endTime", comEndTime);

                        JSONObject compositetasktrackJson = new JSONObject();
                        compositetasktrackJson.put("type", "synthesistasktrack");
                        compositetasktrackJson.put("data", compositetasktrackDataJson);
                        doInsertData(compositetasktrackJson.toString());
                    }
                }
                if (voiceString != null) {
                    doInsertData(voiceString);
                }
                if (videoString != null) {
                    doInsertData(videoString);
                }
                if (icmpString != null) {
                    doInsertData(icmpString);
                }
                if (dnsString != null) {
                    doInsertData(dnsString);
                }
                if (ftp_upload != null) {
                    doInsertData(ftp_upload);
                }
                if (ftp_download != null) {
                    doInsertData(ftp_download);
                }
                if (http_upload != null) {
                    doInsertData(http_upload);
                }
                if (http_download != null) {
                    doInsertData(http_download);
                }
                if (pageVisitString != null) {
                    doInsertData(pageVisitString);

                }
                if (httpDelayString != null) {
                    doInsertData(httpDelayString);
                }

            }

        }
        insertHttpProcessJson(idStr);
        insertFtpProcessJson(idStr);
    }

    //wifi
    private void submitWifiData(List<SubmitData> submitDataList, String idStr) throws JSONException {

        // Wi-Fi test, following the composite flow. The Wi-Fi result is rewrapped as a
        // wifitasktrack message and followed only by the video, HTTP, page visit and ping results,
        // and only HTTP process rows are added.
        try {

            String rp = getWifiReport(idStr);
            String data = getWifiObtainData(idStr);

            ShareDataHelper.putString(getContext(), "report", rp);
            ShareDataHelper.putString(getContext(), "obtainData", data);
        } catch (Exception e) {
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }

        for (int i = 0; i < submitDataList.size(); i++) {
            if (submitDataList.get(i).getTestId().equals(idStr)) {
                String http_download = submitDataList.get(i).getHttpDownloadResult();
                String http_upload = submitDataList.get(i).getHttpUploadResult();

                String pageVisitString = submitDataList.get(i).getWebSiteResult();
                String icmpString = submitDataList.get(i).getPingResult();
                String videoString = submitDataList.get(i).getVideoResult();
                String wifiString = submitDataList.get(i).getWifiResult();

                if (wifiString != null) {
                    {
                        JSONObject wifitasktrackDataJson = (JSONObject) new JSONObject(wifiString).get("data");
                        wifitasktrackDataJson.put("startTime", comStartTime);
                        wifitasktrackDataJson.put("endTime", comEndTime);

                        JSONObject wifitasktrackJson = new JSONObject();
                        wifitasktrackJson.put("type", "wifitasktrack");
                        wifitasktrackJson.put("data", wifitasktrackDataJson);
                        doInsertData(wifitasktrackJson.toString());
                    }

                }

                if (videoString != null) {
                    doInsertData(videoString);
                }
                if (http_upload != null) {
                    doInsertData(http_upload);
                }
                if (http_download != null) {
                    doInsertData(http_download);

                }
                if (pageVisitString != null) {
                    doInsertData(pageVisitString);
                }
                if (icmpString != null) {
                    doInsertData(icmpString);
                }
            }

        }
        insertHttpProcessJson(idStr);

    }

    //wireLess
    private void submitHttpData(List<SubmitData> submitDataList, String idStr) {

        // HTTP speed test: inserts the download, upload, HTTP delay and ping results of each
        // matching row, then the HTTP process rows, then saves the report and list entry.
        for (int i = 0; i < submitDataList.size(); i++) {
            if (submitDataList.get(i).getTestId().equals(idStr)) {
                String httpDownLoadString = submitDataList.get(i).getHttpDownloadResult();
                String httpUploadString = submitDataList.get(i).getHttpUploadResult();
                String httpPingString = submitDataList.get(i).getHttpDelayResult();
                String icmpPingString = submitDataList.get(i).getPingResult();

                if (httpDownLoadString != null) {
                    doInsertData(httpDownLoadString);
                }
                if (httpUploadString != null) {
                    doInsertData(httpUploadString);
                }
                if (httpPingString != null) {
                    doInsertData(httpPingString);
                }
                if (icmpPingString != null) {
                    doInsertData(icmpPingString);
                }
            }

        }
        insertHttpProcessJson(idStr);
        try {
            String rp = getHttpReport(idStr);
            String data = getHttpObtainData(idStr);

            ShareDataHelper.putString(getContext(), "report", rp);
            ShareDataHelper.putString(getContext(), "obtainData", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //ftp
    private void submitFtpData(List<SubmitData> submitDataList, String idStr) {

        // FTP test: inserts the download and upload results of each matching row, then the FTP
        // process rows. The report is saved before the list entry is built, so a failure in the
        // list still leaves the report stored.
        for (int i = 0; i < submitDataList.size(); i++) {
            if (submitDataList.get(i).getTestId().equals(idStr)) {
                String ftpDownLoadString = submitDataList.get(i).getFtpDownloadResult();
                String ftpPingString = submitDataList.get(i).getFtpUploadResult();
                if (ftpDownLoadString != null) {
                    doInsertData(ftpDownLoadString);
                }
                if (ftpPingString != null) {
                    doInsertData(ftpPingString);
                }
            }

        }

        insertFtpProcessJson(idStr);

        try {
            String rp = getFtpReport(idStr);
            ShareDataHelper.putString(getContext(), "report", rp);
            String data = getFtpObtainData(idStr);
            ShareDataHelper.putString(getContext(), "obtainData", data);
        } catch (JSONException e) {
            AppLogger.error(SubmitDataAction.class.getName(), e.toString());
        }


    }

    // Inserts each element of the FTP detail JSON for the id as a separate message. A failure
    // while reading an element stops the remaining ones, and those already inserted stay inserted.
    private void insertFtpProcessJson(String idStr) {

        JSONArray jsonArray = FtpTestHistoryDB.getInstance().getTestDetailJson(getContext(), idStr);
        try {
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject json = jsonArray.getJSONObject(j);


                String splitJsonSample = json.toString();

                doInsertData(splitJsonSample);

            }
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }

    }

    // The HTTP counterpart of insertFtpProcessJson, reading the detail JSON from
    // HttpTestHistoryDB.
    private void insertHttpProcessJson(String idStr) {

        JSONArray jsonArray = HttpTestHistoryDB.getInstance().getTestDetailJson(getContext(), idStr);
        try {
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject json = jsonArray.getJSONObject(j);


                String splitJsonSample = json.toString();

                doInsertData(splitJsonSample);

            }
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }

    }

    // Inserts the shared messages for one test id: main info rows deduplicated by sample time, one
    // summary per SIM card code, cell-switch messages and neighbour rows. Summaries are enriched
    // with the test type label, the time window, the submission time and type-specific fields.
    // When no row carries a summary, a single default summary is inserted in its place.
    private void submitPublicData(int type, List<SubmitData> allSubmitDataList, String testId) {

        // sb records the sample times already inserted, separated by commas, and is checked with
        // contains.
        StringBuilder sb = new StringBuilder();

        // Counts main info rows for card codes 0 and 1. Rows are counted before deduplication, so
        // repeated sample times still count.
        int iphoneFirst = 0;
        int iphoneSecond = 0;
        boolean hasFirst = false;
        boolean hasSecond = false;
        // Holds the first summary seen for each card code; later summaries for the same card are
        // enriched but never inserted.
        JSONObject main1 = new JSONObject();
        JSONObject main2 = new JSONObject();

        // Becomes false as soon as any matching row has a summary string, even one that fails to
        // parse or carries neither card code. In that case no summary is inserted at all.
        boolean defaultSummary = true;
        for (int i = 0; i < allSubmitDataList.size(); i++) {
            if (allSubmitDataList.get(i).getTestId().equals(testId)) {
                String mainInfoString = allSubmitDataList.get(i).getMainInfo();
                String summaryString = allSubmitDataList.get(i).getSummaryInfo();
                String cellMessageString = allSubmitDataList.get(i).getCellswitchInfo();
                String neighbourString = allSubmitDataList.get(i).getNeighInfo();

                if (mainInfoString != null) {
                    try {
                        JSONObject mainInfoJson = new JSONObject(mainInfoString);
                        JSONObject mainDataJson = (JSONObject) mainInfoJson.get("data");
                        String sampleTime = String.valueOf(mainDataJson.optLong("sampleTime"));

                        String iphoneCardCode = mainDataJson.optString("iphoneCardCode");
                        if ("0".equals(iphoneCardCode)) {
                            ++iphoneFirst;
                        } else {
                            if ("1".equals(iphoneCardCode)) {
                                ++iphoneSecond;
                            }
                        }

                        // 去重
                        if (!sb.toString().contains(sampleTime)) {
                            sb.append(sampleTime + ",");
                            doInsertData(mainInfoString);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (summaryString != null) {
                    try {
                        JSONObject summaryJson = new JSONObject(summaryString);
                        JSONObject summaryDataJson = (JSONObject) summaryJson.get("data");
                        // 无线、ftp测试类型
                        if (type == 1 || type == 2) {
                            // 无线测速、FTP测试时增加场景
                            summaryDataJson.put("testScenes", HttpTestInfo.getEnvironmentalType(getContext()));
                        }
                        // startTime and endTime come from setTime, which has to run before this
                        // method.
                        summaryDataJson.put("testType", SpUtils.getString(getContext(), "testType", ""));
                        summaryDataJson.put("startTime", comStartTime);
                        summaryDataJson.put("endTime", comEndTime);



                        // Type 7 adds the request's location, description and phone number, plus
                        // the target IP read by getIntelligentReport. The phone number fills both
                        // loginAccount and iphone.
                        if (type == 7) {


                            summaryDataJson.put("loginAccount", this.phoneNumber);
                            summaryDataJson.put("longitude", longitude);
                            summaryDataJson.put("latitude", latitude);
                            summaryDataJson.put("testDescription", description);
                            summaryDataJson.put("iphone", this.phoneNumber);
                            summaryDataJson.put("testTargetIP", testTargetIP);
                        }


                        // NETTYPE is copied to networkType, and also to businessType unless
                        // businessType is already WIFI. A WCDMA network overwrites operator with a
                        // fixed carrier name.
                        String nettype = summaryDataJson.optString("NETTYPE");
                        String operator = summaryDataJson.optString("operator");

                        // submissionTime is the clock reading at this call, so resubmitting the
                        // same rows produces a new value.
                        summaryDataJson.put("submissionTime", System.currentTimeMillis());
                        summaryDataJson.put("networkType", nettype);
                        if (nettype.equals("WCDMA")) {
                            summaryDataJson.put("operator", "中国联通");
                        }
                        if (!"WIFI".equals(summaryDataJson.optString("businessType"))) {
                            summaryDataJson.put("businessType", nettype);
                        }

                        // 无线、ftp测试类型
                        if (type == 1 || type == 2) {
                            // 无线测速、FTP测试用户手动输入场景

                            summaryDataJson.put("manuallyAddress", HttpTestInfo.getHttpAddress(getContext()));

                            summaryDataJson.put("isFindNetworkFault", HttpTestInfo.getHttpNeed(getContext()));
                        }

                        if (type == 10) {
                            summaryDataJson.put("testPhoneNumber", CompositeTestInfo.getPhoneNumber(getContext()));
                            summaryDataJson.put("testDescription", CompositeTestInfo.getDescription(getContext()));
                        }

                        if (type == 9) {
                            summaryDataJson.put("testPhoneNumber", CustomTestInfo.getCustomTestPhoneNumber(getContext()));
                            summaryDataJson.put("testDescription", CustomTestInfo.getCustomDescription(getContext()));
                        }
                        // whereFloor comes from the custom test settings for every type, not only
                        // for type 9.
                        summaryDataJson.put("whereFloor", CustomTestInfo.getCustomWhereFloor(getContext()));

                        // getString throws when the card code is missing. The catch then drops
                        // this summary, although defaultSummary is still cleared below.
                        String iphoneCardCode2 = summaryDataJson.getString("iphoneCardCode");
                        if ("0".equals(iphoneCardCode2) && hasFirst == false) {
                            hasFirst = true;
                            main1 = summaryDataJson;

                        } else {
                            if ("1".equals(iphoneCardCode2) && hasSecond == false) {
                                hasSecond = true;
                                main2 = summaryDataJson;

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    defaultSummary = false;
                }

                if (cellMessageString != null) {
                    try {
                        JSONObject cellMessageJson = new JSONObject(cellMessageString);
                        // Cell-switch data is rewrapped under type cellswitch with the test type
                        // label, and types 1 and 2 add the average rates from HttpTestInfo. The
                        // message is inserted for every type.
                        JSONObject cellMessageDataJson = (JSONObject) cellMessageJson.get("data");
                        cellMessageDataJson.put("testType", SpUtils.getString(getContext(), "testType", ""));

                        // 无线、ftp测试类型
                        if (type == 1 || type == 2) {
                            // 在表cell-switch加入平均下行速率和平均上行速率，表示通过无线测速或FTP测试计算得出的结果
                            cellMessageDataJson.put("averageUpstreamRate", HttpTestInfo.getAverageUpstreamRate(getContext()));
                            cellMessageDataJson.put("averageDownstreamRate", HttpTestInfo.getAverageDownstreamRate(getContext()));
                        }

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", "cellswitch");
                        jsonObject.put("data", cellMessageDataJson);

                        if (type != 4) {
                            String lac = cellMessageDataJson.optString("LAC");
                            String ci = cellMessageDataJson.optString("CI");
                        }
                            doInsertData(jsonObject.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Neighbour info is inserted as stored, without rewrapping.
                if (neighbourString != null) {
                    doInsertData(neighbourString);
                }
            }
        }
        // 单、双卡的情况，根据评测卡的评测点个数打两条summary协议
        try {
            // samplingPoints is the main info count for that card. With three card 0 rows and two
            // card 1 rows, the two summaries carry 3 and 2.
            if (hasFirst){
                main1.put("samplingPoints", iphoneFirst);
                JSONObject summaryJson = new JSONObject();
                summaryJson.put("type", "summary");
                summaryJson.put("data", main1);
                doInsertData(summaryJson.toString());
            }
            if (hasSecond){
                main2.put("samplingPoints", iphoneSecond);
                JSONObject summaryJson2 = new JSONObject();
                summaryJson2.put("type", "summary");
                summaryJson2.put("data", main2);
                doInsertData(summaryJson2.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Fallback used when no summary string existed. The first parsable default summary for the
        // id is enriched the same way, marked with card code 0 and inserted. The local isSend,
        // which is separate from the field, stops later rows from adding more.
        if (defaultSummary) {
            // 取无卡号的summary
            boolean isSend = false;
            for (int j = 0; j < allSubmitDataList.size(); j++) {


                if (allSubmitDataList.get(j).getTestId().equals(testId)) {
                    String summaryInfoDefaultString = allSubmitDataList.get(j).getSummaryInfoDefault();
                    if (summaryInfoDefaultString != null) {
                        try {
                            JSONObject jsonObjectSummaryInfo = new JSONObject(summaryInfoDefaultString);
                            JSONObject jsonObjectSummaryInfoDefault = (JSONObject) jsonObjectSummaryInfo.get("data");
                            // 无线、ftp测试类型
                            if (type == 1 || type == 2) {
                                // 无线测速、FTP测试时增加场景
                                jsonObjectSummaryInfoDefault.put("testScenes", HttpTestInfo.getEnvironmentalType(getContext()));
                            }
                            jsonObjectSummaryInfoDefault.put("testType", SpUtils.getString(getContext(), "testType", ""));
                            jsonObjectSummaryInfoDefault.put("startTime", comStartTime);
                            jsonObjectSummaryInfoDefault.put("endTime", comEndTime);
                            // 地图扎点回传经度、纬度
                            if (type == 7) {
                                jsonObjectSummaryInfoDefault.put("loginAccount", this.phoneNumber);
                                jsonObjectSummaryInfoDefault.put("longitude", longitude);
                                jsonObjectSummaryInfoDefault.put("latitude", latitude);
                                jsonObjectSummaryInfoDefault.put("testDescription", description);
                                jsonObjectSummaryInfoDefault.put("iphone", this.phoneNumber);
                                jsonObjectSummaryInfoDefault.put("testTargetIP", testTargetIP);
                            }

                            String nettype = jsonObjectSummaryInfoDefault.optString("NETTYPE");
                            String operator = jsonObjectSummaryInfoDefault.optString("operator");

                            if (nettype.equals("WCDMA")) {
                                jsonObjectSummaryInfoDefault.put("operator", "中国联通");
                            }

                            jsonObjectSummaryInfoDefault.put("submissionTime", System.currentTimeMillis());
                            jsonObjectSummaryInfoDefault.put("networkType", nettype);

                            if (!"WIFI".equals(jsonObjectSummaryInfoDefault.optString("businessType"))) {
                                jsonObjectSummaryInfoDefault.put("businessType", nettype);
                            }

                            // 无线、ftp测试类型
                            if (type == 1 || type == 2) {
                                // 无线测速、FTP测试用户手动输入场景

                                jsonObjectSummaryInfoDefault.put("manuallyAddress", HttpTestInfo.getHttpAddress(getContext()));

                                jsonObjectSummaryInfoDefault.put("isFindNetworkFault", HttpTestInfo.getHttpNeed(getContext()));
                            }

                            if (type == 10) {
                                jsonObjectSummaryInfoDefault.put("testPhoneNumber", CompositeTestInfo.getPhoneNumber(getContext()));
                                jsonObjectSummaryInfoDefault.put("testDescription", CompositeTestInfo.getDescription(getContext()));
                            }

                            if (type == 9) {
                                jsonObjectSummaryInfoDefault.put("testPhoneNumber", CustomTestInfo.getCustomTestPhoneNumber(getContext()));
                                jsonObjectSummaryInfoDefault.put("testDescription", CustomTestInfo.getCustomDescription(getContext()));
                            }
                            jsonObjectSummaryInfoDefault.put("whereFloor", CustomTestInfo.getCustomWhereFloor(getContext()));
                            jsonObjectSummaryInfoDefault.put("iphoneCardCode","0");
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("type", "summary");
                            jsonObject.put("data", jsonObjectSummaryInfoDefault);
                            AppLogger.writeLogFile("jsonObjectSummaryInfoDefault ==" + jsonObject, 1,"组件改造测试日志");
                            if (!isSend){
                                doInsertData(jsonObject.toString());
                                isSend = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }

    }

    // Works out the time window for one id. comStartTime takes the smallest of the summary
    // startTime, the main info sampleTime and, for type 1 or 2, the beginTime of the HTTP delay or
    // FTP download result, with 0 meaning unset. Each parsed summary or delay sets comEndTime to
    // now. For example, a summary start of 5000 and a sample time of 4800 give 4800.
    private void setTime(List<SubmitData> submitDataList, String idStr, int submitType) {
        for (int i = 0; i < submitDataList.size(); i++) {
            if (submitDataList.get(i).getTestId().equals(idStr)) {
                String summaryString = submitDataList.get(i).getSummaryInfo();
                String mainInfoString = submitDataList.get(i).getMainInfo();
                if (summaryString != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(summaryString);
                        JSONObject jsonObjectData = (JSONObject) jsonObject.get("data");
                        if (jsonObjectData.optLong("startTime") < comStartTime || comStartTime == 0) {
                            comStartTime = jsonObjectData.optLong("startTime");
                        }
                        comEndTime = System.currentTimeMillis();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                if (mainInfoString != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(mainInfoString);
                        JSONObject jsonObjectData = (JSONObject) jsonObject.get("data");

                        if (jsonObjectData.optLong("sampleTime") < comStartTime || comStartTime == 0) {
                            comStartTime = jsonObjectData.optLong("sampleTime");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (submitType == 1 || submitType == 2) {

                    String delayString;
                    if (submitType == 1) {
                        delayString = submitDataList.get(i).getHttpDelayResult();
                    } else {
                        delayString = submitDataList.get(i).getFtpDownloadResult();
                    }
                    if (delayString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(delayString);
                            JSONObject jsonObjectData = (JSONObject) jsonObject.get("data");

                            if (jsonObjectData.optLong("beginTime") < comStartTime || comStartTime == 0) {
                                comStartTime = jsonObjectData.optLong("beginTime");
                            }
                            comEndTime = System.currentTimeMillis();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // For type 9 the custom result's startTime replaces comStartTime whenever the two
                // differ, so it wins over smaller values found above.
                if (submitType == 9) {
                    String customString = submitDataList.get(i).getCustomResult();
                    if (customString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(customString);
                            JSONObject jsonObjectData = (JSONObject) jsonObject.get("data");
                            if (jsonObjectData.optLong("startTime") != comStartTime || comStartTime == 0) {
                                comStartTime = jsonObjectData.optLong("startTime");
                            }
                            comEndTime = System.currentTimeMillis();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppLogger.error("chj", "customResult == null");
                    }

                }

            }

        }
        // Only this three-argument version falls back to the current time when no start was found.
        if (comStartTime==0){
            comStartTime = System.currentTimeMillis();
        }
    }

    // Two-argument version for types without extra time sources. It uses only the summary
    // startTime and the main info sampleTime and has no fallback, so comStartTime stays 0 when the
    // id has neither.
    private void setTime(List<SubmitData> submitDataList, String idStr) {
        for (int i = 0; i < submitDataList.size(); i++) {
            if (submitDataList.get(i).getTestId().equals(idStr)) {
                String summaryString = submitDataList.get(i).getSummaryInfo();
                String mainInfoString = submitDataList.get(i).getMainInfo();
                if (summaryString != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(summaryString);
                        JSONObject jsonObjectData = (JSONObject) jsonObject.get("data");
                        if (jsonObjectData.optLong("startTime") < comStartTime || comStartTime == 0) {
                            comStartTime = jsonObjectData.optLong("startTime");
                        }
                        comEndTime = System.currentTimeMillis();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                if (mainInfoString != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(mainInfoString);
                        JSONObject jsonObjectData = (JSONObject) jsonObject.get("data");

                        if (jsonObjectData.optLong("sampleTime") < comStartTime || comStartTime == 0) {
                            comStartTime = jsonObjectData.optLong("sampleTime");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // Worker body started by run. Looper.prepare has to come first so that the Handler created in
    // submitData has a looper. Looper.loop afterwards keeps the thread alive to deliver the
    // 18-second timeout, and it blocks until the looper is quit.
    public class SubmitRunnable implements Runnable {
        public JSONObject params;


        public SubmitRunnable(JSONObject params) {
            this.params = params;
        }


        @Override
        public void run() {

            Looper.prepare();

            testSubmit(params);

            Looper.loop();


        }
    }


    // Reports an upload outcome for one id to the page. It sets isSend so that pending timeouts do
    // nothing, and passes the reply on under resultInfo together with the id. On success it
    // deletes the id's rows from submitDataList and, for type 7, saves that id's intelligent
    // reports with the submitted status label. It ends with stopBaseComponent.
    private void uploadSmartResult(String responseMsg, String idStr) throws JSONException {
        isSend = true;
        ArrayMap<String, Object> map = new ArrayMap<>();


        // The timeout sentinel from submitData, and any other reply that is not JSON, reach the
        // page as they are. A JSON reply is handed on as JSON; without a success field it counts
        // as a failure.
        JSONObject result = null;
        try {
            result = new JSONObject(responseMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (result == null) {
            map.put("resultInfo", responseMsg);
        } else {
            map.put("resultInfo", result);
            // ValueConverter turns the success field into an int, and only the value 1 counts as
            // success.
            int success = ValueConverter.toInt(result.opt("success"));
            if (success == 1) {
                // Deletion reaches only the rows still in the cached list, which holds the rows
                // last loaded by submitData or submitInternetData.
                if (submitDataList != null) {
                    for (int i = 0; i < submitDataList.size(); i++) {
                        if (submitDataList.get(i).getTestId().equals(idStr)) {
                            submitDataList.get(i).delete();
                        }
                    }
                }
                if (submitType == 7) {
                    List<IntelligentReport> localReports = IntelligentReport.queryAllOrderByTestId();
                    if (localReports != null) {
                        for (int i = 0; i < localReports.size(); i++) {
                            if (localReports.get(i).getTestId().equals(idStr)) {
                                localReports.get(i).setSubmitStatus("已提交");

                                localReports.get(i).save();
                            }
                        }
                    }
                }
            }
        }
        map.put("id", idStr);


        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        AppLogger.writeLogFile("submitData Android-----> H5：" + response.data.toString(), 1,"组件改造测试日志");


        // The response is delivered on the UI thread, so this method can be called from the worker
        // thread that runs the timeout.
        callMtJavaScriptOnUiThread(response);

        stopBaseComponent();
    }

    // Clears the pause flag that run set, stops the component and unregisters from EventBus2, so
    // later upload events no longer reach this instance.
    @Override
    public void onDestroy() {
        super.onDestroy();
        SessionFlags.paused = false;
        stopBaseComponent();
        EventBus2.getInstance().deleteObserver(this);
    }

    // Sets SessionFlags.paused while the submission is in progress and logs the parameters. It
    // then starts SubmitRunnable on a thread from LifecycleThreadUtil tied to the context and
    // registers for upload events.
    @Override
    public void run() {
        super.run();
        SessionFlags.paused = true;
        JSONObject params = getRequestParam().params;
        AppLogger.writeLogFile("submitData H5-----> Android:" + params.toString(), 1,"组件改造测试日志");
        submitRunnable = new SubmitRunnable(params);
        LifecycleThreadUtil.INSTANCE.tryBuildLifecycleThread(submitRunnable,getContext()).start();
        EventBus2.getInstance().addObserver(this);
    }

    // Ignores every notification except UploadResultEvent.
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof UploadResultEvent) {
            updateFileUploadState((UploadResultEvent) arg);
        }
    }

    // Passes the upload reply to uploadSmartResult under idStrSend, the last id submitted. A
    // JSONException from there is only printed.
    public void updateFileUploadState(UploadResultEvent event) {
        String responseMsg = event.getResponseResult();
        try {
            uploadSmartResult(responseMsg, idStrSend);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
