package cn.cytenix.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件 Uri 工具: Android N 及以上通过 FileProvider 生成 content Uri, 以下用 file Uri。
 */
public class FileUtils {
    private static final FileUtils instance = new FileUtils();

    public static FileUtils getInstance() {
        return instance;
    }

    /**
     * 使用本应用的 FileProvider(授权名 "包名.fileProvider")
     */
    public Uri getUri(Context context, File file) {
        return getUri(context, context.getPackageName() + ".fileProvider", file);
    }

    public static Uri getUri(Context context, String authority, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, authority, file);
        }
        return Uri.fromFile(file);
    }
}
