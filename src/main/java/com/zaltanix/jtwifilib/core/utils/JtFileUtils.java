package com.zaltanix.jtwifilib.core.utils;

import android.content.Context;

import com.zaltanix.jtwifilib.core.global.JtApp;

import java.io.File;

/**
 * The kit's folder: "jtwifi/" in the app's external files folder (or its internal one when there
 * is no external storage). The offline pages live in its "html/" folder.
 */
public class JtFileUtils {

    /**
     * The kit's folder, ending with a separator.
     */
    public static String getAppPath() {
        Context context = JtApp.getInstance().getContext();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "jtwifi");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath() + File.separator;
    }

    /**
     * Deletes a file or a folder with everything in it.
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
