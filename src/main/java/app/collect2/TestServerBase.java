/*
 * Tracks the serving cell, Wi-Fi and location of the SIM under test and turns them into per-cell
 * test records and report JSON. startLocating resets the per-test counters, registers a Wi-Fi
 * broadcast receiver and a default-network callback, and starts the base collection; startCollect,
 * which builds testInfo, runs only once shouldStartCollect allows it: at once in non-continuous
 * mode, otherwise after the main card has been seen and the network is marked ready. Each report
 * for the chosen card goes through onCellParsed, which refreshes the flat fields read by
 * fillBaseJson and buildTestEnvironment, counts network-type and cell changes, and extends or
 * opens a CellTestInfo entry in testInfo. endCollect2, saveCollectedData and saveSubmitData2 close
 * the test and persist testInfo and its cell records. While dbBusy is set, cell records are not
 * opened, end-stamped or cleared.
 */
package app.collect2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.SubscriptionManager;

import cn.cytenix.dubhe.R;
import cn.cytenix.mtnetrecordlib.bean.CellInfo;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.db.testhistory.TestEnvironmentDB;
import cn.cytenix.mtnetrecordlib.server.basecollect.MTNRBaseCellCollectServer;
import cn.cytenix.mtnetrecordlib.server.voice.MTNRCsfbTestServer;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.util.item.MyGeoPoint;
import cn.cytenix.util.MtHttpClient;
import cn.cytenix.ui.ToastHelper;

import app.core.AppLogger;
import app.core.CoordConverter;
import app.core.DateFormatter;
import app.core.MessageHandler;
import app.core.ShareDataHelper;
import app.core.ValueConverter;
import app.device.SessionFlags;
import app.device.SimUtils;
import app.device.SingletonHolder;
import app.device.TariffCalculator;
import app.voicetest.WifiLocator;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TestServerBase extends MTNRBaseCellCollectServer implements Handler.Callback {

    ///--------------------------内部使用变量-------------------------
    public Handler handler = new Handler();
    /**
     * 是否为连续模式
     */
    public boolean continuous = true;
    /**
     * Anonymous subclass with no overrides, so every callback keeps its inherited behaviour;
     * startLocating registers it through setOnCollectStateListener.
     */
    public CollectStateListener collectStateListener = new CollectStateListener() {
    };
    /**
     * 已保存的提交数据
     */
    public List<String> submitJsons = new ArrayList<>();
    /**
     * 上报数据
     */
    public JSONObject reportJson;

    /**
     * Replaced by startCollect with a snapshot of the current fields and null before that; while
     * it is null, getExtraParams returns null and the record-keeping in onCellParsed,
     * saveTestEnvironment and saveSubmitData2 returns early.
     */
    public TestEnvironmentInfo testInfo;


    /**
     * 是否在采集中
     */
    public boolean collecting = false;
    /**
     * 是否在检测到主卡状态
     */
    public boolean mainCardDetected = false;

    /**
     * 采集是否结束，以防重复调用
     */
    public boolean collectEnded = false;


    /**
     * 数据是否被提交
     */
    public boolean submitted = false;


    /**
     * 网络信息
     */
    public String iphoneCardCode = "";

    /**
     * Operator name resolved in onCellParsed from the MCC and the two-digit MNC.
     */
    public String operatorCode = "";
    public String imei = "";
    public String imsi = "";
    public String phoneNumber = "";
    /**
     * Written only through setLacCi, so every change is counted in cellChangeNumber; for CDMA they
     * hold the packed SID/NID and the BID.
     */
    public String lac = "";
    public String ci = "";


    /**
     * LTE and NSA anchor values; signalStrength also carries RXLEV, RSCP or DBM depending on
     * networkType.
     */
    public float sinr = 0.0f;
    public int pci = 0;
    public int signalStrength = 0;

    /**
     * 网络类型
     */
    public String networkType = "";
    /**
     * Written only through setNrCell, which counts NR cell changes.
     */
    public String nrTac = "";
    public String nrNci = "";
    public int nrPci = 0;
    public int ssRsrp = 0;
    public int ssSinr = 0;
    public int nrarfcn = 0;


    /**
     * 网络切换次数
     */
    public int netTypeChangeNumber = 0;
    /**
     * 小区切换次数
     */
    public int cellChangeNumber = 0;

    /**
     * ipLocal is copied from onWifiInfo; ipOuter is set by handleMessage from the server reply and
     * emptied when that request fails.
     */
    public String ipLocal = "";
    public String ipOuter = "";


    /**
     * WIFI信息
     */
    public int rssi = 0;
    public String bssid = "";


    /**
     * 位置信息
     */
    public double latitude = 0;
    /**
     * latitude and longitude keep the coordinates as the location SDK delivers them, while the
     * origin pair holds the WGS-84 conversion made in onLocation; only the origin pair goes into
     * reports and the test environment.
     */
    public double longitude = 0;
    public double originLatitude = 0;
    public double originLongitude = 0;
    public String address = "";
    /**
     * Cleared by onLost and resetCollectState; in continuous mode shouldStartCollect returns false
     * until it is true.
     */
    public boolean netReady = false;

    /**
     * 设置网络就绪状态
     */
    public static boolean setNetReady(TestServerBase s, boolean netReady) {
        // Returns the value it stored, so a caller can set and test the flag in one expression.
        s.netReady = netReady;
        return netReady;
    }



    /**
     * Watches the default network during a test. Once a network is available, and after a second
     * for it to settle, the network counts as ready and collecting may start (DelayedStartTask);
     * losing it clears the flag.
     */
    public static class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
        /**
         * Back-reference through which the system callback reaches the server's handler and flags.
         */
        public final TestServerBase outer;

        public NetworkStateCallback(TestServerBase outer) {
            this.outer = outer;
        }

        @Override
        public void onAvailable(Network network) {
            // Each onAvailable posts a fresh DelayedStartTask, so several availability events
            // within a second queue several tasks.
            outer.handler.postDelayed(new DelayedStartTask(this), 1000L);
        }

        @Override
        public void onLost(Network network) {
            // Loss clears readiness at once, with no delay.
            setNetReady(outer, false);
        }
    }

    /**
     * Non-null exactly while registered: startLocating registers one if none exists, and
     * stopCollecting unregisters and clears it, so a later start registers a new one.
     */
    public NetworkStateCallback networkCallback;

    ///--------------------------分割线-------------------------------------

    public TestServerBase(Context c) {
        super(c);
    }


    //是否打开wifi网络状态监听广播器
    public boolean receiverRegistered = false;

    /**
     * Registered in startLocating for RSSI, network-state and Wi-Fi-state broadcasts; only the
     * last two are acted on, and only while collecting is true.
     */
    public BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TestServerBase.this.context == null)
                return;
            if (!collecting)
                return;
            String action = intent.getAction();
            //wifi连接上后重新获取外网ip
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                    || action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                //wifi网络状态改变
                ConnectivityManager connectivityManager = (ConnectivityManager) TestServerBase.this.context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                // Only the CONNECTED state triggers a new outer-IP request, so the IP is looked up
                // again after each Wi-Fi connection during a test.
                if (wifiNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    //wifi网络连接上
                    requestIpAddress();
                }
            }
        }
    };

    /**
     * 测试重置
     */
    public void resetCollectState() {
        // Called from startLocating before the receiver and callback are registered; it clears
        // readiness, sets the voice subscription id to -1 and clears dbBusy.
        this.netReady = false;
        //主副卡
        SimUtils.setVoiceSubId(-1);
        dbBusy = false;
    }

    /**
     * 更新endTime , 防止重复覆盖结束时间
     */
    public void updateEndTime() {
        // Only the most recent cell record is stamped, and not while dbBusy is set.
        if (testInfo != null && testInfo.getLastCellInfo() != null && !dbBusy) {
            testInfo.getLastCellInfo().setEndTime(System.currentTimeMillis());
        }
    }

    public final void unregisterWifiReceiver() {
        //停止后重置监听
        if (!receiverRegistered)
            return;
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, hence the flag check; stopCollecting, endCollect2 and saveCollectedData all
        // call this, so it can run several times per test.
        context.unregisterReceiver(wifiStateReceiver);
        receiverRegistered = false;
    }

    /**
     * Location is always required and collection is never started automatically by the base class.
     */
    @Override
    public boolean isLocationRequired() {
        return true;
    }

    @Override
    public boolean isAutoStart() {
        return false;
    }

    //打印每个流程中关键点
    public void logFlow(String content) {
        // Nothing is written until the recorder has a testId; each test gets its own flow log
        // named from the test type and id.
        if (this.recorder.testId == null)
            return;
        AppLogger.writeLogFile(content, 1, String.format("%s测试_ID:%s_流程日志", getTestType2(), this.recorder.testId));
    }


    /**
     * 得到解析的小区数据
     */
    public void onCellParsed(CellInfo cellInfo) {
        //语音测试记录当前卡槽
        if (this instanceof MTNRCsfbTestServer) {
            // Voice (CSFB) tests remember the slot of the card reported here as cardIndexOverride.
            cardIndexOverride = cellInfo.getSimCardInfo().getIndexId();
        }

        imei = cellInfo.getSimCardInfo().getImei();
        imsi = cellInfo.getSimCardInfo().getImsi();
        phoneNumber = cellInfo.getSimCardInfo().getNumber();
        // The card slot index as a string; it is also stamped on every new cell record.
        iphoneCardCode = ValueConverter.toStringSafe(cellInfo.getSimCardInfo().getIndexId());

        Map<String, Object> map = cellInfo.getRegisteredCellInfo();


        String tmpNetworkType = ValueConverter.toStringSafe(map.get("NETTYPE"));
        // The MNC is zero-padded to two digits: MCC 460 with MNC 1 is looked up as "460" and "01".
        operatorCode = TariffCalculator.getOperatorName(cellInfo.getSimCardInfo().getMcc() + "", String.format(Locale.getDefault(),"%02d", cellInfo.getSimCardInfo().getMnc()));
        //网络类型变化时计数一次
        if (!tmpNetworkType.equalsIgnoreCase(this.networkType)) {
            // NETTYPE is compared ignoring case; the first report on a new server always counts,
            // because networkType starts empty.
            netTypeChangeNumber++;
            this.networkType = tmpNetworkType;
        }
        // Standalone NR fills only the NR fields; LAC, CI and the LTE values keep whatever they
        // held before.
        if (networkType.equalsIgnoreCase("NR")) {
            //NR_SINR
            ssSinr = ValueConverter.toIntLoose(map.get("SsSINR"));
            //NR_RSRP
            ssRsrp = ValueConverter.toIntLoose(map.get("SsRSRP"));
            nrPci = ValueConverter.toIntLoose(map.get("NR_PCI"));
            nrarfcn = ValueConverter.toIntLoose(map.get("NRARFCN"));
            String tac = ValueConverter.toStringSafe(map.get("NR_TAC"));
            String nci = ValueConverter.toStringSafe(map.get("NCI"));
            setNrCell(tac, nci);

        } else if (networkType.equalsIgnoreCase("NSA") || networkType.equalsIgnoreCase("NR(NSA)")) {
            //SINR
            sinr = ValueConverter.toFloat(map.get("SINR"));
            //RSRP
            pci = ValueConverter.toIntLoose(map.get("PCI"));
            signalStrength = ValueConverter.toIntLoose(map.get("RSRP"));
            //lte
            String tac = ValueConverter.toStringSafe(map.get("TAC"));
            String cid = ValueConverter.toStringSafe(map.get("CI"));
            // NSA updates both the LTE anchor cell and the NR cell, so one report can add two to
            // cellChangeNumber.
            setLacCi(tac, cid);
            //NSA的小区切换和LTE的一样
            //NR_SINR
            ssSinr = ValueConverter.toIntLoose(map.get("SsSINR"));
            //NR_RSRP
            ssRsrp = ValueConverter.toIntLoose(map.get("SsRSRP"));
            nrPci = ValueConverter.toIntLoose(map.get("NR_PCI"));
            nrarfcn = ValueConverter.toIntLoose(map.get("NRARFCN"));
            String nrTac = ValueConverter.toStringSafe(map.get("NR_TAC"));
            String nci = ValueConverter.toStringSafe(map.get("NCI"));
            setNrCell(nrTac, nci);
        } else if (networkType.equalsIgnoreCase("LTE")) {
            //SINR
            sinr = ValueConverter.toFloat(map.get("SINR"));
            //RSRP
            pci = ValueConverter.toIntLoose(map.get("PCI"));
            signalStrength = ValueConverter.toIntLoose(map.get("RSRP"));
            String tac = ValueConverter.toStringSafe(map.get("TAC"));
            String cid = ValueConverter.toStringSafe(map.get("CI"));
            setLacCi(tac, cid);
        } else if (networkType.equalsIgnoreCase("GSM")) {
            // For GSM, signalStrength holds RXLEV rather than a dBm value.
            signalStrength = ValueConverter.toIntLoose(map.get("RXLEV"));
            String lac = ValueConverter.toStringSafe(map.get("LAC"));
            String ci = ValueConverter.toStringSafe(map.get("CI"));
            setLacCi(lac, ci);
        } else if (networkType.equalsIgnoreCase("WCDMA")) {
            signalStrength = ValueConverter.toIntLoose(map.get("RSCP"));
            String lac = ValueConverter.toStringSafe(map.get("LAC"));
            String ci = ValueConverter.toStringSafe(map.get("CI"));
            setLacCi(lac, ci);
        } else {//cdma
            int sid = ValueConverter.toIntLoose(map.get("SID"));
            int nid = ValueConverter.toIntLoose(map.get("NID"));
            // SID goes in the high 16 bits: SID 2 and NID 5 give 2*65536+5 = 131077. This is int
            // arithmetic, so a SID of 32768 or more wraps negative. Any networkType not matched
            // above, including an empty one, takes this branch.
            int sidNid = sid * 65536 + nid;
            int bid = ValueConverter.toIntLoose(map.get("BID"));
            setLacCi(sidNid + "", bid + "");
            signalStrength = ValueConverter.toIntLoose(map.get("DBM"));
        }
        // Hook for subclasses, run after the flat fields are refreshed and before the record
        // history is updated.
        onCellUpdated();
        // Building the CellInfo string can throw ConcurrentModificationException; it is logged
        // instead of being allowed to abort the cell update.
        try {
            AppLogger.writeLogFile("cellInfo:" + cellInfo, 1, "小区切换分析日志");
        } catch (ConcurrentModificationException e) {
            AppLogger.exception("dev", "MTNRTestBaseServer", e);
        }

        // Before startCollect only the flat fields above are refreshed.
        if (testInfo == null) {
            return;
        }
        // The number is filled only if the environment was built without one.
        if (testInfo.getNumber() == null) {
            testInfo.setNumber(cellInfo.getSimCardInfo().getNumber());
        }
        TestEnvironmentInfo.CellTestInfo lastCellTestInfo = testInfo.getLastCellInfo();


        String cid = testInfo.getCellId(cellInfo);
        String nettype = ValueConverter.toStringSafe(cellInfo.getRegisteredCellInfo().get("NETTYPE"));

        // The last record is continued when the report's NETTYPE is exactly "NR", when its cell id
        // equals the record's ci ignoring case, or when the id is empty or "0". Example: last ci
        // "12345" and LTE cid "12345" continue it; cid "12346" ends it and opens a new one. With
        // no previous record a new one is always opened.
        boolean isChanged = true;//小区是否改变
        if (lastCellTestInfo != null) {
            String ci = lastCellTestInfo.getCi();
            isChanged = !("NR".equals(nettype) || ci.equalsIgnoreCase(cid) || cid.isEmpty() || cid.equalsIgnoreCase("0"));
        }
        if (!isChanged) {
            // Continuing appends the signal and any subclass speeds; -1 (the base default) and
            // Integer.MAX_VALUE downloads are not recorded.
            lastCellTestInfo.addSignal(testInfo.getCellSignal(cellInfo));
            if (getDownloadSpeed2() != -1 && getDownloadSpeed2() != Integer.MAX_VALUE)
                lastCellTestInfo.addDownloadSpeed(getDownloadSpeed2());
            if (getUploadSpeed() != -1)
                lastCellTestInfo.addUploadSpeed(getUploadSpeed());
            // SINR is appended only to LTE and NR records, cast by the record's own net type
            // rather than the report's.
            if (lastCellTestInfo.getNetType().equalsIgnoreCase("LTE")) {
                ((TestEnvironmentInfo.LteTestInfo)lastCellTestInfo).addSinr(testInfo.getCellSinr(cellInfo));
            }
            if (lastCellTestInfo.getNetType().equalsIgnoreCase("NR")) {
                ((TestEnvironmentInfo.NrTestInfo)lastCellTestInfo).addSinr(testInfo.getCellSinr(cellInfo));
            }
            return;
        } else {
            //结束上一条小区记录
            if (lastCellTestInfo != null) {
                // The previous record is closed even when dbBusy then stops a new one from being
                // opened.
                lastCellTestInfo.setEndTime(System.currentTimeMillis());
            }
        }
        if ((!dbBusy)) {
            //按网络类型新建小区记录
            TestEnvironmentInfo.CellTestInfo cellTestInfo;
            Map<String, Object> cellMap = cellInfo.getRegisteredCellInfo();
            String cellNetType = ValueConverter.toStringSafe(cellInfo.getRegisteredCellInfo().get("NETTYPE"));
            // The subtype follows NETTYPE ignoring case; anything other than CDMA, WCDMA, LTE, NR
            // or NSA, including GSM and an empty type, becomes a GSM record.
            if (cellNetType.equalsIgnoreCase("CDMA")) {
                TestEnvironmentInfo.CdmaTestInfo cdmaTestInfo = new TestEnvironmentInfo.CdmaTestInfo();
                cdmaTestInfo.setBid(ValueConverter.toIntLoose(cellMap.get("BID")));
                cdmaTestInfo.setNid(ValueConverter.toIntLoose(cellMap.get("NID")));
                cdmaTestInfo.setSid(ValueConverter.toIntLoose(cellMap.get("SID")));
                cellTestInfo = cdmaTestInfo;
            } else if (cellNetType.equalsIgnoreCase("WCDMA")) {
                TestEnvironmentInfo.WcdmaTestInfo wcdmaTestInfo = new TestEnvironmentInfo.WcdmaTestInfo();
                wcdmaTestInfo.setCi(ValueConverter.toIntLoose(cellMap.get("CI")));
                wcdmaTestInfo.setLac(ValueConverter.toIntLoose(cellMap.get("LAC")));
                wcdmaTestInfo.setPsc(ValueConverter.toIntLoose(cellMap.get("PSC")));
                wcdmaTestInfo.setUarfcn(ValueConverter.toIntLoose(cellMap.get("UARFCN")));
                cellTestInfo = wcdmaTestInfo;
            } else if (cellNetType.equalsIgnoreCase("LTE")) {
                TestEnvironmentInfo.LteTestInfo lteTestInfo = new TestEnvironmentInfo.LteTestInfo();
                lteTestInfo.setCid(ValueConverter.toIntLoose(cellMap.get("CI")));
                lteTestInfo.setEarfcn(ValueConverter.toIntLoose(cellMap.get("EARFCN")));
                lteTestInfo.setPci(ValueConverter.toIntLoose(cellMap.get("PCI")));
                lteTestInfo.setTac(ValueConverter.toIntLoose(cellMap.get("TAC")));
                cellTestInfo = lteTestInfo;
            } else if (cellNetType.equalsIgnoreCase("NR")) {
                TestEnvironmentInfo.NrTestInfo nrTestInfo = new TestEnvironmentInfo.NrTestInfo();
                // A missing NR_NCI is converted as "0"; the NCI text is stored separately through
                // string concatenation, so a missing NCI becomes "null".
                nrTestInfo.setCid(ValueConverter.toLongOrNull(cellMap.get("NR_NCI") == null ? "0" : cellMap.get("NR_NCI")));
                nrTestInfo.setCidStr(cellMap.get("NCI") + "");
                nrTestInfo.setNrarfcn(ValueConverter.toIntLoose(cellMap.get("NRARFCN")));
                nrTestInfo.setPci(ValueConverter.toIntLoose(cellMap.get("NR_PCI")));
                nrTestInfo.setTac(ValueConverter.toIntLoose(cellMap.get("NR_TAC")));
                cellTestInfo = nrTestInfo;
            } else if (cellNetType.equalsIgnoreCase("NSA") || cellNetType.equalsIgnoreCase("NR(NSA)")) {
                TestEnvironmentInfo.NsaTestInfo nsaTestInfo = new TestEnvironmentInfo.NsaTestInfo();
                nsaTestInfo.setNci(ValueConverter.toLong(cellMap.get("NR_NCI")));
                nsaTestInfo.setNrarfcn(ValueConverter.toIntLoose(cellMap.get("NRARFCN")));
                nsaTestInfo.setNrPci(ValueConverter.toIntLoose(cellMap.get("NR_PCI")));
                nsaTestInfo.setNrTac(ValueConverter.toIntLoose(cellMap.get("NR_TAC")));
                nsaTestInfo.setCid(ValueConverter.toIntLoose(cellMap.get("CI")));
                nsaTestInfo.setEarfcn(ValueConverter.toIntLoose(cellMap.get("EARFCN")));
                nsaTestInfo.setPci(ValueConverter.toIntLoose(cellMap.get("PCI")));
                nsaTestInfo.setTac(ValueConverter.toIntLoose(cellMap.get("TAC")));
                cellTestInfo = nsaTestInfo;
            } else {
                TestEnvironmentInfo.GsmTestInfo gsmTestInfo = new TestEnvironmentInfo.GsmTestInfo();
                gsmTestInfo.setLac(ValueConverter.toIntLoose(cellMap.get("LAC")));
                gsmTestInfo.setArfcn(ValueConverter.toIntLoose(cellMap.get("ARFCN")));
                gsmTestInfo.setBsic(ValueConverter.toIntLoose(cellMap.get("BSIC")));
                gsmTestInfo.setCi(ValueConverter.toIntLoose(cellMap.get("CI")));
                cellTestInfo = gsmTestInfo;
            }
            // Each new record gets its start time, card slot, business type (WIFI while Wi-Fi is
            // the active network) and test type before it is appended.
            cellTestInfo.setStartTime(System.currentTimeMillis());
            cellTestInfo.setIphoneCardCode(this.iphoneCardCode);
            cellTestInfo.setBusinessType(getBusinessNetworkType());
            cellTestInfo.setTestType(getTestType2());
            testInfo.addCellInfo(cellTestInfo);
        }
    }

    /**
     * Empty by default; onCellParsed calls it on every accepted report.
     */
    public void onCellUpdated() {
        //do something for Override
    }

    /**
     * -1 means no sample; onCellParsed skips it, so servers that do not override these add no
     * speed samples.
     */
    public int getDownloadSpeed2() {
        return -1;
    }

    public int getUploadSpeed() {
        return -1;
    }

    @Override
    public String getBusinessType() {
        return getBusinessNetworkType();
    }

    @Override
    public Map<String, Object> getExtraParams() {
        // Reads the IPs stored in testInfo rather than the fields, so the outer IP is the one
        // handleMessage copied in while testInfo had none.
        if (testInfo != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("intranetIp", testInfo.getIpLocal());
            param.put("externalIp", testInfo.getIpOuter());
            return param;
        }
        return null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        //获取外网ip的请求结果
        if (msg.what == 2048642199) {
            // Only this request code is consumed; other messages return false. A result code of 1
            // takes the parsing path, where data.ip is read from the JSON body; any other code
            // empties ipOuter.
            if (MtHttpClient.getResultCode(msg) == 1) {
                try {
                    JSONObject js = new JSONObject(msg.obj.toString());
                    JSONObject data = js.getJSONObject("data");
                    ipOuter = data.getString("ip");
                    // testInfo keeps the first outer IP it receives; later replies update only the
                    // field.
                    if (testInfo != null && testInfo.getIpOuter().isEmpty())
                        testInfo.setIpOuter(ipOuter);
                } catch (JSONException e) {
                    AppLogger.exception(getClass().getName(), "", e);
                }
            } else {
                ipOuter = "";
            }
            return true;
        }
        return false;
    }


    @Override
    public void startLocating() {
        // A second start while collecting only shows a toast.
        if (collecting) {
            ToastHelper.showToast(context, "正在测试！");
            return;
        }
        super.startLocating();
        logFlow("start() 开始测试");
        //重置网络切换和小区切换的次数
        netTypeChangeNumber = 0;
        cellChangeNumber = 0;
        collectEnded = false;
        submitted = false;
        resetCollectState();

        //监听wifi变化状态
        if (!receiverRegistered) {
            // Guarded by receiverRegistered, so repeated starts do not register the receiver
            // twice.
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            this.context.registerReceiver(wifiStateReceiver, filter);
            receiverRegistered = true;
        }
        if (networkCallback == null) {
            // registerDefaultNetworkCallback needs API 24; this callback controls netReady for the
            // test.
            networkCallback = new NetworkStateCallback(this);
            ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(networkCallback);
        }

        // Over Wi-Fi the outer IP is requested up front when none is known; ipOuter is not cleared
        // between tests.
        if ("WIFI".equalsIgnoreCase(getBusinessNetworkType()) && ipOuter.isEmpty()) {
            requestIpAddress();
        }
        setOnCollectStateListener(collectStateListener);
        // The base collection runs now; startCollect runs only if shouldStartCollect allows it,
        // otherwise onCellInfo starts it when the main card is first seen.
        startCollecting();
        if (shouldStartCollect()) {
            startCollect();
        }

    }

    @Override
    public void stopCollecting() {
        // Removes both listeners; the null assignment lets the next startLocating register a new
        // callback.
        super.stopCollecting();
        unregisterWifiReceiver();
        if (networkCallback != null) {
            ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null fixes and fixes with a negative latitude or longitude are ignored.
        if (location == null || location.getLatitude() < 0 || location.getLongitude() < 0) {
            return;
        }
        double t1 = location.getLatitude();
        double t2 = location.getLongitude();
    }


    public void startCollect() {
        // Each call replaces testInfo, so cell records from an earlier environment are no longer
        // reachable through it.
        testInfo = buildTestEnvironment();
        collecting = true;
    }

    public void buildReport() {
        // Resets reportJson to the base fields; buildMessage dereferences reportJson, so this must
        // run before it.
        reportJson = fillBaseJson(new JSONObject());
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("iphoneCardCode", iphoneCardCode);
            dataJson.put("LAC", lac);
            dataJson.put("CI", ci);
            dataJson.put("networkType", networkType);
            dataJson.put("signalStrength", signalStrength);
            dataJson.put("SSID", ssid);
            dataJson.put("RSSI", rssi);
            dataJson.put("businessType", getBusinessNetworkType());
            dataJson.put("SNR", sinr);
            dataJson.put("PCI", pci);
            dataJson.put("startOriginLatitude", originLatitude);
            dataJson.put("startOriginLongitude", originLongitude);
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }

        JSONObject extra = new JSONObject();
        try {
            extra.put("iphoneCardCode", iphoneCardCode);
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
    }

    public TestEnvironmentInfo createTestInfo() {
        return new TestEnvironmentInfo();
    }

    /**
     * Snapshot of the current fields; the NR fields are copied only when networkType is exactly
     * "NSA", "NR(NSA)" or "NR", compared case-sensitively, unlike in onCellParsed.
     */
    public TestEnvironmentInfo buildTestEnvironment() {
        TestEnvironmentInfo environmentInfo = createTestInfo();
        environmentInfo.setMobileNetworkType(networkType);
        String businessNetworkType = getBusinessNetworkType();
        environmentInfo.setBusinessNetworkType(businessNetworkType);
        environmentInfo.setLac(lac);
        environmentInfo.setCi(ci);
        environmentInfo.setSinr(sinr);
        environmentInfo.setPci(pci);
        environmentInfo.setSignalStrength(signalStrength);
        environmentInfo.setImei(imei);
        environmentInfo.setImsi(imsi);
        environmentInfo.setNumber(phoneNumber);
        environmentInfo.setDevice(Build.MODEL);
        environmentInfo.setSysVersion(Build.VERSION.RELEASE);
        environmentInfo.setSsid(ssid);
        environmentInfo.setRssi(rssi + "");
        environmentInfo.setBssid(bssid);
        environmentInfo.setIpLocal(ipLocal);
        environmentInfo.setIpOuter(ipOuter);
        environmentInfo.setLat(originLatitude);
        environmentInfo.setLng(originLongitude);
        environmentInfo.setAddress(address);
        if (networkType.equals("NSA") || networkType.equals("NR(NSA)")) {
            environmentInfo.setNrPCI(nrPci);
            environmentInfo.setNrTac(nrTac);
            environmentInfo.setNrNCI(nrNci);
            environmentInfo.setSsRSRP(ssRsrp);
            environmentInfo.setNrarfcn(nrarfcn);
            environmentInfo.setSsSINR(ssSinr);
        } else if (networkType.equals("NR")) {
            environmentInfo.setNrPCI(nrPci);
            environmentInfo.setNrTac(nrTac);
            environmentInfo.setNrNCI(nrNci);
            environmentInfo.setSsRSRP(ssRsrp);
            environmentInfo.setNrarfcn(nrarfcn);
            environmentInfo.setSsSINR(ssSinr);
        }
        return environmentInfo;
    }

    public void endCollect2() {
        // collectEnded makes repeated calls no-ops until startLocating clears it.
        if (collectEnded)
            return;
        logFlow("endCollect() 停止采集");
        collecting = false;
        unregisterWifiReceiver();
        updateEndTime();
        AppLogger.writeLogFile(String.format("结束采集： 测试类型：%s===时间：%s", this.getTestType2(), DateFormatter.formatNow()), 1, this.getTestType2());
        SingletonHolder.getInstance().getClass();
        this.recorder.startTestAsync();
        // In timed upload mode a pending message with code 1006 is removed from timerHandler so it
        // does not fire after the test ends.
        if (this.getUploadType() == MTNRBaseCellCollectServer.UploadType.TIMIMG && timerHandler.hasMessages(1006)) {
            timerHandler.removeMessages(1006);
        }

        collectEnded = true;
    }

    public final boolean shouldStartCollect() {
        //非连续模式下首次记录开始时间并生成测试ID
        if (!continuous) {
            long startTime = 0;
            synchronized (this.recorder) {
                startTime = this.recorder.startTime;
            }
            if (startTime == 0) {
                long now = System.currentTimeMillis();
                synchronized (this.recorder) {
                    this.recorder.startTime = now;
                }
                this.recorder.generateTestId();//startTime赋值后调用
            }
        }
        return (mainCardDetected && netReady) || !continuous;
    }

    /**
     * 获取上报的业务类型
     */
    public String getBusinessNetworkType() {
        // "WIFI" when the active network is Wi-Fi, otherwise the cellular networkType from the
        // last accepted cell report.
        ConnectivityManager systemService = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = systemService.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        } else {
            return this.networkType;
        }
    }

    /**
     * Fills and returns the same object; a JSON error stops filling at the failing key, but the
     * object is still returned.
     */
    public JSONObject fillBaseJson(JSONObject outJson) {
        try {
            outJson.put("iphoneCardCode", iphoneCardCode);
            outJson.put("LAC", lac);
            outJson.put("CI", ci);
            outJson.put("signalStrength", signalStrength);
            outJson.put("networkType", networkType);
            outJson.put("SSID", ssid);
            outJson.put("RSSI", rssi);
            outJson.put("WIFIFrequency", wifiFrequency);
            outJson.put("WIFIChannel", wifiChannel);
            outJson.put("businessType", getBusinessNetworkType());
            outJson.put("SNR", sinr);
            outJson.put("PCI", pci);
            outJson.put("startOriginLatitude", originLatitude);
            outJson.put("startOriginLongitude", originLongitude);

        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return outJson;
    }

    /**
     * Copies every key of data into the shared reportJson, overwriting base fields of the same
     * name, and wraps it as type plus data. reportJson is reused, so keys from earlier calls stay
     * unless overwritten.
     */
    public JSONObject buildMessage(JSONObject data, String dataType) {
        JSONObject outJson = new JSONObject();
        try {
            reportJson.put("netTypeChangeNumber", netTypeChangeNumber);
            reportJson.put("cellChangeNumber", cellChangeNumber);
            outJson.put("type", dataType);
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                reportJson.put(key, data.get(key));
            }
            outJson.put("data", reportJson);
            // Zeroed only after every put succeeds, so each message reports the changes since the
            // last one: two cell switches give cellChangeNumber 2, and the next message starts
            // from 0. A JSON error leaves the counts for the next message.
            netTypeChangeNumber = 0;
            cellChangeNumber = 0;
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return outJson;
    }

    public boolean dbBusy = false;

    public void saveTestEnvironment() {
        // The test id comes from shared preferences, not the recorder; an environment is inserted
        // only if none exists for that id, so repeated saves keep the first.
        dbBusy = true;
        if (testInfo == null)
            return;
        String testId = SpUtils.getString(context, "testId", "");
        if (TestEnvironmentDB.getInstance().getTestEnvironment(context, testId) == null) {
            TestEnvironmentDB.getInstance().insertEnvironment(context, testId, testInfo);
        }
        dbBusy = false;
    }

    public void saveSubmitData2() {
        if (testInfo == null)
            return;
        // A CopyOnWriteArrayList iterator works on a snapshot, so records that onCellParsed adds
        // during the loop are not visited and do not disturb it.
        CopyOnWriteArrayList<TestEnvironmentInfo.CellTestInfo> cellTestInfos = testInfo.getAllCellTestInfo();
        if (cellTestInfos == null)
            return;

        // Each record becomes a SubmitData row under the stored test id and is also kept in
        // submitJsons; a null record ends the whole loop.
        for (TestEnvironmentInfo.CellTestInfo cellTestInfo : cellTestInfos) {
            if (cellTestInfo == null) {
                return;
            }
            submitJsons.add(cellTestInfo.getSubmitJson().toString());
            SubmitData submitData = new SubmitData();
            submitData.setTestId(SpUtils.getString(context, "testId", ""));
            submitData.setCellswitchInfo(cellTestInfo.getSubmitJson().toString());
            submitData.save();
        }
        // Clearing after the save keeps the next call from storing the same records again; it is
        // skipped while dbBusy is set.
        if (!dbBusy)
            testInfo.getAllCellTestInfo().clear();
    }

    @Override
    public void onStart() {
        // The base class's onStart callback is where the cell records are written to the submit
        // table.
        logFlow("addExtraData2Db() 插入额外测试数据至提交表");
        saveSubmitData2();
    }

    @Override
    public void onCellInfo(CellInfo cellInfo) {
        logFlow(String.format("refreshCellInfo()  解析开始-------------------------------------------------\n"));
        try {
            logFlow(String.format("是否为流量测试:%s 是否为语音测试:%s\n", !(this instanceof MTNRCsfbTestServer), this instanceof MTNRCsfbTestServer));
            logFlow(String.format(Locale.getDefault(), "手机卡数量:%d\n", SimUtils.getActiveSimCount(context)));
            logFlow(String.format(Locale.getDefault(), "卡SubId:%d\n", cellInfo.getSimCardInfo().getSubId()));
            logFlow(String.format(Locale.getDefault(), "拨号卡SubId:%d\n", SimUtils.getVoiceSubId()));
            //通过反射读取默认流量卡SubId
            int defaultDataSubId;
            // The default data subscription id is read by reflection on API 22 and later; any
            // failure, or an older API, logs -1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(this.context);
                try {
                    defaultDataSubId = (Integer) subscriptionManager.getClass().getMethod("getDefaultDataSubscriptionId").invoke(subscriptionManager);
                } catch (Exception e) {
                    AppLogger.exception(SimUtils.class.getSimpleName(), "", e);
                    defaultDataSubId = -1;
                }
            } else {
                defaultDataSubId = -1;
            }
            logFlow(String.format(Locale.getDefault(), "当前默认流量卡SubId:%d\n", defaultDataSubId));
            logFlow(String.format("小区信息:\n\n卡信息:%s\n\n主服小区信息:%s\n\n", cellInfo.getSimCardInfo().toString(), cellInfo.getRegisteredCellInfo().toString()));
        } catch (Exception e) {
            AppLogger.info(getClass().getName(), "refreshCellInfo: " + e.getMessage());
        }
        // Subclass hook, run for every card's report before the main-card filter.
        handleCellInfo(cellInfo);
        // Data tests accept the card flagged as main; voice tests accept it when only one SIM is
        // active or its subId equals the stored voice subId. Only the accepted card updates the
        // fields and records.
        if ((!(this instanceof MTNRCsfbTestServer) && cellInfo.getSimCardInfo().isMainCard()) || (this instanceof MTNRCsfbTestServer && (SimUtils.getActiveSimCount(this.context) == 1 || (cellInfo.getSimCardInfo().getSubId() == SimUtils.getVoiceSubId())))) {
            logFlow("此卡被判定为测试用主卡\n");
            onCellParsed(cellInfo);
            // The first accepted report sets mainCardDetected, which continuous mode needs; if
            // netReady is already true, collection starts here.
            if (!mainCardDetected) {
                mainCardDetected = true;
                if (!collecting && shouldStartCollect()) {
                    startCollect();
                }
            }
        }
        logFlow(String.format("refreshCellInfo()  解析结束-------------------------------------------------\n"));
    }

    @Override
    public void onWifiInfo(WifiLocator wifiScanInfo) {
        // Copied on every scan, whether or not a test is collecting.
        this.ipLocal = wifiScanInfo.getLocalIp();
        this.ssid = wifiScanInfo.mSSID;
        this.wifiFrequency = wifiScanInfo.mWifiFrequency;
        this.wifiChannel = wifiScanInfo.mWifiChannel;
        this.rssi = wifiScanInfo.mWifiRssi;
        this.bssid = wifiScanInfo.mBSSID;
    }

    @Override
    public void onLocation(BDLocation location) {
        super.onLocation(location);
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Converts the SDK's GCJ-02 coordinates to WGS-84 in micro-degrees; multiplying by 1e-6
        // gives degrees, e.g. 39904200 becomes about 39.9042. The product is computed in float,
        // which keeps about seven significant digits.
        MyGeoPoint myGeoPoint = CoordConverter.gcj02ToWgs84(latitude, longitude);
        originLatitude = myGeoPoint.getLatitudeE6() * 1e-6f;
        originLongitude = myGeoPoint.getLongitudeE6() * 1e-6f;
        address = location.getAddrStr();
    }

    public int wifiFrequency = 0;
    public int wifiChannel = 0;
    public String ssid = "";

    /**
     * Counts a change when TAC or NCI differs ignoring case: ("1","100") then ("1","101") adds
     * one; repeating ("1","101") adds none.
     */
    public final void setNrCell(String nrTac, String nrNci) {
        if (!nrTac.equalsIgnoreCase(this.nrTac) || !nrNci.equalsIgnoreCase(this.nrNci)) {
            this.nrTac = nrTac;
            this.nrNci = nrNci;
            cellChangeNumber++;
        }
    }

    /**
     * Same rule for LAC/CI: the first call after construction always counts, because both fields
     * start empty.
     */
    public final void setLacCi(String lac, String ci) {
        if (!lac.equalsIgnoreCase(this.lac) || !ci.equalsIgnoreCase(this.ci)) {
            this.lac = lac;
            this.ci = ci;
            cellChangeNumber++;
        }
    }

    @Override
    public void saveCollectedData() {
        // Does nothing unless the isForOriginal boolean resource is true; then it submits once per
        // test (startLocating clears submitted), stopping collection and saving the environment
        // before the base class saves.
        if (!context.getResources().getBoolean(R.bool.isForOriginal))
            return;
        if (!submitted) {
            logFlow("doSubmit() 开始提交\n\n\n\n\n\n");

            collecting = false;
            unregisterWifiReceiver();
            saveTestEnvironment();

            super.saveCollectedData();
            submitted = true;
        }

    }

    public final void requestIpAddress() {
        // Skipped during offline login and when SessionFlags.running is false; the reply reaches
        // handleMessage through a MessageHandler built on this server, with error and timeout
        // toasts turned off so a failed lookup shows nothing.
        if (ShareDataHelper.getBoolean(this.context.getApplicationContext(), "offLineLogin")) {
            return;
        }
        if (SessionFlags.running) {
            MtHttpClient vh = MtHttpClient.getInstance();
            Map<String, Object> map = new HashMap<>();
            MessageHandler mh = new MessageHandler(this, this.context);
            mh.showErrorToast = false;
            mh.showTimeoutToast = false;
            vh.startRequest(this.context, mh, "/mtapp-mtno-uep-base/config/requestip", map);
        }
    }

    /**
     * Empty hook.
     */
    public void onStateChanged(boolean isStart) {

    }

    /**
     * Empty hook; onCellInfo calls it with every card's report.
     */
    public void handleCellInfo(CellInfo cellInfo) {

    }

}
