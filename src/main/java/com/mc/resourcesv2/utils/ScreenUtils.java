/*
 * Sets an activity window's brightness from a 0–255 scale, with Activity and FragmentActivity
 * overloads that apply the same mapping.
 */
package com.mc.resourcesv2.utils;

import android.app.Activity;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

/**
 * @Describe 描述：关于屏幕的一些操作
 */
public class ScreenUtils {
    /**
     * @Describe 描述：更改屏幕亮度
     *
     * @param brightness
     *            0-255
     *            小于0则使用自动亮度，大于255按255处理
     */
    public static void setScreenBrightness(FragmentActivity AES, int brightness) {
        // Changes made to these parameters are applied only when they are written back through
        // setAttributes at the end.
        WindowManager.LayoutParams lp = AES.getWindow().getAttributes();
        if (brightness < 0) {
            // -1 tells the window to follow the system brightness again.
            lp.screenBrightness = -1f;
        } else if (brightness == 0) {
            lp.screenBrightness = 0f;
        } else if (brightness == 1) {
            // A value of 1 gives full brightness 1f, the same result as 255, not 1/255.
            lp.screenBrightness = 1f;
        } else {
            if (brightness > 255) {
                brightness = 255;
            }
            // Scales the clamped value into 0..1. For example, 128 gives 128/255 ≈ 0.502, and 300
            // is clamped to 255, giving 1.0.
            lp.screenBrightness = (float) brightness / 255f;
        }
        AES.getWindow().setAttributes(lp);
    }

    /**
     * @Describe 描述：设置屏幕为自适应亮度
     *
     */
    public static void setAutoBrightness(FragmentActivity AES) {
        // Passes -1, so the negative branch restores system brightness.
        setScreenBrightness(AES, -1);
    }

    /**
     * @Describe 描述：更改屏幕亮度
     *
     * @param brightness
     *            0-255
     *            小于0则使用自动亮度，大于255按255处理
     */
    public static void setScreenBrightness(Activity AES, int brightness) {
        // Same mapping as the FragmentActivity overload; a FragmentActivity argument resolves to
        // that more specific overload instead.
        WindowManager.LayoutParams lp = AES.getWindow().getAttributes();
        if (brightness < 0) {
            lp.screenBrightness = -1f;
        } else if (brightness == 0) {
            lp.screenBrightness = 0f;
        } else if (brightness == 1) {
            lp.screenBrightness = 1f;
        } else {
            if (brightness > 255) {
                brightness = 255;
            }
            lp.screenBrightness = (float) brightness / 255f;
        }
        AES.getWindow().setAttributes(lp);
    }

    /**
     * @Describe 描述：设置屏幕为自适应亮度
     *
     */
    public static void setAutoBrightness(Activity AES) {
        setScreenBrightness(AES, -1);
    }
}
