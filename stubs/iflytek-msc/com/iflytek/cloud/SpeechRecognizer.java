// Stand-in for the iFlytek MSC speech SDK: the dictation recognizer. There is no microphone or
// speech cloud here; what is "heard" is the text that a test or a run hands to feed(). A session
// (startListening) ends with that text as one final result, in the engine's JSON form
// ({"sn":1,"ls":true,"bg":0,"ed":0,"ws":[{"bg":0,"cw":[{"sc":0,"w":"<text>"}]}]}), or, when no
// text comes before the "vad_bos" silence limit (default 5000 ms) or before stopListening(),
// with error 10118 (no speech). Text fed while no session listens waits for the next one.
// All events arrive on the main looper. It records no audio and keeps no user word lists.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    /** Error code of a session that heard no speech. */
    public static final int ERROR_NO_SPEECH = 10118;
    private static final long DEFAULT_VAD_BOS_MS = 5000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ArrayDeque<String> FED = new ArrayDeque<>();
    private static SpeechRecognizer recognizer;
    private static SpeechRecognizer listening;

    private final Map<String, String> params = new HashMap<>();
    private final Runnable silence = () -> finish(null);
    private RecognizerListener listener;
    private boolean begun;

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        recognizer = new SpeechRecognizer();
        if (initListener != null) {
            MAIN.post(() -> initListener.onInit(0));
        }
        return recognizer;
    }

    /** The recognizer created last, or null before the first one. */
    public static SpeechRecognizer getRecognizer() {
        return recognizer;
    }

    /** Hands the recognizer a spoken sentence, as if the user had said it. */
    public static void feed(String text) {
        MAIN.post(() -> {
            if (listening != null && listening.begun) {
                listening.finish(text);
            } else {
                FED.add(text);
            }
        });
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

    public int startListening(RecognizerListener l) {
        if (listening != null) {
            listening.cancel();
        }
        listener = l;
        listening = this;
        MAIN.post(() -> {
            if (listener != l) {
                return;
            }
            begun = true;
            l.onBeginOfSpeech();
            if (!FED.isEmpty()) {
                finish(FED.poll());
            } else {
                MAIN.postDelayed(silence, vadBos());
            }
        });
        return 0;
    }

    public boolean isListening() {
        return listener != null;
    }

    /** Ends the session: what was fed before now is the result, otherwise there was no speech. */
    public void stopListening() {
        RecognizerListener l = listener;
        MAIN.post(() -> {
            if (listener == l) {
                finish(null);
            }
        });
    }

    /** Ends the session without any result. */
    public void cancel() {
        MAIN.removeCallbacks(silence);
        listener = null;
        begun = false;
        if (listening == this) {
            listening = null;
        }
    }

    public int updateLexicon(String lexiconName, String lexiconContent, LexiconListener l) {
        if (l != null) {
            MAIN.post(() -> l.onLexiconUpdated(lexiconName, null));
        }
        return 0;
    }

    private void finish(String text) {
        RecognizerListener l = listener;
        if (l == null) {
            return;
        }
        cancel();
        l.onEndOfSpeech();
        if (text == null) {
            l.onError(new SpeechError(ERROR_NO_SPEECH, "no speech detected"));
        } else {
            l.onResult(new RecognizerResult(toResultJson(text)), true);
        }
    }

    private long vadBos() {
        try {
            return Long.parseLong(params.get(SpeechConstant.VAD_BOS));
        } catch (NumberFormatException e) {
            return DEFAULT_VAD_BOS_MS;
        }
    }

    private static String toResultJson(String text) {
        try {
            JSONObject word = new JSONObject().put("sc", 0).put("w", text);
            JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
