// Stand-in for zhongjh AlbumCameraRecorder: the video side of the camera screen. A long press on
// the shutter records with the served CameraView into a new file under the app's movies folder
// (getNewSectionVideoPath()); releasing stops it. A recording shorter than 1.5 s counts as too
// short and is dropped. A finished recording is handed to the host activity (RESULT_OK with the
// path under EXTRA_VIDEO_PATH). Recording in sections and merging them are not done here.
package com.zhongjh.albumcamerarecorder.camera.ui.camera.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;

import com.otaliastudios.cameraview.VideoResult;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.BaseCameraFragment;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.state.CameraStateManagement;

import java.io.File;

public class BaseCameraVideoPresenter {
    public static final String EXTRA_VIDEO_PATH = "extra_video_path";
    private static final long MIN_DURATION_MS = 1500;

    protected final BaseCameraFragment<? extends CameraStateManagement, ? extends BaseCameraPicturePresenter,
            ? extends BaseCameraVideoPresenter> baseCameraFragment;
    private boolean isShort;
    private boolean isBreakOff;
    private boolean isSectionRecord;
    private boolean recording;
    private long recordStart;
    private String newSectionVideoPath;

    public BaseCameraVideoPresenter(BaseCameraFragment<? extends CameraStateManagement,
            ? extends BaseCameraPicturePresenter, ? extends BaseCameraVideoPresenter> baseCameraFragment) {
        this.baseCameraFragment = baseCameraFragment;
    }

    /** Registers the screen's activity results; called from the fragment's onCreate. */
    public void initActivityResult() {
    }

    /** Listens to section merging; called once the fragment's views exist. */
    public void initVideoEditListener() {
    }

    public void recordVideo() {
        Context context = baseCameraFragment.requireContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        newSectionVideoPath = file.getPath();
        recording = true;
        recordStart = SystemClock.elapsedRealtime();
        baseCameraFragment.getCameraView().takeVideo(file);
    }

    public void stopVideo() {
        if (!recording) {
            return;
        }
        recording = false;
        isShort = SystemClock.elapsedRealtime() - recordStart < MIN_DURATION_MS;
        // No touches until the file is finished; onVideoTaken enables the bar again.
        baseCameraFragment.getPhotoVideoLayout().setEnabled(false);
        baseCameraFragment.getCameraView().stopVideo();
    }

    public void onVideoTaken(VideoResult result) {
        if (isShort() || isBreakOff() || isSectionRecord()) {
            setShort(false);
            setBreakOff(false);
        } else {
            baseCameraFragment.commitVideoSuccess(
                    new Intent().putExtra(EXTRA_VIDEO_PATH, result.getFile().getPath()));
        }
        baseCameraFragment.getPhotoVideoLayout().setEnabled(true);
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isShort() {
        return isShort;
    }

    public void setShort(boolean isShort) {
        this.isShort = isShort;
    }

    public boolean isBreakOff() {
        return isBreakOff;
    }

    public void setBreakOff(boolean breakOff) {
        isBreakOff = breakOff;
    }

    public boolean isSectionRecord() {
        return isSectionRecord;
    }

    public String getNewSectionVideoPath() {
        return newSectionVideoPath;
    }
}
