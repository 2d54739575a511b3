package cn.cytenix.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import backend.Backend;
import cn.cytenix.commonbase.service.VersionService;
import cn.cytenix.qrcodescan.CaptureActivity;
import cn.cytenix.ui.ConfirmDialog;
import cn.cytenix.ui.SelectImageView;

/**
 * The kit's file, media and self-update actions as a test page calls them through MTHybrid on
 * DubheActivity, with the phone's camera and scanner played by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaAndUpdateActionsTest {
    @Rule
    public Backend backend = new Backend();

    /** FileProvider keeps each authority's roots for the process; each test is a new install with new folders. */
    @Before
    public void newProcess() {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Test
    public void saveFileWritesThePagesBase64() throws Exception {
        WebActionsTest.Page p = new WebActionsTest.Page("files");
        JSONObject saved = p.call("saveFile", "{\"fileName\":\"note.txt\",\"fileUrl\":\"data:text/plain;base64,b2sh\","
                + "\"isBase64\":\"true\",\"isShowOpen\":\"false\"}");
        assertTrue(saved.getBoolean("success"));
        assertEquals("ok!", new String(Files.readAllBytes(new File(app.files.CachePaths.CACHE_DIR, "note.txt").toPath())));
    }

    @Test
    public void appUpdateDownloadsTheApkAndInstallsIt() throws Exception {
        WebActionsTest.Page p = new WebActionsTest.Page("appInfo");
        Application application = ApplicationProvider.getApplicationContext();
        p.send("appUpdate", "{\"remoteVersion\":\"1.0.1\",\"mustBeUpdate\":false}");
        Intent start = shadowOf(p.activity).getNextStartedService();
        VersionService service = Robolectric.buildService(VersionService.class, start).create().startCommand(0, 1).get();
        ConfirmDialog progress = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Intent install = Backend.await(() -> {
            Intent next = shadowOf(application).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(application.getExternalFilesDir(null), application.getPackageName() + "_1.0.1.apk");
        assertTrue(install.getData().toString(), install.getData().toString().endsWith(apk.getName()));
        try (InputStream served = new URL("http://127.0.0.1:18090/download/dubhe.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void appUpdateOffersNoPackageLeftInSharedStorage() throws Exception {
        WebActionsTest.Page p = new WebActionsTest.Page("appInfo");
        Application application = ApplicationProvider.getApplicationContext();
        byte[] served;
        try (InputStream in = new URL("http://127.0.0.1:18090/download/dubhe.apk").openStream()) {
            served = in.readAllBytes();
        }
        // another app has put a package of the same name and size where any app may write
        File planted = new File(Environment.getExternalStorageDirectory(), application.getPackageName() + "_1.0.1.apk");
        Files.write(planted.toPath(), new byte[served.length]);
        p.send("appUpdate", "{\"remoteVersion\":\"1.0.1\",\"mustBeUpdate\":false}");
        // the dialogs shown so far and the update's progress dialog
        int earlier = ShadowDialog.getShownDialogs().size() + 1;
        Robolectric.buildService(VersionService.class, shadowOf(p.activity).getNextStartedService()).create().startCommand(0, 1);
        // the update either installs what it downloaded or offers a package that it found as already downloaded
        Object shown = Backend.await(() -> {
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                return next;
            }
            return ShadowDialog.getShownDialogs().size() > earlier ? ShadowDialog.getShownDialogs().get(earlier) : null;
        });
        assertTrue(shown instanceof Intent ? "" : String.valueOf(((ConfirmDialog) shown).messageView.getText()), shown instanceof Intent);
        File apk = new File(application.getExternalFilesDir(null), planted.getName());
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        assertArrayEquals(new byte[served.length], Files.readAllBytes(planted.toPath()));
    }

    @Test
    public void codeScanAnswersWithTheDecodedCode() throws Exception {
        WebActionsTest.Page p = new WebActionsTest.Page("media");
        p.send("appCodeScan", "{\"scanType\":\"QRCode\",\"deviceType\":\"ONU\"}");
        Intent scan = shadowOf(p.activity).getNextStartedActivity();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // the camera sees a QR code holding a JSON object
        assertTrue(scanner.decodePicture(qrCode("{\"sn\":\"ONU-0001\"}")));
        assertTrue(scanner.isFinishing());
        shadowOf(p.activity).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        JSONObject answer = p.call("appCodeScan", null);
        assertEquals("ONU-0001", answer.getJSONArray("infoList").getJSONObject(0).getString("sn"));
        assertEquals("ONU", answer.getString("deviceType"));
    }

    private static Bitmap qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void cameraPhotoComesBackToThePage() throws Exception {
        WebActionsTest.Page p = new WebActionsTest.Page("media");
        p.send("cameraOpen", "{\"isCameraOnly\":true}");
        Intent select = shadowOf(p.activity).getNextStartedActivity();
        SelectImageView picker = Robolectric.buildActivity(SelectImageView.class, select).setup().get();
        // the phone's camera app takes the picture into the file that it was given
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(output.toString(), output.toString().endsWith(picker.photoFile.getName()));
        try (OutputStream out = new java.io.FileOutputStream(picker.photoFile)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());
        shadowOf(p.activity).receiveResult(select, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        JSONObject photo = p.call("cameraOpen", null).getJSONArray("fileResult").getJSONObject(0);
        assertTrue(photo.getString("fileName"), photo.getString("fileName").endsWith(".jpg"));
        assertTrue(photo.getLong("fileSize") > 0);
    }
    /** The phone's gallery (MediaStore's pictures): the files given, newest first. */
    public static class Gallery extends android.content.ContentProvider {
        static final java.util.List<File> pictures = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (File picture : pictures) {
                cursor.addRow(new Object[]{picture.getAbsolutePath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void albumPicturesChosenComeBackToThePage() throws Exception {
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "site.jpg");
        picture.getParentFile().mkdirs();
        try (OutputStream out = new java.io.FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.pictures.clear();
        Gallery.pictures.add(picture);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        WebActionsTest.Page p = new WebActionsTest.Page("media");
        p.send("cameraAlbumOpen", "{\"isCameraOnly\":false,\"fileCount\":2}");
        Intent select = shadowOf(p.activity).getNextStartedActivity();
        SelectImageView picker = Robolectric.buildActivity(SelectImageView.class, select).setup().get();
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        android.widget.GridView grid = (android.widget.GridView) root.getChildAt(0);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        WebActionsTest.click(root, "确定(1/2)");
        assertTrue(picker.isFinishing());
        shadowOf(p.activity).receiveResult(select, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        JSONObject chosen = p.call("cameraAlbumOpen", null).getJSONArray("fileResult").getJSONObject(0);
        assertEquals("site.jpg", chosen.getString("fileName"));
        assertEquals(picture.length(), chosen.getLong("fileSize"));
    }

    @Test
    public void recordedVideoIsDescribedToThePage() throws Exception {
        WebActionsTest.Page p = new WebActionsTest.Page("media");
        p.send("videoRecord", "{\"isCameraOnly\":true,\"recordTime\":10}");
        Intent camera = shadowOf(p.activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        assertEquals(10, camera.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        // the camera app records 12 s into the file that it was given
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File video = new File(app.files.CachePaths.CACHE_DIR, output.getLastPathSegment());
        Files.write(video.toPath(), new byte[2048]);
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(p.activity, output),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(12000, 0));
        shadowOf(p.activity).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(output));
        JSONObject described = p.call("videoRecord", null).getJSONObject("videoDescribe");
        assertEquals(12, described.getInt("videoDuration"));
        assertEquals(video.getAbsolutePath(), described.getString("videoPath"));
        assertEquals(2048, described.getLong("videoSize"));
    }

    @Test
    public void recordedVideoIsDescribedWhenTheCameraReturnsNoUri() throws Exception {
        WebActionsTest.Page p = new WebActionsTest.Page("media");
        p.send("videoRecord", "{\"isCameraOnly\":true,\"recordTime\":10}");
        Intent camera = shadowOf(p.activity).getNextStartedActivity();
        // the camera app records 5 s into the file that it was given and, as many do, returns no data
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File video = new File(app.files.CachePaths.CACHE_DIR, output.getLastPathSegment());
        Files.write(video.toPath(), new byte[1024]);
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(p.activity, output),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        shadowOf(p.activity).receiveResult(camera, Activity.RESULT_OK, null);
        JSONObject described = p.call("videoRecord", null).getJSONObject("videoDescribe");
        assertEquals(5, described.getInt("videoDuration"));
        assertEquals(video.getAbsolutePath(), described.getString("videoPath"));
    }
}
