/*
 * Runs a camera QR scanner on top of BaseCaptureActivity and sends each decoded result one of two
 * ways. Text that starts with "weiwo" or "cloudai" goes to PCClientLoginActivity along with the
 * stored session id, and when that screen reports RESULT_OK this one closes too. Any other text is
 * returned to the caller together with the decoded bitmap as PNG bytes. onCreate colours the title
 * bar from the active skin and sets up a torch toggle. onResume hands the base class's camera
 * manager to the scanning overlay.
 */
package com.evberia.module.weiwo.base.utils.UtilsToHtml5;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.google.zxinglite.Result;
import com.google.zxinglite.client.android.AutoScannerView;
import com.google.zxinglite.client.android.BaseCaptureActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.ByteArrayOutputStream;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

public class WeChatCaptureActivity extends BaseCaptureActivity {

    private static final String TAG = "WeChatCaptureActivity";
    public static final int QR_CODE = 1201;
    /**
     * Request code that onActivityResult matches, so the scanner closes only after a successful
     * login started from here.
     */
    private final static int PC_CLIENT_LOGIN = 1000;
    private SurfaceView surfaceView;
    private AutoScannerView autoScannerView;
    private Camera camera;
    private ImageView iv_falshlight;
    /**
     * Mirrors the torch icon state; it starts false, which matches the closed icon.
     */
    private boolean isOpen = false;
    WeiWoCustomTitleBar titleBar;
    RelativeLayout rlTitleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent with dark icons before the layout is set.
        initStatusBar();
        setContentView(R.layout.activity_wechat_capture);
        rlTitleLayout = findViewById(R.id.rl_title_layout);
        titleBar = (WeiWoCustomTitleBar) findViewById(R.id.titleBar);
        StatusBarUtil.setPadding(this, titleBar);
        titleBar.setLeftOnClickListener(view -> finish());
        // Must run before the colours below are read, so that they come from the skin it just
        // chose.
        changeThemeColor();

        int toolBarColor = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color);
        StatusBarUtil.immersive(this);
        rlTitleLayout.setBackgroundColor(toolBarColor);

        // The back icon is tinted with the state list, while the title text takes the plain colour
        // of the same resource.
        ColorStateList toolBarResColor = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_text_color);
        int toolBarResTextColor = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_text_color);
        titleBar.getLeftIcon().setImageTintList(toolBarResColor);
        titleBar.getMeetingTitle().setTextColor(toolBarResTextColor);

        surfaceView = findViewById(R.id.preview_view);
        autoScannerView = findViewById(R.id.autoscanner_view);
        iv_falshlight = findViewById(R.id.iv_falshlight);
        iv_falshlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips first and then selects the icon. Both branches call the same
                // flashHandler, so the camera manager does the real toggling and the icon only
                // follows isOpen. For example, the first tap sets it true and shows
                // flashlight_open.
                isOpen = !isOpen;
                if (!isOpen) {
                    iv_falshlight.setImageResource(R.drawable.flashlight_close);
                    cameraManager.flashHandler();
                } else {
                    iv_falshlight.setImageResource(R.drawable.flashlight_open);
                    cameraManager.flashHandler();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // cameraManager is a base-class field; it is attached to the overlay again on each resume.
        autoScannerView.setCameraManager(cameraManager);
    }

    public void initStatusBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.darkMode(this, true);
    }

    @Override
    public SurfaceView getSurfaceView() {
        // If the field has not been assigned yet, the view is looked up directly.
        return surfaceView == null ? findViewById(R.id.preview_view) : surfaceView;
    }

    @Override
    public void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        Logger.e(TAG, "dealDecode ~~~~~ " + rawResult.getText() + "---" + barcode + "---" + scaleFactor);

        // Login codes are handed to the confirm screen and this screen stays open. All other text
        // ends the scan at once.
        if (rawResult.getText().startsWith("weiwo") || rawResult.getText().startsWith("cloudai")) {
            Intent intent = new Intent(this, PCClientLoginActivity.class);
            intent.putExtra("Code", rawResult.getText());
            // The stored session id travels as "Pass" and is sent as sessionId on the "weiwo"
            // path.
            intent.putExtra("Pass", LocalConstants.getInstance().getWeiWoLoginInfo().getSession_id());
            startActivityForResult(intent, PC_CLIENT_LOGIN);
        } else {
            // 不是PC二维码登录，返回扫描结果和图片
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            barcode.compress(Bitmap.CompressFormat.PNG, 100, out);
            byte[] bytes = out.toByteArray();
            Bundle bundle = new Bundle();
            // The caller reads the PNG bytes under "image" and the decoded text under "result".
            bundle.putByteArray("image", bytes);
            Intent intent = new Intent();
            intent.putExtra("result", rawResult.getText());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other outcome, such as going back from the login screen, leaves the scanner open.
        if (requestCode == PC_CLIENT_LOGIN && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Makes the same skin choice as PCClientLoginActivity.changeThemeColor, using the same
     * preference keys.
     */
    public void changeThemeColor() {
        if (SPCommon.getCommon("security_prefs").getBoolean("load_out_res_skin_key", false)) {
            // 换主题
            SkinCompatManager.getInstance().loadSkin(App.OUT_RES_SKIN_NAME, null, Integer.MAX_VALUE);
        } else {
            String themeType = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
            if (ThemeColor.BLUE.getTag().equals(themeType)) {
                SkinCompatManager.getInstance().loadSkin("other", null, 1);
            } else {
                // 默认还原
                SkinCompatManager.getInstance().restoreDefaultTheme();
            }
        }
    }
}
