/*
 * Answers whether a phone number sent by the web page belongs to a device contact. run queries the
 * contacts phone table for an exact NUMBER match, and sendMessage returns hasNumber and the
 * current time to the page on the UI thread. A matching row counts only if it has a non-null
 * display name.
 */
package cn.cytenix.web.javascriptaction.impl.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.AppLogger;

import web.hybrid.HybridResponse;

import org.json.JSONObject;

@PermissionItem(permissions = {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"})
public class IsContactExistAction extends MtJavaScriptAction {

    // Returns the first non-null DISPLAY_NAME among rows whose NUMBER equals userPhone exactly. It
    // returns null when the cursor is null or empty, or when every name is null. A number stored
    // with different formatting, such as extra spaces, does not match.
    private String getContactNameByPhoneNumber(Context context, String userPhone) {
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?", new String[]{userPhone}, null);
        String contactName = null;
        if (cursor == null) {
            AppLogger.debug("mjs", "getPeople null");
            return null;
        }
        // Walks the rows in order and stops at the first non-null name; if every name is null,
        // contactName is still null after the loop.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            contactName = cursor.getString(cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            if (contactName != null) {
                break;
            }
        }
        cursor.close();
        return contactName;
    }

    private void sendMessage(boolean hasNumber) {
        HybridResponse webResponseMsg = buildWebResponseMessageForH5();
        webResponseMsg.putData("hasNumber", hasNumber);
        webResponseMsg.putData("time", System.currentTimeMillis());
        callMtJavaScriptOnUiThread(webResponseMsg);
    }

    @Override
    public void run() {
        JSONObject jsonObject = getRequestParam().data;
        String userPhone = jsonObject.optString("userPhone");
        String conactName = getContactNameByPhoneNumber(getContext(), userPhone);
        // Only whether a name was found is reported; the name itself is not sent to the page.
        sendMessage(conactName != null);
    }

    @Override
    public String getMethodName() {
        return "isContactExist";
    }

}
