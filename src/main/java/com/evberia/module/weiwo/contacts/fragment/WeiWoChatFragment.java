/*
 * Chat fragment that gives the base fragment its layout resource and the variable id under which
 * the WeiWoChatViewModel is bound; all other behaviour comes from WeiWoBaseFragment.
 */
package com.evberia.module.weiwo.contacts.fragment;

import android.os.Bundle;

import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.contacts.BR;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.databinding.WeiwoFragmentChatBinding;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoChatViewModel;

public class WeiWoChatFragment extends WeiWoBaseFragment<WeiwoFragmentChatBinding, WeiWoChatViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_chat;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

}
