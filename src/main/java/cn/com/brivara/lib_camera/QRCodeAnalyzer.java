/*
 * Acts as a CameraX analyzer that looks for a barcode in each frame using ZXing and only the
 * luminance plane. toYBuffer copies the Y plane into a reused array without the row padding,
 * analyze rotates it 90 degrees clockwise and closes the frame, and the rotated data is then
 * decoded. On the first success the analyzer detaches itself from its ImageAnalysis, renders a
 * grayscale thumbnail and passes the ZXing result and the thumbnail as a Base64 string to the
 * optional callback. Frames without a code make decode throw; the exception is caught, so analysis
 * simply moves on to the next frame.
 */
package cn.com.brivara.lib_camera;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;

import com.evberia.lib.common.bitmap.bitmapUtils.BitmapUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class QRCodeAnalyzer implements ImageAnalysis.Analyzer {

  private static final String TAG = QRCodeAnalyzer.class.getSimpleName();

  /**
   * Reused across frames and reallocated only when the plane size changes; the next frame
   * overwrites its contents.
   */
  private byte[] mYBuffer = new byte[0];

  /**
   * One reader is kept for all frames; decode is called without hints.
   */
  private final MultiFormatReader reader = new MultiFormatReader();

  private ImageAnalysis imageAnalysis;

  public QRCodeAnalyzer(ImageAnalysis imageAnalysis) {
    this.imageAnalysis = imageAnalysis;
  }

  @Override
  public void analyze(@NonNull ImageProxy image) {
    // Only YUV_420_888 frames are decoded. Other frames must still be closed, or CameraX
    // delivers no further frames.
    if (ImageFormat.YUV_420_888 != image.getFormat()) {
      Logger.e(TAG, "expect YUV_420_888, now = " + image.getFormat());
      image.close();
      return;
    }

    // 图像顺时针旋转90度，宽高互换
    int w = image.getHeight();
    int h = image.getWidth();
    byte[] tempData = toYBuffer(image);
    // Rotated copy: source pixel (x, y) of a row-wide-h image goes to row x, column w-1-y. For a
    // 4x2 frame (h=4, w=2), source index 0 lands at 0*2+2-0-1 = 1, the right end of the first row,
    // as a clockwise turn requires. Only the first w*h bytes are filled; any tail from padding
    // stays zero.
    byte[] data = new byte[tempData.length];
    for (int y = 0; y < w; y++) {
      for (int x = 0; x < h; x++) {
        data[x * w + w - y - 1] = tempData[x + y * h];
      }
    }
    // Treats the rotated bytes as a w-wide, h-tall image, crops nothing and does not flip it
    // horizontally.
    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false);


    // The pixels now live in this class's arrays, so the frame can be closed before the slower
    // decode, letting CameraX deliver the next frame.
    image.close();
    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
    try {
      Result result = reader.decode(bitmap);
      Logger.e(TAG, "analyze: " + result.getText());
      // Stops analysis after the first decoded code; scanning again needs a new analyzer set on
      // the ImageAnalysis.
      imageAnalysis.clearAnalyzer();
      // Renders the luminance source as grayscale ARGB pixels at ZXing's thumbnail size.
      int[] pixels = source.renderThumbnail();
      int width = source.getThumbnailWidth();

      // The stride equals the thumbnail width because the pixel rows are packed one after another.
      Bitmap bmp = Bitmap.createBitmap(pixels, 0, width, width, source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
      if (onCodeResult != null) {
        onCodeResult.onResult(result, BitmapUtils.bitmapToBase64(bmp));
      }
    } catch (Exception e) {
      // Frames without a readable code end here; the analyzer stays attached, so the next frame is
      // tried.
      e.printStackTrace();
    }
  }

  //将YUV图像转为Y buffer，U，V 都不要了
  @WorkerThread
  @NonNull
  private byte[] toYBuffer(@NonNull ImageProxy image) {
    // Plane 0 of a YUV_420_888 image is the Y plane. Rewinding makes the copy start at byte 0 even
    // if the buffer was read before.
    @NonNull ImageProxy.PlaneProxy yPlane = image.getPlanes()[0];
    @NonNull ByteBuffer yBuffer = yPlane.getBuffer();
    ((Buffer) yBuffer).rewind();

    // The remaining size includes row padding, so it can exceed width*height; the extra bytes at
    // the end of mYBuffer are not filled by the loop.
    int size = yBuffer.remaining();
    if (mYBuffer.length != size) {
      Logger.e(TAG, "swap buffer since size " + mYBuffer.length + " != " + size);
      mYBuffer = new byte[size];
    }

    int position = 0;
    // Copies width bytes per row, then jumps to the next row start. For width 640 and row stride
    // 704, the position is 640 after row 0, and 640-640+704 = 704 is where row 1 begins. Math.min
    // keeps the position within the buffer when the last row has no padding.
    for (int row = 0; row < image.getHeight(); row++) {
      yBuffer.get(mYBuffer, position, image.getWidth());
      position += image.getWidth();
      int next = Math.min(size, yBuffer.position() - image.getWidth() + yPlane.getRowStride());
      ((Buffer) yBuffer).position(next);
    }
    return mYBuffer;
  }

  /**
   * With no callback set, a successful decode still detaches the analyzer but reports nothing.
   */
  public void setOnCodeResult(OnCodeResult onCodeResult) {
    this.onCodeResult = onCodeResult;
  }

  private OnCodeResult onCodeResult;

  /**
   * Called from analyze with the ZXing result and the thumbnail bitmap encoded as a Base64 string.
   */
  public interface OnCodeResult {
    void onResult(Result result, String s);
  }
}
