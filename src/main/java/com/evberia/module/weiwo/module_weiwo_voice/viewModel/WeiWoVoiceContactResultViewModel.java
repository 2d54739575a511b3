/*
 * Shows a voice chat result as a vertical list and opens a contact's person-info page when the
 * find-contact area of a row is clicked. A caller sets voiceChatBean and then calls
 * initRecyclerView, which builds the adapter from that bean. On a click, the handler copies that
 * row's account and contact name into a ContactBean and passes it through ARouter.
 */
package com.evberia.module.weiwo.module_weiwo_voice.viewModel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.ContactBean;
import com.evberia.module.weiwo.module_weiwo_voice.R;
import com.evberia.module.weiwo.module_weiwo_voice.adapter.VoiceResultAdapter;
import com.evberia.module.weiwo.module_weiwo_voice.bean.VoiceChatBean;
import com.evberia.module.weiwo.module_weiwo_voice.databinding.ActivityWeiwoVoiceContactResultBinding;
import com.evberia.module.weiwo.module_weiwo_voice.model.WeiWoVoiceContactResultModel;

public class WeiWoVoiceContactResultViewModel extends WeiWoBaseViewModel<ActivityWeiwoVoiceContactResultBinding, WeiWoVoiceContactResultModel> {


    /**
     * Must be assigned before initRecyclerView, because both the adapter and the click handler
     * read it.
     */
    public VoiceChatBean voiceChatBean;
    public WeiWoVoiceContactResultViewModel(@NonNull Application application) {
        super(application);
    }



    /**
     * 初始化条目，点击事件
     */
    public void initRecyclerView() {
        binding.rvContactList.setLayoutManager(new LinearLayoutManager(context));
        VoiceResultAdapter adapter = new VoiceResultAdapter(context, voiceChatBean, true);
        binding.rvContactList.setAdapter(adapter);
        adapter.setOnResultItemClickListener(new VoiceResultAdapter.OnResultItemClickListener() {
            @Override
            public void onResultItemClick(View view, int position) {
                // Clicks on any other view of a row are ignored.
                if(view.getId() == R.id.ll_voice_result_find_contact){
                    ContactBean bean = new ContactBean();
                    // The click position indexes the result body's contents list directly, so rows
                    // must line up one-to-one with that list.
                    bean.setAccount(voiceChatBean.getResponseMsg().getResultBody().getContents().get(position).getAccount());
                    bean.setName(voiceChatBean.getResponseMsg().getResultBody().getContents().get(position).getContactName());
                    // The route path and extra key must match what the receiving activity expects.
                    ARouter.getInstance().build("/contacts/WeiWoPersonInfoActivity")
                            .withSerializable("WeiWoPersonInfoActivityParam_contact", bean)
                            .navigation();
                }
            }
        });
    }
}
