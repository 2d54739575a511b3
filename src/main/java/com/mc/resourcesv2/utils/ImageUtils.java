package com.mc.resourcesv2.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.bean.TYKPhotoBean;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Pictures of the module's screens: camera output URIs, local copies of taken and downloaded
 * photos (in FileUtil's pictures folder), conversions between views, drawables, URIs, bitmaps and
 * Base64 text, and the upload of a photo to the file service.
 */
public class ImageUtils {

    /** Result handed to uploadPhotoResult's listener when the upload fails. */
    private static final String UPLOAD_FAIL = "fail";

    public interface OnUploadListener {
        /** The photo's address on the file service, or "fail". */
        void onResult(String url);
    }

    /** A content URI for a new picture file, to pass to the camera as its output. */
    public static Uri getUri() {
        return FileUtil.getUri(new File(FileUtil.getPicturesDir(), "IMG_" + System.currentTimeMillis() + ".jpg"));
    }

    /** The local path of a stored picture; name may hold sub-folders ("user/a.jpg"), which are created. */
    public static String getPath(String name) {
        File file = new File(FileUtil.getPicturesDir(), name);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /** Writes the stream to the path (replacing the file) and closes it; false when it fails. */
    public static boolean savePhoto(String path, InputStream in) {
        try (InputStream input = in; OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean saveImage(String name, InputStream in) {
        return savePhoto(getPath(name), in);
    }

    /** The picture at the URI shrunk and stored under name (see getPath); null when it cannot be read. */
    public static File pictureProcessing(Uri uri, String name) {
        return pictureProcessing(uri, name, true);
    }

    /**
     * Like pictureProcessing(uri, name); deleteSource also removes the camera's original when it
     * is a file of this app's pictures folder.
     */
    public static File pictureProcessing(Uri uri, String name, boolean deleteSource) {
        if (uri == null) {
            return null;
        }
        File result = FileUtil.compress(uri, new File(getPath(name)));
        if (result != null && deleteSource && "file".equals(uri.getScheme()) && uri.getPath() != null
                && uri.getPath().startsWith(FileUtil.getPicturesDir().getAbsolutePath())
                && !uri.getPath().equals(result.getAbsolutePath())) {
            new File(uri.getPath()).delete();
        }
        return result;
    }

    /**
     * Uploads the photo to the file service and hands the listener its address (the fastdfs
     * address of the stored file), or "fail"; the listener runs on the main thread.
     */
    public static void uploadPhotoResult(File photo, OnUploadListener listener) {
        NetService service = HttpUtils.getRetrofit(Urls.photo).create(NetService.class);
        RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), photo);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", photo.getName(), file)
                .addFormDataPart("userName", String.valueOf(ApplicationValue.mUser))
                .addFormDataPart("sysName", "OSS2.0")
                .addFormDataPart("serviceId", "threeStare")
                .build();
        HttpUtils.post(service.TYKUploadImage("upload", body.parts()), new Observer<TYKPhotoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(TYKPhotoBean bean) {
                Object filePath = bean.getCode() == 200 && bean.getData() != null
                        ? GsonUtils.objectToMap(bean.getData()).get("filePath") : null;
                listener.onResult(filePath == null ? UPLOAD_FAIL : Urls.photo_path + filePath);
            }

            @Override
            public void onError(Throwable e) {
                listener.onResult(UPLOAD_FAIL);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** The view drawn at its current size (it must have been laid out). */
    public static Bitmap convertViewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The picture at the URI, shrunk like every stored picture; null when it cannot be read. */
    public static Bitmap getBitmapByUri(Uri uri) {
        File file = uri == null ? null : FileUtil.compress(uri, new File(App.getIns().getCacheDir(), "uri_bitmap.jpg"));
        return file == null ? null : android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Bitmap uriToBitmap(Uri uri) {
        return getBitmapByUri(uri);
    }

    /**
     * A file path for the URI: the path itself for a file URI, otherwise a copy of its content in
     * the cache folder. Null when it cannot be read.
     */
    public static String getFilePathByUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = App.getIns();
        File copy = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null || !savePhoto(copy.getAbsolutePath(), in)) {
                return null;
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The bitmap as JPEG of the given quality (0-100), Base64 encoded without line breaks. */
    public static String bitmapToString(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The id of the mipmap resource of that name, or 0 when there is none. */
    public static int getMipmapFormName(String name) {
        Context context = App.getIns();
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
