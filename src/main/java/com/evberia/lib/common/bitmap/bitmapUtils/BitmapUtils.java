package com.evberia.lib.common.bitmap.bitmapUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.util.Base64;

import com.evberia.lib.common.bitmap.BitmapInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap conversion (Base64, bytes), scaling, rounding, orientation and thumbnails, handed out
 * through BitmapCommom.getCommom(). Reduced images fit 480x800 and are stored as JPEG.
 */
public class BitmapUtils implements BitmapInterface {

    private static final int SMALL_WIDTH = 480;
    private static final int SMALL_HEIGHT = 800;

    private static final BitmapUtils instance = new BitmapUtils();

    private BitmapUtils() {
    }

    public static BitmapUtils getInstance() {
        return instance;
    }

    /**
     * The bitmap as Base64 (no line breaks) of its JPEG form; null for no bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return Base64.encodeToString(compress(bitmap, 100), Base64.NO_WRAP);
    }

    private static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /**
     * Decodes a Base64 image (a "data:...;base64," prefix is skipped); null when it is no image.
     */
    @Override
    public Bitmap StringToBitmap(String string) {
        if (string == null) {
            return null;
        }
        int comma = string.indexOf("base64,");
        if (comma >= 0) {
            string = string.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    @Override
    public byte[] bitmapToByteArray(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : compress(bitmap, 100);
    }

    /**
     * The reduced image of the file as Base64.
     */
    @Override
    public String bitmapToString(String filePath) {
        byte[] bytes = bitmapToSamll(filePath);
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * The reduced image of the file, upright, as JPEG bytes at quality 60.
     */
    @Override
    public byte[] bitmapToSamll(String path) {
        Bitmap bitmap = getSmallBitmap(path);
        return bitmap == null ? null : compress(bitmap, 60);
    }

    /**
     * The clockwise rotation (0, 90, 180 or 270) recorded in the image's EXIF data.
     */
    @Override
    public int getOrientationByPath(String filePath) {
        try {
            int orientation = new ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * The image decoded at a size near 480x800 and turned upright.
     */
    @Override
    public Bitmap getSmallBitmap(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inSampleSize = calculateInSampleSize(options, SMALL_WIDTH, SMALL_HEIGHT);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        int degree = getOrientationByPath(imagePath);
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Twice the size.
     */
    @Override
    public Bitmap big(Bitmap bm) {
        return scale(bm, 2f);
    }

    /**
     * Half the size.
     */
    @Override
    public Bitmap small(Bitmap bm) {
        return scale(bm, 0.5f);
    }

    private static Bitmap scale(Bitmap bm, float factor) {
        Matrix matrix = new Matrix();
        matrix.postScale(factor, factor);
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }

    /**
     * The largest power of two that keeps both sides at least as large as requested.
     */
    @Override
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    @Override
    public Bitmap getVideoThumbnail(String videoPath, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime(-1);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * Writes the reduced image next to the original ("resize_" + name, JPEG) and returns that
     * file; the original file when it cannot be reduced.
     */
    @Override
    public File resizeImageFile(String filePath) {
        File source = new File(filePath);
        byte[] bytes = bitmapToSamll(filePath);
        if (bytes == null) {
            return source;
        }
        File target = new File(source.getParentFile(), "resize_" + source.getName());
        try (FileOutputStream out = new FileOutputStream(target)) {
            out.write(bytes);
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        }
    }
}
