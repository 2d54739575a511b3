package com.mc.resourcesv2.auto;

import static com.obvibex.oss2.ResourceScreens.clickText;
import static com.obvibex.oss2.ResourceScreens.idleUntil;
import static com.obvibex.oss2.ResourceScreens.login;
import static com.obvibex.oss2.ResourceScreens.next;
import static com.obvibex.oss2.ResourceScreens.pick;
import static com.obvibex.oss2.ResourceScreens.power;
import static com.obvibex.oss2.ResourceScreens.returnResult;
import static com.obvibex.oss2.ResourceScreens.room;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mc.resourcesv2.auto.power.MenuDialog;
import com.mc.resourcesv2.auto.power.PowerManagementActivity;
import com.mc.resourcesv2.auto.pro.manager.GetEquProperties;
import com.mc.resourcesv2.auto.pro.view.TestSelectResultActivity;
import com.mc.resourcesv2.auto.scene.three.stare.create.input.InputActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.dialog.DecomposeDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.room.RoomInfoActivity;
import com.mc.resourcesv2.auto.views.duiduan.PointSelectActivity;
import com.mc.resourcesv2.auto.views.fiber.OLTEquModelActivity;
import com.mc.resourcesv2.auto.views.oltpoint.PointGXActivity;
import com.mc.resourcesv2.auto.views.oltpoint.PointMainActivity;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.navi.Navi2Activity;
import com.mc.resourcesv2.navi.NaviActivity;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.values.Urls;
import com.mc.resourcesv2.view.map.CustomAmapRouteActivity;
import com.obvibex.oss2.R;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import backend.Backend;
import backend.BackendServer;

/**
 * More of the resource module's features from the portal against the backend replacement: a
 * room's power supply with the branches of its switch section. Then screens that nothing in this
 * part starts, opened as the larger program would: an OLT's rack model, its card's ports and a
 * port's jumper; the navigation screens on the map stand-in; an optical link (type 4) whose length
 * is decomposed over its cores; the offline upload; and a screen's status notification.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreFeaturesTest {

    @Rule
    public Backend backend = new Backend();

    /** The branch rows of the switch section, once the screen is laid out with that many. */
    private static ViewGroup branches(PowerManagementActivity power, int count) throws Exception {
        ViewGroup rows = power.findViewById(R.id.sub_layout);
        idleUntil(() -> {
            View page = power.getWindow().getDecorView();
            page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 480, 2000);
            return rows.getChildCount() == count;
        });
        return rows;
    }

    @Test
    public void switchSectionKeepsEachBranchInItsOrder() throws Exception {
        RoomInfoActivity room = room("test01", "M001");
        PowerManagementActivity power = power(room);

        power.onMenu(null); // the switch section only
        power.getFragmentManager().executePendingTransactions();
        View menu = ((MenuDialog) power.getFragmentManager().findFragmentByTag(MenuDialog.class.getName())).getView();
        ((CheckBox) menu.findViewById(R.id.type4)).setChecked(true);
        menu.findViewById(R.id.confirm).performClick();
        ((Spinner) power.findViewById(R.id.s_ddcount)).setSelection(2);
        ViewGroup rows = branches(power, 2);
        ((EditText) rows.getChildAt(0).findViewById(R.id.div_in_cur)).setText("16");
        ((EditText) rows.getChildAt(1).findViewById(R.id.div_in_cur)).setText("32");
        ((EditText) rows.getChildAt(1).findViewById(R.id.div_margin_cur)).setText("8");
        assertTrue(clickText(power.getWindow().getDecorView(), "保存"));
        idleUntil(power::isFinishing);

        PowerManagementActivity again = power(room);
        ViewGroup kept = branches(again, 2);
        assertEquals("16", ((EditText) kept.getChildAt(0).findViewById(R.id.div_in_cur)).getText().toString());
        assertEquals("32", ((EditText) kept.getChildAt(1).findViewById(R.id.div_in_cur)).getText().toString());
        assertEquals("8", ((EditText) kept.getChildAt(1).findViewById(R.id.div_margin_cur)).getText().toString());
        assertTrue(again.findViewById(R.id.s_ddcount).isShown());
    }

    /** A screen that nothing in this part starts, opened with the extras it reads (as the larger program would). */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The rows of the type that the backend holds with the value (data!getData, as the screens ask). */
    private static JSONArray held(String type, String key, String value) {
        String answer = new httpconnect().httpGetData(ApplicationValue.URL_Get_Universal_interface, Collections.singletonList(new BasicNameValuePair("jsonRequest",
                new JSONObject().fluentPut("resLogicName", type).fluentPut(key, value).toJSONString())), RuntimeEnvironment.getApplication());
        return JSON.parseArray(JSON.parseObject(answer).getString("info"));
    }

    /** Picks for the jumper's field (with the pick beside it) the row that the search for the text finds, and hands it back. */
    private static void pickFor(PointGXActivity jumper, int field, Class<? extends Activity> type, String text, String key, String value) throws Exception {
        View edit = jumper.findViewById(field);
        ViewGroup row = (ViewGroup) edit.getParent();
        row.getChildAt(row.indexOfChild(edit) + 1).performClick();
        Activity list = next(jumper, type);
        ((EditText) list.findViewById(R.id.mc_edit)).setText(text);
        assertTrue(clickText(list.getWindow().getDecorView(), "查询"));
        pick(list.findViewById(R.id.result_list), key, value);
        returnResult(list, jumper);
    }

    @Test
    public void oltCardOpensItsPortsAndAPortsJumperToAnOdfPortIsSaved() throws Exception {
        login("test01");
        for (String file : new String[]{"OLT_E_List", "OLT_P_List", "MA5800", "H901"}) {
            GetEquProperties.getAssetsForData(RuntimeEnvironment.getApplication(), file + ".properties"); // the model templates, as downloaded
        }
        OLTEquModelActivity olt = open(OLTEquModelActivity.class, "OLT_EqutId", "OLT001", "mixEqutName", "西单OLT01");
        ViewGroup rack = olt.findViewById(R.id.all_layout_id);
        idleUntil(() -> rack.getChildCount() == 1);
        View card = ((ViewGroup) rack.getChildAt(0).findViewWithTag("0101")).getChildAt(0);
        assertEquals("1", ((TextView) card).getText().toString());
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        }

        PointMainActivity ports = next(olt, PointMainActivity.class);
        assertEquals(501, ports.getIntent().getIntExtra("cardId_Id", 0));
        ViewGroup panel = ports.findViewById(R.id.scroll_point);
        idleUntil(() -> ((ViewGroup) panel.getChildAt(0)).getChildCount() == 3); // the card's number and its two ports
        ((ViewGroup) panel.getChildAt(0)).getChildAt(2).performClick();
        idleUntil(() -> "P501-2".equals(ports.mapData.get("portId")));
        assertTrue(clickText(ports.getWindow().getDecorView(), "添加关系"));

        PointGXActivity jumper = next(ports, PointGXActivity.class);
        idleUntil(() -> "西单OLT01-01-01-2".contentEquals(((EditText) jumper.findViewById(R.id.bddz_et)).getText())); // no jumper yet
        pickFor(jumper, R.id.ddsb_et, TestSelectResultActivity.class, "西单", "rackName", "西单ODF01");
        pickFor(jumper, R.id.dddz_et, PointSelectActivity.class, "02", "PCODE", "01-01-02");
        jumper.findViewById(R.id.btn_save).performClick();
        idleUntil(jumper::isFinishing);
        assertEquals("ODF001", held("jumpFiberRelation", "aPointId", "P501-2").getJSONObject(0).getString("zEqut_Id"));

        assertTrue(clickText(ports.getWindow().getDecorView(), "添加关系")); // the port's jumper, as saved
        EditText far = next(ports, PointGXActivity.class).findViewById(R.id.dddz_et);
        idleUntil(() -> "01-01-02".contentEquals(far.getText()));
    }

    @Test
    public void aCardWithoutPortsCanBeTurnedToAgain() throws Exception {
        login("test01");
        for (String file : new String[]{"OLT_E_List", "OLT_P_List", "MA5800", "H901"}) {
            GetEquProperties.getAssetsForData(RuntimeEnvironment.getApplication(), file + ".properties");
        }
        HashMap<Integer, Integer> cards = new HashMap<>();
        cards.put(1, 501);
        cards.put(2, 502); // a card with no ports yet
        PointMainActivity ports = Robolectric.buildActivity(PointMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), PointMainActivity.class)
                .putExtra("OLT_EqutId", "OLT001").putExtra("cardId_Id", 501).putExtra("card_Code", 1).putExtra("cardIDMap", cards)
                .putExtra("mixEqutName", "西单OLT01").putExtra("fileName", "OLT_Equt").putExtra("name", "OLT_Equt")).setup().get();
        ViewGroup panel = ports.findViewById(R.id.scroll_point);
        idleUntil(() -> ((ViewGroup) panel.getChildAt(0)).getChildCount() == 3); // card 1's number and its two ports
        ports.findViewById(R.id.down_btn).performClick();
        idleUntil(() -> "2".contentEquals(((TextView) ((ViewGroup) panel.getChildAt(0)).getChildAt(0)).getText()));
        ports.findViewById(R.id.up_btn).performClick();
        ports.findViewById(R.id.down_btn).performClick(); // card 2 again, from what was loaded
        assertEquals(1, ((ViewGroup) panel.getChildAt(0)).getChildCount()); // its number, no ports
    }

    @Test
    public void navigationScreensOpenOnTheMapStandIn() {
        for (Class<? extends Activity> type : Arrays.asList(NaviActivity.class, Navi2Activity.class, CustomAmapRouteActivity.class)) {
            Activity screen = open(type);
            TextView shown = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(shown.getText().toString().startsWith("Navigation can't start"));
        }
        assertTrue((open(CustomAmapRouteActivity.class).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void opticalLinkShownByItsIdDecomposesALengthOverItsCores() throws Exception {
        login("test01");
        NewOpticalFiberActivity link = open(NewOpticalFiberActivity.class, "id", "LK201", "type", "4");
        View decompose = link.findViewById(R.id.decompose);
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the bindings run on frames
            List<?> rows = NewOpticalFiberActivity.obtainViewModel(link).getList().getValue();
            return decompose.hasOnClickListeners() && rows != null && !rows.isEmpty();
        });
        decompose.performClick();
        idleUntil(() -> link.getSupportFragmentManager().findFragmentByTag(DecomposeDialog.class.getName()) != null);
        View dialog = link.getSupportFragmentManager().findFragmentByTag(DecomposeDialog.class.getName()).getView();
        ((EditText) dialog.findViewById(R.id.edit)).setText("9");
        dialog.findViewById(R.id.confirm).performClick();
        idleUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        Object core = HttpUtils.getNetService(Urls.query).universalPost("unionSearch", "unionSearchById",
                GsonUtils.getJsonBody(new JSONObject().fluentPut("type", "optPair").fluentPut("id", "OP201"))).blockingFirst().getData();
        assertEquals(9, Double.parseDouble(String.valueOf(GsonUtils.objectToList(core).get(0).get("lightAttenuationCoefficient"))), 0.001); // all of it: the link's only core
    }

    @Test
    public void offlineUploadSendsTheRowItIsGiven() throws Exception {
        login("test01");
        String row = new JSONObject().fluentPut("resLogicName", "comFailureRoute").fluentPut("uName", "test01").fluentPut("lat", "39.9410").toJSONString();
        HttpUtils.getNetService(Urls.main).offlinePost(ApplicationValue.URL_Insert_Universal_interface, row, ApplicationValue.UID).blockingFirst();
        assertEquals(1, held("comFailureRoute", "lat", "39.9410").size());
    }

    @Test
    public void downloadThroughTheLoggingClientIsNotReadIntoMemoryFirst() throws Exception {
        // a file of 4 MB (zero bytes, so never text), streamed as a server's reply is, to the client that logs text replies (the one of getNetService, as downloadImage is)
        okhttp3.OkHttpClient client = HttpUtils.getOkHttpClient().newBuilder().addInterceptor(chain -> new okhttp3.Response.Builder()
                .request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                .body(okhttp3.ResponseBody.create(null, 4 * 1024 * 1024, okio.Okio.buffer(okio.Okio.source(new java.io.ByteArrayInputStream(new byte[4 * 1024 * 1024]))))).build()).build();
        try (okhttp3.Response file = client.newCall(new okhttp3.Request.Builder().url(BackendServer.BASE + "speedtest/download").build()).execute()) {
            assertTrue(file.body().source().getBuffer().size() < 4 * 1024 * 1024); // only its start was read, to see it is no text
            assertEquals(4 * 1024 * 1024, file.body().bytes().length);
        }
    }

    @Test
    public void notificationShowsItsTitleAboveItsText() {
        InputActivity screen = open(InputActivity.class, "title", "名称");
        screen.sendNotification(7, "巡检工单已上传", "巡检");
        Notification shown = shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("巡检", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("巡检工单已上传", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void jumperIsSavedToThePickedPortsId() throws Exception {
        login("test01");
        HashMap<String, Object> port = new HashMap<>(java.util.Map.of("portId", "P501-2", "portName", "西单OLT01-01-01-2", "OLT_EqutId", "OLT001"));
        PointGXActivity jumper = Robolectric.buildActivity(PointGXActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PointGXActivity.class).putExtra("mapData", port)).setup().get();
        idleUntil(() -> "西单OLT01-01-01-2".contentEquals(((EditText) jumper.findViewById(R.id.bddz_et)).getText())); // no jumper yet
        // the device picked (its row's id 7), then its port (id 12), as the pickers hand them back
        shadowOf(jumper).callOnActivityResult(1, 0, new Intent().putExtra("mapData",
                new HashMap<>(java.util.Map.of("rackName", "西单ODF01", "ODF_EqutId", "ODF001", "id", 7.0))));
        shadowOf(jumper).callOnActivityResult(2, 0, new Intent().putExtra("mapData",
                new HashMap<>(java.util.Map.of("TYPE", "ODF_Equt", "EID", "ODF001", "PCODE", "01-01-02", "id", 12.0))));
        jumper.findViewById(R.id.btn_save).performClick();
        idleUntil(jumper::isFinishing);
        assertEquals("12", held("jumpFiberRelation", "aPointId", "P501-2").getJSONObject(0).getString("zPointId"));
    }
}
