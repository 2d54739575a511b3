package cn.cytenix.webnm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * A run's results submitted from its report page to the backend replacement, and the list of
 * runs whose upload has not gone yet. The phone has a SIM card on an LTE cell: the collection of
 * a run starts once the card has reported its cell.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NetTests.Clock.class, NetTests.NamedNetworkInfo.class})
public class SubmitActionsTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void aSubmittedRunReachesTheServerAndIsAnswered() throws Exception {
        pingAndReport("s1");
        JSONObject answer = new NetTests().run("SubmitDataAction", submit("s1")).awaitServed(30, m -> m.has("resultInfo"));
        assertEquals("s1", answer.getString("id"));
        assertSent("s1", answer);
    }

    @Test
    public void aRunSubmittedOfflineWaitsInTheUnuploadedListAndGoesWhenTheNetworkReturns() throws Exception {
        pingAndReport("s2");
        NetTests submit = new NetTests().offline().run("SubmitDataAction", submit("s2"));
        assertEquals("request fail or server error", submit.awaitServed(40, m -> m.has("resultInfo")).getString("resultInfo"));
        // the phone stays off the network while the page lists what waits
        JSONObject count = new NetTests().offline().run("GetUnuploadedDataNumListAction", "{}").await(30, m -> m.has("numList"))
                .getJSONArray("numList").getJSONObject(0);
        assertEquals("智能排障", count.getString("moduleName"));
        assertEquals(1, count.getInt("num"));
        assertEquals("s2", unuploaded(new NetTests().offline()).getJSONObject(0).getString("testNo"));

        submit.online();
        assertSent("s2", submit.awaitServed(30, m -> m.optJSONObject("resultInfo") != null));
    }

    @Test
    public void anUnuploadedRunIsDeletedFromTheList() throws Exception {
        pingAndReport("s3");
        new NetTests().offline().run("SubmitDataAction", submit("s3"));
        assertEquals("s3", Backend.await(() -> unuploaded(new NetTests()).length() > 0 ? unuploaded(new NetTests()) : null).getJSONObject(0).getString("testNo"));
        JSONObject deleted = new NetTests().run("DeleteUnuploadedDataAction", "{\"testType\":\"智能排障\",\"testNo\":\"s3\"}")
                .await(30, m -> m.has("testNo"));
        assertEquals("s3", deleted.getString("testNo"));
        assertEquals(0, unuploaded(new NetTests()).length());
    }

    @Test
    public void aSubmissionTheServerRefusedIsAnsweredWithItsText() throws Exception {
        pingAndReport("s4");
        NetTests submit = new NetTests().offline().run("SubmitDataAction", submit("s4"));
        Backend.await(() -> "s4".equals(cn.cytenix.mtnetrecordlib.utils.SpUtils.getString(submit.host, "submitId", "")) ? "s4" : null);
        // the upload service's report of a server that answered {"success":0,"result":"参数错误"}: the result text
        event.EventBus2.post(new cn.cytenix.mtnetrecordlib.server.basecollect.UploadResultEvent(false, "s4", 1, "参数错误"));
        JSONObject answer = submit.await(10, m -> m.has("resultInfo"));
        assertEquals("s4", answer.getString("id"));
        assertEquals("参数错误", answer.getString("resultInfo"));
    }

    @Test
    public void aWaitingCoverTestIsUploadedOnceThoughMoreStartsComeWhileItRuns() throws Exception {
        cn.cytenix.mtnetrecordlib.db.collectdb.TableCollectPointInfo point = new cn.cytenix.mtnetrecordlib.db.collectdb.TableCollectPointInfo();
        point.setTaskNumber("u1");
        point.setType("覆盖测试");
        point.setAcquisition("{}");
        point.save();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        cn.cytenix.mtnetrecordlib.service.SignalaAcquisitionuploadService service =
                org.robolectric.Robolectric.buildService(cn.cytenix.mtnetrecordlib.service.SignalaAcquisitionuploadService.class).create().get();
        // the network comes, then a start request and another change, before the main thread hears that the upload ended
        service.connectivityReceiver.onReceive(service, new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        service.onStartCommand(new android.content.Intent().putExtra("byself", 1), 0, 2);
        service.connectivityReceiver.onReceive(service, new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(30000);
                assertFalse(thread.isAlive());
            }
        }
        // each upload of the task packs it and asks for the service again with its number
        int uploads = 0;
        for (android.content.Intent started; (started = org.robolectric.Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            if ("u1".equals(started.getStringExtra("testNo"))) {
                uploads++;
            }
        }
        assertEquals(1, uploads);
    }

    @Test
    public void anNsaCellRecordKeepsTheWholeNrCellIdentity() {
        MtJavaNMScriptAction.MtCellServer server = new MtJavaNMScriptAction.MtCellServer(org.robolectric.RuntimeEnvironment.getApplication());
        server.testInfo = server.createTestInfo();
        // the serving cell as the card reports it on NSA: the LTE anchor with the NR leg's 36-bit NCI
        java.util.Map<String, Object> cell = new java.util.HashMap<>();
        cell.put("NETTYPE", "NR(NSA)");
        cell.put("CI", 123457);
        cell.put("NCI", "6233824-3");
        cell.put("NR_NCI", "25533743107");
        server.onCellParsed(new cn.cytenix.mtnetrecordlib.bean.CellInfo(new cn.cytenix.mtnetrecordlib.bean.SimCardInfo(), cell, new java.util.ArrayList<>()));
        assertEquals(25533743107L, ((cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo.NsaTestInfo) server.testInfo.getLastCellInfo()).getNci());
    }

    /** A ping run of about two seconds (past the card's first cell report, made each second), then its report page. */
    private static void pingAndReport(String id) throws Exception {
        new NetTests().withSim(NetTests.lte()).run("PingTestAction", "{\"action\":1,\"url\":\"127.0.0.1\",\"packageCount\":1,\"pingCount\":3,\"duration\":5000,\"id\":\""
                + id + "\"}").await(30, m -> m.optInt("progress") == 100);
        new NetTests().run("IntelligentTestReportAction", "{\"id\":\"" + id + "\",\"name\":\"LTE\"}").await(30, m -> m.has("resultInfo"));
    }

    /** The run's submission was answered as a success, the server keeps it last and nothing waits in the list. */
    private void assertSent(String id, JSONObject answer) throws Exception {
        assertEquals(1, answer.getJSONObject("resultInfo").getInt("success"));
        com.alibaba.fastjson.JSONArray kept = backend.kept("kit_submits");
        assertEquals(id, kept.getJSONObject(kept.size() - 1).getString("testNumber"));
        // the record holds the form's fields only, not the multipart text read as a field
        assertFalse(kept.getJSONObject(kept.size() - 1).keySet().toString(),
                kept.getJSONObject(kept.size() - 1).keySet().stream().anyMatch(key -> key.startsWith("--")));
        assertEquals(0, unuploaded(new NetTests()).length());
    }

    private static String submit(String id) {
        return "{\"name\":\"LTE\",\"url\":\"/mtapp-mtno-uep-data-submit/data/submit\",\"id\":\"" + id + "\",\"submitType\":7,"
                + "\"latitude\":\"39.9\",\"longitude\":\"116.4\",\"description\":\"slow\",\"phoneNumber\":\"13800000000\"}";
    }

    private static JSONArray unuploaded(NetTests page) throws Exception {
        return page.run("GetUnuploadedDataListByTypeAction", "{\"testType\":\"智能排障\"}")
                .await(30, m -> m.has("testList")).getJSONArray("testList");
    }

    @Test
    public void aCustomRunOfTwoTestsSendsEachTestsHttpSamplesOnce() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // the custom run t1 made the HTTP download tests p1 and p2, one sample each
        for (String test : new String[]{"p1", "p2"}) {
            java.util.Map<String, Object> sample = new java.util.HashMap<>();
            sample.put("httpTestType", "下载");
            sample.put("url", "http://127.0.0.1:18090/speedtest/download?test=" + test);
            sample.put("sampleTime", 1000L);
            cn.cytenix.mtnetrecordlib.db.testhistory.HttpTestHistoryDB.getInstance().insertTestProcess(context, test, sample);
        }
        // submitted offline, so the samples stay in the points to send until the submission has ended
        new NetTests().offline().run("SubmitDataAction", "{\"name\":\"LTE\",\"url\":\"/mtapp-mtno-uep-data-submit/data/submit\","
                + "\"id\":\"t1\",\"submitType\":9,\"testId\":\"p1,p2\"}").await(40, m -> m.has("resultInfo"));
        for (String test : new String[]{"p1", "p2"}) {
            assertEquals(1, cn.cytenix.mtnetrecordlib.db.collectdb.CollectDbHelper.getInstance().queryAllPoint().stream()
                    .filter(point -> point.getAcquisition().contains("test=" + test)).count());
        }
    }
}
