/*
 * Makes FileChooseView start in a named directory under external storage and optionally filter by
 * file suffix. run stores cacheDirName and filterFileType before the parent's run, because the
 * parent's file-picker path calls addMoreParams, which reads both fields into the bundle.
 */
package cn.cytenix.web.javascriptaction.impl.file;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;

import app.core.ValueConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

@PermissionItem(permissions = {"android.permission.READ_EXTERNAL_STORAGE"})
public class FileManagerActionWithDir extends FileManagerAction {

    private static final String CACHE_DIR_NAME = "cacheDirName";
    private static final String FILTER_FILE_TYPE = "filterFileType";
    private String cacheDirName = "";
    private String filterFileType = "";

    @Override
    public void addMoreParams(Bundle bundle) {
        // An empty cacheDirName leaves the path ending in a separator, which points at the storage
        // root itself.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + cacheDirName;
        bundle.putString("appointDirectiry", path);
        if (!TextUtils.isEmpty(filterFileType)) {
            // Splits on commas without trimming, so "pdf, doc" yields "pdf" and " doc"; an empty
            // filter adds no suffix list at all.
            String[] split = filterFileType.split(",");
            bundle.putStringArrayList("文件后缀", new ArrayList<>(Arrays.asList(split)));
        }
    }

    @Override
    public void run() {
        JSONObject jsonObject = getRequestParam().data;
        cacheDirName = ValueConverter.toStringSafe(jsonObject != null ? jsonObject.optString(CACHE_DIR_NAME) : null);
        JSONObject jsonObject1 = getRequestParam().data;
        filterFileType = ValueConverter.toStringSafe(jsonObject1 != null ? jsonObject1.optString(FILTER_FILE_TYPE) : null);
        super.run();
    }

    @Override
    public String getMethodName() {
        return "fileManagerWithDir";
    }


}
