/*
 * Lets the page switch screen status reporting on and off. A control value of start creates one
 * ScreenStatusMonitor whose listener forwards each status string to the page through sendMessage.
 * A value of end unregisters its receiver and clears the field, and any other value does nothing.
 */
package cn.cytenix.web.javascriptaction.impl.interactive;

import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.files.FileUtilsHelper;
import app.files.ScreenStatusMonitor;
import web.hybrid.HybridResponse;

import org.json.JSONObject;

public class ScreenStatusQueryAction extends MtJavaScriptAction {

    private ScreenStatusMonitor screenListener;

    /**
     * 向H5发送屏幕状态
     */
    public final void sendMessage(String status) {
        HybridResponse message = buildWebResponseMessageForH5();
        message.putData("status", status);
        callMtJavaScriptOnUiThread(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (screenListener != null) {
            screenListener.context.unregisterReceiver(screenListener.receiver);
        }
    }

    @Override
    public void run() {
        JSONObject eventParams = getRequestParam().eventParams;
        String control = eventParams.optString("control");
        try {
            if ("end".equals(control)) {
                if (screenListener != null) {
                    screenListener.context.unregisterReceiver(screenListener.receiver);
                    // Clearing the field lets a later start register again and keeps onDestroy
                    // from unregistering twice.
                    screenListener = null;
                }
            } else if ("start".equals(control)) {
                // A second start while monitoring is ignored, so only one receiver is registered
                // at a time.
                if (screenListener == null) {
                    screenListener = new ScreenStatusMonitor(getContext());

                    screenListener.register(new ScreenStatusMonitor.ScreenStatusListener() {
                        @Override
                        public void onScreenStatus(String status) {
                            sendMessage(status);
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Errors from registering or unregistering are logged rather than thrown.
            FileUtilsHelper.logError(e);
        }
    }

    @Override
    public String getMethodName() {
        return "screenStatusQuery";
    }


}
