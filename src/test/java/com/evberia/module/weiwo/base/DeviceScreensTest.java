package com.evberia.module.weiwo.base;

import static com.evberia.module.weiwo.Workplace.logIn;
import static com.evberia.module.weiwo.Workplace.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evberia.module.weiwo.base.utils.UtilsToHtml5.PCClientLoginActivity;
import com.evberia.module.weiwo.base.utils.UtilsToHtml5.WeChatCaptureActivity;
import com.evberia.module.weiwo.base.videoRecorder.activity.CustomPreviewVideoActivity;
import com.evberia.module.weiwo.base.videoRecorder.fragment.CustomCameraViewFragment;
import com.evberia.module.weiwo.base.videoRecorder.fragment.CustomCameraViewLandFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nordezo.ftth.lib.activity.JtQrcodeActiviity;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.BaseCameraFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.cytenix.qrcodescan.CaptureActivity;

/**
 * The screens in front of the device SDKs' stand-ins open: the camera screens and the recorded
 * video's preview, and the QR scanners, which read the code in a picture they are given.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void cameraScreensOpenCloseAndThePreviewHandsTheVideoBack() {
        for (Fragment camera : new Fragment[]{CustomCameraViewFragment.newInstance(), CustomCameraViewLandFragment.newInstance()}) {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, camera).commitNow();
            assertNotNull(((BaseCameraFragment<?, ?, ?>) camera).getCameraView());
            ((BaseCameraFragment<?, ?, ?>) camera).getCloseView().performClick();
            assertTrue(host.isFinishing());
        }

        String video = RuntimeEnvironment.getApplication().getCacheDir() + "/record.mp4";
        CustomPreviewVideoActivity preview = Robolectric.buildActivity(CustomPreviewVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomPreviewVideoActivity.class).putExtra(CustomPreviewVideoActivity.PATH, video)).setup().get();
        preview.findViewById(R.id.btnConfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(video, shadowOf(preview).getResultIntent().getStringExtra(CustomPreviewVideoActivity.PATH));
    }

    @Test
    public void scannersReadTheCodeInAPicture() throws Exception {
        logIn("test01");
        WeChatCaptureActivity workplace = start(WeChatCaptureActivity.class, null);
        assertTrue(workplace.decodePicture(qr("weiwo:pc-login-7")));
        Intent pcLogin = shadowOf(workplace).getNextStartedActivity();
        assertEquals(PCClientLoginActivity.class.getName(), pcLogin.getComponent().getClassName());
        assertEquals("weiwo:pc-login-7", pcLogin.getStringExtra("Code"));

        CaptureActivity kit = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        assertTrue(kit.decodePicture(qr("SN-0001")));
        assertEquals("SN-0001", shadowOf(kit).getResultIntent().getStringExtra("result"));
        assertTrue(kit.isFinishing());

        JtQrcodeActiviity ftth = Robolectric.buildActivity(JtQrcodeActiviity.class).setup().get();
        ftth.findViewById(com.nordezo.ftth.lib.R.id.back).performClick();
        assertTrue(ftth.isFinishing());
    }

    private static Bitmap qr(String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return picture;
    }
}
