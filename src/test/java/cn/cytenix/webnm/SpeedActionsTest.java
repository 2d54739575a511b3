package cn.cytenix.webnm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockftpserver.core.command.Command;
import org.mockftpserver.core.command.ReplyCodes;
import org.mockftpserver.core.session.Session;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.command.AbstractFakeCommandHandler;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicLong;

import backend.Backend;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;

/** HTTP download and upload against the backend replacement, FTP download and upload against a local FTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NetTests.Clock.class, NetTests.Traffic.class})
public class SpeedActionsTest {
    @Rule
    public Backend backend = new Backend();

    private static final String RUN = "\"action\":1,\"interval\":500,\"duration\":2000,\"threads\":2,\"abandonDuration\":0,\"speedCycle\":500,\"id\":\"s1\"";

    @Test
    public void httpDownloadFromTheBackendGivesItsRates() throws Exception {
        NetTests t = new NetTests().run("HttpSpeedDownloadAction",
                "{" + RUN + ",\"downloadUrl\":\"http://127.0.0.1:18090/speedtest/download?size=8000000\"}");
        assertMoved(t.await(30, m -> m.optInt("progress") >= 100));
        NetTests refused = new NetTests().run("HttpSpeedDownloadAction", "{" + RUN + ",\"downloadUrl\":\"http://127.0.0.1:9/x\"}");
        assertEquals("下载失败", refused.await(30, m -> !m.optString("errorMessage").isEmpty()).getString("errorMessage"));
    }

    @Test
    public void httpUploadToTheBackendGivesItsRates() throws Exception {
        // the speed page's upload button
        NetTests t = new NetTests().run("HttpSpeedUploadAction", backend.pageCall("speedTest", "httpSpeedUpload"));
        JSONObject end = t.await(30, m -> m.optInt("progress") >= 100);
        assertTrue(end.getLong("maxSpeed") > 0 && end.getLong("loadedSize") > 0);
        // the run's result is kept with what it sent (how many uploads went whole depends on which thread stops first)
        String result = SubmitData.getAllSumbitDataListOrderByTestId().stream().filter(d -> "http-2".equals(d.getTestId())
                && d.getHttpUploadResult() != null).findFirst().get().getHttpUploadResult();
        assertTrue(result, new JSONObject(result).getJSONObject("data").getLong("uploadSize") > 0);
        NetTests refused = new NetTests().run("HttpSpeedUploadAction", "{" + RUN + ",\"uploadUrl\":\"http://127.0.0.1:9/x\"}");
        assertEquals("上传失败", refused.await(30, m -> !m.optString("errorMessage").isEmpty()).getString("errorMessage"));
    }

    @Test
    public void httpDownloadWhoseIntervalDoesNotDivideTheDurationStillFinishes() throws Exception {
        NetTests t = new NetTests().run("HttpSpeedDownloadAction", "{\"action\":1,\"interval\":1500,\"duration\":2000,\"threads\":2,"
                + "\"abandonDuration\":0,\"speedCycle\":500,\"id\":\"s2\",\"downloadUrl\":\"http://127.0.0.1:18090/speedtest/download?size=8000000\"}");
        assertMoved(t.await(30, m -> m.optInt("progress") >= 100));
    }

    @Test
    public void httpSpeedCollectionTakesTheComponentsCurrentSpeed() {
        app.collect2.HttpTest http = new app.collect2.HttpTest();
        http.context = org.robolectric.RuntimeEnvironment.getApplication();
        http.initRecorder();
        String url = "http://127.0.0.1:18090/speedtest/download?size=8000000";
        http.testDidUpdate(java.util.Collections.singletonMap("当前速率", 2048), new speedtest.HttpDownloadComponent(2000, url, 2, 0, 500, 500));
        assertEquals(2048, http.getDownloadSpeed2());
        http.testDidUpdate(java.util.Collections.singletonMap("当前速率", 512), new speedtest.SpeedTest(url, 2000, 2, 500, 500, 500));
        assertEquals(512, http.getUploadSpeed());
    }

    private static void assertMoved(JSONObject end) throws Exception {
        assertEquals("", end.getString("errorMessage"));
        assertTrue(end.getLong("averSpeed") > 0 && end.getLong("loadedSize") > 0);
    }

    @Test
    public void ftpDownloadAndUploadWithALocalServer() throws Exception {
        FakeFtpServer ftp = new FakeFtpServer();
        ftp.setServerControlPort(0);
        UnixFakeFileSystem files = new UnixFakeFileSystem();
        // the account and file that the speed page's FTP buttons name
        JSONObject download = new JSONObject(backend.pageCall("speedTest", "ftpSpeedDownload"));
        String user = download.getString("userName");
        files.add(new DirectoryEntry("/home/" + user + "/up"));
        files.add(new FileEntry(download.getString("downloadPath") + "/" + download.getString("downloadFileName"),
                new String(new char[2_000_000]).replace('\0', 'x')));
        ftp.setFileSystem(files);
        ftp.addUserAccount(new UserAccount(user, download.getString("password"), "/home/" + user));
        AtomicLong stored = new AtomicLong();
        // uploads are counted and dropped, read at most 64 KB a millisecond
        ftp.setCommandHandler("STOR", new AbstractFakeCommandHandler() {
            @Override
            protected void handle(Command command, Session session) {
                verifyLoggedIn(session);
                sendReply(session, ReplyCodes.TRANSFER_DATA_INITIAL_OK);
                session.openDataConnection();
                for (int n = 1 << 16; n == 1 << 16; stored.addAndGet(n)) {
                    n = session.readData(1 << 16).length;
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                session.closeDataConnection();
                sendReply(session, ReplyCodes.TRANSFER_DATA_FINAL_OK);
            }
        });
        ftp.start();
        try {
            // the page's buttons, pointed at this server's port
            NetTests down = new NetTests().run("FtpSpeedDownloadAction", download.put("port", ftp.getServerControlPort()).toString());
            assertMoved(down.await(30, m -> m.optInt("progress") >= 100));
            NetTests up = new NetTests().run("FtpSpeedUploadAction",
                    new JSONObject(backend.pageCall("speedTest", "ftpSpeedUpload")).put("port", ftp.getServerControlPort()).toString());
            assertMoved(up.await(30, m -> m.optInt("progress") >= 100));
            assertTrue(stored.get() > 0);
            NetTests refused = new NetTests().run("FtpSpeedDownloadAction", "{" + RUN
                    + ",\"ip\":\"127.0.0.1\",\"port\":9,\"userName\":\"tester\",\"password\":\"secret\",\"downloadFileName\":\"big.bin\"}");
            assertEquals("下载失败", refused.await(30, m -> !m.optString("errorMessage").isEmpty()).getString("errorMessage"));
        } finally {
            ftp.stop();
        }
    }
}
