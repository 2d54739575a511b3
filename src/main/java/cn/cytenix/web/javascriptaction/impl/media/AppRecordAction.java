/*
 * Drives audio recording for a web page through a shared recorder, one status command per request.
 * run stores the "status" parameter, and initAudioRecorder obtains the singleton recorder,
 * attaches a finish listener and dispatches to start, pause, stop or discard. Each of these checks
 * and updates the recorder's status field, so a command arriving in the wrong state is skipped or
 * reported. The file name chosen in start is read again in sendFileInfoWeb, which runs when the
 * recorder reports it has finished.
 */
package cn.cytenix.web.javascriptaction.impl.media;

import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.net.Uri;

import app.core.AppLogger;
import app.files.FileUtilsHelper;
import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import web.hybrid.HybridResponse;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import audio.AudioRecorder;
import audio.RecordCallback;
import audio.RecordPathHelper;

/**
 * 录音
 */
@PermissionItem(permissions = {"android.permission.RECORD_AUDIO"})
public class AppRecordAction extends MtJavaScriptAction {
    private static final String APP_RECORD_ACTION = "AppRecordAction";
    private AudioRecorder audioRecorder;
    // Set only when a new recording starts, so a resumed recording keeps the same name and path.
    private String fileName;
    // A missing or unknown "status" value matches no case in the switch, so nothing happens.
    private String action;

    // Drops the recording without sending anything. It clears the buffered data, the file name and
    // the AudioRecord, and returns the status to not-ready so the next start creates a new file.
    private void discard() {
        try {
            if (audioRecorder.status != AudioRecorder.Status.STATUS_NO_READY) {
                audioRecorder.dataBuffer.clear();
                audioRecorder.fileName = null;
                if (audioRecorder.audioRecord != null) {
                    audioRecorder.audioRecord.release();
                    audioRecorder.audioRecord = null;
                }
                audioRecorder.status = AudioRecorder.Status.STATUS_NO_READY;
            }
        } catch (IllegalStateException e) {
            setErrorMessage("结束录音异常");
        }
    }

    /**
     * 创建录音
     */
    private void initAudioRecorder() {
        if (audioRecorder == null) {
            // The listener is attached only when this action first obtains the shared instance.
            audioRecorder = AudioRecorder.Holder.INSTANCE;
            audioRecorder.listener = new AudioRecorder.RecordListener() {
                @Override
                public void onRecordFinished(String wavPath) {
                    sendFileInfoWeb();
                }
            };
        }
        switch (action) {
            case "start":
            case "resume":
                start();
                break;
            case "pause":
                pause();
                break;
            case "stop":
                stop();
                break;
            case "discard":
                discard();
                break;
        }
    }

    /**
     * 暂停录音
     */
    private void pause() {
        try {
            // Only a running recording can be paused; in any other state the call does nothing.
            if (audioRecorder.status == AudioRecorder.Status.STATUS_START) {
                if (audioRecorder.status != AudioRecorder.Status.STATUS_START) {
                    throw new IllegalStateException("没有在录音");
                }
                audioRecorder.audioRecord.stop();
                audioRecorder.status = AudioRecorder.Status.STATUS_PAUSE;
            }
        } catch (IllegalStateException e) {
            setErrorMessage("暂停录音异常");
        }
    }

    /**
     * 发送录音信息
     */
    public final void sendFileInfoWeb() {
        HybridResponse response = buildWebResponseMessageForH5();
        if (getRequestParam() == null) {
            return;
        }
        try {
            JSONObject jsonObject = getRequestParam().params;
            // The response data is the request's own params object with file, size and duration
            // added, so the page also gets its original fields back.
            String filePathStr = RecordPathHelper.buildPath(fileName);
            File file = new File(filePathStr);
            jsonObject.put("file", FileUtilsHelper.encodeFileToBase64(filePathStr));
            jsonObject.put("size", file.length());
            BaseActivity activity = getContext();
            Uri uri = Uri.fromFile(file);
            MediaPlayer mediaPlayer = new MediaPlayer();
            int duration = 0;
            try {
                mediaPlayer.setDataSource(activity, uri);
                mediaPlayer.prepare();
                duration = mediaPlayer.getDuration();
            } catch (IOException e) {
                AppLogger.info("", e.getMessage());
            }
            // MediaPlayer reports milliseconds and integer division truncates, so 12500 becomes 12
            // seconds. If preparing fails, the duration stays 0.
            jsonObject.put("duration", duration / 1000);
            response.data = jsonObject;
            callMtJavaScriptOnUiThread(response);
        } catch (JSONException e) {
            setErrorMessage("转换异常");
        }
    }

    /**
     * 发送错误信息
     *
     * @param message 错误信息
     */
    public final void setErrorMessage(String message) {
        HybridResponse response = buildWebResponseMessageForH5();
        // As in sendFileInfoWeb, the message is added to the request params object, and that
        // object is sent as the response data.
        JSONObject jsonObject = getRequestParam().params;
        try {
            jsonObject.put("errorMessage", message);
        } catch (JSONException e) {
            AppLogger.info(APP_RECORD_ACTION, e.getMessage());
        }
        response.data = jsonObject;
        callMtJavaScriptOnUiThread(response);
    }

    /**
     * 开始录音
     */
    private void start() {
        try {
            // From not-ready, a new AudioRecord and a timestamped file name are created. From
            // paused, recording resumes on the existing recorder. Started and stopped states are
            // ignored.
            if (audioRecorder.status == AudioRecorder.Status.STATUS_NO_READY) {
                fileName = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
                // 麦克风输入，16kHz、单声道、16位PCM
                audioRecorder.bufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
                audioRecorder.audioRecord = new AudioRecord(1, 16000, 16, 2, audioRecorder.bufferSize);
                audioRecorder.fileName = fileName;
                audioRecorder.status = AudioRecorder.Status.STATUS_READY;
                audioRecorder.startRecording((RecordCallback) null);
            } else if (audioRecorder.status == AudioRecorder.Status.STATUS_PAUSE) {
                audioRecorder.startRecording((RecordCallback) null);
            }
        } catch (IllegalStateException e) {
            setErrorMessage("开始录音异常");
        }
    }

    /**
     * 停止录音
     */
    private void stop() {
        try {
            if (audioRecorder.status != AudioRecorder.Status.STATUS_NO_READY) {
                // A recorder that is ready but never started is rejected with an exception, which
                // the catch turns into an error message for the page.
                if (audioRecorder.status != AudioRecorder.Status.STATUS_NO_READY && audioRecorder.status != AudioRecorder.Status.STATUS_READY) {
                    audioRecorder.audioRecord.stop();
                    audioRecorder.status = AudioRecorder.Status.STATUS_STOP;
                    audioRecorder.release();
                } else {
                    throw new IllegalStateException("录音尚未开始");
                }
            }
        } catch (IllegalStateException e) {
            setErrorMessage("结束录音异常");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared recorder only if this action obtained it.
        if (audioRecorder != null) {
            audioRecorder.release();
        }
    }

    @Override
    public void run() {
        var jsonObject = getRequestParam().params;
        action = jsonObject.optString("status");
        initAudioRecorder();
    }

    @Override
    public String getMethodName() {
        return "appRecord";
    }
}
