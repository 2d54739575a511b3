package com.mc.resourcesv2.auto.scene;

import static com.obvibex.oss2.ResourceScreens.clickText;
import static com.obvibex.oss2.ResourceScreens.confirm;
import static com.obvibex.oss2.ResourceScreens.idleUntil;
import static com.obvibex.oss2.ResourceScreens.module;
import static com.obvibex.oss2.ResourceScreens.next;
import static com.obvibex.oss2.ResourceScreens.nextPast;
import static com.obvibex.oss2.ResourceScreens.pickMenu;
import static com.obvibex.oss2.ResourceScreens.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.amap.api.maps.MapView;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonAppSelectDialog;
import com.mc.resourcesv2.auto.scene.create.CreateMonitorActivity;
import com.mc.resourcesv2.auto.scene.execute.MarkingExecuteActivity;
import com.mc.resourcesv2.auto.scene.service.LocalService;
import com.mc.resourcesv2.auto.scene.trajectory.TrajectoryActivity;
import com.mc.resourcesv2.auto.scene.three.stare.dialog.ReceiptDialog;
import com.mc.resourcesv2.auto.scene.three.stare.info.ThreeStareInfoActivity;
import com.mc.resourcesv2.auto.scene.three.stare.list.ThreeStareListActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import backend.Backend;

/**
 * Site watch and three-stare from the portal against the backend replacement: the user's watch
 * orders (search, execute one with the bound location service, sign in), a new order's worker
 * from the people search, the ended orders of a period, the province's three-stare orders and
 * one of them opened (its times; the bound service posts the track) and sent back.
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

    @Test
    public void threeStareOrderOpensPostsTheTrackAndIsSentBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<UploadLocationService> track = Robolectric.buildService(UploadLocationService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadLocationService.class), track.get().onBind(null));
        try {
            ThreeStareListActivity stare = module("test01", "SD_Order", ThreeStareListActivity.class);
            RecyclerView list = stare.findViewById(R.id.list);
            idleUntil(() -> !rows(list).isEmpty());
            assertEquals(1, rows(list).size()); // the orders of the user's province
            assertEquals("东二环光缆三盯", rows(list).get(0).get("markOrderName"));

            firstRow(list).performClick();
            ThreeStareInfoActivity info = next(stare, ThreeStareInfoActivity.class);
            RecyclerView times = info.findViewById(R.id.time_list);
            idleUntil(() -> rows(times).size() == 1);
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
            idleUntil(() -> rows(list).isEmpty());
        } finally {
            track.destroy();
        }
    }
}
