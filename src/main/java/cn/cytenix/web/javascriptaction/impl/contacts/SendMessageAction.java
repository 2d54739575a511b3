/*
 * Opens the SMS composer prefilled with a number and text from the web page. run reads phoneNum
 * and message, and messagePhone wraps them in an ACTION_SENDTO intent. The user sends the message
 * from the composer, and no response goes back to the page.
 */
package cn.cytenix.web.javascriptaction.impl.contacts;

import android.content.Intent;
import android.net.Uri;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import org.json.JSONObject;

@PermissionItem(permissions = {"android.permission.SEND_SMS"})
public class SendMessageAction extends MtJavaScriptAction {

    public void messagePhone(String phoneNum, String message) {
        // A missing phoneNum gives an empty string, which yields a smsto: URI with no recipient.
        Uri smsToUri = Uri.parse("smsto:" + phoneNum);
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", message);
        getContext().startActivity(intent);
    }

    @Override
    public void run() {
        JSONObject jsonObject =  getRequestParam().data;
        String phoneNum = jsonObject.optString("phoneNum");
        String message = jsonObject.optString("message");
        messagePhone(phoneNum, message);
    }

    @Override
    public String getMethodName() {
        return "messageSend";
    }

}
