// Stand-in for the iFlytek MSC speech SDK: the text-to-speech engine. There is no speech cloud or
// voice here, so nothing is heard: a speaking request is accepted (0) and reports, on the main
// looper, that it began, reached 100% and completed without error. It raises no audio-data events
// and writes no audio file.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (initListener != null) {
            MAIN.post(() -> initListener.onInit(0));
        }
        return synthesizer;
    }

    /** "params" with a null value clears every parameter; another null value clears that one. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            int length = text == null ? 0 : text.length();
            MAIN.post(() -> {
                listener.onSpeakBegin();
                listener.onSpeakProgress(100, 0, length);
                listener.onCompleted(null);
            });
        }
        return 0;
    }
}
