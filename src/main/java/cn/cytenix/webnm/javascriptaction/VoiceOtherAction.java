/*
 * Stores the voice-test satisfaction and score sent by the web page so that a later report can
 * include them. VoiceTestReportAction reads both values back through VoiceTestInfo. Nothing is
 * sent back to the page on success.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.webnm.MtJavaNMScriptAction;
import cn.cytenix.webnm.bean.VoiceTestInfo;

import app.core.ValueConverter;
import app.core.AppLogger;

import org.json.JSONObject;

/**
 * 语音其他测试
 */
@PermissionItem(permissions = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
})
public class VoiceOtherAction extends MtJavaNMScriptAction {
    @Override
    public void run() {
        JSONObject data = getRequestParam().d;
        AppLogger.writeLogFile("voiceOtherTest H5-----> Android:" + data.toString(), 1, "组件改造测试日志");
        otherTest(data);
    }

    private void otherTest(JSONObject data) {
        if (null == getContext()) {
            return;
        }
        try {
            // get throws when a key is absent, and both reads run before either save. A request
            // missing either key therefore stores nothing and is reported through testFailed.
            String satisfaction = ValueConverter.toStringSafe(data.get("satisfaction"));
            int score = ValueConverter.toInt(data.get("score"));
            VoiceTestInfo.saveVoiceSatisfaction(getContext(), satisfaction);
            VoiceTestInfo.saveVoiceScore(getContext(), score);
        } catch (Exception e) {
            testFailed(e.getMessage(), getMethodName());
        }
    }

    @Override
    public String getMethodName() {
        return "voiceOtherTest";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
