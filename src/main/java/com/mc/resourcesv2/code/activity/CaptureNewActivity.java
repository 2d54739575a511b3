package com.mc.resourcesv2.code.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxinglite.Result;
import com.google.zxinglite.client.android.AutoScannerView;
import com.google.zxinglite.client.android.BaseCaptureActivity;
import com.obvibex.oss2.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * The module's QR scanner. A decoded code is returned with result code 2 and extra "note",
 * together with every extra the caller passed in (for instance "code" or "res_key"), so the
 * caller knows what the scan was for. Besides the camera preview, a picture can be picked from
 * the gallery and decoded.
 */
public class CaptureNewActivity extends BaseCaptureActivity {

    /** Result code of a successful scan. */
    public static final int RESULT_SCAN = 2;
    private static final int REQUEST_PICTURE = 1;

    private SurfaceView surfaceView;
    private AutoScannerView autoScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_capture_new);
        surfaceView = findViewById(R.id.capture_preview);
        autoScannerView = findViewById(R.id.capture_scanner);
        findViewById(R.id.capture_back).setOnClickListener(v -> finish());
        findViewById(R.id.capture_album).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICTURE);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        autoScannerView.setCameraManager(cameraManager);
    }

    @Override
    public SurfaceView getSurfaceView() {
        return surfaceView == null ? findViewById(R.id.capture_preview) : surfaceView;
    }

    @Override
    public void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        Intent data = new Intent();
        if (getIntent().getExtras() != null) {
            data.putExtras(getIntent().getExtras());
        }
        data.putExtra("note", rawResult.getText());
        setResult(RESULT_SCAN, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap picture = readPicture(data.getData());
        if (picture == null || !decodePicture(picture)) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
        }
    }

    private Bitmap readPicture(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
