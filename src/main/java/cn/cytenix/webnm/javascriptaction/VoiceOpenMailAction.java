/*
 * Lets the web page pick a phone contact and returns that contact's number. run stores the
 * request's "name" and launches the contact picker with OPEN_MAIL_CODE. The pick arrives later in
 * onActivityResult, which reads the contact through the provider wrapper, strips spaces from the
 * number and sends it with the stored name. Failures end in a toast rather than a reply.
 */
package cn.cytenix.webnm.javascriptaction;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.Toast;

import cn.cytenix.mtnetrecordlib.utils.VoiceUtils;
import cn.cytenix.ui.ActivityTransitions;
import cn.cytenix.ui.ToastHelper;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;

import provider.ProviderCompat;

import web.hybrid.HybridResponse;

import org.json.JSONObject;

/**
 * 打开通讯录
 */
public class VoiceOpenMailAction extends MtJavaNMScriptAction {
    /**
     * Set in run and read back in onActivityResult, so a second request made before the pick
     * returns replaces the name that the reply carries.
     */
    private String name;
    /**
     * onActivityResult ignores results that carry any other request code.
     */
    private static final int OPEN_MAIL_CODE = 10001;

    @Override
    public void run() {
        JSONObject data = getRequestParam().d;
        name = data.optString("name");
        AppLogger.writeLogFile("openMailList H5-----> Android:" + data.toString(), 1, "组件改造测试日志");
        openMailList();
    }

    /**
     * 打开联系人
     */
    private void openMailList() {
        if (null == getContext()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // The picked contact does not come back here; it arrives later through
            // onActivityResult.
            getContext().startActivityForResult(intent, OPEN_MAIL_CODE);
            ActivityTransitions.applyPushLeft(getContext());
        } catch (Exception e) {
            testFailed(e.getMessage(), getMethodName());
        }
    }

    @Override
    public String getMethodName() {
        return "openMailList";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OPEN_MAIL_CODE) {
            // A cancelled pick falls through silently, with no reply and no toast.
            if (Activity.RESULT_OK == resultCode) {
                Uri contactUri = data.getData();
                Cursor c = ProviderCompat.getInstance().delegate.query(getContext(), contactUri, null, null, null, null);
                // A null cursor, an empty cursor or a failed move to the first row all count as a
                // read error.
                if (c != null && c.getCount() > 0 && c.moveToFirst()) {
                    String phoneNumber = VoiceUtils.getInstance().getContactPhone(getContext(), c);
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        HybridResponse response = new HybridResponse();
                        response.action = "onVoicePhoneNumber";
                        response.putData("name", name);
                        // Spaces are removed, so a number read as "12 34 56" reaches the page as
                        // "123456".
                        response.putData("phoneNumber", phoneNumber.replace(" ", ""));
                        AppLogger.writeLogFile("onVoicePhoneNumber Android -----> H5:" + response.data, 1, "组件改造测试日志");
                        callMtJavaScriptOnUiThread(response);
                    } else {
                        ToastHelper.showToast(getContext(), "您选择的联系人没有号码！", 16f, Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastHelper.showToast(getContext(), "数据读取错误！", 16f, Toast.LENGTH_SHORT);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
