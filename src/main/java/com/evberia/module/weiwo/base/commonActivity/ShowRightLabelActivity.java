/*
 * Shows a transparent full-screen overlay that offers a shortcut to the feedback page, carrying an
 * optional image path from the launching intent. A touch that reaches the root layout closes it. A
 * tap on the icon, its layout or the label routes through ARouter to the feedback screen with that
 * path and closes the overlay once the route arrives. Every close goes through the overridden
 * finish, which hides the feedback layout first.
 */
package com.evberia.module.weiwo.base.commonActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.R;

public class ShowRightLabelActivity extends AppCompatActivity {
    RelativeLayout rl_root_layout;
    ImageView iv_jump_feed_back;
    RelativeLayout rl_feed_back_layout;
    TextView tv_feedback;
    String photoPath = "";
    public static final String FEEDBACK_IMG_PATH = "select_feedback_img";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_right_label);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        // getStringExtra returns null when the extra is absent, replacing the empty default.
        photoPath = getIntent().getStringExtra(FEEDBACK_IMG_PATH);
        rl_root_layout = (RelativeLayout) findViewById(R.id.rl_root_layout);
        iv_jump_feed_back = (ImageView) findViewById(R.id.iv_jump_feed_back);
        rl_feed_back_layout = (RelativeLayout) findViewById(R.id.rl_feed_back_layout);
        tv_feedback = (TextView) findViewById(R.id.tv_feedback);
        // Runs on the first event of any touch that reaches the root, usually the press itself.
        // Returning false leaves the event unconsumed.
        rl_root_layout.setOnTouchListener((v, event) -> {
            finish();
            return false;
        });

        iv_jump_feed_back.setOnClickListener(view->jumpFeedBack());

        rl_feed_back_layout.setOnClickListener(view -> jumpFeedBack());

        tv_feedback.setOnClickListener(view -> jumpFeedBack());
    }

    private void jumpFeedBack() {
        // The route path and the extra key must match what the feedback screen registers, or the
        // path is not delivered.
        ARouter.getInstance().build("/mine/WeiWoFeedbackActivity")
               .withString("WeiWoFeedbackActivityParam_selected_feedback_img_path",photoPath)
               .navigation(this, new NavCallback() {
                               @Override
                               public void onArrival(Postcard postcard) {
                                   // The overlay closes only after the target is reached, so it
                                   // stays open if routing fails.
                                   finish();
                               }
                           }
               );
    }

    @Override
    public void finish() {
        // Both the touch dismissal and the route arrival end up here.
        rl_feed_back_layout.setVisibility(View.GONE);
        super.finish();
    }
}
