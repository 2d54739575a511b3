/*
 * Classifies a one-key network test from the signal and speed figures the H5 page sends, and
 * reports the verdict with the distance between two coordinates. run() copies the request values
 * into public fields, scales the speeds, and runs three consecutive if/else-if chains on rxLevel,
 * snr and the scaled speeds. Each later chain can overwrite what an earlier one set. It then
 * computes the distance with the Baidu map distance utility and replies with both strings.
 */
package cn.cytenix.webnm.javascriptaction;

import app.core.AppLogger;

import cn.cytenix.webnm.MtJavaNMScriptAction;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import web.hybrid.HybridResponse;

import java.util.Locale;

import org.json.JSONObject;

public class GetSdOneKeyTestResultAction extends MtJavaNMScriptAction {

    /**
     * These initial values are replaced on every run(); a missing "rxlev" or "snr" becomes 0
     * through optInt, not -120 or -50.
     */
    public int rxLevel = -120;
    public int snr = -50;
    public double downSpeed = 0.0;
    public double upSpeed = 0.0;
    public double localLng = 0.0;
    public double localLat = 0.0;
    public double targetLng = 0.0;
    public double targetLat = 0.0;

    /**
     * Kept between calls; if no branch below matches, the previous call's verdict, or null on the
     * first call, is sent.
     */
    public String result;

    @Override
    public String getMethodName() {
        return "getOneKeyTestResult";
    }

    @Override
    public void run() {
        JSONObject jsonParam = getRequestParam().params;

        AppLogger.debug("getOneKeyTestResult H5-----> Android:" + jsonParam, 1, "组件改造测试日志");

        rxLevel = jsonParam.optInt("rxlev");
        snr = jsonParam.optInt("snr");
        // optDouble returns NaN for a missing key, and NaN fails every comparison below.
        downSpeed = jsonParam.optDouble("downSpeed");
        upSpeed = jsonParam.optDouble("upSpeed");
        localLng = jsonParam.optDouble("localLng");
        localLat = jsonParam.optDouble("localLat");
        targetLng = jsonParam.optDouble("targetLng");
        targetLat = jsonParam.optDouble("targetLat");

        // The speeds are multiplied by 1000 but compared against multiples of 1024, so the
        // download limit is 7168: 7.2 gives 7200 and passes, while 7.1 gives 7100 and fails; the
        // upload limit is 2048, so 2.05 passes.
        double downSpeedKBps = this.downSpeed * 1000.0;
        double upSpeedKBps = this.upSpeed * 1000.0;

        /*
            1.	Rxlev≥-100＆SNR≥3.0＆下载速率≥7.0Mbps＆上传速率≥2.0Mbps；测试正常
            2.	Rxlev≥-100＆SNR≥3.0＆下载速率≥7.0Mbps＆上传速率<2.0Mbps；扩容
            3.	Rxlev≥-100＆SNR≥3.0＆下载速率<7.0Mbps＆上传速率<2.0Mbps；扩容
            4.	Rxlev≥-100＆SNR≥3.0＆下载速率<7.0Mbps＆上传速率≥2.0Mbps；扩容
            5.	Rxlev≥-100＆SNR＜-3.0＆下载速率≥7.0Mbps＆上传速率<2.0Mbps；干扰
            6.	Rxlev≥-100＆SNR＜-3.0＆下载速率≥7.0Mbps＆上传速率≥2.0Mbps；测试正常
            7.	Rxlev≥-100＆SNR＜-3.0＆下载速率<7.0Mbps＆上传速率<2.0Mbps；干扰
            8.	Rxlev≥-100＆SNR＜-3.0＆下载速率<7.0Mbps＆上传速率≥2.0Mbps；干扰
            9.	Rxlev≥-100＆SNR＜3.0＆下载速率≥7.0Mbps＆上传速率<2.0Mbps；干扰
            10.	Rxlev≥-100＆SNR＜3.0＆下载速率≥7.0Mbps＆上传速率≥2.0Mbps；测试正常
            11.	Rxlev≥-100＆SNR＜3.0＆下载速率<7.0Mbps＆上传速率<2.0Mbps；干扰
            12.	Rxlev≥-100＆SNR＜3.0＆下载速率<7.0Mbps＆上传速率≥2.0Mbps；干扰
            13.	Rxlev＜-100＆SNR≥3.0＆下载速率≥7.0Mbps＆上传速率≥2.0Mbps；测试正常
            14.	Rxlev＜-100＆SNR≥3.0＆下载速率≥7.0Mbps＆上传速率<2.0Mbps；弱覆盖
            15.	Rxlev＜-100＆SNR≥3.0＆下载速率<7.0Mbps＆上传速率<2.0Mbps；弱覆盖
            16.	Rxlev＜-100＆SNR≥3.0＆下载速率<7.0Mbps＆上传速率≥2.0Mbps；弱覆盖
            17.	Rxlev＜-100＆SNR＜-3.0＆下载速率≥7.0Mbps＆上传速率≥2.0Mbps；测试正常
            18.	Rxlev＜-100＆SNR＜-3.0＆下载速率≥7.0Mbps＆上传速率<2.0Mbps；弱覆盖
            19.	Rxlev＜-100＆SNR＜-3.0＆下载速率<7.0Mbps＆上传速率≥2.0Mbps；弱覆盖
            20.	Rxlev＜-100＆SNR＜-3.0＆下载速率<7.0Mbps＆上传速率<2.0Mbps；弱覆盖
            21.	Rxlev＜-100＆SNR＜3.0＆下载速率≥7.0Mbps＆上传速率≥2.0Mbps；测试正常
            22.	Rxlev＜-100＆SNR＜3.0；弱覆盖
         */
        if (rxLevel >= -100 && snr >= 3 && downSpeedKBps >= 7 * 1024 && upSpeedKBps >= 2 * 1024) {
            result = "测试正常";
        }
        else if (rxLevel >= -100 && snr >= 3 && downSpeedKBps >= 7 * 1024 && upSpeedKBps < 2 * 1024) {
            result = "扩容";
        }
        else if (rxLevel >= -100 && snr >= 3 && downSpeedKBps < 7 * 1024 && upSpeedKBps < 2 * 1024) {
            result = "扩容";
        }
        else if (rxLevel >= -100 && snr >= 3 && downSpeedKBps < 7 * 1024 && upSpeedKBps >= 2 * 1024) {
            result = "扩容";
        }
        else if (rxLevel >= -100 && snr < -3 && downSpeedKBps >= 7 * 1024 && upSpeedKBps < 2 * 1024) {
            result = "干扰";
        }
        else if (rxLevel >= -100 && snr < -3 && downSpeedKBps >= 7 * 1024 && upSpeedKBps >= 2 * 1024) {
            result = "测试正常";
        }
        else if (rxLevel >= -100 && snr < -3 && downSpeedKBps < 7 * 1024 && upSpeedKBps < 2 * 1024) {
            result = "干扰";
        }
        // This starts a second chain rather than continuing the first. For rxLevel >= -100 and snr
        // < -3 it re-decides the case, and its snr < 3 branches repeat the same verdicts the first
        // chain gave.
        if (rxLevel >= -100 && snr < -3 && downSpeedKBps < 7 * 1024 && upSpeedKBps >= 2 * 1024) {
            result = "干扰";
        }
        else if (rxLevel >= -100 && snr < 3 && downSpeedKBps >= 7 * 1024 && upSpeedKBps < 2 * 1024) {
            result = "干扰";
        }
        else if (rxLevel >= -100 && snr < 3 && downSpeedKBps >= 7 * 1024 && upSpeedKBps >= 2 * 1024) {
            result = "测试正常";
        }
        else if (rxLevel >= -100 && snr < 3 && downSpeedKBps < 7 * 1024 && upSpeedKBps < 2 * 1024) {
            result = "干扰";
        }
        else if (rxLevel >= -100 && snr < 3 && downSpeedKBps < 7 * 1024 && upSpeedKBps >= 2 * 1024) {
            result = "干扰";
        }
        else if (rxLevel < -100 && snr >= 3 && downSpeedKBps >= 7 * 1024 && upSpeedKBps >= 2 * 1024) {
            result = "测试正常";
        }
        else if (rxLevel < -100 && snr >= 3 && downSpeedKBps >= 7 * 1024 && upSpeedKBps < 2 * 1024) {
            result = "弱覆盖";
        }

        // The third chain covers only rxLevel < -100. With rxLevel >= -100 the earlier verdict
        // stands; with snr >= 3 it settles the two slow-download combinations the second chain
        // left open.
        if (rxLevel < -100 && snr >= 3 && downSpeedKBps < 7 * 1024 && upSpeedKBps < 2 * 1024) {
            result = "弱覆盖";
        }
        else if (rxLevel < -100 && snr >= 3 && downSpeedKBps < 7 * 1024 && upSpeedKBps >= 2 * 1024) {
            result = "弱覆盖";
        }
        else if (rxLevel < -100 && snr < -3 && downSpeedKBps >= 7 * 1024 && upSpeedKBps >= 2 * 1024) {
            result = "测试正常";
        }
        else if (rxLevel < -100 && snr < -3 && downSpeedKBps >= 7 * 1024 && upSpeedKBps < 2 * 1024) {
            result = "弱覆盖";
        }
        else if (rxLevel < -100 && snr < -3 && downSpeedKBps < 7 * 1024 && upSpeedKBps >= 2 * 1024) {
            result = "弱覆盖";
        }
        else if (rxLevel < -100 && snr < -3 && downSpeedKBps < 7 * 1024 && upSpeedKBps < 2 * 1024) {
            result = "弱覆盖";
        }
        else if (rxLevel < -100 && snr < 3 && downSpeedKBps >= 7 * 1024 && upSpeedKBps >= 2 * 1024) {
            result = "测试正常";
        }
        // Checked last in this chain, so it decides the remaining cases with rxLevel < -100 and
        // snr < 3 that the branches above did not match.
        else if (rxLevel < -100 && snr < 3) {
            result = "弱覆盖";
        }

        // Example: rxLevel -95, snr 5, downSpeed 8 (8000) and upSpeed 1.5 (1500) match only the
        // first chain's second branch, giving "扩容".
        String resultStr = result;
        // LatLng takes latitude first, hence the reversed order relative to the lng/lat fields;
        // missing coordinates arrive as NaN.
        double distance = DistanceUtil.getDistance(new LatLng(localLat, localLng), new LatLng(targetLat, targetLng));
        // Uses the default locale, so the decimal separator follows the device; for example,
        // 1234.5 metres becomes "1234.50米" in a locale that uses a dot.
        String distanceStr = String.format(Locale.getDefault(), "%.2f米", distance);

        HybridResponse temp = buildWebResponseMessageForH5();
        temp.putData("result", resultStr);
        temp.putData("distance", distanceStr);

        callMtJavaScriptOnUiThread(temp);
    }
}
