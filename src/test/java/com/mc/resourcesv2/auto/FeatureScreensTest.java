package com.mc.resourcesv2.auto;

import static com.obvibex.oss2.ResourceScreens.clickText;
import static com.obvibex.oss2.ResourceScreens.confirm;
import static com.obvibex.oss2.ResourceScreens.idleUntil;
import static com.obvibex.oss2.ResourceScreens.module;
import static com.obvibex.oss2.ResourceScreens.next;
import static com.obvibex.oss2.ResourceScreens.pick;
import static com.obvibex.oss2.ResourceScreens.nextPast;
import static com.obvibex.oss2.ResourceScreens.pickMenu;
import static com.obvibex.oss2.ResourceScreens.portal;
import static com.obvibex.oss2.ResourceScreens.power;
import static com.obvibex.oss2.ResourceScreens.press;
import static com.obvibex.oss2.ResourceScreens.returnResult;
import static com.obvibex.oss2.ResourceScreens.room;
import static com.obvibex.oss2.ResourceScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.building.BuildingActivity;
import com.mc.resourcesv2.auto.building.config.GraphConfigActivity;
import com.mc.resourcesv2.auto.building.dialog.ModifyDialog;
import com.mc.resourcesv2.auto.building.dialog.RelationDialog;
import com.mc.resourcesv2.auto.building.dialog.SelectDialog;
import com.mc.resourcesv2.auto.fault.judgment.FaultJudgmentActivity;
import com.mc.resourcesv2.auto.inspection.db.InspectionDBManager;
import com.mc.resourcesv2.auto.inspection.dialog.ItemDialog;
import com.mc.resourcesv2.auto.inspection.dialog.PhotoDialog;
import com.mc.resourcesv2.auto.inspection.exception.look.LookExceptionActivity;
import com.mc.resourcesv2.auto.inspection.exception.upload.UploadExceptionActivity;
import com.mc.resourcesv2.auto.inspection.exception.upload.item.LookExceptionItemActivity;
import com.mc.resourcesv2.auto.inspection.exception.upload.search.SearchExceptionResActivity;
import com.mc.resourcesv2.auto.inspection.info.InspectionInfoActivity;
import com.mc.resourcesv2.auto.inspection.info.InspectionInfoViewModel;
import com.mc.resourcesv2.auto.inspection.list.InspectionListActivity;
import com.mc.resourcesv2.auto.inspection.service.UploadLocationService;
import com.mc.resourcesv2.auto.inspection.upload.UploadInspectionActivity;
import com.mc.resourcesv2.auto.journal.JournalActivity;
import com.mc.resourcesv2.auto.power.MenuDialog;
import com.mc.resourcesv2.auto.power.PowerManagementActivity;
import com.mc.resourcesv2.auto.protect.olympics.WinterOlympicsActivity;
import com.mc.resourcesv2.auto.protect.olympics.work.dispatch.DispatchWorkOrderActivity;
import com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list.DispatchWorkOrderListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestSelectResultActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.room.RoomInfoActivity;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.code.activity.CaptureNewActivity;
import com.obvibex.oss2.HomeActivity;
import com.obvibex.oss2.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * The resource module's other features from the portal against the backend replacement:
 * inspection (list, download into the offline store, open; a danger reported on a resource of the
 * order, listed and handled; an offline inspection made on site and uploaded), protection dispatch tasks and hidden
 * dangers (reported on a resource nearby, handled), the
 * operation journal, a room's power supply, the QR scanner, a cable's fault located from a distance,
 * a building found by name in the address tree with its port counts and floors, its details changed.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureScreensTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * The offline store (InspectionDBManager) is a process-wide singleton with its database open:
     * Robolectric keeps it between the tests of a class, so each test ends by closing and deleting
     * it, and the next one starts without it, as a fresh install would.
     */
    @After
    public void dropTheOfflineStore() {
        InspectionDBManager store = InspectionDBManager.getInstance();
        store.mDBHelper.close();
        store.deleteBase();
    }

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

    @Test
    public void powerManagementKeepsARoomsSupply() throws Exception {
        RoomInfoActivity room = room("test01", "M001");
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

    @Test
    public void faultJudgmentLocatesTheFaultAlongTheCableFromAnEnd() throws Exception {
        FaultJudgmentActivity fault = module("test01", "Fault_Judgment", FaultJudgmentActivity.class);
        EditText edit = fault.findViewById(R.id.edit);
        edit.setText("东单");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSelectResultActivity cables = next(fault, TestSelectResultActivity.class);
        pick(cables.findViewById(R.id.result_list), "cableName", "东单光缆01");
        returnResult(cables, fault);
        TextView all = fault.findViewById(R.id.distance_all);
        idleUntil(() -> all.isShown() && all.getText().length() > 0);
        assertEquals("*光缆段总长度1424米", all.getText().toString());

        // from the well at one end, towards its neighbour: the walk goes on to the cable's other end
        MapView map = fault.findViewById(R.id.map);
        tap(map, 39.91, 116.42);
        tap(map, 39.9001, 116.4302);
        EditText number = fault.findViewById(R.id.number);
        assertEquals("请输入数值(0~1423m)", number.getHint().toString());
        number.setText("99999"); // past the cable's end: refused
        assertEquals("", number.getText().toString());
        number.setText("100");
        fault.findViewById(R.id.location).performClick();
        idleUntil(() -> confirm(fault));
        assertTrue(fault.findViewById(R.id.line_rl).isShown());
        assertEquals("100m", ((TextView) fault.findViewById(R.id.left_line_length)).getText().toString());
        assertEquals("1303m", ((TextView) fault.findViewById(R.id.right_line_length)).getText().toString()); // the rest of that segment
    }

    @Test
    public void faultJudgmentShowsTheEndItWalkedFromOnTheLeft() throws Exception {
        FaultJudgmentActivity fault = module("test01", "Fault_Judgment", FaultJudgmentActivity.class);
        EditText edit = fault.findViewById(R.id.edit);
        edit.setText("东单");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSelectResultActivity cables = next(fault, TestSelectResultActivity.class);
        pick(cables.findViewById(R.id.result_list), "cableName", "东单光缆01");
        returnResult(cables, fault);
        TextView all = fault.findViewById(R.id.distance_all);
        idleUntil(() -> all.isShown() && all.getText().length() > 0);

        // from the well at one end (its segment's second point) towards the pole: the well's start flag is on the left
        MapView map = fault.findViewById(R.id.map);
        tap(map, 39.91, 116.42);
        tap(map, 39.9001, 116.4302);
        ((EditText) fault.findViewById(R.id.number)).setText("100");
        map.getMap().moveCamera(CameraUpdateFactory.zoomTo(13)); // both ends of the segment on screen
        fault.findViewById(R.id.location).performClick();
        idleUntil(() -> confirm(fault));
        Marker start = map.getMap().getMapScreenMarkers().stream()
                .filter(m -> m.getObject() != null && m.getPosition().equals(new LatLng(39.91, 116.42))).findFirst().get();
        assertSame(start.getOptions().getIcon().getBitmap(),
                ((BitmapDrawable) ((ImageView) fault.findViewById(R.id.start_icon)).getDrawable()).getBitmap());
    }

    /**
     * The user stands at order 501's well (GCJ-02 39.9100, 116.4100; north of it by the degrees
     * given): the GPS fix that the map stand-in turns into it; the info screen's bound location
     * service gets the service's binder.
     */
    private static void standAtTheWell(double north) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LatLng shifted = new CoordinateConverter(app).from(CoordinateConverter.CoordType.GPS).coord(new LatLng(39.91, 116.41)).convert();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(2 * 39.91 - shifted.latitude + north);
        fix.setLongitude(2 * 116.41 - shifted.longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, UploadLocationService.class), Robolectric.setupService(UploadLocationService.class).onBind(null));
    }

    /** Order 501's well as the server holds it. */
    private JSONObject well() throws Exception {
        return backend.kept("res_inspection").getJSONObject(0).getJSONArray("insResList").getJSONObject(0);
    }

    /** Order 501 opened online (its resources on the map) and the user walked up to its well: the arrival is sent. */
    private InspectionInfoActivity atTheWell() throws Exception {
        standAtTheWell(0);
        InspectionListActivity inspection = module("test01", "XJ_List", InspectionListActivity.class);
        RecyclerView list = inspection.findViewById(R.id.recycler_view);
        idleUntil(() -> rows(list).size() == 2);
        row(list, 0).getChildAt(0).performClick();
        idleUntil(() -> confirm(inspection));
        InspectionInfoActivity info = nextPast(inspection, InspectionInfoActivity.class);
        InspectionInfoViewModel model = InspectionInfoActivity.obtainViewModel(info);
        idleUntil(() -> model.markers.getValue() != null && !model.markers.getValue().second.isEmpty());
        standAtTheWell(0.00002);
        Backend.await(() -> "1".equals(well().getString("isArrive")) ? true : null);
        return info;
    }

    /** Reports a serious danger on the well from the report screen that the info screen opened; the well is marked. */
    private void reportTheWell(InspectionInfoActivity info) throws Exception {
        UploadExceptionActivity report = next(info, UploadExceptionActivity.class);
        assertEquals("东城001号人井", ((TextView) report.findViewById(R.id.ac_upload_exception_res_name)).getText().toString());
        ((Spinner) report.findViewById(R.id.ac_upload_exception_hidden_type_sp)).setSelection(2);
        report.findViewById(R.id.ac_upload_exception_serious).performClick();
        ((EditText) report.findViewById(R.id.ac_upload_exception_description)).setText("井旁施工开挖");
        report.findViewById(R.id.ac_upload_exception_save).performClick();
        idleUntil(report::isFinishing);
        returnResult(report, info);
        Backend.await(() -> "1".equals(well().getString("isWarning")) ? true : null);
    }

    @Test
    public void hiddenDangerIsReportedOnAnInspectedResourceListedAndHandled() throws Exception {
        InspectionInfoActivity info = atTheWell();
        // the well is picked on the map and a danger reported on it: a serious one
        tap(info.findViewById(R.id.map_view), 39.9100, 116.4100);
        ((ViewGroup) info.findViewById(R.id.hidden)).getChildAt(1).performClick();
        reportTheWell(info);

        // the order's dangers: the report, not yet handled; handled from the list
        info.findViewById(R.id.hidden_list).performClick();
        RecyclerView dangers = info.findViewById(R.id.recycler_view);
        idleUntil(() -> dangers.getAdapter() != null && rows(dangers).size() == 1);
        assertEquals("井旁施工开挖", rows(dangers).get(0).get("warningDesc"));
        assertEquals("2", rows(dangers).get(0).get("level"));
        assertEquals("0", rows(dangers).get(0).get("warningState"));
        row(dangers, 0).performClick();
        UploadExceptionActivity handle = next(info, UploadExceptionActivity.class);
        handle.findViewById(R.id.ac_upload_exception_save).performClick();
        idleUntil(handle::isFinishing);
        returnResult(handle, info);
        idleUntil(() -> "1".equals(String.valueOf(rows(dangers).get(0).get("warningState"))));
    }

    @Test
    public void dangerReportedAfterAFailedItemListsTheItem() throws Exception {
        InspectionInfoActivity info = atTheWell();
        tap(info.findViewById(R.id.map_view), 39.9100, 116.4100);
        info.findViewById(R.id.fragment_details_patrol_inspection).performClick();
        idleUntil(() -> findDialog(info) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the item's wait time
        assertTrue(clickText(findDialog(info).getDialog().getWindow().getDecorView(), "破损"));
        idleUntil(() -> confirm(info)); // the failed item: reported
        reportTheWell(info);

        info.findViewById(R.id.hidden_list).performClick();
        RecyclerView dangers = info.findViewById(R.id.recycler_view);
        idleUntil(() -> dangers.getAdapter() != null && rows(dangers).size() == 1);
        row(dangers, 0).performClick();
        UploadExceptionActivity handle = next(info, UploadExceptionActivity.class);
        handle.findViewById(R.id.sdk_menu).performClick();
        assertTrue(pickMenu("巡检项"));
        RecyclerView items = next(handle, LookExceptionItemActivity.class).findViewById(R.id.recycler_view);
        assertEquals(1, rows(items).size());
        assertEquals("检查井盖是否破损丢失", ((TextView) row(items, 0).findViewById(R.id.item)).getText().toString());
        assertEquals("破损", ((TextView) row(items, 0).findViewById(R.id.info)).getText().toString());
    }

    @Test
    public void signInCountdownGoesOnWhenTheScreenIsRecreated() throws Exception {
        InspectionInfoActivity info = atTheWell();
        tap(info.findViewById(R.id.map_view), 39.9100, 116.4100);
        InspectionInfoViewModel model = InspectionInfoActivity.obtainViewModel(info);
        model.onSign(); // the well's countdown: the order's default 5 s stay
        assertTrue(model.signing.getValue());
        info.recreate(); // the screen turned
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Backend.await(() -> "1".equals(well().getString("isSign")) ? true : null);
    }

    @Test
    public void inspectionPhotoIsTakenUploadedAndKeptOnTheResource() throws Exception {
        InspectionInfoActivity info = atTheWell();
        tap(info.findViewById(R.id.map_view), 39.9100, 116.4100);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        info.findViewById(R.id.fragment_details_patrol_pictures).performClick();
        info.getSupportFragmentManager().executePendingTransactions();
        View dialog = ((DialogFragment) info.getSupportFragmentManager().findFragmentByTag(PhotoDialog.class.getName())).getView();
        // the first slot, once its (absent) photo has failed to load, opens the camera
        idleUntil(() -> dialog.findViewById(R.id.dialog_patrol_photo_photo1).performClick()
                && shadowOf(info).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), () -> new java.io.ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the upload has answered
        dialog.findViewById(R.id.dialog_patrol_photo_apply).performClick();
        String url = Backend.await(() -> "".equals(well().getString("firstPhotoUrl")) ? null : well().getString("firstPhotoUrl"));
        assertEquals("http://203.0.113.10:8951/fastdfs/" + backend.kept("res_photos").getJSONObject(0).getString("filePath"), url);
    }

    @Test
    public void offlineInspectionIsMadeOnSiteAndUploaded() throws Exception {
        standAtTheWell(0);
        InspectionListActivity inspection = module("test01", "XJ_List", InspectionListActivity.class);
        RecyclerView list = inspection.findViewById(R.id.recycler_view);
        idleUntil(() -> rows(list).size() == 2);
        assertTrue(clickText(row(list, 0), inspection.getString(R.string.oss2l_more)));
        // the row's menu shows icons only: 下载, 离线
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        assertTrue(row(menu, 1).performClick());
        confirmApp(inspection);
        InspectionInfoActivity info = nextPast(inspection, InspectionInfoActivity.class);
        assertEquals("offline", info.getIntent().getStringExtra("inspectionState"));

        // the well is picked on the map and its items are answered: the cover is broken
        MapView map = info.findViewById(R.id.map_view);
        idleUntil(() -> "1".equals(InspectionDBManager.getInstance().getResList("501").stream()
                .filter(r -> "9001".equals(String.valueOf(r.get("id")))).findFirst().get().get("isArrive").toString()));
        tap(map, 39.9100, 116.4100);
        info.findViewById(R.id.fragment_details_patrol_inspection).performClick();
        idleUntil(() -> findDialog(info) != null);
        DialogFragment items = findDialog(info);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the item's wait time
        assertTrue(clickText(items.getDialog().getWindow().getDecorView(), "破损"));
        idleUntil(() -> InspectionDBManager.getInstance().getNeedUploadResList("501").size() == 1);

        // the upload screen, from the list's menu: the offline order's resource is sent and leaves the local list
        inspection.onMenu(inspection.getWindow().getDecorView());
        assertTrue(pickMenu("离线上传"));
        InspectionListActivity offline = next(inspection, InspectionListActivity.class);
        RecyclerView orders = offline.findViewById(R.id.recycler_view);
        idleUntil(() -> rows(orders).size() == 1);
        row(orders, 0).getChildAt(0).performClick();
        UploadInspectionActivity overview = next(offline, UploadInspectionActivity.class);
        overview.findViewById(R.id.fr_upload_patrol_res).performClick();
        UploadInspectionActivity upload = next(overview, UploadInspectionActivity.class);
        RecyclerView pending = upload.findViewById(R.id.fr_upload_patrol_exception_rv);
        idleUntil(() -> rows(pending).size() == 1);
        assertEquals("东城001号人井", rows(pending).get(0).get("resName"));
        upload.findViewById(R.id.activity_upload_patrol_upload).performClick();
        idleUntil(() -> confirm(upload));
        idleUntil(() -> rows(pending).isEmpty());
        assertTrue(InspectionDBManager.getInstance().getNeedUploadResList("501").isEmpty());
        assertEquals("1", well().getString("isArrive"));
        assertEquals("1", well().getString("isInsItemFail"));
        assertEquals("0", backend.kept("res_ins_item_results").getJSONObject(0).getString("isPass"));
    }

    /** The inspection items' dialog (ItemDialog) that the screen shows, or null. */
    private static DialogFragment findDialog(FragmentActivity screen) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ItemDialog && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Confirms the question (CommonAppDialog) that the screen shows. */
    private static void confirmApp(FragmentActivity screen) throws Exception {
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("CommonAppDialog") != null);
        screen.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CommonAppDialog");
        assertTrue(dialog.getDialog().findViewById(R.id.confirm).performClick());
    }

    @Test
    public void hiddenDangerIsReportedOnAResourceNearbyAndHandled() throws Exception {
        WinterOlympicsActivity protection = module("test01", "ZB_Order", WinterOlympicsActivity.class);
        protection.findViewById(R.id.hidden).performClick();
        LookExceptionActivity dangers = next(protection, LookExceptionActivity.class);
        RecyclerView found = dangers.findViewById(R.id.ac_look_exception_rv);
        idleUntil(() -> rows(found).size() == 1);

        dangers.findViewById(R.id.sdk_menu).performClick();
        assertTrue(pickMenu("上报隐患"));
        UploadExceptionActivity report = next(dangers, UploadExceptionActivity.class);
        report.findViewById(R.id.ac_upload_exception_save).performClick(); // no resource yet: refused
        assertFalse(report.isFinishing());
        App.setLat(39.9100); // the resource map opens where the user is
        App.setLon(116.3750);
        report.findViewById(R.id.sdk_menu).performClick();
        assertTrue(pickMenu("获取资源"));
        SearchExceptionResActivity search = next(report, SearchExceptionResActivity.class);
        search.findViewById(R.id.sdk_menu).performClick();
        assertTrue(pickMenu("井"));
        assertTrue(clickText(search.getWindow().getDecorView(), search.getString(R.string.oss2r_near_res)));
        MapView map = search.findViewById(R.id.map_view);
        ShadowToast.reset();
        idleUntil(() -> !map.getMap().getMapScreenMarkers().isEmpty() || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(ShadowToast.getTextOfLatestToast(), 2, map.getMap().getMapScreenMarkers().size()); // the wells within 500 m, not the poles
        tap(map, 39.9100, 116.3740);
        confirmApp(search);
        returnResult(search, report);
        assertEquals("西城人井001", ((TextView) report.findViewById(R.id.ac_upload_exception_res_name)).getText().toString());
        ((Spinner) report.findViewById(R.id.ac_upload_exception_hidden_type_sp)).setSelection(2);
        ((EditText) report.findViewById(R.id.ac_upload_exception_description)).setText("路面开挖，威胁管道");
        report.findViewById(R.id.ac_upload_exception_save).performClick();
        idleUntil(report::isFinishing);
        returnResult(report, dangers);
        idleUntil(() -> rows(found).size() == 2);
        assertEquals("路面开挖，威胁管道", rows(found).get(1).get("warningDesc"));

        row(found, 1).performClick(); // handled: it leaves the list of dangers not yet handled
        UploadExceptionActivity handle = next(dangers, UploadExceptionActivity.class);
        handle.findViewById(R.id.ac_upload_exception_save).performClick();
        idleUntil(handle::isFinishing);
        returnResult(handle, dangers);
        idleUntil(() -> rows(found).size() == 1);
        assertEquals("井盖松动，需加固", rows(found).get(0).get("warningDesc"));
    }

    /** The building screen with 阜通东大街6号院1号楼 found by name and picked: the map flies to it and selects its marker. */
    private static BuildingActivity pickBuilding() throws Exception {
        BuildingActivity building = module("test01", "Building", BuildingActivity.class);
        EditText search = building.findViewById(R.id.edit_text_resources);
        search.setText("6号院");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView names = building.findViewById(R.id.name_list);
        idleUntil(() -> names.getAdapter() != null && rows(names).size() == 3);
        assertEquals("阜通东大街6号院1号楼", rows(names).get(1).get("segmName"));
        row(names, 1).performClick();
        idleUntil(() -> building.findViewById(R.id.building_stats).isShown());
        return building;
    }

    @Test
    public void buildingsDetailsAreChangedAndKept() throws Exception {
        BuildingActivity building = pickBuilding();
        building.findViewById(R.id.building_info).performClick();
        EditText height = building.findViewById(R.id.height_edit);
        assertEquals("36", height.getText().toString()); // as the building holds it
        height.setText("40");
        ((EditText) building.findViewById(R.id.alias_edit)).setText("望京一号");
        ShadowToast.reset();
        building.findViewById(R.id.save_button).performClick();
        idleUntil(() -> "建筑物信息修改成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject held = backend.kept("res_bldg_addresses").getJSONObject(7).getJSONObject("bldg");
        assertEquals("40", held.getString("height"));
        assertEquals("望京一号", held.getString("alias"));
    }

    @Test
    public void buildingsDoorplateIsKept() throws Exception {
        BuildingActivity building = pickBuilding();
        building.findViewById(R.id.building_info).performClick();
        ((EditText) building.findViewById(R.id.doorPlate_edit)).setText("阜通东大街6号");
        ShadowToast.reset();
        building.findViewById(R.id.save_button).performClick();
        idleUntil(() -> "建筑物信息修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("阜通东大街6号", backend.kept("res_bldg_addresses").getJSONObject(7).getJSONObject("bldg").getString("doorplate"));
    }

    @Test
    public void buildingIsFoundByNameWithItsCountsAndFloors() throws Exception {
        // the picked building's ports are counted
        BuildingActivity building = pickBuilding();
        building.findViewById(R.id.building_stats).performClick();
        TextView total = building.findViewById(R.id.zs_number);
        idleUntil(() -> "8".equals(total.getText().toString()));
        assertEquals("占用：3", ((TextView) building.findViewById(R.id.zy_number)).getText().toString());
        assertEquals("联通75.0%", ((TextView) building.findViewById(R.id.cover)).getText().toString());

        // its graph: the units, and the floors of the first one
        building.findViewById(R.id.building_graph).performClick();
        RecyclerView units = building.findViewById(R.id.unit_list);
        RecyclerView floors = building.findViewById(R.id.number_list);
        idleUntil(() -> units.getAdapter() != null && rows(units).size() == 2 && floors.getAdapter() != null && rows(floors).size() == 2);
        assertEquals("1单元", rows(units).get(0).get("segmName"));
        assertEquals("2层", rows(floors).get(1).get("segmName"));
    }

    /** The room of res_bldg_addresses as the server holds it. */
    private JSONObject heldRoom(String segmId) throws Exception {
        return backend.kept("res_bldg_addresses").stream().map(o -> (JSONObject) o)
                .filter(o -> segmId.equals(o.getString("segmId"))).findFirst().get();
    }

    /** The graph config of the box (or point) installed on the first unit's floor (row), opened from the floor's row of the building's graph. */
    private static GraphConfigActivity graphConfig(int floor, String name) throws Exception {
        BuildingActivity building = pickBuilding();
        building.findViewById(R.id.building_graph).performClick();
        RecyclerView floors = building.findViewById(R.id.number_list);
        idleUntil(() -> floors.getAdapter() != null && rows(floors).size() == 2 && rows(floors).get(floor).get("odb") != null);
        TextView box = row(floors, floor).findViewById(R.id.odb_name);
        assertEquals(name, box.getText().toString());
        box.performClick();
        return next(building, GraphConfigActivity.class);
    }

    @Test
    public void graphConfigRelatesARoomToACoreOfTheCoveringBoxAndUnbindsIt() throws Exception {
        // the box covering the first unit's 1st floor
        GraphConfigActivity graph = graphConfig(0, "菜市口光交002");

        // its floor's rooms, and the cores of the cable from it
        RecyclerView rooms = graph.findViewById(R.id.floor);
        RecyclerView cores = graph.findViewById(R.id.fiber_core_list);
        idleUntil(() -> rooms.getAdapter() != null && rows(rooms).size() == 2 && cores.getAdapter() != null && rows(cores).size() == 2);
        assertEquals("101", rows(rooms).get(0).get("segmName"));
        row(rooms, 0).getChildAt(2).performClick(); // room 101, then core 1
        row(cores, 0).performClick();
        idleUntil(() -> confirm(graph));
        idleUntil(() -> rows(rooms).get(0).get("segmEqpId") != null);
        assertEquals("OP201", heldRoom("S14001").getString("resId"));

        row(rooms, 0).getChildAt(3).performClick(); // unbound again
        idleUntil(() -> confirm(graph));
        idleUntil(() -> rows(rooms).get(0).get("segmEqpId") == null);
        assertEquals(null, heldRoom("S14001").get("resId"));
    }

    /** The screen's dialog of the type (tagged with its class name) once its view is there, or null. */
    private static DialogFragment dialog(FragmentActivity screen, Class<?> type) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(type.getName());
        return dialog != null && dialog.getView() != null ? dialog : null;
    }

    /** The terminal's view (tagged with its data) under root, or null. */
    private static View terminal(View root, String gid) {
        if (root.getTag() instanceof Map && gid.equals(((Map<?, ?>) root.getTag()).get("GID"))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = terminal(((ViewGroup) root).getChildAt(i), gid);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The graph config of the equipment point on the 2nd floor: its racks offered, the first picked, its terminals drawn, room 101 selected. */
    private static GraphConfigActivity pointsRackForRoom101() throws Exception {
        GraphConfigActivity graph = graphConfig(1, "望京1号楼设备点01");
        idleUntil(() -> dialog(graph, SelectDialog.class) != null);
        RecyclerView racks = dialog(graph, SelectDialog.class).getView().findViewById(R.id.rv);
        assertEquals(2, rows(racks).size());
        assertEquals("望京1号楼ODF02", rows(racks).get(1).get("resName"));
        row(racks, 0).performClick();
        idleUntil(() -> terminal(graph.getWindow().getDecorView(), "T204") != null);
        RecyclerView rooms = graph.findViewById(R.id.floor);
        idleUntil(() -> rooms.getAdapter() != null && rows(rooms).size() == 2);
        row(rooms, 0).getChildAt(2).performClick();
        return graph;
    }

    @Test
    public void graphConfigRelatesARoomToATerminalOfARackAtAnEquipmentPoint() throws Exception {
        GraphConfigActivity graph = pointsRackForRoom101();
        terminal(graph.getWindow().getDecorView(), "T203").performClick(); // a free one
        idleUntil(() -> confirm(graph));
        RecyclerView rooms = graph.findViewById(R.id.floor);
        idleUntil(() -> rows(rooms).get(0).get("segmEqpId") != null);
        assertEquals("T203", heldRoom("S14001").getString("resId"));
        assertEquals("317", heldRoom("S14001").getString("resTypeId"));
        assertEquals("望京1号楼ODF01.F1.M1.1", heldRoom("S14001").getString("resName"));
    }

    @Test
    public void graphConfigMovesARelatedTerminalToTheSelectedRoom() throws Exception {
        GraphConfigActivity graph = pointsRackForRoom101();
        terminal(graph.getWindow().getDecorView(), "T204").performClick(); // related to room 102: that relation goes
        idleUntil(() -> confirm(graph));
        RecyclerView rooms = graph.findViewById(R.id.floor);
        idleUntil(() -> rows(rooms).get(0).get("segmEqpId") != null);
        assertEquals("T204", heldRoom("S14001").getString("resId"));
        assertEquals(null, heldRoom("S14002").get("resId"));
    }

    /** The floors (segmId, sorted) that the unit S9001 holds as covered by the resource. */
    private List<String> coveredBy(String resId) throws Exception {
        return heldRoom("S9001").getJSONArray("covers").stream().map(o -> (JSONObject) o).filter(c -> resId.equals(c.getString("resId")))
                .map(c -> c.getString("segmId")).sorted().collect(java.util.stream.Collectors.toList());
    }

    /** The graph settings (图形设置 in the title's menu): the dialog of the floors covered and the install floor, once shown. */
    private static View graphSettings(GraphConfigActivity graph) throws Exception {
        graph.findViewById(R.id.sdk_menu).performClick();
        assertTrue(pickMenu("图形设置"));
        idleUntil(() -> dialog(graph, RelationDialog.class) != null);
        return dialog(graph, RelationDialog.class).getView();
    }

    @Test
    public void graphSettingsKeepTheFloorsABoxCoversAndUnbindIt() throws Exception {
        GraphConfigActivity graph = graphConfig(0, "菜市口光交002");
        RecyclerView rooms = graph.findViewById(R.id.floor);
        idleUntil(() -> rooms.getAdapter() != null && rows(rooms).size() == 2);
        View settings = graphSettings(graph);
        row(settings.findViewById(R.id.floor_list), 1).performClick(); // the 2nd floor covered too
        ShadowToast.reset();
        settings.findViewById(R.id.confirm).performClick();
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("S13001", "S13002"), coveredBy("X202"));

        graphSettings(graph).findViewById(R.id.unbind).performClick();
        idleUntil(() -> confirm(graph));
        idleUntil(graph::isFinishing);
        assertEquals(List.of(), coveredBy("X202"));
    }

    @Test
    public void buildingsPositionIsMovedAndLocked() throws Exception {
        BuildingActivity building = pickBuilding();
        building.findViewById(R.id.building_location).performClick(); // editing: the marker follows the map
        MapView map = building.findViewById(R.id.map_view);
        map.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(39.997, 116.483)));
        shadowOf(Looper.getMainLooper()).idle();
        java.util.ArrayList<View> lock = new java.util.ArrayList<>();
        building.getWindow().getDecorView().findViewsWithText(lock, "锁定", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        lock.get(0).performClick();
        idleUntil(() -> dialog(building, ModifyDialog.class) != null);
        ShadowToast.reset();
        dialog(building, ModifyDialog.class).getView().findViewById(R.id.confirm).performClick();
        idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("39.997", heldRoom("S8001").getString("lat"));
        assertEquals("116.483", heldRoom("S8001").getJSONObject("bldg").getString("lon"));
    }
}
