/*
 * Stores one multi-scene test run as a LitePal row: identity, timing, address, submit state, and
 * per-tool task and result payloads kept as JSON text. The static helpers take a Class so one
 * implementation serves this model and its subclasses, such as MultiIntelligentTestResult. Each
 * helper builds a column-to-value map that LitePalHelper applies as a condition. getSubmitJson,
 * getSummaryJson and getSummaryIntelligentJson turn a row into three JSON shapes, and only the
 * submit form parses resultJson and allTestListJson back into nested JSON. submitStatus holds one
 * of the three SUBMIT_STATUS constants and starts at SUBMIT_STATUS_INVALID.
 */
package cn.cytenix.mtnetrecordlib.bean;

import android.text.TextUtils;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import app.core.AppLogger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class MultiSceneTestResult extends DataSupport {
    /**
     * Values stored in the int submitStatus column; queries on submitStatus compare against these
     * numbers.
     */
    public static final int     SUBMIT_STATUS_INVALID   = 0;
    public static final int     SUBMIT_STATUS_WAIT      = 1;
    public static final int     SUBMIT_STATUS_SUBMIT    = 2;
    private String              testId;
    @Encrypt (algorithm = "AES")
    private String              name;
    @Encrypt (algorithm = "AES")
    private String              type;
    private int                 loop;
    private long                startTime;
    private long                endTime;
    @Encrypt (algorithm = "AES")
    private String              address;
    private int                 submitStatus            = SUBMIT_STATUS_INVALID;
    @Encrypt (algorithm = "AES")
    private String              neighList;
    @Encrypt (algorithm = "AES")
    private String              source;
    @Encrypt (algorithm = "AES")
    private String              netType;
    private String              pingTaskInfoJson;
    @Encrypt (algorithm = "AES")
    private String              pingResultInfoJson;
    @Encrypt (algorithm = "AES")
    private String              tcpingTaskInfoJson;
    @Encrypt (algorithm = "AES")
    private String              tcpingResultInfoJson;
    @Encrypt (algorithm = "AES")
    private String              portscanTaskInfoJson;
    @Encrypt (algorithm = "AES")
    private String              portscanResultInfoJson;
    @Encrypt (algorithm = "AES")
    private String              tracertTaskInfoJson;
    @Encrypt (algorithm = "AES")
    private String              tracertResultInfoJson;
    @Encrypt (algorithm = "AES")
    private String              networkinfoTaskInfoJson;
    @Encrypt (algorithm = "AES")
    private String              networkinfoResultInfoJson;
    @Encrypt (algorithm = "AES")
    private String              nslookupTaskInfoJson;
    @Encrypt (algorithm = "AES")
    private String              nslookupResultInfoJson;
    @Encrypt (algorithm = "AES")
    private String              mainInfoJson;
    @Encrypt (algorithm = "AES")
    private String              cellswitchInfoJson;
    @Encrypt (algorithm = "AES")
    private String              allTestListJson;
    @Encrypt (algorithm = "AES")
    private String              tracertList;
    @Encrypt (algorithm = "AES")
    private String              summaryInfoZeroJson;
    @Encrypt (algorithm = "AES")
    private String              summaryInfoOneJson;
    @Encrypt (algorithm = "AES")
    private String              resultJson;
    @Encrypt (algorithm = "AES")
    private String              taskType;
    @Encrypt (algorithm = "AES")
    private String              sourceIP;

    /**
     * Builds a one-entry condition map, testId to the given value, and passes it with cls to
     * LitePalHelper.deleteAll, so cls decides which model's rows are removed.
     */
    public static <T extends MultiSceneTestResult> void deleteAllByTestId(Class<T> cls, String testId) {

        HashMap<String, Object> back = new HashMap<>();
        back.put("testId", testId);
        LitePalHelper.deleteAll(cls, back);
    }

    /**
     * No condition and no ordering; use queryAllOrderByStartTime when the order of rows matters.
     */
    public static <T extends MultiSceneTestResult> List<T> queryAll(Class<T> cls) {
        return LitePalHelper.queryAll(cls).getResultList();
    }

    public static <T extends MultiSceneTestResult> List<T> queryAllOrderByStartTime(Class<T> cls) {
        return LitePalHelper.queryAll(cls).orderBy("startTime").getResultList();
    }

    /**
     * The status arrives as a String although the field is an int, for example "1" from
     * String.valueOf(SUBMIT_STATUS_WAIT). The map key must stay equal to the column name
     * submitStatus for the condition to apply.
     */
    public static <T extends MultiSceneTestResult> List<T> queryBySubmitStatusOrderByStartTime(Class<T> cls, String submitStatus) {
        HashMap<String, Object> back = new HashMap<>();
        back.put("submitStatus", submitStatus);
       return LitePalHelper.queryByCondition(cls, back).orderBy("startTime").getResultList();
    }

    /**
     * Nothing here makes testId unique, so the result is a list that may hold several rows or
     * none.
     */
    public static <T extends MultiSceneTestResult> List<T> queryByTestId(Class<T> cls, String id) {
        HashMap<String, Object> back = new HashMap<>();
        back.put("testId", id);
        return LitePalHelper.queryByCondition(cls, back).getResultList();
    }

    public String getAddress() {
        return address;
    }

    public String getAllTestListJson() {
        return allTestListJson;
    }

    public String getCellswitchInfoJson() {
        return cellswitchInfoJson;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getLoop() {
        return loop;
    }

    public String getMainInfoJson() {
        return mainInfoJson;
    }

    public String getName() {
        return name;
    }

    public String getNeighList() {
        return neighList;
    }

    public String getNetType() {
        return netType;
    }

    public String getNetworkinfoResultInfoJson() {
        return networkinfoResultInfoJson;
    }

    public String getNetworkinfoTaskInfoJson() {
        return networkinfoTaskInfoJson;
    }

    public String getNslookupResultInfoJson() {
        return nslookupResultInfoJson;
    }

    public String getNslookupTaskInfoJson() {
        return nslookupTaskInfoJson;
    }

    public String getPingResultInfoJson() {
        return pingResultInfoJson;
    }

    public String getPingTaskInfoJson() {
        return pingTaskInfoJson;
    }

    public String getPortscanResultInfoJson() {
        return portscanResultInfoJson;
    }

    public String getPortscanTaskInfoJson() {
        return portscanTaskInfoJson;
    }

    public String getResultJson() {
        return resultJson;
    }

    public String getSource() {
        return source;
    }

    public String getSourceIP() {
        return sourceIP;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Builds the upload form: id plus the two stored payloads parsed back into a nested object and
     * array, so they go out as JSON rather than as escaped strings.
     */
    public JSONObject getSubmitJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", testId);
            // TextUtils.isEmpty covers both null and "", so a missing payload only leaves its key
            // out. Text that is present but is not valid JSON throws JSONException; the catch logs
            // it and keeps only what was put before. For example, if only allTestListJson is
            // malformed, the object holds id and testReportAll.
            if (!TextUtils.isEmpty(resultJson))
                jsonObject.put("testReportAll", new JSONObject(resultJson));
            if (!TextUtils.isEmpty(allTestListJson))
                jsonObject.put("testReportList", new JSONArray(allTestListJson));
        } catch (JSONException e) {
            AppLogger.exception(getClassName(),  "", e);
        }
        return jsonObject;
    }

    public int getSubmitStatus() {
        return submitStatus;
    }

    public String getSummaryInfoOneJson() {
        return summaryInfoOneJson;
    }

    public String getSummaryInfoZeroJson() {
        return summaryInfoZeroJson;
    }

    /**
     * Short form with id, end time, address, network type, task type and source IP; org.json's put
     * drops null values, so callers must treat each String key as optional.
     */
    public JSONObject getSummaryIntelligentJson() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", testId);
            jsonObject.put("endTime", endTime);
            jsonObject.put("address", address);
            jsonObject.put("netType", netType);
            jsonObject.put("taskType", taskType);
            jsonObject.put("sourceIP", sourceIP);
        } catch (JSONException e) {
            AppLogger.exception(getClassName(),  "", e);
        }
        return jsonObject;

    }

    /**
     * Unlike getSummaryIntelligentJson, this form carries name, type, loop and source and leaves
     * out netType, taskType and sourceIP. loop and endTime are primitives and always appear, even
     * when 0.
     */
    public JSONObject getSummaryJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", testId);
            jsonObject.put("name", name);
            jsonObject.put("type", type);
            jsonObject.put("loop", loop);
            jsonObject.put("source", source);
            jsonObject.put("address", address);
            jsonObject.put("endTime", endTime);
        } catch (JSONException e) {
            AppLogger.exception(getClassName(),  "", e);
        }
        return jsonObject;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTcpingResultInfoJson() {
        return tcpingResultInfoJson;
    }

    public String getTcpingTaskInfoJson() {
        return tcpingTaskInfoJson;
    }

    public String getTestId() {
        return testId;
    }

    public String getTracertList() {
        return tracertList;
    }

    public String getTracertResultInfoJson() {
        return tracertResultInfoJson;
    }

    public String getTracertTaskInfoJson() {
        return tracertTaskInfoJson;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Must be JSON array text for getSubmitJson to include it as testReportList.
     */
    public void setAllTestListJson(String allTestListJson) {
        this.allTestListJson = allTestListJson;
    }

    public void setCellswitchInfoJson(String cellswitchInfoJson) {
        this.cellswitchInfoJson = cellswitchInfoJson;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setMainInfoJson(String mainInfoJson) {
        this.mainInfoJson = mainInfoJson;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeighList(String neighList) {
        this.neighList = neighList;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setNetworkinfoResultInfoJson(String networkinfoResultInfoJson) {
        this.networkinfoResultInfoJson = networkinfoResultInfoJson;
    }

    public void setNetworkinfoTaskInfoJson(String networkinfoTaskInfoJson) {
        this.networkinfoTaskInfoJson = networkinfoTaskInfoJson;
    }

    public void setNslookupResultInfoJson(String nslookupResultInfoJson) {
        this.nslookupResultInfoJson = nslookupResultInfoJson;
    }

    public void setNslookupTaskInfoJson(String nslookupTaskInfoJson) {
        this.nslookupTaskInfoJson = nslookupTaskInfoJson;
    }

    public void setPingResultInfoJson(String pingResultInfoJson) {
        this.pingResultInfoJson = pingResultInfoJson;
    }

    public void setPingTaskInfoJson(String pingTaskInfoJson) {
        this.pingTaskInfoJson = pingTaskInfoJson;
    }

    public void setPortscanResultInfoJson(String portscanResultInfoJson) {
        this.portscanResultInfoJson = portscanResultInfoJson;
    }

    public void setPortscanTaskInfoJson(String portscanTaskInfoJson) {
        this.portscanTaskInfoJson = portscanTaskInfoJson;
    }

    /**
     * Must be JSON object text for getSubmitJson to include it as testReportAll.
     */
    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceIP(String sourceIP) {
        this.sourceIP = sourceIP;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Accepts any int; nothing here checks it against the three SUBMIT_STATUS constants.
     */
    public void setSubmitStatus(int submitStatus) {
        this.submitStatus = submitStatus;
    }

    public void setSummaryInfoOneJson(String summaryInfoOneJson) {
        this.summaryInfoOneJson = summaryInfoOneJson;
    }

    public void setSummaryInfoZeroJson(String summaryInfoZeroJson) {
        this.summaryInfoZeroJson = summaryInfoZeroJson;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTcpingResultInfoJson(String tcpingResultInfoJson) {
        this.tcpingResultInfoJson = tcpingResultInfoJson;
    }

    public void setTcpingTaskInfoJson(String tcpingTaskInfoJson) {
        this.tcpingTaskInfoJson = tcpingTaskInfoJson;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setTracertList(String tracertList) {
        this.tracertList = tracertList;
    }

    public void setTracertResultInfoJson(String tracertResultInfoJson) {
        this.tracertResultInfoJson = tracertResultInfoJson;
    }

    public void setTracertTaskInfoJson(String tracertTaskInfoJson) {
        this.tracertTaskInfoJson = tracertTaskInfoJson;
    }

    public void setType(String type) {
        this.type = type;
    }

}
