/*
 * Drives the password login card. initData loads the stored login info, the launch arguments and
 * the saved factor type into the view model. initViewObservable subscribes to app-wide events that
 * finish the screen, rerun initView, or hand a login response to the view model. initView restores
 * the remember-password and auto-login state, links the username field to the password field, and
 * loads the skin chosen in stored preferences.
 */
package com.evberia.module.weiwo.login.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.TextView;

import com.evberia.lib.common.sp.SPCommon;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.login.BR;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.databinding.WeiwoLoginCardPasswordBinding;
import com.evberia.module.weiwo.login.viewModel.WeiWoCardPasswordViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.json.JSONObject;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

public class WeiWoCardPasswordFragment extends WeiWoBaseFragment<WeiwoLoginCardPasswordBinding, WeiWoCardPasswordViewModel> {
    /**
     * Snapshots of the username text taken before and during each edit, which are compared to
     * detect deletions.
     */
    String oldUserName = null, newUserName = null;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_login_card_password;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.weiWoLoginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
        Bundle extras = getArguments();
        viewModel.loginAgain = extras.getBoolean("login_again");
        viewModel.isValidateToLogin = extras.getBoolean("WeiWoFactorValidateActivity_is_validate_to_login_key");
        // -1 is the default when nothing is stored, and in that case viewModel.type keeps the
        // value it already has.
        int defaultFactorType = SPCommon.getCommon().getInt("default_factor_default_mode", -1);
        if (defaultFactorType != -1) {
            viewModel.type = defaultFactorType;
        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //拉起微我后，收到完成事件finish登录页
        LiveEventBus.get("livedatabus_weiwo_im_finish", Boolean.class).observe(this, value -> {
            if (value) {
                viewModel.getDismissProgressLiveEvent().call();
                getLifecycleActivity().finish();
            }
        });

        //移除自动登录功能时调用
        LiveEventBus.get("livedatabus_weiwo_login_remove_automatic_remenber_tag", Boolean.class).observe(this, value -> {
            if (value) {
                // Rerunning initView rereads the remember-password and auto-login state and
                // reloads the skin.
                initView();
            }
        });

        //因子认证成功后处理登录结果
        LiveEventBus.get("livedatabus_weiwo_login_factor_validate_success_tag", JSONObject.class).observe(this, jsonObject -> {
            // Clears the stored one-click flag before reporting the result, and passes false to
            // mark this as a login that is not one-click. The one-click event below passes true.
            SPCommon.getCommon("security_prefs").put("weiwo_one_click_login_key", false);
            viewModel.loginSuccess(jsonObject, false);
        });

        LiveEventBus.get("livedatabus_weiwo_one_click_login_key", JSONObject.class).observe(this, jsonObject -> {
            viewModel.loginSuccess(jsonObject, true);
        });


        LiveEventBus.get("livedatabus_weiwo_change_factor_mode", Boolean.class).observe(this, result -> {
            // The event's value is ignored. The saved type is reread so the view model follows the
            // latest choice, and it keeps its current type when none is saved.
            int defaultFactorType = SPCommon.getCommon().getInt("default_factor_default_mode", -1);
            if (defaultFactorType != -1) {
                viewModel.type = defaultFactorType;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        //记住密码、自动登录状态初始化
        viewModel.initRememberPassword();
        viewModel.initAutomaticLogin();

        binding.etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //获得用户以前输入的号码
                oldUserName = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //获得用户以后输入的号码
                newUserName = s.toString();
                // Shorter text means a deletion. For example, "13800" becoming "1380" gives 5 > 4
                // and clears the password, while typing or a same-length replacement keeps it.
                // Clearing the password in turn fires the password watcher, which unchecks
                // remember-password.
                boolean flag = oldUserName.length() > newUserName.length();
                if (flag) {
                    binding.etPassword.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.etUsername.setOnEditorActionListener(actionListener);

        //当用户通过键盘修改了密码，则表示“记住密码”功能强制失效
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change unchecks the box, including the clear triggered by the username
                // watcher, and nothing here checks it again.
                binding.cbRememberPassword.setChecked(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // There are three skin choices. An external skin loads when the stored flag is set. The
        // "other" skin loads when the stored color tag matches BLUE. Otherwise the default theme
        // is restored.
        if (SPCommon.getCommon("security_prefs").getBoolean("load_out_res_skin_key", false)) {
            //加载微我自定义实验性功能中设置的外部颜色资源
            SkinCompatManager.getInstance().loadSkin(App.OUT_RES_SKIN_NAME, null, Integer.MAX_VALUE);
        } else {
            //加载本地自定义实验性功能中的自选颜色设置
            String localThemeColor = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
            if (ThemeColor.BLUE.getTag().equals(localThemeColor)) {
                SkinCompatManager.getInstance().loadSkin("other", null, 1);
            } else {
                SkinCompatManager.getInstance().restoreDefaultTheme();
            }
        }
    }

    TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // A hardware Enter is consumed. Soft-keyboard actions have a null event and return
            // false, so they keep their default handling.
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
        // The tint is skipped while the binding or the login button is missing.
        if ((binding != null) && (binding.btnLoginByPassword != null)) {
            binding.btnLoginByPassword.setBackgroundTintList(tintList);
        }
    }

    /**
     * 处理一键登录点击事件
     */
    public void oneClickLogin() {
        // Returns without doing anything when called before the binding and view model exist, or
        // once the binding is gone.
        if (binding == null || binding.oneClickLogin == null || viewModel == null) {
            return;
        }
        // callOnClick runs the button's click listener directly, without the press feedback or
        // sound a real tap gives.
        binding.oneClickLogin.callOnClick();
    }
}
