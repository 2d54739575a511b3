package cn.cytenix.qrcodescan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.zxinglite.Result;
import com.google.zxinglite.client.android.BaseCaptureActivity;

import java.util.ArrayList;

/**
 * 扫码页面。单次扫码(默认)识别到一个码即返回, 结果文字在 "result"; 连续扫码("key_isContinuousScan" 为 true)
 * 时把不重复的结果累积起来, 点击"完成"后以 ArrayList 放在 "result" 中返回。
 */
public class CaptureActivity extends BaseCaptureActivity {
    public SurfaceView surfaceView;
    public boolean continuousScan;
    public final ArrayList<String> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        continuousScan = getIntent().getBooleanExtra("key_isContinuousScan", false);
        FrameLayout root = new FrameLayout(this);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (continuousScan) {
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(v -> {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", results));
                finish();
            });
            root.addView(done, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        setContentView(root);
    }

    @Override
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        String text = rawResult.getText();
        if (continuousScan) {
            if (!results.contains(text)) {
                results.add(text);
            }
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("result", text));
        finish();
    }
}
