package com.mc.resourcesv2.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.mc.resourcesv2.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture files of the module: they live in the app's own pictures folder and are handed to the
 * camera through the app's FileProvider (App.getAuthorities()); taken or picked pictures are
 * shrunk to at most MAX_SIDE pixels a side and stored as JPEG before they are uploaded.
 */
public class FileUtil {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /** The app's pictures folder (created when missing). */
    static File getPicturesDir() {
        Context context = App.getIns();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir;
    }

    /** The picture named name (".jpg" is added) in the pictures folder. */
    public static File getPicturesFile(String name) {
        return new File(getPicturesDir(), name + ".jpg");
    }

    /** The file the camera writes a new picture to; each new picture replaces the last one. */
    public static File getTempPicturesFile() {
        return getPicturesFile("temp");
    }

    public static Uri getTempPicturesUri() {
        return getUri(getTempPicturesFile());
    }

    /** A content URI for the file that the camera app may write to. */
    public static Uri getUri(File file) {
        return FileProvider.getUriForFile(App.getIns(), App.getAuthorities(), file);
    }

    /** The picture shrunk and stored next to it as "compress_<name>"; null when it is not a picture. */
    public static File pictureFileCompress(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        return compress(Uri.fromFile(file), new File(file.getParentFile(), "compress_" + file.getName()));
    }

    /** The picture at the URI (for instance one picked from the gallery) shrunk into the pictures folder. */
    public static File pictureUriCompress(Uri uri) {
        if (uri == null) {
            return null;
        }
        return compress(uri, new File(getPicturesDir(), "compress_" + System.currentTimeMillis() + ".jpg"));
    }

    /** Decodes the picture at most MAX_SIDE a side and writes it as JPEG to target; null on failure. */
    static File compress(Uri source, File target) {
        Context context = App.getIns();
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            }
            return target;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
