package com.mc.resourcesv2;

import static com.obvibex.oss2.ResourceScreens.detail;
import static com.obvibex.oss2.ResourceScreens.idleUntil;
import static com.obvibex.oss2.ResourceScreens.next;
import static com.obvibex.oss2.ResourceScreens.pick;
import static com.obvibex.oss2.ResourceScreens.press;
import static com.obvibex.oss2.ResourceScreens.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mc.resourcesv2.auto.map.LocationActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.OpticalFiberLinkInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.OpticalFiberLinkListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.StationInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.StationListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.map.ResLocationActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.WellInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.WellListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.cable.split.CableSplitActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberViewModel;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.gis.OpticalFiberGisActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.select.route.SelectRouteActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.cable.split.dialog.SelectDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.CableGisViewModel;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.dialog.RevokeAllDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.dialog.RevokeDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable.dialog.SetupDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestSelectResultActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.sect.OptSectInfoActivity;
import com.obvibex.oss2.HomeActivity;
import com.obvibex.oss2.R;
import com.obvibex.oss2.ResourceScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.BackendServer;

/**
 * The resource module's fibre, cable and map work against the backend replacement, each opened
 * from the portal page as a person does: cable split (by cores, at a box), hanging a cable on the
 * map (pole line, pipe tube, automatic) and taking it off, picking a position (template and old
 * forms, the address lookup), an optical link's route (logic pair, its map, a new link's route
 * picked), stations found shown on the map; a cable's cores joined at a box (a shelf's terminals,
 * another cable's cores), a link's node replaced from the port and core pickers or a port inserted
 * above it, a core inserted into a logic pair on a link's route, a light path shown on a cable's
 * cores, a logic pair's nodes, a pole line located with its poles and two of them related into a
 * segment (and a pipe's wells likewise, a mark stone path's too, and the stones around a spot
 * found), the building map's province and city markers (their names looked up by the map's
 * geocoder), and an occupied box's cascade deletion applied for and found by the province's
 * reviewer.
 */
@RunWith(RobolectricTestRunner.class)
public class FibreCableMapTest {

    @Rule
    public Backend backend = new Backend();

    /** Runs the main looper, its clock going on (data binding redraws on frames), until the condition holds. */
    private static void settle(BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** What the backend answers to a JSON (or, with form, jsonRequest form) post at the path. */
    private static JSONObject post(String path, JSONObject request, boolean form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.BASE + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write((form ? "jsonRequest=" + URLEncoder.encode(request.toJSONString(), "UTF-8") : request.toJSONString())
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The cable sections (template optSect) that the search service holds under the name. */
    private static JSONArray sections(String name) throws Exception {
        return post("increase-res-search/unionSearch/unionSearchPage", new JSONObject().fluentPut("type", "optSect")
                .fluentPut("name", name).fluentPut("pageNum", 1), false).getJSONObject("data").getJSONArray("content");
    }

    /** Opens the portal and presses the button of an old-form resource module (joinModuleClick); builds the screen it opens. */
    private static <T extends Activity> T oldModule(String resLogicName, Class<T> screen) throws Exception {
        HomeActivity home = ResourceScreens.portal("test01");
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            shadowOf(home).getNextStartedActivity();
        }
        press(home, "joinModuleClick", new JSONObject().fluentPut("version", "old").fluentPut("resLogicName", resLogicName));
        return next(home, screen);
    }

    /** Opens the cable section's screen and its menu's split. */
    private static CableSplitActivity split(String gid) throws Exception {
        OptSectInfoActivity sect = detail("test01", "optSect", gid, OptSectInfoActivity.class);
        sect.findViewById(R.id.sdk_menu).performClick();
        assertTrue(ResourceScreens.pickMenu("拆分光缆段"));
        return next(sect, CableSplitActivity.class);
    }

    /** The split by cores' row (name, core count) at the index. */
    private static View row(CableSplitActivity split, int index) {
        return ((ViewGroup) split.findViewById(R.id.horizontal_split)).getChildAt(index);
    }

    @Test
    public void cableSplitsByCoresIntoNamedSectionsThatAddUp() throws Exception {
        CableSplitActivity split = split("OS003");
        split.findViewById(R.id.vertical_layout).performClick();
        assertEquals("2", ((TextView) row(split, 1).findViewById(R.id.pair_number)).getText().toString());

        // the sections take names of their own; a third of two would make six cores out of four
        split.findViewById(R.id.horizontal_split_confirm).performClick();
        assertEquals("光缆段名称不能重复", ShadowToast.getTextOfLatestToast());
        ((EditText) row(split, 1).findViewById(R.id.cable_name)).setText("西城人井001-西单光交001(二)");
        split.findViewById(R.id.add).performClick();
        ((EditText) row(split, 2).findViewById(R.id.cable_name)).setText("西城人井001-西单光交001(三)");
        split.findViewById(R.id.horizontal_split_confirm).performClick();
        assertEquals("纤芯数量超出/少于原纤芯数，请进行调整后保存", ShadowToast.getTextOfLatestToast());
        row(split, 2).findViewById(R.id.delete).performClick();

        row(split, 0).findViewById(R.id.reduce_pair_number).performClick();
        row(split, 1).findViewById(R.id.add_pair_number).performClick();
        split.findViewById(R.id.horizontal_split_confirm).performClick();
        idleUntil(split::isFinishing);
        assertEquals("1", post("increase-res-search/unionSearch/unionSearchById", new JSONObject().fluentPut("type", "optSect")
                .fluentPut("id", "OS003"), false).getJSONArray("data").getJSONObject(0).getString("capacity"));
        JSONObject second = sections("(二)").getJSONObject(0);
        assertEquals("3", second.getString("capacity"));
        assertEquals("X001", second.getString("endId"));
        assertEquals(3, post("increase-res-search/optRes/selectPairBySectId", new JSONObject().fluentPut("id", second.getString("gid")), false)
                .getJSONArray("data").size());
    }

    @Test
    public void cableSplitsAtAPickedBoxIntoTwoSections() throws Exception {
        // the box is placed halfway along the section (its old form row gets a position)
        post("inc-im-sys/im/rm!updateCommonData.interface", new JSONObject().fluentPut("resLogicName", "OCC_Equt")
                .fluentPut("GID", "C001").fluentPut("lat", "39.9085").fluentPut("lon", "116.3735"), true);
        CableSplitActivity split = split("OS001");
        split.findViewById(R.id.horizontal_layout).performClick();
        split.findViewById(R.id.select).performClick();
        split.getSupportFragmentManager().executePendingTransactions();
        DialogFragment kinds = (DialogFragment) split.getSupportFragmentManager().findFragmentByTag(SelectDialog.class.getName());
        kinds.getDialog().findViewById(R.id.type1).performClick();
        TestSelectResultActivity boxes = next(split, TestSelectResultActivity.class);
        EditText name = boxes.findViewById(R.id.mc_edit);
        name.setText("东单");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pick(boxes.findViewById(R.id.result_list), "occName", "东单光交001");
        returnResult(boxes, split);
        settle(() -> "东单光交001".contentEquals(((TextView) split.findViewById(R.id.cable_start_name_second)).getText()));
        assertEquals("172", split.findViewById(R.id.new_cable_length_first).getTag());

        ((EditText) split.findViewById(R.id.new_cable_name_first)).setText("西单局站-东单光交001");
        ((EditText) split.findViewById(R.id.new_cable_name_second)).setText("东单光交001-西城人井001");
        split.findViewById(R.id.vertical_split_confirm).performClick();
        idleUntil(split::isFinishing);
        JSONObject first = sections("西单局站-东单光交001").getJSONObject(0);
        assertEquals("OS001", first.getString("gid"));
        assertEquals("C001", first.getString("endId"));
        JSONObject second = sections("东单光交001-西城人井001").getJSONObject(0);
        assertEquals("C001", second.getString("beginId"));
        assertEquals("H001", second.getString("endId"));
    }

    @Test
    public void cutSplitOpensAgainAfterItIsCancelled() throws Exception {
        CableSplitActivity split = split("OS001");
        split.findViewById(R.id.horizontal_layout).performClick();
        split.findViewById(R.id.vertical_split_cancel).performClick();
        assertEquals(View.GONE, split.findViewById(R.id.vertical_split_layout).getVisibility());
        split.findViewById(R.id.horizontal_layout).performClick();
        assertEquals(View.VISIBLE, split.findViewById(R.id.vertical_split_layout).getVisibility());
    }
    /** The screen's content laid out at phone size (the map projects positions to it). */
    private static View laidOut(Activity screen) {
        View page = screen.getWindow().getDecorView();
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 800);
        return page;
    }

    /** Taps the map where the position shows. */
    private static void tap(MapView map, LatLng at) {
        Point point = map.getMap().getProjection().toScreenLocation(at);
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the confirm button of the dialog shown under the tag (R.id.confirm). */
    private static void confirm(FragmentActivity screen, String tag) throws Exception {
        tapIn(screen, tag, R.id.confirm);
    }

    /** Presses the button of the dialog shown under the tag. */
    private static void tapIn(FragmentActivity screen, String tag, int button) throws Exception {
        settle(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        screen.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(dialog.getDialog().findViewById(button).performClick());
    }

    /** The names of the line sections that the cable hangs on, as the map's route shows them. */
    private static String routeOf(CableGisViewModel route) {
        StringBuilder names = new StringBuilder();
        for (java.util.HashMap<String, Object> sect : route.getRouteLines().getValue()) {
            names.append(names.length() == 0 ? "" : ",").append(sect.get("resName"));
        }
        return names.toString();
    }

    /** Opens the cable section's map (its screen's menu, GIS), once its route is loaded. */
    private static CableGisActivity cableGis(String gid) throws Exception {
        OptSectInfoActivity sect = detail("test01", "optSect", gid, OptSectInfoActivity.class);
        sect.findViewById(R.id.sdk_menu).performClick();
        assertTrue(ResourceScreens.pickMenu("GIS"));
        CableGisActivity gis = next(sect, CableGisActivity.class);
        laidOut(gis);
        settle(() -> cableOf(gis).getRouteLines().getValue() != null);
        return gis;
    }

    private static CableGisViewModel cableOf(CableGisActivity gis) {
        return new ViewModelProvider(gis.getSupportFragmentManager().findFragmentById(R.id.cable_gis_act)).get(CableGisViewModel.class);
    }

    @Test
    public void cableHangsAlongAPoleLineAndComesOffSectionBySection() throws Exception {
        CableGisActivity gis = cableGis("OS002");
        View page = laidOut(gis);
        CableGisViewModel cable = cableOf(gis);
        assertEquals("暂无路由信息", ShadowToast.getTextOfLatestToast());

        // the poles around the second pole; the first one's line, hung from it to the third pole
        MapView map = gis.findViewById(R.id.map_view);
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.9110, 116.3800), 16));
        settle(() -> cable.centreLon == 116.38);
        gis.findViewById(R.id.resources).performClick();
        settle(() -> cable.getNearMarkers().getValue() != null);
        tap(map, new LatLng(39.9105, 116.3780));
        assertEquals("海淀电杆001", cable.getResMap().getValue().get("resName"));
        assertTrue(ResourceScreens.clickText(page, gis.getString(R.string.oss2l_hang_line)));
        settle(() -> cable.getNearLines().getValue() != null);
        tap(map, new LatLng(39.9115, 116.3820));
        confirm(gis, "CommonAppDialog");
        settle(() -> routeOf(cable).equals("海淀杆路段001,海淀杆路段002"));

        // the third pole, an end of the route, comes off its section after the question
        assertEquals("海淀电杆003", cable.getResMap().getValue().get("resName"));
        View revoke = ((ViewGroup) findText(page, gis.getString(R.string.oss2l_hang_line)).getParent()).getChildAt(3);
        assertTrue(revoke.performClick());
        confirm(gis, RevokeDialog.class.getName());
        settle(() -> routeOf(cable).equals("海淀杆路段001"));

        gis.findViewById(R.id.revoke_all).performClick();
        confirm(gis, RevokeAllDialog.class.getName());
        settle(() -> routeOf(cable).isEmpty());
        assertEquals(0, post("increase-res-search/res/searchLineAndPointNoHole", new JSONObject().fluentPut("lineId", "OS002"), false)
                .getJSONObject("data").getJSONArray("sectData").size());
    }

    @Test
    public void cableGoesThroughAChosenTubeOfAPipeOrStraightThroughOnceSetToAuto() throws Exception {
        CableGisActivity gis = cableGis("OS002");
        CableGisViewModel cable = cableOf(gis);
        MapView map = gis.findViewById(R.id.map_view);
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.9100, 116.3750), 17));
        settle(() -> cable.centreLon == 116.375);
        gis.findViewById(R.id.resources).performClick();
        settle(() -> cable.getNearMarkers().getValue() != null);

        // by hand: the pipe's tubes are offered, the cable goes through the first
        tap(map, new LatLng(39.9100, 116.3740));
        assertTrue(ResourceScreens.clickText(laidOut(gis), gis.getString(R.string.oss2l_hang_line)));
        settle(() -> cable.getNearLines().getValue() != null);
        tap(map, new LatLng(39.9100, 116.3760));
        confirm(gis, "CommonAppDialog");
        settle(() -> Boolean.TRUE.equals(cable.getShowPipe().getValue()));
        RecyclerView tubes = laidOut(gis).findViewById(R.id.tube);
        assertEquals(2, tubes.getChildCount());
        tubes.getChildAt(0).performClick();
        confirm(gis, "CommonAppDialog");
        settle(() -> routeOf(cable).equals("西单管道段001"));
        JSONObject hung = post("increase-res-search/res/searchLineAndPointNoHole", new JSONObject().fluentPut("lineId", "OS002"), false)
                .getJSONObject("data").getJSONArray("sectData").getJSONObject(0);
        assertEquals("PH001", hung.getString("holeId"));

        gis.findViewById(R.id.revoke_all).performClick();
        confirm(gis, RevokeAllDialog.class.getName());
        settle(() -> routeOf(cable).isEmpty());

        // set to hang on its own: the same pipe, no tube asked for
        gis.findViewById(R.id.sdk_menu).performClick();
        ResourceScreens.pickMenu("设置管孔");
        settle(() -> gis.getSupportFragmentManager().findFragmentByTag(SetupDialog.class.getName()) != null);
        gis.getSupportFragmentManager().executePendingTransactions();
        ((android.widget.CompoundButton) ((DialogFragment) gis.getSupportFragmentManager().findFragmentByTag(SetupDialog.class.getName()))
                .getDialog().findViewById(R.id.auto)).setChecked(true);
        confirm(gis, SetupDialog.class.getName());
        // out of editing, the empty route moves the map to the section's start: back to the pipe
        ShadowToast.reset();
        ((ViewGroup) gis.findViewById(R.id.length).getParent()).getChildAt(0).performClick();
        settle(() -> "暂无路由信息".equals(ShadowToast.getTextOfLatestToast()));
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.9100, 116.3750), 17));
        gis.findViewById(R.id.resources).performClick();
        settle(() -> cable.getNearMarkers().getValue() != null && cable.getNearMarkers().getValue().first);
        tap(map, new LatLng(39.9100, 116.3740));
        assertTrue(ResourceScreens.clickText(laidOut(gis), gis.getString(R.string.oss2l_hang_line)));
        settle(() -> !cable.getNearMarkers().getValue().first);
        tap(map, new LatLng(39.9100, 116.3760));
        confirm(gis, "CommonAppDialog");
        settle(() -> routeOf(cable).equals("西单管道段001"));
        assertEquals(null, post("increase-res-search/res/searchLineAndPointNoHole", new JSONObject().fluentPut("lineId", "OS002"), false)
                .getJSONObject("data").getJSONArray("sectData").getJSONObject(0).get("holeId"));
    }

    @Test
    public void resourcesSearchedWhereThereAreNoneLeaveTheMapWhereItIs() throws Exception {
        CableGisActivity gis = cableGis("OS002");
        CableGisViewModel cable = cableOf(gis);
        MapView map = gis.findViewById(R.id.map_view);
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.2300, 121.4700), 16));
        settle(() -> cable.centreLon == 121.47);
        gis.findViewById(R.id.resources).performClick();
        settle(() -> map.getTag(R.id.tag_multi_point_other) != null);
        assertTrue(cable.getNearMarkers().getValue().second.isEmpty());
        assertEquals(new LatLng(31.2300, 121.4700), map.getMap().getCameraPosition().target);
    }

    @Test
    public void positionPickedOnTheMapIsSavedWithTheHole() throws Exception {
        TemplateActivity hole = detail("test01", "hole", "H001", TemplateActivity.class);
        View row = hole.editMap.get("y");
        while (row.findViewById(R.id.get) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.get).performClick();
        LocationActivity picker = next(hole, LocationActivity.class);
        laidOut(picker);
        MapView map = picker.findViewById(R.id.location_map);
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.9102, 116.3745), 17));
        // the tapped spot (to the pixel) becomes the map's centre, the picked position
        TextView shown = picker.findViewById(R.id.location_text);
        settle(() -> shown.getText().toString().contains("116.374500"));
        tap(map, new LatLng(39.9100, 116.3740));
        settle(() -> !shown.getText().toString().contains("116.374500"));
        picker.findViewById(R.id.location_confirm).performClick();
        returnResult(picker, hole);
        String lon = hole.editMap.get("x").getText().toString();
        String lat = hole.editMap.get("y").getText().toString();
        assertEquals(116.374, Double.parseDouble(lon), 0.00003);
        assertEquals(39.910, Double.parseDouble(lat), 0.00003);

        assertTrue(ResourceScreens.clickText(hole.buttonLayout, "保存"));
        idleUntil(hole::isFinishing);
        JSONObject held = post("increase-res-search/unionSearch/unionSearchById", new JSONObject().fluentPut("type", "hole")
                .fluentPut("id", "H001"), false).getJSONArray("data").getJSONObject(0);
        assertEquals(lon, held.getString("x"));
        assertEquals(lat, held.getString("y"));
    }

    /** The portal's button of the optical links (old form opticalPath); the link found by the name, opened. */
    private static OpticalFiberLinkInfoActivity link(String name) throws Exception {
        OpticalFiberLinkListActivity links = oldModule("opticalPath", OpticalFiberLinkListActivity.class);
        EditText edit = links.findViewById(R.id.edit);
        edit.setText(name);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = links.findViewById(R.id.list);
        settle(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        return next(links, OpticalFiberLinkInfoActivity.class);
    }

    /** The link found by the name, its route (路由) opened once the list shows its rows, laid out. */
    private static NewOpticalFiberActivity linkRoute(String name, int rows) throws Exception {
        OpticalFiberLinkInfoActivity info = link(name);
        info.findViewById(R.id.btn_luyou).performClick();
        NewOpticalFiberActivity route = next(info, NewOpticalFiberActivity.class);
        RecyclerView list = route.findViewById(R.id.route_list);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        laidOut(route);
        return route;
    }

    @Test
    public void linkRouteRunBecomesALogicPairShownOnTheMapAndPickedForANewLink() throws Exception {
        // port, core, port: one run, offered as a logic pair above its rows
        NewOpticalFiberActivity route = linkRoute("西单", 4);
        NewOpticalFiberViewModel rows = NewOpticalFiberActivity.obtainViewModel(route);
        RecyclerView list = route.findViewById(R.id.route_list);
        assertTrue(((com.mc.resourcesv2.widget.recyclerview.SwipeMenuLayout) list.getChildAt(0)).getItemView().performClick());
        confirm(route, "CommonAppDialog");
        settle(() -> rows.getList().getValue().size() == 1);
        assertEquals("西单光交001-复兴门光交002 1芯", rows.getList().getValue().get(0).get("eptName"));
        JSONArray pairs = JSON.parseArray(post("inc-im-sys/im/rm!getCommonData.interface", new JSONObject().fluentPut("resLogicName", "optLogicPair")
                .fluentPut("pairName", "西单光交001-复兴门光交002"), true).getString("info"));
        assertEquals("X002", pairs.getJSONObject(0).getString("endResId"));

        // the map: the pair's two boxes
        route.findViewById(R.id.sdk_menu).performClick();
        ResourceScreens.pickMenu("GIS");
        OpticalFiberGisActivity gis = next(route, OpticalFiberGisActivity.class);
        laidOut(gis);
        MapView map = gis.findViewById(R.id.map);
        settle(() -> map.getMap().getMapScreenMarkers().size() == 2);

        // a road without a link is offered one, and takes the pair as its route
        OpticalFiberLinkInfoActivity other = link("东单");
        other.findViewById(R.id.btn_luyou).performClick();
        NewOpticalFiberActivity empty = next(other, NewOpticalFiberActivity.class);
        confirm(empty, "CommonAppDialog");
        NewOpticalFiberViewModel made = NewOpticalFiberActivity.obtainViewModel(empty);
        settle(() -> Boolean.TRUE.equals(made.getShowOperation().getValue()));
        assertTrue(made.getList().getValue().isEmpty());
        assertEquals(1, post("increase-res-search/optRes/findOptRoadRouteByRoadId", new JSONObject().fluentPut("id", "L002"), false)
                .getJSONObject("data").getJSONArray("optPairLinkList").size());

        // its route: the logic pair made above, picked from the pairs
        empty.findViewById(R.id.add_route).performClick();
        SelectRouteActivity picker = next(empty, SelectRouteActivity.class);
        pick(picker.findViewById(R.id.list), "pairNoDesc", "西单光交001-复兴门光交002 1芯");
        returnResult(picker, empty);
        settle(() -> made.getList().getValue().size() == 1);
        assertEquals("731", made.getList().getValue().get(0).get("eptTypeId"));
        assertEquals(3, post("increase-res-search/optRes/findOptRoadRouteByRoadId", new JSONObject().fluentPut("id", "L002"), false)
                .getJSONObject("data").getJSONArray("optPairLinkList").getJSONObject(0).getJSONArray("optPairRouterList")
                .getJSONObject(0).getJSONArray("optLogicRouteList").size());
    }

    @Test
    public void routeAddedAtTheEndOfALinkRoutePicksFromItsLastPortsBox() throws Exception {
        // port, core, port: the route ends with a port, after which a logic pair may follow
        NewOpticalFiberActivity route = linkRoute("西单", 4);
        route.findViewById(R.id.add_route).performClick();
        SelectRouteActivity picker = next(route, SelectRouteActivity.class);
        assertEquals("X002", picker.getIntent().getStringExtra("zId"));
    }

    @Test
    public void wellPositionIsPickedFromWhereItWasAndItsAddressLookedUp() throws Exception {
        WellListActivity wells = oldModule("well", WellListActivity.class);
        ((EditText) wells.findViewById(R.id.mc_edit)).setText("东城人井001");
        wells.findViewById(R.id.search_btn).performClick();
        ListView found = wells.findViewById(R.id.fiberBoxlistView);
        settle(() -> found.getAdapter() != null && found.getAdapter().getCount() - found.getFooterViewsCount() == 1);
        found.performItemClick(null, found.getHeaderViewsCount(), 0);
        WellInfoActivity well = next(wells, WellInfoActivity.class);

        // the map opens where the well is; a spot north of it is taken
        View row = well.editMap.get("lat");
        while (row.findViewById(R.id.get) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.get).performClick();
        LocationActivity picker = next(well, LocationActivity.class);
        laidOut(picker);
        TextView shown = picker.findViewById(R.id.location_text);
        settle(() -> shown.getText().toString().contains("116.430000") && shown.getText().toString().contains("39.900000"));
        MapView map = picker.findViewById(R.id.location_map);
        tap(map, new LatLng(39.9005, 116.4300));
        settle(() -> !shown.getText().toString().contains("39.900000"));
        picker.findViewById(R.id.location_confirm).performClick();
        ShadowToast.reset();
        returnResult(picker, well);
        assertEquals(39.9005, Double.parseDouble(well.editMap.get("lat").getText().toString()), 0.00003);
        // no address service answers here: the form says so
        settle(() -> "请在正确获取经纬度后再获取地址信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void stationsFoundAreShownOnTheMapAndOpenFromIt() throws Exception {
        StationListActivity stations = oldModule("stationBase", StationListActivity.class);
        ((EditText) stations.findViewById(R.id.mc_edit)).setText("局站");
        stations.findViewById(R.id.search_btn).performClick();
        ListView found = stations.findViewById(R.id.fiberBoxlistView);
        settle(() -> found.getAdapter() != null && found.getAdapter().getCount() - found.getFooterViewsCount() == 2);

        // only the station with a position shows; tapping it opens its form
        stations.findViewById(R.id.map_button).performClick();
        ResLocationActivity located = next(stations, ResLocationActivity.class);
        laidOut(located);
        MapView map = located.findViewById(R.id.map);
        settle(() -> map.getMap().getMapScreenMarkers().size() == 1);
        tap(map, map.getMap().getMapScreenMarkers().get(0).getPosition());
        StationInfoActivity station = next(located, StationInfoActivity.class);
        assertEquals("东单局站", station.editMap.get("stationName").getText().toString());
    }

    /** The cable section's cores (its screen's 纤芯配置), once the count shows. */
    private static com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListActivity cores(String gid, String count) throws Exception {
        OptSectInfoActivity sect = detail("test01", "optSect", gid, OptSectInfoActivity.class);
        assertTrue(ResourceScreens.clickText(sect.buttonLayout, "纤芯配置"));
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListActivity cores =
                next(sect, com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListActivity.class);
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListViewModel counts = new ViewModelProvider(cores)
                .get(com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListViewModel.class);
        settle(() -> count.equals(counts.fiberCoreNumber.get()));
        return cores;
    }

    @Test
    public void lightPathOnTheCoresShowsItsRoadWhoseRouteOpens() throws Exception {
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListActivity cores = cores("OS201", "2");
        cores.findViewById(R.id.sdk_menu).performClick();
        assertTrue(ResourceScreens.pickMenu("查看光路"));
        String tag = com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.dialog.SelectLightPathDialog.class.getName();
        settle(() -> cores.getFragmentManager().findFragmentByTag(tag) != null);
        cores.getFragmentManager().executePendingTransactions();
        View roads = ((android.app.DialogFragment) cores.getFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
        settle(() -> findText(roads, "宣武门-菜市口光路01") != null);
        assertTrue(ResourceScreens.clickText(roads, "宣武门-菜市口光路01"));
        settle(() -> "宣武门-菜市口光路01".contentEquals(((TextView) cores.findViewById(R.id.light_path_name)).getText()));

        // its road's route: the link's port and the core on this cable
        assertTrue(ResourceScreens.clickText(laidOut(cores), cores.getString(R.string.oss2l_show_light_path)));
        NewOpticalFiberActivity route = next(cores, NewOpticalFiberActivity.class);
        NewOpticalFiberViewModel rows = NewOpticalFiberActivity.obtainViewModel(route);
        settle(() -> rows.getList().getValue() != null && rows.getList().getValue().size() == 2);
        assertEquals("OP201", rows.getList().getValue().get(1).get("eptId"));
    }

    @Test
    public void coreJoinedToAShelfTerminalIsSavedOnTheCore() throws Exception {
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListActivity cores = cores("OS201", "2");
        // the start box's shelves (成端): its one shelf drawn with its module's two terminals
        assertTrue(ResourceScreens.clickText(laidOut(cores), cores.getString(R.string.oss2l_cheng)));
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigActivity config =
                next(cores, com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigActivity.class);
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigViewModel shelf = new ViewModelProvider(config)
                .get(com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigViewModel.class);
        settle(() -> laidOut(config) != null && !shelf.pointList.isEmpty());
        assertEquals("正面-列框101", shelf.modelNameList.get(0));

        // core 1 (the one picked first) on terminal 2, saved
        assertTrue(ResourceScreens.clickText(shelf.pointList.get(0), "2"));
        assertTrue(ResourceScreens.clickText(laidOut(config), config.getString(R.string.oss2l_save)));
        settle(() -> ResourceScreens.confirm(config));
        idleUntil(config::isFinishing);
        JSONObject core = post("increase-res-search/optRes/selectOptPairByOptSectId", new JSONObject().fluentPut("optSectId", "OS201"), false)
                .getJSONArray("data").getJSONObject(0);
        assertEquals("OP201", core.getString("pairId"));
        assertEquals("T202", core.getJSONArray("connectList").getJSONObject(0).getString("resBId"));
        assertEquals("X201", core.getJSONArray("connectList").getJSONObject(0).getString("superResId"));
    }

    @Test
    public void coreSplicedToACoreOfAnotherCableAtTheBoxItsCoresMadeFirst() throws Exception {
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListActivity cores = cores("OS201", "2");
        // the start box's other cables (熔接): the one picked has no cores yet, made on asking
        assertTrue(ResourceScreens.clickText(laidOut(cores), cores.getString(R.string.oss2l_rong)));
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigActivity config =
                next(cores, com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigActivity.class);
        com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigViewModel splice = new ViewModelProvider(config)
                .get(com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config.FiberCoreConfigViewModel.class);
        settle(() -> config.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.dialog.SelectCableDialog));
        config.getSupportFragmentManager().executePendingTransactions();
        DialogFragment cables = (DialogFragment) config.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.dialog.SelectCableDialog).findFirst().get();
        View picker = cables.getDialog().getWindow().getDecorView();
        settle(() -> findText(picker, "宣武门光交001-长椿街光交003") != null);
        assertTrue(ResourceScreens.clickText(picker, "宣武门光交001-长椿街光交003"));
        settle(() -> ResourceScreens.confirm(config));
        settle(() -> splice.fiberCoreList.size() == 2);

        // this cable's core 1 spliced to its core 1, saved
        RecyclerView other = config.findViewById(R.id.fiber_core_list);
        settle(() -> laidOut(config) != null && other.getChildCount() == 2);
        other.getChildAt(0).performClick();
        assertTrue(ResourceScreens.clickText(laidOut(config), config.getString(R.string.oss2l_save)));
        settle(() -> ResourceScreens.confirm(config));
        idleUntil(config::isFinishing);
        String made = post("increase-res-search/optRes/selectOptPairByOptSectId", new JSONObject().fluentPut("optSectId", "OS202"), false)
                .getJSONArray("data").getJSONObject(0).getString("pairId");
        JSONObject join = post("increase-res-search/optRes/selectOptPairByOptSectId", new JSONObject().fluentPut("optSectId", "OS201"), false)
                .getJSONArray("data").getJSONObject(0).getJSONArray("connectList").getJSONObject(0);
        assertEquals(made, join.getString("resBId"));
        assertEquals("702", join.getString("resBTypeId"));
    }

    @Test
    public void logicPairFoundOpensWithItsNodesInOrder() throws Exception {
        com.mc.resourcesv2.auto.unifiedresourcelibrary.OpticalFiberRouteListActivity pairs =
                oldModule("optLogicPair", com.mc.resourcesv2.auto.unifiedresourcelibrary.OpticalFiberRouteListActivity.class);
        EditText edit = pairs.findViewById(R.id.edit);
        edit.setText("宣武门");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = pairs.findViewById(R.id.list);
        settle(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        com.mc.resourcesv2.auto.unifiedresourcelibrary.OpticalFiberRouteInfoActivity info =
                next(pairs, com.mc.resourcesv2.auto.unifiedresourcelibrary.OpticalFiberRouteInfoActivity.class);
        info.findViewById(R.id.btn_luyou).performClick();
        NewOpticalFiberActivity route = next(info, NewOpticalFiberActivity.class);
        NewOpticalFiberViewModel rows = NewOpticalFiberActivity.obtainViewModel(route);
        settle(() -> rows.getList().getValue() != null && rows.getList().getValue().size() == 3);
        assertEquals("宣武门光交001", rows.getName().getValue());
        assertEquals("OP201", rows.getList().getValue().get(1).get("nodeId"));
        assertEquals("菜市口光交002", rows.getList().getValue().get(2).get("rootName"));
    }

    /**
     * Presses the text under root (a route row's swipe menu item, a cable offered), taps the text in
     * the view (list) of the picker that opens once it shows, takes its 完成 and hands the pick back.
     */
    private static void chosen(NewOpticalFiberActivity route, View root, String press, Class<? extends Activity> picker, int list, String text) throws Exception {
        assertTrue(ResourceScreens.clickText(root, press));
        Activity screen = next(route, picker);
        View shown = screen.findViewById(list);
        settle(() -> laidOut(screen) != null && findText(shown, text) != null);
        assertTrue(ResourceScreens.clickText(shown, text));
        screen.findViewById(R.id.sdk_menu).performClick();
        ResourceScreens.pickMenu("完成");
        settle(() -> ResourceScreens.confirm(screen));
        idleUntil(screen::isFinishing);
        returnResult(screen, route);
    }

    @Test
    public void linkRouteCoreIsReplacedByOnePickedFromItsCable() throws Exception {
        NewOpticalFiberActivity route = linkRoute("宣武门", 2);
        NewOpticalFiberViewModel rows = NewOpticalFiberActivity.obtainViewModel(route);
        RecyclerView list = route.findViewById(R.id.route_list);
        assertEquals("OP201", rows.getList().getValue().get(1).get("eptId"));
        // the core's row (the route not yet closed by a port: rows of their own), its swipe menu's 更换节点 opens its cable's cores
        chosen(route, list.getChildAt(1), "更换节点", com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.select.core.SelectCoreActivity.class, R.id.list, "2");
        settle(() -> "OP202".equals(rows.getList().getValue().get(1).get("eptId")));
        assertEquals("2", rows.getList().getValue().get(1).get("eptName"));
    }

    @Test
    public void linkRoutePortIsReplacedByOnePickedOnItsBoxShelf() throws Exception {
        NewOpticalFiberActivity route = linkRoute("宣武门", 2);
        NewOpticalFiberViewModel rows = NewOpticalFiberActivity.obtainViewModel(route);
        RecyclerView list = route.findViewById(R.id.route_list);
        assertEquals("T201", rows.getList().getValue().get(0).get("eptId"));
        // the box's shelf, its module's second port
        chosen(route, list.getChildAt(0), "更换节点", com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.select.point.SelectPointActivity.class, R.id.point_view, "2");
        settle(() -> "T202".equals(rows.getList().getValue().get(0).get("eptId")));
        assertEquals("宣武门光交001.F1.M1.2", rows.getList().getValue().get(0).get("eptName"));
    }

    @Test
    public void portPickedOnTheBoxShelfIsInsertedAboveTheLinkRoute() throws Exception {
        NewOpticalFiberActivity route = linkRoute("宣武门", 2);
        NewOpticalFiberViewModel rows = NewOpticalFiberActivity.obtainViewModel(route);
        RecyclerView list = route.findViewById(R.id.route_list);
        // the first row's swipe menu: 上方插入; after a core the port is picked on the row's box
        chosen(route, list.getChildAt(0), "上方插入", com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.select.point.SelectPointActivity.class, R.id.point_view, "2");
        settle(() -> rows.getList().getValue().size() == 3);
        assertEquals("T202", rows.getList().getValue().get(0).get("eptId"));
        JSONArray held = post("increase-res-search/optRes/findOptRoadRouteByRoadId", new JSONObject().fluentPut("id", "L201"), false)
                .getJSONObject("data").getJSONArray("optPairLinkList").getJSONObject(0).getJSONArray("optPairRouterList");
        assertEquals("T202", held.getJSONObject(0).getString("eptId"));
        assertEquals("X201", held.getJSONObject(0).getString("relateResId"));
        assertEquals("T201", held.getJSONObject(1).getString("eptId"));
        assertEquals(3, held.getJSONObject(2).getIntValue("sequence"));
    }

    @Test
    public void coreInsertedBelowAnOpenedLogicPairsNodeJoinsThePairsRoute() throws Exception {
        // the road 西单-复兴门光路01's link runs on the logic pair 宣武门光交001-菜市口光交002
        post("increase-res-operation/lineApi/addOptPairRouter", new JSONObject().fluentPut("optRoadAndLink", new JSONObject().fluentPut("optPairLinkList", JSON.parseArray(
                "[{linkId: 'LK001', optPairRouterList: [{linkId: 'LK001', sequence: 1, eptTypeId: '731', eptId: 'LP201', eptName: '宣武门光交001-菜市口光交002 1芯'}]}]"))), false);
        NewOpticalFiberActivity route = linkRoute("西单", 1);
        NewOpticalFiberViewModel rows = NewOpticalFiberActivity.obtainViewModel(route);
        RecyclerView list = route.findViewById(R.id.route_list);
        // the pair's row opens its three nodes below it; below the first (a port) a node, a core of a cable at its box
        assertTrue(((com.mc.resourcesv2.widget.recyclerview.SwipeMenuLayout) list.getChildAt(0)).getItemView().performClick());
        settle(() -> laidOut(route) != null && list.getChildCount() == 4);
        assertTrue(ResourceScreens.clickText(list.getChildAt(1), "下方插入"));
        tapIn(route, com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.dialog.InsertDialog.class.getName(), R.id.node);
        View cables = route.findViewById(R.id.cable_list);
        settle(() -> laidOut(route) != null && findText(cables, "宣武门光交001-菜市口光交002") != null);
        chosen(route, cables, "宣武门光交001-菜市口光交002", com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.select.core.SelectCoreActivity.class, R.id.list, "2");
        settle(() -> rows.getList().getValue().size() == 1);
        JSONArray nodes = JSON.parseArray(post("inc-im-sys/im/rm!getCommonData.interface", new JSONObject().fluentPut("resLogicName", "optLogicPair")
                .fluentPut("GID", "LP201"), true).getString("info")).getJSONObject(0).getJSONArray("optLogicRouteList");
        assertEquals(4, nodes.size());
        assertEquals("OP202", nodes.getJSONObject(1).getString("nodeId"));
        assertEquals(2, nodes.getJSONObject(1).getIntValue("sequence"));
    }

    /** The marker whose record has the GID. */
    private static com.amap.api.maps.model.Marker marker(MapView map, String gid) {
        for (com.amap.api.maps.model.Marker each : map.getMap().getMapScreenMarkers()) {
            if (gid.equals(String.valueOf(((java.util.Map<?, ?>) each.getObject()).get("GID")))) {
                return each;
            }
        }
        throw new AssertionError(gid);
    }

    @Test
    public void poleLineLocatedShowsItsPolesAndTwoTappedBecomeASegment() throws Exception {
        com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PolelineListActivity lines =
                oldModule("poleline", com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PolelineListActivity.class);
        ((EditText) lines.findViewById(R.id.mc_edit)).setText("建国门");
        lines.findViewById(R.id.search_btn).performClick();
        ListView found = lines.findViewById(R.id.fiberBoxlistView);
        settle(() -> found.getAdapter() != null && found.getAdapter().getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount() == 1);
        View row = found.getAdapter().getView(found.getHeaderViewsCount(), null, found);
        assertEquals("建国门杆路001", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        TextView locate = row.findViewById(R.id.button_3);
        assertEquals("定位", locate.getText().toString());
        locate.performClick();
        com.mc.resourcesv2.auto.unifiedresourcelibrary.map.PolelineLocationActivity located =
                next(lines, com.mc.resourcesv2.auto.unifiedresourcelibrary.map.PolelineLocationActivity.class);
        laidOut(located);
        MapView map = located.findViewById(R.id.map_view);
        // its two poles and its point
        settle(() -> map.getMap().getMapScreenMarkers().size() == 3);

        // relating the second pole to the point makes one segment of the line (the held one is not made again)
        TextView relation = located.findViewById(R.id.relation_text);
        ((View) relation.getParent()).performClick();
        tap(map, marker(map, "P101").getPosition());
        tap(map, marker(map, "P102").getPosition());
        tap(map, marker(map, "SP101").getPosition());
        ((View) relation.getParent()).performClick();
        settle(() -> "关联杆路段".contentEquals(relation.getText()));
        JSONArray segments = JSON.parseArray(post("inc-im-sys/im/rm!getCommonData.interface", new JSONObject()
                .fluentPut("resLogicName", "poleLineSegment").fluentPut("poleLine_Id", "PL001"), true).getString("info"));
        assertEquals(2, segments.size());
        JSONObject made = segments.getJSONObject(1);
        assertEquals("建国门杆路001（建国门杆路001P2_建国门杆路001CD1）", made.getString("poleLineSegmentName"));
        assertEquals("2", made.getString("endPole_Type"));
        assertEquals("SP101", made.getString("endPole_Id"));
    }

    @Test
    public void poleLineLocatedAsksToWaitForAFixBeforeAddingAPole() throws Exception {
        com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PolelineListActivity lines =
                oldModule("poleline", com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PolelineListActivity.class);
        ((EditText) lines.findViewById(R.id.mc_edit)).setText("建国门");
        lines.findViewById(R.id.search_btn).performClick();
        ListView found = lines.findViewById(R.id.fiberBoxlistView);
        settle(() -> found.getAdapter() != null && found.getAdapter().getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount() == 1);
        found.getAdapter().getView(found.getHeaderViewsCount(), null, found).findViewById(R.id.button_3).performClick();
        com.mc.resourcesv2.auto.unifiedresourcelibrary.map.PolelineLocationActivity located =
                next(lines, com.mc.resourcesv2.auto.unifiedresourcelibrary.map.PolelineLocationActivity.class);

        // automatic position, no fix yet: the pole waits for one
        located.findViewById(R.id.add_pole).performClick();
        assertEquals("正在定位，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** The old form row kept by the backend (rm!insertCommonData), with its new GID. */
    private static JSONObject made(JSONObject row) throws Exception {
        return JSON.parseArray(post("inc-im-sys/im/rm!insertCommonData.interface", row, true).getString("info")).getJSONObject(0);
    }

    /** Searches the old-form list of the type, presses the found row's 定位 and waits for the map to show the row's two points. */
    private static <T extends Activity> T located(String type, Class<? extends Activity> list, String search, Class<T> screen) throws Exception {
        Activity rows = oldModule(type, list);
        ((EditText) rows.findViewById(R.id.mc_edit)).setText(search);
        rows.findViewById(R.id.search_btn).performClick();
        ListView found = rows.findViewById(R.id.fiberBoxlistView);
        settle(() -> found.getAdapter() != null && found.getAdapter().getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount() == 1);
        TextView locate = found.getAdapter().getView(found.getHeaderViewsCount(), null, found).findViewById(R.id.button_3);
        assertEquals("定位", locate.getText().toString());
        locate.performClick();
        T located = next(rows, screen);
        laidOut(located);
        MapView map = located.findViewById(R.id.bmapView);
        settle(() -> map.getMap().getMapScreenMarkers().size() == 2);
        return located;
    }

    /** The pipe 建国门管道001 kept with its two wells (on 39.9080, at 116.4270 and 116.4290); its GID. */
    private static String pipeWithTwoWells() throws Exception {
        String pipe = made(new JSONObject().fluentPut("resLogicName", "pipe").fluentPut("pipeName", "建国门管道001").fluentPut("addr", "东城区建国门内大街")).getString("GID");
        for (String[] well : new String[][]{{"建国门管道001#01", "116.4270"}, {"建国门管道001#02", "116.4290"}}) {
            made(new JSONObject().fluentPut("resLogicName", "well").fluentPut("wellSubName", well[0]).fluentPut("pipe_Id", pipe)
                    .fluentPut("lat", "39.9080").fluentPut("lon", well[1]));
        }
        return pipe;
    }

    /** The pipe's wells as the backend keeps them. */
    private static JSONArray wellsOf(String pipe) throws Exception {
        return JSON.parseArray(post("inc-im-sys/im/rm!getCommonData.interface", new JSONObject()
                .fluentPut("resLogicName", "well").fluentPut("pipe_Id", pipe), true).getString("info"));
    }

    /** The pipe located from its list, its two wells on the map, in linking mode. */
    private static com.mc.resourcesv2.auto.unifiedresourcelibrary.map.PipelineGaodeDingweiActivity linking() throws Exception {
        com.mc.resourcesv2.auto.unifiedresourcelibrary.map.PipelineGaodeDingweiActivity located = located("pipe",
                com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PipeListActivity.class, "建国门", com.mc.resourcesv2.auto.unifiedresourcelibrary.map.PipelineGaodeDingweiActivity.class);
        located.findViewById(R.id.glgdd_bt).performClick();
        return located;
    }

    @Test
    public void pipeLocatedShowsItsWellsAndTwoTappedBecomeASegment() throws Exception {
        String pipe = pipeWithTwoWells();
        // relating the two wells makes a segment of the pipe
        com.mc.resourcesv2.auto.unifiedresourcelibrary.map.PipelineGaodeDingweiActivity located = linking();
        MapView map = located.findViewById(R.id.bmapView); // it shows the pipe's two wells
        JSONArray wells = wellsOf(pipe);
        tap(map, marker(map, wells.getJSONObject(0).getString("GID")).getPosition());
        tap(map, marker(map, wells.getJSONObject(1).getString("GID")).getPosition());
        assertTrue(ResourceScreens.clickText(located.getWindow().getDecorView(), located.getString(R.string.oss2r_save)));
        settle(() -> "关联管道段成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray segments = JSON.parseArray(post("inc-im-sys/im/rm!getCommonData.interface", new JSONObject()
                .fluentPut("resLogicName", "pipeSegment").fluentPut("pipe_Id", pipe), true).getString("info"));
        assertEquals(1, segments.size());
        assertEquals("建国门管道001（建国门管道001#01_建国门管道001#02）", segments.getJSONObject(0).getString("pipeSegName"));
        assertEquals(wells.getJSONObject(1).getString("GID"), segments.getJSONObject(0).getString("endDevice_Id"));
    }

    @Test
    public void pipeWellTappedAgainIsUndoneAndTheLinkingGoesOn() throws Exception {
        JSONArray wells = wellsOf(pipeWithTwoWells());
        com.mc.resourcesv2.auto.unifiedresourcelibrary.map.PipelineGaodeDingweiActivity located = linking();
        MapView map = located.findViewById(R.id.bmapView);
        LatLng first = marker(map, wells.getJSONObject(0).getString("GID")).getPosition();
        LatLng second = marker(map, wells.getJSONObject(1).getString("GID")).getPosition();
        tap(map, first);
        tap(map, first); // the only well undone: no start
        tap(map, first);
        tap(map, second);
        tap(map, second); // the segment undone: the first well is the start again
        tap(map, second);
        assertTrue(ResourceScreens.clickText(located.getWindow().getDecorView(), located.getString(R.string.oss2r_save)));
        settle(() -> "关联管道段成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray segments = JSON.parseArray(post("inc-im-sys/im/rm!getCommonData.interface", new JSONObject()
                .fluentPut("resLogicName", "pipeSegment"), true).getString("info"));
        assertEquals(1, segments.size());
        assertEquals(wells.getJSONObject(0).getString("GID"), segments.getJSONObject(0).getString("startDevice_Id"));
    }

    /** The mark stone path 长安街标石路径 kept with its two stones (on 39.9070, at 116.4000 and 116.4020), located from its list. */
    private static com.mc.resourcesv2.auto.unifiedresourcelibrary.map.MarkStonePathGaodeDingweiActivity stonePath() throws Exception {
        String path = made(new JSONObject().fluentPut("resLogicName", "markStonePath").fluentPut("markStonePName", "长安街标石路径")).getString("GID");
        for (String[] stone : new String[][]{{"长安街标石01", "116.4000"}, {"长安街标石02", "116.4020"}}) {
            made(new JSONObject().fluentPut("resLogicName", "markStone").fluentPut("markName", stone[0]).fluentPut("ssmarkStoneP_Id", path)
                    .fluentPut("lat", "39.9070").fluentPut("lon", stone[1]));
        }
        return located("markStonePath", com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.MarkStonePathListActivity.class, "长安街",
                com.mc.resourcesv2.auto.unifiedresourcelibrary.map.MarkStonePathGaodeDingweiActivity.class);
    }

    @Test
    public void markStonePathLocatedShowsItsStonesAndTwoPickedBecomeASegment() throws Exception {
        com.mc.resourcesv2.auto.unifiedresourcelibrary.map.MarkStonePathGaodeDingweiActivity located = stonePath();
        MapView map = located.findViewById(R.id.bmapView); // it shows the path's two stones

        // the two stones picked and related make a segment of the path
        located.findViewById(R.id.guanlian).performClick();
        JSONArray stones = JSON.parseArray(post("inc-im-sys/im/rm!getCommonData.interface", new JSONObject()
                .fluentPut("resLogicName", "markStone"), true).getString("info"));
        tap(map, marker(map, stones.getJSONObject(0).getString("GID")).getPosition());
        tap(map, marker(map, stones.getJSONObject(1).getString("GID")).getPosition());
        located.findViewById(R.id.submitguanlian).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> "关联操作成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray segments = JSON.parseArray(post("inc-im-sys/im/rm!getCommonData.interface", new JSONObject()
                .fluentPut("resLogicName", "markStoneSegment").fluentPut("ssmarkStoneP_Id", stones.getJSONObject(0).get("ssmarkStoneP_Id")), true).getString("info"));
        assertEquals(1, segments.size());
        assertEquals("长安街标石路径（长安街标石01_长安街标石02）", segments.getJSONObject(0).getString("markStoneSgName"));
        assertEquals(stones.getJSONObject(1).getString("GID"), segments.getJSONObject(0).getString("endmarkStone_Id"));
    }

    @Test
    public void markStonePathsNearbySearchShowsTheStonesAroundTheSpotPicked() throws Exception {
        com.mc.resourcesv2.auto.unifiedresourcelibrary.map.MarkStonePathGaodeDingweiActivity located = stonePath();
        made(new JSONObject().fluentPut("resLogicName", "markStone").fluentPut("markName", "长安街标石03").fluentPut("lat", "39.9070").fluentPut("lon", "116.4070"));
        MapView map = located.findViewById(R.id.bmapView);
        // located by hand at 116.4060: within the 500 m searched the path's second stone (341 m) and the third (85 m), not its first (512 m)
        assertTrue(ResourceScreens.clickText(located.getWindow().getDecorView(), located.getString(R.string.oss2r_manual_locate)));
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.9070, 116.4060), 15));
        shadowOf(Looper.getMainLooper()).idle();
        located.findViewById(R.id.gldw_hqzy).performClick();
        java.util.Set<Object> shown = new java.util.HashSet<>();
        settle(() -> {
            shown.clear();
            map.getMap().getMapScreenMarkers().forEach(each -> shown.add(((java.util.Map<?, ?>) each.getObject()).get("markName")));
            return shown.equals(new java.util.HashSet<>(java.util.Arrays.asList("长安街标石02", "长安街标石03")));
        });
    }

    @Test
    public void buildingMapMarksTheUsersProvinceAndCityFoundByName() throws Exception {
        com.mc.resourcesv2.auto.building.BuildingActivity building =
                ResourceScreens.module("test01", "Building", com.mc.resourcesv2.auto.building.BuildingActivity.class);
        MapView map = building.findViewById(R.id.map_view);
        // the user's area (北京): its province and city rows have their positions looked up by name
        java.util.Set<Object> shown = new java.util.HashSet<>();
        settle(() -> {
            laidOut(building);
            shown.clear();
            for (com.amap.api.maps.model.Marker each : map.getMap().getMapScreenMarkers()) {
                shown.add(((java.util.Map<?, ?>) each.getObject()).get("segmName"));
            }
            return shown.contains("北京市") && shown.contains("北京市市辖区");
        });
    }

    @Test
    public void occupiedBoxIsNotDeletedButItsCascadeDeletionIsAppliedForReview() throws Exception {
        com.mc.resourcesv2.auto.unifiedresourcelibrary.template.occ.OptConnectBoxInfoActivity box =
                detail("test01", "optConnectBox", "X001", com.mc.resourcesv2.auto.unifiedresourcelibrary.template.occ.OptConnectBoxInfoActivity.class);
        idleUntil(() -> box.editMap.get("name") != null && "西单光交001".equals(box.editMap.get("name").getText().toString()));
        box.onDelete((View) null); // its menu's 删除
        idleUntil(() -> ResourceScreens.confirm(box));
        // two cable sections hang on the box: the server refuses, the dialog offers the cascade deletion
        idleUntil(() -> box.getFragmentManager().findFragmentByTag(
                com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.AssociationDeletionDialog.class.getName()) != null);
        box.getFragmentManager().executePendingTransactions();
        View dialog = box.getFragmentManager().findFragmentByTag(
                com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.AssociationDeletionDialog.class.getName()).getView();
        assertEquals("资源被2个资源占用，删除失败", ((TextView) dialog.findViewById(R.id.warning)).getText().toString());
        assertTrue(!box.isFinishing());
        dialog.findViewById(R.id.delete).performClick();
        settle(() -> "申请成功,请等待后续审核".equals(ShadowToast.getTextOfLatestToast()));

        // the reviewer of the province finds it among the pending applications
        com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListActivity applies = ResourceScreens.module(
                "test01", "Association_Deletion", com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListActivity.class);
        RecyclerView list = applies.findViewById(R.id.recycler_view);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        laidOut(applies);
        assertTrue(findText(list, "西单光交001") != null);
    }

    /** The view under root that shows the text. */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
