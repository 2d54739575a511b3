package com.evberia.module.weiwo.module_weiwo_voice;

import static com.evberia.module.weiwo.Workplace.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.module.weiwo.base.bean.ContactBean;
import com.evberia.module.weiwo.contacts.activity.WeiWoContactsActivity;
import com.evberia.module.weiwo.contacts.activity.WeiWoPersonInfoActivity;
import com.evberia.module.weiwo.mine.activity.WeiWoChangePasswordActivity;
import com.evberia.module.weiwo.module_weiwo_voice.activity.WeiWoVoiceContactResultActivity;
import com.evberia.module.weiwo.module_weiwo_voice.activity.WeiWoVoiceMainActivity;
import com.evberia.lib.mvvm.base.BaseActivity;
import com.evberia.module.weiwo.module_weiwo_voice.viewModel.WeiWoVoiceMainViewModel;
import com.iflytek.cloud.SpeechRecognizer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The voice assistant: what is said (fed to the speech stand-in) or typed goes to the backend's
 * assistant, whose answer opens a function of the app or lists people.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceJobsTest {

    @Rule
    public TestRule workplace = backendAndLogOut();

    private static WeiWoVoiceMainActivity assistant() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ARouter.getInstance().build("/voice/WeiWoVoiceMainActivity").navigation();
        return startNext(WeiWoVoiceMainActivity.class);
    }

    @Test
    public void spokenOrTypedFunctionsAreOpened() throws Exception {
        logIn("test01");
        WeiWoVoiceMainActivity voice = assistant();
        click(voice.findViewById(R.id.fl_voice));
        SpeechRecognizer.feed("打开通讯录");
        Intent next = nextStarted();
        assertEquals(WeiWoContactsActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView chat = voice.findViewById(R.id.rv_voice_chat_list);
        // what was heard, then the assistant's answer
        waitFor(() -> { row(chat, 1); return texts(chat).split("打开通讯录", -1).length == 3 ? true : null; });

        // typed, a setting
        click(voice.findViewById(R.id.iv_toggle_input));
        ((EditText) voice.findViewById(R.id.et_input_message)).setText("我要修改密码");
        click(voice.findViewById(R.id.tv_send_msg));
        assertEquals(WeiWoChangePasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the answer names the function that it opened
        TextView hint = waitFor(() -> row(chat, 3) == null ? null : (TextView) row(chat, 3).findViewById(R.id.tv_voice_find_hint1));
        assertTrue(hint.isShown());
        assertEquals("修改密码", hint.getText().toString());
    }

    @Test
    public void peopleFoundByNameOpenTheirCard() throws Exception {
        logIn("test01");
        WeiWoVoiceMainActivity voice = assistant();
        click(voice.findViewById(R.id.iv_toggle_input));
        ((EditText) voice.findViewById(R.id.et_input_message)).setText("查找李四");
        click(voice.findViewById(R.id.tv_send_msg));
        RecyclerView chat = voice.findViewById(R.id.rv_voice_chat_list);
        waitFor(() -> { row(chat, 1); return texts(chat).contains("为您找到以下内容") ? true : null; });
        assertTrue(texts(chat), texts(chat).contains("李四"));

        // the list of people found, on its own screen (as "show more" opens it), opens a person's card
        Field model = BaseActivity.class.getDeclaredField("viewModel");
        model.setAccessible(true);
        Intent results = new Intent(voice, WeiWoVoiceContactResultActivity.class).putExtra("WeiWoVoiceContactResultActivityParam_contact_list",
                ((WeiWoVoiceMainViewModel) model.get(voice)).voiceChatBeans.get(1));
        WeiWoVoiceContactResultActivity found = start(WeiWoVoiceContactResultActivity.class, results);
        RecyclerView people = found.findViewById(R.id.rv_contact_list);
        assertEquals(1, people.getAdapter().getItemCount());
        click(row(people, 0).findViewById(R.id.ll_voice_result_find_contact));
        Intent card = nextStarted();
        assertEquals(WeiWoPersonInfoActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("test02", ((ContactBean) card.getSerializableExtra("WeiWoPersonInfoActivityParam_contact")).getAccount());

        // what the assistant does not know is said so
        ((EditText) voice.findViewById(R.id.et_input_message)).setText("明天天气怎么样");
        click(voice.findViewById(R.id.tv_send_msg));
        waitFor(() -> { row(chat, 3); return texts(chat).contains("无法识别：明天天气怎么样") ? true : null; });
        // the person found before still opens his card
        RecyclerView earlier = row(chat, 1).findViewById(R.id.rv_contact_list);
        click(row(earlier, 0).findViewById(R.id.ll_voice_result_find_contact));
        Intent again = nextStarted();
        assertEquals("test02", ((ContactBean) again.getSerializableExtra("WeiWoPersonInfoActivityParam_contact")).getAccount());
    }
}
