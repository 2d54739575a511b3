package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import static com.obvibex.oss2.ResourceScreens.clickText;
import static com.obvibex.oss2.ResourceScreens.idleUntil;
import static com.obvibex.oss2.ResourceScreens.module;
import static com.obvibex.oss2.ResourceScreens.next;
import static com.obvibex.oss2.ResourceScreens.pick;
import static com.obvibex.oss2.ResourceScreens.pickMenu;
import static com.obvibex.oss2.ResourceScreens.press;
import static com.obvibex.oss2.ResourceScreens.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.alibaba.fastjson.JSONObject;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.address.override.OverrideAddressActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.address.search.SearchAddressActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.cable.merge.CableMergeActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.cable.merge.dialog.HorizontalMergeDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViewModel;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViaViewModel;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.dialog.CreateModeDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.PointActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.OBDPointActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.SelectObdDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.IdentifyDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.ModuleTipsDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.RelationPointDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.SkipFiberDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.check.CheckPointActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.skip.SkipFiberActivity;
import com.mc.resourcesv2.widget.PointView;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.exchange.ExchangePointActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.ExchangePointDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.AllPointActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.BatchDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.term.OptTermInfoActivity;
import com.obvibex.oss2.databinding.IncreaseItemNewModeBinding;
import androidx.databinding.DataBindingUtil;
import com.mc.resourcesv2.utils.ViewModelHolder;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list.FiberCoreListViewModel;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.code.stats.CodeStatsActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.code.stats.UnbindCodeActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.info.AssociationDeletionApplyInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestSelectResultActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestSelectTypeActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.map.ApoiInfoBean;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.map.GisActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.map.GisDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.occ.OptConnectBoxInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.sect.OptSectInfoActivity;
import com.mc.resourcesv2.auto.inspection.list.InspectionListActivity;
import com.mc.resourcesv2.auto.protect.olympics.WinterOlympicsActivity;
import com.mc.resourcesv2.auto.scene.execute.MarkingExecuteActivity;
import com.mc.resourcesv2.auto.scene.execute.MarkingExecuteFragment;
import com.mc.resourcesv2.auto.scene.execute.dialog.BackDialog;
import com.mc.resourcesv2.auto.scene.service.LocalService;
import com.mc.resourcesv2.auto.search.worker.WorkerOrderSearchActivity;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.obvibex.oss2.HomeActivity;
import com.obvibex.oss2.R;
import com.obvibex.oss2.ResourceScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Backend;

/**
 * The resource module's features against the backend replacement, each opened from the portal
 * page as a person does: association deletion review, the GIS map, standard addresses, cable merge, fibre cores, optical links and routes (by a device picked by type), panel shelves (made, swapped, deleted) and their terminals (all of a box's, with its cable, business and light-path views), code stats down to the uncoded resources;
 * and, from the same portal, the inspection history of a period and all the province's orders, a protection order's inspection orders and a watch order sent back on site.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceFeaturesTest {

    @Rule
    public Backend backend = new Backend();

    /** The rows that the recycler view shows once laid out, after at least one arrived. */
    private static RecyclerView laidOut(Activity screen, int id, int count) throws Exception {
        RecyclerView list = screen.findViewById(id);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Runs the main looper, its clock going on (data binding redraws on frames), until the condition holds. */
    private static void settle(BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Whether a shown view of the screen has the text. */
    private static boolean shows(Activity screen, int text) {
        return shown(screen.getWindow().getDecorView(), screen.getString(text));
    }


    private static boolean shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shown(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Confirms the question (CommonAppDialog) that the screen shows. */
    private static void confirm(FragmentActivity screen) throws Exception {
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("CommonAppDialog") != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CommonAppDialog");
        screen.getSupportFragmentManager().executePendingTransactions();
        assertTrue(dialog.getDialog().findViewById(R.id.confirm).performClick());
    }

    /** The template resource of that id as the search service holds it (unionSearchById), or null. */
    private static JSONObject held(String type, String id) throws Exception {
        com.alibaba.fastjson.JSONArray found = post("increase-res-search/unionSearch/unionSearchById", new JSONObject().fluentPut("type", type).fluentPut("id", id)).getJSONArray("data");
        return found.isEmpty() ? null : found.getJSONObject(0);
    }

    /** The backend replacement's answer to the JSON body posted to the path. */
    private static JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.BASE + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void deletionReviewApprovesCascadesRefusesAndRejects() throws Exception {
        AssociationDeletionApplyListActivity applies = module("test01", "Association_Deletion", AssociationDeletionApplyListActivity.class);
        RecyclerView list = laidOut(applies, R.id.recycler_view, 3); // this province's pending applications

        // approved: the well goes, and the pipe section that hangs on it
        clickText(list, "西城人井002");
        AssociationDeletionApplyInfoActivity info = next(applies, AssociationDeletionApplyInfoActivity.class);
        laidOut(info, R.id.recycler_view, 1);
        assertEquals(View.VISIBLE, ((View) info.findViewById(R.id.agree).getParent()).getVisibility());
        info.findViewById(R.id.agree).performClick();
        confirm(info);
        idleUntil(info::isFinishing);
        returnResult(info, applies);
        list = laidOut(applies, R.id.recycler_view, 2);
        assertEquals(null, held("hole", "H002"));
        assertEquals(null, held("pipeSect", "PS001"));

        // a room that another province's cable section hangs on can't be decided here
        clickText(list, "复兴门机房");
        AssociationDeletionApplyInfoActivity refused = next(applies, AssociationDeletionApplyInfoActivity.class);
        laidOut(refused, R.id.recycler_view, 1);
        settle(() -> shows(refused, R.string.oss2l_apply_out_of_range));
        assertEquals(View.GONE, ((View) refused.findViewById(R.id.agree).getParent()).getVisibility());

        // rejected: the pole stays, the application moves to the decided ones
        clickText(list, "海淀电杆001");
        AssociationDeletionApplyInfoActivity rejected = next(applies, AssociationDeletionApplyInfoActivity.class);
        settle(() -> ((View) rejected.findViewById(R.id.agree).getParent()).getVisibility() == View.VISIBLE);
        rejected.findViewById(R.id.not_agree).performClick();
        confirm(rejected);
        idleUntil(rejected::isFinishing);
        returnResult(rejected, applies);
        laidOut(applies, R.id.recycler_view, 1);
        clickText(applies.findViewById(R.id.resolved_text).getRootView(), applies.getString(R.string.oss2l_resolved));
        laidOut(applies, R.id.recycler_view, 3);
        assertEquals("海淀电杆001", held("stayPoint", "Y001").getString("name"));
    }

    /** The names of the resources that the map shows as markers on screen. */
    private static List<String> shown(AMap map) {
        List<String> names = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            names.add(((ApoiInfoBean) marker.getObject()).getMarkName());
        }
        return names;
    }

    @Test
    public void gisShowsTheChosenKindAroundThePositionAndFindsAStation() throws Exception {
        GisActivity gis = module("test01", "GIS", GisActivity.class);
        View page = gis.getWindow().getDecorView();
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 800);
        AMap map = ((MapView) gis.findViewById(R.id.map)).getMap();

        // manual position: the map's centre, panned to a crossing; the wells within 300 m of it
        clickText(page, gis.getString(R.string.oss2r_manual_locate));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.90, 116.43), 17));
        settle(() -> ((TextView) gis.findViewById(R.id.location)).getText().toString().startsWith("39.9"));
        clickText(page, gis.getString(R.string.oss2r_get_res));
        idleUntil(() -> gis.getFragmentManager().findFragmentByTag("gisDialog") != null);
        gis.getFragmentManager().executePendingTransactions();
        GisDialog kinds = (GisDialog) gis.getFragmentManager().findFragmentByTag("gisDialog");
        ((CheckBox) kinds.getView().findViewById(R.id.dialog_cb_6)).setChecked(true);
        kinds.getView().findViewById(R.id.dialog_confirm).performClick();
        settle(() -> !shown(map).isEmpty());
        assertEquals(Arrays.asList("东城人井001"), shown(map));

        // search: a station by name, shown alone
        gis.findViewById(R.id.juzhan_chaxun_btn).performClick();
        TestSelectResultActivity stations = next(gis, TestSelectResultActivity.class);
        EditText name = stations.findViewById(R.id.mc_edit);
        name.setText("东单");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pick(stations.findViewById(R.id.result_list), "stationName", "东单局站");
        returnResult(stations, gis);
        map.moveCamera(CameraUpdateFactory.zoomTo(12));
        settle(() -> shown(map).contains("东单局站"));
        assertEquals(Arrays.asList("东单局站"), shown(map));
    }

    @Test
    public void gisKeepsAStationFoundAgainWhenAKindIsFilteredOut() throws Exception {
        GisActivity gis = module("test01", "GIS", GisActivity.class);
        View page = gis.getWindow().getDecorView();
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 800);
        AMap map = ((MapView) gis.findViewById(R.id.map)).getMap();
        for (int time = 0; time < 2; time++) {
            gis.findViewById(R.id.juzhan_chaxun_btn).performClick();
            TestSelectResultActivity stations = next(gis, TestSelectResultActivity.class);
            EditText name = stations.findViewById(R.id.mc_edit);
            name.setText("东单");
            name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            pick(stations.findViewById(R.id.result_list), "stationName", "东单局站");
            returnResult(stations, gis);
        }

        // the wells turned off in the filter: the station stays
        clickText(page, gis.getString(R.string.oss2r_filter));
        ((CheckBox) gis.findViewById(R.id.cb_j)).performClick();
        map.moveCamera(CameraUpdateFactory.zoomTo(12));
        settle(() -> shown(map).contains("东单局站"));
        assertEquals(Arrays.asList("东单局站"), shown(map));
    }

    /**
     * The portal, logged in, with the screens it started so far forgotten (its permission request),
     * so that the next one taken is the one that a button opens after the server answers.
     */
    private static HomeActivity portal() throws Exception {
        HomeActivity home = ResourceScreens.portal("test01");
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            shadowOf(home).getNextStartedActivity();
        }
        return home;
    }

    /** Opens the portal and presses a held resource's button (pushToDetail); builds the screen it opens. */
    private static <T extends Activity> T detail(String type, String gid, Class<T> screen) throws Exception {
        HomeActivity home = portal();
        press(home, "pushToDetail", new JSONObject().fluentPut("type", type).fluentPut("gid", gid));
        return next(home, screen);
    }

    /** The screen's content laid out at phone size, so that its lists make their rows. */
    private static View laidOut(Activity screen) {
        View page = screen.getWindow().getDecorView();
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 2000);
        return page;
    }

    @Test
    public void boxIsBoundToAStandardAddressAndUnbound() throws Exception {
        OptConnectBoxInfoActivity box = detail("optConnectBox", "X001", OptConnectBoxInfoActivity.class);
        box.findViewById(R.id.sdk_menu).performClick();
        assertTrue(pickMenu("覆盖地址"));
        OverrideAddressActivity override = next(box, OverrideAddressActivity.class);
        override.findViewById(R.id.menu).performClick();
        assertTrue(pickMenu("关联"));
        SearchAddressActivity search = next(override, SearchAddressActivity.class);
        ((EditText) search.findViewById(R.id.edit)).setText("西单");
        search.findViewById(R.id.search).performClick();
        settle(() -> shown(laidOut(search), "北京市西城区西单北大街122号"));
        assertTrue(shown(laidOut(search), "北京市西城区西单北大街120号"));
        assertTrue(clickText(laidOut(search), "北京市西城区西单北大街120号"));
        confirm(search);
        returnResult(search, override);
        settle(() -> shown(laidOut(override), "北京市西城区西单北大街120号"));
        assertEquals("关联成功", ShadowToast.getTextOfLatestToast());

        assertTrue(row(override, R.id.list, "北京市西城区西单北大街120号").findViewById(R.id.cancel).performClick());
        confirm(override);
        settle(() -> "取消关联成功".equals(ShadowToast.getTextOfLatestToast()));
        settle(() -> !shown(laidOut(override), "北京市西城区西单北大街120号"));
    }

    @Test
    public void cableSectionsMergeEndToEndWhenTheirCoresMatch() throws Exception {
        OptSectInfoActivity sect = detail("optSect", "OS001", OptSectInfoActivity.class);
        sect.findViewById(R.id.sdk_menu).performClick();
        assertTrue(pickMenu("合并光缆段"));
        CableMergeActivity merge = next(sect, CableMergeActivity.class);
        merge.findViewById(R.id.horizontal_layout).performClick();
        settle(() -> shown(laidOut(merge), "[2芯]西城人井001-西单机房"));

        assertTrue(clickText(laidOut(merge), "[4芯]西城人井001-西单光交001"));
        assertEquals("光缆段纤芯数量不匹配", ShadowToast.getTextOfLatestToast());

        assertTrue(clickText(laidOut(merge), "[2芯]西城人井001-西单机房"));
        merge.getSupportFragmentManager().executePendingTransactions();
        HorizontalMergeDialog dialog = (HorizontalMergeDialog) merge.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HorizontalMergeDialog).findFirst().get();
        assertEquals("420", ((TextView) dialog.getDialog().findViewById(R.id.new_cable_length)).getText().toString());
        ((EditText) dialog.getDialog().findViewById(R.id.new_cable_name)).setText("西单局站-西单机房");
        dialog.getDialog().findViewById(R.id.confirm).performClick();
        idleUntil(merge::isFinishing);
        JSONObject merged = held("optSect", "OS001");
        assertEquals("西单局站-西单机房", merged.getString("name"));
        assertEquals("M001", merged.getString("endId"));
        assertEquals(null, held("optSect", "OS002"));
    }

    @Test
    public void fibreCoresAreCountedAndMadeForASectionWithout() throws Exception {
        OptSectInfoActivity sect = detail("optSect", "OS003", OptSectInfoActivity.class);
        assertTrue(clickText(sect.buttonLayout, "纤芯配置"));
        FiberCoreListActivity cores = next(sect, FiberCoreListActivity.class);
        FiberCoreListViewModel counts = new ViewModelProvider(cores).get(FiberCoreListViewModel.class);
        ShadowToast.reset();
        settle(() -> "4".equals(counts.fiberCoreNumber.get()) || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(ShadowToast.getTextOfLatestToast(), "4", counts.fiberCoreNumber.get());
        assertEquals("1", counts.occupyNumber.get());
        assertEquals("1", counts.faultNumber.get());
        assertEquals("2", counts.freeNumber.get());

        OptSectInfoActivity bare = detail("optSect", "OS004", OptSectInfoActivity.class);
        assertTrue(clickText(bare.buttonLayout, "纤芯配置"));
        FiberCoreListActivity none = next(bare, FiberCoreListActivity.class);
        settle(() -> shown(laidOut(none), none.getString(R.string.oss2l_init_fiber_core)));
        assertTrue(clickText(laidOut(none), none.getString(R.string.oss2l_init_fiber_core)));
        FiberCoreListViewModel made = new ViewModelProvider(none).get(FiberCoreListViewModel.class);
        settle(() -> "6".equals(made.fiberCoreNumber.get()));
        assertEquals("6", made.freeNumber.get());
    }

    /** The portal's button of an old form module (joinModuleClick, version old); builds the list it opens. */
    private static <T extends Activity> T oldModule(String resLogicName, Class<T> screen) throws Exception {
        HomeActivity home = portal();
        press(home, "joinModuleClick", new JSONObject().fluentPut("version", "old").fluentPut("resLogicName", resLogicName));
        return next(home, screen);
    }

    /** Searches the list screen (its edit box, R.id.edit) for the name and opens the only row found. */
    private static void searchAndOpen(Activity screen, String name) throws Exception {
        EditText edit = screen.findViewById(R.id.edit);
        edit.setText(name);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = screen.findViewById(R.id.list);
        settle(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
    }

    @Test
    public void opticalLinksAndRoutesAreFoundAndOpened() throws Exception {
        OpticalFiberLinkListActivity links = oldModule("opticalPath", OpticalFiberLinkListActivity.class);
        searchAndOpen(links, "西单");
        OpticalFiberLinkInfoActivity link = next(links, OpticalFiberLinkInfoActivity.class);
        assertEquals("西单-复兴门光路01", link.editMap.get("opticalPathName").getText().toString());

        OpticalFiberRouteListActivity routes = oldModule("optLogicPair", OpticalFiberRouteListActivity.class);
        searchAndOpen(routes, "建国门");
        OpticalFiberRouteInfoActivity route = next(routes, OpticalFiberRouteInfoActivity.class);
        assertEquals("东单局站-建国门光交002 1芯", route.editMap.get("pairName").getText().toString());
    }

    @Test
    public void linksPassingADeviceOfAPickedTypeAreFound() throws Exception {
        OpticalFiberLinkListActivity links = oldModule("opticalPath", OpticalFiberLinkListActivity.class);
        links.findViewById(R.id.arrow).performClick();
        assertTrue(clickText(laidOut(links), links.getString(R.string.oss2l_precise_search)));
        assertEquals("请选择经过设备", ShadowToast.getTextOfLatestToast());

        assertTrue(clickText(laidOut(links), links.getString(R.string.oss2l_pass_equipment)));
        TestSelectTypeActivity devices = next(links, TestSelectTypeActivity.class);
        ((Spinner) devices.findViewById(R.id.mc_spinner)).setSelection(1); // 光交接箱 (OCC_Equt) of the three types offered
        ((EditText) devices.findViewById(R.id.mc_edit)).setText("建国门");
        assertTrue(clickText(laidOut(devices), devices.getString(R.string.oss2r_search)));
        pick(devices.findViewById(R.id.result_list), "occName", "建国门光交002");
        returnResult(devices, links);
        assertEquals("建国门光交002", ((TextView) links.findViewById(R.id.resources_a)).getText().toString());

        assertTrue(clickText(laidOut(links), links.getString(R.string.oss2l_precise_search)));
        ListView list = links.findViewById(R.id.list);
        settle(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        assertEquals("东单-建国门光路02", ((Map<?, ?>) list.getAdapter().getItem(list.getHeaderViewsCount())).get("optRoadName"));
    }

    /** The old form row of that GID as the server holds it (rm!getCommonData). */
    private static JSONObject oldRow(String type, String gid) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.BASE + "inc-im-sys/im/rm!getCommonData.interface").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("jsonRequest=" + URLEncoder.encode(new JSONObject().fluentPut("resLogicName", type).fluentPut("GID", gid).toJSONString(), "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseArray(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("info")).getJSONObject(0);
        }
    }

    @Test
    public void panelShelvesSwapPlaces() throws Exception {
        NewModeActivity[] screen = new NewModeActivity[1];
        NewModeViewModel shelves = panel("X001", screen);
        NewModeActivity panel = screen[0];
        panel.findViewById(R.id.sdk_menu).performClick();
        assertTrue(pickMenu("子框对调"));
        shelves.leftChildren.get(0).findViewById(R.id.point).performClick();
        shelves.leftChildren.get(1).findViewById(R.id.point).performClick();
        assertEquals("西单光交001.F1", shelves.exchangeFrameAText.get());
        assertEquals("西单光交001.F2", shelves.exchangeFrameBText.get());
        assertTrue(clickText(laidOut(panel), panel.getString(R.string.oss2l_confirm)));
        settle(() -> "对调成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", oldRow("cnctShelf", "CS001").getString("position"));
        assertEquals("1", oldRow("cnctShelf", "CS002").getString("position"));
    }

    /** Opens the portal and presses a box's panel button (pushMoban); the panel's view model once its shelves are there. */
    private static NewModeViewModel panel(String gid, NewModeActivity[] screen) throws Exception {
        HomeActivity home = portal();
        press(home, "pushMoban", new JSONObject().fluentPut("type", "optConnectBox").fluentPut("gid", gid));
        screen[0] = next(home, NewModeActivity.class);
        NewModeViewModel shelves = (NewModeViewModel) ((ViewModelHolder<?>) screen[0].getFragmentManager()
                .findFragmentByTag(NewModeActivity.class.getName())).getViewModel();
        settle(shelves.leftVisibility::get);
        return shelves;
    }

    /** The views under root whose tag is a map (a panel's terminals), its module cards (tag_type card) left out. */
    private static List<View> terminals(View root) {
        List<View> found = new ArrayList<>();
        if (root.getTag() instanceof Map && root.getVisibility() == View.VISIBLE && !"card".equals(root.getTag(R.id.tag_type))) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(terminals(((ViewGroup) root).getChildAt(i)));
        }
        return found;
    }

    /** Presses the button of the screen's dialog of that type once it shows. */
    private static void pressDialog(Activity screen, Class<? extends android.app.DialogFragment> type, int button) throws Exception {
        idleUntil(() -> screen.getFragmentManager().findFragmentByTag(type.getName()) != null);
        screen.getFragmentManager().executePendingTransactions();
        ((android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag(type.getName())).getDialog().findViewById(button).performClick();
    }

    @Test
    public void shelfIsMadeInAFreeSlotWithItsTerminals() throws Exception {
        NewModeActivity[] screen = new NewModeActivity[1];
        NewModeViewModel shelves = panel("X001", screen);
        NewModeActivity panel = screen[0];
        assertTrue(clickText(laidOut(panel), " 编辑"));
        View slot = shelves.leftChildren.get(2);
        NewModeViaViewModel third = ((IncreaseItemNewModeBinding) DataBindingUtil.getBinding(slot)).getViewmodel();
        slot.findViewById(R.id.point).performClick();
        panel.getFragmentManager().executePendingTransactions();
        CreateModeDialog create = (CreateModeDialog) panel.getFragmentManager().findFragmentByTag(CreateModeDialog.class.getName());
        View form = create.getDialog().getWindow().getDecorView();
        settle(() -> form.findViewById(R.id.create144).hasOnClickListeners()); // bound on the next frame
        form.findViewById(R.id.create144).performClick();
        settle(() -> {
            // the dialog laid out, so that its spinners tell their picks
            form.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            form.layout(0, 0, 480, form.getMeasuredHeight());
            return "12".equals(third.rowText.get()) && "12".equals(third.modelLieText.get()) && third.modeText.get() != null;
        });
        create.getDialog().findViewById(R.id.save).performClick();
        settle(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // opened again: the new shelf in the third slot; it shows 12 modules of 12 free terminals
        shelves = panel("X001", screen);
        assertEquals(View.VISIBLE, shelves.leftChildren.get(2).getVisibility());
        shelves.leftChildren.get(2).findViewById(R.id.point).performClick();
        PointActivity points = next(screen[0], PointActivity.class);
        settle(() -> terminals(points.findViewById(R.id.main_layout)).size() == 144);
        assertEquals("u", terminals(points.findViewById(R.id.main_layout)).get(0).getTag(R.id.tag_state));
        terminals(points.findViewById(R.id.main_layout)).get(0).performClick();
        OptTermInfoActivity term = next(points, OptTermInfoActivity.class);
        assertEquals("西单光交001.F3.M1.1", term.editMap.get("name").getText().toString());

        // batch: the first two terminals taken (占用) after the photo the screen asks for
        points.findViewById(R.id.sdk_menu).performClick();
        assertTrue(pickMenu("批量修改端子状态"));
        pressDialog(points, BatchDialog.class, R.id.photo);
        settle(() -> points.findViewById(R.id.batch).getVisibility() == View.VISIBLE); // the dialog tells once it is gone
        List<View> grid = terminals(points.findViewById(R.id.main_layout));
        grid.get(0).performClick();
        grid.get(1).performClick();
        Spinner state = points.findViewById(R.id.spinner);
        state.setSelection(2);
        laidOut(points);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the spinner tells its pick after the layout
        assertTrue(clickText(laidOut(points), points.getString(R.string.oss2r_save)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        pressDialog(points, BatchDialog.class, R.id.photo);
        idleUntil(() -> shadowOf(points).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(points).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(points).receiveResult(camera.intent, Activity.RESULT_OK, null);
        settle(() -> "p".equals(terminals(points.findViewById(R.id.main_layout)).get(1).getTag(R.id.tag_state)));
        assertEquals("p", terminals(points.findViewById(R.id.main_layout)).get(0).getTag(R.id.tag_state));
        assertEquals("u", terminals(points.findViewById(R.id.main_layout)).get(2).getTag(R.id.tag_state));
    }

    @Test
    public void presetPickedAfterTooManyTerminalsCanBeSaved() throws Exception {
        NewModeActivity[] screen = new NewModeActivity[1];
        NewModeViewModel shelves = panel("X001", screen);
        assertTrue(clickText(laidOut(screen[0]), " 编辑"));
        NewModeViaViewModel third = ((IncreaseItemNewModeBinding) DataBindingUtil.getBinding(shelves.leftChildren.get(2))).getViewmodel();
        shelves.leftChildren.get(2).findViewById(R.id.point).performClick();
        screen[0].getFragmentManager().executePendingTransactions();
        View form = ((CreateModeDialog) screen[0].getFragmentManager().findFragmentByTag(CreateModeDialog.class.getName())).getDialog().getWindow().getDecorView();
        settle(() -> form.findViewById(R.id.create144).hasOnClickListeners());
        ((Spinner) form.findViewById(R.id.row)).setSelection(11);
        ((Spinner) form.findViewById(R.id.model_lie)).setSelection(11);
        ((Spinner) form.findViewById(R.id.column)).setSelection(2); // the 144 preset on 3 columns: 432 terminals, over the limit
        settle(() -> "3".equals(third.columnText.get()) && !third.saveEnable.get());
        form.findViewById(R.id.create144).performClick();
        settle(() -> "1".equals(third.columnText.get()));
        assertTrue(third.saveEnable.get());
    }

    @Test
    public void batchNoticeCountsDownOnlyWhileItsScreenIsShown() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        boolean[] confirmed = {false};
        BatchDialog.newInstance("change").setListener(new BatchDialog.OnBatchListener() {
            @Override
            public void onSkip() {
            }

            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }
        }).show(controller.get().getFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the countdown's length, the screen in the background
        controller.restart().resume();
        settle(() -> confirmed[0]); // counted down once back, then closed
    }

    @Test
    public void shelfIsDeletedFromItsSlot() throws Exception {
        NewModeActivity[] screen = new NewModeActivity[1];
        NewModeViewModel shelves = panel("X001", screen);
        assertTrue(clickText(laidOut(screen[0]), " 编辑"));
        NewModeViaViewModel second = ((IncreaseItemNewModeBinding) DataBindingUtil.getBinding(shelves.leftChildren.get(1))).getViewmodel();
        View delete = ((ViewGroup) shelves.leftChildren.get(1)).getChildAt(1);
        settle(() -> second.showDelete.get() && delete.hasOnClickListeners());
        delete.performClick();
        NewModeActivity panel = screen[0];
        idleUntil(() -> ResourceScreens.confirm(panel));
        settle(() -> !second.showDelete.get());

        shelves = panel("X001", screen);
        assertEquals(View.VISIBLE, shelves.leftChildren.get(0).getVisibility());
        assertEquals(View.INVISIBLE, shelves.leftChildren.get(1).getVisibility());
    }

    /** A shelf of modules (in one row) of two free terminals each, made in the first front slot of the box X002 (lineApi/initModuleAndOpticTerm). */
    private static void shelf(int modules) throws Exception {
        assertEquals(200, post("increase-res-operation/lineApi/initModuleAndOpticTerm", new JSONObject().fluentPut("reqDb", "beijing").fluentPut("data", new JSONObject()
                .fluentPut("name", "复兴门光交002.F1").fluentPut("eqpTypeId", "703").fluentPut("eqpId", "X002").fluentPut("position", "1").fluentPut("faceInverse", "3050001")
                .fluentPut("modelTotalRow", "1").fluentPut("modelTotalCol", String.valueOf(modules)).fluentPut("totalRow", "1").fluentPut("totalCol", "2")
                .fluentPut("modelNoRule", "1").fluentPut("modelNoDire", "1"))).getIntValue("code"));
    }

    /** That shelf made, its terminals screen (PointActivity) opened from the box's panel, once the grid is drawn (the shelf's answer is in). */
    private static PointActivity points(int modules) throws Exception {
        return points(modules, PointActivity.class);
    }

    /** The same, the screen of that type: the shelf's own (PointActivity, by its slot) or all of the box's (AllPointActivity, by the panel's button). */
    private static <T extends Activity> T points(int modules, Class<T> type) throws Exception {
        shelf(modules);
        NewModeActivity[] screen = new NewModeActivity[1];
        NewModeViewModel shelves = panel("X002", screen);
        if (type == AllPointActivity.class) {
            assertTrue(clickText(laidOut(screen[0]), screen[0].getString(R.string.oss2l_all_point)));
        } else {
            shelves.leftChildren.get(0).findViewById(R.id.point).performClick();
        }
        T points = next(screen[0], type);
        int grid = type == AllPointActivity.class ? R.id.main : R.id.main_layout;
        settle(() -> terminals(points.findViewById(grid)).size() == 2 * modules);
        return points;
    }

    @Test
    public void allPointsShowEveryShelfOfTheBoxWithItsTerminals() throws Exception {
        AllPointActivity all = points(1, AllPointActivity.class);
        List<View> grid = terminals(all.findViewById(R.id.main));
        assertEquals("复兴门光交002.F1.M1.1", ((Map<?, ?>) grid.get(0).getTag()).get("termName"));
        assertEquals("复兴门光交002.F1.M1.2", ((Map<?, ?>) grid.get(1).getTag()).get("termName"));
        assertEquals("1框", ((TextView) all.findViewById(R.id.number)).getText().toString());
    }

    /** Picks the row of that text in the all-points screen's picker (a dialog under its class name) that its menu item opens. */
    private static void pickFrom(AllPointActivity all, String item, Class<?> picker, String row) throws Exception {
        all.findViewById(R.id.sdk_menu).performClick();
        assertTrue(pickMenu(item));
        settle(() -> all.getFragmentManager().findFragmentByTag(picker.getName()) != null);
        all.getFragmentManager().executePendingTransactions();
        View rows = ((android.app.DialogFragment) all.getFragmentManager().findFragmentByTag(picker.getName())).getDialog().getWindow().getDecorView();
        settle(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 480, rows.getMeasuredHeight());
            return ResourceScreens.clickText(rows, row);
        });
    }

    @Test
    public void allPointsShowTheCableTheBusinessAndTheLightPathOfTheBox() throws Exception {
        AllPointActivity all = points(1, AllPointActivity.class);
        List<View> grid = terminals(all.findViewById(R.id.main));
        // a core of the cable section from 西单光交001 joined to the first terminal (成端)
        String first = String.valueOf(((Map<?, ?>) grid.get(0).getTag()).get("termId"));
        String joins = new com.alibaba.fastjson.JSONArray().fluentAdd(new JSONObject().fluentPut("GID", "OS004-1").fluentPut("optConjunctions", new com.alibaba.fastjson.JSONArray().fluentAdd(
                new JSONObject().fluentPut("resA_Id", "OS004-1").fluentPut("resA_Type", "1").fluentPut("resB_Id", first).fluentPut("resB_Type", "2")
                        .fluentPut("resAEqp_Id", "OS004").fluentPut("resZEqp_Id", "X002")))).toJSONString();
        assertEquals("0", post("inc-im-sys/im/rm!updateOptPairConnect.interface", new JSONObject().fluentPut("jsonRequest", joins)).getString("result"));

        pickFrom(all, "查看光缆段", com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.SelectCableDialog.class, "西单光交001-复兴门光交002");
        settle(() -> "西单光交001-复兴门光交002".contentEquals(((TextView) all.findViewById(R.id.cable_name)).getText()));
        assertEquals(View.VISIBLE, grid.get(0).findViewById(R.id.view_light_path_bg).getVisibility());
        assertEquals(View.GONE, grid.get(1).findViewById(R.id.view_light_path_bg).getVisibility());

        // the circuit carried on the light path from 西单光交001, then that light path itself
        pickFrom(all, "查看承载业务", com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.SelectBusinessDialog.class, "西单-复兴门专线01");
        settle(() -> "西单-复兴门专线01".contentEquals(((TextView) all.findViewById(R.id.electric_path_name)).getText()));
        pickFrom(all, "查看光路", com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.SelectLightPathDialog.class, "西单-复兴门光路01");
        settle(() -> "西单-复兴门光路01".contentEquals(((TextView) all.findViewById(R.id.light_path_name)).getText()));
        assertEquals(View.GONE, all.findViewById(R.id.cable).getVisibility());
    }

    /** The shelf's two terminals picked as A and B on its terminal swap screen (端子对调), the choice (R.id.select or all) pressed and confirmed. */
    private static ExchangePointActivity exchanged(PointActivity points, int choice) throws Exception {
        points.findViewById(R.id.sdk_menu).performClick();
        assertTrue(pickMenu("端子对调"));
        ExchangePointActivity exchange = next(points, ExchangePointActivity.class);
        settle(() -> terminals(exchange.findViewById(R.id.main)).size() == 2);
        List<View> grid = terminals(exchange.findViewById(R.id.main));
        grid.get(0).performClick(); // A, then B is to be picked
        grid.get(1).performClick();
        assertEquals("复兴门光交002.F1.M1.1", ((TextView) exchange.findViewById(R.id.a_point_name)).getText().toString());
        assertEquals("复兴门光交002.F1.M1.2", ((TextView) exchange.findViewById(R.id.b_point_name)).getText().toString());
        assertTrue(clickText(laidOut(exchange), exchange.getString(R.string.oss2l_confirm)));
        exchange.getFragmentManager().executePendingTransactions();
        ((android.app.DialogFragment) exchange.getFragmentManager().findFragmentByTag(ExchangePointDialog.class.getName()))
                .getDialog().findViewById(choice).performClick();
        confirm(exchange);
        return exchange;
    }

    @Test
    public void twoTerminalsOfAShelfAreComparedAndSwapped() throws Exception {
        PointActivity points = points(1);
        ExchangePointActivity exchange = exchanged(points, R.id.select); // two free terminals: the swap is forced
        List<View> grid = terminals(exchange.findViewById(R.id.main));
        settle(() -> exchange.findViewById(R.id.exchange_layout).getVisibility() == View.VISIBLE);
        androidx.viewpager.widget.ViewPager pages = exchange.findViewById(R.id.view_pager);
        assertEquals(2, pages.getAdapter().getCount());
        laidOut(exchange);
        assertTrue(shown(pages, "复兴门光交002.F1.M1.1")); // the two terminals as they stand before
        assertTrue(shown(pages, "复兴门光交002.F1.M1.2"));

        // after the swap: A taken (占用), B reserved (预留), as kept for the two ports
        exchange.findViewById(R.id.exchange_bt).performClick();
        ((View) exchange.findViewById(R.id.a_point_after_state_text).getParent()).performClick();
        assertTrue(pickMenu("占用"));
        ((View) exchange.findViewById(R.id.b_point_after_state_text).getParent()).performClick();
        assertTrue(pickMenu("预留"));
        exchange.getSupportFragmentManager().executePendingTransactions();
        exchange.findViewById(R.id.exchange_bt).performClick();
        confirm(exchange);
        settle(exchange::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(exchange).getResultCode());
        assertEquals("170003", held("optTerm", String.valueOf(((Map<?, ?>) grid.get(0).getTag()).get("termId"))).getString("oprStateId"));
        assertEquals("170007", held("optTerm", String.valueOf(((Map<?, ?>) grid.get(1).getTag()).get("termId"))).getString("oprStateId"));
    }

    @Test
    public void twoTerminalsSwapAllTheirBusiness() throws Exception {
        PointActivity points = points(1);
        List<View> grid = terminals(points.findViewById(R.id.main_layout));
        Object taken = ((Map<?, ?>) grid.get(0).getTag()).get("GID");
        Object free = ((Map<?, ?>) grid.get(1).getTag()).get("GID");
        post("increase-res-operation/eqpApi/batchUpdateTermOprState", new JSONObject().fluentPut("resType", "optTerm").fluentPut("oprStateId", "170003")
                .fluentPut("gidList", List.of(taken)));
        ExchangePointActivity exchange = exchanged(points, R.id.all);
        settle(exchange::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(exchange).getResultCode());
        assertEquals("170001", held("optTerm", String.valueOf(taken)).getString("oprStateId"));
        assertEquals("170003", held("optTerm", String.valueOf(free)).getString("oprStateId"));
    }

    /** The box's splitter (1:8) picked on its terminals screen, its ports made, once the box's terminals are drawn below (the spinner picks the shelf once laid out). */
    private static OBDPointActivity splitter() throws Exception {
        PointActivity points = points(1);
        points.findViewById(R.id.sdk_menu).performClick();
        assertTrue(pickMenu("分光器"));
        idleUntil(() -> points.getFragmentManager().findFragmentByTag(SelectObdDialog.class.getName()) != null);
        points.getFragmentManager().executePendingTransactions();
        View dialog = ((android.app.DialogFragment) points.getFragmentManager().findFragmentByTag(SelectObdDialog.class.getName())).getDialog().getWindow().getDecorView();
        RecyclerView rows = dialog.findViewById(R.id.list);
        settle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        dialog.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        dialog.layout(0, 0, 480, dialog.getMeasuredHeight());
        assertTrue(shown(rows, "1:8"));
        assertTrue(clickText(rows, "复兴门光交002分光器01"));
        OBDPointActivity obd = next(points, OBDPointActivity.class);
        settle(() -> obd.findViewById(R.id.init_obd_point).getVisibility() == View.VISIBLE); // no ports yet
        obd.findViewById(R.id.init_obd_point).performClick();
        idleUntil(() -> ResourceScreens.confirm(obd));
        RecyclerView inputs = obd.findViewById(R.id.input_list);
        RecyclerView outputs = obd.findViewById(R.id.output_list);
        settle(() -> inputs.getAdapter().getItemCount() == 1 && outputs.getAdapter().getItemCount() == 8);
        PointView box = obd.findViewById(R.id.point_view);
        settle(() -> laidOut(obd) != null && box.points.size() == 2);
        laidOut(obd);
        return obd;
    }

    @Test
    public void aSplitterOfTheBoxIsPickedItsPortsMadeAndOneBoundToATerminal() throws Exception {
        OBDPointActivity obd = splitter();
        Map<?, ?> picked = (Map<?, ?>) obd.getIntent().getSerializableExtra("data");
        assertEquals("OBD301", picked.get("gid"));
        assertEquals("复兴门光交002分光器01", picked.get("name"));

        // output 1 bound to the box's second terminal by hand
        PointView box = obd.findViewById(R.id.point_view);
        ((RecyclerView) obd.findViewById(R.id.output_list)).getChildAt(0).performClick();
        View term = box.points.get(1);
        term.performClick();
        pressDialog(obd, RelationPointDialog.class, R.id.manual);
        TextView bound = term.findViewById(R.id.relation_code);
        settle(() -> "1".equals(bound.getText().toString()));
        assertEquals(String.valueOf(((Map<?, ?>) term.getTag()).get("termId")), post("increase-res-search/optRes/findResBindPorts",
                new JSONObject().fluentPut("zids", List.of(((Map<?, ?>) term.getTag()).get("termId")))).getJSONArray("data").getJSONObject(0).getString("zid"));

        // unbound by a long press on the terminal
        term.performLongClick();
        idleUntil(() -> ResourceScreens.confirm(obd));
        settle(() -> bound.getText().length() == 0);
    }

    @Test
    public void outputsAreBoundAutomaticallyToTheTerminalsFromThePickedOneOn() throws Exception {
        OBDPointActivity obd = splitter();
        PointView box = obd.findViewById(R.id.point_view);
        ((RecyclerView) obd.findViewById(R.id.output_list)).getChildAt(1).performClick();
        box.points.get(0).performClick();
        pressDialog(obd, RelationPointDialog.class, R.id.automatic);
        // outputs 2 and 3 to the two terminals; the box has no more
        settle(() -> "3".equals(((TextView) box.points.get(1).findViewById(R.id.relation_code)).getText().toString()));
        assertEquals("2", ((TextView) box.points.get(0).findViewById(R.id.relation_code)).getText().toString());
    }

    @Test
    public void theInputIsBoundToATerminalAndUnbound() throws Exception {
        OBDPointActivity obd = splitter();
        View term = ((PointView) obd.findViewById(R.id.point_view)).points.get(0);
        ((RecyclerView) obd.findViewById(R.id.input_list)).getChildAt(0).performClick();
        term.performClick();
        pressDialog(obd, RelationPointDialog.class, R.id.manual);
        TextView bound = term.findViewById(R.id.relation_code);
        settle(() -> "1".equals(bound.getText().toString()));
        assertEquals("310", post("increase-res-search/optRes/findResBindPorts", new JSONObject().fluentPut("zids", List.of(((Map<?, ?>) term.getTag()).get("termId"))))
                .getJSONArray("data").getJSONObject(0).getString("atypeId"));

        term.performLongClick(); // unbound as an input (by its aid)
        idleUntil(() -> ResourceScreens.confirm(obd));
        settle(() -> bound.getText().length() == 0);
    }

    /** The first module card (tag_type card) under root of the module of that name. */
    private static View card(View root, String module) {
        if ("card".equals(root.getTag(R.id.tag_type)) && root.getTag() instanceof Map && module.equals(((Map<?, ?>) root.getTag()).get("resName"))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = card(((ViewGroup) root).getChildAt(i), module);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void twoModulesOfAShelfSwapAllTheirTerminals() throws Exception {
        PointActivity points = points(2);
        Object taken = ((Map<?, ?>) terminals(points.findViewById(R.id.main_layout)).get(0).getTag()).get("GID"); // M1's first terminal, taken
        post("increase-res-operation/eqpApi/batchUpdateTermOprState", new JSONObject().fluentPut("resType", "optTerm").fluentPut("oprStateId", "170003")
                .fluentPut("gidList", List.of(taken)));
        points.findViewById(R.id.sdk_menu).performClick();
        assertTrue(pickMenu("盘对调"));
        ExchangePointActivity exchange = next(points, ExchangePointActivity.class);
        settle(() -> terminals(exchange.findViewById(R.id.main)).size() == 4);
        card(exchange.findViewById(R.id.main), "复兴门光交002.F1.M1").performClick(); // A, then B is to be picked
        card(exchange.findViewById(R.id.main), "复兴门光交002.F1.M2").performClick();
        assertEquals("复兴门光交002.F1.M1", ((TextView) exchange.findViewById(R.id.a_point_name)).getText().toString());
        assertEquals("复兴门光交002.F1.M2", ((TextView) exchange.findViewById(R.id.b_point_name)).getText().toString());
        assertTrue(clickText(laidOut(exchange), exchange.getString(R.string.oss2l_confirm)));
        confirm(exchange); // alike modules: all their terminals swap
        settle(exchange::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(exchange).getResultCode());
        assertEquals("170001", held("optTerm", String.valueOf(taken)).getString("oprStateId"));

        // the terminals screen reloaded: M2's first terminal is the taken one
        returnResult(exchange, points);
        settle(() -> "p".equals(terminals(points.findViewById(R.id.main_layout)).get(2).getTag(R.id.tag_state)));
        assertEquals("u", terminals(points.findViewById(R.id.main_layout)).get(0).getTag(R.id.tag_state));
    }

    @Test
    public void aModuleCardKeepsItsNote() throws Exception {
        PointActivity points = points(1);
        View card = ((ViewGroup) ((ViewGroup) ((ViewGroup) points.findViewById(R.id.main_layout)).getChildAt(0)).getChildAt(0)).getChildAt(0); // column 1, module 1, its left card
        assertEquals("card", card.getTag());
        card.performClick();
        idleUntil(() -> points.getFragmentManager().findFragmentByTag(ModuleTipsDialog.class.getName()) != null);
        points.getFragmentManager().executePendingTransactions();
        android.app.Dialog tips = ((android.app.DialogFragment) points.getFragmentManager().findFragmentByTag(ModuleTipsDialog.class.getName())).getDialog();
        assertEquals("1", ((TextView) tips.findViewById(R.id.number)).getText().toString());
        ((EditText) tips.findViewById(R.id.note)).setText("至3楼ODF");
        tips.findViewById(R.id.confirm).performClick();
        settle(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("至3楼ODF", oldRow("module", String.valueOf(card.getTag(R.id.tag_id))).getString("notes"));
    }

    @Test
    public void aJumperIsMadeBetweenTwoTerminalsOfTheBoxAndRemoved() throws Exception {
        PointActivity points = points(1);
        points.findViewById(R.id.sdk_menu).performClick();
        assertTrue(pickMenu("端子跳纤"));
        SkipFiberActivity skip = next(points, SkipFiberActivity.class);
        PointView top = skip.findViewById(R.id.point_top);
        PointView bottom = skip.findViewById(R.id.point_bottom);
        settle(() -> laidOut(skip) != null && top.points.size() >= 2 && bottom.points.size() >= 2); // the spinner picks the shelf below once laid out
        View a = top.points.get(0);
        View z = bottom.points.get(1);
        a.performClick();
        z.performClick();
        pressDialog(skip, SkipFiberDialog.class, R.id.confirm);
        settle(() -> a.findViewById(R.id.tx_view).getVisibility() == View.VISIBLE); // the jumpers read back
        assertEquals("关联成功", ShadowToast.getTextOfLatestToast());

        // the same two ends picked again: the jumper is removed
        a.performClick();
        z.performClick();
        idleUntil(() -> ResourceScreens.confirm(skip));
        settle(() -> a.findViewById(R.id.tx_view).getVisibility() != View.VISIBLE);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoOfTheShelfIsReadCheckedAndItsStatesSaved() throws Exception {
        PointActivity points = points(1);
        Object second = ((Map<?, ?>) terminals(points.findViewById(R.id.main_layout)).get(1).getTag()).get("GID");
        points.findViewById(R.id.sdk_menu).performClick();
        assertTrue(pickMenu("端子状态识别"));
        pressDialog(points, IdentifyDialog.class, R.id.identify);
        idleUntil(() -> shadowOf(points).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(points).getNextStartedActivityForResult();
        shadowOf(points).getNextStartedActivity();

        // the camera takes the shelf's row: its first terminal light (free), its second dark (taken)
        java.awt.image.BufferedImage photo = new java.awt.image.BufferedImage(200, 100, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setRGB(x, y, x < 100 ? 0xf0f0f0 : 0x202020);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(photo, "png", png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        shadowOf(points).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(points).getNextStartedActivityForResult();
        shadowOf(points).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(points).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // what was read, shown to be checked (a second after the screen opens), then confirmed
        CheckPointActivity check = next(points, CheckPointActivity.class);
        ViewGroup boxes = check.findViewById(R.id.after_point_layout);
        settle(() -> boxes.getChildCount() == 2);
        assertEquals("闲", ((TextView) ((ViewGroup) boxes.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("占", ((TextView) ((ViewGroup) boxes.getChildAt(1)).getChildAt(0)).getText().toString());
        assertTrue(clickText(laidOut(check), check.getString(R.string.oss2r_confirm)));
        returnResult(check, points);
        settle(() -> "p".equals(terminals(points.findViewById(R.id.main_layout)).get(1).getTag(R.id.tag_state)));
        assertEquals("170003", held("optTerm", String.valueOf(second)).getString("oprStateId"));
        assertEquals("u", terminals(points.findViewById(R.id.main_layout)).get(0).getTag(R.id.tag_state));

        // and the reading is recorded
        com.alibaba.fastjson.JSONArray records = Backend.await(() -> backend.kept("res_point_records"));
        assertEquals("[[\"u\",\"p\"]]", records.getJSONObject(0).getJSONArray("matrix").toJSONString());
    }

    /** Hands the check screen a 200x100 photo and the boxes read from it, as the shelf's camera step does. */
    @SafeVarargs
    private static void photoRead(HashMap<String, Object>... boxes) throws Exception {
        Uri photo = Uri.parse("content://shelf/photo.png");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(200, 100, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(photo, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        ApplicationValue.setTag(R.id.tag_image, photo);
        ApplicationValue.setTag(R.id.tag_text, new ArrayList<>(List.of(new ArrayList<>(List.of(boxes)))));
    }

    @Test
    public void checkedReadingLeavesOutABoxOfAnotherClass() throws Exception {
        photoRead(new HashMap<>(Map.of("class", "u", "left", 0, "right", 100, "top", 0, "bottom", 100)),
                new HashMap<>(Map.of("class", "o", "left", 100, "right", 200, "top", 0, "bottom", 100)));
        CheckPointActivity check = Robolectric.buildActivity(CheckPointActivity.class).setup().get();
        ViewGroup boxes = check.findViewById(R.id.after_point_layout);
        settle(() -> boxes.getChildCount() == 2);
        assertTrue(clickText(laidOut(check), check.getString(R.string.oss2r_confirm)));
        assertEquals(Map.of("0_0", "u"), shadowOf(check).getResultIntent().getSerializableExtra("stateMap"));
    }

    /** The row of the screen's list (a recycler view) that shows the name. */
    private static View row(Activity screen, int listId, String name) {
        RecyclerView list = laidOut(screen).findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i), name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The text of the view of that id in the code stats row that shows the name. */
    private static String inRow(Activity screen, String name, int id) {
        return ((TextView) row(screen, R.id.rv, name).findViewById(id)).getText().toString();
    }

    @Test
    public void codeStatsTopCardRanksTheAccountsFirstListedProvinceFirst() throws Exception {
        CodeStatsActivity provinces = module("test01", "Code_Stats", CodeStatsActivity.class);
        settle(() -> "北京".equals(((TextView) provinces.findViewById(R.id.region)).getText().toString()));
        assertEquals("1", ((TextView) provinces.findViewById(R.id.rank)).getText().toString()); // no 全国平均 row before it
    }

    @Test
    public void codeStatsCountLabelledResourcesDownToTheArea() throws Exception {
        CodeStatsActivity provinces = module("test01", "Code_Stats", CodeStatsActivity.class);
        settle(() -> "北京".equals(((TextView) provinces.findViewById(R.id.region)).getText().toString()));
        assertEquals("1", ((TextView) provinces.findViewById(R.id.associated)).getText().toString());
        assertEquals("4", ((TextView) provinces.findViewById(R.id.total)).getText().toString());
        assertEquals("25.00%", ((TextView) provinces.findViewById(R.id.rate)).getText().toString());
        assertTrue(clickText(laidOut(provinces).findViewById(R.id.rv), "天津"));
        assertEquals("没有权限查看此地区！", ShadowToast.getTextOfLatestToast());

        assertTrue(clickText(laidOut(provinces).findViewById(R.id.rv), "北京"));
        CodeStatsActivity cities = next(provinces, CodeStatsActivity.class);
        settle(() -> shown(laidOut(cities), "北京市"));
        assertTrue(clickText(laidOut(cities).findViewById(R.id.rv), "北京市"));
        CodeStatsActivity areas = next(cities, CodeStatsActivity.class);
        settle(() -> shown(laidOut(areas), "西城区"));
        assertEquals("4", inRow(areas, "西城区", R.id.total));
        assertEquals("1", inRow(areas, "西城区", R.id.associated));
        assertEquals("0", inRow(areas, "东城区", R.id.total));

        assertTrue(clickText(laidOut(areas).findViewById(R.id.rv), "西城区"));
        CodeStatsActivity kinds = next(areas, CodeStatsActivity.class);
        settle(() -> shown(laidOut(kinds), "人井"));
        assertEquals("2", inRow(kinds, "人井", R.id.total));
        assertEquals("1", inRow(kinds, "人井", R.id.associated));
        assertEquals("0", inRow(kinds, "机房", R.id.associated));

        // the type's own level, then the wells there without a code; one is opened to be labelled
        assertTrue(clickText(laidOut(kinds).findViewById(R.id.rv), "人井"));
        CodeStatsActivity wells = next(kinds, CodeStatsActivity.class);
        settle(() -> shown(laidOut(wells), "人井"));
        assertEquals("2", inRow(wells, "人井", R.id.total));
        assertTrue(clickText(laidOut(wells).findViewById(R.id.rv), "人井"));
        UnbindCodeActivity uncoded = next(wells, UnbindCodeActivity.class);
        ListView rows = uncoded.findViewById(R.id.result_list);
        pick(rows, "chinaName", "西城人井002");
        assertEquals(1, rows.getAdapter().getCount() - rows.getFooterViewsCount());
        TemplateActivity hole = ResourceScreens.nextPast(uncoded, TemplateActivity.class);
        assertEquals("西城人井002", hole.editMap.get("name").getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void inspectionHistoryListsTheOrdersEndedInThePickedPeriod() throws Exception {
        InspectionListActivity history = module("test01", "XJ_History", InspectionListActivity.class);
        history.findViewById(R.id.date_type).performClick();
        assertTrue(pickMenu("本月"));
        ((TextView) history.findViewById(R.id.date)).setText("2026-11-20"); // as the date picker writes it
        assertTrue(clickText(history.getWindow().getDecorView(), history.getString(R.string.oss2l_search)));
        RecyclerView list = history.findViewById(R.id.recycler_view);
        java.util.function.Supplier<List<HashMap<String, Object>>> rows = () -> ((BaseBindingAdapter<HashMap<String, Object>>) list.getAdapter()).getList();
        idleUntil(() -> rows.get().size() == 1); // not the open orders of December
        assertEquals("XJ20261101001", rows.get().get(0).get("insOrderNo"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void allInspectionOrdersTakeInThoseWithoutAnInspector() throws Exception {
        InspectionListActivity inspection = module("test01", "XJ_List", InspectionListActivity.class);
        inspection.onMenu(inspection.getWindow().getDecorView());
        assertTrue(pickMenu("全部工单"));
        InspectionListActivity all = next(inspection, InspectionListActivity.class);
        RecyclerView list = all.findViewById(R.id.recycler_view);
        java.util.function.Supplier<List<HashMap<String, Object>>> rows = () -> ((BaseBindingAdapter<HashMap<String, Object>>) list.getAdapter()).getList();
        idleUntil(() -> !rows.get().isEmpty());
        assertEquals(3, rows.get().size()); // the user's two open orders and the one nobody inspects
        assertEquals("XJ20261201003", rows.get().get(2).get("insOrderNo"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void protectionListsOnlyTheInspectionOrdersOfTheProtectionOrder() throws Exception {
        WinterOlympicsActivity protection = module("test01", "ZB_Order", WinterOlympicsActivity.class);
        protection.findViewById(R.id.inspection).performClick();
        InspectionListActivity orders = next(protection, InspectionListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        java.util.function.Supplier<List<HashMap<String, Object>>> rows = () -> ((BaseBindingAdapter<HashMap<String, Object>>) list.getAdapter()).getList();
        idleUntil(() -> !rows.get().isEmpty());
        assertEquals(1, rows.get().size()); // not the user's order outside the protection
        assertEquals("XJ20261201002", rows.get().get(0).get("insOrderNo"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void watchOrderIsSentBackInsideItsRangeAndLeavesTheUsersOrders() throws Exception {
        // the device stands inside the order's range: a GPS fix that the location client turns into the map's coordinates
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LatLng shifted = new CoordinateConverter(RuntimeEnvironment.getApplication()).from(CoordinateConverter.CoordType.GPS).coord(new LatLng(39.94, 116.434)).convert();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(2 * 39.94 - shifted.latitude);
        fix.setLongitude(2 * 116.434 - shifted.longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        // the execute screen binds LocalService: Robolectric hands over the binder that the service gives
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), LocalService.class),
                Robolectric.setupService(LocalService.class).onBind(null));
        WorkerOrderSearchActivity search = module("test01", "DF_Order", WorkerOrderSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.worker_search_list);
        java.util.function.Supplier<List<HashMap<String, Object>>> rows = () -> ((BaseAdapter<HashMap<String, Object>>) list.getAdapter()).getList();
        idleUntil(() -> rows.get().size() == 2);
        ((EditText) search.findViewById(R.id.worker_search_edit)).setText("巡线");
        search.findViewById(R.id.worker_search_btn).performClick();
        idleUntil(() -> rows.get().size() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.getChildAt(0).performClick();
        MarkingExecuteActivity execute = next(search, MarkingExecuteActivity.class);

        execute.findViewById(R.id.fr_marking_execute_back).performClick(); // 回单
        androidx.fragment.app.FragmentManager page = execute.getSupportFragmentManager().getFragments().stream()
                .filter(MarkingExecuteFragment.class::isInstance).findFirst().get().getChildFragmentManager();
        page.executePendingTransactions();
        View back = ((BackDialog) page.findFragmentByTag("BackDialog")).getView();
        ((EditText) back.findViewById(R.id.dialog_execute_marking_back_description)).setText("施工结束");
        back.findViewById(R.id.dialog_execute_marking_back_confirm).performClick();
        idleUntil(() -> ResourceScreens.confirm(execute));
        idleUntil(execute::isFinishing);
        assertEquals("已回单", ShadowToast.getTextOfLatestToast());

        search.findViewById(R.id.worker_search_btn).performClick();
        idleUntil(() -> rows.get().isEmpty());
    }

    @Test
    public void checkScreenLeftBeforeItsReadingShowsClosesQuietly() throws Exception {
        photoRead(new HashMap<>(Map.of("class", "u", "left", 0, "right", 100, "top", 0, "bottom", 100)));
        // resumed, its window not yet drawn (drawing runs the test clock on)
        ActivityController<CheckPointActivity> check = Robolectric.buildActivity(CheckPointActivity.class).create().start().postCreate(null).resume();
        check.get().onBackPressed(); // back, before the second after which the reading shows
        check.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ((ViewGroup) check.get().findViewById(R.id.after_point_layout)).getChildCount());
    }

    @Test
    public void shelfFormOpenWhenTheAppIsRestoredCloses() throws Exception {
        NewModeActivity[] screen = new NewModeActivity[1];
        NewModeViewModel shelves = panel("X001", screen);
        assertTrue(clickText(laidOut(screen[0]), " 编辑"));
        shelves.leftChildren.get(2).findViewById(R.id.point).performClick();
        screen[0].getFragmentManager().executePendingTransactions();
        Bundle saved = new Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen[0], saved);
        // the app, ended in the background, comes back to the panel with the form open
        NewModeActivity restored = Robolectric.buildActivity(NewModeActivity.class, screen[0].getIntent()).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, restored.getFragmentManager().findFragmentByTag(CreateModeDialog.class.getName()));
    }
}
