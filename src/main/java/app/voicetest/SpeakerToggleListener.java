/*
 * Toggles speakerphone for the voice call from the overlay's speaker button, treating the selected
 * state as on. Turning on saves the current voice-call volume into the task's savedVolume and
 * raises the stream to its maximum. Turning off restores that saved value. Any exception from
 * AudioManager is logged and the click otherwise has no effect.
 */
package app.voicetest;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import app.core.AppLogger;

/**
 * 免提按钮点击事件监听
 */
public class SpeakerToggleListener implements View.OnClickListener {
    public final VoiceTestTask voiceTest;

    public SpeakerToggleListener(VoiceTestTask voiceTestTask) {
        this.voiceTest = voiceTestTask;
    }

    @Override
    public void onClick(View view) {
        voiceTest.speakerButton.setSelected(!voiceTest.speakerButton.isSelected());
        if (voiceTest.speakerButton.isSelected()) {//免提按钮为开
            AudioManager audioManager;
            try {
                audioManager = (AudioManager)voiceTest.context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    // The volume is saved even when speaker was already on, but it is raised to
                    // the maximum only when speaker was off.
                    voiceTest.savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                    if (!audioManager.isSpeakerphoneOn()) {
                        audioManager.setSpeakerphoneOn(true);
                        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                    }
                }
            } catch (Exception e) {
                AppLogger.exception(VoiceTestTask.class.getName(), "", e);
            }

        } else {
            AudioManager audioManager;
            try {
                audioManager = (AudioManager)voiceTest.context.getSystemService(Context.AUDIO_SERVICE);
                // Restoring happens only while speaker is on; if it was turned off elsewhere,
                // savedVolume is not written back.
                if (audioManager != null && audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, voiceTest.savedVolume, 0);
                }
            } catch (Exception e) {
                AppLogger.exception(VoiceTestTask.class.getName(), "", e);
            }
        }
    }
}
