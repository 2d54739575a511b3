package cn.cytenix.webnm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;

/** Wi-Fi info, and a run's results stored, read back by the report and list actions and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NetTests.Clock.class)
public class ResultActionsTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void wifiInfoGivesTheConnectedNetwork() throws Exception {
        NetTests t = new NetTests().run("WifiTestAction", "{\"action\":1,\"ip\":\"\"}");
        JSONObject info = t.await(30, m -> m.has("ssid") || m.has("errorMessage"));
        assertEquals("", info.getString("errorMessage"));
        assertEquals(-55, info.getInt("RSSI"));
    }

    @Test
    public void aRequestsReplyCarriesItsUrlWhenItIsSent() throws Exception {
        // what each message holds as it is handed to the handler, which may read it at once
        java.util.Map<Integer, String> sent = new java.util.concurrent.ConcurrentHashMap<>();
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(android.os.Message msg, long uptimeMillis) {
                sent.put(msg.what, String.valueOf(msg.peekData() == null ? null : msg.peekData().getString("url")));
                return super.sendMessageAtTime(msg, uptimeMillis);
            }
        };
        String url = "/mtapp-mtno-uep-base/config/requestip";
        cn.cytenix.util.MtHttpClient.getInstance().startRequest(org.robolectric.RuntimeEnvironment.getApplication(), handler, url, new java.util.HashMap<String, Object>());
        Backend.await(() -> sent.get(-2));
        assertEquals(url, sent.get(url.hashCode()));
    }

    @Test
    public void aPingRunIsStoredReportedListedAndDeleted() throws Exception {
        new NetTests().run("PingTestAction",
                "{\"action\":1,\"url\":\"127.0.0.1\",\"packageCount\":1,\"pingCount\":1,\"duration\":2000,\"id\":\"r1\"}")
                .await(30, m -> m.optInt("progress") == 100);
        assertTrue(SubmitData.getAllSumbitDataListOrderByTestId().stream().anyMatch(d -> "r1".equals(d.getTestId()) && d.getPingResult() != null));
        JSONObject report = new NetTests().run("IntelligentTestReportAction", "{\"id\":\"r1\",\"name\":\"LTE\"}")
                .await(30, m -> m.has("resultInfo"));
        assertEquals("Ping", report.getJSONArray("resultInfo").getJSONObject(0).getString("type"));
        assertEquals("127.0.0.1", report.getString("ip"));
        assertEquals("r1", list().getJSONObject(0).getString("id"));
        assertEquals("删除成功", new NetTests().run("DeleteDataAction", "{\"id\":\"r1\",\"type\":7}")
                .await(30, m -> m.has("result")).getString("result"));
        assertEquals(0, list().length());
    }

    @Test
    public void oneKeyResultFollowsTheRules() throws Exception {
        assertEquals("测试正常", oneKey(-90, 10, 8, 3).getString("result"));
        assertEquals("扩容", oneKey(-90, 10, 5, 3).getString("result"));
        assertEquals("干扰", oneKey(-90, -5, 8, 1).getString("result"));
        // weak signal and low SNR: normal when both speeds reach their thresholds (rule 21), else weak coverage
        assertEquals("测试正常", oneKey(-110, 1, 9, 9).getString("result"));
        assertEquals("弱覆盖", oneKey(-110, 1, 5, 1).getString("result"));
    }

    private static JSONObject oneKey(int rxlev, int snr, double down, double up) throws Exception {
        return new NetTests().run("GetSdOneKeyTestResultAction", "{\"rxlev\":" + rxlev + ",\"snr\":" + snr + ",\"downSpeed\":" + down
                + ",\"upSpeed\":" + up + ",\"localLat\":39.9,\"localLng\":116.4,\"targetLat\":39.9,\"targetLng\":116.41}")
                .await(30, m -> m.has("result"));
    }

    private static org.json.JSONArray list() throws Exception {
        return new NetTests().run("IntelligentObtainDataAction", "{\"keywords\":\"\",\"startTime\":0,\"endTime\":0}")
                .await(30, m -> m.has("list")).getJSONArray("list");
    }
}
