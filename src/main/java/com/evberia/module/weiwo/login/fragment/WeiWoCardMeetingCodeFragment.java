/*
 * Hosts the meeting-code login card. It supplies the layout and the data-binding variable to the
 * base fragment, which builds the binding and view model. It then attaches one shared editor
 * listener to the code and name fields. When the theme changes, it tints the join button with the
 * current skin color.
 */
package com.evberia.module.weiwo.login.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.login.BR;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.databinding.WeiwoLoginCardMeetingCodeBinding;
import com.evberia.module.weiwo.login.viewModel.WeiWoCardMeetingCodeViewModel;

import skin.support.content.res.SkinCompatResources;

public class WeiWoCardMeetingCodeFragment extends WeiWoBaseFragment<WeiwoLoginCardMeetingCodeBinding, WeiWoCardMeetingCodeViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_login_card_meeting_code;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        binding.etMeetingCode.setOnEditorActionListener(actionListener);
        binding.etMeetingName.setOnEditorActionListener(actionListener);
    }

    /**
     * 软键盘回车事件监听
     */
    TextView.OnEditorActionListener actionListener = (v, actionId, event) -> {
        // Returning true consumes a hardware Enter key so it does not reach the field's default
        // handling. Soft-keyboard actions arrive with a null event and return false, which keeps
        // their default behavior.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return false;
    };

    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        ColorStateList tintList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        // The tint is skipped when the binding or the button is missing, so a theme change before
        // the view is bound does not fail.
        if ((binding != null) && (binding.btnJoinMeetingByCode != null)) {
            binding.btnJoinMeetingByCode.setBackgroundTintList(tintList);
        }
    }
}
