/*
 * Declares image helpers reached through BitmapCommom: converting between strings, byte arrays and
 * bitmaps, rounding corners, scaling up and down, computing a sample size from BitmapFactory
 * options and a requested size, reading orientation by path, making video thumbnails and resizing
 * image files.
 */
package com.evberia.lib.common.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public interface BitmapInterface {
    Bitmap StringToBitmap(String string);

    Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx);

    byte[] bitmapToByteArray(String path);

    String bitmapToString(String filePath);

    byte[] bitmapToSamll(String path);

    int getOrientationByPath(String filePath);

    Bitmap getSmallBitmap(String imagePath);

    Bitmap big(Bitmap bm);

    Bitmap small(Bitmap bm);

    int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight);

    Bitmap getVideoThumbnail(String videoPath, int width, int height);

    File resizeImageFile(String filePath);

}
