package com.mc.resourcesv2.auto;

import static com.obvibex.oss2.ResourceScreens.clickText;
import static com.obvibex.oss2.ResourceScreens.confirm;
import static com.obvibex.oss2.ResourceScreens.idleUntil;
import static com.obvibex.oss2.ResourceScreens.module;
import static com.obvibex.oss2.ResourceScreens.next;
import static com.obvibex.oss2.ResourceScreens.nextPast;
import static com.obvibex.oss2.ResourceScreens.pickMenu;
import static com.obvibex.oss2.ResourceScreens.portal;
import static com.obvibex.oss2.ResourceScreens.press;
import static com.obvibex.oss2.ResourceScreens.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.inspection.db.InspectionDBManager;
import com.mc.resourcesv2.auto.inspection.exception.look.LookExceptionActivity;
import com.mc.resourcesv2.auto.inspection.info.InspectionInfoActivity;
import com.mc.resourcesv2.auto.inspection.list.InspectionListActivity;
import com.mc.resourcesv2.auto.inspection.service.UploadLocationService;
import com.mc.resourcesv2.auto.journal.JournalActivity;
import com.mc.resourcesv2.auto.power.MenuDialog;
import com.mc.resourcesv2.auto.power.PowerManagementActivity;
import com.mc.resourcesv2.auto.protect.olympics.WinterOlympicsActivity;
import com.mc.resourcesv2.auto.protect.olympics.work.dispatch.DispatchWorkOrderActivity;
import com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list.DispatchWorkOrderListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.room.RoomInfoActivity;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.code.activity.CaptureNewActivity;
import com.obvibex.oss2.HomeActivity;
import com.obvibex.oss2.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

import backend.Backend;

/**
 * The resource module's other features from the portal against the backend replacement:
 * inspection (list, download into the offline store, open), protection dispatch tasks, the
 * operation journal, a room's power supply, the QR scanner.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureScreensTest {

    @Rule
    public Backend backend = new Backend();

    @SuppressWarnings("unchecked")
    private static List<HashMap<String, Object>> rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter instanceof BaseAdapter ? ((BaseAdapter<HashMap<String, Object>>) adapter).getList()
                : ((BaseBindingAdapter<HashMap<String, Object>>) adapter).getList();
    }

    private static ViewGroup row(RecyclerView list, int index) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return (ViewGroup) list.getChildAt(index);
    }

    @Test
    public void inspectionDownloadsAnOrdersResourcesAndOpensIt() throws Exception {
        InspectionListActivity inspection = module("test01", "XJ_List", InspectionListActivity.class);
        RecyclerView list = inspection.findViewById(R.id.recycler_view);
        idleUntil(() -> rows(list).size() == 2);
        assertEquals("XJ20261201001", rows(list).get(0).get("insOrderNo"));

        // the info screen binds the location service; Robolectric hands over the binder that the service gives
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), UploadLocationService.class),
                Robolectric.setupService(UploadLocationService.class).onBind(null));
        row(list, 0).getChildAt(0).performClick(); // start: its resources are not loaded yet
        idleUntil(() -> confirm(inspection));
        InspectionInfoActivity info = nextPast(inspection, InspectionInfoActivity.class);
        assertEquals(2, InspectionDBManager.getInstance().getResList("501").size());
        assertEquals("online", info.getIntent().getStringExtra("inspectionState"));
    }

    @Test
    public void roomInspectionListsOnlyRoomOrders() throws Exception {
        InspectionListActivity inspection = module("test01", "JF_XJ_List", InspectionListActivity.class);
        RecyclerView list = inspection.findViewById(R.id.recycler_view);
        idleUntil(() -> !rows(list).isEmpty());
        assertEquals(1, rows(list).size());
        assertEquals("东城机房月巡", rows(list).get(0).get("insPlanName"));
    }

    @Test
    public void protectionTaskIsDoneOnSiteAndHiddenDangersAreListed() throws Exception {
        WinterOlympicsActivity protection = module("test01", "ZB_Order", WinterOlympicsActivity.class);
        protection.findViewById(R.id.dispatch).performClick();
        DispatchWorkOrderListActivity tasks = next(protection, DispatchWorkOrderListActivity.class);
        RecyclerView list = tasks.findViewById(R.id.list);
        idleUntil(() -> rows(list).size() == 2);
        assertEquals("国贸桥光缆巡检", rows(list).get(0).get("dispatchDescribe"));

        row(list, 0).performClick();
        DispatchWorkOrderActivity task = next(tasks, DispatchWorkOrderActivity.class);
        App.setLat(39.9088);
        App.setLon(116.3976);
        ViewGroup root = task.findViewById(R.id.dispatch_work_order_act);
        assertTrue(clickText(root, "到达"));
        idleUntil(() -> clickText(root, "完成")); // on site: the task can be done
        idleUntil(task::isFinishing);

        protection.findViewById(R.id.dispatch).performClick();
        tasks = next(protection, DispatchWorkOrderListActivity.class);
        RecyclerView again = tasks.findViewById(R.id.list);
        idleUntil(() -> rows(again).size() == 1);
        assertEquals("体育场周边电杆检查", rows(again).get(0).get("dispatchDescribe"));

        protection.findViewById(R.id.hidden).performClick(); // the protection order's hidden dangers not yet handled
        LookExceptionActivity dangers = next(protection, LookExceptionActivity.class);
        RecyclerView found = dangers.findViewById(R.id.ac_look_exception_rv);
        idleUntil(() -> rows(found).size() == 1);
        assertEquals("井盖松动，需加固", rows(found).get(0).get("warningDesc"));
    }

    @Test
    public void journalFindsAnOperatorsChanges() throws Exception {
        JournalActivity journal = module("test01", "Journal", JournalActivity.class);
        RecyclerView list = journal.findViewById(R.id.list);
        idleUntil(() -> rows(list).size() == 4);
        assertEquals("东城003号人井", rows(list).get(0).get("resName")); // newest first
        EditText edit = journal.findViewById(R.id.edit);
        edit.setText("王五");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> rows(list).size() == 1);
        assertEquals("西城光交01", rows(list).get(0).get("resName"));
    }

    /** Picks the entry of the screen's title menu (TemplateActivity's popup) and builds the power screen that it opens, once loaded. */
    private static PowerManagementActivity power(RoomInfoActivity room) throws Exception {
        room.onMenu(room.getWindow().getDecorView());
        assertTrue(pickMenu("用电管理"));
        PowerManagementActivity power = next(room, PowerManagementActivity.class);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return power;
    }

    @Test
    public void powerManagementKeepsARoomsSupply() throws Exception {
        HomeActivity home = portal("test01");
        press(home, "pushToDetail", new JSONObject().fluentPut("type", "room").fluentPut("gid", "M001"));
        RoomInfoActivity room = nextPast(home, RoomInfoActivity.class);
        PowerManagementActivity power = power(room);
        assertFalse(power.findViewById(R.id.n1_aov).isShown());

        power.onMenu(null); // the sections that the room has
        power.getFragmentManager().executePendingTransactions();
        View menu = ((MenuDialog) power.getFragmentManager().findFragmentByTag(MenuDialog.class.getName())).getView();
        ((CheckBox) menu.findViewById(R.id.type1)).setChecked(true);
        menu.findViewById(R.id.confirm).performClick();
        ((EditText) power.findViewById(R.id.n1_aov)).setText("220");
        assertTrue(clickText(power.getWindow().getDecorView(), "保存"));
        idleUntil(power::isFinishing);

        PowerManagementActivity again = power(room);
        assertEquals("220", ((EditText) again.findViewById(R.id.n1_aov)).getText().toString());
        assertTrue(again.findViewById(R.id.n1_aov).isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannerReadsACodeFromAPictureForThePortal() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = portal("test01");
        press(home, "scanClick", new JSONObject());
        CaptureNewActivity scanner = next(home, CaptureNewActivity.class);

        BitMatrix code = new QRCodeWriter().encode("RFID0001", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(scanner.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scanner.findViewById(R.id.capture_album).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(scanner).getNextStartedActivityForResult().intent.getAction());
        shadowOf(scanner).callOnActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(scanner.isFinishing());
        assertEquals(CaptureNewActivity.RESULT_SCAN, shadowOf(scanner).getResultCode());
        assertEquals("RFID0001", shadowOf(scanner).getResultIntent().getStringExtra("note"));
        returnResult(scanner, home);
    }
}
