// Stand-in for zxing-lite: the scanning screen that the app subclasses. No camera is opened here,
// so nothing is scanned from a preview; instead the screen decodes a picture it is given
// (decodePicture) with the served ZXing core, and a found code goes to the subclass's dealDecode
// with that picture and a scale factor of 1.
package com.google.zxinglite.client.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxinglite.Result;
import com.google.zxinglite.client.android.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;

public abstract class BaseCaptureActivity extends Activity {
    protected CameraManager cameraManager;

    public abstract SurfaceView getSurfaceView();

    public abstract void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraManager = new CameraManager(getApplication());
    }

    /** Looks for a code in the picture; returns whether one was found and handed to dealDecode. */
    public boolean decodePicture(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            com.google.zxing.Result found = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            dealDecode(new Result(found.getText()), picture, 1f);
            return true;
        } catch (NotFoundException e) {
            return false;
        }
    }
}
