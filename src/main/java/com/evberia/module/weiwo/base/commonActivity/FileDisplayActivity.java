/*
 * Shows a local file inside a Tencent TBS reader view. It takes "filePath" from the intent and
 * makes sure a Temp folder exists on external storage. It asks the reader whether the file's
 * extension is supported and opens the file only if so. The back icon finishes the screen, and
 * onDestroy stops the reader.
 */
package com.evberia.module.weiwo.base.commonActivity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.databinding.ActivityFileDisplayBinding;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class FileDisplayActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = FileDisplayActivity.class.getSimpleName();

    private TbsReaderView tbsReaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFileDisplayBinding binding = ActivityFileDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The check is strictly greater than LOLLIPOP, so only API 22 and up lay content behind a
        // transparent status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        binding.ivBack.setOnClickListener(this);
        String filePath = getIntent().getStringExtra("filePath");
        Bundle params = new Bundle();
        params.putString("filePath", filePath);
        // Passed to the reader as "tempPath"; mkdirs' result is not checked.
        File mTmpDir = new File(Environment.getExternalStorageDirectory() + "/Temp/");
        Logger.e(TAG, "onCreate: " + mTmpDir.getAbsolutePath());
        if (!mTmpDir.exists()) {
            mTmpDir.mkdirs();
        }
        params.putString("tempPath", mTmpDir.getAbsolutePath());
        tbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {
            }
        });
        boolean canOpen = tbsReaderView.preOpen(getFileType(filePath), false);
        if (canOpen) {
            tbsReaderView.openFile(params);
        }
        // Added even when canOpen is false, in which case the reader stays empty.
        binding.flContentView.addView(tbsReaderView);
    }

    /**
     * Returns the text after the last dot, e.g. "/sdcard/report.pdf" gives "pdf"; a null or empty
     * path, or one with no dot, gives "", and a path ending in a dot also gives "".
     */
    private String getFileType(String filePath) {
        String type = "";
        if (TextUtils.isEmpty(filePath)) {
            return type;
        }
        int dotIndex = filePath.lastIndexOf('.');
        if (dotIndex <= -1) {
            return type;
        }

        type = filePath.substring(dotIndex + 1);
        return type;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (tbsReaderView != null) {
            // Tells the reader to stop before the activity is torn down.
            tbsReaderView.onStop();
        }
        super.onDestroy();
    }
}
