/*
 * Full-screen QR scanner. The ZXing view previews the camera and looks for codes between onStart
 * and onStop. On the first decoded code the activity vibrates, puts the text under "scanResult" in
 * its launching intent and finishes with result code 1004. A button toggles the flashlight, with
 * its state kept in flag, and the back button finishes without setting a result.
 */
package com.nordezo.ftth.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;

import com.zaltanix.jtwifilib.core.utils.JtToastUtil;
import com.zaltanix.jtzxing.zxing.ZXingView;
import com.zaltanix.jtzxing.zxing.core.QRCodeView;
import com.nordezo.ftth.lib.R;
import com.nordezo.ftth.lib.core.immersionbar.ImmersionBar;

public class JtQrcodeActiviity extends Activity {
    ZXingView zxing_view;
    /**
     * True while the flashlight is off; light() flips it on each toggle and swaps the button icon
     * to match.
     */
    private boolean flag = true;
    private ImageButton mLight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jt_a_qcode);
        ImmersionBar.with(this).init();
        zxing_view = findViewById(R.id.zxing_view);
        // 设置结果接收
        zxing_view.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                vibrate();
                // Reusing the launching intent means any extras the caller passed come back with
                // the result alongside scanResult.
                Intent intent = getIntent();
                intent.putExtra("scanResult", result);
                // The result code is a fixed 1004 rather than RESULT_OK, so callers must check for
                // 1004 to find the scan text.
                setResult(1004, intent);
                finish();
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {}

            @Override
            public void onScanQRCodeOpenCameraError() {
                // Only a toast is shown here; the activity stays open, and the user leaves with
                // the back button.
                JtToastUtil.showShort(getBaseContext(), "打开相机错误,请返回重试~");
            }
        });

        mLight = findViewById(R.id.scanLightSwitch);
        mLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                light();
            }
        });

        ImageButton back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void light() {
        if (flag) {
            flag = false;
            zxing_view.openFlashlight(); // 打开闪光灯
            mLight.setBackground(getDrawable(R.drawable.st_barcode_torch_on));
        } else {
            flag = true;
            zxing_view.closeFlashlight(); // 关闭闪光灯
            mLight.setBackground(getDrawable(R.drawable.st_barcode_torch_off));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxing_view.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        // Recognition is started again on every onStart, paired with stopCamera in onStop, so
        // returning to the screen resumes scanning.
        zxing_view.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zxing_view.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxing_view.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A fixed 200 millisecond buzz that confirms a successful scan.
        vibrator.vibrate(200);
    }
}
