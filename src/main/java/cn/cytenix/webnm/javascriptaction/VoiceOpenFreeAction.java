/*
 * Turns on the speakerphone when the web page asks and, once the switch has taken effect, replies
 * with the request's "name" value. run logs the request and calls openHandsFree. openHandsFree
 * puts audio into in-call mode, enables the speaker and raises the voice-call stream to its
 * maximum.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.ui.ToastHelper;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;

import web.hybrid.HybridResponse;

/**
 * 开启免提。
 */
@PermissionItem(permissions = {
        Manifest.permission.MODIFY_AUDIO_SETTINGS
})
public class VoiceOpenFreeAction extends MtJavaNMScriptAction {
    /**
     * 开启免提
     */
    private void openHandsFree() {
        if (null == getContext()) {
            return;
        }
        // optString returns an empty string when the request has no "name" key, so the reply still
        // carries the field.
        String name = getRequestParam().d.optString("name");
        try {
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (null == audioManager) {
                return;
            }
            // The mode is set on every call. The speaker and volume steps below run only when the
            // speaker was off, so a request made while it is already on gets no reply.
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
                // Flags 0 sets the volume without showing the system volume panel.
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                // Reading the state back confirms that the device honoured the switch; if it did
                // not, the user gets a toast instead of a reply.
                if (audioManager.isSpeakerphoneOn()) {
                    HybridResponse response = new HybridResponse();
                    response.action = "onOpenHandsFree_result";
                    response.putData("name", name);
                    callMtJavaScriptOnUiThread(response);
                } else {
                    ToastHelper.showToast(getContext(), "当前系统版本无法控制扬声器！");
                }
            }
        } catch (Exception e) {
            testFailed(e.getMessage(), getMethodName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void run() {
        AppLogger.writeLogFile("openHandsFree H5-----> Android:" + getRequestParam().d.toString(), 1, "组件改造测试日志");
        openHandsFree();
    }

    @Override
    public String getMethodName() {
        return "openHandsFree";
    }
}
