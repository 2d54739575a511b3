/*
 * Wraps an iFlytek SpeechRecognizer so that holding down a view records speech and lifting the
 * finger stops it. The recognized text is either written into a paired EditText or handed to an
 * OnResultListener. The constructors get the recognizer, reusing the one from getRecognizer or
 * creating a new one, and one of them also uploads a user word list. addPair and addView attach a
 * long-click listener that calls setParam and starts listening, plus a touch listener that stops
 * listening on release. parseIatResult turns the result JSON of each callback into text. Pairs
 * from addPair go into a shared list that both listeners search by view id.
 */
package com.mc.resourcesv2.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.utils.view.SearchEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The touch listeners below call performClick on ACTION_UP, so click handling for accessibility
 * still runs.
 */
@SuppressLint("ClickableViewAccessibility")

public class IFlyBindingUtils {
    private static final String TAG = IFlyBindingUtils.class.getName();
    // 语音听写对象
    private SpeechRecognizer mIat;

    /**
     * Chains down to the three-argument constructor with a null context and null listeners. That
     * null context is what createRecognizer receives if no recognizer exists yet.
     */
    public IFlyBindingUtils() {
        this(null);
    }

    public IFlyBindingUtils(Context mContext) {
        this(mContext, null);
    }

    public IFlyBindingUtils(Context mContext, InitListener mInitListener) {
        this(mContext, mInitListener, null);
    }

    /**
     * Receives status strings, error text and, from addView, recognized text. It may be null, and
     * every use below checks for that.
     */
    private OnResultListener mListener;

    /**
     * 传统绑定
     */
    public IFlyBindingUtils(Context mContext, InitListener mInitListener, OnResultListener mListener) {
        // A non-null result is reused as is; only a null result leads to createRecognizer.
        mIat = SpeechRecognizer.getRecognizer();

        if (mIat == null) {
            mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
            if (mListener != null) {
                mListener.onResult("通过create创建");
            }
        } else {
            if (mInitListener != null) {
                // No createRecognizer call happens on this path, so the caller's InitListener is
                // invoked directly with 666.
                mInitListener.onInit(666);
            }
            if (mListener != null) {
                mListener.onResult("通过get创建");
            }
        }

        // This is assigned after the branches, so the two messages above go to the parameter, not
        // the field; later callbacks use the field.
        this.mListener = mListener;
    }

    /**
     * 定制词语的绑定
     */
    public IFlyBindingUtils(ArrayList<Pair<String, String>> list, OnResultListener listener) {
//        1.创建 SpeechRecognizer 对象
        mIat = SpeechRecognizer.createRecognizer(App.getIns(), null);

//        2.生成所有的词语

        Map<String, Object> map = new HashMap<>();
        // Builds {"userword":[{"name":...,"words":[...]}]}. Only the second element of each pair
        // goes into words, so the pairs ("a","x") and ("b","y") give ["x","y"].
        ArrayList<Object> userWord = new ArrayList<>();


        HashMap<String, Object> map2 = new HashMap<>();
        ArrayList<String> words = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            words.add(list.get(i).second);
        }
        map2.put("name", "我的常用词");
        map2.put("words", words);


        userWord.add(map2);
        map.put("userword", userWord);
//        name: 每一个实体的分类，如果上传多个实体名最好以分类的方式上传，也利于结果的归类解析。
//        words: 每一个实体的具体内容，必须是字符串数组。

        Gson gson = GsonUtils.getGson();
        String s = gson.toJson(map);
        // This constructor always creates its own recognizer with the App context instead of
        // calling getRecognizer. The lexicon is uploaded with no listener, so the outcome of the
        // upload is not reported.
        mIat.updateLexicon("userword", s, null);
        mListener = listener;
    }


    /**
     * Makes pair.first a push-to-talk button for pair.second. The pair is appended only after both
     * listeners are set, and the listeners read list when they fire, so they see this pair.
     */
    public void addPair(Pair<View, EditText> pair) {
        // Created lazily here; addView never creates or reads it.
        if (list == null) {
            list = new ArrayList<>();
        }
        pair.first.setOnLongClickListener(v -> {

            // Any registered pair with the pressed view's id and a disabled EditText cancels the
            // press. Returning false leaves the long click unconsumed, and no recognition starts.
            for (Pair<View, EditText> item : list) {
                if (item.first.getId() == v.getId()) {
                    if (!item.second.isEnabled()) {
                        return false;
                    }
                }
            }

            // vibrate(300) gives a 300 ms pulse; when the vibrator service is missing, that step
            // is skipped.
            Vibrator vibrator = (Vibrator) App.getIns().getSystemService(Context.VIBRATOR_SERVICE);

            if (vibrator != null) {
                vibrator.vibrate(300);
            }
            SoundPoolUtil.getInstance().playStart();
            // Runs before every session because setParam first clears all parameters and then sets
            // them again.
            setParam();
            if (mIat != null) {
                mIat.startListening(new RecognizerListener() {
                    @Override
                    public void onVolumeChanged(int volume, byte[] data) {

                    }

                    @Override
                    public void onBeginOfSpeech() {

                    }

                    // Belongs to this listener object, and each long press builds a new listener,
                    // so text never carries over between sessions.
                    private final StringBuilder mText = new StringBuilder();

                    @Override
                    public void onResult(RecognizerResult results, boolean isLast) {
                        // Text from every callback is collected, and the field receives it all
                        // when the final callback arrives.
                        mText.append(parseIatResult(results.getResultString()));
                        if (isLast) {
                            String text = mText.toString();
                            // Only the first registered pair whose view id matches gets the text;
                            // the break ends the search.
                            for (Pair<View, EditText> pair : list) {
                                if (pair.first.getId() == v.getId()) {
                                    pair.second.setText(text);
                                    pair.second.setSelection(text.length());
                                    // A SearchEditText also runs its search, but only when
                                    // recognition produced non-empty text.
                                    if (pair.second instanceof SearchEditText && !text.equals("")) {
                                        ((SearchEditText) pair.second).onSearch();
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onEndOfSpeech() {

                    }

                    @Override
                    public void onError(SpeechError error) {
                        if (mListener != null) {
                            // The numeric code is appended straight after the description, with no
                            // separator.
                            mListener.onResult(error.getErrorDescription() + error.getErrorCode());
                        }
                    }

                    @Override
                    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
                    }
                });
            } else {
                // With no recognizer, the listener gets a message, and the long press is still
                // reported as handled.
                if (mListener != null) {
                    mListener.onResult("语音对象为空");
                }
            }

            return true;
        });

        pair.first.setOnTouchListener((v, event) -> {
            // Only ACTION_UP is acted on. Returning false for other events lets the view's own
            // long-press detection keep running.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
                if (mIat == null) {
                    return false;
                }
                // A release while listening plays the end sound, stops recording and consumes the
                // event.
                if (mIat.isListening()) {
                    SoundPoolUtil.getInstance().playEnd();
                    mIat.stopListening();
                    return true;
                }
            }
            return false;
        });


        list.add(pair);

    }

    public void addPair(View view, EditText edit) {
        Pair<View, EditText> pair = new Pair<>(view, edit);
        addPair(pair);
    }

    @SuppressLint("WrongConstant")
    public void addView(View view) {
        // Results go only to mListener; there is no EditText and no enabled-state check. mIat must
        // be non-null by the time the view is pressed or released, because neither listener checks
        // it.
        view.setOnLongClickListener(v -> {

            SoundPoolUtil.getInstance().playStart();
            setParam();
            mIat.startListening(new RecognizerListener() {
                @Override
                public void onVolumeChanged(int volume, byte[] data) {

                }

                @Override
                public void onBeginOfSpeech() {
                    // Shown when the recognizer reports that speech has begun.
                    Toast.makeText(view.getContext(), "开始语音收集", Toast.LENGTH_SHORT).show();
                }

                // Per session, like mText in addPair, because each long press builds a new
                // listener.
                private final LinkedHashMap<String, String> mIatResults = new LinkedHashMap<>();

                @Override
                public void onResult(RecognizerResult result, boolean isLast) {
                    String text = parseIatResult(result.getResultString());
                    String sn = null;
                    // 读取json结果中的sn字段
                    try {
                        JSONObject resultJson = new JSONObject(result.getResultString());
                        sn = resultJson.optString("sn");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The map keeps one entry per sn across the callbacks of a session. A missing
                    // "sn" gives key "", and a parse failure gives key null.
                    mIatResults.put(sn, text);
                    if (isLast) {
                        StringBuilder resultBuffer = new StringBuilder();
                        // Text is joined in order of each sn's first insertion. A repeated sn
                        // replaces its text but keeps its position.
                        for (String key : mIatResults.keySet()) {
                            resultBuffer.append(mIatResults.get(key));
                        }
                        if (mListener != null) {
                            mListener.onResult(resultBuffer.toString());
                        }
                    }
                }

                @Override
                public void onEndOfSpeech() {
                }

                @Override
                public void onError(SpeechError error) {

                }

                @Override
                public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

                }
            });

            return true;
        });
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
                // Same release handling as in addPair, without the null check.
                if (mIat.isListening()) {
                    SoundPoolUtil.getInstance().playEnd();
                    mIat.stopListening();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Expects a "ws" array of words, each with a "cw" candidate array, and keeps only the first
     * candidate's "w". {"ws":[{"cw":[{"w":"ab"}]},{"cw":[{"w":"c"}]}]} gives "abc". Any parse
     * error ends the loop and returns the text gathered so far, which may be "".
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret.toString();
    }

    /**
     * 参数设置
     */
    public void setParam() {
        // The timeout values are in milliseconds, so both endpoint limits are 5 s and a recording
        // is capped at 30 s. With no recognizer, nothing is set.
        if (mIat == null) {
            return;
        }
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");

        // 设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "5000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "5000");
        // 设置文本编码
        mIat.setParameter(SpeechConstant.TEXT_ENCODING, "utf-8");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "0");
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
        // 设置音频格式
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");

        // 设置最大录音时长
        mIat.setParameter(SpeechConstant.SPEECH_TIMEOUT, "30000");

    }


    /**
     * Filled only by addPair and stays null until its first call.
     */
    private ArrayList<Pair<View, EditText>> list;

    /**
     * One string callback carries three kinds of text: status messages, error text and addView's
     * recognized text.
     */
    public interface OnResultListener {
        void onResult(String str);
    }
}
