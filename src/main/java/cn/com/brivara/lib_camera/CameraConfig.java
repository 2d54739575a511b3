/*
 * Holds camera settings as one Serializable object so they can be passed along whole: the mode
 * (take photo, record video or scan a QR code), nested photo and video settings, and flags for
 * continuous shots, custom recording and QR image output. The nested settings are created lazily
 * by their getters, so callers can read and change them without a null check. The default paths
 * are built from the external storage root once, when the class is first loaded.
 */
package cn.com.brivara.lib_camera;

import android.content.res.Configuration;
import android.os.Environment;
import android.util.Size;

import java.io.File;
import java.io.Serializable;

/**
 * 相机参数配置：要不要使用XXX特性，输出目录，输出格式(尺寸、比例)等
 */
public class CameraConfig implements Serializable {

  /**
   * Values for cameraType; the setter does not check them, so any int is accepted.
   */
  public final static int CameraXTakePhoto = 1; //拍照
  public final static int CameraXRecordVideo = 2; //录像
  public final static int CameraXScanQrCode = 3; //扫描二维码

  /**
   * Each default path ends with a separator, so a file name can be appended directly.
   */
  public final static String CAMERA_X_DEFAULT_VIDEO_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Video" + File.separator + "LTWL" + File.separator;   //摄像默认保存路径
  public final static String CAMERA_X_DEFAULT_PHOTO_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Pictures" + File.separator + "LTWL" + File.separator;   //拍照默认保存路径
  /**
   * Only the storage root, also ending with a separator, for callers that append their own folder.
   */
  public final static String CAMERA_X_CUSTOM_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator ;   //自定义保存路径的根目录

  /**
   * The plain sizes are portrait (width smaller than height); the L variants swap the two values
   * for landscape.
   */
  public final static Size SIZE_720P=new Size(720, 1280);
  public final static Size SIZE_1080P=new Size(1080, 1920);
  public final static Size SIZE_L720P=new Size(1280, 720);
  public final static Size SIZE_L1080P=new Size(1920, 1080);

  /**
   * Photo output settings, an empty directory and no auto-delete by default. It must be
   * Serializable itself, or serializing the outer config with a non-null photo config would fail.
   */
  public static class CameraPhotoConfig implements Serializable {
    private String directory = "";
    private boolean isAutoDelete;

    public String getDirectory() {
      return directory;
    }

    public void setDirectory(String directory) {
      this.directory = directory;
    }

    public boolean isAutoDelete() {
      return isAutoDelete;
    }

    public void setAutoDelete(boolean autoDelete) {
      isAutoDelete = autoDelete;
    }

  }

  /**
   * Video output settings, Serializable for the same reason as the photo settings.
   */
  public static class CameraVideoConfig implements Serializable {
    private boolean isHDRecording = false; //是否采用高清录像（720P）
    private int maxDuration = 0;//秒
    /**
     * Holds a Configuration.ORIENTATION_* value, portrait by default.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;//横竖屏
    private String directory = "";

    public boolean isHDRecording() {
      return isHDRecording;
    }

    public void setIsHDRecording(boolean HDRecording) {
      isHDRecording = HDRecording;
    }

    public int getMaxDuration() {
      return maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
      this.maxDuration = maxDuration;
    }

    public int getOrientation() {
      return orientation;
    }

    public void setOrientation(int orientation) {
      this.orientation = orientation;
    }

    public String getDirectory() {
      return directory;
    }

    public void setDirectory(String directory) {
      this.directory = directory;
    }
  }

  private CameraPhotoConfig cameraPhotoConfig;
  private CameraVideoConfig cameraVideoConfig;
  /**
   * These flags are public and also have accessors, so callers may set them either way.
   */
  public boolean cameraXContinuousShot;
  public boolean cameraXCustomizeRecordVideo;

  public boolean isCameraXQRCodeImage() {
    return cameraXQRCodeImage;
  }

  public void setCameraXQRCodeImage(boolean cameraXQRCodeImage) {
    this.cameraXQRCodeImage = cameraXQRCodeImage;
  }

  public boolean cameraXQRCodeImage;
  /**
   * Starts as CameraXTakePhoto unless a caller sets another mode.
   */
  private int cameraType = CameraXTakePhoto;

  /**
   * Creates the config on first use and returns the same instance afterwards, so changes made to
   * the returned object are kept in this config.
   */
  public CameraPhotoConfig getCameraPhotoConfig() {
    if (cameraPhotoConfig == null) {
      cameraPhotoConfig = new CameraPhotoConfig();
    }
    return cameraPhotoConfig;
  }

  /**
   * Passing null is allowed: the next getCameraPhotoConfig call then creates a fresh default.
   */
  public void setCameraPhotoConfig(CameraPhotoConfig cameraPhotoConfig) {
    this.cameraPhotoConfig = cameraPhotoConfig;
  }

  public int getCameraType() {
    return cameraType;
  }

  public void setCameraType(int cameraType) {
    this.cameraType = cameraType;
  }

  public boolean isCameraXContinuousShot() {
    return cameraXContinuousShot;
  }

  public void setCameraXContinuousShot(boolean cameraXContinuousShot) {
    this.cameraXContinuousShot = cameraXContinuousShot;
  }

  public boolean isCameraXCustomizeRecordVideo() {
    return cameraXCustomizeRecordVideo;
  }

  public void setCameraXCustomizeRecordVideo(boolean cameraXCustomizeRecordVideo) {
    this.cameraXCustomizeRecordVideo = cameraXCustomizeRecordVideo;
  }

  /**
   * Same lazy creation as the photo config: never returns null, and repeated calls share one
   * instance.
   */
  public CameraVideoConfig getCameraVideoConfig() {
    if (cameraVideoConfig == null) {
      cameraVideoConfig = new CameraVideoConfig();
    }
    return cameraVideoConfig;
  }

  public void setCameraVideoConfig(CameraVideoConfig cameraVideoConfig) {
    this.cameraVideoConfig = cameraVideoConfig;
  }
}
