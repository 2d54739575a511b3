/*
 * Builds the building speed-test summary sent back to the H5 page. run passes the request data to
 * getBuildTestMsg, which reads every stored BuildSpeedTestCollectPointInfo record and takes
 * location and network details from the newest records whose JSON parses. It adds the FTP test
 * summary looked up by the request id, and computes a coverage rate and average signal values
 * across all records. The result is gathered in a map, copied into one HybridResponse and posted
 * on the UI thread, after which every stored collect-point record is deleted, so each batch of
 * points is reported once.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.text.TextUtils;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.BuildSpeedTestCollectPointInfo;
import cn.cytenix.mtnetrecordlib.db.testhistory.FtpTestHistoryDB;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import app.core.ShareDataHelper;
import app.core.ValueConverter;
import app.device.CityPrefs;
import web.hybrid.HybridResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

//获取楼宇测速信息给H5
@PermissionItem(permissions = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class BuildTestMsgGetAction extends MtJavaNMScriptAction {


    @Override
    public void run() {
        JSONObject param = getRequestParam().data;
        AppLogger.writeLogFile("getBuildTestMsg H5-----> Android:" + param.toString(), 1, "组件改造测试日志");
        getBuildTestMsg(param);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    //得到楼宇测速信息给H5
    private void getBuildTestMsg(JSONObject param) {
        // Without a context nothing is sent back to H5, not even a failure.
        if (null == getContext()) {
            return;
        }
        // The id is used only to look up the FTP test summary further down.
        String id = ValueConverter.toStringSafe(param.optString("id"));
        List<BuildSpeedTestCollectPointInfo> dataList = DataSupport.findAll(BuildSpeedTestCollectPointInfo.class);
        // With no stored points the page gets a failure and nothing is deleted.
        if (dataList == null || dataList.isEmpty()) {
            testFailed("未获取到楼宇测速信息", "getBuildTestMsg");
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        JSONObject locationjson = new JSONObject();
        JSONObject acquisitionjson = new JSONObject();
        boolean bLocationjson = true;
        boolean bAcquisitionjson = true;
        // Scans from the last record toward the first, so each JSON object comes from the latest
        // record where it parses; location and acquisition may come from different records, and
        // the loop stops once both are found.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            BuildSpeedTestCollectPointInfo data = dataList.get(i);
            String locationMsg = data.getLocationMsg();
            String acquisition = data.getAcquisition();
            //实体采样点信息locationMsg，acquisition是json
            if (bLocationjson)
                try {
                    locationjson = new JSONObject(locationMsg);
                    bLocationjson = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            if (bAcquisitionjson)
                try {
                    acquisitionjson = new JSONObject(acquisition);
                    bAcquisitionjson = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            if (!bLocationjson && !bAcquisitionjson) {
                break;
            }
        }
        // If no record's locationMsg parsed, locationjson is still the empty object created above,
        // so its length is 0 and the call fails here; the stored points are kept.
        if (locationjson.length() == 0) {
            testFailed("楼宇测速获取位置信息失败", "getBuildTestMsg");
            AppLogger.writeLogFile("getBuildTestMsg 获取楼宇测速信息失败 dataList(0) = " + dataList.get(0), 1, "组件改造测试日志");
            return;
        }
        if (acquisitionjson.length() == 0) {
            testFailed("获取楼宇测速信息失败。", "getBuildTestMsg");
            AppLogger.writeLogFile("getBuildTestMsg 获取楼宇测速信息失败 dataList(0) = " + dataList.get(0), 1, "组件改造测试日志");
            return;
        }
        // An empty or missing cityName in the sample falls back to the city saved in CityPrefs.
        if (TextUtils.isEmpty(locationjson.optString("cityName"))) {
            map.put("cityName", CityPrefs.getCity(getContext()));
        }else{
            map.put("cityName", locationjson.optString("cityName"));
        }

        map.put("county", locationjson.optString("county"));
        map.put("address", locationjson.optString("address"));
        map.put("latitude", locationjson.optString("latitude"));
        map.put("longitude", locationjson.optString("longitude"));

        JSONObject data = acquisitionjson.optJSONObject("data");

        map.put("iphoneCardCode", data.optString("iphoneCardCode"));

        map.put("netType", data.optString("NETTYPE"));
        // The frequency point is read from the channel key that matches the network type, for
        // example EARFCN when NETTYPE is LTE; any other type, CDMA included, gives an empty
        // string.
        if (data.optString("NETTYPE").equals("NR"))
            map.put("testFrequencyPoint", data.optString("NRARFCN"));
        else if (data.optString("NETTYPE").equals("LTE"))
            map.put("testFrequencyPoint", data.optString("EARFCN"));
        else if (data.optString("NETTYPE").equals("GSM"))
            map.put("testFrequencyPoint", data.optString("ARFCN"));
        else if (data.optString("NETTYPE").equals("WCDMA"))
            map.put("testFrequencyPoint", data.optString("UARFCN"));
        else map.put("testFrequencyPoint", "");


        // Start time, average download and upload speeds and carrier come from the FTP history
        // summary for the request id; opt leaves a value null when its key is absent.
        JSONObject generalMsgResult = FtpTestHistoryDB.getInstance().queryGeneral(getContext(), id);
        map.put("testStartTime", generalMsgResult.opt("startTime"));
        map.put("downloadAverageSpeed", generalMsgResult.opt("ftpSpeedDownloadAvg"));
        map.put("uploadAverageSpeed", generalMsgResult.opt("ftpSpeedUploadAvg"));
        map.put("loginCode", ShareDataHelper.getString(getContext(), "saveLoginCode"));
        map.put("operator", generalMsgResult.opt("carrier"));

        // countBad counts samples whose level and, where present, SINR are both at or above the
        // thresholds of -97 and -3; its total feeds coverRate.
        int countBad = 0;
        ArrayList<Double> rsrps = new ArrayList<>();
        ArrayList<Double> sinrs = new ArrayList<>();

        // Unlike the scan above, this pass covers every record, so averages and coverage use all
        // points.
        for (BuildSpeedTestCollectPointInfo po : dataList) {
            String acquisition = po.getAcquisition();
            try {
                JSONObject data2 = new JSONObject(acquisition);
                data2 = data2.optJSONObject("data");

                if (data2.optString("NETTYPE").equals("NR")) {
                    double nrrsrp = data2.optDouble("SsRSRP");
                    double nrsinr = data2.optDouble("SsSINR");
                    // For example SsRSRP -95 with SsSINR 2 is counted, while -100 with SsSINR 10
                    // is not.
                    if (nrrsrp >= -97 && nrsinr >= -3) {
                        countBad++;
                    }
                    rsrps.add(nrrsrp);
                    sinrs.add(nrsinr);
                } else if (data2.optString("NETTYPE").equals("LTE")) {
                    double lterssp = data2.optDouble("RSRP");
                    double ltesinr = data2.optDouble("SINR");
                    if (lterssp >= -97 && ltesinr >= -3) {
                        countBad++;
                    }
                    rsrps.add(lterssp);
                    sinrs.add(ltesinr);
                } else if (data2.optString("NETTYPE").equals("GSM")) {
                    double gsmrxlev = data2.optDouble("DBM");
                    if (gsmrxlev >= -97) {
                        countBad++;
                    }
                    rsrps.add(gsmrxlev);
                } else if (data2.optString("NETTYPE").equals("WCDMA")) {
                    double wcdmarxlev = data2.optDouble("DBM");
                    if (wcdmarxlev >= -97) {
                        countBad++;
                    }
                    rsrps.add(wcdmarxlev);
                } else if (data2.optString("NETTYPE").equals("CDMA")) {
                    double cdmarssp = data2.optDouble("DBM");
                    double cdmasinr = data2.optDouble("CDMA_ECIO");
                    if (cdmarssp >= -97 && cdmasinr >= -3) {
                        countBad++;
                    }
                    rsrps.add(cdmarssp);
                    sinrs.add(cdmasinr);
                } else {
                    double lterssp = data2.optDouble("RSRP");
                    double ltesinr = data2.optDouble("SINR");
                    if (lterssp >= -97 && ltesinr >= -3) {
                        countBad++;
                    }
                    rsrps.add(lterssp);
                    sinrs.add(ltesinr);
                }
            } catch (JSONException e) {
                AppLogger.writeLogFile("getBuildTestMsg 采样点信息格式化失败" + po, 1, "组件改造测试日志");
                AppLogger.info(getContext().getClass().toString(), e.getMessage());
            }

        }

        // Integer arithmetic truncates: 7 counted out of 9 records gives 700 / 9 = 77.
        map.put("coverRate", countBad * 100 / dataList.size());
        map.put("averageRsrp", getAvg(rsrps));
        map.put("averageSinr", getAvg(sinrs));

        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> s : map.entrySet()) {
            response.putData(s.getKey(), s.getValue());
        }
        AppLogger.writeLogFile("getBuildTestMsg " + "Android-----> H5：" + response.data.toString(), 1, "组件改造测试日志");
        // The response is sent first and then all collect-point records are deleted, so a second
        // request finds an empty table and gets a failure.
        this.callMtJavaScriptOnUiThread(response);
        //删除本地采样点数据库楼宇测速
        DataSupport.deleteAll(BuildSpeedTestCollectPointInfo.class);

    }
    //计算平均
    private double getAvg(List<Double> rsrps) {
        // Returns 0 for a null or empty list, and also when every entry is NaN; optDouble yields
        // NaN for a missing or non-numeric key, so such samples do not pull the average.
        double res = 0;
        if (rsrps == null || rsrps.isEmpty()) {
            return res;
        }

        int count = 0;
        for (Double item : rsrps) {
            double value = ValueConverter.toDouble(item);
            // NaN values are left out of both the sum and the divisor.
            if (Double.isNaN(value)) continue;
            res += value;
            count++;
        }
        if (count == 0) {
            return 0;
        }
        // Rounds half up to two decimals: -90, -95 and -96 give -281 / 3 = -93.666..., stored as
        // -93.67.
        res = new BigDecimal(res / count).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return res;
    }

    @Override
    public String getMethodName() {
        return "getBuildTestMsg";
    }
}
