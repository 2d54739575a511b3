package com.evberia.module.weiwo.module_weiwo_voice.activity;

import android.os.Bundle;

import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.module_weiwo_voice.BR;
import com.evberia.module.weiwo.module_weiwo_voice.R;
import com.evberia.module.weiwo.module_weiwo_voice.bean.VoiceChatBean;
import com.evberia.module.weiwo.module_weiwo_voice.databinding.ActivityWeiwoVoiceContactResultBinding;
import com.evberia.module.weiwo.module_weiwo_voice.viewModel.WeiWoVoiceContactResultViewModel;

/**
 * All persons of one voice contact search; a tap opens the person's info.
 */
public class WeiWoVoiceContactResultActivity extends WeiWoBaseActivity<ActivityWeiwoVoiceContactResultBinding, WeiWoVoiceContactResultViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.activity_weiwo_voice_contact_result;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.voiceChatBean = (VoiceChatBean) getIntent().getSerializableExtra("WeiWoVoiceContactResultActivityParam_contact_list");
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.initRecyclerView();
    }
}
