/*
 * Builds the login screen, which offers two modes. One is a ViewPager of three login-method
 * fragments fetched by ARouter path, with dot indicators and tab styling kept in step with the
 * selected page. The other is a gesture-unlock layout, which replaces the pager when a gesture
 * password is stored for the last-used account. initData copies the intent flags into fields and
 * the view model, and initView reads them back to configure the password fragment and the re-login
 * toast, so it relies on initData running first. Event-bus messages can close the screen, re-apply
 * the theme colour or complete a login after factor validation.
 */
package com.evberia.module.weiwo.login.actvity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.mvvm.base.AppManager;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.constant.ActivityClassEnum;
import com.evberia.module.weiwo.login.BR;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.adapter.LoginWayViewPagerAdapter;
import com.evberia.module.weiwo.login.databinding.WeiwoActivityLoginBinding;
import com.evberia.module.weiwo.login.viewModel.WeiWoLoginViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;

public class WeiWoLoginActivity extends WeiWoBaseActivity<WeiwoActivityLoginBinding, WeiWoLoginViewModel> {

    /**
     * Pager adapter built in initView; it is dropped to null on destroy or when the finish event
     * arrives.
     */
    LoginWayViewPagerAdapter adapter;
    private boolean loginAgain = false; // 是否是修改完密码重新登录

    /**
     * Only together with loginAgain does this show the password-changed toast in initView.
     */
    private boolean changePasswordSuccess = false; //是否修改成功

    FragmentManager fragmentManager = null;
    private boolean isShowExplain = false;
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        // Makes the status bar immersive before the layout id is handed back for inflation.
        StatusBarUtil.immersive(this);
        return R.layout.weiwo_activity_login;
    }

    @Override
    protected void beforeOnCreate() {
        super.beforeOnCreate();
        // requestWindowFeature must run before the content view is set, which is why these window
        // flags are applied in beforeOnCreate rather than later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtil.hideBottomUIMenu(this);
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {

        // The finish event releases the fragment list, adapter and manager, just as onDestroy
        // does, and then closes the screen; the event's Boolean value is ignored.
        LiveEventBus.get("livedatabus_weiwo_im_finish", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.list = null;
                adapter = null;
                fragmentManager = null;
                finish();
            }
        });


        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value re-applies the theme colour; false is ignored.
                if(aBoolean){
                    changeThemeColor();
                }
            }
        });

        // Hands the JSON payload from the factor-validation step straight to the view model to
        // finish the login.
        LiveEventBus.get("livedatabus_weiwo_login_factor_validate_success_tag", JSONObject.class).observe(this, object -> {
            viewModel.loginSuccess(object);
        });

    }



    @Override
    public void initData() {
        super.initData();
        // Reports use of this function before the intent is read.
        viewModel.uploadFunctionUsed();



        // If the class lookup throws, the three intent reads below are skipped too, so
        // isValidateToLogin, loginAgain and changePasswordSuccess all stay false.
        try {
            // The main activity is looked up by class name and any open instance is finished, so
            // the login screen is not stacked on top of it.
            Class c = Class.forName(ActivityClassEnum.WeiWoMainActivity_Class.getClazzName());
            AppManager.getAppManager().finishActivity(c);
            viewModel.isValidateToLogin = getIntent().getBooleanExtra("WeiWoFactorValidateActivity_is_validate_to_login_key",false);
            loginAgain = getIntent().getBooleanExtra("login_again", false);
            changePasswordSuccess = getIntent().getBooleanExtra("change_password_success", false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initView() {
        super.initView();
        changeThemeColor();

        viewModel.list = new ArrayList<>();
        // The password fragment is built on its own so that it can get an arguments Bundle before
        // it joins the list.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/login/WeiWoCardPasswordFragment").navigation();

        Bundle bundle = new Bundle();
        bundle.putBoolean("login_again", loginAgain); // 设置Key-Value
        bundle.putBoolean("WeiWoFactorValidateActivity_is_validate_to_login_key", viewModel.isValidateToLogin); // 设置Key-Value
        fragment.setArguments(bundle);

        // The pages follow the tabs below: code log-in, password (shown first), meeting code.
        viewModel.list.add((Fragment) ARouter.getInstance().build("/login/WeiWoCardVerificationCodeFragment").navigation());
        // The password fragment sits at index 1, which matches setCurrentItem(1) and the
        // position-1 branch of the listener.
        viewModel.list.add(fragment);
        viewModel.list.add((Fragment) ARouter.getInstance().build("/login/WeiWoCardMeetingCodeFragment").navigation());

        fragmentManager = getSupportFragmentManager();
        adapter = new LoginWayViewPagerAdapter(fragmentManager,viewModel.list);
        binding.loginWayWiewpager.setAdapter(adapter);

        binding.loginWayWiewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All three dots are reset to grey first, then the selected one is highlighted; a
                // position outside 0 to 2 would leave every dot grey.
                binding.indicator0.setBackgroundResource(R.drawable.indicator_selected_gray);
                binding.indicator1.setBackgroundResource(R.drawable.indicator_selected_gray);
                binding.indicator2.setBackgroundResource(R.drawable.indicator_selected_gray);
                // The selected index is stored in the view model so it always matches the visible
                // page.
                viewModel.position = position;
                if(position == 0){
                    binding.indicator0.setBackgroundResource(R.drawable.indicator_selected);
                    viewModel.changeSelectTab(binding.ivVerificationIcon, R.mipmap.icon_verification_indicator_selected, binding.tvVerificationIndexTitle, SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color));

                }else if(1 == position){
                    binding.indicator1.setBackgroundResource(R.drawable.indicator_selected);
                    viewModel.changeSelectTab(binding.ivPasswordIcon, R.mipmap.icon_password_indicator_selected, binding.tvPasswordIndexTitle, SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color));

                }else if(2 == position){
                    binding.indicator2.setBackgroundResource(R.drawable.indicator_selected);
                    viewModel.changeSelectTab(binding.ivMeetinngIcon, R.mipmap.icon_meeting_indicator_selected, binding.tvMeetingIndexTitle, SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color));

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is registered before this call, so moving from page 0 to page 1 fires
        // onPageSelected and the password tab gets its selected styling.
        binding.loginWayWiewpager.setCurrentItem(1);
        //初始化锁view
        viewModel.initLockView();

        // 重新登录提示
        if (loginAgain && changePasswordSuccess) {
            // Shown only when both intent flags were true, for example after a password change
            // followed by a re-login.
            ToastCommon.getCommon().showShort("已修改密码，请重新登录!");
        }

        showExplain(binding.rlRootLayout, R.mipmap.explain_lonin, "sp_is_show_explain_login");
    }



    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so a gesture password saved while the screen was hidden is
        // picked up when the user returns.
        viewModel.account = SPCommon.getCommon("security_prefs").getString("sp_local_loggin_key");

        // 判断是否有缓存手势密码
        viewModel.selectTrue = SPCommon.getCommon("share").getBoolean("isHandP"+viewModel.account);
        // The gesture flag and password are both stored per account, with the account name
        // appended to each key.
        viewModel.handPass = SPCommon.getCommon("share").getString("isHandP_passWord"+viewModel.account);
        // Gesture mode needs the flag to be true and a non-empty stored password; a flag without a
        // password falls back to the normal pager layout.
        if (viewModel.selectTrue && !TextUtils.isEmpty(viewModel.handPass)) {
            binding.rlGestureLayout.setVisibility(View.VISIBLE);
            binding.tvLoginOtherWay.setVisibility(View.VISIBLE);
            binding.loginWayWiewpager.setVisibility(View.GONE);
            binding.llOneClickLogin.setVisibility(View.GONE);
            // The bottom layout is hidden here, but the else branch never makes it visible again.
            binding.clBottomLayout.setVisibility(View.GONE);
            binding.llLoginTips.setVisibility(View.GONE);
        }else{
            binding.loginWayWiewpager.setVisibility(View.VISIBLE);
            binding.llOneClickLogin.setVisibility(View.VISIBLE);
            binding.rlGestureLayout.setVisibility(View.GONE);
            binding.tvLoginOtherWay.setVisibility(View.GONE);
            binding.llLoginTips.setVisibility(View.VISIBLE);
        }

        binding.tvLoginOtherWay.setText(R.string.weiwo_other_login_way);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.list = null;
        adapter = null;
        fragmentManager = null;
    }
}
