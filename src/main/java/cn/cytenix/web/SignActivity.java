/*
 * A full-screen signature pad. It can show an existing image as the background, and it saves the
 * strokes as a JPEG under CachePaths.SIGN_DIR. Intent extras set the background path, the target
 * size in KB, whether the background goes into the saved image, and the toolbar title. The
 * toolbar's confirm button saves, its clear button wipes the strokes and the background, and the
 * left icon goes back. After a successful save, the file path is returned in the "path" result
 * extra.
 */
package cn.cytenix.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ToolBar;
import cn.cytenix.web.ui.SignView;

import app.core.BitmapUtil;
import app.core.ToastHolder;
import app.core.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.files.FileUtilsHelper;
import app.files.CachePaths;

public class SignActivity extends BaseActivity {

    /**
     * Drawing surface. Its paths list, pathIndex and bitmap are changed directly by this activity.
     */
    public SignView signView;
    /**
     * Path of the image to show behind the strokes; empty or null means a blank pad.
     */
    public String   imagePath;

    @Override
    public void init() {
        imagePath = getIntent().getStringExtra("path");
        signView = (SignView) findViewById(R.id.signView);
        if (getIntent().hasExtra("image_size")) {
            // The size limit is applied only when the extra is present; 400 is used only if the
            // extra holds no int.
            int imageSize = getIntent().getIntExtra("image_size", 400);
            signView.setImageSizeKb(imageSize);
        }
        if (getIntent().hasExtra("isSaveBackground")) {
            signView.setSaveBackground(getIntent().getBooleanExtra("isSaveBackground", true));
        }
        final String title = getIntent().getStringExtra("sign_title");

        // R1 is confirm and R3 is clear; R2 only holds spacing.
        new ToolBar.Builder(this).getDefaultBuild().setTextViewL2(title).setTextViewR1("确认").setTextViewR2("  ").setTextViewR3("清除").setOnToolBarClickListener(this::onToolBarClick).build();

    }

    /**
     * Compares the clicked view's id with each toolbar item. More than one branch could fire only
     * if ids were shared.
     */
    private void onToolBarClick(View v, ToolBar toolbar) {
        if (v.getId() == toolbar.getImageViewL1().getId()) {
            back();
        }
        if (v.getId() == toolbar.getTextViewR1().getId()) {
            saveSignature();
        }
        if (v.getId() == toolbar.getTextViewR3().getId()) {
            // 清除签名笔迹及背景图
            signView.paths.clear();
            // The stroke index is reset together with the path list so the two stay in step.
            signView.pathIndex = 0;
            // The background bitmap is recycled and the field is cleared, so later draws do not
            // touch a recycled bitmap.
            Bitmap backgroundBitmap = signView.bitmap;
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                signView.bitmap.recycle();
                signView.bitmap = null;
            }
            signView.invalidate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This runs on every gain of focus, so the background image is set again each time the
        // window regains focus, which also brings it back after a clear.
        if (hasFocus && !TextUtils.isEmpty(imagePath)) {
            signView.setImageResource(imagePath);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.mt_web_activity_hand_sign);
    }

    /**
     * 保存签名.
     */
    public final void saveSignature() {

        // With no strokes, an existing background counts as done and the screen closes without a
        // result; with neither strokes nor background, the user is prompted to sign.
        if (signView.paths.isEmpty()) {
            if (!TextUtils.isEmpty(imagePath)) {
                back();
            }
            else {
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(SignActivity.this, "请签名", Toast.LENGTH_SHORT);
                }
                else {
                    ToastHolder.toast.setText("请签名");
                }
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ToastHolder.toast.show();
                }
                else {
                    Looper.prepare();
                    ToastHolder.toast.show();
                    Looper.loop();
                }
            }
        }
        else {
            // The current time in milliseconds names the file, for example SIGN_DIR +
            // "1700000000000.jpg".
            final String dateTimeString = System.currentTimeMillis() + ".jpg";
            String realFileName = CachePaths.SIGN_DIR + dateTimeString;

            // 路径以"/"结尾时自动生成文件名
            String savePath;
            // Because the name built above always ends in ".jpg", the else branch is taken and
            // savePath equals realFileName.
            if (realFileName.endsWith("/")) {
                savePath = realFileName + System.currentTimeMillis() + ".jpg";
            }
            else {
                if (!realFileName.endsWith(".jpg")) {
                    throw new IllegalArgumentException("文件名需为.jpg");
                }
                savePath = realFileName;
            }
            File tempFile = new File(Environment.getExternalStorageDirectory() + File.separator + "/sign.jpg");
            if (!tempFile.getParentFile().exists()) {
                tempFile.getParentFile().mkdirs();
            }
            boolean tempFileReady = true;
            boolean saved = false;
            try {
                FileUtilsHelper.createFile(tempFile);
            }
            catch (IOException e) {
                FileUtilsHelper.logError(e);
                tempFileReady = false;
            }
            if (tempFileReady) {
                // The bitmap has the view's current size, so the view must already be laid out, or
                // createBitmap fails on zero width or height.
                Bitmap bitmap = Bitmap.createBitmap(signView.getWidth(), signView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // With saveBackground the whole view, background included, is drawn; otherwise
                // only the strokes go onto a white canvas.
                if (signView.saveBackground) {
                    signView.draw(canvas);
                    canvas.save();
                }
                else {
                    // 不保存背景时使用白底只绘制笔迹
                    canvas.drawColor(Color.WHITE);
                    signView.drawPaths(canvas);
                    canvas.save();
                }
                int imageSizeKb = signView.imageSizeKb;
                File saveFile = new File(savePath);
                if (!saveFile.getParentFile().exists()) {
                    saveFile.getParentFile().mkdirs();
                }
                try (FileOutputStream stream = new FileOutputStream(savePath)) {
                    // BitmapUtil.calculateQuality picks the JPEG quality from the bitmap and the
                    // KB limit set through the "image_size" extra.
                    int quality = BitmapUtil.calculateQuality(bitmap, imageSizeKb);
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                catch (Exception e) {
                    AppLogger.error("awen", Log.getStackTraceString(e));
                }
                tempFile.deleteOnExit();
            }

            // The result path is set only when the image was written.
            if (saved) {
                Intent data = new Intent();
                data.putExtra("path", realFileName);
                setResult(Activity.RESULT_OK, data);
            }
            // The screen closes even when saving failed; in that case no result intent is set.
            back();
        }
    }
}
