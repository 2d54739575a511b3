package com.evberia.module.weiwo.module_weiwo_voice.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.module_weiwo_voice.BR;
import com.evberia.module.weiwo.module_weiwo_voice.R;
import com.evberia.module.weiwo.module_weiwo_voice.databinding.ActivityWeiwoVoiceMainBinding;
import com.evberia.module.weiwo.module_weiwo_voice.viewModel.WeiWoVoiceMainViewModel;
import com.iflytek.cloud.SpeechUtility;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Voice assistant screen. A tap on the voice area starts listening once the record-audio
 * permission is held (WeiWoBaseActivity hands a request's result back through EasyPermissions);
 * the view model sends what is recognised, or typed, to the assistant and acts on its reply.
 */
public class WeiWoVoiceMainActivity extends WeiWoBaseActivity<ActivityWeiwoVoiceMainBinding, WeiWoVoiceMainViewModel> implements EasyPermissions.PermissionCallbacks {

    public static final int REQUEST_RECORD_AUDIO_PERMISSION = 1001;
    String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.activity_weiwo_voice_main;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        //讯飞语音
        SpeechUtility.createUtility(context, "appid=YOUR_APP_ID,lib_name=mscv");
        viewModel.initWelcome();
        binding.flVoice.setOnClickListener(v -> {
            if (EasyPermissions.hasPermissions(context, permissions)) {
                listen();
            } else {
                EasyPermissions.requestPermissions(this, "语音助手需要录音权限", REQUEST_RECORD_AUDIO_PERMISSION, permissions);
            }
        });
    }

    private void listen() {
        binding.svVoiceSpeakStatus.setVisibility(View.VISIBLE);
        viewModel.startListen();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
            listen();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastCommon.getCommon().showShort("使用语音助手请开启录音权限");
    }
}
