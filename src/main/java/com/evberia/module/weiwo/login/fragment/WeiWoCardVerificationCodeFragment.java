/*
 * Drives the verification-code login card. It loads stored login info into the view model and
 * prefills the user name field from a stored preference. It consumes a hardware Enter on that
 * field. When the theme changes, it tints the get-code and login buttons with the skin's theme
 * color.
 */
package com.evberia.module.weiwo.login.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.evberia.lib.common.sp.SPCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.login.BR;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.databinding.WeiwoLoginCardVerificationCodeBinding;
import com.evberia.module.weiwo.login.viewModel.WeiWoCardVerificationCodeViewModel;

import skin.support.content.res.SkinCompatResources;

public class WeiWoCardVerificationCodeFragment extends WeiWoBaseFragment<WeiwoLoginCardVerificationCodeBinding, WeiWoCardVerificationCodeViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_login_card_verification_code;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.weiWoLoginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
    }

    @Override
    public void initView() {
        super.initView();
        // The field is overwritten only when the stored value is non-empty, and otherwise it keeps
        // whatever the layout or binding put there.
        String strName = SPCommon.getCommon().getString("sp_is_show_explain_main_app_manager");
        if (!TextUtils.isEmpty(strName)) {
            binding.etUserName.setText(strName);
        }
        binding.etUserName.setOnEditorActionListener(actionListener);
    }

    TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // A hardware Enter returns true and is consumed. Soft-keyboard actions have a null
            // event and return false, so the keyboard's default action still runs.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        }
    };


    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        ColorStateList tintList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        // Tinting is skipped until the binding exists. Both buttons then get the same color list,
        // so they change color together.
        if (binding != null) {
            binding.tvGetVerificationCode.setBackgroundTintList(tintList);
            binding.btnLoginByVerificationCode.setBackgroundTintList(tintList);
        }
    }
}
