package cn.cytenix.web.filepreview;

import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;

import cn.cytenix.commonbase.BaseActivity;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * 用腾讯TBS文档阅读器预览文件, 文件路径由 "filePath" 传入; 按扩展名判断类型, 阅读器不支持时页面为空。
 */
public class TBSFileViewActivity extends BaseActivity {
    /**
     * 打开本页面的请求码
     */
    public static final int fileViewCode = 10010;

    public FrameLayout container;
    public TbsReaderView readerView;

    @Override
    public void setContentView() {
        container = new FrameLayout(this);
        setContentView(container);
    }

    @Override
    public void init() {
        String filePath = getIntent().getStringExtra("filePath");
        if (filePath == null) {
            return;
        }
        File tempDir = new File(Environment.getExternalStorageDirectory(), "Temp");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        Bundle params = new Bundle();
        params.putString("filePath", filePath);
        params.putString("tempPath", tempDir.getAbsolutePath());
        readerView = new TbsReaderView(this, (actionType, args, result) -> {
        });
        int dot = filePath.lastIndexOf('.');
        if (readerView.preOpen(dot < 0 ? "" : filePath.substring(dot + 1), false)) {
            readerView.openFile(params);
        }
        container.addView(readerView);
    }

    @Override
    public void addListener() {
    }

    @Override
    public void onDestroy() {
        if (readerView != null) {
            readerView.onStop();
        }
        super.onDestroy();
    }
}
