package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import static com.obvibex.oss2.ResourceScreens.clickText;
import static com.obvibex.oss2.ResourceScreens.confirm;
import static com.obvibex.oss2.ResourceScreens.idleUntil;
import static com.obvibex.oss2.ResourceScreens.login;
import static com.obvibex.oss2.ResourceScreens.next;
import static com.obvibex.oss2.ResourceScreens.pick;
import static com.obvibex.oss2.ResourceScreens.pickMenu;
import static com.obvibex.oss2.ResourceScreens.returnResult;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.RegionSelectActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.RelationSelectActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ResSelectActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestSelectResultActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.LedUpInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PoleInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PoleListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PolelineInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PolelineListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.AssociationDeletionDialog;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.view.common.TestRegionSelectActivity2;
import com.mc.resourcesv2.auto.views.fiber.BindRfidForGldActivity;
import com.mc.resourcesv2.code.activity.CaptureNewActivity;
import com.mc.resourcesv2.utils.FileUtil;
import com.mc.resourcesv2.view.photo.tyk.TYKPhotoActivity;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.obd.OBDInfoActivity;
import com.alibaba.fastjson.JSONObject;
import com.obvibex.oss2.HomeActivity;
import com.obvibex.oss2.R;
import com.obvibex.oss2.ResourceScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import backend.BackendServer;

/**
 * The resource forms against the backend replacement: the old properties form (well, from
 * assets UNI_well.properties) and the template form (hole, from assets template/hole.json) each
 * add a resource, find it again, edit and delete it; an empty required field is refused. Then the
 * forms' tools: photos, the pickers, label binding, and each province's own resources (reqDb).
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceFormsTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() throws Exception {
        login("test01");
    }

    private static <T extends Activity> T open(Class<T> type, String name) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("name", name)).setup().get();
    }

    /** A new well list searched for the name; it waits until the rows, or the word that there are none, arrive. */
    private static TestListActivity wells(String name) throws Exception {
        TestListActivity list = open(TestListActivity.class, "well");
        ((EditText) list.findViewById(R.id.mc_edit)).setText(name);
        ShadowToast.reset();
        list.findViewById(R.id.search_btn).performClick();
        idleUntil(() -> list.myAdapter.getCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return list;
    }

    private static TemplateListActivity holes(String name) throws Exception {
        return listOf("hole", name);
    }

    /** Opens the form of the list's first row, as a tap on the row does. */
    private static TestActivity firstOf(TestListActivity list) throws Exception {
        ((ListView) list.findViewById(R.id.fiberBoxlistView)).performItemClick(null, 0, 0);
        return next(list, TestActivity.class);
    }

    private static TemplateActivity firstOf(TemplateListActivity list) throws Exception {
        ((ListView) list.findViewById(R.id.list)).performItemClick(null, 0, 0);
        return next(list, TemplateActivity.class);
    }

    /** Saves the old form as a person does, and waits until it closes. */
    private static void save(TestActivity form) throws Exception {
        form.btn_save.performClick();
        idleUntil(form::isFinishing);
    }

    /** Saves the template form as a person does, and waits until it closes. */
    private static void save(TemplateActivity form) throws Exception {
        clickText(form.buttonLayout, "保存");
        idleUntil(form::isFinishing);
    }

    /** The first row that a new list of the template type finds for the name. */
    private static Map<?, ?> saved(String type, String name) throws Exception {
        return (Map<?, ?>) ((ListView) listOf(type, name).findViewById(R.id.list)).getAdapter().getItem(0);
    }

    private static int rows(TemplateListActivity list) {
        ListView view = list.findViewById(R.id.list);
        return view.getAdapter().getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount();
    }

    @Test
    public void oldFormAddsFindsEditsAndDeletesAWell() throws Exception {
        TestListActivity list = open(TestListActivity.class, "well");
        list.findViewById(R.id.add_btn).performClick();
        TestActivity form = next(list, TestActivity.class);
        form.editMap.get("wellSubName").setText("测试人井甲");
        save(form);
        returnResult(form, list);
        String gid = String.valueOf(((Map<?, ?>) list.myAdapter.getItem(0)).get("GID"));

        list = wells("测试人井甲");
        assertEquals(1, list.myAdapter.getCount());
        assertEquals(gid, ((Map<?, ?>) list.myAdapter.getItem(0)).get("GID"));
        form = firstOf(list);
        form.editMap.get("wellSubName").setText("测试人井乙");
        save(form);
        returnResult(form, list);
        assertEquals("测试人井乙", ((Map<?, ?>) list.myAdapter.getItem(0)).get("wellSubName"));

        list = wells("测试人井乙");
        assertEquals(gid, ((Map<?, ?>) list.myAdapter.getItem(0)).get("GID"));
        form = firstOf(list);
        form.delete_onc(null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idleUntil(form::isFinishing);
        wells("测试人井");
        assertEquals("没有相关数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oldPoleListAddsAPole() throws Exception {
        HomeActivity home = ResourceScreens.portal("test01");
        ResourceScreens.press(home, "joinModuleClick", new JSONObject()
                .fluentPut("name", "电杆(旧)").fluentPut("version", "old").fluentPut("resLogicName", "pole"));
        PoleListActivity list = next(home, PoleListActivity.class);
        list.findViewById(R.id.add_btn).performClick();
        PoleInfoActivity form = next(list, PoleInfoActivity.class);
        assertEquals("", form.editMap.get("poleSubName").getText().toString());
        form.editMap.get("poleSubName").setText("测试电杆甲");
        save(form);
        returnResult(form, list);
        Map<?, ?> pole = (Map<?, ?>) list.myAdapter.getItem(0);
        assertEquals("测试电杆甲", pole.get("poleSubName"));
        assertTrue(String.valueOf(pole.get("GID")).startsWith("R")); // the GID the server gave it
    }

    @Test
    public void newLedUpPointAsksToBeSavedBeforeItsCarriedCables() throws Exception {
        // a new lead-up point handed its name, as the map screens hand new records on: not saved yet
        HashMap<String, Object> ledUp = new HashMap<>();
        ledUp.put("ledupName", "建国门引上点01");
        LedUpInfoActivity form = Robolectric.buildActivity(LedUpInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), LedUpInfoActivity.class)
                .putExtra("name", "ledUp").putExtra("mapData", ledUp)).setup().get();
        form.findViewById(R.id.test_menu).performClick();
        assertTrue(pickMenu("承载缆段"));
        assertEquals("请先保存", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity()); // no cable list for a record without a GID
    }

    @Test
    public void poleLineThatCannotBeDeletedIsAppliedForAsAPoleLine() throws Exception {
        HashMap<String, Object> line = new HashMap<>(Map.of("GID", "PL001", "poleLineName", "建国门杆路001", "resLogicName", "poleline"));
        PolelineInfoActivity form = Robolectric.buildActivity(PolelineInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), PolelineInfoActivity.class)
                .putExtra("name", "poleline").putExtra("isUpdate", true).putExtra("mapData", line)).setup().get();
        // another user has deleted it meanwhile, so the server refuses this screen's delete
        new httpconnect().httpGetData("rm!deleteCommonData.interface", Collections.singletonList(new BasicNameValuePair("jsonRequest",
                new JSONObject().fluentPut("resLogicName", "poleline").fluentPut("GID", "PL001").toJSONString())), RuntimeEnvironment.getApplication());
        form.delete_onc(null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idleUntil(() -> form.getFragmentManager().findFragmentByTag(AssociationDeletionDialog.class.getName()) != null);
        form.getFragmentManager().executePendingTransactions();
        form.getFragmentManager().findFragmentByTag(AssociationDeletionDialog.class.getName()).getView().findViewById(R.id.delete).performClick();
        idleUntil(() -> "申请成功,请等待后续审核".equals(ShadowToast.getTextOfLatestToast()));
        com.alibaba.fastjson.JSONArray applies = backend.kept("res_del_applies");
        JSONObject applied = applies.getJSONObject(applies.size() - 1);
        assertEquals("PL001", applied.getString("gid"));
        assertEquals("poleLine", applied.getString("resType")); // the pole line's type, not a pole's
        // the list's delete of the same line, now gone, applies for it the same way
        PolelineListActivity list = Robolectric.buildActivity(PolelineListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PolelineListActivity.class)
                .putExtra("name", "poleline")).setup().get();
        list.deleteData(line, 0);
        idleUntil(() -> list.getFragmentManager().findFragmentByTag(AssociationDeletionDialog.class.getName()) != null);
        list.getFragmentManager().executePendingTransactions();
        ShadowToast.reset();
        list.getFragmentManager().findFragmentByTag(AssociationDeletionDialog.class.getName()).getView().findViewById(R.id.delete).performClick();
        idleUntil(() -> "申请成功,请等待后续审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("poleLine", backend.kept("res_del_applies").getJSONObject(applies.size()).getString("resType"));
    }

    @Test
    public void spinnerValueThatIsNoNumberLeavesTheOtherFieldsFilled() throws Exception {
        // a new logical pair handed its name and its state by the state's label
        HashMap<String, Object> pair = new HashMap<>(Map.of("pairName", "东单局站-东单光交003 1芯", "oprStateId", "空闲"));
        TestActivity form = Robolectric.buildActivity(TestActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("name", "optLogicPair").putExtra("mapData", pair)).setup().get();
        assertEquals("东单局站-东单光交003 1芯", form.editMap.get("pairName").getText().toString());
        // a held one opened to be edited, its state a label with a note
        HashMap<String, Object> held = new HashMap<>(Map.of("GID", "LP001", "pairName", "东单局站-东单光交001 1芯", "oprStateId", "预占(待启用)"));
        TestActivity edit = Robolectric.buildActivity(TestActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("name", "optLogicPair").putExtra("isUpdate", true).putExtra("mapData", held)).setup().get();
        assertEquals("东单局站-东单光交001 1芯", edit.editMap.get("pairName").getText().toString());
    }

    @Test
    public void templateFormAddsFindsEditsAndDeletesAHole() throws Exception {
        TemplateListActivity list = open(TemplateListActivity.class, "hole");
        list.findViewById(R.id.add).performClick();
        TemplateActivity form = next(list, TemplateActivity.class);
        form.editMap.get("name").setText("测试人井丙");
        save(form);
        returnResult(form, list);
        assertEquals(1, rows(list));

        list = holes("测试人井丙");
        assertEquals(1, rows(list));
        form = firstOf(list);
        assertEquals("测试人井丙", form.editMap.get("name").getText().toString());
        form.editMap.get("name").setText("测试人井丁");
        save(form);
        returnResult(form, list);

        list = holes("测试人井丁");
        assertEquals(1, rows(list));
        TemplateActivity edit = firstOf(list);
        edit.onDelete((View) null);
        idleUntil(() -> confirm(edit));
        idleUntil(edit::isFinishing);
        returnResult(edit, list);
        assertEquals(0, rows(list));
        holes("测试人井");
        assertEquals("没有相关数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyRequiredFieldIsRefused() {
        TestActivity form = open(TestActivity.class, "well");
        form.btn_save.performClick();
        assertEquals("人井名称为必填内容，请填写后再保存", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        TemplateActivity template = open(TemplateActivity.class, "hole");
        assertTrue(clickText(template.buttonLayout, "保存"));
        assertEquals("人井名称为必填内容，请填写后再保存", ShadowToast.getTextOfLatestToast());
        assertFalse(template.isFinishing());
    }

    @Test
    public void photoOfAHoleIsKeptAndLoadedFromTheServer() throws Exception {
        TemplateListActivity list = holes("西城人井001");
        TemplateActivity form = firstOf(list);
        clickText(form.buttonLayout, "拍照");
        TYKPhotoActivity photos = next(form, TYKPhotoActivity.class);
        idleUntil(() -> "暂无图片".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        GridView grid = photos.findViewById(R.id.grid);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.photo).performClick();

        // the camera app writes its picture where the screen asked, then answers
        ShadowActivity.IntentForResult camera = shadowOf(photos).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(FileUtil.getTempPicturesFile())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(photos).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idleUntil(() -> grid.getAdapter().getCount() == 2);
        String url = (String) grid.getAdapter().getItem(1);
        assertTrue(url, url.startsWith("http://203.0.113.10:8951/fastdfs/"));

        // Glide reaches the photo at the code's own address through the RESOURCE_HOST setting
        FutureTarget<File> loaded = Glide.with(RuntimeEnvironment.getApplication()).asFile().load(url).submit();
        idleUntil(loaded::isDone);
        byte[] sent = Files.readAllBytes(new File(FileUtil.getTempPicturesFile().getParentFile(), "compress_temp.jpg").toPath());
        assertArrayEquals(sent, Files.readAllBytes(loaded.get().toPath()));
    }

    @Test
    public void eachProvinceSeesItsOwnResources() throws Exception {
        TemplateListActivity list = holes("人井");
        assertEquals(2, rows(list));
        login("test04");
        list = holes("人井");
        assertEquals(1, rows(list));
        assertEquals("和平人井001", ((Map<?, ?>) ((ListView) list.findViewById(R.id.list)).getAdapter().getItem(0)).get("name"));
        list.findViewById(R.id.add).performClick();
        TemplateActivity form = next(list, TemplateActivity.class);
        form.editMap.get("name").setText("和平人井002");
        save(form);

        login("test01");
        holes("和平人井");
        assertEquals("没有相关数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roomFormPicksItsStationAndArea() throws Exception {
        TemplateActivity form = open(TemplateActivity.class, "room");
        form.editMap.get("name").setText("测试机房");
        assertTrue(((View) form.editMap.get("stationName").getParent()).findViewById(R.id.get).performClick());
        RelationSelectActivity stations = next(form, RelationSelectActivity.class);
        pick(stations.findViewById(R.id.result_list), "name", "西单局站");
        returnResult(stations, form);
        assertEquals("西单局站", form.editMap.get("stationName").getText().toString());

        assertTrue(((View) form.editMap.get("regionName").getParent()).findViewById(R.id.get).performClick());
        RegionSelectActivity areas = next(form, RegionSelectActivity.class);
        ListView regionList = areas.findViewById(R.id.region_list);
        idleUntil(() -> regionList.getAdapter().getCount() == 3); // the areas of the user's city, Beijing
        ((EditText) areas.findViewById(R.id.region_search)).setText("西城");
        assertEquals(1, regionList.getAdapter().getCount());
        regionList.performItemClick(null, 0, 0);
        returnResult(areas, form);
        assertEquals("西城区", form.editMap.get("regionName").getText().toString());

        save(form);
        Map<?, ?> saved = saved("room", "测试机房");
        assertEquals("Z001", saved.get("stationId"));
        assertEquals("110102", saved.get("regionId"));
    }

    @Test
    public void wellFormPicksItsMaintenanceArea() throws Exception {
        TestListActivity list = open(TestListActivity.class, "well");
        list.findViewById(R.id.add_btn).performClick();
        TestActivity form = next(list, TestActivity.class);
        form.editMap.get("wellSubName").setText("测试人井戊");
        assertTrue(((View) form.editMap.get("retion").getParent()).findViewById(R.id.get).performClick());
        TestRegionSelectActivity2 areas = next(form, TestRegionSelectActivity2.class);
        ListView found = areas.findViewById(R.id.search_list);
        assertEquals(3, found.getAdapter().getCount()); // the areas of the user's province, Beijing
        ((EditText) areas.findViewById(R.id.actv)).setText("西城");
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        returnResult(areas, form);
        assertEquals("北京市西城区", form.editMap.get("retion").getText().toString());

        save(form);
        assertEquals("北京市西城区", ((Map<?, ?>) wells("测试人井戊").myAdapter.getItem(0)).get("retion"));
    }

    @Test
    public void templateSavedFromAWellFormFillsTheNextNewOne() throws Exception {
        TestActivity form = open(TestActivity.class, "well");
        form.editMap.get("notes").setText("北侧路口");
        form.arrow_bt.performClick();
        assertTrue(clickText(form.mould_rl, form.getString(R.string.oss2r_save_mould)));

        TestActivity next = open(TestActivity.class, "well");
        assertEquals(View.VISIBLE, next.mould_rl.getVisibility());
        assertTrue(clickText(next.mould_rl, next.getString(R.string.oss2r_load_mould)));
        assertEquals("北侧路口", next.editMap.get("notes").getText().toString());
    }

    @Test
    public void cablesFoundAreClearedWhenNearbyFirstIsSwitchedOn() throws Exception {
        TestSelectResultActivity cables = Robolectric.buildActivity(TestSelectResultActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TestSelectResultActivity.class).putExtra("name", "cable").putExtra("hasLocation", true)).setup().get();
        EditText name = cables.findViewById(R.id.mc_edit);
        name.setText("东单");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView rows = cables.findViewById(R.id.result_list);
        int frame = rows.getHeaderViewsCount() + rows.getFooterViewsCount();
        idleUntil(() -> rows.getAdapter().getCount() > frame);
        // the rows shown are the ones a tap picks: none once the list was emptied
        cables.findViewById(R.id.location).performClick();
        assertEquals(frame, rows.getAdapter().getCount());
    }

    @Test
    public void obdFormPicksItsOltThenOneOfThatOltsPorts() throws Exception {
        TemplateListActivity list = open(TemplateListActivity.class, "obd");
        list.findViewById(R.id.add).performClick();
        TemplateActivity form = next(list, OBDInfoActivity.class);
        form.editMap.get("name").setText("测试分光器");
        View port = (View) form.editMap.get("ponPortName").getParent();
        ShadowToast.reset();
        assertTrue(port.findViewById(R.id.get).performClick());
        assertEquals("请先选择上联OLT", ShadowToast.getTextOfLatestToast()); // the port's device first

        assertTrue(((View) form.editMap.get("oltName").getParent()).findViewById(R.id.get).performClick());
        TestSelectResultActivity olts = next(form, TestSelectResultActivity.class);
        EditText name = olts.findViewById(R.id.mc_edit);
        name.setText("西单");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pick(olts.findViewById(R.id.result_list), "oltName", "西单OLT01");
        returnResult(olts, form);
        assertEquals("西单OLT01", form.editMap.get("oltName").getText().toString());

        assertTrue(port.findViewById(R.id.get).performClick());
        ResSelectActivity ports = next(form, ResSelectActivity.class);
        ListView rows = ports.findViewById(R.id.result_list);
        idleUntil(() -> rows.getAdapter().getCount() - rows.getFooterViewsCount() == 2); // that OLT's two, not the other's
        EditText search = ports.findViewById(R.id.mc_edit);
        search.setText("1/2");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, rows.getAdapter().getCount() - rows.getFooterViewsCount());
        pick(rows, "resName", "PON-1/1/2");
        returnResult(ports, form);
        assertEquals("PON-1/1/2", form.editMap.get("ponPortName").getText().toString());

        save(form);
        Map<?, ?> saved = saved("obd", "测试分光器");
        assertEquals("OLT001", saved.get("oltId"));
        assertEquals("PT002", saved.get("ponPortId"));
    }

    /** A new list of the template type searched for the name, once its answer is there. */
    private static TemplateListActivity listOf(String type, String name) throws Exception {
        TemplateListActivity list = open(TemplateListActivity.class, type);
        EditText search = list.findViewById(R.id.edit);
        search.setText(name);
        ShadowToast.reset();
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> rows(list) > 0 || ShadowToast.getTextOfLatestToast() != null);
        return list;
    }

    /** Presses the scan button; the scanner answers with the note. */
    private static void scan(Activity screen, String note) {
        ShadowToast.reset();
        clickText(screen.findViewById(android.R.id.content), screen.getString(R.string.oss2r_scan));
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureNewActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(scanner.intent, 2, new Intent().putExtra("note", note));
    }

    /** An issued label (res_rfid_batches): 128 characters whose two CRC-8 checks hold. */
    private static final String LABEL = "QRBJ0000000000000ABJ110101W000000000000010BRFID000000000000000FE"
            + "0000000000000000000000000000000000000000000000000000000000000000";

    @Test
    public void scannedLabelIsBoundOnlyWhenChecked() throws Exception {
        BindRfidForGldActivity bind = Robolectric.buildActivity(BindRfidForGldActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindRfidForGldActivity.class).putExtra("key", "rfid").putExtra("value", " ")).setup().get();
        scan(bind, LABEL.substring(0, 40) + "X" + LABEL.substring(41)); // a CRC that does not hold
        assertEquals("二维码格式不正确", ShadowToast.getTextOfLatestToast());
        scan(bind, LABEL.substring(0, 127) + "1"); // the checks hold, but no batch issued it
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该标签不在已发放的批次中", ShadowToast.getTextOfLatestToast());
        EditText field = bind.findViewById(R.id.edit_scan);
        assertEquals("", field.getText().toString());

        scan(bind, LABEL);
        idleUntil(() -> LABEL.equals(field.getText().toString()));
        clickText(bind.findViewById(android.R.id.content), bind.getString(R.string.oss2r_save));
        assertTrue(bind.isFinishing());
        assertEquals(4, shadowOf(bind).getResultCode());
        assertEquals("rfid", shadowOf(bind).getResultIntent().getStringExtra("key"));
        assertEquals(LABEL, shadowOf(bind).getResultIntent().getStringExtra("value"));
    }

    @Test
    public void theLoadingDialogClosesOnceTheLabelIsChecked() throws Exception {
        BindRfidForGldActivity bind = Robolectric.buildActivity(BindRfidForGldActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindRfidForGldActivity.class).putExtra("key", "rfid").putExtra("value", " ")).setup().get();
        scan(bind, LABEL);
        EditText field = bind.findViewById(R.id.edit_scan);
        idleUntil(() -> LABEL.equals(field.getText().toString()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // it would keep the save button out of reach
    }

    @Test
    public void theReadersLabelFillsTheFieldOnTheFirstOpen() throws Exception {
        BindRfidForGldActivity bind = Robolectric.buildActivity(BindRfidForGldActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindRfidForGldActivity.class).putExtra("key", "rfid").putExtra("value", " ")).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("mygb").putExtra("keyBroadcastState", "TEST_VI").putExtra("rfid", "E2003412"));
        idleUntil(() -> "E2003412".equals(((EditText) bind.findViewById(R.id.edit_scan)).getText().toString()));
    }

    /** Posts the body to the backend replacement (as the app would) and gives the answer's data. */
    private static Object post(String path, com.alibaba.fastjson.JSONObject body) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(BackendServer.BASE + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = connection.getInputStream()) {
            com.alibaba.fastjson.JSONObject answer = com.alibaba.fastjson.JSON.parseObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            assertEquals(answer.toJSONString(), 200, answer.getIntValue("code"));
            return answer.get("data");
        }
    }

    /** Runs the main looper, its clock going on (data binding redraws on frames), until the condition holds. */
    private static void frames(java.util.function.BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    @Test
    public void skipFibreOfAnOdfInARoomPicksAnotherRoom() throws Exception {
        // an ODF placed in the room 复兴门机房 (M002), with a shelf of one module of two terminals
        Object odf = ((Map<?, ?>) post("increase-res-operation/unionEqpApi/addUnionEqp", new com.alibaba.fastjson.JSONObject().fluentPut("reqDb", "beijing").fluentPut("resType", "rackOdf")
                .fluentPut("datas", java.util.List.of(new com.alibaba.fastjson.JSONObject().fluentPut("name", "复兴门ODF01").fluentPut("positId", "M002")
                        .fluentPut("positName", "复兴门机房").fluentPut("positTypeId", "205"))))).get("GID");
        post("increase-res-operation/lineApi/initModuleAndOpticTerm", new com.alibaba.fastjson.JSONObject().fluentPut("reqDb", "beijing").fluentPut("data", new com.alibaba.fastjson.JSONObject()
                .fluentPut("name", "复兴门ODF01.F1").fluentPut("eqpTypeId", "302").fluentPut("eqpId", odf).fluentPut("position", "1").fluentPut("faceInverse", "3050001")
                .fluentPut("modelTotalRow", "1").fluentPut("modelTotalCol", "1").fluentPut("totalRow", "1").fluentPut("totalCol", "2").fluentPut("modelNoRule", "1").fluentPut("modelNoDire", "1")));

        com.obvibex.oss2.HomeActivity home = com.obvibex.oss2.ResourceScreens.portal("test01");
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            shadowOf(home).getNextStartedActivity();
        }
        com.obvibex.oss2.ResourceScreens.press(home, "pushMoban", new com.alibaba.fastjson.JSONObject().fluentPut("type", "rackOdf").fluentPut("gid", odf));
        com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeActivity panel = next(home, com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeActivity.class);
        com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViewModel shelves = (com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeViewModel)
                ((com.mc.resourcesv2.utils.ViewModelHolder<?>) panel.getFragmentManager().findFragmentByTag(com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeActivity.class.getName())).getViewModel();
        frames(shelves.leftVisibility::get);
        shelves.leftChildren.get(0).findViewById(R.id.point).performClick();
        com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.PointActivity points = next(panel, com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.PointActivity.class);
        frames(() -> points.findViewById(R.id.sdk_menu) != null && points.findViewById(R.id.sdk_menu).hasOnClickListeners()
                && ((android.view.ViewGroup) points.findViewById(R.id.main_layout)).getChildCount() > 0); // the shelf is loaded
        points.findViewById(R.id.sdk_menu).performClick();
        assertTrue(com.obvibex.oss2.ResourceScreens.pickMenu("端子跳纤"));
        com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.skip.SkipFiberActivity skip = next(points, com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.skip.SkipFiberActivity.class);
        assertEquals("机房：复兴门机房", ((android.widget.TextView) skip.findViewById(R.id.super_device_name)).getText().toString());

        // the room picker lists the rooms of the ODF's province, its own first; the pick comes back to the skip screen
        skip.findViewById(R.id.super_layout).performClick();
        com.mc.resourcesv2.auto.unifiedresourcelibrary.main.RoomSelectActivity rooms = next(skip, com.mc.resourcesv2.auto.unifiedresourcelibrary.main.RoomSelectActivity.class);
        ListView list = rooms.findViewById(R.id.result_list);
        idleUntil(() -> list.getAdapter().getCount() > list.getFooterViewsCount() + list.getHeaderViewsCount());
        assertEquals("复兴门机房", ((Map<?, ?>) list.getAdapter().getItem(list.getHeaderViewsCount())).get("name"));
        pick(list, "name", "西单机房");
        returnResult(rooms, skip);
        assertEquals("机房：西单机房", ((android.widget.TextView) skip.findViewById(R.id.super_device_name)).getText().toString());
        assertEquals("ODF：点击选择ODF", ((android.widget.TextView) skip.findViewById(R.id.child_device_name)).getText().toString());
    }
}
