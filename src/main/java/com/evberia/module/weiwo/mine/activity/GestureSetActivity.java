/*
 * Lets the user draw a gesture pattern, either to check an old pattern or to set a new one, and
 * reacts to callbacks from a GestureLockViewGroup. initView builds the lock view, adds it to the
 * layout and registers this activity as its listener. The view then reports a first entry, a
 * second entry with a match flag, or an entry that is too short. A first entry goes either to the
 * view model for checking or to a prompt to draw again. A matching second entry is stored in
 * shared preferences per account and sent on through the view model. Every path ends in restView,
 * which clears the drawing after a delay.
 */
package com.evberia.module.weiwo.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.widget.GestureLockViewGroup;
import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.ActivityGestureSetBinding;
import com.evberia.module.weiwo.mine.viewModel.GestureSetViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 手势输入密码界面
 */

public class GestureSetActivity extends WeiWoBaseActivity<ActivityGestureSetBinding, GestureSetViewModel> implements GestureLockViewGroup.OnGestureLockViewListener {
    /**
     * Delay in milliseconds before restView clears the lock view: 1 * 1000 = 1000 ms.
     */
    private static final int DURATION = 1 * 1000;

    private String TAG = GestureSetActivity.class.getSimpleName();

    private Context context;

    private Handler handler = new Handler();

    private WeiWoLoginInfo weiWoLoginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();

    private String pass;

    /**
     * Set when the last entry failed, either by mismatch or by being too short; restView reads it
     * to restore the normal title and lock status, then clears it.
     */
    private boolean isFail = false;

    private String user;

    /**
     * Mode read from the launching intent: 1332 checks the old pattern first, and 1331, the
     * default, sets a new one.
     */
    private int actionTag = 1331;

    String account = WeiWoUserUtils.getAccount();

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.activity_gesture_set;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(this, binding.titleBar);

        // The lock view is created in code and kept on the view model, so the view model's methods
        // work with the same instance that is shown on screen.
        viewModel.lockView = new GestureLockViewGroup(this);
        binding.relative.addView(viewModel.lockView);
        viewModel.lockView.setStatus(0);
        viewModel.lockView.setOnGestureLockViewListener(this);

        // The title follows the mode: 1332 asks for the old pattern and 1331 asks for a new one;
        // any other value keeps the layout's own title.
        if (1332 == actionTag) {
            binding.tvTitle.setText("请绘制旧手势密码，进行验证");
        } else if (1331 == actionTag) {
            binding.tvTitle.setText("请设置手势密码");
        }

        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        actionTag = getIntent().getIntExtra("GestureSetActivity_change_or_set_tag", 1331);

        Logger.e(TAG, "actionTag:" + actionTag);
        // In mode 1332 the view model is flagged, so onTypeInOnce sends the first entry to
        // checkGesture instead of asking for a repeat.
        if (1332 == actionTag) {
            viewModel.checkOldPass = true;
        }

    }

    /**
     * 恢复初始布局
     */
    public void restView() {
        // Runs on this activity's handler after DURATION, so the result message stays visible for
        // a second. The title color always goes back to gray. The title text and lock status are
        // reset only after a failure, so a success prompt such as the repeat request stays in
        // place.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                binding.tvTitle.setTextColor(getResources().getColor(
                        R.color.weiwo_gray_585858));
                if (isFail) {
                    isFail = false;
                    viewModel.lockView.setStatus(0);
                    binding.tvTitle.setText(getResources()
                            .getString(R.string.weiwo_gesture_set));
                }
                viewModel.lockView.reset();
                viewModel.lockView.invalidate();
            }
        }, DURATION);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any pending restView runnable, so it cannot touch the binding once the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFinish(String pass) {

    }

    @Override
    public void onTypeInOnce(String passWord) {
        if (viewModel.checkOldPass) {
            // In check mode the drawn pattern goes to the view model together with the account,
            // and no reset is scheduled here.
            viewModel.checkGesture(viewModel.account, passWord);
        } else {
            binding.tvTitle.setText(getResources().getString(R.string.weiwo_gesture_set_again));
            restView();
        }
    }

    @Override
    public void onTypeInTwice(String passWord, boolean isSuccess) {
        // When isSuccess is true, the pattern is stored locally and sent with gestureSaveToService.
        // Otherwise the red mismatch message is shown.
        if (isSuccess) {
            restView();
            pass = passWord;
            // Two entries per account go into the "share" store: a flag that a gesture is set and
            // the pattern itself. For account abc the keys are isHandPabc and isHandP_passWordabc.
            SPCommon.getCommon("share").put("isHandP" + viewModel.account, true);
            SPCommon.getCommon("share").put("isHandP_passWord" + viewModel.account, pass);
            viewModel.gestureSaveToService(pass);
        } else {
            isFail = true;
            binding.tvTitle.setTextColor(getResources().getColor(
                    R.color.red));
            binding.tvTitle
                    .setText(getResources().getString(R.string.weiwo_gesture_set_same));
            restView();
        }
    }

    @Override
    public void onUnLock(String passWord) {

    }

    @Override
    public void onError() {
        // A too-short entry follows the same failure path as a mismatch: a red message, and isFail
        // set so that restView later restores the prompt.
        isFail = true;
        binding.tvTitle.setTextColor(getResources().getColor(
                R.color.red));
        binding.tvTitle
                .setText("密码长度不够");
        restView();
    }

    @Override
    public void initViewObservable() {

    }
}
