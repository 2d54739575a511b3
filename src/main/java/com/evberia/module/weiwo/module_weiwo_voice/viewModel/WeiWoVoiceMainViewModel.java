/*
 * Runs a voice-assistant chat screen. initWelcome wires the chat list, the buttons and a speech
 * synthesizer, and greets the user aloud when voice output is enabled. User input arrives in three
 * ways: typed text from the send button, tapped sample commands from onVoiceHelpItemClick, or
 * dictation from startListen, whose listener assembles pieces in printResult. Each request goes
 * through sendUserOrder to the model, and both success and error replies are fed to handleResult,
 * which appends a reply entry, may navigate or launch an app, and speaks the reply. All paths
 * append to voiceChatBeans and then re-push it to the adapter.
 */
package com.evberia.module.weiwo.module_weiwo_voice.viewModel;

import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.common.toast.toastUtils.ToastUtils;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.ContactBean;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.net.base.Local;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.module_weiwo_voice.R;
import com.evberia.module.weiwo.module_weiwo_voice.adapter.VoiceChatListAdapter;
import com.evberia.module.weiwo.module_weiwo_voice.bean.HelpBean;
import com.evberia.module.weiwo.module_weiwo_voice.bean.IatResultBean;
import com.evberia.module.weiwo.module_weiwo_voice.bean.VoiceChatBean;
import com.evberia.module.weiwo.module_weiwo_voice.databinding.ActivityWeiwoVoiceMainBinding;
import com.evberia.module.weiwo.module_weiwo_voice.model.WeiWoVoiceMainModel;
import com.evberia.module.weiwo.module_weiwo_voice.utlis.JsonParser;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoVoiceMainViewModel extends WeiWoBaseViewModel<ActivityWeiwoVoiceMainBinding, WeiWoVoiceMainModel> implements View.OnClickListener, VoiceChatListAdapter.OnVoiceHelpItemClickListener {

    /**
     * The chat transcript shown by the list. Adapter rows follow this order, so the tag values and
     * adapter positions passed to onVoiceHelpItemClick index into it. In this class, entries the
     * user originates use msgType 2 and assistant replies use msgType 1.
     */
    public ArrayList<VoiceChatBean> voiceChatBeans;
    private VoiceChatListAdapter voiceChatListAdapter;
    //语音识别
    private HashMap<String, String> mIatResults; // 用LinkedHashMap按顺序存储听写结果
    /**
     * Read only by setParam, where it chooses between the cloud and local synthesizer parameter
     * sets; this class never reassigns it.
     */
    private String mEngineType = "cloud"; // 引擎类型
    //语音播报
    private SpeechSynthesizer mTts;
    //播报标识
    private boolean isVoiceOn;
    //最后一次语音结果
    private String lastVoiceResult;
    /**
     * Set by handleResult when an action-3 reply names an app_id found in the local app cache.
     * Tapping the app-result row launches it again.
     */
    private AppBean lastOpenAppBean;

    public WeiWoVoiceMainViewModel(Application application) {
        super(application);
        mIatResults = new LinkedHashMap<>();
        voiceChatBeans = new ArrayList<>();
    }

    /**
     * Creates the model, the adapter and mTts, which the other methods use without checks (except
     * handleResult's mTts null check). It therefore has to run before any click, recognition
     * result or sendUserOrder call arrives.
     */
    public void initWelcome() {

        // Defaults to true when the preference has never been written, so a first launch speaks
        // the greeting.
        isVoiceOn = SPCommon.getCommon().getBoolean("VoiceHelperVoice", true);

        binding.tvWelcomeText.setVisibility(View.VISIBLE);
        binding.rvVoiceChatList.setVisibility(View.GONE);

        model = new WeiWoVoiceMainModel();

        binding.rvVoiceChatList.setLayoutManager(new LinearLayoutManager(context));
        voiceChatListAdapter = new VoiceChatListAdapter(context, voiceChatBeans);
        binding.rvVoiceChatList.setAdapter(voiceChatListAdapter);
        binding.ivVoiceHelp.setOnClickListener(this);
        binding.ivToggleVoice.setOnClickListener(this);
        binding.ivToggleInput.setOnClickListener(this);
        binding.ivChangeVoice.setOnClickListener(this);
        binding.tvSendMsg.setOnClickListener(this);
        binding.ivToggleVoice.setImageResource(isVoiceOn ? R.mipmap.ic_voice_on : R.mipmap.ic_voice_off);
        voiceChatListAdapter.setOnVoiceHelpItemClickListener(this);
        //播放初始化
        mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);
        if (mTts == null) {
            ToastUtils.getInstance().showShort("语音初始化失败");
        } else {
            if (isVoiceOn) {
                // setParam runs before every startSpeaking call in this class. A nonzero return
                // code from startSpeaking is only logged, and the screen continues without the
                // greeting.
                setParam();
                int code = mTts.startSpeaking("Hi，我是智小通", mTtsListener);
                if (code != 0) {
                    Logger.e(TAG, "语音合成失败,错误码: " + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The help icon hides the welcome views and appends an assistant entry whose response type
        // is 19. The adapter decides what that entry renders, and its sample items call back into
        // onVoiceHelpItemClick.
        if (v.getId() == R.id.iv_voice_help) {
            binding.rvVoiceChatList.setVisibility(View.VISIBLE);
            binding.tvWelcomeText.setVisibility(View.GONE);
            binding.ivVoiceBigLogo.setVisibility(View.GONE);
            VoiceChatBean voiceChatBean = new VoiceChatBean();
            voiceChatBean.setMsgType(1);
            VoiceChatBean.ResponseMsg responseMsg = new VoiceChatBean.ResponseMsg();
            responseMsg.setResponseType(19);
            voiceChatBean.setResponseMsg(responseMsg);
            voiceChatBeans.add(voiceChatBean);
            voiceChatListAdapter.setData(binding.rvVoiceChatList, voiceChatBeans);
        } else if (v.getId() == R.id.iv_toggle_voice) {
            if (isVoiceOn) {
                binding.ivToggleVoice.setImageResource(R.mipmap.ic_voice_off);
                SPCommon.getCommon().put("VoiceHelperVoice", false);
            } else {
                binding.ivToggleVoice.setImageResource(R.mipmap.ic_voice_on);
                SPCommon.getCommon().put("VoiceHelperVoice", true);
            }
            isVoiceOn = !isVoiceOn;
        } else if (v.getId() == R.id.iv_toggle_input) {
            binding.flVoice.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.iv_change_voice) {
            binding.flVoice.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_send_msg) {
            // The text is trimmed first, so input made only of spaces counts as empty and produces
            // the toast instead of a request.
            String content_key = binding.etInputMessage.getText().toString().trim();
            if (!TextUtils.isEmpty(content_key)) {
                VoiceChatBean voiceChatBean = new VoiceChatBean();
                voiceChatBean.setMsgType(2);
                voiceChatBean.setContent(content_key);
                voiceChatBeans.add(voiceChatBean);
                voiceChatListAdapter.setData(binding.rvVoiceChatList, voiceChatBeans);
                // The text is sent before the input box is cleared; content_key already holds its
                // own copy of the string.
                sendUserOrder(content_key, "text");
                binding.etInputMessage.setText("");
                binding.ivVoiceBigLogo.setVisibility(View.GONE);
                binding.tvWelcomeText.setVisibility(View.GONE);
                binding.ivVoiceSmallLogo.setVisibility(View.VISIBLE);
            } else {
                ToastCommon.getCommon().showShort("请输入内容");
            }
        }
    }

    /**
     * Builds a new recognizer on each call and starts it immediately. Results go to a new
     * MyRecognizerListener, whose onResult hands each piece to printResult, which sends the
     * request once the final piece arrives.
     */
    public void startListen() {
        SpeechRecognizer mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
        mIat.setParameter("cloud_grammar", null);
        mIat.setParameter("subject", null);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");
        //此处engineType为“cloud”
        mIat.setParameter("engine_type", "cloud");
        //设置语音输入语言，zh_cn为简体中文
        mIat.setParameter("language", "zh_cn");
        //设置口音
        mIat.setParameter("accent", "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "4000");
        //设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "1000");
        //设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "0");
        mIat.startListening(new MyRecognizerListener());
    }

    @Override
    public void onVoiceHelpItemClick(View view, int tag) {
        if (view.getId() == R.id.ll_voice_find_contact) {
            VoiceChatBean voiceChatBean = new VoiceChatBean();
            voiceChatBean.setMsgType(2);
            voiceChatBean.setContent("查找张三");
            voiceChatBeans.add(voiceChatBean);
            voiceChatListAdapter.setData(binding.rvVoiceChatList, voiceChatBeans);
            sendUserOrder("查找张三", "text");
        } else if (view.getId() == R.id.ll_voice_find_app) {
            VoiceChatBean voiceChatBean = new VoiceChatBean();
            voiceChatBean.setMsgType(2);
            voiceChatBean.setContent("打开视频会议");
            voiceChatBeans.add(voiceChatBean);
            voiceChatListAdapter.setData(binding.rvVoiceChatList, voiceChatBeans);
            sendUserOrder("打开视频会议", "text");
        } else if (view.getId() == R.id.ll_voice_create_meeting) {
            ToastCommon.getCommon().showShort("功能建设中，敬请期待");
        } else if (view.getId() == R.id.ll_voice_find_weather) {
            ToastCommon.getCommon().showShort("功能建设中，敬请期待");
        } else if (view.getId() == R.id.ll_voice_find_schedule) {
            ToastCommon.getCommon().showShort("功能建设中，敬请期待");
        } else if (view.getId() == R.id.ll_voice_find_knowledge) {
            VoiceChatBean voiceChatBean1 = new VoiceChatBean();
            voiceChatBean1.setMsgType(2);
            voiceChatBean1.setContent("年的来历");
            voiceChatBeans.add(voiceChatBean1);
            VoiceChatBean resultChatBean = new VoiceChatBean();
            resultChatBean.setMsgType(1);
            resultChatBean.setContent("为您找到以下内容");
            VoiceChatBean.ResponseMsg responseMsg = new VoiceChatBean.ResponseMsg();
            responseMsg.setResponseType(20);
            VoiceChatBean.ResponseMsg.ResultBody resultBody = new VoiceChatBean.ResponseMsg.ResultBody();
            resultBody.setResultType(38);
            responseMsg.setResultBody(resultBody);
            resultChatBean.setResponseMsg(responseMsg);
            voiceChatBeans.add(resultChatBean);
            voiceChatListAdapter.setData(binding.rvVoiceChatList, voiceChatBeans);
        } else if (view.getId() == R.id.ll_voice_create_schedule) {
            VoiceChatBean voiceChatBean1 = new VoiceChatBean();
            voiceChatBean1.setMsgType(2);
            voiceChatBean1.setContent("提醒我今天下午三点去银行");
            voiceChatBeans.add(voiceChatBean1);
            VoiceChatBean resultChatBean = new VoiceChatBean();
            resultChatBean.setMsgType(1);
            resultChatBean.setContent("日程安排已创建成功");
            VoiceChatBean.ResponseMsg responseMsg = new VoiceChatBean.ResponseMsg();
            responseMsg.setResponseType(20);
            VoiceChatBean.ResponseMsg.ResultBody resultBody = new VoiceChatBean.ResponseMsg.ResultBody();
            resultBody.setResultType(34);
            responseMsg.setResultBody(resultBody);
            resultChatBean.setResponseMsg(responseMsg);
            voiceChatBeans.add(resultChatBean);
            voiceChatListAdapter.setData(binding.rvVoiceChatList, voiceChatBeans);

        } else if (view.getId() == R.id.tv_voice_left_show_more) {
            // Passes the whole transcript entry at tag, including its contact contents, as the
            // Serializable parameter of the result screen.
            ARouter.getInstance().build("/voice/WeiWoVoiceContactResultActivity")
                    .withSerializable("WeiWoVoiceContactResultActivityParam_contact_list", voiceChatBeans.get(tag))
                    .navigation();
        } else if (view.getId() == R.id.ll_voice_result_find_contact) {
            ContactBean contactBean = new ContactBean();
            // tag indexes the contents of the entry whose chat row holds the tapped contact row, so
            // an earlier contact result still opens its own contact after newer entries.
            int entry = binding.rvVoiceChatList.getChildAdapterPosition(binding.rvVoiceChatList.findContainingItemView(view));
            contactBean.setAccount(voiceChatBeans.get(entry).getResponseMsg().getResultBody().getContents().get(tag).getAccount());
            contactBean.setName(voiceChatBeans.get(entry).getResponseMsg().getResultBody().getContents().get(tag).getContactName());
            ARouter.getInstance().build("/contacts/WeiWoPersonInfoActivity")
                    .withSerializable("WeiWoPersonInfoActivityParam_contact", contactBean)
                    .navigation();
        } else if (view.getId() == R.id.ll_voice_app_result) {
            // Repeats handleResult's action-3 and action-1 branches using the stored reply, but
            // adds no chat entry. If parsing fails, the exception is caught and the tap does
            // nothing.
            try {
                JSONObject object = new JSONObject(lastVoiceResult);
                String action = object.optString("action");
                String isRecognition = object.optString("isRecognition");
                String content = object.optString("content");
                if (isRecognition.equals("1")) {
                    if (action.equals("3")) {//打开应用
                        // The app launches only when isFastClick returns true; the timing rule
                        // lives in ClickRepeatUtils.
                        if (ClickRepeatUtils.isFastClick()) {
                            AppBeanStartUtils.startAppBean(context, lastOpenAppBean);
                        }
                    } else if (action.equals("1")) {//app
                        if (content.equals("0001")) {//统一日历
                            LiveEventBus
                                    .get("livedatabus_weiwo_main_activity_chang_fragment_by_tag")
                                    .post("calendar_start_animation");
                            // After the main activity is told which page to show, this screen
                            // closes so that page becomes visible.
                            finish();
                        } else if (content.equals("0002")) {//应用商店
                            LiveEventBus
                                    .get("livedatabus_weiwo_main_activity_chang_fragment_by_tag")
                                    .post("app_start_animation");
                            finish();
                        } else if (content.equals("0003")) {//通讯录
                            ARouter.getInstance().build("/contacts/WeiWoContactsActivity").navigation();
                        } else if (content.equals("0004")) {//修改密码
                            ARouter.getInstance().build("/mine/WeiWoChangePasswordActivity").navigation();
                        } else if (content.equals("0005")) {//修改手势
                            // The gesture screen opens only when the per-account "isHandP" flag in
                            // the "share" preferences is true; 1332 is passed as its mode tag.
                            if (SPCommon.getCommon("share").getBoolean("isHandP" + WeiWoUserUtils.getAccount())) {
                                ARouter.getInstance().build("/mine/GestureSetActivity")
                                        .withInt("GestureSetActivity_change_or_set_tag", 1332)
                                        .navigation();
                            } else {
                                ToastCommon.getCommon().showShort("未设置手势密码！");
                            }
                        } else if (content.equals("0006")) {
                            ARouter.getInstance().build("/mine/WeiWoFeedbackActivity").navigation();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.tv_voice_chat_user_input || view.getId() == R.id.iv_voice_chat_right_icon) {
            binding.flVoice.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.etInputMessage.setText(voiceChatBeans.get(tag).getContent());
        }
    }

    /**
     * Only onResult and onError act on events. onResult can fire several times for one utterance,
     * once per piece.
     */
    class MyRecognizerListener implements RecognizerListener {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            Logger.e(TAG, "语音结果：" + recognizerResult.getResultString());
            // Hides the speaking-status view on every piece and on errors, so it does not stay on
            // screen after dictation stops.
            binding.svVoiceSpeakStatus.setVisibility(View.GONE);
            // The logo and welcome swap happens only while the transcript is still empty, i.e.
            // before the first message.
            if (voiceChatBeans.size() == 0) {
                binding.ivVoiceBigLogo.setVisibility(View.GONE);
                binding.tvWelcomeText.setVisibility(View.GONE);
                binding.ivVoiceSmallLogo.setVisibility(View.VISIBLE);
            }
            printResult(recognizerResult);
        }

        @Override
        public void onError(SpeechError speechError) {
            Logger.e(TAG, "语音失败：" + speechError.getErrorDescription() + "---" + speechError.getErrorCode());
            binding.svVoiceSpeakStatus.setVisibility(View.GONE);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    }

    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtils.e("讯飞初始化:" + code);
        }
    };

    /**
     * Decodes one dictation piece twice: with Gson to read its final-piece flag, and with
     * JsonParser to get its text. It then stores the text under the piece's sn and rebuilds the
     * sentence from every stored piece. For example, pieces with sn 1 "A" and sn 2 "B" give the
     * buffer "AB"; when the piece marked final arrives, that buffer becomes a user entry and is
     * sent with sourceType "voice".
     */
    private void printResult(RecognizerResult results) {
        IatResultBean jsonBean = new Gson().fromJson(results.getResultString(), IatResultBean.class);
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If the result string is not valid JSON, sn stays null and the text is stored under
            // the null key, which a HashMap accepts.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn, text);

        StringBuilder resultBuffer = new StringBuilder();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        Logger.e(TAG, "printResult: " + resultBuffer.toString());
        // Nothing is appended or sent for intermediate pieces; only the piece whose ls flag is
        // true triggers the request.
        if (jsonBean.isLs()) {
            VoiceChatBean voiceChatBean = new VoiceChatBean();
            voiceChatBean.setMsgType(2);
            voiceChatBean.setContent(resultBuffer.toString());
            voiceChatBeans.add(voiceChatBean);
            voiceChatListAdapter.setData(binding.rvVoiceChatList, voiceChatBeans);
            sendUserOrder(resultBuffer.toString(), "voice");
        }
    }

    /**
     * 发送用户指令
     */
    public void sendUserOrder(String user_content, String sourceType) {
        String user_id = WeiWoUserUtils.getAccount();
        try {
            JSONObject requestParams = new JSONObject();
            requestParams.put("user_id", user_id);
            requestParams.put("content", user_content);
            requestParams.put("sourceType", sourceType);
            requestParams.put("size", 1000);
            requestParams.put("page", 0);
            String requestData = requestParams.toString();
            Logger.e(TAG, "sendUserOrder: " + requestData);
            Logger.e(TAG, "sendUserOrder: " + Local.URL_VOICE_ASSISTANT);
            model.sendUserOrder(context, requestData, new CallbackSucOrFail(this) {
                @Override
                public void success(String result) {
                    Logger.e(TAG, "sendUserOrder:success: " + result);
                    // Stored before handleResult runs, so the app-result row can replay this reply
                    // even if handleResult throws.
                    lastVoiceResult = result;
                    handleResult(result);
                }

                @Override
                public void error(String msg) {
                    // With an empty error message, the request JSON itself is parsed as the reply.
                    // Its isRecognition field is absent, optString returns "", and the reply
                    // becomes "无法识别：" followed by the user's text. A non-JSON message makes
                    // handleResult throw inside its own catch, so no entry is added.
                    if (TextUtils.isEmpty(msg))
                        handleResult(requestData);
                    else
                        handleResult(msg);
                    Logger.e(TAG, "sendUserOrder:error: " + msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only reports failure. A nonzero code shows a toast, but mTts stays assigned, so later
     * startSpeaking calls are still attempted.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Logger.d(TAG, "InitListener init() code = " + code);
            if (code != 0) {
                ToastUtils.getInstance().showShort("语音初始化失败");//初始化失败
            }
        }
    };

    /**
     * Every callback here only logs; nothing in the view model waits for speech to begin or
     * complete.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            Logger.e(TAG, "开始播放");
        }

        @Override
        public void onSpeakPaused() {
            Logger.e(TAG, "暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            Logger.e(TAG, "继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            Logger.e("MscSpeechLog_", "percent =" + percent);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            Logger.e("MscSpeechLog_", "percent =" + percent);
        }

        @Override
        public void onCompleted(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                Logger.d(TAG, "session id =" + sid);
            }

            // 当设置tts_data_notify为1时，抛出buf数据
            if (21001 == eventType) {
                byte[] buf = obj.getByteArray("buffer");
                Logger.e("MscSpeechLog_", "bufis =" + buf.length);
            }
        }
    };

    /**
     * Resets all synthesizer parameters and applies them again before each utterance. Because
     * mEngineType is initialised to "cloud", the cloud branch with voice xiaoyan and speed, pitch
     * and volume of 50 is the one taken. Synthesized audio is also written as PCM under the
     * external storage directory at msc/tts.pcm.
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals("cloud")) {
            mTts.setParameter("engine_type", "cloud");
            mTts.setParameter("tts_data_notify", "1");
            // 设置在线合成发音人
            mTts.setParameter("voice_name", "xiaoyan");

            //设置合成语速
            mTts.setParameter("speed", "50");
            //设置合成音调
            mTts.setParameter("pitch", "50");
            mTts.setParameter("volume", "50");

        } else {
            mTts.setParameter("engine_type", "local");
            // 设置本地合成发音人 voice_name。
            mTts.setParameter("voice_name", "");
            // 本地合成不设置语速、音调、音量
        }
        //设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 播放合成音频时不请求音频焦点
        mTts.setParameter("request_audio_focus", "false");

        // 设置音频保存格式与路径
        mTts.setParameter("audio_format", "pcm");
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
    }

    /**
     * Parses one reply into a HelpBean and an assistant chat entry. Missing string fields come
     * back from optString as "", which makes the "1" and "3" comparisons fail rather than throw.
     * Any exception, including a body that is not JSON, is caught, and the reply then produces no
     * entry and no speech.
     */
    private void handleResult(String s) {
        try {
            binding.tvWelcomeText.setVisibility(View.GONE);
            binding.rvVoiceChatList.setVisibility(View.VISIBLE);
            JSONObject object = new JSONObject(s);
            //解析json
            HelpBean helpBean = new HelpBean();
            String pinyin = object.optString("pinyin");
            String action = object.optString("action");
            String isRecognition = object.optString("isRecognition");
            String content = object.optString("content");
            helpBean.setPinyin(pinyin);
            helpBean.setAction(action);
            helpBean.setIsRecognition(isRecognition);
            helpBean.setContent(content);
            JSONObject appBeanJsonObject = object.optJSONObject("appbean");
            if (appBeanJsonObject != null) {
                AppBean appBean = new AppBean(appBeanJsonObject);
                helpBean.setAppbean(appBean);
            }

            // Gson reads the same flat object into PersonBean, so its fields come from the top
            // level of the reply.
            HelpBean.PersonBean personBean = new Gson().fromJson(object.toString(), HelpBean.PersonBean.class);
            helpBean.setPersonBean(personBean);

            //更新ui
            VoiceChatBean voiceChatBean = new VoiceChatBean();
            voiceChatBean.setMsgType(1);
            voiceChatBean.setContent(content);
            VoiceChatBean.ResponseMsg responseMsg = new VoiceChatBean.ResponseMsg();
            //查通讯录
            JSONArray employeeArray = object.optJSONArray("employee_list");
            if (employeeArray != null) {
                ArrayList<VoiceChatBean.ResponseMsg.ResultBody.Content> contents = new ArrayList<>();
                if (employeeArray.length() > 0) {
                    List<PersonEntity> personEntityList = new ArrayList<>();
                    for (int i = 0; i < employeeArray.length(); i++) {
                        JSONObject jsonObject = employeeArray.optJSONObject(i);
                        PersonEntity personEntity = new PersonEntity(jsonObject);
                        personEntityList.add(personEntity);

                        VoiceChatBean.ResponseMsg.ResultBody.Content content1 = new VoiceChatBean.ResponseMsg.ResultBody.Content(jsonObject);
                        contents.add(content1);
                    }
                    helpBean.setEmployee_list(personEntityList);
                }
                VoiceChatBean.ResponseMsg.ResultBody resultBody = new VoiceChatBean.ResponseMsg.ResultBody();
                resultBody.setResultType(33);
                resultBody.setContents(contents);
                responseMsg.setResultBody(resultBody);
            }

            // Type 17 is the default, and only the action-2 branch changes it (to 20).
            responseMsg.setResponseType(17);

            if (isRecognition.equals("1")) {
                if (action.equals("3")) {
                    responseMsg.setResponseBody(content);
                    voiceChatBean.setContent("打开" + content);
                    List<AppBean> appBeanList = LocalCacheData.getInstance().getAppList();
                    String requestAppId = helpBean.getAppbean().getApp_id();
                    // The loop does not break. Every cached app with a matching id is launched,
                    // and the last match is the one kept in lastOpenAppBean.
                    for (int i = 0; i <= appBeanList.size() - 1; i++) {
                        if (requestAppId.equals(appBeanList.get(i).getApp_id())) {
                            lastOpenAppBean = appBeanList.get(i);
                            AppBeanStartUtils.startAppBean(context, lastOpenAppBean);
                        }
                    }
                } else if (action.equals("2")) {//搜索联系人
                    Logger.e(TAG, "搜索联系人");
                    voiceChatBean.setContent("为您找到以下内容");
                    responseMsg.setResponseType(20);
                } else if (action.equals("1")) {//app
                    if (content.equals("0001")) {//统一日历
                        responseMsg.setResponseBody("统一日历");
                        voiceChatBean.setContent("打开统一日历");
                        LiveEventBus
                                .get("livedatabus_weiwo_main_activity_chang_fragment_by_tag")
                                .post("calendar_start_animation");
                        finish();
                    } else if (content.equals("0002")) {//应用商店
                        responseMsg.setResponseBody("应用商店");
                        voiceChatBean.setContent("打开应用商店");
                        LiveEventBus
                                .get("livedatabus_weiwo_main_activity_chang_fragment_by_tag")
                                .post("app_start_animation");
                        finish();
                    } else if (content.equals("0003")) {//通讯录
                        responseMsg.setResponseBody("通讯录");
                        voiceChatBean.setContent("打开通讯录");
                        ARouter.getInstance().build("/contacts/WeiWoContactsActivity").navigation();
                    } else if (content.equals("0004")) {//修改密码
                        responseMsg.setResponseBody("修改密码");
                        voiceChatBean.setContent("打开修改密码");
                        ARouter.getInstance().build("/mine/WeiWoChangePasswordActivity").navigation();
                    } else if (content.equals("0005")) {//修改手势
                        responseMsg.setResponseBody("修改手势");
                        voiceChatBean.setContent("打开修改手势");
                        if (SPCommon.getCommon("share").getBoolean("isHandP" + WeiWoUserUtils.getAccount())) {
                            ARouter.getInstance().build("/mine/GestureSetActivity")
                                    .withInt("GestureSetActivity_change_or_set_tag", 1332)
                                    .navigation();
                        } else {
                            ToastCommon.getCommon().showShort("未设置手势密码！");
                        }
                    } else if (content.equals("0006")) {
                        responseMsg.setResponseBody("意见反馈");
                        voiceChatBean.setContent("打开意见反馈");
                        ARouter.getInstance().build("/mine/WeiWoFeedbackActivity").navigation();
                    }
                }
            } else {
                voiceChatBean.setContent("无法识别：" + content);
            }
            // Speaks the entry's final text after the branches have rewritten it. For example,
            // action "1" with content "0003" speaks "打开通讯录", not "0003".
            if (isVoiceOn && mTts != null) {
                setParam();
                mTts.startSpeaking(voiceChatBean.getContent(), mTtsListener);
            }

            // The response object is attached after all branches run, so the contact result body
            // set earlier is kept whatever the action was.
            voiceChatBean.setResponseMsg(responseMsg);
            voiceChatBeans.add(voiceChatBean);
            voiceChatListAdapter.setData(binding.rvVoiceChatList, voiceChatBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
