/*
 * Routes finished video recordings and merged segment videos to CustomPreviewVideoActivity, and
 * hands a successful preview result back to the owning camera fragment. The launcher that both
 * preview paths use stays null until initActivityResult registers it. initVideoEditListener
 * connects merge progress to the confirm button only when merging is enabled and a coordinator
 * exists. Every method acts through the base class's baseCameraFragment.
 */
package com.evberia.module.weiwo.base.videoRecorder;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.videoRecorder.activity.CustomPreviewVideoActivity;
import com.otaliastudios.cameraview.VideoResult;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.BaseCameraFragment;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.presenter.BaseCameraPicturePresenter;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.presenter.BaseCameraVideoPresenter;
import com.zhongjh.albumcamerarecorder.camera.ui.camera.state.CameraStateManagement;
import com.zhongjh.common.listener.VideoEditListener;

/**
 * @description 处理视频录制相关的逻辑
 */
public class CustomBaseCameraVideoPresenter extends BaseCameraVideoPresenter {

    /**
     * Tag passed to Logger calls in this class.
     */
    private static final String TAG = CustomBaseCameraVideoPresenter.class.getSimpleName();

    /**
     * 预览视频结果
     */
    private ActivityResultLauncher<Intent> previewVideoActivityResult;

    public CustomBaseCameraVideoPresenter(BaseCameraFragment<? extends CameraStateManagement, ? extends BaseCameraPicturePresenter, ? extends BaseCameraVideoPresenter> baseCameraFragment) {
        super(baseCameraFragment);
        Logger.e(TAG,"CustomBaseCameraVideoPresenter: ");
    }

    /**
     * The callback lets the fragment claim the result code first. Otherwise only RESULT_OK with
     * non-null data is committed, and cancelled or data-less results are dropped without notice.
     */
    @Override
    public void initActivityResult() {
        // 预览视频
        previewVideoActivityResult = baseCameraFragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // 基类是否已经处理过了?
            if (baseCameraFragment.initActivityResult(result.getResultCode())) {
                return;
            }

            // 结果成功返回的情况
            if (result.getResultCode() == Activity.RESULT_OK) {
                // 在那个结果成功的地方，存放着刚才录制的视频的路径
                if (result.getData() == null) {
                    return;
                }
                // 转交给宿主
                baseCameraFragment.commitVideoSuccess(result.getData());
            }
        });
    }

    /**
     * Registration is skipped unless merging is enabled and a coordinator is present, so without
     * merging the confirm button never receives progress from here. The listener is registered
     * under the runtime class from getClass().
     */
    @Override
    public void initVideoEditListener() {
        if (!(baseCameraFragment.getCameraSpec().isMergeEnable() &&
                baseCameraFragment.getCameraSpec().getVideoMergeCoordinator() != null)) {
            return;
        }
        // 视频合成监听
        baseCameraFragment.getCameraSpec().getVideoMergeCoordinator().setVideoMergeListener(
                getClass(), new VideoEditListener() {
                    @Override
                    public void onFinish() {
                        // 通知按钮，处理完成
                        baseCameraFragment.getPhotoVideoLayout().getViewHolder().btnConfirm.setProgress(100);
                        // Once merging finishes, the button is filled and the preview opens the
                        // merged file at getNewSectionVideoPath().
                        CustomPreviewVideoActivity.startActivity(baseCameraFragment, previewVideoActivityResult, getNewSectionVideoPath());
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        // 通知按钮，100% 时仅显示 99%，等 onFinish 再置满
                        if (progress >= 100) {
                            // Progress is capped at 99 so that only onFinish fills the button. For
                            // example, 100 or 120 shows 99, while 57 shows 57.
                            baseCameraFragment.getPhotoVideoLayout().getViewHolder().btnConfirm.setProgress(99);
                        } else {
                            baseCameraFragment.getPhotoVideoLayout().getViewHolder().btnConfirm.setProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error both reset the button, and the error message is not
                        // shown.
                        baseCameraFragment.getPhotoVideoLayout().getViewHolder().btnConfirm.reset();
                    }

                    @Override
                    public void onError(String message) {
                        baseCameraFragment.getPhotoVideoLayout().getViewHolder().btnConfirm.reset();
                    }
                });
    }

    /**
     * A short press, an interruption, or a segment recording skips the preview. Only the short and
     * break-off flags are cleared here, and the segment flag is left as it is. The layout is
     * re-enabled in every case, including after the preview is launched.
     */
    @Override
    public void onVideoTaken(VideoResult result) {
        // 检测是否需要取消更新UI，如果是按下录制就松开的话，视为不需要拍摄
        if (isShort() || isBreakOff() || isSectionRecord()) {
            setShort(false);
            setBreakOff(false);
            // 切换分段，界面不做变更
            // 中断的，不做变更
        } else {
            // 转到预览
            CustomPreviewVideoActivity.startActivity(baseCameraFragment, previewVideoActivityResult, result.getFile().getPath());
        }
        // 恢复可触摸
        baseCameraFragment.getPhotoVideoLayout().setEnabled(true);
    }


}
