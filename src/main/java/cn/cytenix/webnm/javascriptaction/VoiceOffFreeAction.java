/*
 * Switches audio from the loudspeaker to the earpiece in call mode when the page asks, and tells
 * the page once the switch is made.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import web.hybrid.HybridResponse;

@PermissionItem(permissions = Manifest.permission.MODIFY_AUDIO_SETTINGS)
public class VoiceOffFreeAction extends MtJavaNMScriptAction {
    @Override
    public String getMethodName() {
        return "turnOffHandsFree";
    }

    private void turnOffHandsFree() {
        if (this.getContext() == null) {
            return;
        }

        try {
            AudioManager audioManager = (AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // The call-stream volume is read before the mode change and written back after the
                // speaker is turned off, so the switch keeps the earlier volume.
                int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                // Call mode is set whether or not the speaker was on.
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                // The page hears back only when the speaker was on; if it was already off, no
                // message is sent.
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, curVolume, 0);

                    String name = this.getRequestParam().params.optString("name");
                    // Built directly with its own action name rather than through
                    // buildWebResponseMessageForH5, and echoes the name from the request.
                    HybridResponse webResponseMessage = new HybridResponse();
                    webResponseMessage.action = "onTurnOffHandsFree_result";
                    webResponseMessage.putData("name", name);
                    this.callMtJavaScriptOnUiThread(webResponseMessage);
                }
            }
        } catch (Exception e) {
            testFailed(e.getMessage(), this.getMethodName());
        }
    }

    @Override
    public void run() {
        AppLogger.writeLogFile("turnOffHandsFree H5-----> Android:" + this.getRequestParam().params.toString(), 1, "组件改造测试日志");
        this.turnOffHandsFree();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
