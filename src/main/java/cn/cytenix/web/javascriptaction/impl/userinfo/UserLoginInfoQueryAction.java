/*
 * Answers userLoginInfoQuery with the stored login record, read as a string under the key userinfo
 * and parsed into a JSON object.
 */
package cn.cytenix.web.javascriptaction.impl.userinfo;

import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.ShareDataHelper;

import web.hybrid.HybridResponse;

import app.files.FileUtilsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回当前登录人的详细信息
 */
public class UserLoginInfoQueryAction extends MtJavaScriptAction {


    @Override
    public void run() {
        HybridResponse response = buildWebResponseMessageForH5();
        String userinfo = ShareDataHelper.getString(getContext(), "userinfo");
        JSONObject userInfoJson = null;
        try {
            // Text that is not a JSON object throws here; the error is logged and userInfoJson
            // stays null.
            userInfoJson = new JSONObject(userinfo);
        } catch (JSONException e) {
            FileUtilsHelper.logError(e);
        }
        // A failed parse sends userInfo as an empty string, so the page gets either an object or
        // "".
        if (userInfoJson == null) {
            response.putData("userInfo", "");
        } else {
            response.putData("userInfo", userInfoJson);
        }
        callMtJavaScriptOnUiThread(response);
    }

    @Override
    public String getMethodName() {
        return "userLoginInfoQuery";
    }
}
