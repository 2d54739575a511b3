package speedtest2;

import org.apache.commons.net.ftp.FTP;

import java.util.List;
import java.util.Vector;

import app.core.AppLogger;
import ftp.FtpClient;

/**
 * Settings and shared state of the FTP download and upload speed tests. The page's action sets
 * ip, port, userName, password and the download file and path or the upload path; reset()
 * prepares a download run, init() an upload run, and createClient() opens one logged-in
 * connection. The flags are static, so one FTP test runs at a time.
 */
public class FtpServerConfig {
    public static String ip = "";
    public static int port = 21;
    public static String userName = "";
    public static String password = "";
    /**
     * As the page gives them: the file to download and its folder, and the upload folder.
     */
    public static String downloadFileName = "";
    public static String downloadPath = "";
    public static String uploadPath = "";
    /**
     * What the running test uses: the download reads remoteDir/remoteFile; the upload works in
     * /home/remoteDir + remoteSubDir, or in remoteSubDir.
     */
    public static String remoteDir = "";
    public static String remoteSubDir = "";
    public static String remoteFile = "";

    public static final List<FtpClient> clients = new Vector<>();
    public static final List<Integer> freeClientIds = new Vector<>();
    public static final List<Integer> freeClientIndexes = new Vector<>();

    public static volatile boolean started = false;
    public static volatile boolean stopped = false;
    public static volatile boolean stopRequested = false;
    public static volatile boolean shutdown = false;
    public static volatile boolean closed = false;
    public static volatile boolean downloading = false;
    public static volatile boolean uploading = false;

    /**
     * Clears the flags and connections of an earlier run and takes the download file from the
     * page's settings.
     */
    public static void reset() {
        started = stopped = stopRequested = shutdown = downloading = false;
        remoteDir = downloadPath == null ? "" : downloadPath;
        remoteFile = downloadFileName == null ? "" : downloadFileName;
        clients.clear();
        freeClientIds.clear();
    }

    /**
     * Clears the flags and connections of an earlier run; uploads go to uploadPath under the
     * user's home folder.
     */
    public static void init() {
        started = stopped = closed = uploading = false;
        remoteDir = userName == null ? "" : userName;
        remoteSubDir = uploadPath == null ? "" : uploadPath;
        clients.clear();
        freeClientIndexes.clear();
    }

    /**
     * Connects to ip:port, logs in and switches to passive binary transfers. Returns null when
     * the server can't be reached or refuses the login.
     */
    public static FtpClient createClient() {
        FtpClient client = new FtpClient();
        try {
            client.setConnectTimeout(10000);
            client.setDefaultTimeout(10000);
            client.connect(ip, port);
            if (!client.login(userName, password)) {
                client.disconnect();
                return null;
            }
            client.enterLocalPassiveMode();
            client.setFileType(FTP.BINARY_FILE_TYPE);
            return client;
        } catch (Exception e) {
            AppLogger.exception(FtpServerConfig.class.getName(), "", e);
            try {
                client.disconnect();
            } catch (Exception ignored) {
            }
            return null;
        }
    }
}
