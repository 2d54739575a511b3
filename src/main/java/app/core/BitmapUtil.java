/*
 * Decodes image files at a reduced sample size and saves bitmaps as JPEG. Before writing the file,
 * it steps the quality down until the in-memory output fits a size limit in KB.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 位图工具类：
 * 1) 按目标尺寸解码并做采样，减轻内存压力
 * 2) 自适应质量压缩，尽量接近指定大小（KB）
 * 3) 支持保存到文件路径
 */
public class BitmapUtil {

    /**
     * 按目标宽高做采样解码，取宽、高比例中较大者作为采样率；内存不足时返回 null。
     */
    public static Bitmap decodeSampled(String filePath, int dstWidth, int dstHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This bounds-only pass fills outWidth and outHeight without allocating pixels.
            BitmapFactory.decodeFile(filePath, options);
            int relWidth = options.outWidth / (dstWidth == 0 ? 1 : dstWidth);
            int relHeight = options.outHeight / (dstHeight == 0 ? 1 : dstHeight);
            options.inJustDecodeBounds = false;
            // The larger ratio wins: a 4000×3000 file aimed at 1000×1000 gives ratios 4 and 3, so
            // the sample size is 4. Ratios below 1 give 0, which the decoder treats as 1.
            options.inSampleSize = relWidth <= relHeight ? relHeight : relWidth;
            return BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * 估算满足目标大小(KB)的 JPEG 质量参数。
     * 注意：此方法仅线性减小质量，粒度为10。
     */
    public static int calculateQuality(Bitmap bitmap, int targetKb) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        // Sizes are whole KB by integer division, and quality steps 100, 90 and so on down to 0.
        // At 0 the loop stops even if the output is still too big.
        while (outputStream.toByteArray().length / 1024 > targetKb && quality > 0) {
            outputStream.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }
        return quality;
    }

    /**
     * 以估算质量压缩并保存到文件。
     */
    public static void saveBitmap(Bitmap bitmap, String path, int targetKb) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream outputStream = new FileOutputStream(path)) {
            // The bitmap is compressed twice: once into memory to pick the quality, then into the
            // file.
            int quality = calculateQuality(bitmap, targetKb);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        } catch (Exception e) {
            AppLogger.exception("AppLog", "", e);
        }
    }
}
