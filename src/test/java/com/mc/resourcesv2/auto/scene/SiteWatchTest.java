package com.mc.resourcesv2.auto.scene;

import static com.obvibex.oss2.ResourceScreens.clickText;
import static com.obvibex.oss2.ResourceScreens.confirm;
import static com.obvibex.oss2.ResourceScreens.idleUntil;
import static com.obvibex.oss2.ResourceScreens.module;
import static com.obvibex.oss2.ResourceScreens.next;
import static com.obvibex.oss2.ResourceScreens.nextPast;
import static com.obvibex.oss2.ResourceScreens.pickMenu;
import static com.obvibex.oss2.ResourceScreens.returnResult;
import static com.obvibex.oss2.ResourceScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonAppSelectDialog;
import com.mc.resourcesv2.auto.dialog.PickerDialog;
import com.mc.resourcesv2.auto.protect.olympics.WinterOlympicsActivity;
import com.mc.resourcesv2.auto.scene.create.CreateMonitorActivity;
import com.mc.resourcesv2.auto.scene.create.CreateMonitorFragment;
import com.mc.resourcesv2.auto.scene.create.dialog.DateDialog;
import com.mc.resourcesv2.auto.scene.create.dialog.MapDialog;
import com.mc.resourcesv2.auto.scene.create.dialog.MessageDialog;
import com.mc.resourcesv2.auto.scene.create.range.SetRangeActivity;
import com.mc.resourcesv2.auto.scene.execute.MarkingExecuteActivity;
import com.mc.resourcesv2.auto.scene.service.LocalService;
import com.mc.resourcesv2.auto.scene.trajectory.TrajectoryActivity;
import com.mc.resourcesv2.auto.scene.three.stare.create.CreateThreeStareActivity;
import com.mc.resourcesv2.auto.scene.three.stare.create.input.InputActivity;
import com.mc.resourcesv2.auto.scene.three.stare.create.select.SelectDateActivity;
import com.mc.resourcesv2.auto.scene.three.stare.create.select.SelectPeopleActivity;
import com.mc.resourcesv2.auto.scene.three.stare.create.select.SelectTypeActivity;
import com.mc.resourcesv2.auto.scene.three.stare.dialog.ReceiptDialog;
import com.mc.resourcesv2.auto.scene.three.stare.dialog.RepeatDialog;
import com.mc.resourcesv2.auto.scene.three.stare.info.ThreeStareInfoActivity;
import com.mc.resourcesv2.auto.scene.three.stare.list.ThreeStareListActivity;
import com.mc.resourcesv2.auto.scene.three.stare.range.ThreeStareRangeActivity;
import com.mc.resourcesv2.auto.scene.three.stare.res.ThreeStareResListActivity;
import com.mc.resourcesv2.auto.scene.three.stare.service.UploadLocationService;
import com.mc.resourcesv2.auto.search.people.PeopleSearchActivity;
import com.mc.resourcesv2.auto.search.worker.WorkerOrderSearchActivity;
import com.mc.resourcesv2.auto.search.worker.history.WorkerOrderHistoryActivity;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.obvibex.oss2.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import backend.Backend;

/**
 * Site watch and three-stare from the portal against the backend replacement: the user's watch
 * orders (search, execute one with the bound location service, sign in), a new order's worker
 * from the people search, the ended orders of a period, the province's three-stare orders and
 * one of them opened (its times; the bound service posts the track), clocked in and sent back;
 * a new three-stare order; a new watch order sent to its worker; the watch orders of the user's
 * protection order.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteWatchTest {

    @Rule
    public Backend backend = new Backend();

    @SuppressWarnings("unchecked")
    private static List<HashMap<String, Object>> rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter instanceof BaseAdapter ? ((BaseAdapter<HashMap<String, Object>>) adapter).getList()
                : ((BaseBindingAdapter<HashMap<String, Object>>) adapter).getList();
    }

    private static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(0);
    }

    @Test
    public void watchOrderIsFoundExecutedWithTheLocationServiceAndItsTrackShown() throws Exception {
        // Robolectric runs no bound service itself: it hands over the binder that LocalService gives
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<LocalService> local = Robolectric.buildService(LocalService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocalService.class), local.get().onBind(null));
        App.setLat(39.9400);
        App.setLon(116.4340);
        try {
            WorkerOrderSearchActivity search = module("test01", "DF_Order", WorkerOrderSearchActivity.class);
            RecyclerView list = search.findViewById(R.id.worker_search_list);
            idleUntil(() -> rows(list).size() == 2); // the user's open orders: not the ended one, not another user's

            EditText edit = search.findViewById(R.id.worker_search_edit);
            edit.setText("西直门");
            search.findViewById(R.id.worker_search_btn).performClick();
            idleUntil(() -> rows(list).isEmpty());
            edit.setText("巡线");
            search.findViewById(R.id.worker_search_btn).performClick();
            idleUntil(() -> rows(list).size() == 1);

            firstRow(list).performClick();
            MarkingExecuteActivity execute = next(search, MarkingExecuteActivity.class);
            assertEquals(1, shadowOf(app).getBoundServiceConnections().size()); // the running order's track
            ShadowToast.reset();
            execute.findViewById(R.id.fr_marking_execute_sign).performClick();
            idleUntil(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));

            execute.onMenu(execute.getWindow().getDecorView()); // the track walked so far
            assertTrue(pickMenu("轨迹"));
            TrajectoryActivity trajectory = nextPast(execute, TrajectoryActivity.class);
            assertEquals(2, ((MapView) trajectory.findViewById(R.id.map_mv)).getMap().getMapScreenMarkers().size()); // start and end

            search.findViewById(R.id.worker_search_btn).performClick();
            idleUntil(() -> rows(list).size() == 1 && rows(list).get(0).get("lastSignInTime") != null);
        } finally {
            local.destroy();
        }
    }

    @Test
    public void faultMapDrawsGeneratorsAndEquipmentPointsWithTheirOwnIcons() throws Exception {
        CreateMonitorActivity host = module("test01", "DF_Create", CreateMonitorActivity.class);
        ArrayList<HashMap<String, Object>> ress = new ArrayList<>();
        for (String[] res : new String[][]{{"generator", "116.4200"}, {"EquipmentPoint", "116.4210"}}) {
            HashMap<String, Object> one = new HashMap<>();
            one.put("tempType", res[0]);
            one.put("posIndex", "1");
            one.put("lat", "39.9300");
            one.put("lon", res[1]);
            ress.add(one);
        }
        HashMap<String, Object> order = new HashMap<>();
        order.put("comFailureRess", ress);
        MapDialog.newInstance(order).show(host.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof CreateMonitorFragment).findFirst().get().getChildFragmentManager());
        View dialog = dialogOf(host, MapDialog.class);
        MapView map = dialog.findViewById(R.id.dialog_execute_obstacle_map_mv);
        map.getMap().moveCamera(CameraUpdateFactory.zoomTo(13)); // both points on screen
        shadowOf(Looper.getMainLooper()).idle();
        for (com.amap.api.maps.model.Marker marker : map.getMap().getMapScreenMarkers()) {
            int icon = marker.getPosition().longitude < 116.4205 ? R.mipmap.icon_generator : R.mipmap.icon_equipmentpoint;
            assertTrue(BitmapDescriptorFactory.fromResource(icon).getBitmap().sameAs(marker.getOptions().getIcon().getBitmap()));
        }
        assertEquals(2, map.getMap().getMapScreenMarkers().size());
    }

    @Test
    public void newWatchOrderTakesItsWorkerFromThePeopleSearch() throws Exception {
        CreateMonitorActivity create = module("test01", "DF_Create", CreateMonitorActivity.class);
        create.findViewById(R.id.fr_create_monitor_execute_people_add).performClick();
        PeopleSearchActivity people = next(create, PeopleSearchActivity.class);
        RecyclerView list = people.findViewById(R.id.ac_map_search_people_rv);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2); // the watch role's people
        firstRow(list).findViewById(R.id.people_layout).performClick();
        idleUntil(() -> confirm(people));
        returnResult(people, create);
        assertEquals("赵六", ((TextView) create.findViewById(R.id.fr_create_monitor_execute_people_name)).getText().toString());
    }

    @Test
    public void watchHistoryListsTheOrdersEndedInThePeriod() throws Exception {
        WorkerOrderHistoryActivity history = module("test01", "DF_History", WorkerOrderHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        ((EditText) history.findViewById(R.id.checkDateEdit)).setText("2026-11-03");
        history.findViewById(R.id.radioButtonMonth).performClick();
        idleUntil(() -> rows(list).size() == 1);
        assertEquals("朝阳门绿化施工盯防", rows(list).get(0).get("workOrderName"));
        history.findViewById(R.id.radioButtonDay).performClick();
        idleUntil(() -> rows(list).isEmpty());
    }

    /** Robolectric runs no bound service itself: it hands over the binder that the three-stare location service gives. */
    private static ServiceController<UploadLocationService> bindTrack() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<UploadLocationService> track = Robolectric.buildService(UploadLocationService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadLocationService.class), track.get().onBind(null));
        return track;
    }

    /** The first of the province's three-stare orders, opened from their list, once its times are loaded. */
    private static ThreeStareInfoActivity firstStareOrder(ThreeStareListActivity stare) throws Exception {
        RecyclerView list = stare.findViewById(R.id.list);
        idleUntil(() -> !rows(list).isEmpty());
        assertEquals(2, rows(list).size()); // the orders of the user's province
        assertEquals("东二环光缆三盯", rows(list).get(0).get("markOrderName"));
        firstRow(list).performClick();
        ThreeStareInfoActivity info = next(stare, ThreeStareInfoActivity.class);
        RecyclerView times = info.findViewById(R.id.time_list);
        idleUntil(() -> rows(times).size() == 1);
        return info;
    }

    @Test
    public void threeStareOrderOpensPostsTheTrackAndIsSentBack() throws Exception {
        ServiceController<UploadLocationService> track = bindTrack();
        try {
            ThreeStareListActivity stare = module("test01", "SD_Order", ThreeStareListActivity.class);
            RecyclerView list = stare.findViewById(R.id.list);
            ThreeStareInfoActivity info = firstStareOrder(stare);
            assertEquals("当日", ((TextView) info.findViewById(R.id.time)).getText().toString());

            // the bound location service posts where the watcher is every 30 s
            App.setLat(39.9480);
            App.setLon(116.4350);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            JSONArray posts = Backend.await(() -> backend.kept("res_tracks"));
            assertEquals("801", posts.getJSONArray(0).getJSONObject(0).getString("markOrderId"));
            assertEquals("1", posts.getJSONArray(0).getJSONObject(0).getString("markType"));

            // sent back as not needing a watch (ReceiptDialog): the order leaves the list
            info.findViewById(R.id.sdk_menu).performClick();
            assertTrue(pickMenu("回单"));
            FragmentManager manager = info.getSupportFragmentManager();
            manager.executePendingTransactions();
            ReceiptDialog receipt = (ReceiptDialog) manager.findFragmentByTag(ReceiptDialog.class.getName());
            receipt.getView().findViewById(R.id.note_layout).performClick();
            receipt.getChildFragmentManager().executePendingTransactions();
            assertTrue(clickText(((DialogFragment) receipt.getChildFragmentManager()
                    .findFragmentByTag(CommonAppSelectDialog.class.getName())).getView(), "无需盯防"));
            ((EditText) receipt.getView().findViewById(R.id.describe)).setText("施工已取消");
            ShadowToast.reset();
            receipt.getView().findViewById(R.id.confirm).performClick();
            idleUntil(() -> info.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
            idleUntil(() -> info.isFinishing() || !"已回单".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), info.isFinishing());
            returnResult(info, stare);
            idleUntil(() -> rows(list).size() == 1);
            assertEquals("SD20261211001", rows(list).get(0).get("markOrderNo"));
        } finally {
            track.destroy();
        }
    }

    @Test
    public void protectionListsTheUsersWatchOrdersOfTheProtectionOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<LocalService> local = Robolectric.buildService(LocalService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocalService.class), local.get().onBind(null));
        try {
            WinterOlympicsActivity protection = module("test03", "ZB_Order", WinterOlympicsActivity.class);
            protection.findViewById(R.id.marking).performClick();
            WorkerOrderSearchActivity orders = next(protection, WorkerOrderSearchActivity.class);
            RecyclerView list = orders.findViewById(R.id.worker_search_list);
            idleUntil(() -> !rows(list).isEmpty());
            assertEquals(1, rows(list).size()); // not the user's order outside the protection
            assertEquals("国贸桥重保盯防", rows(list).get(0).get("workOrderName"));
            firstRow(list).performClick();
            MarkingExecuteActivity execute = next(orders, MarkingExecuteActivity.class);
            assertEquals("comMarkOrderWinterOlympics", execute.getIntent().getStringExtra("type"));
        } finally {
            local.destroy();
        }
    }

    /** Where the device is (a GPS fix; the map shows it in its own coordinates) once the map has read it. */
    private static void standAt(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void threeStareWatcherClocksInOnlyInsideTheFence() throws Exception {
        ServiceController<UploadLocationService> track = bindTrack();
        try {
            ThreeStareInfoActivity info = firstStareOrder(module("test01", "SD_Order", ThreeStareListActivity.class));

            standAt(39.9560, 116.4290); // 1 km north of the fence (300 m around the watch point)
            ShadowToast.reset();
            info.findViewById(R.id.clock).performClick();
            assertEquals("必须在盯防范围内进行打卡", ShadowToast.getTextOfLatestToast());
            standAt(39.9467, 116.4288); // at the watch point
            info.findViewById(R.id.clock).performClick();
            idleUntil(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            track.destroy();
        }
    }

    @Test
    public void threeStareClockInWaitsForTheWatchersPosition() throws Exception {
        ServiceController<UploadLocationService> track = bindTrack();
        try {
            ThreeStareInfoActivity info = firstStareOrder(module("test01", "SD_Order", ThreeStareListActivity.class));
            ShadowToast.reset();
            info.findViewById(R.id.clock).performClick(); // no position known yet
            assertEquals("正在定位，请稍后再试", ShadowToast.getTextOfLatestToast());
        } finally {
            track.destroy();
        }
    }

    /** Picks the value on the wheel of the screen's PickerDialog, opened by the field. */
    private static void choose(FragmentActivity screen, View field, String value) {
        field.performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        View picker = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(PickerDialog.class.getName())).getView();
        NumberPicker wheel = picker.findViewById(R.id.number);
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(value));
        picker.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void newThreeStareOrderIsCreatedWithItsWatchersTypeAndFence() throws Exception {
        CreateThreeStareActivity create = module("test01", "SD_Create", CreateThreeStareActivity.class);
        create.findViewById(R.id.name_layout).performClick();
        InputActivity name = next(create, InputActivity.class);
        ((EditText) name.findViewById(R.id.input)).setText("西单北大街管道施工");
        name.onSave(null);
        returnResult(name, create);

        create.findViewById(R.id.start_date_layout).performClick(); // today, on both date wheels
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        create.findViewById(R.id.end_date_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.date_layout).performClick();
        SelectDateActivity dates = nextPast(create, SelectDateActivity.class);
        assertTrue(clickText(dates.findViewById(R.id.calendar_view), String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))));
        dates.onSave(null);
        returnResult(dates, create);

        create.findViewById(R.id.people_layout).performClick();
        SelectPeopleActivity people = nextPast(create, SelectPeopleActivity.class);
        ((EditText) people.findViewById(R.id.edit)).setText("赵");
        people.onSearch(null);
        RecyclerView found = people.findViewById(R.id.list);
        idleUntil(() -> rows(found).size() == 1);
        firstRow(found);
        assertTrue(clickText(found, "赵六—test04"));
        people.onSave(null);
        returnResult(people, create);
        assertEquals("赵六", ((TextView) create.findViewById(R.id.people)).getText().toString());

        create.findViewById(R.id.type_layout).performClick();
        SelectTypeActivity type = nextPast(create, SelectTypeActivity.class);
        choose(type, type.findViewById(R.id.type_layout), "签到模式");
        choose(type, type.findViewById(R.id.photo_layout), "否");
        choose(type, type.findViewById(R.id.interval_layout), "30分钟");
        choose(type, type.findViewById(R.id.number_layout), "2次");
        type.onSave(null);
        returnResult(type, create);

        // the fence: from where the user is, three corners tapped; the resources inside it found
        App.setLat(39.9090);
        App.setLon(116.3730);
        create.findViewById(R.id.range).performClick();
        ThreeStareRangeActivity range = nextPast(create, ThreeStareRangeActivity.class);
        drawFence(range, false);
        returnResult(range, create);

        ShadowToast.reset();
        create.findViewById(R.id.create).performClick();
        idleUntil(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        JSONArray orders = backend.kept("res_mark_orders");
        com.alibaba.fastjson.JSONObject order = orders.getJSONObject(orders.size() - 1);
        assertEquals("西单北大街管道施工", order.getString("projectName"));
        assertEquals("test04", order.getString("markAccount"));
        assertEquals(2, order.getJSONArray("resPointList").size()); // the two wells inside, not the pole or the station
    }

    /** Confirms the question (CommonAppDialog) that the screen shows. */
    private static void confirmApp(FragmentActivity screen) throws Exception {
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("CommonAppDialog") != null);
        screen.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CommonAppDialog");
        assertTrue(dialog.getDialog().findViewById(R.id.confirm).performClick());
    }

    /** Draws the fence from where the user is over three more corners, finds the resources in it and saves it (confirming when asked). */
    private static void drawFence(ThreeStareRangeActivity range, boolean confirm) throws Exception {
        MapView map = range.findViewById(R.id.map_view);
        // taps count once the drawing has begun (after any fence request is answered): its first corner on the map
        idleUntil(() -> map.getMap().getMapScreenMarkers().stream().anyMatch(m -> "0".equals(m.getObject())));
        tap(map, 39.9090, 116.3770);
        tap(map, 39.9110, 116.3770);
        tap(map, 39.9110, 116.3730);
        range.findViewById(R.id.search).performClick();
        ShadowToast.reset();
        range.findViewById(R.id.save).performClick(); // the resources of this fence are not found yet
        assertEquals("请获取修改后图形的资源点在保存", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> {
            range.findViewById(R.id.save).performClick();
            return range.isFinishing() || range.getSupportFragmentManager().findFragmentByTag("CommonAppDialog") != null;
        });
        if (confirm) {
            confirmApp(range);
            idleUntil(range::isFinishing);
        }
    }

    /** The sign order (the list's second) opened, its fence set when first signing, and the watcher inside it: none of its 2 resources signed. */
    private static ThreeStareInfoActivity fencedSignOrder() throws Exception {
        ThreeStareListActivity stare = module("test01", "SD_Order", ThreeStareListActivity.class);
        RecyclerView list = stare.findViewById(R.id.list);
        idleUntil(() -> rows(list).size() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.getChildAt(1).performClick();
        ThreeStareInfoActivity info = next(stare, ThreeStareInfoActivity.class);
        standAt(39.9077, 116.3668); // by the fence's first corner
        TextView number = info.findViewById(R.id.number);
        idleUntil(() -> number.length() > 0); // the order's details shown

        info.findViewById(R.id.sign).performClick(); // no fence yet: set it first
        confirmApp(info);
        ThreeStareRangeActivity range = nextPast(info, ThreeStareRangeActivity.class);
        drawFence(range, true);
        returnResult(range, info);
        TextView sign = info.findViewById(R.id.sign);
        idleUntil(() -> "资源签到（0/2）".equals(sign.getText().toString()));
        standAt(39.9087, 116.3688); // inside the fence
        return info;
    }

    /** The round's resources, opened by signing on the order's screen, once listed. */
    private static ThreeStareResListActivity roundResources(ThreeStareInfoActivity info) throws Exception {
        View sign = info.findViewById(R.id.sign);
        // signing opens the list once the screen has the fence and the fix
        idleUntil(() -> {
            sign.performClick();
            return shadowOf(info).peekNextStartedActivityForResult() != null;
        });
        ThreeStareResListActivity resources = nextPast(info, ThreeStareResListActivity.class);
        RecyclerView found = resources.findViewById(R.id.list);
        idleUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
        return resources;
    }

    /** Signs the first resource of the list in: its answer shown. */
    private static void signFirst(RecyclerView found) throws Exception {
        ShadowToast.reset();
        firstRow(found).findViewById(R.id.sign).performClick();
        idleUntil(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void threeStareSignOrderGetsItsFenceThenItsResourcesAreSignedIn() throws Exception {
        ServiceController<UploadLocationService> track = bindTrack();
        try {
            ThreeStareInfoActivity info = fencedSignOrder();
            ThreeStareResListActivity resources = roundResources(info);
            RecyclerView found = resources.findViewById(R.id.list);
            signFirst(found);
            assertEquals(View.VISIBLE, firstRow(found).findViewById(R.id.finish).getVisibility());
            resources.onBackPressed();
            returnResult(resources, info);
            TextView sign = info.findViewById(R.id.sign);
            idleUntil(() -> "资源签到（1/2）".equals(sign.getText().toString())); // one of the round's two resources signed
        } finally {
            track.destroy();
        }
    }

    @Test
    public void resourceSignedElsewhereInTheRoundIsRefusedAndTheListReloaded() throws Exception {
        ServiceController<UploadLocationService> track = bindTrack();
        try {
            ThreeStareInfoActivity info = fencedSignOrder();
            ThreeStareResListActivity stale = roundResources(info); // listed before the resource is signed
            signFirst(roundResources(info).findViewById(R.id.list));
            RecyclerView found = stale.findViewById(R.id.list);
            firstRow(found).findViewById(R.id.sign).performClick(); // the same resource, the same round
            FragmentManager manager = stale.getSupportFragmentManager();
            idleUntil(() -> manager.findFragmentByTag(RepeatDialog.class.getName()) != null);
            manager.executePendingTransactions();
            ((DialogFragment) manager.findFragmentByTag(RepeatDialog.class.getName())).getView().findViewById(R.id.confirm).performClick();
            idleUntil(() -> firstRow(found).findViewById(R.id.finish).getVisibility() == View.VISIBLE);
        } finally {
            track.destroy();
        }
    }

    /** The number wheels under the view, in order. */
    private static List<NumberPicker> wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** Sets the time picker that shows last (hour and minute wheels after the hidden date ones) and confirms it. */
    private static void pickTime(int hour) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        wheels.get(3).setValue(hour);
        wheels.get(4).setValue(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog of the type that the create page shows. */
    private static View dialogOf(CreateMonitorActivity create, Class<?> type) {
        for (Fragment page : create.getSupportFragmentManager().getFragments()) {
            if (page instanceof CreateMonitorFragment) {
                page.getChildFragmentManager().executePendingTransactions();
                return ((DialogFragment) page.getChildFragmentManager().findFragmentByTag(type.getName())).getView();
            }
        }
        throw new AssertionError("no create page");
    }

    /** Pans the map to the position (the map stand-in reports the camera change when it ends). */
    private static void pan(MapView map, double lat, double lon) {
        map.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lon)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newWatchOrderIsSentToItsWorker() throws Exception {
        App.setLat(39.9300);
        App.setLon(116.4200);
        CreateMonitorActivity create = module("test01", "DF_Create", CreateMonitorActivity.class);
        create.findViewById(R.id.fr_create_monitor_date).performClick();
        View date = dialogOf(create, DateDialog.class);
        date.findViewById(R.id.dialog_create_monitor_date_time_start_icon).performClick();
        pickTime(8);
        date.findViewById(R.id.dialog_create_monitor_date_time_end_icon).performClick();
        pickTime(18);
        date.findViewById(R.id.dialog_create_monitor_date_confirm).performClick();
        create.findViewById(R.id.fr_create_monitor_message).performClick();
        View message = dialogOf(create, MessageDialog.class);
        ((EditText) message.findViewById(R.id.dialog_create_monitor_message_note)).setText("雍和宫桥下顶管施工");
        ((EditText) message.findViewById(R.id.dialog_create_monitor_message_work)).setText("市政三队");
        message.findViewById(R.id.dialog_create_monitor_message_confirm).performClick();

        create.findViewById(R.id.fr_create_monitor_execute_people_add).performClick();
        PeopleSearchActivity people = next(create, PeopleSearchActivity.class);
        RecyclerView list = people.findViewById(R.id.ac_map_search_people_rv);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        firstRow(list).findViewById(R.id.people_layout).performClick();
        idleUntil(() -> confirm(people));
        returnResult(people, create);

        // the watch range (three corners panned to while drawing) and the watch point
        create.findViewById(R.id.fr_create_monitor_location).performClick();
        SetRangeActivity range = nextPast(create, SetRangeActivity.class);
        MapView map = range.findViewById(R.id.fr_set_range_mv);
        View start = range.findViewById(R.id.fr_set_range_start);
        start.performClick();
        pan(map, 39.9290, 116.4190);
        pan(map, 39.9290, 116.4210);
        pan(map, 39.9310, 116.4210);
        start.performClick();
        range.findViewById(R.id.fr_set_range_point).performClick();
        start.performClick();
        pan(map, 39.9300, 116.4200);
        start.performClick();
        assertTrue(clickText(range.getWindow().getDecorView(), range.getString(R.string.oss2l_save)));
        returnResult(range, create);

        ((EditText) create.findViewById(R.id.fr_create_monitor_name)).setText("雍和宫桥顶管盯防");
        ShadowToast.reset();
        create.findViewById(R.id.fr_create_monitor_send).performClick();
        idleUntil(create::isFinishing);
        assertEquals("派发成功", ShadowToast.getTextOfLatestToast());

        WorkerOrderSearchActivity worker = module("test04", "DF_Order", WorkerOrderSearchActivity.class);
        RecyclerView orders = worker.findViewById(R.id.worker_search_list);
        idleUntil(() -> !rows(orders).isEmpty());
        assertEquals("雍和宫桥顶管盯防", rows(orders).get(0).get("workOrderName"));
        assertEquals("116.419|39.929,116.421|39.929,116.421|39.931", rows(orders).get(0).get("points"));
    }
}
