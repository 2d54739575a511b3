/*
 * Handles the web page's "tellNativeUserInfo" call on the UI thread. It stores the user id and
 * token from the request data in shared preferences and adds the id as a common HTTP parameter. It
 * then starts a location lookup that records a province or city name.
 */
package cn.cytenix.dubhe.javascriptaction;

import app.core.ShareDataHelper;

import cn.cytenix.dubhe.utils.BaiduLocationUtils;
import cn.cytenix.util.MtHttpClient;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import org.json.JSONObject;

public class TellNativeUserInfoAction extends MtJavaScriptAction {

	@Override
	public void run() {
		JSONObject json = getRequestParam().data;

		String user_id = json.optString("user_id");
		String token = json.optString("token");
		boolean isProvince = json.optBoolean("isProvince", false);

		ShareDataHelper.putString(getContext(), "saveLoginCode", user_id);
		ShareDataHelper.putString(getContext(), "key_request_params_TOKEN", token);
		MtHttpClient.putCommonParam(getContext(), "loginCode", user_id);
		// A scan span of 1000 is passed, but the listener in BaiduLocationUtils stops the client
		// after its first non-null result.
		BaiduLocationUtils.getLocationInfomation(getContext(), 1000, isProvince);
	}

	@Override
	public String getMethodName() {
		return "tellNativeUserInfo";
	}

	@Override
	public boolean runOnUiThread() {
		return true;
	}

}
