package com.tencent.smtt.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Stand-in for Tencent X5 (TBS): the X5 document reader. There is no X5 reader, so the view stays
 * empty and openFile hands the file ("filePath" in the bundle) to the platform's viewer with an
 * ACTION_VIEW intent, typed from its extension ("tempPath" is not needed). The file is
 * shared through the app's FileProvider (authority "<package>.fileProvider", the one the app's
 * own file opening uses) when there is one, else as a file:// address. preOpen accepts any
 * file that has an extension. The reader has no actions to report, so the callback is not called.
 */
public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private String fileType;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    public boolean preOpen(String fileType, boolean isOnline) {
        this.fileType = fileType;
        return !TextUtils.isEmpty(fileType);
    }

    public void openFile(Bundle params) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType == null ? "" : fileType.toLowerCase());
        File file = new File(params.getString("filePath"));
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProvider", file);
        } catch (RuntimeException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            android.util.Log.w("TbsReaderView", "no viewer for " + type, e);
        }
    }

    public void onStop() {
    }
}
