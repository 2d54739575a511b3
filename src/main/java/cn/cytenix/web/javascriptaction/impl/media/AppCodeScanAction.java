/*
 * Bridges a web page's scan request to the native capture screen and returns the decoded results
 * to the page. run reads the request into the fields and launches CaptureActivity with a format
 * code and a continuous-scan flag. onActivityResult later reads those same fields to pick between
 * one string and a list, and echoes them in the response. Each result passes through getUrlEncode,
 * which returns parsed JSON when it can, otherwise the text.
 */
package cn.cytenix.web.javascriptaction.impl.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.files.FileUtilsHelper;
import cn.cytenix.commonbase.permission.annotation.PermissionGroup;
import cn.cytenix.qrcodescan.CaptureActivity;
import web.hybrid.HybridResponse;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码动作
 */
@PermissionGroup(groups = {"android.permission-group.CAMERA"})
public class AppCodeScanAction extends MtJavaScriptAction {
    // 设备类型
    private String deviceType = "";
    // 是否单选
    private boolean isSingle = true;
    // 扫描类型方式
    private String scanType;
    // 是否对扫码结果转码
    private boolean isURLEncode = false;

    // "BarCode" gives 1 and "QRCode" gives 2. Anything else gives 0, including the empty string
    // optString returns for a missing key.
    private int getCode(String scanType) {
        int code = 0;
        if ("BarCode".equals(scanType)) {
            code = 1;
        } else if ("QRCode".equals(scanType)) {
            code = 2;
        }
        return code;
    }

    private Object getUrlEncode(String urlMessage) {
        // When re-decoding is asked for, a text made only of ISO-8859-1 characters has its bytes
        // reread as GBK. Newline characters are removed in either case.
        if (isURLEncode) {
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(urlMessage)) {
                try {
                    urlMessage = new String(urlMessage.getBytes("ISO-8859-1"), "GBK");
                } catch (Exception e) {
                    FileUtilsHelper.logError(e);
                }
            }
            urlMessage = urlMessage.replaceAll("\\n", "");
        }
        JSONObject jsonObject = null;
        // Object is tried before array: "{\"a\":1}" returns a JSONObject, "[1,2]" a JSONArray, and
        // "abc" fails both and comes back as the string.
        try {
            jsonObject = new JSONObject(urlMessage);
        } catch (JSONException ignored) {
        }
        if (jsonObject != null) {
            return jsonObject;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(urlMessage);
        } catch (JSONException ignored) {
        }
        if (jsonArray != null) {
            return jsonArray;
        }
        return urlMessage;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            if (requestCode == 10004) {
                try {
                    JSONArray infoList = new JSONArray();
                    // The "result" extra holds one String in single mode and a string list in
                    // continuous mode, so isSingle must still hold the value run set. A null list
                    // leaves infoList empty.
                    if (isSingle) {
                        infoList.put(0, getUrlEncode(data.getExtras().getString("result")));
                    } else {
                        ArrayList<String> scanResList = data.getExtras().getStringArrayList("result");
                        if (scanResList != null) {
                            for (int i = 0; i < scanResList.size(); i++) {
                                infoList.put(i, getUrlEncode(scanResList.get(i)));
                            }
                        }
                    }
                    HybridResponse response = buildWebResponseMessageForH5();
                    response.putData("infoList", infoList);
                    response.putData("scanType", scanType);
                    response.putData("deviceType", deviceType);
                    response.putData("isSingle", isSingle);
                    callMtJavaScriptOnUiThread(response);
                } catch (JSONException e) {
                    FileUtilsHelper.logError(e);
                }
            }
        }
    }

    @Override
    public void run() {
        JSONObject params = getRequestParam().params;
        deviceType = params.optString("deviceType");
        scanType = params.optString("scanType");
        isURLEncode = params.optBoolean("isURLEncode", false);
        // When the key is absent, the field keeps its current value, which is true on a fresh
        // instance.
        if (params.has("isSingle")) {
            isSingle = params.optBoolean("isSingle");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("key_scanformattype", getCode(scanType));
        //连续扫码 , 扫码识别多张二维码
        bundle.putBoolean("key_isContinuousScan", !isSingle);
        Intent openCameraIntent = new Intent(getContext(), CaptureActivity.class);
        openCameraIntent.putExtras(bundle);
        // onActivityResult ignores any result whose request code differs from this one.
        startActivityForResult(openCameraIntent, 10004);
    }

    @Override
    public String getMethodName() {
        return "appCodeScan";
    }
}
