package com.mc.resourcesv2.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Small value helpers: dp to pixels, the pictures of the resource forms (kept in the app's files
 * folder, as GetEquProperties keeps the forms, or shipped in assets) and the CRC of the codes on
 * the resource labels.
 */
public class ValueUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The named picture from the files folder, else from assets; null when neither has it.
     */
    public static Bitmap getImageFromDataFile(Context context, String name) {
        if (name == null) {
            return null;
        }
        File file = new File(context.getFilesDir(), name);
        if (file.isFile()) {
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * CRC-8 (polynomial 0x07, start 0) of the text's bytes as two upper-case hex digits; a label
     * code is valid when each part matches the two digits printed after it.
     */
    public static String generateCRC(String code) {
        int crc = 0;
        for (byte b : code.getBytes(StandardCharsets.UTF_8)) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return String.format(Locale.ROOT, "%02X", crc);
    }
}
