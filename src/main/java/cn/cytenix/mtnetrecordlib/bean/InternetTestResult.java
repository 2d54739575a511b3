/*
 * Holds one internet test run as a LitePal row: start and end times, averaged speed, delay and
 * route figures, totals, network identity, cell ids and location, plus the per-site WebSiteResult
 * entries. The constructor seeds the three averages with Integer.MAX_VALUE, and the field
 * initializers set the totals, cell ids and coordinates to -1, so fields nobody filled can be told
 * apart. toHistoryJson turns the MAX_VALUE averages into the string "null" but writes the -1
 * values as they are. queryAllOrderByStartTime reads stored runs back, and getAllRsultsJson and
 * toHistoryJson build the JSON form of the site list and of the run summary.
 */
package cn.cytenix.mtnetrecordlib.bean;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import app.core.AppLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class InternetTestResult extends DataSupport implements Serializable {

    private long                    endTimeStamp;
    /**
     * Boxed, yet toHistoryJson unboxes each of these three for its MAX_VALUE check, so they must
     * stay non-null when that method runs; a null would throw NullPointerException, which the
     * JSONException catch does not handle.
     */
    private Integer                 speedAvg;
    private Integer                 delayAvg;
    private Integer                 routeAvg;
    private long                    testLength     = -1;
    private long                    trafficTotal   = -1;
    private List<WebSiteResult>     allResult;
    /**
     * LitePal writes these AES-annotated String columns encrypted and decrypts them when the row
     * is read back; none of them is used as a query condition in this class.
     */
    @Encrypt(algorithm = "AES")
    private String                  operator;
    @Encrypt(algorithm = "AES")
    private String                  netType;
    @Encrypt(algorithm = "AES")
    private String                  ssid           = "";
    @Encrypt(algorithm = "AES")
    private String                  bssid           = "";
    private long                    startTimeStamp;
    private String                  testId;
    private List<String>            testModules;

    /**
     * -1 marks a cell id that was never set; toHistoryJson writes it as -1, not as "null".
     */
    private int                     lac = - 1;
    private int                     ci = -  1;
    
    private double                              lat               = -1;
    private double                              lng               = -1;

    /**
     * MAX_VALUE is the "no value" marker that toHistoryJson checks for. The lists start empty so
     * the loops in getEvaluateAvg and getAllRsultsJson can run before any result is added.
     */
    public InternetTestResult() {
        speedAvg = Integer.MAX_VALUE;
        delayAvg = Integer.MAX_VALUE;
        routeAvg = Integer.MAX_VALUE;
        allResult = new ArrayList<>();
        testModules = new ArrayList<>();
    }

    /**
     * Float mean of the per-site evaluations. With an empty list this is 0f/0 = NaN, not an
     * exception. JSONObject refuses NaN, so toHistoryJson writes the string "null" for an empty
     * list instead.
     */
    private float getEvaluateAvg() {
        // Example: evaluations 3 and 4 give a sum of 7f and a mean of 3.5f.
        float sum = 0;
        for (WebSiteResult result : allResult) {
            sum += result.getEvaluate();
        }
        return sum / allResult.size();
    }

    /**
     * Static so it needs no instance; the string passed to orderBy must match the startTimeStamp
     * field name, because that name is the column being sorted on.
     */
    public static List<InternetTestResult> queryAllOrderByStartTime() {
        return LitePalHelper.queryAll(InternetTestResult.class).orderBy("startTimeStamp").getResultList();
    }

    public List<WebSiteResult> getAllResult() {
        return allResult;
    }

    /**
     * Each site serializes itself through its own toHistoryJson, in allResult order; an empty list
     * gives [].
     */
    public JSONArray getAllRsultsJson() {
        JSONArray jsonArray = new JSONArray();
        for (WebSiteResult result : allResult) {
            jsonArray.put(result.toHistoryJson());
        }
        return jsonArray;
    }


    public String getBssid() {
        return bssid;
    }

    public int getCi() {
        return ci;
    }

    public Integer getDelayAvg() {
        return delayAvg;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public int getLac() {
        return lac;
    }



    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getNetType() {
        return netType;
    }

    public String getOperator() {
        return operator;
    }


    public Integer getRouteAvg() {
        return routeAvg;
    }

    public Integer getSpeedAvg() {
        return speedAvg;
    }

    public String getSsid() {
        return ssid;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public String getTestId() {
        return testId;
    }

    public long getTestLength() {
        return testLength;
    }

    public List<String> getTestModules() {
        return testModules;
    }

    public long getTrafficTotal() {
        return trafficTotal;
    }

    public void setAllResult(List<WebSiteResult> allResult) {
        this.allResult = allResult;
    }


    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setCi(int ci) {
        this.ci = ci;
    }

    public void setDelayAvg(Integer delayAvg) {
        this.delayAvg = delayAvg;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }


    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }


    public void setRouteAvg(Integer routeAvg) {
        this.routeAvg = routeAvg;
    }

    public void setSpeedAvg(Integer speedAvg) {
        this.speedAvg = speedAvg;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setTestLength(long testLength) {
        this.testLength = testLength;
    }

    public void setTestModules(List<String> testModules) {
        this.testModules = testModules;
    }

    public void setTrafficTotal(long trafficTotal) {
        this.trafficTotal = trafficTotal;
    }

    /**
     * On a JSONException the error is logged and the object built up to that point is returned, so
     * callers never see the exception.
     */
    public JSONObject toHistoryJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Example: a fresh instance with no sites writes "null" here and for the three
            // averages, 0 for the site count, and -1 for length, traffic, LAC, CI, longitude and
            // latitude.
            jsonObject.put("评价描述", allResult.isEmpty() ? "null" : getEvaluateAvg());
            // org.json removes a key whose value is null, so an unset operator or netType leaves
            // that key out rather than writing JSON null.
            jsonObject.put("运营商", operator);
            jsonObject.put("网络类型", netType);
            jsonObject.put("开始时间", startTimeStamp);
            jsonObject.put("结束时间", endTimeStamp);
            jsonObject.put("下载速率", speedAvg == Integer.MAX_VALUE ? "null" : speedAvg);
            jsonObject.put("平均PING时延", delayAvg == Integer.MAX_VALUE ? "null" : delayAvg);
            jsonObject.put("平均路由跳数", routeAvg == Integer.MAX_VALUE ? "null" : routeAvg);
            jsonObject.put("测试总时长", testLength);
            jsonObject.put("测试总流量", trafficTotal);
            jsonObject.put("测试网站数", allResult.size());
            jsonObject.put("LAC", lac);
            jsonObject.put("CI", ci);
            jsonObject.put("SSID", ssid);
            jsonObject.put("BSSID", bssid);
            jsonObject.put("测试环境", netType);
            // JSONObject rejects NaN and infinite doubles with JSONException, so such a coordinate
            // stops the method at this step and leaves this key and the one after it out.
            jsonObject.put("经度", lng);
            jsonObject.put("纬度", lat);
        } catch (JSONException e) {
            AppLogger.exception(getClassName(), "", e);
        }
        return jsonObject;
    }

}
