package app.voicetest;

import android.view.View;

import app.core.AppLogger;

/**
 * 停止测试点击事件监听
 */
public class StopButtonListener implements View.OnClickListener {
    public final VoiceTestTask voiceTest;

    public StopButtonListener(VoiceTestTask voiceTestTask) {
        this.voiceTest = voiceTestTask;
    }

    @Override
    public void onClick(View view) {
        // Pins callIndex and flags the stop, so the next start2 ends the run. Hangs up inline,
        // then drops the pending next call before finishTest posts a new one.
        voiceTest.callIndex = voiceTest.callTimes == -1 ? voiceTest.callIndex : voiceTest.callTimes;//停止增加循环
        voiceTest.normalHangup = false;
        voiceTest.stopRequested = true;
        VoiceTestTask.hangUp(voiceTest);
        try {
            voiceTest.handler.removeCallbacks(voiceTest.nextCallRunnable);
        }
        catch (Exception e)
        {
            AppLogger.exception(StopButtonListener.class.getName(),"",e);
        }
        voiceTest.finishTest();
    }
}
