package cn.cytenix.webnm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;

import backend.Backend;

/** Ping, HTTP delay, TCP ping, DNS and network info, through their page actions, against this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NetTests.Clock.class, NetTests.Traffic.class})
public class DiagnosticActionsTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void pingOfThisMachineGivesItsFigures() throws Exception {
        NetTests t = new NetTests().run("PingTestAction",
                "{\"action\":1,\"url\":\"127.0.0.1\",\"packageCount\":2,\"pingCount\":1,\"duration\":2000,\"id\":\"p1\"}");
        JSONObject last = t.await(30, m -> m.optInt("progress") == 100);
        assertEquals("127.0.0.1", last.getString("sourceIP"));
        assertTrue(last.getInt("TTL") > 0);
        assertEquals(0, last.getInt("packetLossRate"));
    }

    @Test
    public void pingOfAnUnknownHostGivesNoAddressOrDelay() throws Exception {
        NetTests t = new NetTests().run("PingTestAction",
                "{\"action\":1,\"url\":\"no-such-host.invalid\",\"packageCount\":1,\"pingCount\":1,\"duration\":1000,\"id\":\"p2\"}");
        JSONObject last = t.await(30, m -> m.optInt("progress") == 100);
        assertEquals("0.0.0.0", last.getString("sourceIP"));
        assertEquals(0, last.getInt("TTL"));
    }

    @Test
    public void httpDelayOfTheBackendAndOfAClosedPort() throws Exception {
        NetTests t = new NetTests().run("DelayTestAction", "{\"action\":1,\"url\":\"127.0.0.1:18090/speedtest/servers.xml\",\"id\":\"d1\"}");
        JSONObject result = t.await(30, m -> m.has("errorMessage"));
        assertEquals("", result.getString("errorMessage"));
        assertTrue(result.getLong("delay") >= 0 && result.has("firstPackageDelay"));
        NetTests closed = new NetTests().run("DelayTestAction", "{\"action\":1,\"url\":\"127.0.0.1:9\",\"id\":\"d2\"}");
        assertEquals("时延测试连接失败！", closed.await(30, m -> m.has("errorMessage")).getString("errorMessage"));
    }

    @Test
    public void tcpingReachesAListeningPortAndNotAClosedOne() throws Exception {
        try (ServerSocket open = new ServerSocket(0)) {
            NetTests t = new NetTests().run("TcpingTestAction", "{\"action\":1,\"url\":\"127.0.0.1\",\"port\":" + open.getLocalPort()
                    + ",\"times\":1,\"interval\":200,\"duration\":1000,\"id\":\"t1\"}");
            assertEquals("Port is open", t.await(30, m -> m.has("status")).getString("status"));
        }
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        NetTests t = new NetTests().run("TcpingTestAction", "{\"action\":1,\"url\":\"127.0.0.1\",\"port\":" + closed
                + ",\"times\":1,\"interval\":200,\"duration\":1000,\"id\":\"t2\"}");
        assertFalse(t.await(30, m -> m.has("status")).getString("status").equals("Port is open"));
    }

    @Test
    public void dnsResolvesLocalhostAndReportsAnUnknownName() throws Exception {
        NetTests t = new NetTests().run("DnsTestAction", "{\"action\":1,\"url\":\"localhost\",\"id\":\"n1\"}");
        assertEquals("127.0.0.1", t.await(30, m -> m.has("ip")).getString("ip"));
        NetTests unknown = new NetTests().run("DnsTestAction", "{\"action\":1,\"url\":\"no-such-host.invalid\",\"id\":\"n2\"}");
        assertEquals("测试失败", unknown.await(30, m -> m.has("errorMessage")).getString("errorMessage"));
    }

    @Test
    public void networkInfoGivesThePublicIpFromTheBackend() throws Exception {
        NetTests t = new NetTests().run("NetworkInfoTestAction", "{\"action\":1,\"url\":\"\",\"id\":\"i1\",\"duration\":5000}");
        assertEquals("127.0.0.1", t.await(30, m -> m.has("publicIP")).getString("publicIP"));
    }
}
