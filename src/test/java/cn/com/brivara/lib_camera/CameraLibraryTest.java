package cn.com.brivara.lib_camera;

import static com.evberia.module.weiwo.Workplace.click;
import static com.evberia.module.weiwo.Workplace.logIn;
import static com.evberia.module.weiwo.Workplace.row;
import static com.evberia.module.weiwo.Workplace.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.base.bean.RequestFeedbackList;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.activity.WeiWoFeedbackDetailsActivity;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import cn.com.brivara.lib_camera.databinding.ActivityCamreXLayoutBinding;

/**
 * The camera library: the video preview over a feedback's details, the record button of the
 * camera layout, and the QR analyser fed camera frames.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraLibraryTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void feedbackVideoPlaysInThePreviewAndBackClosesThePreviewFirst() throws Exception {
        logIn("test01");
        RequestFeedbackList.FeedbackListBean.ContentBean sent = new Gson().fromJson("{\"id\":\"F001\",\"content\":\"录屏\","
                        + "\"feedback_date\":\"2025-01-05 10:00:00\",\"screenshot\":[\"http://127.0.0.1:18090/img/screen.mp4\"]}",
                RequestFeedbackList.FeedbackListBean.ContentBean.class);
        WeiWoFeedbackDetailsActivity details = start(WeiWoFeedbackDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WeiWoFeedbackDetailsActivity.class).putExtra("WeiWoFeedbackDetailsActivityParam_selected_feedback_info", sent));
        click(row(details.findViewById(R.id.recyclerView_img), 0));

        assertTrue(VideoPopupWindow.videoPopupWindow.isShowing());
        VideoView video = VideoPopupWindow.videoPopupWindow.getContentView().findViewById(cn.com.brivara.lib_camera.R.id.vv_preview);
        assertTrue(video.isPlaying());
        VideoPopupWindow.videoPopupWindow.getContentView().findViewById(cn.com.brivara.lib_camera.R.id.iv_video_function).performClick();
        assertFalse(video.isPlaying());

        details.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(VideoPopupWindow.videoPopupWindow);
        assertFalse(details.isFinishing());
    }

    @Test
    public void recordButtonRecordsUntilFullThenFinishes() {
        RecordProgressView button = ActivityCamreXLayoutBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).rpvProgressButton;
        List<String> told = new ArrayList<>();
        button.setOnRecordStatusListener(new RecordProgressView.OnRecordStatusListener() {
            @Override
            public void onRecording() {
                told.add("recording");
            }

            @Override
            public void onFinish() {
                told.add("finish");
            }
        });
        button.setShowProgress(true);
        button.performClick();
        button.setProgress(0.5f);
        assertEquals(180f, button.getProgress(), 0.01f);
        button.setProgress(1.2f);
        assertEquals(360f, button.getProgress(), 0.01f);
        button.performClick();
        assertEquals("[recording, finish, recording]", told.toString());
    }

    @Test
    public void analyserReadsTheCodeOfAPaddedFrameOnceAndPassesOverOtherFormats() throws Exception {
        int[] cleared = {0};
        ImageAnalysis analysis = new ImageAnalysis() {
            @Override
            public void clearAnalyzer() {
                cleared[0]++;
            }
        };
        QRCodeAnalyzer analyzer = new QRCodeAnalyzer(analysis);
        List<String> read = new ArrayList<>();
        analyzer.setOnCodeResult((result, picture) -> read.add(result.getText() + (picture.isEmpty() ? "" : "+picture")));

        Frame jpeg = new Frame(ImageFormat.JPEG, "weiwo:pc-login-7");
        analyzer.analyze(jpeg);
        assertTrue(jpeg.closed);
        Frame frame = new Frame(ImageFormat.YUV_420_888, "weiwo:pc-login-7");
        analyzer.analyze(frame);
        assertTrue(frame.closed);
        assertEquals("[weiwo:pc-login-7+picture]", read.toString());
        assertEquals(1, cleared[0]);
    }

    /** A camera frame of a QR code, its luminance rows padded to a stride wider than the picture, as cameras give them. */
    private static final class Frame implements ImageProxy {
        static final int SIZE = 240;
        static final int STRIDE = 256;
        final int format;
        final ByteBuffer luminance;
        boolean closed;

        Frame(int format, String text) throws Exception {
            this.format = format;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
            byte[] plane = new byte[STRIDE * (SIZE - 1) + SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < STRIDE && y * STRIDE + x < plane.length; x++) {
                    plane[y * STRIDE + x] = (byte) (x < SIZE && code.get(x, y) ? 0 : 255);
                }
            }
            luminance = ByteBuffer.wrap(plane);
        }

        @Override
        public int getFormat() {
            return format;
        }

        @Override
        public int getWidth() {
            return SIZE;
        }

        @Override
        public int getHeight() {
            return SIZE;
        }

        @NonNull
        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[]{new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return STRIDE;
                }

                @NonNull
                @Override
                public ByteBuffer getBuffer() {
                    return luminance;
                }
            }};
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
