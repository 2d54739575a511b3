package cn.cytenix.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片页面。"ISONLYPHOTOGRAPH" 为 true 时直接调用相机拍一张照片, 返回结果码 30; 否则显示相册图片,
 * 最多可选 "MAXNUM" 减去已选的 "COUNTPHO" 张, 点击"确定"返回结果码 1。图片路径列表放在 "ItemImage" 中。
 * 相册图片由 getQueryCursor 查询(条件 selectionStr), 子类可改为其他来源。
 */
public class SelectImageView extends Activity {
    public static final int RESULT_ALBUM = 1;
    public static final int RESULT_CAMERA = 30;
    private static final int REQUEST_CAMERA = 1;

    public String selectionStr = MediaStore.Images.Media.MIME_TYPE + "='image/jpeg' or "
            + MediaStore.Images.Media.MIME_TYPE + "='image/png'";
    public int maxCount;
    public final List<String> imagePaths = new ArrayList<>();
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public File photoFile;
    private Button okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra("MAXNUM", 1) - getIntent().getIntExtra("COUNTPHO", 0);
        if (getIntent().getBooleanExtra("ISONLYPHOTOGRAPH", false)) {
            String savedPhoto = savedInstanceState == null ? null : savedInstanceState.getString("photoFile");
            if (savedPhoto != null) {
                photoFile = new File(savedPhoto);
            } else {
                takePhoto();
            }
        } else {
            showAlbum();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    /**
     * 相册图片, 按修改时间倒序
     */
    public Cursor getQueryCursor() {
        return getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selectionStr, null,
                "date_modified desc");
    }

    private void takePhoto() {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        photoFile = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getInstance().getUri(this, photoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            ToastHelper.showToast(this, "无法打开相机");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK && photoFile.exists()) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(photoFile.getAbsolutePath());
                setResult(RESULT_CAMERA, new Intent().putStringArrayListExtra("ItemImage", paths));
            }
            finish();
        }
    }

    private void showAlbum() {
        try (Cursor cursor = getQueryCursor()) {
            int dataIndex = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (dataIndex >= 0 && cursor.moveToNext()) {
                imagePaths.add(cursor.getString(dataIndex));
            }
        } catch (Exception e) {
            ToastHelper.showToast(this, "读取相册失败");
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        final ImageAdapter adapter = new ImageAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            String path = imagePaths.get(position);
            if (selectedPaths.contains(path)) {
                selectedPaths.remove(path);
            } else if (selectedPaths.size() < maxCount) {
                selectedPaths.add(path);
            } else {
                ToastHelper.showToast(this, "最多选择" + maxCount + "张");
            }
            updateOkButton();
            adapter.notifyDataSetChanged();
        });
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        okButton = new Button(this);
        okButton.setOnClickListener(v -> {
            setResult(RESULT_ALBUM, new Intent().putStringArrayListExtra("ItemImage", selectedPaths));
            finish();
        });
        updateOkButton();
        root.addView(okButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void updateOkButton() {
        okButton.setText("确定(" + selectedPaths.size() + "/" + maxCount + ")");
        okButton.setEnabled(!selectedPaths.isEmpty());
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(SelectImageView.this);
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 240;
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            String path = imagePaths.get(position);
            imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
            // 选中的图片半透明显示
            imageView.setAlpha(selectedPaths.contains(path) ? 0.4f : 1f);
            return imageView;
        }
    }
}
