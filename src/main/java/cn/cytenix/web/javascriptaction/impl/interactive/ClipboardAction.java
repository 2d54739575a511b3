/*
 * Copies the page's clipboardContent onto the system clipboard as plain text with an empty label;
 * nothing is sent back to the page.
 */
package cn.cytenix.web.javascriptaction.impl.interactive;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cn.cytenix.web.javascriptaction.BaseJavaScriptAction;

import org.json.JSONObject;

/*
{
    "eventParams": {
        "clipboardContent": ""
    }
}
 */
public class ClipboardAction extends BaseJavaScriptAction {

    @SuppressLint("NewApi")
    @Override
    public void run() {
        JSONObject eventParams = getRequestParam().eventParams;

        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing key reads as an empty string, so the clipboard then holds empty text.
        String clipContent = eventParams.optString("clipboardContent");
        ClipData clipData = ClipData.newPlainText("", clipContent);
        clipboard.setPrimaryClip(clipData);
    }

    @Override
    public String getMethodName() {
        return "clipboard";
    }
}
