package app.files;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.core.AppLogger;
import app.core.StreamCloser;
import app.core.ValueConverter;
import app.permission.JsonUtils;
import app.permission3.PermissionGroups;
import cn.cytenix.util.FileOpenIntents;
import cn.cytenix.util.MtHttpClient;
import cn.cytenix.web.bean.FileInfoBean;
import web.hybrid.HybridResponse;

/**
 * File, intent and screen helpers of the web container and its JavaScript actions.
 */
public class FileUtilsHelper {
    public static final String TAG = "WebSDK";

    /**
     * Extensions, lower case, that count as pictures (the same set as FileOpenIntents.isImageFile).
     */
    public static final List<String> imageExtensions =
            Collections.unmodifiableList(Arrays.asList("jpg", "gif", "png", "jpeg", "bmp"));

    public static void logError(Throwable e) {
        AppLogger.error(TAG, Log.getStackTraceString(e));
    }

    public static void closeQuietly(Closeable closeable) {
        StreamCloser.closeQuietly(closeable);
    }

    /**
     * Subscribes the object to EventBus events once; a second call does nothing.
     */
    public static void register2(Object subscriber) {
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister2(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * A boolean extra that may also have been put as text ("true", "是", "1"...); a missing extra
     * gives defaultValue.
     */
    public static boolean getBooleanExtraCompat(Intent intent, String key, boolean defaultValue) {
        Bundle extras = intent == null ? null : intent.getExtras();
        Object value = extras == null ? null : extras.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value == null ? defaultValue : ValueConverter.toBoolean(value, defaultValue);
    }

    /**
     * True for an address without a scheme, such as "/webapp/dist/a.html", which needs the server
     * in front of it.
     */
    public static boolean isLocalFilePath(String url) {
        return !TextUtils.isEmpty(url) && !url.matches("^[A-Za-z][A-Za-z0-9+.-]*:.*");
    }

    /**
     * Puts the configured server (protocol and host) in front of a path without a host.
     */
    public static String buildCachePath(Context context, String url) {
        return MtHttpClient.getInstance().buildFullUrl(context, url);
    }

    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Changes with every installed build (version name and code), so bundled pages are copied
     * again after an update.
     */
    public static String getCacheKey(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            return "";
        }
        long code = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        return info.versionName + "_" + code;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            logError(e);
            return null;
        }
    }

    /**
     * Height of the navigation bar in pixels, 0 when the system has none.
     */
    public static int getKeyboardHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static boolean hasSim(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Permissions behind a page's permission name: a short group name such as "camera", a group
     * such as "android.permission-group.CAMERA", or one permission. Empty for an empty name.
     */
    public static String[] loadFileLists(String authName) {
        if (TextUtils.isEmpty(authName)) {
            return new String[0];
        }
        if (PermissionGroups.instance == null) {
            PermissionGroups.instance = new PermissionGroups();
        }
        String group = PermissionGroups.instance.permissionGroups.get(authName.toLowerCase(Locale.ROOT));
        return JsonUtils.getGroupPermissions(group != null ? group : authName);
    }

    public static boolean isImageFile(String path) {
        return imageExtensions.contains(getExtension(path));
    }

    public static String getExtension(String path) {
        if (path == null || path.lastIndexOf('.') < 0) {
            return "";
        }
        return path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * Creates the file, and its folders, when it does not exist yet.
     */
    public static void createFile(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
    }

    /**
     * Copies one asset to a file, making its folders. Returns false when the copy fails.
     */
    public static boolean copyAsset(AssetManager assets, String assetPath, String destPath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            File dest = new File(destPath);
            if (dest.getParentFile() != null) {
                dest.getParentFile().mkdirs();
            }
            in = assets.open(assetPath);
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            logError(e);
            return false;
        } finally {
            StreamCloser.closeQuietly(in, out);
        }
    }

    /**
     * The file's bytes as Base64 without line breaks; "" when it can't be read.
     */
    public static String encodeFileToBase64(String path) {
        FileInputStream in = null;
        try {
            File file = new File(path);
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(data, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            logError(e);
            return "";
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * One FileInfoBean (name, path, size, extension) for each path.
     */
    public static List<FileInfoBean> buildFileInfoList(List<String> paths) {
        List<FileInfoBean> list = new ArrayList<>();
        if (paths == null) {
            return list;
        }
        for (String path : paths) {
            File file = new File(path);
            FileInfoBean bean = new FileInfoBean();
            bean.fileName = file.getName();
            bean.filePath = file.getAbsolutePath();
            bean.fileSize = file.length();
            bean.fileType = getExtension(path);
            list.add(bean);
        }
        return list;
    }

    /**
     * Puts the files under "fileResult" in the response data.
     */
    public static void sendFileResult(HybridResponse response, List<FileInfoBean> files) {
        JSONArray array = new JSONArray();
        try {
            for (FileInfoBean bean : files) {
                JSONObject item = new JSONObject();
                item.put("fileName", bean.fileName);
                item.put("filePath", bean.filePath);
                item.put("fileSize", bean.fileSize);
                item.put("fileType", bean.fileType);
                array.put(item);
            }
        } catch (Exception e) {
            logError(e);
        }
        response.putData("fileResult", array);
    }

    /**
     * Extras of the picture chooser for taking one photo with the camera.
     */
    public static void putPhotoExtras(Intent intent) {
        intent.putExtra("COUNTPHO", 0);
        intent.putExtra("MAXNUM", 1);
        intent.putExtra("ISONLYPHOTOGRAPH", true);
    }

    public static void startVideoPicker(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Uri of dir/name for another app to write to: a FileProvider uri from Android 7 on.
     */
    public static Uri getFileUri(Context context, String dir, String name) {
        File file = new File(dir, name);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * File path behind a file: or media content: uri; the uri's path when no column gives one.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) {
                    return path;
                }
            }
        } catch (Exception e) {
            logError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    /**
     * Size in bytes of the file behind the uri, 0 when unknown.
     */
    public static long getFileSize(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            logError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new File(getPathFromUri(context, uri)).length();
    }

    /**
     * Adds a copy of the picture to the device's pictures.
     */
    public static void saveImageToGallery(Context context, String path) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + ("jpg".equals(getExtension(path)) ? "jpeg" : getExtension(path)));
        InputStream in = null;
        OutputStream out = null;
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return;
            }
            in = new FileInputStream(file);
            out = context.getContentResolver().openOutputStream(uri);
            if (out == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            logError(e);
        } finally {
            StreamCloser.closeQuietly(in, out);
        }
    }

    /**
     * Opens the file in an app that views its type, picked by extension through FileOpenIntents.
     */
    public static void openFile(Context context, String path) {
        String ext = getExtension(path);
        Intent intent;
        if ("apk".equals(ext)) {
            intent = FileOpenIntents.createApkIntent(path, context);
        } else if (Arrays.asList("mp3", "wav", "amr", "aac", "m4a", "ogg").contains(ext)) {
            intent = FileOpenIntents.createAudioIntent(path, context);
        } else if ("chm".equals(ext)) {
            intent = FileOpenIntents.createChmIntent(path, context);
        } else if ("xls".equals(ext) || "xlsx".equals(ext)) {
            intent = FileOpenIntents.createExcelIntent(path, context);
        } else if (isImageFile(path)) {
            intent = FileOpenIntents.createImageIntent(path, context);
        } else if ("pdf".equals(ext)) {
            intent = FileOpenIntents.createPdfIntent(path, context);
        } else if ("ppt".equals(ext) || "pptx".equals(ext)) {
            intent = FileOpenIntents.createPptIntent(path, context);
        } else if ("rar".equals(ext)) {
            intent = FileOpenIntents.createRarIntent(path, context);
        } else if ("svg".equals(ext)) {
            intent = FileOpenIntents.createSvgIntent(path, context);
        } else if ("doc".equals(ext) || "docx".equals(ext)) {
            intent = FileOpenIntents.createWordIntent(path, context);
        } else if ("zip".equals(ext)) {
            intent = FileOpenIntents.createZipIntent(path, context);
        } else if ("txt".equals(ext)) {
            intent = FileOpenIntents.createTextIntent(path, false, context);
        } else {
            intent = FileOpenIntents.createAnyIntent(path, context);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logError(e);
        }
    }
}
