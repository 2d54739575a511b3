/*
 * Switches the floating voice-test window between a compact and a full layout on each click, using
 * the button's selected state as the mode flag. It edits the VoiceTestTask's shared windowParams,
 * CGI text view, chart height and optional speaker button. It then pushes the new params to the
 * window manager through updateViewLayout on rootView.
 */
package app.voicetest;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

/**
 * 窗体最大最小化事件监听
 */
public class MaxMinClickListener implements View.OnClickListener {
    public final VoiceTestTask voiceTest;
    public final ImageButton button;

    public MaxMinClickListener(VoiceTestTask voiceTestTask, ImageButton imageButton) {
        this.voiceTest = voiceTestTask;
        this.button = imageButton;
    }

    @Override
    public void onClick(View view) {
        // The flag is flipped first, so the isSelected check below reads the new mode: selected
        // means compact.
        button.setSelected(!button.isSelected());
        if (button.isSelected()) {//变为最小化状态
            // Compact width is half the width measured in initWindowParams; for example, a 1080 px
            // screen gives 540.
            voiceTest.windowParams.width = voiceTest.screenWidth / 2;
            voiceTest.windowParams.gravity = Gravity.LEFT | Gravity.TOP;
            voiceTest.windowParams.x = 0;
            voiceTest.windowParams.y = 0;
            voiceTest.cgiView.setVisibility(View.GONE);
            // Halving here and doubling on restore keeps the height only for even values; 301
            // becomes 150, then 300.
            voiceTest.chartView.getLayoutParams().height = voiceTest.chartView.getLayoutParams().height / 2;

            if (voiceTest.speakerButton != null) {
                voiceTest.speakerButton.setVisibility(View.GONE);
            }
            voiceTest.windowManager.updateViewLayout(voiceTest.rootView, voiceTest.windowParams);
        } else {
            // The compact branch never sets height, so restoring both to WRAP_CONTENT keeps the
            // window sized by its content.
            voiceTest.windowParams.width  = WindowManager.LayoutParams.WRAP_CONTENT;
            voiceTest.windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            voiceTest.windowParams.gravity = Gravity.CENTER;
            voiceTest.cgiView.setVisibility(View.VISIBLE);
            voiceTest.chartView.getLayoutParams().height = voiceTest.chartView.getLayoutParams().height * 2;

            if (voiceTest.speakerButton != null) {
                voiceTest.speakerButton.setVisibility(View.VISIBLE);
            }
            voiceTest.windowManager.updateViewLayout(voiceTest.rootView, voiceTest.windowParams);
        }
    }
}
