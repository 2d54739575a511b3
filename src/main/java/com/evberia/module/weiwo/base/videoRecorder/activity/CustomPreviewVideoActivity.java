package com.evberia.module.weiwo.base.videoRecorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evberia.module.weiwo.base.databinding.ActivityPreviewVideoCustomBinding;

import java.io.File;

/**
 * 录像预览：循环播放刚录的视频，确定后把视频路径（extra "path"，data 为文件 Uri）交回相机页，
 * 关闭则放弃。
 */
public class CustomPreviewVideoActivity extends AppCompatActivity {

    public static final String PATH = "path";

    private ActivityPreviewVideoCustomBinding binding;

    public static void startActivity(Fragment fragment, ActivityResultLauncher<Intent> launcher, String path) {
        Intent intent = new Intent(fragment.requireContext(), CustomPreviewVideoActivity.class);
        intent.putExtra(PATH, path);
        launcher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewVideoCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String path = getIntent().getStringExtra(PATH);
        binding.vvPreview.setVideoPath(path);
        binding.vvPreview.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            binding.vvPreview.start();
        });
        binding.imgClose.setOnClickListener(v -> finish());
        binding.btnConfirm.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra(PATH, path);
            if (path != null) {
                result.setData(Uri.fromFile(new File(path)));
            }
            setResult(Activity.RESULT_OK, result);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        binding.vvPreview.stopPlayback();
        super.onDestroy();
    }
}
