package cn.cytenix.commonbase.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.cytenix.basemaplib.offline.OfflineMapDownloadView;
import cn.cytenix.dubhe.R;

/** The kit's test screens: the permission test list and the offline map downloads. */
@RunWith(RobolectricTestRunner.class)
public class KitTestScreensTest {

    @Test
    public void permissionTestScreenAsksForAMissingPermission() throws Exception {
        PermissionTestView screen = Robolectric.buildActivity(PermissionTestView.class).setup().get();
        assertEquals("未授予", state(screen, Manifest.permission.CAMERA));
        row(screen, Manifest.permission.CAMERA).performClick();
        // the kit first says what the camera is for; the person agrees
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        Intent ask = shadowOf(screen).getNextStartedActivity();
        PermissionUtils.PermissionActivity request = Robolectric.buildActivity(PermissionUtils.PermissionActivity.class, ask).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(request).getLastRequestedPermission().requestedPermissions[0]);
        // the person allows it in the system's prompt
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        request.onRequestPermissionsResult(1234, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(request.isFinishing());
        assertEquals("已授予", state(screen, Manifest.permission.CAMERA));
    }

    /** The row of the permission on the screen, as the list shows it. */
    private static View row(PermissionTestView screen, String permission) {
        ListView list = screen.findViewById(R.id.listView);
        for (int i = 0; i < screen.items.size(); i++) {
            if (permission.equals(screen.items.get(i).getPermission())) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError(permission + " is not listed");
    }

    private static String state(PermissionTestView screen, String permission) {
        return ((TextView) row(screen, permission).findViewById(R.id.tvDenied)).getText().toString();
    }

    private static void click(View root, String text) {
        View view = find(root, text);
        assertTrue("no view says " + text, view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void offlineMapScreenLeavesAtOnceWhenNothingDownloads() {
        OfflineMapDownloadView screen = Robolectric.buildActivity(OfflineMapDownloadView.class).setup().get();
        screen.findViewById(R.id.ib_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
