package cn.cytenix.webnm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.mtnetrecordlib.bean.CellInfo;
import cn.cytenix.mtnetrecordlib.bean.SimCardInfo;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo;
import cn.cytenix.mtnetrecordlib.db.collectdb.CompositeData;
import cn.cytenix.mtnetrecordlib.db.collectdb.CompositeReport;
import cn.cytenix.mtnetrecordlib.db.collectdb.CustomData;
import cn.cytenix.mtnetrecordlib.db.collectdb.CustomReport;
import cn.cytenix.mtnetrecordlib.db.collectdb.IntelligentData;
import cn.cytenix.mtnetrecordlib.db.collectdb.IntelligentReport;
import cn.cytenix.mtnetrecordlib.db.collectdb.InternetData;
import cn.cytenix.mtnetrecordlib.db.collectdb.InternetOther;
import cn.cytenix.mtnetrecordlib.db.collectdb.InternetReport;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.db.collectdb.WifiData;
import cn.cytenix.mtnetrecordlib.db.collectdb.WifiReport;
import cn.cytenix.mtnetrecordlib.db.testhistory.TestEnvironmentDB;
import cn.cytenix.mtnetrecordlib.server.basecollect.MTNRBaseCellCollectServer;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.util.MtHttpClient;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;
import cn.cytenix.webnm.bean.CustomTestInfo;
import cn.cytenix.webnm.bean.HttpTestInfo;
import cn.cytenix.webnm.bean.WifiTestInfo;

import app.core.ChannelConverter;
import app.core.MessageHandler;
import app.core.ShareDataHelper;
import app.core.ValueConverter;
import app.core.AppLogger;

import app.device.SessionFlags;
import app.device.TariffCalculator;

import web.hybrid.HybridResponse;

import app.voicetest.WifiLocator;
import app.voicetest.WifiTestComponent;

import location.LocationClient2;

import app.collect2.TestServerBase;
import app.collect2.NetworkTestManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields map, type, taskId and isSend carry one report from its builder into sendH5Report.
 * Builders must therefore run one after another on an instance, never interleaved, or one report's
 * payload, label or id would end up in another's.
 */
public abstract class MtJavaNMScriptAction extends MtJavaScriptAction {

    /**
     * Keys of the section objects in the Wi-Fi report. The other builders write the same keys as
     * literals, so renaming a key means changing every builder at once, the tiems spelling
     * included.
     */
    private final static String TITLE_STR = "title";
    private final static String TIEMS_STR = "tiems";
    private final static String TABLE_DATA_STR = "tableData";
    /**
     * Created by run() and set back to null by stopBaseComponent. Each method that delegates to it
     * checks for null first, so calls made before run() or after a stop do nothing.
     */
    public MtCellServer mtCellCollectServer;
    /**
     * Set by startWifiTest and stopped and cleared by stopBaseComponent; its results reach this
     * object through wifiTestListener.
     */
    public WifiTestComponent wifiTestComponent;
    /**
     * Task name written into the Wi-Fi submit record; it is not one of the item names the builders
     * switch on.
     */
    public final static String TEST_WIFI = "wifi测试";
    /**
     * Item names compared against each stored row's getTestItems() value in the builders' switch
     * statements. A row whose name matches none of these constants is skipped, and the same texts
     * reappear as section titles in the reports.
     */
    public final static String TEST_ITEM_DNS = "DNS测试";
    public final static String TEST_ITEM_HTTP_DOWNLOAD = "HTTP下载测速";
    public final static String TEST_ITEM_HTTP_UPLOAD = "HTTP上传测速";
    public final static String TEST_ITEM_FTP_DOWNLOAD = "FTP下载测试";
    public final static String TEST_ITEM_FTP_UPLOAD = "FTP上传测试";
    public final static String TEST_ITEM_PING = "PING测试";
    public final static String TEST_ITEM_VIDEO = "视频测试";
    public final static String TEST_ITEM_VOICE = "语音测试";
    public final static String TEST_ITEM_WEBSITE = "浏览器呈现测试";
    /**
     * Type names matched against getTestTypes() in the troubleshooting builder; each is also
     * passed to saveIntelligentSubmitData as the testOptions value of that row's submit record.
     */
    public final static String TEST_TYPE_NETWORKINFO = "NetworkInfo";
    public final static String TEST_TYPE_PING = "Ping";
    public final static String TEST_TYPE_TRACERT = "Tracert";
    public final static String TEST_TYPE_NSLOOKUP = "Nslookup";
    public final static String TEST_TYPE_PORTSCAN = "PortScan";
    public final static String TEST_TYPE_TCPING = "Tcping";
    /**
     * Read and written only through isTesting() and setTesting(); nothing else in this class
     * consults it.
     */
    private boolean isTesting = false;
    /**
     * JSON keys for the Wi-Fi report's row objects; they carry the same texts the composite and
     * custom builders write as literals for the same kinds of rows.
     */
    private final static String AVER_SPEED_STR = "averSpeed";
    private final static String LOADED_SIZE_STR = "loadedSize";
    private final static String CURRENT_DURATION_STR = "currentDuration";
    private final static String FLUENCY_STR = "fluency";
    private final static String URL_STR = "url";
    private final static String CURRENT_SPEED_STR = "currentSpeed";
    private final static String RATE_DETAIL_STR = "rateDetail";
    private final static String TIME_DETAIL_STR = "timeDetail";
    private final static String PACKET_LOSS_RATE_STR = "packetLossRate";
    private final static String DELAY_STR = "delay";
    private final static String FIRST_PACKAGE_DELAY_STR = "firstPackageDelay";
    private final static String START_TIME_STR = "startTime";
    private final static String END_TIME_STR = "endTime";
    private final static String VIDEO_DELAY_STR = "videoDelay";
    private final static String TEST_ID_DESC = "testId desc";
    /**
     * Payload of the report in flight. Each builder replaces it with a new ArrayMap,
     * queryEnvironmentList then adds environment entries to this same object, and sendH5Report
     * copies it into the response, so it must be assigned before sendH5Report runs.
     */
    private Map<String, Object> map = null;
    /**
     * Cell and location state used to stamp submit records and result maps. lac, ci, pci,
     * signalStrength and sinr are updated by setLacAndCi; the remaining fields change only through
     * their public setters.
     */
    private String carrier;
    private String netWorkType;
    private String localAddress;
    private double latWgs;
    private double lngWgs;
    private String ci;
    private String lac;
    private int pci;
    private String defaultDataNetWorkType;
    //wifi参数
    private String ssid;
    /**
     * ssid and rssi are written by wifiTestListener and read by addCommonParams and getResultMap;
     * rssi holds the listener's count as text.
     */
    private String rssi;
    private int signalStrength;
    private float sinr;
    private CellInfo cellInfo;
    /**
     * Test id under which sendH5Report and the submit-data savers store their records. Each
     * builder sets it before those calls; the custom builder takes it from its separate taskId
     * argument rather than from the period ids.
     */
    private String taskId;
    /**
     * Static, so every instance reads and writes the same card index; setmPhoneIndex on one action
     * changes what all of them put into their records.
     */
    private static int mPhoneIndex = 0;
    public static final String TAG_LOG = "组件改造测试日志";

    /**
     * NetworkTestManager made by startServerTest. Non-null means its locator and sensor manager
     * were started; stopBaseComponent stops both and sets this back to null.
     */
    private NetworkTestManager testInfoServer;

    /**
     * Empty here, so cell changes have no effect unless a subclass overrides this.
     */
    public void onActionCellChanged(Map<String, Object> cellInfo, List<Map<String, Object>> neighCellList, SimCardInfo simCardInfo) {

    }
    /**
     * Keeps the latest Wi-Fi identity reported by WifiTestComponent in the ssid and rssi fields; a
     * null result leaves the previous values in place.
     */
    private WifiTestComponent.ResultListener wifiTestListener = new WifiTestComponent.ResultListener() {
        @Override
        public void onResult(WifiTestComponent.IpState b2) {
            if(b2 == null)
                return;
            setSsid(b2.ssid);
            setRssi(b2.count + "");
        }
    };

    public boolean isDoubleSim = false;
    public int countOne = 0;
    public int countZero = 0;
    /**
     * One-shot gate. Builders raise it right before sendH5Report, which lowers it before doing
     * anything else, so a repeated call to sendH5Report without a fresh build sends nothing.
     */
    private boolean isSend = false;

    /**
     * Builds and sends the composite report for a single test id, matched by exact equality
     * despite the plural parameter name. Each item type gets a count, running sums and a table of
     * per-row objects. After the scan, only the types that occurred get indicators and a section.
     * The map is then sent through sendH5Report, and a composite submit record is saved under the
     * same id.
     */
    @SneakyThrows
    public void getCompositeWebResponseMessage(String testIds) throws JSONException {
        // All composite rows come back and are filtered in the loop. A null list ends the method
        // with no report sent and no submit record saved.
        List<CompositeData> dataList = CompositeData.queryAllOrderByTestId();
        if (dataList == null) {
            return;
        }

        JSONObject indicators = new JSONObject();
        JSONArray testReportList = new JSONArray();

        int voiceTimes = 0;
        int dnsTimes = 0;
        int pingTimes = 0;
        int httpdowntimes = 0;
        int httpuptimes = 0;
        int ftpdowntimes = 0;
        int ftpuptimes = 0;
        int weebtimes = 0;
        int videotimes = 0;

        long httpDownLoadSpeedCount = 0;
        long httpDownLoadSizeCount = 0;

        long ftpuploadspeedCount = 0;
        long ftpuploadsizeCount = 0;
        long ftpdownloadspeedCount = 0;
        long ftpdownloadsizeCount = 0;
        long videodownloadspeedCount = 0;
        long videodownloadsizeCount = 0;
        long videodownloadDurationCount = 0;
        long httpuploadspeedCount = 0;
        long httpuploadsizeCount = 0;
        long weebdownloadspeedCount = 0;
        long weebdownloadsizeCount = 0;

        // The connect rate is summed as a float so its average keeps a fraction. The int and long
        // sums are averaged with integer division, so delays of 100 and 101 over two rows give
        // 100.
        float voiceConnectRate = 0;
        int voiceDelay = 0;
        int voiceDialUpDelay = 0;
        int dnsParsingRate = 0;
        int dnsParsingDelay = 0;
        int pingDelay = 0;
        int pingPacketLossRate = 0;
        int httpDownloadDelay = 0;
        int httpUploadDelay = 0;
        int webDownloadDelay = 0;
        int videoPlayFluency = 0;

        JSONObject voicetableJsonObject = new JSONObject();
        JSONArray voicetableArr = new JSONArray();

        JSONObject dnstableJsonObject = new JSONObject();
        JSONArray dnstableArr = new JSONArray();

        JSONObject pingtableJsonObject = new JSONObject();
        JSONArray pingtableArr = new JSONArray();

        JSONObject httpdowntableJsonObject = new JSONObject();
        JSONArray httpdowntableArr = new JSONArray();

        JSONObject httpuptableJsonObject = new JSONObject();
        JSONArray httpuptableArr = new JSONArray();

        JSONObject ftpdowntableJsonObject = new JSONObject();
        JSONArray ftpdowntableArr = new JSONArray();

        JSONObject ftpuptableJsonObject = new JSONObject();
        JSONArray ftpuptableArr = new JSONArray();

        JSONObject webtableJsonObject = new JSONObject();
        JSONArray webtableArr = new JSONArray();

        JSONObject videotableJsonObject = new JSONObject();
        JSONArray videotableArr = new JSONArray();

        // Collects the voice modes of every matching voice row, in row order, for the voiceVoType
        // indicator.
        StringBuilder voVr = new StringBuilder();

        for (int i = 0; i < dataList.size(); i++) {
            // Each row's id must be non-null because equals is called on it; rows belonging to
            // other tests are skipped.
            if (dataList.get(i).getTestId().equals(testIds)) {
                String itemType = dataList.get(i).getTestItems();
                CompositeData entity = dataList.get(i);
                // Switching on a String needs a non-null item name. An item text that matches no
                // case adds nothing to any counter or table.
                switch (itemType) {
                    case TEST_ITEM_VOICE:
                        voiceTimes++;
                        voiceConnectRate += (float) entity.getVoiceConnectRate();
                        voiceDelay += entity.getVoiceDelay();
                        voiceDialUpDelay += entity.getVoiceDialUpDelay();
                        JSONObject voiceJsonObject = new JSONObject();
                        voiceJsonObject.put("phoneNumber", entity.getVoicePhoneNumber());
                        voiceJsonObject.put("connectDelay", entity.getVoiceDelay());
                        voiceJsonObject.put("dialUpDelay", entity.getVoiceDialUpDelay());
                        voiceJsonObject.put("hasConnect", entity.getVoiceConnectStr());
                        voiceJsonObject.put("VoNR", entity.getVoiceVoNR());
                        voiceJsonObject.put("EPSFB", entity.getVoiceEPSFB());
                        voiceJsonObject.put("VoLTE", entity.getVoiceVoLTE());
                        voiceJsonObject.put("CSFB", entity.getVoiceCSFB());
                        voiceJsonObject.put("networkType", entity.getVoiceNetType());


                        // A comma goes only before modes appended once the builder is non-empty,
                        // so the first row's own modes run together. Trace: a first row with the
                        // VoNR and VoLTE flags set gives VoNRVoLTE, and a second row with only
                        // CSFB adds ,CSFB. A row with all four flags at 0 appends its network type
                        // instead, behind a comma unless it is the first entry.
                        if (voVr.length() == 0) {
                            if (entity.getVoiceVoNR() == 1) {
                                voVr.append("VoNR");
                            }
                            if (entity.getVoiceEPSFB() == 1) {
                                voVr.append("EPSFB");
                            }
                            if (entity.getVoiceVoLTE() == 1) {
                                voVr.append("VoLTE");
                            }
                            if (entity.getVoiceCSFB() == 1) {
                                voVr.append("CSFB");
                            }
                            if (entity.getVoiceVoNR() == 0 && entity.getVoiceEPSFB() == 0
                                    && entity.getVoiceVoLTE() == 0 && entity.getVoiceCSFB() == 0) {
                                voVr.append(entity.getVoiceNetType());
                            }
                        } else {
                            if (entity.getVoiceVoNR() == 1) {
                                voVr.append(",");
                                voVr.append("VoNR");
                            }
                            if (entity.getVoiceEPSFB() == 1) {
                                voVr.append(",");
                                voVr.append("EPSFB");
                            }
                            if (entity.getVoiceVoLTE() == 1) {
                                voVr.append(",");
                                voVr.append("VoLTE");
                            }
                            if (entity.getVoiceCSFB() == 1) {
                                voVr.append(",");
                                voVr.append("CSFB");
                            }
                            if (entity.getVoiceVoNR() == 0 && entity.getVoiceEPSFB() == 0
                                    && entity.getVoiceVoLTE() == 0 && entity.getVoiceCSFB() == 0) {
                                voVr.append(",");
                                voVr.append(entity.getVoiceNetType());
                            }
                        }
                        voicetableArr.put(voiceJsonObject);
                        break;
                    // The DNS success rate is summed as an int, so its average truncates like the
                    // delays do.
                    case TEST_ITEM_DNS:
                        dnsTimes++;
                        dnsParsingDelay += entity.getDnsParsingDelay();
                        dnsParsingRate += entity.getDnsSuccessRate();
                        JSONObject dnsJsonObject = new JSONObject();
                        dnsJsonObject.put("url", entity.getDnsUrl());
                        dnsJsonObject.put("ip", entity.getDnsIp());
                        dnsJsonObject.put("dnsDelay", entity.getDnsParsingDelay());
                        dnstableArr.put(dnsJsonObject);
                        break;
                    case TEST_ITEM_PING:
                        pingTimes++;
                        pingDelay += entity.getPingDelay();
                        pingPacketLossRate += entity.getPingPacketLossRate();
                        JSONObject pingJsonObject = new JSONObject();
                        pingJsonObject.put("url", entity.getPingUrl());
                        pingJsonObject.put("packetLossRate", entity.getPingPacketLossRate());
                        pingJsonObject.put("delay", entity.getPingDelay());
                        pingtableArr.put(pingJsonObject);
                        break;
                    case TEST_ITEM_HTTP_DOWNLOAD:
                        httpdowntimes++;
                        httpDownloadDelay += entity.getHttpDownloadDelay();
                        httpDownLoadSizeCount += entity.getHttpDownloadSize();
                        httpDownLoadSpeedCount += entity.getHttpDownloadSpeed();
                        JSONObject httpdownJsonObject = new JSONObject();
                        httpdownJsonObject.put("url", entity.getHttpDownloadUrl());
                        httpdownJsonObject.put("currentSpeed", entity.getHttpDownloadSpeed());
                        httpdownJsonObject.put("delay", entity.getHttpDownloadDelay());
                        httpdownJsonObject.put("loadedSize", entity.getHttpDownloadSize());
                        httpdownJsonObject.put("rateDetail", entity.getHttpDownloadSpeedDetail());
                        httpdownJsonObject.put("timeDetail", entity.getHttpDownloadTimeDetail());
                        httpdowntableArr.put(httpdownJsonObject);
                        break;
                    case TEST_ITEM_HTTP_UPLOAD:
                        httpuptimes++;
                        httpUploadDelay += entity.getHttpUploadDelay();
                        httpuploadsizeCount += entity.getHttpUploadSize();
                        httpuploadspeedCount += entity.getHttpUploadSpeed();
                        JSONObject httpupJsonObject = new JSONObject();
                        httpupJsonObject.put("url", entity.getHttpUploadUrl());
                        httpupJsonObject.put("currentSpeed", entity.getHttpUploadSpeed());
                        httpupJsonObject.put("delay", entity.getHttpUploadDelay());
                        httpupJsonObject.put("loadedSize", entity.getHttpUploadSize());
                        httpupJsonObject.put("rateDetail", entity.getHttpUploadSpeedDetail());
                        httpupJsonObject.put("timeDetail", entity.getHttpUploadTimeDetail());
                        httpuptableArr.put(httpupJsonObject);
                        break;
                    // FTP rows add nothing to any delay indicator; their delay appears only in the
                    // per-row table, under the key rate for speed rather than currentSpeed.
                    case TEST_ITEM_FTP_DOWNLOAD:
                        ftpdowntimes++;
                        ftpdownloadsizeCount += entity.getFtpDownloadSize();
                        ftpdownloadspeedCount += entity.getFtpDownloadSpeed();
                        JSONObject ftpdownJsonObject = new JSONObject();
                        ftpdownJsonObject.put("url", entity.getFtpDownloadUrl());
                        ftpdownJsonObject.put("rate", entity.getFtpDownloadSpeed());
                        ftpdownJsonObject.put("delay", entity.getFtpDownloadDelay());
                        ftpdownJsonObject.put("loadedSize", entity.getFtpDownloadSize());
                        ftpdownJsonObject.put("rateDetail", entity.getFtpDownloadSpeedDetail());
                        ftpdownJsonObject.put("timeDetail", entity.getFtpDownloadTimeDetail());
                        ftpdowntableArr.put(ftpdownJsonObject);
                        break;
                    case TEST_ITEM_FTP_UPLOAD:
                        ftpuptimes++;
                        ftpuploadsizeCount += entity.getFtpUploadSize();
                        ftpuploadspeedCount += entity.getFtpUploadSpeed();
                        JSONObject ftpupJsonObject = new JSONObject();
                        ftpupJsonObject.put("url", entity.getFtpUploadUrl());
                        ftpupJsonObject.put("rate", entity.getFtpUploadSpeed());
                        ftpupJsonObject.put("delay", entity.getFtpUploadDelay());
                        ftpupJsonObject.put("loadedSize", entity.getFtpUploadSize());
                        ftpupJsonObject.put("rateDetail", entity.getFtpUploadSpeedDetail());
                        ftpupJsonObject.put("timeDetail", entity.getFtpUploadTimeDetail());
                        ftpuptableArr.put(ftpupJsonObject);
                        break;
                    // Web page rows put their page download delay under firstPackageDelay and
                    // their speed under averSpeed.
                    case TEST_ITEM_WEBSITE:
                        weebtimes++;
                        webDownloadDelay += entity.getPageDownloadDelay();
                        weebdownloadspeedCount += entity.getPageDownloadSpeed();
                        weebdownloadsizeCount += entity.getPageDownloadSize();
                        JSONObject webJsonObject = new JSONObject();
                        webJsonObject.put("url", entity.getPageUrl());
                        webJsonObject.put("averSpeed", entity.getPageDownloadSpeed());
                        webJsonObject.put("firstPackageDelay", entity.getPageDownloadDelay());
                        webJsonObject.put("loadedSize", entity.getPageDownloadSize());
                        webtableArr.put(webJsonObject);
                        break;
                    // The video first-frame delay goes only into the row table as videoDelay; the
                    // indicators cover speed, duration, size and fluency.
                    case TEST_ITEM_VIDEO:
                        videotimes++;
                        videoPlayFluency += entity.getVideoPlayFluency();
                        videodownloadDurationCount += entity.getVideoDownloadDuration();
                        videodownloadsizeCount += entity.getVideoDownloadSize();
                        videodownloadspeedCount += entity.getVideoDownloadSpeed();
                        JSONObject videoJsonObject = new JSONObject();
                        videoJsonObject.put("videoDelay", entity.getVideofirstDelay());
                        videoJsonObject.put("averSpeed", entity.getVideoDownloadSpeed());
                        videoJsonObject.put("currentDuration", entity.getVideoDownloadDuration());
                        videoJsonObject.put("loadedSize", entity.getVideoDownloadSize());
                        videoJsonObject.put("fluency", entity.getVideoPlayFluency());
                        videoJsonObject.put("url", entity.getVideoUrl());
                        videotableArr.put(videoJsonObject);
                        break;
                }
            }
        }

        // Each block below runs only when its item occurred at least once. That keeps every
        // average's divisor above zero, and absent items leave neither indicator keys nor a
        // section in testReportList.
        if (voiceTimes != 0) {
            indicators.put("voiceTryTimes", voiceTimes);
            indicators.put("voiceVoType", voVr.toString());
            // Float division: connect rates of 1.0 and 0.5 over two calls give 0.75.
            indicators.put("voiceConnectedRate", voiceConnectRate / voiceTimes);
            indicators.put("voiceDelay", voiceDelay / voiceTimes);
            indicators.put("voiceDialUpDelay", voiceDialUpDelay / voiceTimes);
            voicetableJsonObject.put("title", "语音测试");
            // Section header: the title text, the row count under tiems and the per-row objects
            // under tableData.
            voicetableJsonObject.put("tiems", voiceTimes);
            voicetableJsonObject.put("tableData", voicetableArr);
            testReportList.put(voicetableJsonObject);
        }
        if (dnsTimes != 0) {
            indicators.put("DNSParsingTimes", dnsTimes);
            indicators.put("DNSParsingRate", dnsParsingRate / dnsTimes);
            indicators.put("DNSParsingDelay", dnsParsingDelay / dnsTimes);
            dnstableJsonObject.put("title", "DNS测试");
            dnstableJsonObject.put("tiems", dnsTimes);
            dnstableJsonObject.put("tableData", dnstableArr);
            testReportList.put(dnstableJsonObject);
        }
        if (pingTimes != 0) {
            indicators.put("PINGDelay", pingDelay / pingTimes);
            indicators.put("PINGPacketLossRate", pingPacketLossRate / pingTimes);
            pingtableJsonObject.put("title", "PING测试");
            pingtableJsonObject.put("tiems", pingTimes);
            pingtableJsonObject.put("tableData", pingtableArr);
            testReportList.put(pingtableJsonObject);
        }
        if (httpdowntimes != 0) {
            indicators.put("HTTPDownloadDelay", httpDownloadDelay / httpdowntimes);
            // A long sum divided by an int count stays long and truncates, so sizes of 1000 and
            // 1001 give 1000.
            indicators.put("HTTPDownloadSize", httpDownLoadSizeCount / httpdowntimes);
            indicators.put("HTTPDownloadRate", httpDownLoadSpeedCount / httpdowntimes);
            httpdowntableJsonObject.put("title", "HTTP下载测速");
            httpdowntableJsonObject.put("tiems", httpdowntimes);
            httpdowntableJsonObject.put("tableData", httpdowntableArr);
            testReportList.put(httpdowntableJsonObject);
        }
        if (httpuptimes != 0) {
            indicators.put("HTTPUploadDelay", httpUploadDelay / httpuptimes);
            indicators.put("HTTPUploadRate", httpuploadspeedCount / httpuptimes);
            indicators.put("HTTPUploadSize", httpuploadsizeCount / httpuptimes);
            httpuptableJsonObject.put("title", "HTTP上传测速");
            httpuptableJsonObject.put("tiems", httpuptimes);
            httpuptableJsonObject.put("tableData", httpuptableArr);
            testReportList.put(httpuptableJsonObject);
        }
        if (ftpdowntimes != 0) {
            indicators.put("FTPDownloadRate", ftpdownloadspeedCount / ftpdowntimes);
            indicators.put("FTPDownloadSize", ftpdownloadsizeCount / ftpdowntimes);
            ftpdowntableJsonObject.put("title", "FTP下载测试");
            ftpdowntableJsonObject.put("tiems", ftpdowntimes);
            ftpdowntableJsonObject.put("tableData", ftpdowntableArr);
            testReportList.put(ftpdowntableJsonObject);
        }
        if (ftpuptimes != 0) {
            indicators.put("FTPUploadRate", ftpuploadspeedCount / ftpuptimes);
            indicators.put("FTPUploadSize", ftpuploadsizeCount / ftpuptimes);
            ftpuptableJsonObject.put("title", "FTP上传测试");
            ftpuptableJsonObject.put("tiems", ftpuptimes);
            ftpuptableJsonObject.put("tableData", ftpuptableArr);
            testReportList.put(ftpuptableJsonObject);
        }
        if (weebtimes != 0) {
            indicators.put("PageLoadDelay", webDownloadDelay / weebtimes);
            indicators.put("PageDownloadRate", weebdownloadspeedCount / weebtimes);
            indicators.put("PageDownloadSize", weebdownloadsizeCount / weebtimes);
            webtableJsonObject.put("title", "浏览器呈现测试");
            webtableJsonObject.put("tiems", weebtimes);
            webtableJsonObject.put("tableData", webtableArr);
            testReportList.put(webtableJsonObject);
        }
        if (videotimes != 0) {
            indicators.put("videoDownloadRate", videodownloadspeedCount / videotimes);
            indicators.put("videoDownloadDuration", videodownloadDurationCount / videotimes);
            indicators.put("videoDownloadSize", videodownloadsizeCount / videotimes);
            indicators.put("videoPlayFluency", videoPlayFluency / videotimes);
            videotableJsonObject.put("title", "视频测试");
            videotableJsonObject.put("tiems", videotimes);
            videotableJsonObject.put("tableData", videotableArr);
            testReportList.put(videotableJsonObject);
        }
        // A fresh map replaces the previous report's payload. evaluate is fixed at 0 for composite
        // tests, and testDate is the time of building, not of testing.
        map = new ArrayMap<>();
        map.put("errorMessage", "");
        map.put("evaluate", 0);
        map.put("testDate", System.currentTimeMillis());
        map.put("indicators", indicators);
        map.put("testReportList", testReportList);
        // taskId must be set before sendH5Report, which stores the report under it, and before
        // saveCompositeSubmitData, which stores the submit record under it. type selects the
        // composite report table inside sendH5Report.
        this.taskId = testIds;
        isSend = true;
        type = "综合测试";
        sendH5Report();
        saveCompositeSubmitData();
    }

    /**
     * Builds and sends the troubleshooting report for one test id. Every row except tracert hops
     * becomes its own report entry and writes its own submit record at once. Tracert rows are
     * gathered into one table that counts as a single item after the scan. items names the test
     * type when at most one item was found; otherwise it holds the combined label.
     */
    @SneakyThrows
    public void getIntelligentWebResponseMessage(String testIds) {
        String testIp = "";
        String itemType = "";
        // Set first because saveIntelligentSubmitData, called inside the loop, stores every record
        // under taskId.
        this.taskId = testIds;
        List<IntelligentData> allIntelligentData = IntelligentData.queryAllOrderByTestId();
        int itemsNum = 0;
        // A null list returns before map is built, so nothing is sent, though taskId has already
        // changed.
        if (allIntelligentData == null) {
            return;
        }

        JSONArray testReportList = new JSONArray();

        long tracertStartTime;
        long tracertEndTime;
        //路由
        int hopCount = 0;
        JSONObject tracertJsonObject = new JSONObject();
        JSONArray tracertArr = new JSONArray();

        for (int i = 0; i < allIntelligentData.size(); i++) {
            if (allIntelligentData.get(i).getTestId().equals(testIds)) {
                // itemType and testIp are overwritten by every matching row. After the loop they
                // hold the last matching row's values, even when that row's type matched no case.
                itemType = allIntelligentData.get(i).getTestTypes();
                testIp = allIntelligentData.get(i).getTestIp();
                IntelligentData entity = allIntelligentData.get(i);
                switch (itemType) {
                    case TEST_TYPE_NETWORKINFO:
                        itemsNum++;
                        JSONObject jObject = new JSONObject();
                        jObject.put("type", entity.getTestTypes());
                        jObject.put("publicIP", entity.getNetworkInfoPublicIP());
                        jObject.put("intranetIp", entity.getNetworkInfoIntranetIp());
                        jObject.put("ipv6", entity.getNetworkInfoIpv6());
                        jObject.put("netmask", entity.getNetworkInfoNetmask());
                        jObject.put("gateway", entity.getNetworkInfoGateway());
                        jObject.put("firstDNS", entity.getNetworkInfoFirstDNS());
                        jObject.put("otherDNS", entity.getNetworkInfoOtherDNS());
                        testReportList.put(jObject);
                        // One submit record per row, timed by that row's own start and end.
                        saveIntelligentSubmitData(TEST_TYPE_NETWORKINFO, entity.getNetworkInfoStartTime(), entity.getNetworkInfoEndTime());
                        break;
                    case TEST_TYPE_TCPING:
                        itemsNum++;
                        JSONObject jObject2 = new JSONObject();
                        jObject2.put("type", entity.getTestTypes());
                        jObject2.put("testNumber", entity.getTcpingTestNumber());
                        jObject2.put("successRate", entity.getTcpingSuccessRate());
                        jObject2.put("maxDelay", entity.getTcpingMaxDelay());
                        jObject2.put("averageDelay", entity.getTcpingAvgDelay());
                        jObject2.put("minDelay", entity.getTcpingMinDelay());
                        jObject2.put("port", entity.getTcpingPort());
                        testReportList.put(jObject2);
                        saveIntelligentSubmitData(TEST_TYPE_TCPING, entity.getTcpingStartTime(), entity.getTcpingEndTime());
                        break;
                    case TEST_TYPE_PING:
                        itemsNum++;
                        JSONObject jObject3 = new JSONObject();
                        jObject3.put("type", entity.getTestTypes());
                        jObject3.put("testNumber", entity.getPingTestNumber());
                        jObject3.put("lossRate", entity.getPingLossRate());
                        jObject3.put("maxDelay", entity.getPingMaxDelay());
                        jObject3.put("averageDelay", entity.getPingAvgDelay());
                        jObject3.put("minDelay", entity.getPingMinDelay());
                        testReportList.put(jObject3);
                        saveIntelligentSubmitData(TEST_TYPE_PING, entity.getPingStartTime(), entity.getPingEndTime());
                        break;
                    case TEST_TYPE_TRACERT:
                        // Hop numbers follow row order: the first tracert row is hop 1, the second
                        // hop 2, and so on. The rows must therefore arrive in route order.
                        hopCount++;
                        tracertStartTime = entity.getTracertStartTime();
                        tracertEndTime = entity.getTracertEndTime();
                        JSONObject childJsonObject = new JSONObject();
                        childJsonObject.put("hopCount", hopCount);
                        childJsonObject.put("ip", entity.getTracertIp());
                        childJsonObject.put("delay", entity.getTracertDelay());
                        tracertArr.put(childJsonObject);
                        // Only tracert rows carrying both times write a submit record. A row with
                        // either time at 0 is still listed in the table but is not submitted.
                        if (tracertStartTime != 0 && tracertEndTime != 0) {
                            saveIntelligentSubmitData(TEST_TYPE_TRACERT, tracertStartTime, tracertEndTime);
                        }
                        break;
                    case TEST_TYPE_NSLOOKUP:
                        itemsNum++;
                        JSONObject nslookupJsonObject = new JSONObject();
                        nslookupJsonObject.put("type", entity.getTestTypes());
                        nslookupJsonObject.put("ip", entity.getNslookupIp());
                        nslookupJsonObject.put("dnsDelay", entity.getNslookupDelay());
                        testReportList.put(nslookupJsonObject);
                        saveIntelligentSubmitData(TEST_TYPE_NSLOOKUP, entity.getNslookupStartTime(), entity.getNslookupEndTime());
                        break;
                    case TEST_TYPE_PORTSCAN:
                        itemsNum++;
                        JSONObject jObject4 = new JSONObject();
                        jObject4.put("type", entity.getTestTypes());
                        jObject4.put("openPort", entity.getPortScanOpenPort());
                        jObject4.put("exitPort", entity.getPortScanExitPort());
                        jObject4.put("execeptionPort", entity.getPortScanExeceptionPort());
                        testReportList.put(jObject4);
                        saveIntelligentSubmitData(TEST_TYPE_PORTSCAN, entity.getPortScanStartTime(), entity.getPortScanEndTime());
                        break;
                }
            }
        }
        // All tracert rows together add one to itemsNum. For example, a ping row plus three
        // tracert rows gives itemsNum 2, so items becomes the combined label. Three tracert rows
        // alone give 1, and items stays Tracert.
        if (hopCount != 0) {
            itemsNum++;
            tracertJsonObject.put("type", TEST_TYPE_TRACERT);
            tracertJsonObject.put("tableData", tracertArr);
            testReportList.put(tracertJsonObject);
        }
        // Unlike the composite map there is no evaluate or indicators entry; the report's content
        // sits in items, ip and resultInfo.
        map = new ArrayMap<>();
        map.put("errorMessage", "");
        map.put("testDate", System.currentTimeMillis());
        if (itemsNum > 1) {
            itemType = "组合任务";
        }
        map.put("items", itemType);
        map.put("ip", testIp);
        map.put("resultInfo", testReportList);
        isSend = true;
        this.type = "智能排障";
        sendH5Report();
    }

    /**
     * Builds and sends a custom report spanning several periods. testIds is a comma-separated list
     * with one test id per period, and taskId names the whole report. Each period gets its own
     * numbered list of sections and its own per-item averages. Those period averages are summed
     * and divided by the number of periods to form the indicators. A null or empty testIds returns
     * at once without touching taskId.
     */
    @SneakyThrows
    public void getCustomWebResponseMessage(String testIds, String taskId) throws JSONException {
        if (testIds == null || "".equals(testIds)) {
            return;
        }
        this.taskId = taskId;
        List<CustomData> customDataList = CustomData.queryAllOrderByTestId();
        if (customDataList == null) {
            return;
        }
        // String.split drops trailing empty parts, so a,b, yields two periods. An empty middle
        // part, as in a,,b, stays as a period that matches no rows.
        String[] testId = testIds.split(",");
        // s counts every listed period, including periods with no rows of a given item, and is the
        // divisor of every indicator below.
        int s = testId.length;//时间段数量
        JSONObject indicators = new JSONObject();
        // Shared across periods, so modes from every period land in one voiceVoType string, built
        // with the same comma rule as in the composite builder.
        StringBuilder voVr = new StringBuilder();
        JSONArray testReportList = new JSONArray();

        // 各时间段平均值的累计
        int voiceTimesAll = 0;
        int voiceDialUpDelayAll = 0;
        int voiceDelayAll = 0;
        float voiceRateAll = 0;
        int dnsTimesAll = 0;
        int dnsDelayAll = 0;
        int dnsRateAll = 0;
        int pingTimesAll = 0;
        int pingPacketLossRateAll = 0;
        int pingDelayAll = 0;
        int httpdowntimesAll = 0;
        int httpDownLoadDelayAll = 0;
        long httpDownLoadSpeedAll = 0;
        long httpDownLoadSizeAll = 0;
        int httpuptimesAll = 0;
        int httpuploaddelayAll = 0;
        long httpuploadsizeAll = 0;
        long httpuploadspeedAll = 0;
        int ftpdowntimesAll = 0;
        long ftpdownloadsizeAll = 0;
        long ftpdownloadspeedAll = 0;
        int ftpuptimesAll = 0;
        long ftpuploadsizeAll = 0;
        long ftpuploadspeedAll = 0;
        int weebtimesAll = 0;
        int weebdownlaoddelayAll = 0;
        long weebdownloadsizeAll = 0;
        long weebdownloadspeedAll = 0;
        int videotimesAll = 0;
        long videodownloadsizeAll = 0;
        long videodownloaddurationAll = 0;
        long videodownloadspeedAll = 0;
        int videofluencyAll = 0;

        // One pass over all rows per period, so the cost grows with periods times rows.
        for (int i = 0; i < testId.length; i++) {
            JSONObject childJsonObject = new JSONObject();
            childJsonObject.put("number", i + 1);

            JSONArray jsonArr = new JSONArray();
            JSONObject voicetableJsonObject = new JSONObject();
            JSONArray voicetableArr = new JSONArray();

            JSONObject dnstableJsonObject = new JSONObject();
            JSONArray dnstableArr = new JSONArray();

            JSONObject pingtableJsonObject = new JSONObject();
            JSONArray pingtableArr = new JSONArray();

            JSONObject httpdowntableJsonObject = new JSONObject();
            JSONArray httpdowntableArr = new JSONArray();

            JSONObject httpuptableJsonObject = new JSONObject();
            JSONArray httpuptableArr = new JSONArray();

            JSONObject ftpdowntableJsonObject = new JSONObject();
            JSONArray ftpdowntableArr = new JSONArray();

            JSONObject ftpuptableJsonObject = new JSONObject();
            JSONArray ftpuptableArr = new JSONArray();

            JSONObject webtableJsonObject = new JSONObject();
            JSONArray webtableArr = new JSONArray();

            JSONObject videotableJsonObject = new JSONObject();
            JSONArray videotableArr = new JSONArray();

            // Per-period sums start at zero for each period; only their averages feed the
            // cross-period totals.
            int voiceTimes = 0;
            float voiceRate = 0;
            int voiceDelay = 0;
            int voiceDialUpDelay = 0;
            int dnsTimes = 0;
            int dnsDelay = 0;
            int dnsRate = 0;
            int pingTimes = 0;
            int pingDelay = 0;
            int pingPacketLossRate = 0;
            int httpdowntimes = 0;
            int httpDownLoadDelay = 0;
            long httpDownLoadSpeedCount = 0;
            long httpDownLoadSizeCount = 0;
            int httpuptimes = 0;
            int httpuploaddelaycount = 0;
            long httpuploadspeedCount = 0;
            long httpuploadsizeCount = 0;
            int ftpdowntimes = 0;
            long ftpdownloadspeedCount = 0;
            long ftpdownloadsizeCount = 0;
            int ftpuptimes = 0;
            long ftpuploadspeedCount = 0;
            long ftpuploadsizeCount = 0;
            int weebtimes = 0;
            int weebdownlaoddelaycount = 0;
            long weebdownloadspeedCount = 0;
            long weebdownloadsizeCount = 0;
            int videotimes = 0;
            int videofluencycount = 0;
            long videodownloaddurationcount = 0;
            long videodownloadsizecount = 0;
            long videodownloadspeedcount = 0;

            // Matching is by exact equality with this period's id, so spaces around the ids in
            // testIds would keep every row from matching.
            for (int j = 0; j < customDataList.size(); j++) {
                if (customDataList.get(j).getTestId().equals(testId[i])) {
                    String p = customDataList.get(j).getTestItems();
                    CustomData entity = customDataList.get(j);
                    switch (p) {
                        case TEST_ITEM_VOICE:
                            ++voiceTimes;
                            voiceRate += (float) entity.getVoiceConnectRate();
                            voiceDelay += entity.getVoiceDelay();
                            voiceDialUpDelay += entity.getVoiceDialUpDelay();
                            JSONObject voiceJsonObject = new JSONObject();
                            voiceJsonObject.put("phoneNumber", entity.getVoicePhoneNumber());
                            voiceJsonObject.put("connectDelay", entity.getVoiceDelay());
                            voiceJsonObject.put("dialUpDelay", entity.getVoiceDialUpDelay());
                            voiceJsonObject.put("hasConnect", entity.getVoiceConnectStr());
                            voiceJsonObject.put("VoNR", entity.getVoiceVoNR());
                            voiceJsonObject.put("EPSFB", entity.getVoiceEPSFB());
                            voiceJsonObject.put("VoLTE", entity.getVoiceVoLTE());
                            voiceJsonObject.put("CSFB", entity.getVoiceCSFB());
                            voiceJsonObject.put("networkType", entity.getVoiceNetType());

                            if (voVr.length() == 0) {
                                if (entity.getVoiceVoNR() == 1) {
                                    voVr.append("VoNR");
                                }
                                if (entity.getVoiceEPSFB() == 1) {
                                    voVr.append("EPSFB");
                                }
                                if (entity.getVoiceVoLTE() == 1) {
                                    voVr.append("VoLTE");
                                }
                                if (entity.getVoiceCSFB() == 1) {
                                    voVr.append("CSFB");
                                }
                                if (entity.getVoiceVoNR() == 0 && entity.getVoiceEPSFB() == 0
                                        && entity.getVoiceVoLTE() == 0 && entity.getVoiceCSFB() == 0) {
                                    voVr.append(entity.getVoiceNetType());
                                }
                            } else {
                                if (entity.getVoiceVoNR() == 1) {
                                    voVr.append(",");
                                    voVr.append("VoNR");
                                }
                                if (entity.getVoiceEPSFB() == 1) {
                                    voVr.append(",");
                                    voVr.append("EPSFB");
                                }
                                if (entity.getVoiceVoLTE() == 1) {
                                    voVr.append(",");
                                    voVr.append("VoLTE");
                                }
                                if (entity.getVoiceCSFB() == 1) {
                                    voVr.append(",");
                                    voVr.append("CSFB");
                                }
                                if (entity.getVoiceVoNR() == 0 && entity.getVoiceEPSFB() == 0
                                        && entity.getVoiceVoLTE() == 0 && entity.getVoiceCSFB() == 0) {
                                    voVr.append(",");
                                    voVr.append(entity.getVoiceNetType());
                                }
                            }
                            voicetableArr.put(voiceJsonObject);
                            break;
                        case TEST_ITEM_DNS:
                            dnsDelay += entity.getDnsParsingDelay();
                            dnsRate += entity.getDnsSuccessRate();
                            JSONObject dnsJsonObject = new JSONObject();
                            dnsJsonObject.put("url", entity.getDnsUrl());
                            dnsJsonObject.put("ip", entity.getDnsIp());
                            dnsJsonObject.put("dnsDelay", entity.getDnsParsingDelay());
                            dnstableArr.put(dnsJsonObject);
                            ++dnsTimes;
                            break;
                        case TEST_ITEM_PING:
                            ++pingTimes;
                            pingDelay += entity.getPingDelay();
                            pingPacketLossRate += entity.getPingPacketLossRate();
                            JSONObject pingJsonObject = new JSONObject();
                            pingJsonObject.put("url", entity.getPingUrl());
                            pingJsonObject.put("packetLossRate", entity.getPingPacketLossRate());
                            pingJsonObject.put("delay", entity.getPingDelay());
                            pingtableArr.put(pingJsonObject);
                            break;
                        case TEST_ITEM_HTTP_DOWNLOAD:
                            ++httpdowntimes;
                            httpDownLoadDelay += entity.getHttpDownloadDelay();
                            httpDownLoadSizeCount += entity.getHttpDownloadSize();
                            httpDownLoadSpeedCount += entity.getHttpDownloadSpeed();
                            JSONObject httpJsonObject = new JSONObject();
                            httpJsonObject.put("url", entity.getHttpDownloadUrl());
                            // Custom tables add an alias per URL, which the composite and Wi-Fi
                            // tables do not carry.
                            httpJsonObject.put("alias", entity.getHttpDownloadUrlAlias());
                            httpJsonObject.put("currentSpeed", entity.getHttpDownloadSpeed());
                            httpJsonObject.put("delay", entity.getHttpDownloadDelay());
                            httpJsonObject.put("loadedSize", entity.getHttpDownloadSize());
                            httpJsonObject.put("rateDetail", entity.getHttpDownloadSpeedDetail());
                            httpJsonObject.put("timeDetail", entity.getHttpDownloadTimeDetail());
                            httpdowntableArr.put(httpJsonObject);
                            break;
                        case TEST_ITEM_HTTP_UPLOAD:
                            ++httpuptimes;
                            httpuploaddelaycount += entity.getHttpUploadDelay();
                            httpuploadsizeCount += entity.getHttpUploadSize();
                            httpuploadspeedCount += entity.getHttpUploadSpeed();
                            JSONObject httpupJsonObject = new JSONObject();
                            httpupJsonObject.put("url", entity.getHttpUploadUrl());
                            httpupJsonObject.put("alias", entity.getHttpUploadUrlAlias());
                            httpupJsonObject.put("currentSpeed", entity.getHttpUploadSpeed());
                            httpupJsonObject.put("delay", entity.getHttpUploadDelay());
                            httpupJsonObject.put("loadedSize", entity.getHttpUploadSize());
                            httpupJsonObject.put("rateDetail", entity.getHttpUploadSpeedDetail());
                            httpupJsonObject.put("timeDetail", entity.getHttpUploadTimeDetail());
                            httpuptableArr.put(httpupJsonObject);
                            break;
                        case TEST_ITEM_FTP_DOWNLOAD:
                            ftpdownloadsizeCount += entity.getFtpDownloadSize();
                            ++ftpdowntimes;
                            ftpdownloadspeedCount += entity.getFtpDownloadSpeed();
                            JSONObject ftpdownJsonObject = new JSONObject();
                            ftpdownJsonObject.put("url", entity.getFtpDownloadUrl());
                            ftpdownJsonObject.put("alias", entity.getFtpDownloadUrlAlias());
                            ftpdownJsonObject.put("rate", entity.getFtpDownloadSpeed());
                            ftpdownJsonObject.put("delay", entity.getFtpDownloadDelay());
                            ftpdownJsonObject.put("loadedSize", entity.getFtpDownloadSize());
                            ftpdownJsonObject.put("rateDetail", entity.getFtpDownloadSpeedDetail());
                            ftpdownJsonObject.put("timeDetail", entity.getFtpDownloadTimeDetail());
                            ftpdowntableArr.put(ftpdownJsonObject);
                            break;
                        case TEST_ITEM_FTP_UPLOAD:
                            ftpuploadsizeCount += entity.getFtpUploadSize();
                            ++ftpuptimes;
                            ftpuploadspeedCount += entity.getFtpUploadSpeed();
                            JSONObject ftpupJsonObject = new JSONObject();
                            ftpupJsonObject.put("url", entity.getFtpUploadUrl());
                            ftpupJsonObject.put("alias", entity.getFtpUploadUrlAlias());
                            ftpupJsonObject.put("rate", entity.getFtpUploadSpeed());
                            ftpupJsonObject.put("delay", entity.getFtpUploadDelay());
                            ftpupJsonObject.put("loadedSize", entity.getFtpUploadSize());
                            ftpupJsonObject.put("rateDetail", entity.getFtpUploadSpeedDetail());
                            ftpupJsonObject.put("timeDetail", entity.getFtpUploadTimeDetail());
                            ftpuptableArr.put(ftpupJsonObject);
                            break;
                        case TEST_ITEM_WEBSITE:
                            ++weebtimes;
                            weebdownlaoddelaycount += entity.getPageDownloadDelay();
                            weebdownloadsizeCount += entity.getPageDownloadSize();
                            weebdownloadspeedCount += entity.getPageDownloadSpeed();
                            JSONObject webJsonObject = new JSONObject();
                            webJsonObject.put("url", entity.getPageUrl());
                            webJsonObject.put("averSpeed", entity.getPageDownloadSpeed());
                            webJsonObject.put("firstPackageDelay", entity.getPageDownloadDelay());
                            webJsonObject.put("loadedSize", entity.getPageDownloadSize());
                            webtableArr.put(webJsonObject);
                            break;
                        case TEST_ITEM_VIDEO:
                            ++videotimes;
                            videodownloaddurationcount += entity.getVideoDownloadDuration();
                            videofluencycount += entity.getVideoPlayFluency();
                            videodownloadsizecount += entity.getVideoDownloadSize();
                            videodownloadspeedcount += entity.getVideoDownloadSpeed();
                            JSONObject videoJsonObject = new JSONObject();
                            videoJsonObject.put("videoDelay", entity.getVideofirstDelay());
                            videoJsonObject.put("averSpeed", entity.getVideoDownloadSpeed());
                            videoJsonObject.put("currentDuration", entity.getVideoDownloadDuration());
                            videoJsonObject.put("loadedSize", entity.getVideoDownloadSize());
                            videoJsonObject.put("fluency", entity.getVideoPlayFluency());
                            videoJsonObject.put("url", entity.getVideoUrl());
                            videoJsonObject.put("alias", entity.getVideoAlias());
                            videotableArr.put(videoJsonObject);
                            break;
                    }
                }
            }

            // Period averages feed the totals. Voice rate is the only float sum, so its average
            // keeps a fraction, while the other items truncate within each period before being
            // added.
            if (voiceTimes != 0) {
                voiceRateAll += voiceRate / voiceTimes;
                voiceDelayAll += voiceDelay / voiceTimes;
                voiceDialUpDelayAll += voiceDialUpDelay / voiceTimes;
                voicetableJsonObject.put("title", "语音测试");
                voicetableJsonObject.put("tiems", voiceTimes);
                voicetableJsonObject.put("tableData", voicetableArr);
                jsonArr.put(voicetableJsonObject);
                voiceTimesAll += voiceTimes;
            }
            if (dnsTimes != 0) {
                dnsTimesAll += dnsTimes;
                dnsRateAll += dnsRate / dnsTimes;
                dnsDelayAll += dnsDelay / dnsTimes;
                dnstableJsonObject.put("title", "DNS测试");
                dnstableJsonObject.put("tiems", dnsTimes);
                dnstableJsonObject.put("tableData", dnstableArr);
                jsonArr.put(dnstableJsonObject);
            }
            if (pingTimes != 0) {
                pingTimesAll += pingTimes;
                pingDelayAll += pingDelay / pingTimes;
                pingPacketLossRateAll += pingPacketLossRate / pingTimes;
                pingtableJsonObject.put("title", "PING测试");
                pingtableJsonObject.put("tiems", pingTimes);
                pingtableJsonObject.put("tableData", pingtableArr);
                jsonArr.put(pingtableJsonObject);
            }
            if (httpdowntimes != 0) {
                httpdowntimesAll += httpdowntimes;
                httpDownLoadDelayAll += httpDownLoadDelay / httpdowntimes;
                httpDownLoadSizeAll += httpDownLoadSizeCount / httpdowntimes;
                httpDownLoadSpeedAll += httpDownLoadSpeedCount / httpdowntimes;
                httpdowntableJsonObject.put("title", "HTTP下载测速");
                httpdowntableJsonObject.put("tiems", httpdowntimes);
                httpdowntableJsonObject.put("tableData", httpdowntableArr);
                jsonArr.put(httpdowntableJsonObject);
            }
            if (httpuptimes != 0) {
                httpuptimesAll += httpuptimes;
                httpuploaddelayAll += httpuploaddelaycount / httpuptimes;
                httpuploadspeedAll += httpuploadspeedCount / httpuptimes;
                httpuploadsizeAll += httpuploadsizeCount / httpuptimes;
                httpuptableJsonObject.put("title", "HTTP上传测速");
                httpuptableJsonObject.put("tiems", httpuptimes);
                httpuptableJsonObject.put("tableData", httpuptableArr);
                jsonArr.put(httpuptableJsonObject);
            }
            if (ftpdowntimes != 0) {
                ftpdowntimesAll += ftpdowntimes;
                ftpdownloadspeedAll += ftpdownloadspeedCount / ftpdowntimes;
                ftpdownloadsizeAll += ftpdownloadsizeCount / ftpdowntimes;
                ftpdowntableJsonObject.put("title", "FTP下载测试");
                ftpdowntableJsonObject.put("tiems", ftpdowntimes);
                ftpdowntableJsonObject.put("tableData", ftpdowntableArr);
                jsonArr.put(ftpdowntableJsonObject);
            }
            if (ftpuptimes != 0) {
                ftpuptimesAll += ftpuptimes;
                ftpuploadspeedAll += ftpuploadspeedCount / ftpuptimes;
                ftpuploadsizeAll += ftpuploadsizeCount / ftpuptimes;
                ftpuptableJsonObject.put("title", "FTP上传测试");
                ftpuptableJsonObject.put("tiems", ftpuptimes);
                ftpuptableJsonObject.put("tableData", ftpuptableArr);
                jsonArr.put(ftpuptableJsonObject);
            }
            if (weebtimes != 0) {
                weebtimesAll += weebtimes;
                weebdownlaoddelayAll += weebdownlaoddelaycount / weebtimes;
                weebdownloadspeedAll += weebdownloadspeedCount / weebtimes;
                weebdownloadsizeAll += weebdownloadsizeCount / weebtimes;
                webtableJsonObject.put("title", "浏览器呈现测试");
                webtableJsonObject.put("tiems", weebtimes);
                webtableJsonObject.put("tableData", webtableArr);
                jsonArr.put(webtableJsonObject);
            }
            if (videotimes != 0) {
                videotimesAll += videotimes;
                videodownloadspeedAll += videodownloadspeedcount / videotimes;
                videodownloaddurationAll += videodownloaddurationcount / videotimes;
                videodownloadsizeAll += videodownloadsizecount / videotimes;
                videofluencyAll += videofluencycount / videotimes;
                videotableJsonObject.put("title", "视频测试");
                videotableJsonObject.put("tiems", videotimes);
                videotableJsonObject.put("tableData", videotableArr);
                jsonArr.put(videotableJsonObject);
            }
            // Each period's child holds its number, starting at 1, and its sections. A period with
            // no matching rows still appears, with an empty testReportDetails.
            childJsonObject.put("testReportDetails", jsonArr);
            testReportList.put(childJsonObject);
        }
        // Cross-period indicators divide sums of period averages by s, which counts every listed
        // period. Example: DNS delay averages of 40 and 60 in two periods give 50. If only one of
        // two periods had DNS rows, averaging 40, the indicator is 20.
        if (voiceTimesAll != 0) {
            // The total number of attempts divided by the number of periods, with integer
            // division: 5 attempts over 2 periods give 2.
            indicators.put("voiceTryTimes", voiceTimesAll / s);
            indicators.put("voiceVoType", voVr.toString());
            indicators.put("voiceConnectedRate", voiceRateAll / s);
            indicators.put("voiceDelay", voiceDelayAll / s);
            indicators.put("voiceDialUpDelay", voiceDialUpDelayAll / s);
        }
        if (dnsTimesAll != 0) {
            indicators.put("DNSParsingTimes", dnsTimesAll / s);
            indicators.put("DNSParsingRate", dnsRateAll / s);
            indicators.put("DNSParsingDelay", dnsDelayAll / s);
        }
        if (pingTimesAll != 0) {
            indicators.put("PINGDelay", pingDelayAll / s);
            indicators.put("PINGPacketLossRate", pingPacketLossRateAll / s);
        }
        if (httpdowntimesAll != 0) {
            indicators.put("HTTPDownloadDelay", httpDownLoadDelayAll / s);
            indicators.put("HTTPDownloadSize", httpDownLoadSizeAll / s);
            indicators.put("HTTPDownloadRate", httpDownLoadSpeedAll / s);
        }
        if (httpuptimesAll != 0) {
            indicators.put("HTTPUploadDelay", httpuploaddelayAll / s);
            indicators.put("HTTPUploadRate", httpuploadspeedAll / s);
            indicators.put("HTTPUploadSize", httpuploadsizeAll / s);
        }
        if (ftpdowntimesAll != 0) {
            indicators.put("FTPDownloadRate", ftpdownloadspeedAll / s);
            indicators.put("FTPDownloadSize", ftpdownloadsizeAll / s);
        }
        if (ftpuptimesAll != 0) {
            indicators.put("FTPUploadRate", ftpuploadspeedAll / s);
            indicators.put("FTPUploadSize", ftpuploadsizeAll / s);
        }
        if (weebtimesAll != 0) {
            indicators.put("PageLoadDelay", weebdownlaoddelayAll / s);
            indicators.put("PageDownloadRate", weebdownloadspeedAll / s);
            indicators.put("PageDownloadSize", weebdownloadsizeAll / s);
        }
        if (videotimesAll != 0) {
            indicators.put("videoDownloadRate", videodownloadspeedAll / s);
            indicators.put("videoDownloadDuration", videodownloaddurationAll / s);
            indicators.put("videoDownloadSize", videodownloadsizeAll / s);
            indicators.put("videoPlayFluency", videofluencyAll / s);
        }
        map = new ArrayMap<>();
        map.put("errorMessage", "");
        map.put("testDate", System.currentTimeMillis());
        // The report metadata comes from stored CustomTestInfo values for the current context, not
        // from the rows.
        map.put("evaluate", CustomTestInfo.getCustomEvaluate(getContext()));
        map.put("title", CustomTestInfo.getCustomName(getContext()));
        map.put("source", CustomTestInfo.getCustomSource(getContext()));
        map.put("loop", CustomTestInfo.getCustomLoop(getContext()));
        map.put("indicators", indicators);
        map.put("testReportList", testReportList);
        // The submit record saved after sending is keyed by taskId, not by any period id.
        isSend = true;
        this.type = "自定义测试";
        sendH5Report();
        saveCustomSubmitData();
    }

    /**
     * Builds and sends the Wi-Fi report for one test id. Only ping, HTTP upload and download, web
     * page and video rows are counted; voice, DNS and FTP rows for this id are ignored. Once the
     * row list is non-null, the indicators always include four Wi-Fi values from WifiTestInfo,
     * even when no row matched.
     */
    @SneakyThrows
    public void getWifiWebResponseMessage(String testIds) {
        List<WifiData> allWifiDataList = WifiData.queryAllOrderByTestId();
        if (allWifiDataList == null) {
            return;
        }

        JSONObject indicators = new JSONObject();
        JSONArray testReportList = new JSONArray();

        int pingTimes = 0;
        int httpdowntimes = 0;
        int httpuptimes = 0;
        int weebtimes = 0;
        int videotimes = 0;

        int httpDownLoadDelayCount = 0;
        long httpDownLoadSpeedCount = 0;
        long httpDownLoadSizeCount = 0;
        int httpuploaddelaycount = 0;
        long httpuploadspeedCount = 0;
        long httpuploadsizeCount = 0;
        int pingDelay = 0;
        int pingPacketLossRate = 0;
        int webDownloadDelay = 0;
        long weebdownloadspeedCount = 0;
        long weebdownloadsizeCount = 0;
        int videoPlayFluency = 0;
        long videodownloadDurationCount = 0;
        long videodownloadsizeCount = 0;
        long videodownloadspeedCount = 0;

        JSONObject pingtableJsonObject = new JSONObject();
        JSONArray pingtableArr = new JSONArray();

        JSONObject httpdowntableJsonObject = new JSONObject();
        JSONArray httpdowntableArr = new JSONArray();

        JSONObject httpuptableJsonObject = new JSONObject();
        JSONArray httpuptableArr = new JSONArray();

        JSONObject webtableJsonObject = new JSONObject();
        JSONArray webtableArr = new JSONArray();

        JSONObject videotableJsonObject = new JSONObject();
        JSONArray videotableArr = new JSONArray();

        for (int i = 0; i < allWifiDataList.size(); i++) {
            if (allWifiDataList.get(i).getTestId().equals(testIds)) {
                String itemType = allWifiDataList.get(i).getTestItems();
                WifiData entity = allWifiDataList.get(i);
                switch (itemType) {
                    // The cases mirror the composite builder's for the same items, with the keys
                    // taken from the constants instead of literals.
                    case TEST_ITEM_HTTP_UPLOAD:
                        httpuptimes++;
                        httpuploaddelaycount += entity.getHttpUploadDelay();
                        httpuploadsizeCount += entity.getHttpUploadSize();
                        httpuploadspeedCount += entity.getHttpUploadSpeed();
                        JSONObject httpupJsonObject = new JSONObject();
                        httpupJsonObject.put(URL_STR, entity.getHttpUploadUrl());
                        httpupJsonObject.put(CURRENT_SPEED_STR, entity.getHttpUploadSpeed());
                        httpupJsonObject.put(DELAY_STR, entity.getHttpUploadDelay());
                        httpupJsonObject.put(LOADED_SIZE_STR, entity.getHttpUploadSize());
                        httpupJsonObject.put(RATE_DETAIL_STR, entity.getHttpUploadSpeedDetail());
                        httpupJsonObject.put(TIME_DETAIL_STR, entity.getHttpUploadTimeDetail());
                        httpuptableArr.put(httpupJsonObject);
                        break;
                    case TEST_ITEM_HTTP_DOWNLOAD:
                        httpdowntimes++;
                        httpDownLoadDelayCount += entity.getHttpDownloadDelay();
                        httpDownLoadSizeCount += entity.getHttpDownloadSize();
                        httpDownLoadSpeedCount += entity.getHttpDownloadSpeed();
                        JSONObject httpdownJsonObject = new JSONObject();
                        httpdownJsonObject.put(URL_STR, entity.getHttpDownloadUrl());
                        httpdownJsonObject.put(CURRENT_SPEED_STR, entity.getHttpDownloadSpeed());
                        httpdownJsonObject.put(DELAY_STR, entity.getHttpDownloadDelay());
                        httpdownJsonObject.put(LOADED_SIZE_STR, entity.getHttpDownloadSize());
                        httpdownJsonObject.put(RATE_DETAIL_STR, entity.getHttpDownloadSpeedDetail());
                        httpdownJsonObject.put(TIME_DETAIL_STR, entity.getHttpDownloadTimeDetail());
                        httpdowntableArr.put(httpdownJsonObject);
                        break;
                    case TEST_ITEM_PING:
                        pingTimes++;
                        pingDelay += entity.getPingDelay();
                        pingPacketLossRate += entity.getPingPacketLossRate();
                        JSONObject pingJsonObject = new JSONObject();
                        pingJsonObject.put(URL_STR, entity.getPingUrl());
                        pingJsonObject.put(PACKET_LOSS_RATE_STR, entity.getPingPacketLossRate());
                        pingJsonObject.put(DELAY_STR, entity.getPingDelay());
                        pingtableArr.put(pingJsonObject);
                        break;
                    case TEST_ITEM_WEBSITE:
                        weebtimes++;
                        webDownloadDelay += entity.getPageDownloadDelay();
                        weebdownloadspeedCount += entity.getPageDownloadSpeed();
                        weebdownloadsizeCount += entity.getPageDownloadSize();
                        JSONObject webJsonObject = new JSONObject();
                        webJsonObject.put(URL_STR, entity.getPageUrl());
                        webJsonObject.put(AVER_SPEED_STR, entity.getPageDownloadSpeed());
                        webJsonObject.put(FIRST_PACKAGE_DELAY_STR, entity.getPageDownloadDelay());
                        webJsonObject.put(LOADED_SIZE_STR, entity.getPageDownloadSize());
                        webtableArr.put(webJsonObject);
                        break;
                    case TEST_ITEM_VIDEO:
                        videotimes++;
                        videoPlayFluency += entity.getVideoPlayFluency();
                        videodownloadDurationCount += entity.getVideoDownloadDuration();
                        videodownloadsizeCount += entity.getVideoDownloadSize();
                        videodownloadspeedCount += entity.getVideoDownloadSpeed();
                        JSONObject videoJsonObject = new JSONObject();
                        videoJsonObject.put(VIDEO_DELAY_STR, entity.getVideofirstDelay());
                        videoJsonObject.put(AVER_SPEED_STR, entity.getVideoDownloadSpeed());
                        videoJsonObject.put(CURRENT_DURATION_STR, entity.getVideoDownloadDuration());
                        videoJsonObject.put(LOADED_SIZE_STR, entity.getVideoDownloadSize());
                        videoJsonObject.put(FLUENCY_STR, entity.getVideoPlayFluency());
                        videoJsonObject.put(URL_STR, entity.getVideoUrl());
                        videotableArr.put(videoJsonObject);
                        break;
                }
            }
        }
        // As in the composite builder, a section and its averages appear only for items with at
        // least one row.
        if (pingTimes != 0) {
            indicators.put("PINGDelay", (pingDelay / pingTimes));
            indicators.put("PINGPacketLossRate", (pingPacketLossRate / pingTimes));
            pingtableJsonObject.put(TITLE_STR, "PING测试");
            pingtableJsonObject.put(TIEMS_STR, pingTimes);
            pingtableJsonObject.put(TABLE_DATA_STR, pingtableArr);
            testReportList.put(pingtableJsonObject);
        }
        if (httpdowntimes != 0) {
            indicators.put("HTTPDownloadDelay", (httpDownLoadDelayCount / httpdowntimes));
            indicators.put("HTTPDownloadSize", (httpDownLoadSizeCount / httpdowntimes));
            indicators.put("HTTPDownloadRate", (httpDownLoadSpeedCount / httpdowntimes));
            httpdowntableJsonObject.put(TITLE_STR, "HTTP下载测速");
            httpdowntableJsonObject.put(TIEMS_STR, httpdowntimes);
            httpdowntableJsonObject.put(TABLE_DATA_STR, httpdowntableArr);
            testReportList.put(httpdowntableJsonObject);
        }
        if (httpuptimes != 0) {
            indicators.put("HTTPUploadDelay", (httpuploaddelaycount / httpuptimes));
            indicators.put("HTTPUploadRate", (httpuploadspeedCount / httpuptimes));
            indicators.put("HTTPUploadSize", (httpuploadsizeCount / httpuptimes));
            httpuptableJsonObject.put(TITLE_STR, "HTTP上传测速");
            httpuptableJsonObject.put(TIEMS_STR, httpuptimes);
            httpuptableJsonObject.put(TABLE_DATA_STR, httpuptableArr);
            testReportList.put(httpuptableJsonObject);
        }
        if (weebtimes != 0) {
            indicators.put("PageLoadDelay", ((webDownloadDelay) / weebtimes));
            indicators.put("PageDownloadRate", ((weebdownloadspeedCount) / weebtimes));
            indicators.put("PageDownloadSize", ((weebdownloadsizeCount) / weebtimes));
            webtableJsonObject.put(TITLE_STR, "浏览器呈现测试");
            webtableJsonObject.put(TIEMS_STR, weebtimes);
            webtableJsonObject.put(TABLE_DATA_STR, webtableArr);
            testReportList.put(webtableJsonObject);
        }
        if (videotimes != 0) {
            indicators.put("videoDownloadRate", (videodownloadspeedCount / videotimes));
            indicators.put("videoDownloadDuration", (videodownloadDurationCount / videotimes));
            indicators.put("videoDownloadSize", (videodownloadsizeCount / videotimes));
            indicators.put("videoPlayFluency", (videoPlayFluency / videotimes));
            videotableJsonObject.put(TITLE_STR, "视频测试");
            videotableJsonObject.put(TIEMS_STR, videotimes);
            videotableJsonObject.put(TABLE_DATA_STR, videotableArr);
            testReportList.put(videotableJsonObject);
        }
        // These are values stored in WifiTestInfo, last written by the receiver's updateWifiInfo;
        // if the receiver never ran on this network they are whatever was stored before.
        indicators.put("wifiSpeed", WifiTestInfo.getWifiSpeed(getContext()));
        indicators.put("wifiRssi", WifiTestInfo.getWifiRssi(getContext()));
        indicators.put("wifiSameFreqCount", WifiTestInfo.getWifiFreqCount(getContext()));
        indicators.put("wifiNeighborFreqCount", WifiTestInfo.getWifiNeighborFreqCount(getContext()));
        // A null connection label becomes an empty string. queryEnvironmentList later writes
        // networkType again from a fresh getConnectNet call.
        String connectNet = getConnectNet();
        map = new ArrayMap<>();
        map.put("errorMessage", "");
        map.put("testDate", System.currentTimeMillis());
        if (connectNet == null || "".equals(connectNet)) {
            map.put("networkType", "");
        } else {
            map.put("networkType", connectNet);
        }
        map.put("indicators", indicators);
        map.put("testReportList", testReportList);
        this.taskId = testIds;
        isSend = true;
        this.type = "WIFI测试";
        sendH5Report();
        saveWifiSubmitData();
    }

    /**
     * Adds card index, cell, signal, Wi-Fi and position fields to jsonObj in place and returns the
     * same object. Negative coordinates are written as 0, so a latitude of -12.5 goes out as 0.
     * networkType comes from the stored default data type, while businessType reports WIFI
     * whenever Wi-Fi is the active network. On a JSONException the object keeps the keys written
     * before the failure.
     */
    public JSONObject addCommonParams(JSONObject jsonObj) {
        try {
            jsonObj.put("iphoneCardCode", getmPhoneIndex());
            jsonObj.put("LAC", getLac());
            jsonObj.put("CI", getCi());
            jsonObj.put("signalStrength", getSignalStrength());
            jsonObj.put("networkType", getDefaultDataNetWorkType());
            jsonObj.put("SSID", getSsid());
            jsonObj.put("RSSI", getRssi());
            jsonObj.put("businessType", getConnectNet());
            jsonObj.put("PCI", getPci());
            if (getLatWgs() < 0) {
                jsonObj.put("startOriginLatitude", 0);
            } else {
                jsonObj.put("startOriginLatitude", getLatWgs());
            }
            if (getLngWgs() < 0) {
                jsonObj.put("startOriginLongitude", 0);
            } else {
                jsonObj.put("startOriginLongitude", getLngWgs());
            }
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return jsonObj;
    }

    /**
     * Builds the internet test response for one test id, stores it once per id and returns it
     * rather than sending it to the page. Returns null when the table is null or holds no rows for
     * this id. Rows are expected to be grouped by URL, with each URL tested the same number of
     * times, as the stride comments below require.
     */
    @SneakyThrows
    public HybridResponse getWebResponseMessage(String testId) {
        List<InternetData> allInternetDataList = InternetData.queryAllOrderByTestId();
        if (allInternetDataList == null) {
            return null;
        }
        // Sentinels: the first matching row replaces both, and from then on beginTime tracks the
        // earliest start and endTime the latest end over all of this test's rows.
        long beginTime = Long.MAX_VALUE;
        long endTime = Long.MIN_VALUE;
        long size = 0;
        int num = 0;
        // Totals over every row of the test; getJsonResult later divides them by the number of
        // URLs.
        int totalSpeed = 0;
        int totalDelay = 0;
        int totalRoute = 0;

        for (int i = 0; i < allInternetDataList.size(); i++) {
            if (allInternetDataList.get(i).getTestId().equals(testId)) {
                long st = allInternetDataList.get(i).getStartTime();
                long et = allInternetDataList.get(i).getEndTime();
                if (st < beginTime) {
                    beginTime = st;
                }
                if (et > endTime) {
                    endTime = et;
                }
                num++;
                totalSpeed += allInternetDataList.get(i).getDownloadSpeed();
                totalDelay += allInternetDataList.get(i).getAverPingDelay();
                totalRoute += allInternetDataList.get(i).getAverRoute();
                size += allInternetDataList.get(i).getLoadSize();
            }
        }
        // No rows for this id means no response and nothing stored.
        if (num == 0) {
            return null;
        }
        // Keeps only this test's rows, in the order the query returned them, so the grouping below
        // depends on that order.
        List<InternetData> testRows = new ArrayList<>();
        for (InternetData row : allInternetDataList) {
            if (row.getTestId().equals(testId)) {
                testRows.add(row);
            }
        }
        allInternetDataList = testRows;

        // The list now holds only this test's rows, so the reference URL comes from this test's
        // first row. count is then the number of this test's rows with that URL, which is the
        // number of rows per URL group.
        String deftestURL = allInternetDataList.get(0).getUrl();
        int count = 0;
        for (int h = 0; h < allInternetDataList.size(); h++) {
            if (allInternetDataList.get(h).getTestId().equals(testId)) {
                if (deftestURL.equals(allInternetDataList.get(h).getUrl())) {
                    count++;
                }
            }
        }
        // Keeps both the division below and the loop's stride step from being zero.
        if (count == 0) {
            count = 1;
        }
        // Number of URLs tested: 6 rows with 2 rows for the first URL give 3. It is at least 1,
        // because count never exceeds num.
        int testTimes = num / count;
        int speed = 0;
        int delay = 0;
        int route = 0;
        long dura = 0;
        long siz = 0;
        // The carrier comes from the first group start with a non-empty carrier. A null carrier
        // fails the empty check but passes the null check, so the next group start is tried.
        String carr = "";
        long _endTime = 0;

        JSONArray tableArray = new JSONArray();
        // Steps through this test's rows in strides of count. Each stride
        // start is treated as the first of count consecutive rows for one URL. So rows for one URL
        // must sit next to each other, and a group must not run past the end of the list. For
        // example, count 2 takes j and j+1, then j+2 and j+3, and so on.
        for (int j = 0; j < allInternetDataList.size(); j += count) {
            if (allInternetDataList.get(j).getTestId().equals(testId)) {
                if ("".equals(carr) || carr == null) {
                    carr = allInternetDataList.get(j).getCarrier();
                }
                // A group's start time is its first row's, and its end time is its last row's, set
                // in the branches below.
                long startTime = allInternetDataList.get(j).getStartTime();
                String tableURL = allInternetDataList.get(j).getUrl();
                // Group values are sums over the group's rows, not averages: download speeds of
                // 500 and 700 for a URL tested twice give 1000. Only group sizes 1 to 3 are
                // summed; larger groups report zeros, and _endTime then stays 0, since count does
                // not change during the loop.
                if (count == 1) {
                    speed = allInternetDataList.get(j).getDownloadSpeed();
                    delay = allInternetDataList.get(j).getAverPingDelay();
                    route = allInternetDataList.get(j).getAverRoute();
                    dura = allInternetDataList.get(j).getDuration();
                    siz = allInternetDataList.get(j).getLoadSize();
                    _endTime = allInternetDataList.get(j).getEndTime();
                } else if (count == 2) {
                    speed = allInternetDataList.get(j).getDownloadSpeed() + allInternetDataList.get(j + 1).getDownloadSpeed();
                    delay = allInternetDataList.get(j).getAverPingDelay() + allInternetDataList.get(j + 1).getAverPingDelay();
                    route = allInternetDataList.get(j).getAverRoute() + allInternetDataList.get(j + 1).getAverRoute();
                    dura = allInternetDataList.get(j).getDuration() + allInternetDataList.get(j + 1).getDuration();
                    siz = allInternetDataList.get(j).getLoadSize() + allInternetDataList.get(j + 1).getLoadSize();
                    _endTime = allInternetDataList.get(j + 1).getEndTime();
                } else if (count == 3) {
                    speed = allInternetDataList.get(j).getDownloadSpeed() +
                            allInternetDataList.get(j + 1).getDownloadSpeed() +
                            allInternetDataList.get(j + 2).getDownloadSpeed();
                    delay = allInternetDataList.get(j).getAverPingDelay() +
                            allInternetDataList.get(j + 1).getAverPingDelay() +
                            allInternetDataList.get(j + 2).getAverPingDelay();
                    route = allInternetDataList.get(j).getAverRoute() +
                            allInternetDataList.get(j + 1).getAverRoute() +
                            allInternetDataList.get(j + 2).getAverRoute();
                    dura = allInternetDataList.get(j).getDuration() +
                            allInternetDataList.get(j + 1).getDuration() +
                            allInternetDataList.get(j + 2).getDuration();
                    siz = allInternetDataList.get(j).getLoadSize() +
                            allInternetDataList.get(j + 1).getLoadSize() +
                            allInternetDataList.get(j + 2).getLoadSize();
                    _endTime = allInternetDataList.get(j + 2).getEndTime();
                } else {
                    speed = 0;
                    delay = 0;
                    route = 0;
                    dura = 0;
                    siz = 0;
                }

                // Starts from the satisfaction, score and testType stored for this test and URL,
                // then adds the group figures on top.
                JSONObject jsonObject = setOtherParames(testId, tableURL);
                jsonObject.put("URL", tableURL);
                jsonObject.put("downloadSpeed", speed);
                jsonObject.put("averPingDelay", delay);
                jsonObject.put("averRoute", route);
                jsonObject.put("totalDuration", dura);
                jsonObject.put("totalSize", siz);
                tableArray.put(jsonObject);
                // One internet submit record per URL group, with an empty quality evaluation,
                // fraction 0 and a fixed site name.
                saveSubmitData(testId, saveInternetSubmitJson(startTime, _endTime, tableURL, dura, siz, ""
                        , 0, "网站名称", speed, delay, route).toString());
            }
        }
        // Prefers the environment snapshot stored for this test. Only when none exists is one
        // built from the live cell server, and that gives null when run() has not created the
        // server.
        TestEnvironmentDB db = TestEnvironmentDB.getInstance();
        TestEnvironmentInfo info = db.getTestEnvironment(getContext(), testId);
        boolean storedEnvironment = info != null;
        if (info == null) {
            info = getCreateTestEnvironmentInfo();
        }
        // Only a fresh snapshot takes the Wi-Fi fields from the device now; a stored one keeps those
        // recorded with the test.
        if (!storedEnvironment && info != null) {
            info.setBssid(WifiTestInfo.getWifiBssid(getContext()));
            info.setRssi(WifiTestInfo.getWifiRssi(getContext()) + "");
            info.setSsid(WifiTestInfo.getWifiSsid(getContext()));
            info.setIpLocal(WifiTestInfo.getWifiLocalIp(getContext()));
            info.setIpOuter(WifiTestInfo.getWifiOuterIp(getContext()));
        }
        // getJsonResult divides the whole-test totals by testTimes, so a speed total of 3600 over
        // 3 URLs is reported as 1200.
        JSONObject childJson = getJsonResult(carr, testTimes, beginTime, endTime, totalSpeed, totalDelay, totalRoute, size, info);//组装testResult的JsonObject对象
        //组装外层json数据
        Map<String, Object> dataMap = new ArrayMap<>();
        dataMap.put("errorMessage", "");
        dataMap.put("testResult", childJson);
        dataMap.put("testTables", tableArray);
        // Without any environment info both entries become empty strings rather than being left
        // out.
        dataMap.put("testEnvironmentInfo", info == null ? "" : info.getDetailEnvironmentJson());
        dataMap.put("cellHandoverInfo", info == null ? "" : getCellInfoJson(info));
        // This path bypasses sendH5Report and the map field. saveInternetReport skips storing when
        // a report for this id already exists, but the fresh response is still returned.
        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
            response.putData(entry.getKey(), entry.getValue());
        }
        saveInternetReport(testId, response);
        return response;
    }

    /**
     * Wraps jo as type plus data after stamping it through addCommonParams, which changes jo
     * itself. A JSONException leaves a partly filled wrapper.
     */
    public JSONObject assembleSubmitJson(JSONObject jo, String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("data", addCommonParams(jo));
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return json;
    }

    /**
     * What NetworkTestManager reports to: its cell and location updates go to the action that
     * started it.
     */
    public static class CollectCallback implements NetworkTestManager.StateCallback {
        public final MtJavaNMScriptAction outer;

        public CollectCallback(MtJavaNMScriptAction outer) {
            this.outer = outer;
        }
    }

    /**
     * Cell collection server used by this action. Its only change to TestServerBase is adding
     * testScenes, the environmental type from HttpTestInfo, to the extra parameters; getTestType2
     * gives null and the other overrides just defer to the superclass.
     */
    public static class MtCellServer extends TestServerBase {

        public MtCellServer(Context context) {
            super(context);
        }

        @Override
        public void onCellInfo(CellInfo cellInfo) {
            super.onCellInfo(cellInfo);
        }

        /**
         * A null map from the superclass is replaced by a new one, so testScenes is always present
         * in the result.
         */
        @Override
        public Map<String, Object> getExtraParams() {
            Map<String, Object> extraParams = super.getExtraParams();
            if (extraParams == null)
                extraParams = new ArrayMap<>();
            extraParams.put("testScenes", HttpTestInfo.getEnvironmentalType(context));
            return extraParams;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public String getTestType2() {
            return null;
        }

    }

    /**
     * Fills gaps in the caller's map from this object's fields and returns the same map. lac and
     * ci are replaced together when either is missing, as are lat and lng, and negative
     * coordinates become 0. For most keys only a missing or null value counts as a gap, but
     * wifiname is also refilled when empty. endtime is always overwritten with the current time.
     */
    public Map<String, Object> getResultMap(Map<String, Object> map) {
        if (map.get("networkType") == null) {
            map.put("networkType", getConnectNet());
        }
        if (map.get("carrier") == null) {
            map.put("carrier", getCarrier());
        }
        if (map.get("lac") == null || map.get("ci") == null) {
            map.put("lac", getLac());
            map.put("ci", getCi());
        }
        if (map.get("lat") == null || map.get("lng") == null) {
            if (getLatWgs() < 0) {
                map.put("lat", 0);
            } else {
                map.put("lat", getLatWgs());
            }
            if (getLngWgs() < 0) {
                map.put("lng", 0);
            } else {
                map.put("lng", getLngWgs());
            }
        }
        if (map.get("address") == null) {
            map.put("address", getLocalAddress());
        }

        if (map.get("wifiname") == null || map.get("wifiname").toString().isEmpty()) {
            map.put("wifiname", getSsid());
        }
        map.put("endtime", System.currentTimeMillis());
        return map;
    }

    public boolean isTesting() {
        return isTesting;
    }

    public void setTesting(boolean testing) {
        isTesting = testing;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getNetWorkType() {
        return netWorkType;
    }

    public void setNetWorkType(String netWorkType) {
        this.netWorkType = netWorkType;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    /**
     * WGS coordinates; addCommonParams and getResultMap write a negative value as 0.
     */
    public double getLatWgs() {
        return latWgs;
    }

    public void setLatWgs(double latWgs) {
        this.latWgs = latWgs;
    }

    public double getLngWgs() {
        return lngWgs;
    }

    public void setLngWgs(double lngWgs) {
        this.lngWgs = lngWgs;
    }

    public String getCi() {
        return ci;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public String getLac() {
        return lac;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }


    public int getPci() {
        return pci;
    }

    public void setPci(int pci) {
        this.pci = pci;
    }

    public String getDefaultDataNetWorkType() {
        return defaultDataNetWorkType;
    }

    public void setDefaultDataNetWorkType(String defaultDataNetWorkType) {
        this.defaultDataNetWorkType = defaultDataNetWorkType;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public float getSinr() {
        return sinr;
    }

    public void setSinr(float sinr) {
        this.sinr = sinr;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    /**
     * Stores the current environment snapshot through the cell server; nothing happens before
     * run() or after stopBaseComponent.
     */
    public void setInsertTestEnvironment2DB() {
        if (mtCellCollectServer != null) {
            mtCellCollectServer.saveTestEnvironment();
        }
    }

    /**
     * Marks the snapshot's end time, with the same rule that an absent server makes this do
     * nothing.
     */
    public void setTestEnvironmentInfoEnd() {
        if (mtCellCollectServer != null) {
            mtCellCollectServer.updateEndTime();
        }
    }

    /**
     * Copies the environment snapshot into the submit store through the cell server, again only
     * while the server exists.
     */
    public void setInsertTestEnvironment2SubmitDB() {
        if (mtCellCollectServer != null) {
            mtCellCollectServer.saveSubmitData2();
        }
    }

    /**
     * Stores a data point under the card index the server uses at this moment; the data is dropped
     * when the server is absent.
     */
    public void doInsertData(String data) {
        MTNRBaseCellCollectServer server = this.mtCellCollectServer;
        if (server != null) {
            int index = server.getCardIndex();
            server.recorder.savePoint(index, data);
        }
    }

    /**
     * The comparison ignores case, and both values are replaced together when either differs. The
     * new values must be non-null, because equalsIgnoreCase is called on them.
     */
    private void checkCellChange(String newLac, String newCi) {
        if (!newLac.equalsIgnoreCase(getLac()) || !newCi.equalsIgnoreCase(getCi())) {
            setLac(newLac);
            setCi(newCi);
        }
    }

    /**
     * Copies cell identity and signal values out of a cell map, choosing the keys by network type.
     * NR reads NR_TAC, NCI and the Ss values; NSA, NR(NSA) and LTE read TAC, CI, RSRP and SINR;
     * GSM and WCDMA read LAC and CI plus their own level. Any other type string, null included,
     * falls to the CDMA branch. PCI and SINR change only in the NR and LTE branches, so on other
     * types they keep their earlier values.
     */
    public final void setLacAndCi(String netType, Map<String, Object> map) {
        if ("NR".equalsIgnoreCase(netType)) {
            setPci(ValueConverter.toInt(map.get("NR_PCI")));
            checkCellChange(ValueConverter.toStringSafe(map.get("NR_TAC")), ValueConverter.toStringSafe(map.get("NCI")));
            setSignalStrength(ValueConverter.toInt(map.get("SsRSRP")));
            setSinr(ValueConverter.toFloat(map.get("SsSINR")));
        } else if ("NSA".equalsIgnoreCase(netType) || "NR(NSA)".equalsIgnoreCase(netType) || "LTE".equalsIgnoreCase(netType)) {
            setPci(ValueConverter.toInt(map.get("PCI")));
            checkCellChange(ValueConverter.toStringSafe(map.get("TAC")), ValueConverter.toStringSafe(map.get("CI")));
            setSignalStrength(ValueConverter.toInt(map.get("RSRP")));
            setSinr(ValueConverter.toFloat(map.get("SINR")));
        } else if ("GSM".equalsIgnoreCase(netType)) {
            checkCellChange(ValueConverter.toStringSafe(map.get("LAC")), ValueConverter.toStringSafe(map.get("CI")));
            setSignalStrength(ValueConverter.toInt(map.get("RXLEV")));
        } else if ("WCDMA".equalsIgnoreCase(netType)) {
            checkCellChange(ValueConverter.toStringSafe(map.get("LAC")), ValueConverter.toStringSafe(map.get("CI")));
            setSignalStrength(ValueConverter.toInt(map.get("RSCP")));
        } else {
            // CDMA：SID、NID 组合作为 LAC，BID 作为 CI
            int cdmaLac = ValueConverter.toInt(map.get("SID")) * 65536 + ValueConverter.toInt(map.get("NID"));
            int cdmaCi = ValueConverter.toInt(map.get("BID"));
            // Worked value: SID 2 and NID 5 give 2 * 65536 + 5 = 131077 as LAC. The product is an
            // int, so a SID of 32768 or more wraps to a negative number.
            checkCellChange("" + cdmaLac, "" + cdmaCi);
            setSignalStrength(ValueConverter.toInt(map.get("DBM")));
        }
    }

    /**
     * Appends the LTE rows. RSRP gets a dBm suffix and SINR a dB suffix. SINR is an empty string
     * when the map holds no value that converts to a float.
     */
    private void putLetInfoArray(Map<String, Object> map, JSONArray jsonArray) {
        jsonArray.put(TestEnvironmentInfo.createInfoJson("TAC", ValueConverter.toInt(map.get("TAC"))));
        jsonArray.put(TestEnvironmentInfo.createInfoJson("ECI", ValueConverter.toInt(map.get("CI"))));
        jsonArray.put(TestEnvironmentInfo.createInfoJson("EARFCN", ValueConverter.toInt(map.get("EARFCN"))));
        jsonArray.put(TestEnvironmentInfo.createInfoJson("PCI", ValueConverter.toInt(map.get("PCI"))));
        jsonArray.put(TestEnvironmentInfo.createInfoJson("RSRP", ValueConverter.toInt(map.get("RSRP")) + "dBm"));
        if (ValueConverter.toFloatOrNull(map.get("SINR")) != null)
            jsonArray.put(TestEnvironmentInfo.createInfoJson("SINR", ValueConverter.toFloatOrNull(map.get("SINR")) + "dB"));
        else
            jsonArray.put(TestEnvironmentInfo.createInfoJson("SINR", ""));
    }

    /**
     * Appends the NR rows. NCI goes in as the raw map value while the others pass through toInt,
     * and the Ss values carry no unit suffix.
     */
    private void putNrInfoArray(Map<String, Object> map, JSONArray jsonArray) {
        jsonArray.put(TestEnvironmentInfo.createInfoJson("TAC", ValueConverter.toInt(map.get("NR_TAC"))));
        jsonArray.put(TestEnvironmentInfo.createInfoJson("NCI", map.get("NCI")));
        jsonArray.put(TestEnvironmentInfo.createInfoJson("NRARFCN", ValueConverter.toInt(map.get("NR_ARFCN_DL"))));
        jsonArray.put(TestEnvironmentInfo.createInfoJson("PCI", ValueConverter.toInt(map.get("NR_PCI"))));
        jsonArray.put(TestEnvironmentInfo.createInfoJson("SsRSRP", ValueConverter.toInt(map.get("SsRSRP"))));
        jsonArray.put(TestEnvironmentInfo.createInfoJson("SsSINR", ValueConverter.toInt(map.get("SsSINR"))));
        jsonArray.put(TestEnvironmentInfo.createInfoJson("SsRSRQ", ValueConverter.toInt(map.get("SsRSRQ"))));
    }

    /**
     * Appends the CDMA rows; the signal values come from CDMA_RSSI and CDMA_ECIO and gain dBm and
     * dB suffixes.
     */
    private void putCdmaInfoArray(Map<String, Object> map, JSONArray jsonArray) {
        jsonArray.put(TestEnvironmentInfo.createInfoJson("NID", ValueConverter.toInt(map.get("NID"))));
        jsonArray.put(TestEnvironmentInfo.createInfoJson("BID", ValueConverter.toInt(map.get("BID"))));
        jsonArray.put(TestEnvironmentInfo.createInfoJson("SID", ValueConverter.toInt(map.get("SID"))));
        jsonArray.put(TestEnvironmentInfo.createInfoJson("CDMADBM", ValueConverter.toInt(map.get("CDMA_RSSI")) + "dBm"));
        jsonArray.put(TestEnvironmentInfo.createInfoJson("CDMAECIO", ValueConverter.toInt(map.get("CDMA_ECIO")) + "dB"));
    }

    /**
     * Appends the GSM rows; only RXLEV gets a unit suffix.
     */
    private void putGsmInfoArray(Map<String, Object> map, JSONArray cellInfoJsonArr) {
        cellInfoJsonArr.put(TestEnvironmentInfo.createInfoJson("LAC", ValueConverter.toInt(map.get("LAC"))));
        cellInfoJsonArr.put(TestEnvironmentInfo.createInfoJson("CI", ValueConverter.toInt(map.get("CI"))));
        cellInfoJsonArr.put(TestEnvironmentInfo.createInfoJson("ARFCN", ValueConverter.toInt(map.get("ARFCN"))));
        cellInfoJsonArr.put(TestEnvironmentInfo.createInfoJson("BSIC", ValueConverter.toInt(map.get("BSIC"))));
        cellInfoJsonArr.put(TestEnvironmentInfo.createInfoJson("RXLEV", ValueConverter.toInt(map.get("RXLEV")) + "dBm"));
    }

    /**
     * Appends the WCDMA rows; only RSCP gets a unit suffix.
     */
    private void putWcdmaInfoArray(Map<String, Object> map, JSONArray cellInfoJsonArr) {
        cellInfoJsonArr.put(TestEnvironmentInfo.createInfoJson("LAC", ValueConverter.toInt(map.get("LAC"))));
        cellInfoJsonArr.put(TestEnvironmentInfo.createInfoJson("CI", ValueConverter.toInt(map.get("CI"))));
        cellInfoJsonArr.put(TestEnvironmentInfo.createInfoJson("UARFCN", ValueConverter.toInt(map.get("UARFCN"))));
        cellInfoJsonArr.put(TestEnvironmentInfo.createInfoJson("PSC", ValueConverter.toInt(map.get("PSC"))));
        cellInfoJsonArr.put(TestEnvironmentInfo.createInfoJson("RSCP", ValueConverter.toInt(map.get("RSCP")) + "dBm"));
    }

    /**
     * Builds a live environment snapshot through the cell server, or returns null when that server
     * does not exist.
     */
    public TestEnvironmentInfo getCreateTestEnvironmentInfo() {
        if (mtCellCollectServer != null) {
            return mtCellCollectServer.buildTestEnvironment();
        }
        return null;
    }


    /**
     * Submission status labels; new troubleshooting reports are stored with the not-submitted one.
     */
    public final static String SUBMIT_STATUS_SUBMIT = "已提交";
    public final static String SUBMIT_STATUS_NOT_SUBMIT = "未提交";

    /**
     * Reports WIFI when the active network is Wi-Fi, and otherwise the stored default data type,
     * which may be null. The callers here turn null into an empty string.
     */
    public String getConnectNet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if ((activeNetInfo != null) && (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
            return "WIFI";
        }
        return getDefaultDataNetWorkType();
    }

    /**
     * The same Wi-Fi check as getConnectNet, except that a missing ConnectivityManager yields
     * false.
     */
    public boolean isWifiConnect() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if ((networkInfo != null) && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
            return true;
        }
        return false;
    }

    /** Wifi */
    public void startWifiTest() {
        // Each call creates a new component bound to the application context. The listener is set
        // before start2, so results from the start onward reach wifiTestListener.
        wifiTestComponent = new WifiTestComponent(getContext().getApplicationContext(), -1, null);
        wifiTestComponent.listener2 = wifiTestListener;
        wifiTestComponent.start2();
    }

    /**
     * Looks up satisfaction, score and testType for a test and URL. Every matching row overwrites
     * the same three keys, so the last match in query order wins. No match, or a null table, gives
     * an empty object.
     */
    @SneakyThrows
    private JSONObject setOtherParames(String testId, String url) {
        JSONObject jsonObject = new JSONObject();

        List<InternetOther> othersList = InternetOther.queryAllOrderByTestId();
        if (othersList == null) {
            return jsonObject;
        }
        for (int i = 0; i < othersList.size(); i++) {
            if (othersList.get(i).getTestId().equals(testId)) {
                if (othersList.get(i).getUrl().equals(url)) {
                    jsonObject.put("satisfaction", othersList.get(i).getSatisfaction());
                    jsonObject.put("score", othersList.get(i).getScore());
                    jsonObject.put("testType", othersList.get(i).getTestType());
                }
            }
        }
        return jsonObject;
    }

    /**
     * Sends the pending report once. queryEnvironmentList adds environment entries to map and
     * returns it, and those entries are copied into a new response. type picks which report table
     * keeps a copy, and the response then goes to the page. A type matching none of the four
     * labels is still sent but not stored.
     */
    private void sendH5Report() {//发送H5测试结果
        if (isSend) {
            isSend = false;
            Map<String, Object> temmp = queryEnvironmentList();
            HybridResponse response = buildWebResponseMessageForH5();
            for (Map.Entry<String, Object> entry : temmp.entrySet()) {
                response.putData(entry.getKey(), entry.getValue());
            }
            if (response == null) {
                return;
            }
            // Each save keeps only the first report per taskId, so sending the same test again
            // does not replace its stored report.
            if ("自定义测试".equals(this.type)) {

                saveCustomReport(taskId, response);

                AppLogger.writeLogFile("customTestReport Android-----> H5：" + response.data.toString(), 1, TAG_LOG);

            } else if ("综合测试".equals(this.type)) {

                saveCompositeReport(taskId, response);

                AppLogger.writeLogFile("compositeTestReport Android-----> H5：" + response.data.toString(), 1, TAG_LOG);

            } else if ("WIFI测试".equals(this.type)) {

                saveWifiReport(taskId, response);

                AppLogger.writeLogFile("wifiTestReport Android-----> H5：" + response.data.toString(), 1, TAG_LOG);

            } else if ("智能排障".equals(this.type)) {

                saveIntelligentReport(taskId, response);

                AppLogger.writeLogFile("intelligentTestReport Android-----> H5：" + response.data.toString(), 1, TAG_LOG);

            }
            callMtJavaScriptOnUiThread(response);
        }
    }

    /**
     * Report label set by each builder. It picks the storage table in sendH5Report and decides
     * whether queryEnvironmentList adds neighbor cells.
     */
    private String type = "";

    /**
     * Saves the Wi-Fi submit record under taskId. Start and end times are both read at save time,
     * so they mark when the record was made, not the test's span. taskSourceCard 2 and
     * cyclesCountCard 1 are fixed values.
     */
    private void saveWifiSubmitData() {
        long endTime = System.currentTimeMillis();
        try {
            JSONObject testResultObj = new JSONObject();
            testResultObj.put("workOrderSerialNumber", "");
            testResultObj.put("taskName", TEST_WIFI);

            testResultObj.put("testNumber", taskId);
            testResultObj.put("testIdentification", "");
            testResultObj.put("testCardCode", getmPhoneIndex());

            testResultObj.put("startTime", System.currentTimeMillis());
            testResultObj.put("endTime", endTime);

            testResultObj.put("positioningStartAddress", getLocalAddress());
            testResultObj.put("positioningEndAddress", getLocalAddress());

            testResultObj.put("loginAccount", ShareDataHelper.getString(getContext(), "saveLoginCode"));

            testResultObj.put("taskSourceCard", 2);
            testResultObj.put("cyclesCountCard", 1);

            JSONObject submitJson = assembleSubmitJson(testResultObj, "wifitasktrack");
            SubmitData entity = new SubmitData();
            entity.setTestId(taskId);
            entity.setWifiResult(submitJson.toString());
            entity.save();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the custom submit record under taskId. taskSourceCard is 2 when the stored source
     * equals 个人定制, ignoring case, and 1 otherwise; the cycle count, competition and scene fields
     * come from CustomTestInfo.
     */
    private void saveCustomSubmitData() {
        long endTime = System.currentTimeMillis();
        try {
            JSONObject testResultObj = new JSONObject();
            testResultObj.put("workOrderSerialNumber", "");
            testResultObj.put("taskName", CustomTestInfo.getCustomName(getContext()));

            testResultObj.put("testNumber", taskId);
            testResultObj.put("testIdentification", "");
            testResultObj.put("testCardCode", getmPhoneIndex());

            testResultObj.put("startTime", System.currentTimeMillis());
            testResultObj.put("endTime", endTime);

            testResultObj.put("positioningStartAddress", getLocalAddress());
            testResultObj.put("positioningEndAddress", getLocalAddress());

            testResultObj.put("loginAccount", ShareDataHelper.getString(getContext(), "saveLoginCode"));

            testResultObj.put("taskSourceCard", CustomTestInfo.getCustomSource(getContext()).equalsIgnoreCase("个人定制") ? 2 : 1);
            testResultObj.put("cyclesCountCard", CustomTestInfo.getCustomLoop(getContext()));
            testResultObj.put("competeOperator", CustomTestInfo.getCustomCurrentOperator(getContext()));
            testResultObj.put("isCompeteTest", CustomTestInfo.getCustomIsCompeteTest(getContext()));
            testResultObj.put("primaryScene", CustomTestInfo.getCustomPrimaryScene(getContext()));
            testResultObj.put("secondaryScene", CustomTestInfo.getCustomSecondaryScene(getContext()));

            JSONObject submitJson = assembleSubmitJson(testResultObj, "tasktrack");
            SubmitData entity = new SubmitData();
            entity.setTestId(taskId);
            entity.setCustomResult(submitJson.toString());
            entity.save();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as the Wi-Fi record, with the composite task name and the type
     * synthesistasktrack.
     */
    private void saveCompositeSubmitData() {
        long endTime = System.currentTimeMillis();
        try {
            JSONObject testResultObj = new JSONObject();
            testResultObj.put("workOrderSerialNumber", "");
            testResultObj.put("taskName", "综合测试");

            testResultObj.put("testNumber", taskId);
            testResultObj.put("testIdentification", "");
            testResultObj.put("testCardCode", getmPhoneIndex());

            testResultObj.put("startTime", System.currentTimeMillis());
            testResultObj.put("endTime", endTime);

            testResultObj.put("positioningStartAddress", getLocalAddress());
            testResultObj.put("positioningEndAddress", getLocalAddress());

            testResultObj.put("loginAccount", ShareDataHelper.getString(getContext(), "saveLoginCode"));

            testResultObj.put("taskSourceCard", 2);
            testResultObj.put("cyclesCountCard", 1);

            JSONObject submitJson = assembleSubmitJson(testResultObj, "synthesistasktrack");
            SubmitData entity = new SubmitData();
            entity.setTestId(taskId);
            entity.setCompositeResult(submitJson.toString());
            entity.save();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter type shadows the field of the same name, so this writes the test type passed
     * in, not the report label. Each call saves a separate record under taskId, which must already
     * be set.
     */
    private void saveIntelligentSubmitData(String type, long startTime, long endTime) {
        try {
            JSONObject testResultObj = new JSONObject();
            testResultObj.put("testOptions", type);

            testResultObj.put("testNumber", taskId);

            testResultObj.put("startTime", startTime);
            testResultObj.put("endTime", endTime);

            JSONObject submitJson = assembleSubmitJson(testResultObj, "INTELLIGENCEREPAIRTRACK");
            SubmitData entity = new SubmitData();
            entity.setTestId(taskId);
            entity.setIntelligentResult(submitJson.toString());
            entity.save();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores one internet submit record; each call adds a new row, even for the same test and URL.
     */
    private void saveSubmitData(String testId, String json) {
        SubmitData entity = new SubmitData();
        entity.setTestId(testId);
        entity.setInternetResult(json);
        entity.save();
    }

    /**
     * Skips saving when any stored Wi-Fi report already has this test id, found by scanning every
     * stored report; otherwise stores the response data as text.
     */
    private void saveWifiReport(String taskId, HybridResponse response) {
        List<WifiReport> intelligentReports = WifiReport.queryAllOrderByTestId();
        if (intelligentReports != null) {
            for (WifiReport report : intelligentReports) {
                if (report.getTestId().equals(taskId)) {
                    return;
                }
            }
        }
        String json = response.data.toString();
        WifiReport entity = new WifiReport();
        entity.setTestId(taskId);
        entity.setTestReport(json);
        entity.save();
    }

    /**
     * The same first-report-wins rule, applied to composite reports.
     */
    private void saveCompositeReport(String taskId, HybridResponse response) {
        List<CompositeReport> intelligentReports = CompositeReport.queryAllOrderByTestId();
        if (intelligentReports != null) {
            for (CompositeReport report : intelligentReports) {
                if (report.getTestId().equals(taskId)) {
                    return;
                }
            }
        }
        String json = response.data.toString();
        CompositeReport entity = new CompositeReport();
        entity.setTestId(taskId);
        entity.setTestReport(json);
        entity.save();
    }

    /**
     * The same first-report-wins rule; the payload is also written to the log file before it is
     * stored.
     */
    private void saveCustomReport(String taskId, HybridResponse response) {
        List<CustomReport> intelligentReports = CustomReport.queryAllOrderByTestId();
        if (intelligentReports != null) {
            for (CustomReport report : intelligentReports) {
                if (report.getTestId().equals(taskId)) {
                    return;
                }
            }
        }
        JSONObject jsonObject = response.data;
        AppLogger.writeLogFile("保存自定义测试报告 - 2：" + jsonObject.toString(), 1, TAG_LOG);
        String json = jsonObject.toString();
        CustomReport entity = new CustomReport();
        entity.setTestId(taskId);
        entity.setTestReport(json);
        entity.save();
    }

    /**
     * The same first-report-wins rule; a new troubleshooting report starts as not submitted.
     */
    private void saveIntelligentReport(String taskId, HybridResponse response) {
        List<IntelligentReport> intelligentReports = IntelligentReport.queryAllOrderByTestId();
        if (intelligentReports != null) {
            for (IntelligentReport report : intelligentReports) {
                if (report.getTestId().equals(taskId)) {
                    return;
                }
            }
        }
        String json = response.data.toString();
        IntelligentReport entity = new IntelligentReport();
        entity.setTestId(taskId);
        entity.setTestReport(json);
        entity.setSubmitStatus(SUBMIT_STATUS_NOT_SUBMIT);
        entity.save();
    }

    /**
     * Builds the radio section for one SIM: the cell-specific rows chosen by NETTYPE, then
     * operator, network type, slot, MCC and MNC. A type other than LTE, CDMA, GSM, WCDMA or NR
     * gets only the common rows. simCardInfo must not be null. MNC values print with two digits,
     * so 7 becomes 07 both for the operator lookup and in the MNC row.
     */
    public JSONObject getPhoneInfoJson(Map<String, Object> cellInfo, SimCardInfo simCardInfo) {
        String netType = ValueConverter.toStringSafe(cellInfo.get("NETTYPE"));
        JSONObject phoneJson = new JSONObject();
        JSONArray cellInfoJsonArr = new JSONArray();
        try {
            phoneJson.put("title", "无线信息");

            // The text-to-number mapping here and the switch below must stay in step; 1 stands for
            // CDMA and is handled last.
            int type;
            switch (netType) {
                case "LTE":
                    type = 0;
                    break;
                case "CDMA":
                    type = 1;
                    break;
                case "GSM":
                    type = 2;
                    break;
                case "WCDMA":
                    type = 3;
                    break;
                case "NR":
                    type = 4;
                    break;
                default:
                    type = -1;
                    break;
            }
            switch (type) {
                case 0:
                    putLetInfoArray(cellInfo, cellInfoJsonArr);
                    break;
                case 2:
                    putGsmInfoArray(cellInfo, cellInfoJsonArr);
                    break;
                case 3:
                    putWcdmaInfoArray(cellInfo, cellInfoJsonArr);
                    break;
                case 4:
                    putNrInfoArray(cellInfo, cellInfoJsonArr);
                    break;
                case 1:
                    putCdmaInfoArray(cellInfo, cellInfoJsonArr);
                    break;
            }

            cellInfoJsonArr.put(TestEnvironmentInfo.createInfoJson("运营商",
                    (Object) TariffCalculator.getOperatorName(simCardInfo.getMcc() + "",
                            String.format(Locale.getDefault(), "%02d", simCardInfo.getMnc()))));
            cellInfoJsonArr.put(TestEnvironmentInfo.createInfoJson("netType", netType));
            cellInfoJsonArr.put(TestEnvironmentInfo.createInfoJson("cardSlot", simCardInfo.getIndexId()));
            cellInfoJsonArr.put(TestEnvironmentInfo.createInfoJson("MCC", ValueConverter.toInt(cellInfo.get("MCC"))));
            cellInfoJsonArr.put(TestEnvironmentInfo.createInfoJson("MNC", String.format("%02d", ValueConverter.toInt(cellInfo.get("MNC")))));
            phoneJson.put("info", cellInfoJsonArr);
        } catch (JSONException e) {
            AppLogger.exception("rroe", "", e);
        }
        return phoneJson;
    }

    /**
     * Collapses consecutive entries whose fifth element has the same value, keeping the first of
     * each run, so values A, A, B, A keep three entries. A list of one entry or none is returned
     * as the same object. On a JSONException, for instance an entry with fewer than five elements,
     * the entries kept so far are returned.
     */
    public JSONArray getCellInfoJson(TestEnvironmentInfo info) {
        JSONArray jsonsArray = new JSONArray();
        JSONArray jsonsArray2 = info.getCellInfoJson();
        if (jsonsArray2.length() > 1) {
            try {
                // Seed for the comparison: a first entry whose fifth value equals this text is
                // dropped like a repeat.
                String cellInfo = "test";
                for (int i = 0; i < jsonsArray2.length(); i++) {
                    JSONArray objJsonArray = jsonsArray2.getJSONArray(i);
                    JSONObject jsonObject = objJsonArray.getJSONObject(4);
                    String cellInfo2 = jsonObject.getString("value");
                    if (!cellInfo.equals(cellInfo2)) {
                        jsonsArray.put(objJsonArray);
                    }
                    cellInfo = cellInfo2;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            return jsonsArray2;
        }
        return jsonsArray;
    }

    /**
     * Builds the position section. The parameters go to fixed labels: seederLevel under 经度, detail
     * under 纬度 and cellInfo under 地址. queryEnvironmentList passes longitude, latitude and address
     * in those slots.
     */
    public JSONObject getPositionInfoJson(String cellInfo, String detail, String seederLevel) {
        JSONObject cellJson = new JSONObject();
        try {
            cellJson.put("title", "位置信息");
            JSONArray cellInfoJsonArr = new JSONArray();
            cellInfoJsonArr.put(createInfoJson("经度", seederLevel));
            cellInfoJsonArr.put(createInfoJson("纬度", detail));
            cellInfoJsonArr.put(createInfoJson("地址", cellInfo));
            cellJson.put("info", cellInfoJsonArr);
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }

        return cellJson;
    }

    /**
     * Builds the Wi-Fi section from the WifiTestInfo values written by the broadcast receiver and
     * the outer-IP callback.
     */
    public JSONObject getWifiInfoJson() {
        JSONObject wifiJson = new JSONObject();
        try {
            wifiJson.put("title", "WIFI信息");
            JSONArray wifiArray = new JSONArray();
            wifiArray.put(createInfoJson("ssid", WifiTestInfo.getWifiSsid(getContext())));
            wifiArray.put(createInfoJson("RSSI", WifiTestInfo.getWifiRssi(getContext()) + " dbm"));
            wifiArray.put(createInfoJson("bssid", WifiTestInfo.getWifiBssid(getContext())));
            wifiArray.put(createInfoJson("内网IP", WifiTestInfo.getWifiLocalIp(getContext())));
            wifiArray.put(createInfoJson("外网IP", WifiTestInfo.getWifiOuterIp(getContext())));
            wifiJson.put("info", wifiArray);
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return wifiJson;
    }

    /**
     * Every value is stored as text, so numbers reach the page as strings.
     */
    public JSONObject createInfoJson(String name, Object value) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("name", name);
            jo.put("value", ValueConverter.toStringSafe(value));
        } catch (JSONException e) {
            AppLogger.exception("rroe", "", e);
        }
        return jo;
    }

    /**
     * The same first-report-wins rule, applied to internet reports.
     */
    private void saveInternetReport(String taskId, HybridResponse response) {
        List<InternetReport> internetReports = InternetReport.queryAllOrderByTestId();
        if (internetReports != null) {
            for (InternetReport report : internetReports) {
                if (report.getTestId().equals(taskId)) {
                    return;
                }
            }
        }
        String json = response.data.toString();
        InternetReport entity = new InternetReport();
        entity.setTestId(taskId);
        entity.setTestReport(json);
        entity.save();
    }

    /**
     * Builds a wrapper with type online and data for one internet group. Any of the three measure
     * arguments equal to Integer.MAX_VALUE is left out of data. The finally block writes the
     * wrapper even when filling data failed, so a partly filled data object is still returned.
     */
    private JSONObject saveInternetSubmitJson(long beginTime, long endTime, String url, long testDuration,
                                              long consumeFlow, String qualityEvaluation, int fraction,
                                              String siteName, int downloadSpeedCard, int averPingDelayCard, int averRouteCard) {
        JSONObject TestResultObj = new JSONObject();
        JSONObject testJsonObject = new JSONObject();
        try {
            testJsonObject.put("iphoneCardCode", getmPhoneIndex());
            testJsonObject.put("siteName", siteName);
            testJsonObject.put("consumeFlow", consumeFlow);
            testJsonObject.put("beginTime", beginTime);
            testJsonObject.put("endTime", endTime);
            testJsonObject.put("url", url);
            testJsonObject.put("testDuration", testDuration);
            if (downloadSpeedCard != Integer.MAX_VALUE) {
                testJsonObject.put("httpDownloadSpeed", downloadSpeedCard);
            }
            if (averPingDelayCard != Integer.MAX_VALUE) {
                testJsonObject.put("pingAverageDelayCard", averPingDelayCard);
            }
            if (averRouteCard != Integer.MAX_VALUE) {
                testJsonObject.put("routeHopCountCard", averRouteCard);
            }
            testJsonObject.put("qualityEvaluationCard", qualityEvaluation);
            testJsonObject.put("fractionCard", fraction);
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        } finally {
            try {
                TestResultObj.put("type", "online");
                TestResultObj.put("data", testJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return TestResultObj;
    }

    /**
     * Builds testResult. urlnum must be non-zero; getWebResponseMessage passes its URL count,
     * which is at least 1. totalDuration is the span from the earliest start to the latest end,
     * not the sum of row durations. ssid and bssid are filled only when the snapshot's business
     * network type is WIFI, and the coordinates only when a snapshot exists.
     */
    private JSONObject getJsonResult(String carrier, int urlnum, long beginTime, long endTime, int speedValue, int delayValue,
                                     int routeValue, long totalSize, TestEnvironmentInfo tempInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put("networkType", tempInfo == null ? "" : tempInfo.getBusinessNetworkType());
            if (carrier == null) {
                json.put("carrier", "");
            } else {
                json.put("carrier", carrier);
            }

            json.put("startTime", beginTime);
            json.put("endTime", endTime);

            json.put("downloadSpeed", speedValue / urlnum);
            json.put("averPingDelay", delayValue / urlnum);
            json.put("averRoute", routeValue / urlnum);
            json.put("totalDuration", (endTime - beginTime));
            json.put("totalSize", totalSize);
            json.put("testWebNumber", urlnum);

            json.put("lac", getLac());
            json.put("ci", getCi());

            if (tempInfo != null && "WIFI".equalsIgnoreCase(tempInfo.getBusinessNetworkType())) {
                json.put("ssid", tempInfo.getSsid());
                json.put("bssid", tempInfo.getBssid());
            } else {
                json.put("ssid", "");
                json.put("bssid", "");
            }

            if (tempInfo != null) {
                json.put("longitude", tempInfo.getLng());
                json.put("latitude", tempInfo.getLat());
            }

        } catch (JSONException e) {
            AppLogger.exception("rroe", "", e);
        }
        return json;
    }

    /**
     * Adds environment entries to the map field and returns that same object, so map must already
     * have been set by a builder. The section list holds the stored cell sections in their saved
     * order, then the Wi-Fi section when Wi-Fi is active, with the position section last. Neighbor
     * cells are added only for troubleshooting reports.
     */
    private Map<String, Object> queryEnvironmentList() {
        List<Map<String, Object>> list = SpUtils.getInfo(getContext(), "NeighborCellInfo");
        LinkedHashMap<String, JSONObject> maps = SpUtils.getMap(getContext(), "map");
        String address = SpUtils.getString(getContext(), "address", "");
        String lat = SpUtils.getString(getContext(), "latitude", "");
        String seederLevel = SpUtils.getString(getContext(), "longitude", "");
        JSONArray cellInfosJsonArray = new JSONArray();
        for (Map.Entry<String, JSONObject> stringJSONObjectEntry : maps.entrySet()) {
            cellInfosJsonArray.put(stringJSONObjectEntry.getValue());
        }
        if (isWifiConnect()) {
            cellInfosJsonArray.put(getWifiInfoJson());
        }
        cellInfosJsonArray.put(getPositionInfoJson(address, lat, seederLevel));
        map.put("environmentList", cellInfosJsonArray);
        map.put("address", address);

        if ("智能排障".equals(type)) {
            JSONArray testReportList = new JSONArray();
            for (Map<String, Object> stringObjectMap : list) {
                JSONObject json = new JSONObject(stringObjectMap);
                testReportList.put(json);
            }
            map.put("neighborCellInfo", testReportList);
        }

        // networkType set here overwrites any value a builder had already put in map, such as the
        // Wi-Fi builder's.
        String connectNet = getConnectNet();
        if (connectNet == null || "".equals(connectNet)) {
            map.put("networkType", "");
        } else {
            map.put("networkType", connectNet);
        }

        return map;
    }

    /**
     * Reports a failure to the page and stops collection. runOnUiThread runs the message at once
     * when called on the UI thread and queues it from other threads, so stopBaseComponent may run
     * before the page is told. When there is no context nothing happens, not even the stop.
     */
    public void testFailed(String result, String from) {
        if (getContext() == null) {
            return;
        }
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HybridResponse response = buildWebResponseMessageForH5();
                response.putData("errorMessage", result);

                AppLogger.writeLogFile(from + " Android-----> H5：" + response.data.toString(), 1, TAG_LOG);

                callMtJavaScriptOnUiThread(response);
            }
        });

        stopBaseComponent();
    }

    /**
     * Creates the NetworkTestManager once and starts its locator and sensor manager when they
     * exist. Later calls do nothing until stopBaseComponent clears testInfoServer. The application
     * context is passed so the manager does not hold the activity.
     */
    public void startServerTest() {
        if (testInfoServer == null) {

            Context context = getContext().getApplicationContext();
            NetworkTestManager tim = new NetworkTestManager(context);
            testInfoServer = tim;
            tim.callback = new CollectCallback(this);

            WifiLocator locator = tim.locator;
            if (locator != null) {
                locator.start2();
            }
            LocationClient2 sensorManager = tim.sensorManager;
            if (sensorManager != null) {
                sensorManager.start();
            }
        }
    }

    /**
     * Ends collection before stopping it. Every field is cleared, so repeated calls do nothing.
     * Synchronized, as a test's timeout timer (testFailed) may stop on its own thread while the
     * main thread stops too.
     */
    public synchronized void stopBaseComponent() {
        if (mtCellCollectServer != null) {
            mtCellCollectServer.endCollect2();
        }
        if (mtCellCollectServer != null) {
            mtCellCollectServer.stopCollecting();
            mtCellCollectServer = null;
        }
        if (testInfoServer != null) {
            if (testInfoServer.locator != null) {
                testInfoServer.locator.stop2();
            }
            if (testInfoServer.sensorManager != null) {
                testInfoServer.sensorManager.stop();
            }

            testInfoServer = null;

        }
        // listener2 is cleared after stop2, so the component no longer points back at this action.
        if (wifiTestComponent != null) {
            wifiTestComponent.stop2();
            wifiTestComponent.listener2 = null;
            wifiTestComponent = null;
        }
    }

    /** 启动wifi测试 */
    public void startWifiComponent() {
        // The outer-IP request is asynchronous and its answer is handled in callback; initWifi
        // then registers the receiver and asks for a scan.
        requestOuterIpAddress();
        initWifi();
    }

    /** Wi-Fi状态广播 */
    private boolean isRegistered = false;
    /**
     * Last Wi-Fi values seen by the receiver; the reports read the copies kept in WifiTestInfo,
     * not these fields.
     */
    private String mBSSID = "";
    private String mSSID = "";
    private int mRssi;
    private String mIPAddr = "";
    private String outerIpAddress = "";
    private String mEncrypttype = "";
    private int mFrequency;
    private int mChannel;
    private int mWifiSpeed;
    private String mMac = "";

    /**
     * The filter always listens for connectivity changes; the Wi-Fi state and scan-result actions
     * are added only when Wi-Fi is enabled at this call. isRegistered prevents a second
     * registration, so a later call keeps the first filter even if Wi-Fi was turned on in between.
     * The receiver is tied to the application context, so stopWifiComponent has to unregister it.
     */
    private void initWifi() {
        WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        }

        if (!isRegistered) {
            getContext().getApplicationContext().registerReceiver(mScanResultReceiver, filter);
            isRegistered = true;
        }

        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            // startScan only asks for a scan; the results arrive later through the scan-results
            // broadcast, and only if that action is in the filter.
            wifiManager.startScan();
        }

    }

    /**
     * Latest scan list; updateWifiInfo replaces it, and it is emptied when Wi-Fi is switched off.
     */
    private List<ScanResult> resultList;//针对同频点 相邻频点

    private BroadcastReceiver mScanResultReceiver = new BroadcastReceiver() {
        // Handles the registered actions, then refreshes the Wi-Fi info on every broadcast, scan
        // results included. Any exception is logged, so the receiver never throws back to the
        // system.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                    // 扫描结果统一在 updateWifiInfo 中处理
                } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                    // A missing extra reads as disabling, which matches no branch, so only an
                    // explicit disabled state clears the list.
                    int mState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLING);
                    if (mState == WifiManager.WIFI_STATE_DISABLED) {
                        //WiFi关闭,清空数据
                        if (resultList != null) {
                            resultList.clear();
                        }
                    }
                } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                        int netWorkType = activeNetInfo.getType();
                        if (netWorkType == ConnectivityManager.TYPE_WIFI) {
                            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                            int i = wifiInfo.getIpAddress();
                            // The address int is read from its lowest byte up: the low byte
                            // becomes the first dotted number and the high byte the last.
                            mIPAddr = String.format(Locale.getDefault(), "%d.%d.%d.%d", i & 0xFF, (i >> 8) & 0xFF, (i >> 16) & 0xFF, (i >> 24) & 0xFF);
                        } else if (netWorkType == ConnectivityManager.TYPE_MOBILE) {
                            resetWifiInfo();
                        }
                    } else {
                        // No usable network gives the all-zero address, which is stored like any
                        // other value below.
                        mIPAddr = "0.0.0.0";
                    }
                    WifiTestInfo.saveWifiLocalIp(getContext(), mIPAddr);
                }
                updateWifiInfo();
            } catch (Exception e) {
                AppLogger.exception("jdoe", "", e);
            }
        }

        // Reads the current connection, strips the quotes Android puts around a UTF-8 SSID, and
        // saves speed, SSID, RSSI and BSSID. It then finds the connected access point in the scan
        // list by SSID and BSSID. It saves how many results share that frequency, the access point
        // itself included, and how many use any other frequency. Example: five results, two on the
        // connected frequency, give 2 and 3.
        public final void updateWifiInfo() {
            WifiManager systemService = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (systemService == null) {
                resetWifiInfo();
                return;
            }
            WifiInfo wifiInfo = systemService.getConnectionInfo();
            if (wifiInfo != null) {
                mSSID = wifiInfo.getSSID() == null ? "" : wifiInfo.getSSID();
                mBSSID = wifiInfo.getBSSID() == null ? "" : wifiInfo.getBSSID();
                mRssi = wifiInfo.getRssi();
                mMac = wifiInfo.getMacAddress();
                mWifiSpeed = wifiInfo.getLinkSpeed();
                if (mSSID.startsWith("\"") && mSSID.endsWith("\"")) {
                    mSSID = mSSID.substring(1, mSSID.length() - 1);
                }
                // These are saved only when connection info exists; the reset branch leaves the
                // stored values unchanged.
                WifiTestInfo.saveWifiSpeed(getContext(), mWifiSpeed);
                WifiTestInfo.saveWifiSsid(getContext(), mSSID);
                WifiTestInfo.saveWifiRssi(getContext(), mRssi);
                WifiTestInfo.saveWifiBssid(getContext(), mBSSID);
            } else {
                resetWifiInfo();
            }

            resultList = systemService.getScanResults();
            if (resultList != null) {
                for (ScanResult scanResult : resultList) {
                    // Quotes are stripped in place on the ScanResult objects, so the comparison
                    // below sees names in the same form as mSSID.
                    if (scanResult.SSID.startsWith("\"") && scanResult.SSID.endsWith("\"")) {
                        scanResult.SSID = scanResult.SSID.substring(1, scanResult.SSID.length() - 1);
                    }
                    // If no result matches, the stored frequency counts keep their earlier values.
                    if (mSSID.equals(scanResult.SSID) && mBSSID.equals(scanResult.BSSID)) {
                        mEncrypttype = scanResult.capabilities;
                        mFrequency = scanResult.frequency;
                        mChannel = ChannelConverter.toChannel(mFrequency);
                        int samePinCount = getFreqCount(mFrequency, resultList, true);
                        int neighborPinCount = getFreqCount(mFrequency, resultList, false);
                        /**保存同频和相邻频点数量*/
                        WifiTestInfo.saveWifiFreqCount(getContext(), samePinCount);
                        WifiTestInfo.saveWifiNeighborFreqCount(getContext(), neighborPinCount);
                    }
                }
            }
        }

        // Sets placeholders, with -1 for the numbers. It writes nothing to WifiTestInfo, so the
        // stored SSID, RSSI and the rest keep their previous values. The local address falls back
        // to the interface lookup, or to the all-zero address when that lookup gives null.
        public final void resetWifiInfo() {
            mIPAddr = getLocalIpAddress() == null ? "0.0.0.0" : getLocalIpAddress();
            mSSID = "";
            mBSSID = "";
            mRssi = -1;
            mWifiSpeed = -1;
            mEncrypttype = "";
            mFrequency = -1;
            mChannel = -1;
        }
    };

    /**
     * With sameFreq true it counts results on currentFreq, otherwise results on any other
     * frequency; the two counts add up to the list size.
     */
    private int getFreqCount(int currentFreq, List<ScanResult> resultList, boolean sameFreq) {
        int count = 0;
        for (int i = 0; i < resultList.size(); i++) {
            ScanResult scanResult = resultList.get(i);
            if (sameFreq && scanResult.frequency == currentFreq) {
                count++;
            } else if (!sameFreq && scanResult.frequency != currentFreq) {
                count++;
            }
        }
        return count;
    }

    /**
     * Asks the server for this device's outer IP with no parameters. Error and timeout toasts are
     * turned off, and the answer is handled by callback.
     */
    private void requestOuterIpAddress() {
        MtHttpClient httpClient = MtHttpClient.getInstance();
        BaseActivity context = getContext();
        MessageHandler handler = new MessageHandler(callback, getContext());
        handler.showErrorToast = false;
        handler.showTimeoutToast = false;
        httpClient.startRequest(context, handler, "/mtapp-mtno-uep-base/config/requestip", new HashMap<String, Object>());
    }

    /**
     * Returns the first non-loopback IPv4 address, in the order the system lists interfaces and
     * their addresses, or an empty string when there is none or listing fails.
     */
    public String getLocalIpAddress() {
        try {
            //获取本地设备的所有网络接口
            for (Enumeration<NetworkInterface> enumerationNi = NetworkInterface
                    .getNetworkInterfaces(); enumerationNi.hasMoreElements(); ) {
                NetworkInterface networkInterface = enumerationNi.nextElement();
                //当前接口下的所有网络地址
                for (Enumeration<InetAddress> enumerationAddress = networkInterface
                        .getInetAddresses(); enumerationAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enumerationAddress.nextElement();

                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return ValueConverter.toStringSafe(inetAddress.getHostAddress());
                    }
                }
            }
        } catch (SocketException ex) {
            AppLogger.exception("jdoe", "", ex);
        }
        return "";
    }

    /**
     * Handles only the outer-IP reply, recognised by its message code. A result code of 1 takes
     * data.ip from the body, and any other code clears the address. The value is saved either way,
     * so a parse failure saves the previous address again. Returning false for other messages lets
     * the Handler process them itself.
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2048642199) {
                int retCode = MtHttpClient.getResultCode(msg);
                if (retCode == 1) {
                    try {
                        JSONObject resultObj = new JSONObject(msg.obj.toString());
                        JSONObject dataObj = resultObj.getJSONObject("data");
                        outerIpAddress = dataObj.getString("ip");
                    } catch (JSONException e) {
                        AppLogger.exception(getClass().getName(), "", e);
                    }
                } else {
                    outerIpAddress = "";
                }
                WifiTestInfo.saveWifiOuterIp(getContext(), outerIpAddress);
                return true;
            }
            return false;
        }
    };

    /**
     * Unregisters only when registered, and clears the flag on success; an
     * IllegalArgumentException is logged and leaves isRegistered true.
     */
    public void stopWifiComponent() {
        if (mScanResultReceiver != null && isRegistered) {
            try {
                getContext().getApplicationContext().unregisterReceiver(mScanResultReceiver);
                isRegistered = false;
            } catch (IllegalArgumentException e) {
                AppLogger.exception(TAG, "注销WIFI链接广播失败！", e);
            }
        }
    }

    public int getmPhoneIndex() {
        return mPhoneIndex;
    }

    /**
     * Writes the static field, so the new index applies to every instance.
     */
    public void setmPhoneIndex(int mPhoneIndex) {
        MtJavaNMScriptAction.mPhoneIndex = mPhoneIndex;
    }

    /**
     * Resets the session flags and creates the cell server if it is absent; this must run before
     * the methods that delegate to mtCellCollectServer can do anything.
     */
    @Override
    public void run() {
        SessionFlags.running = false;
        SessionFlags.initialized = true;
        if (mtCellCollectServer == null) {
            mtCellCollectServer = new MtCellServer(getContext());
        }
    }

    /**
     * The superclass cleanup runs first, then every collection component is stopped. Unregistering
     * the Wi-Fi receiver stays with stopWifiComponent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopBaseComponent();
    }

    /**
     * Clears the server's submitted flag before asking it to save the collected data.
     */
    public void submitData() {
        if (mtCellCollectServer != null) {
            mtCellCollectServer.submitted = false;
            mtCellCollectServer.saveCollectedData();
        }
    }

    public void serverStart() {
        if (mtCellCollectServer != null) {
            mtCellCollectServer.startLocating();
        }
    }

    /**
     * Makes the same two calls stopBaseComponent makes, but keeps the server reference and leaves
     * the other components running.
     */
    public void serverStop() {
        if (mtCellCollectServer != null) {
            mtCellCollectServer.endCollect2();
            mtCellCollectServer.stopCollecting();
        }
    }

}
