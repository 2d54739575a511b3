/*
 * Collects serving-cell and neighbor-cell radio readings for one SIM subscription and regularly
 * hands them to a dispatcher. As a PhoneStateListener, it rebuilds its snapshot whenever cell info
 * changes, or from the signal-strength callback once cell updates have gone stale. filterCellInfos
 * picks the entries that belong to this SIM, and toCellInfoMap with its putLteFields, putNrFields
 * and putNrSignal helpers flattens each entry into a key/value map. Registered entries merge into
 * cellInfoMap and unregistered ones go into list. A Timer started in the constructor calls
 * reportCellInfo every refresh period, which stamps and packages both stores with the SIM details
 * and passes them to dispatcher.testDidUpdate. The cacheInt family lets an unavailable reading
 * fall back to the last valid value of the same key for up to 5000 ms.
 */
package cn.cytenix.mtnetrecordlib.component.collectdata;

import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import cn.cytenix.dubhe.R;
import cn.cytenix.mtnetrecordlib.bean.SimCardInfo;
import cn.cytenix.mtnetrecordlib.bean.testconfig.CollectConfig;
import cn.cytenix.mtnetrecordlib.events.models.CellInfoEvent;
import cn.cytenix.mtnetrecordlib.utils.RecordUtil;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.util.TelephonyInfo;

import app.core.ValueConverter;
import app.core.LteConfigLoader;
import app.core.AppLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import app.device.SimUtils;
import app.device.TariffCalculator;
import app.voicetest.NetTestComponent;
import net.evberex.PingTestCallback;
import event.EventBus2;
import event.CoverTestStub;

/**
 * reportCellInfo runs on the Timer's own background thread, separate from the listener callbacks
 * that clear and refill the stores, which is why cellInfoMap is synchronized and reportCellInfo
 * copies list before touching it.
 */
public class CellInfoCollector extends PhoneStateListener {
    public static final String TAG = "小区信息采集监听-" + CellInfoCollector.class.getSimpleName();
    /**
     * Static, so one flag is shared by every collector instance. toCellInfoMap switches it on at
     * most once per 5000 ms and off again when it returns, so logInfo records mainly during that
     * window.
     */
    public static boolean logEnabled = false;
    /**
     * Time this instance last switched logEnabled on, even though the flag it gates is shared by
     * all instances.
     */
    public long lastLogEnableTime = 0L;
    public Context context;
    /**
     * Last location accepted by onCellLocationChanged. It is a CDMA location with SID, NID and BID
     * all set, or a GSM location with a LAC. The CDMA fallback in the rebuilds reads it when
     * filtering leaves no cell info.
     */
    public CellLocation cellLocation = null;
    /**
     * Last SignalStrength seen. onSignalStrengthsChanged assigns it only after its own rebuild, so
     * that rebuild and the helpers it calls still see the previous value.
     */
    public SignalStrength signalStrength = null;
    /**
     * initTelephonyManager narrows this to the SIM's subscription on API 24 and up. A null manager
     * turns off both rebuild paths and the timer report.
     */
    public TelephonyManager telephonyManager;
    /**
     * Built lazily by isTelecomOperator on its first call.
     */
    public Set<String> operatorCodes;
    public Timer timer = null;
    /**
     * Serving-cell fields of the current snapshot, merged from every registered entry. The Timer
     * thread reads it in reportCellInfo while callbacks clear and refill it.
     */
    public Map<String, Object> cellInfoMap = Collections.synchronizedMap(new HashMap<String, Object>());
    /**
     * One map per unregistered entry, rebuilt from scratch on each refresh; reportCellInfo copies
     * the list before stamping the maps.
     */
    public List<Map<String, Object>> list = new ArrayList();
    /**
     * Models on which toCellInfoMap reports only a positive BSIC; filled by addExcludedModels.
     */
    public List<String> excludedModels = new ArrayList<>();
    /**
     * Gates the cell, location and signal callbacks and the timer report. While it is false, the
     * snapshot stays as it was last built and nothing is reported.
     */
    public boolean enabled = true;
    /**
     * When false, no NR entry is taken as the NSA secondary cell, so every NR entry is mapped on
     * its own in the merge loop.
     */
    public boolean nrEnabled = true;
    /**
     * Time of the last rebuild. onSignalStrengthsChanged rebuilds on its own only once this is
     * older than the refresh period plus 2000 ms.
     */
    public long lastUpdateTime = 0L;
    /**
     * Throttle timestamps: the raw cell list and raw signal strength are logged at most once per
     * 5000 ms each.
     */
    public long lastCellLogTime = 0L;
    public long lastSignalLogTime = 0L;
    /**
     * Passed back with every report to dispatcher.testDidUpdate, which receives the packaged
     * snapshot.
     */
    public NetTestComponent callback;
    /**
     * The SIM this collector serves. Its subId scopes the TelephonyManager and the listener, its
     * indexId selects cells in filterCellInfos and tags every map as iphoneCardCode, and
     * reportCellInfo refreshes its main-card flag.
     */
    public SimCardInfo simCardInfo;
    public PingTestCallback dispatcher;
    /**
     * Second gate on the NSA block, checked together with API 29 in both rebuilds.
     */
    public boolean nrSupported = true;
    /**
     * Last valid reading per key, such as LTE_RSRP, with its time kept under the same key in
     * cacheTimes. While either map is null, every cache method returns the raw value unchanged.
     */
    public Map<String, Object> cachedValues;
    public Map<String, Long> cacheTimes;
    /**
     * Runs on the Timer thread every refresh period. It reports only while enabled and a
     * TelephonyManager exists, so a failed service lookup means nothing is ever sent.
     */
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            CollectType collectType = CollectType.TIMING;
            if (CellInfoCollector.this.enabled && CellInfoCollector.this.telephonyManager != null) {
                CellInfoCollector.this.reportCellInfo();
            }
        }
    };

    /**
     * Order matters here. simCardInfo must be set before initTelephonyManager and syncSubId read
     * its subId, and startTimer comes last because the task fires at once with zero delay. That
     * first run sends nothing, since cellInfoMap is still empty.
     */
    public CellInfoCollector(Context context, NetTestComponent callback, SimCardInfo simCardInfo, PingTestCallback pingTestCallback) {
        new Random();
        this.callback = callback;
        this.simCardInfo = simCardInfo;
        this.dispatcher = pingTestCallback;
        this.context = context;
        addExcludedModels();
        initTelephonyManager(context);
        syncSubId();
        startTimer();
    }

    /**
     * Below API 24 createForSubscriptionId does not exist, so the default manager is kept. A null
     * from getSystemService leaves telephonyManager null.
     */
    public final void initTelephonyManager(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int subId = simCardInfo.getSubId();
                telephonyManager = telephonyManager.createForSubscriptionId(subId);
            }
        }
    }

    /**
     * Returns the part of getAllCellInfo that belongs to this SIM. With one active SIM everything
     * is kept. With two, the registered entries are split between the SIMs according to how many
     * there are and the SIM's indexId. Any other active count, or a null raw list, yields an empty
     * list. In one special case the raw list itself is returned instead of a new list.
     */
    public final List<CellInfo> filterCellInfos() {
        List<CellInfo> cellInfoList = null;
        try {
            cellInfoList = telephonyManager.getAllCellInfo();
        } catch (Exception e) {
            AppLogger.exception(TAG, e.getMessage(), e);
        }
        // Built before the null check, so the event is posted even when the query threw and the
        // list is null.
        CellInfoEvent cellInfoEvent = new CellInfoEvent(cellInfoList);
        EventBus2.post(cellInfoEvent);
        List<CellInfo> filteredList = new ArrayList<>();
        if (cellInfoList == null) {
            return filteredList;
        }
        int activeSimCount = SimUtils.getActiveSimCount(context);
        // With a single active SIM there is nothing to split, so every entry, registered or not,
        // is kept.
        if (activeSimCount == 1) {
            filteredList.addAll(cellInfoList);
            return filteredList;
        } else if (activeSimCount == 2) {
            // Registered entries, in their original order, are what gets divided between the two
            // SIMs.
            List<CellInfo> registeredCellList = new ArrayList<>();
            for (int i = 0; i < cellInfoList.size(); i++) {
                CellInfo cellInfo = cellInfoList.get(i);
                if (cellInfo.isRegistered()) {
                    registeredCellList.add(cellInfoList.get(i));
                }
            }
            List<CellInfo> selectedCellList = new ArrayList<>();
            // One registered entry: it is kept only if isValidCell stays true. For a SIM passing
            // isTelecomOperator, a CDMA cell is accepted outright. An LTE cell (API 28+) or NR
            // cell (API 29+) is accepted only when TariffCalculator.getOperatorName maps its
            // MCC/MNC to the fixed name. Any other cell type is accepted as it is.
            if (registeredCellList.size() == 1) {
                CellInfo firstCell = registeredCellList.get(0);
                boolean isValidCell = true;
                // 电信主卡且唯一注册小区不是CDMA/LTE时，直接返回全部小区
                if (isTelecomOperator() && !(firstCell instanceof CellInfoCdma) && !(firstCell instanceof CellInfoLte) && simCardInfo.isMainCard()) {
                    return cellInfoList;
                }
                if (isTelecomOperator() && firstCell instanceof CellInfoCdma) {
                    isValidCell = true;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isTelecomOperator() && firstCell instanceof CellInfoLte) {
                    CellInfoLte cellInfoLte = (CellInfoLte) firstCell;
                    CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
                    isValidCell = "中国电信".equals(TariffCalculator.getOperatorName(cellIdentityLte.getMccString(), cellIdentityLte.getMncString()));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isTelecomOperator() && firstCell instanceof CellInfoNr) {
                    CellInfoNr cellInfoNr = (CellInfoNr) firstCell;
                    CellIdentity cellIdentity = cellInfoNr.getCellIdentity();
                    if (cellIdentity instanceof CellIdentityNr) {
                        CellIdentityNr identityNr = (CellIdentityNr) cellIdentity;
                        isValidCell = "中国电信".equals(TariffCalculator.getOperatorName(identityNr.getMccString(), identityNr.getMncString()));
                    } else {
                        isValidCell = false;
                    }
                }

                if (isValidCell) {
                    selectedCellList.add(firstCell);
                }
            } else if (registeredCellList.size() == 2) {
                // Two registered entries: indexId picks one, so it must be 0 or 1, or get throws
                // IndexOutOfBoundsException.
                selectedCellList.add(registeredCellList.get(simCardInfo.getIndexId()));
            } else if (registeredCellList.size() == 3) {
                if (isTelecomOperator()) {
                    if (simCardInfo.getIndexId() == 0) {
                        selectedCellList.add(registeredCellList.get(0));
                        selectedCellList.add(registeredCellList.get(1));
                    } else if (simCardInfo.getIndexId() == 1) {
                        selectedCellList.add(registeredCellList.get(1));
                        selectedCellList.add(registeredCellList.get(2));
                    }
                } else {
                    if (simCardInfo.getIndexId() == 0) {
                        selectedCellList.add(registeredCellList.get(0));
                    } else if (simCardInfo.getIndexId() == 1) {
                        selectedCellList.add(registeredCellList.get(2));
                    }
                }
            } else if (registeredCellList.size() == 4) {
                if (simCardInfo.getIndexId() == 0) {
                    selectedCellList.add(registeredCellList.get(0));
                    selectedCellList.add(registeredCellList.get(1));
                } else if (simCardInfo.getIndexId() == 1) {
                    selectedCellList.add(registeredCellList.get(2));
                    selectedCellList.add(registeredCellList.get(3));
                }
            }

            // inList changes only at registered entries, so each unregistered neighbor is kept or
            // dropped along with the nearest registered entry before it. Neighbors ahead of the
            // first registered entry are always dropped. Example: [R0, N, R1, N] with only R1
            // selected keeps R1 and the last N. contains relies on CellInfo equality.
            boolean inList = false;

            for (int i = 0; i < cellInfoList.size(); i++) {
                CellInfo cellInfo = cellInfoList.get(i);
                if (cellInfo.isRegistered()) {
                    inList = selectedCellList.contains(cellInfoList.get(i));
                }
                if (inList) {
                    filteredList.add(cellInfoList.get(i));
                }
            }
        }
        return filteredList;
    }

    /**
     * Only one model is listed; see the BSIC check in toCellInfoMap.
     */
    public final void addExcludedModels() {
        excludedModels.add("MHA-AL00");
    }

    /**
     * Builds the mcc-mnc text from the SIM, padding the MNC to two digits, and tests it against a
     * fixed set of three codes. Example: MCC 460 and MNC 3 give "46003", which is in the set. A
     * three-digit MNC such as 110 gives "460110", which matches none.
     */
    public final boolean isTelecomOperator() {
        if (operatorCodes == null) {
            operatorCodes = new HashSet<>();
            operatorCodes.add("46003");
            operatorCodes.add("46005");
            operatorCodes.add("46011");
        }
        String fmt = String.format(Locale.getDefault(), "%d%02d", simCardInfo.getMcc(), simCardInfo.getMnc());

        return this.operatorCodes.contains(fmt);
    }

    /**
     * Compares Build.MANUFACTURER exactly, so a value that differs only in letter case does not
     * match either name.
     */
    public final boolean isHuaweiDevice() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer.equals("HUAWEI") || manufacturer.equals("honor");
    }

    /**
     * Packages the current snapshot and sends it through dispatcher.testDidUpdate. Nothing is sent
     * while cellInfoMap is empty, so neighbors alone are never reported. The serving map and every
     * neighbor map get the same current millisecond value as both sampleTime and sampleNumber.
     */
    public void reportCellInfo() {
        Map map = new HashMap();
        if (!this.cellInfoMap.isEmpty()) {
            try {
                // A fresh map filled from cellInfoMap, so the serving map sent out is not emptied
                // when the next rebuild clears cellInfoMap.
                Map cellInfo = Collections.synchronizedMap(new HashMap());
                long d = System.currentTimeMillis();
                cellInfo.put("sampleTime", d);
                cellInfo.put("sampleNumber", d);
                cellInfo.putAll(this.cellInfoMap);
                map.put("主服小区", cellInfo);
                List arrayList = new ArrayList();
                // addAll copies only references, so the timestamps below are written into the same
                // maps that list holds.
                arrayList.addAll(this.list);
                int cellInfoSampleNumber = arrayList.size();
                for (int i = 0; i < cellInfoSampleNumber; ++i) {
                    Map cell = (Map) arrayList.get(i);
                    cell.put("sampleTime", d);
                    cell.put("sampleNumber", d);
                }

                map.put("邻小区列表", arrayList);

                SimCardInfo simCardInfo = this.simCardInfo;
                // The main-card flag is refreshed on each report from the default data
                // subscription. filterCellInfos reads that same flag in its single-registered
                // case.
                boolean isMainCard = SimUtils.isDefaultDataSub(context, simCardInfo.getSubId());
                simCardInfo.setMainCard(isMainCard);
                map.put("SIM卡信息", simCardInfo);
            } catch (Exception e) {
                AppLogger.info("collector", "DualSimStateListener_getCellInfoMap error: " + e.getMessage());
            }
        }

        if (!map.isEmpty()) {
            dispatcher.testDidUpdate(map, callback);
        }
    }

    /**
     * Writes the SIM's subId by reflection into the private mSubId field declared on
     * PhoneStateListener, so this listener carries that subscription id. A subId of
     * Integer.MAX_VALUE skips the write, and a missing field or denied access is only logged.
     */
    public final void syncSubId() {
        if (simCardInfo.getSubId() != Integer.MAX_VALUE) {
            try {
                Class stateListener = CellInfoCollector.class.getSuperclass();
                Field field = stateListener.getDeclaredField("mSubId");
                field.setAccessible(true);
                field.set(this, simCardInfo.getSubId());
            } catch (Exception e) {
                AppLogger.exception(CellInfoCollector.class.getName(), "", e);
            }
        }
    }

    /**
     * Schedules timerTask with fixed delay, starting at once, with the period from CollectConfig
     * in milliseconds. A TimerTask can be scheduled only once, and stopTimer sets it to null, so
     * this must run exactly once and never after stopTimer.
     */
    public final void startTimer() {
        this.timer = new Timer();
        this.timer.schedule(this.timerTask, 0L, CollectConfig.getInstance().getCollectRefreshTime());
    }

    /**
     * Only the off-hook state is handled. SimUtils is told this SIM's subId as the voice
     * subscription, or -1 when there is no SIM info.
     */
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            SimUtils.setVoiceSubId(this.simCardInfo == null ? -1 : this.simCardInfo.getSubId());
        }

    }

    /**
     * Rebuilds the snapshot on a cell-info callback. The list passed in is replaced by
     * filterCellInfos, so only this SIM's entries count. Both stores are cleared first, so a
     * rebuild that returns early leaves them empty until the next one.
     */
    @Override
    public void onCellInfoChanged(List<CellInfo> cellInfos) {
        if (enabled) {
            if (telephonyManager != null) {
                // Set before filtering, so the stale-check in onSignalStrengthsChanged measures
                // from the start of this rebuild.
                lastUpdateTime = System.currentTimeMillis();
                list.clear();
                cellInfoMap.clear();
                cellInfos = filterCellInfos();

                long currentTime = lastUpdateTime;
                // Raw-list logging is throttled to once per 5000 ms and still depends on the
                // static logEnabled flag.
                if (currentTime - this.lastCellLogTime > 5000L) {
                    this.lastCellLogTime = currentTime;
                    logInfo(String.format("小区原始数据cellInfoList：%s", cellInfos.toString()));
                }
                // No filtered entries. Only an isTelecomOperator SIM with a stored CDMA location
                // gets a serving map, built from that location and the stored signal strength.
                // Every other case returns with both stores empty.
                if (cellInfos.isEmpty()) {
                    if (!isTelecomOperator()) {
                        return;
                    }

                    if (cellLocation == null || !(cellLocation instanceof CdmaCellLocation)) {
                        return;
                    }

                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
                    Map<String, Object> cdmaMap = new LinkedHashMap<>();
                    // Tags the map with the SIM index, as toCellInfoMap does for every entry.
                    cdmaMap.put("iphoneCardCode", this.simCardInfo.getIndexId());
                    putIfValid(cdmaMap, "NETTYPE", "CDMA");
                    // A stored businessType of WIFI overrides the radio type in businessType, here
                    // and in every mapping helper.
                    String businessType = SpUtils.getString(context, "businessType", "");
                    if ("WIFI".equals(businessType)) {
                        putIfValid(cdmaMap, "businessType", businessType);
                    } else {
                        putIfValid(cdmaMap, "businessType", "CDMA");
                    }
                    int systemId = cdmaCellLocation.getSystemId();
                    if (isValidInt(systemId)) {
                        cdmaMap.put("SID", systemId);
                    }

                    int networkId = cdmaCellLocation.getNetworkId();
                    if (isValidInt(networkId)) {
                        cdmaMap.put("NID", networkId);
                    }

                    int baseStationId = cdmaCellLocation.getBaseStationId();
                    if (isValidInt(baseStationId)) {
                        cdmaMap.put("BID", baseStationId);
                    }
                    if (signalStrength != null) {
                        int evdoSnr = signalStrength.getEvdoSnr();
                        if (isValidInt(evdoSnr)) {
                            cdmaMap.put("EVDO_SNR", evdoSnr);
                        }
                        int evdoEcio = signalStrength.getEvdoEcio();
                        if (isValidInt(evdoEcio)) {
                            cdmaMap.put("EVDO_ECIO", evdoEcio);
                        }
                        int cdmaEcio = signalStrength.getCdmaEcio();
                        if (isValidInt(cdmaEcio)) {
                            cdmaMap.put("CDMA_ECIO", cdmaEcio);
                        }
                        // Only DBM goes through the CDMA_DBM cache. CDMA_RSSI and signalStrength
                        // below take the same getCdmaDbm reading raw, so they drop out when it is
                        // unavailable, while DBM may still show a value cached within 5000 ms.
                        int cdmaDbm = cacheInt(signalStrength.getCdmaDbm(), "CDMA_DBM");
                        if (isValidInt(cdmaDbm)) {
                            cdmaMap.put("DBM", cdmaDbm);
                        }
                        int cdmaRssi = signalStrength.getCdmaDbm();
                        if (isValidInt(cdmaRssi)) {
                            cdmaMap.put("CDMA_RSSI", cdmaRssi);
                        }
                        int evdoRssi = signalStrength.getEvdoDbm();
                        if (isValidInt(evdoRssi)) {
                            cdmaMap.put("EVDO_RSSI", evdoRssi);
                        }

                        int signalStrengthDbm = signalStrength.getCdmaDbm();
                        if (isValidInt(signalStrengthDbm)) {
                            cdmaMap.put("signalStrength", signalStrengthDbm);
                        }
                    }
                    cellInfoMap.putAll(cdmaMap);
                }


                // NSA handling on API 29 and up. When the first filtered entry is a registered LTE
                // cell, the first NR entry in the list is treated as its NR secondary. Its fields,
                // plus the NR readings from the stored SignalStrength, are gathered here for
                // toCellInfoMap to merge into the LTE serving map.
                LinkedHashMap<String, Object> nrSignalExtensions = new LinkedHashMap<>();
                CellInfoNr cellInfoNr = null;
                if (nrSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    boolean firstIsRegisteredLte = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !cellInfos.isEmpty() && cellInfos.get(0).isRegistered() && cellInfos.get(0) instanceof CellInfoLte;
                    if (firstIsRegisteredLte) {
                        for (int nr = 0; nr < cellInfos.size(); nr++) {
                            CellInfo cellInfo = cellInfos.get(nr);
                            if (cellInfo instanceof CellInfoNr && nrEnabled) {
                                cellInfoNr = (CellInfoNr) cellInfo;
                                break;
                            }
                        }
                    }
                    if (cellInfoNr != null) {
                        // registered is false, so these NR readings neither read nor overwrite the
                        // cached values used for a registered NR serving cell.
                        putNrFields(cellInfoNr, nrSignalExtensions, false);
                        // NR_TAC and NR_PCI are rewritten through ValueConverter.toInt. Both keys
                        // therefore exist even when putNrFields left them out as invalid, holding
                        // whatever toInt makes of a missing value.
                        nrSignalExtensions.put("NR_TAC", ValueConverter.toInt(nrSignalExtensions.get("NR_TAC")));
                        nrSignalExtensions.put("NR_PCI", ValueConverter.toInt(nrSignalExtensions.get("NR_PCI")));
                    }

                    if (signalStrength != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Locks this collector while walking the SignalStrength list; putNrFields
                        // and putLteFields take the same lock for their walks.
                        synchronized (this) {
                            List<CellSignalStrength> cellSignalStrengthList = signalStrength.getCellSignalStrengths();

                            for (CellSignalStrength cellSignalStrength : cellSignalStrengthList) {
                                if (cellSignalStrength instanceof CellSignalStrengthNr) {
                                    CellSignalStrengthNr strengthNr = (CellSignalStrengthNr) cellSignalStrength;
                                    // An SsRSRP above 20 is negated, so 95 becomes -95. An
                                    // unavailable reading is stored as an empty string rather than
                                    // left out.
                                    if (strengthNr.getSsRsrp() != Integer.MAX_VALUE && strengthNr.getSsRsrp() != Integer.MIN_VALUE) {
                                        int ssRsrp = strengthNr.getSsRsrp();
                                        if (ssRsrp > 20) {
                                            ssRsrp *= -1;
                                        }
                                        nrSignalExtensions.put("SsRSRP", cacheIntIfEnabled(ssRsrp, "NR_SSRSRP", false));
                                    } else {
                                        nrSignalExtensions.put("SsRSRP", "");
                                    }

                                    nrSignalExtensions.put("SsRSRQ", cacheIntIfEnabled(strengthNr.getSsRsrq(), "NR_SSRSRQ", false));
                                    int ssSinr = cacheInt(strengthNr.getSsSinr(), "NR_SSSINR");
                                    // SsSINR goes through the shared NR_SSSINR cache, unlike
                                    // SsRSRP and SsRSRQ here, and an unavailable value is stored
                                    // as null.
                                    nrSignalExtensions.put("SsSINR", ssSinr == Integer.MAX_VALUE ? null : ssSinr);
                                }
                            }
                        }
                    }

                    // The gathered extensions are also posted as a CoverTestStub event in text
                    // form.
                    if (!nrSignalExtensions.isEmpty()) {
                        CoverTestStub e = new CoverTestStub(nrSignalExtensions.toString());
                        EventBus2.post(e);
                    }
                }

                // Merge loop. The NR entry taken as NSA secondary is skipped by identity.
                // Registered entries are merged into cellInfoMap, so a later one overwrites keys
                // it shares with an earlier one. Unregistered entries become neighbor maps,
                // without extensions and without the NR cache.
                for (int cellListLth = 0; cellListLth < cellInfos.size(); ++cellListLth) {
                    CellInfo cellInfox = cellInfos.get(cellListLth);
                    if (cellInfox != cellInfoNr) {
                        if (cellInfox.isRegistered()) {
                            cellInfoMap.putAll(this.toCellInfoMap(cellInfox, nrSignalExtensions, true));
                        } else {
                            list.add(this.toCellInfoMap(cellInfox, null, false));
                        }
                    }
                }

                if (CollectType.TIMING == CollectType.REALTIME) {
                    this.reportCellInfo();
                }
            }
        }
    }

    /**
     * Keeps the location only when it carries real ids: a CDMA location needs SID, NID and BID all
     * different from -1, a GSM one a LAC different from -1. Anything else, including null, leaves
     * the stored location unchanged.
     */
    @Override
    public void onCellLocationChanged(CellLocation location) {
        if (enabled) {
            if (telephonyManager != null) {
                if (location != null && (location instanceof CdmaCellLocation && ((CdmaCellLocation) location).getNetworkId() != -1
                        && ((CdmaCellLocation) location).getBaseStationId() != -1 && ((CdmaCellLocation) location).getSystemId() != -1
                        || location instanceof GsmCellLocation && ((GsmCellLocation) location).getLac() != -1)) {
                    this.cellLocation = location;
                }
                super.onCellLocationChanged(location);
            }
        }
    }

    /**
     * Besides storing the new strength, this callback drives a fallback rebuild. When no rebuild
     * has happened for more than the refresh period plus 2000 ms, it runs the same steps as
     * onCellInfoChanged; with a 1000 ms period, that is after 3000 ms without a cell-info
     * callback. Afterwards it refreshes the LTE SINR in cellInfoMap, and below API 26 also RSRP
     * and RSRQ.
     */
    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        if (!enabled) {
            return;
        }

        super.onSignalStrengthsChanged(signalStrength);
        long now = System.currentTimeMillis();

        if (now - this.lastSignalLogTime > 5000L) {
            this.lastSignalLogTime = now;
            if (signalStrength != null) {
                logInfo(String.format("信号原始数据signalStrength：%s", signalStrength.toString()));
            } else {
                logInfo("信号原始数据为null");
            }
        }

        long nowTimes = System.currentTimeMillis();
        long refreshTime = CollectConfig.getInstance().getCollectRefreshTime();
        // The label lets the empty-list cases leave only the rebuild block with break refresh,
        // instead of returning, so the signal update below still runs.
        refresh:
        if ((nowTimes - this.lastUpdateTime) > (refreshTime + 2000) && enabled) {
            if (telephonyManager != null) {
                lastUpdateTime = System.currentTimeMillis();
                list.clear();
                cellInfoMap.clear();
                // The rebuild from here matches onCellInfoChanged. The one difference is that
                // this.signalStrength, still the previous value, is named explicitly because the
                // parameter shadows it.
                List<CellInfo> cellInfos = filterCellInfos();

                long currentTime = lastUpdateTime;
                if (currentTime - this.lastCellLogTime > 5000L) {
                    this.lastCellLogTime = currentTime;
                    logInfo(String.format("小区原始数据cellInfoList：%s", cellInfos.toString()));
                }
                if (cellInfos.isEmpty()) {
                    if (!isTelecomOperator()) {
                        break refresh;
                    }

                    if (cellLocation == null || !(cellLocation instanceof CdmaCellLocation)) {
                        break refresh;
                    }

                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
                    Map<String, Object> cdmaMap = new LinkedHashMap<>();
                    cdmaMap.put("iphoneCardCode", this.simCardInfo.getIndexId());
                    putIfValid(cdmaMap, "NETTYPE", "CDMA");
                    String businessType = SpUtils.getString(context, "businessType", "");
                    if ("WIFI".equals(businessType)) {
                        putIfValid(cdmaMap, "businessType", businessType);
                    } else {
                        putIfValid(cdmaMap, "businessType", "CDMA");
                    }
                    int systemId = cdmaCellLocation.getSystemId();
                    if (isValidInt(systemId)) {
                        cdmaMap.put("SID", systemId);
                    }

                    int networkId = cdmaCellLocation.getNetworkId();
                    if (isValidInt(networkId)) {
                        cdmaMap.put("NID", networkId);
                    }

                    int baseStationId = cdmaCellLocation.getBaseStationId();
                    if (isValidInt(baseStationId)) {
                        cdmaMap.put("BID", baseStationId);
                    }
                    if (this.signalStrength != null) {
                        int evdoSnr = this.signalStrength.getEvdoSnr();
                        if (isValidInt(evdoSnr)) {
                            cdmaMap.put("EVDO_SNR", evdoSnr);
                        }
                        int evdoEcio = this.signalStrength.getEvdoEcio();
                        if (isValidInt(evdoEcio)) {
                            cdmaMap.put("EVDO_ECIO", evdoEcio);
                        }
                        int cdmaEcio = this.signalStrength.getCdmaEcio();
                        if (isValidInt(cdmaEcio)) {
                            cdmaMap.put("CDMA_ECIO", cdmaEcio);
                        }
                        int cdmaDbm = cacheInt(this.signalStrength.getCdmaDbm(), "CDMA_DBM");
                        if (isValidInt(cdmaDbm)) {
                            cdmaMap.put("DBM", cdmaDbm);
                        }
                        int cdmaRssi = this.signalStrength.getCdmaDbm();
                        if (isValidInt(cdmaRssi)) {
                            cdmaMap.put("CDMA_RSSI", cdmaRssi);
                        }
                        int evdoRssi = this.signalStrength.getEvdoDbm();
                        if (isValidInt(evdoRssi)) {
                            cdmaMap.put("EVDO_RSSI", evdoRssi);
                        }
                        int signalStrengths3 = this.signalStrength.getCdmaDbm();
                        if (isValidInt(signalStrengths3)) {
                            cdmaMap.put("signalStrength", signalStrengths3);
                        }

                    }
                    cellInfoMap.putAll(cdmaMap);
                }


                LinkedHashMap<String, Object> nrSignalExtensions = new LinkedHashMap<>();
                CellInfoNr cellInfoNr = null;
                if (nrSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    boolean firstIsRegisteredLte = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !cellInfos.isEmpty() && cellInfos.get(0).isRegistered() && cellInfos.get(0) instanceof CellInfoLte;
                    if (firstIsRegisteredLte) {
                        for (int nr = 0; nr < cellInfos.size(); nr++) {
                            CellInfo cellInfo = cellInfos.get(nr);
                            if (cellInfo instanceof CellInfoNr && nrEnabled) {
                                cellInfoNr = (CellInfoNr) cellInfo;
                                break;
                            }
                        }
                    }
                    if (cellInfoNr != null) {
                        putNrFields(cellInfoNr, nrSignalExtensions, false);
                        nrSignalExtensions.put("NR_TAC", ValueConverter.toInt(nrSignalExtensions.get("NR_TAC")));
                        nrSignalExtensions.put("NR_PCI", ValueConverter.toInt(nrSignalExtensions.get("NR_PCI")));
                    }

                    if (this.signalStrength != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        synchronized (this) {
                            List<CellSignalStrength> cellSignalStrengthList = this.signalStrength.getCellSignalStrengths();

                            for (CellSignalStrength cellSignalStrength : cellSignalStrengthList) {
                                if (cellSignalStrength instanceof CellSignalStrengthNr) {
                                    CellSignalStrengthNr strengthNr = (CellSignalStrengthNr) cellSignalStrength;
                                    if (strengthNr.getSsRsrp() != Integer.MAX_VALUE && strengthNr.getSsRsrp() != Integer.MIN_VALUE) {
                                        int ssRsrp = strengthNr.getSsRsrp();
                                        if (ssRsrp > 20) {
                                            ssRsrp *= -1;
                                        }
                                        nrSignalExtensions.put("SsRSRP", cacheIntIfEnabled(ssRsrp, "NR_SSRSRP", false));
                                    } else {
                                        nrSignalExtensions.put("SsRSRP", "");
                                    }

                                    nrSignalExtensions.put("SsRSRQ", cacheIntIfEnabled(strengthNr.getSsRsrq(), "NR_SSRSRQ", false));
                                    int ssSinr = cacheInt(strengthNr.getSsSinr(), "NR_SSSINR");
                                    nrSignalExtensions.put("SsSINR", ssSinr == Integer.MAX_VALUE ? null : ssSinr);
                                }
                            }
                        }
                    }

                    if (!nrSignalExtensions.isEmpty()) {
                        CoverTestStub e = new CoverTestStub(nrSignalExtensions.toString());
                        EventBus2.post(e);
                    }
                }

                for (int cellListLth = 0; cellListLth < cellInfos.size(); ++cellListLth) {
                    CellInfo cellInfox = cellInfos.get(cellListLth);
                    if (cellInfox != cellInfoNr) {
                        if (cellInfox.isRegistered()) {
                            cellInfoMap.putAll(this.toCellInfoMap(cellInfox, nrSignalExtensions, true));
                        } else {
                            list.add(this.toCellInfoMap(cellInfox, null, false));
                        }
                    }
                }

                if (CollectType.TIMING == CollectType.REALTIME) {
                    this.reportCellInfo();
                }
            }
        }

        // Stored only after the rebuild, so the block above and the mapping helpers it called saw
        // the previous strength.
        this.signalStrength = signalStrength;
        long updateTime = System.currentTimeMillis();
        // Only a serving cell typed LTE, NSA or NR(NSA), in any letter case, gets these
        // signal-derived fields. The NR(NSA) label comes from toCellInfoMap.
        String netType = ValueConverter.toStringSafe(cellInfoMap.get("NETTYPE"));
        if (netType.equalsIgnoreCase("LTE") || netType.equalsIgnoreCase("NSA") || netType.equalsIgnoreCase("NR(NSA)")) {
            int sinr = this.getLteSinr(signalStrength);
            if (sinr != Integer.MAX_VALUE) {
                // Values strictly between -50 and 50 are kept as they are, and others are divided
                // by 10, so 135 becomes 13.5 while 12 stays 12. The result then passes the
                // LTE_SINR double cache. On API 29+, where isHuaweiDevice and
                // LteConfigLoader.isHuaweiLteSnrDontNeed both hold, it is divided by 10 again.
                double sinrValue = sinr < 50 && sinr > -50 ? sinr : (double) sinr / 10f;
                sinrValue = cacheDouble(sinrValue, "LTE_SINR");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isHuaweiDevice() && LteConfigLoader.isHuaweiLteSnrDontNeed()) {
                    sinrValue /= 10;
                }

                if (sinrValue > Integer.MIN_VALUE && sinrValue < Integer.MAX_VALUE) {
                    cellInfoMap.put("SINR", sinrValue);
                }
            }

            // Below API 26 the RSRP and RSRQ come from TelephonyInfo. An RSRP above 25 is negated,
            // so 90 becomes -90, and both are stored without a validity check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                int rsrp = TelephonyInfo.getLteRxlev(signalStrength);
                if (rsrp > 25) {
                    rsrp *= -1;
                }
                rsrp = cacheInt(rsrp, "LTE_RSRP");
                cellInfoMap.put("RSRP", rsrp);
                int rsrq = TelephonyInfo.getLteRsrq(signalStrength);
                rsrq = cacheInt(rsrq, "LTE_RSRQ");
                cellInfoMap.put("RSRQ", rsrq);
            }

            if (CollectType.TIMING == CollectType.REALTIME) {
                this.reportCellInfo();
            }
        }

    }

    /**
     * Records only while the static logEnabled flag is on; otherwise the message is dropped.
     */
    public static void logInfo(String message) {
        if (logEnabled) {
            RecordUtil.recrord(TAG, "小区信息采集监听", message);
        }
    }

    /**
     * A valid rawValue is returned and recorded with the current time under key. For MAX or MIN,
     * the cached value is returned only if one exists and was recorded no more than 5000 ms ago;
     * otherwise rawValue comes back unchanged. Example: -95 cached 3000 ms ago and a raw MAX_VALUE
     * give -95; 6000 ms later they give MAX_VALUE, which callers then drop with isValidInt.
     */
    public final int cacheInt(int rawValue, String key) {
        if (this.cachedValues == null || this.cacheTimes == null) {
            return rawValue;
        }
        // Null when nothing usable is stored under key. Then an invalid rawValue is simply
        // returned, whatever cacheTimes holds.
        Integer cachedValue = ValueConverter.toIntLoose(this.cachedValues.get(key));
        if (isValidInt(rawValue) || cachedValue != null) {
            Long cachedTime = this.cacheTimes.get(key);
            long currentTime = System.currentTimeMillis();
            if (isValidInt(rawValue) || cachedTime == null || currentTime - cachedTime > 5000L) {
                if (isValidInt(rawValue)) {
                    this.cachedValues.put(key, rawValue);
                    this.cacheTimes.put(key, currentTime);
                }
                return rawValue;
            }
            return cachedValue.intValue();
        }
        return rawValue;
    }

    public final double cacheDouble(double rawValue, String key) {
        if (this.cachedValues == null || this.cacheTimes == null) {
            return rawValue;
        }
        Double cachedValue = ValueConverter.toDoubleOrNull(this.cachedValues.get(key));
        if (isValidDouble(rawValue) || cachedValue != null) {
            Long cachedTime = this.cacheTimes.get(key);
            long currentTime = System.currentTimeMillis();
            if (isValidDouble(rawValue) || cachedTime == null || currentTime - cachedTime > 5000L) {
                if (isValidDouble(rawValue)) {
                    this.cachedValues.put(key, rawValue);
                    this.cacheTimes.put(key, currentTime);
                }
                return rawValue;
            }
            return cachedValue.doubleValue();
        }
        return rawValue;
    }

    /**
     * cacheInt with a switch. shouldCache false returns rawValue untouched, so neighbor and
     * NSA-secondary NR readings neither read nor write the cached NR values of the serving cell.
     */
    public final int cacheIntIfEnabled(int rawValue, String key, boolean shouldCache) {
        if (this.cachedValues == null || this.cacheTimes == null || !shouldCache) {
            return rawValue;
        }
        Integer cachedValue = ValueConverter.toIntLoose(this.cachedValues.get(key));
        if (isValidInt(rawValue) || cachedValue != null) {
            Long cachedTime = this.cacheTimes.get(key);
            long currentTime = System.currentTimeMillis();
            if (isValidInt(rawValue) || cachedTime == null || currentTime - cachedTime > 5000L) {
                if (isValidInt(rawValue)) {
                    this.cachedValues.put(key, rawValue);
                    this.cacheTimes.put(key, currentTime);
                }
                return rawValue;
            }
            return cachedValue.intValue();
        }
        return rawValue;
    }

    /**
     * Maps one CellInfo to a flat ordered map, choosing a branch by type. On API 29+, a registered
     * LTE cell with non-empty NR extensions becomes NR(NSA), and any NR cell goes to putNrFields.
     * GSM, LTE, CDMA and WCDMA each get their own fields, and any other type gets only
     * iphoneCardCode. Most unavailable readings are left out rather than stored as marker values.
     */
    public final Map<String, Object> toCellInfoMap(CellInfo cellInfo, Map<String, Object> nrSignalExtensions, boolean registered) {

        long now = System.currentTimeMillis();

        // Turns the shared log flag on at most once per 5000 ms per collector, for the length of
        // this call only, so the logs inside putNrSignal appear for one mapped cell per window.
        if (now - this.lastLogEnableTime > 5000L) {
            this.lastLogEnableTime = now;
            logEnabled = true;
        }

        Map<String, Object> cellInfoMap = new LinkedHashMap<>();
        cellInfoMap.put("iphoneCardCode", simCardInfo.getIndexId());
        // NSA case. The LTE fields are written first, with registered true, and NETTYPE is set to
        // NR(NSA). The extensions are then merged, overwriting shared keys. When they came from an
        // NR cell they can bring NETTYPE NR, businessType, PCI, MCC, MNC, FREQUENCY and
        // signalStrength, so NETTYPE is set to NR(NSA) once more after the merge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && registered && cellInfo instanceof CellInfoLte && nrSignalExtensions != null && !nrSignalExtensions.isEmpty()) {
            CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
            putLteFields(cellInfoLte, cellInfoMap, true);
            putIfValid(cellInfoMap, "NETTYPE", "NR(NSA)");
            String businessType = SpUtils.getString(context, "businessType", "");
            if ("WIFI".equals(businessType)) {
                putIfValid(cellInfoMap, "businessType", businessType);
            } else {
                putIfValid(cellInfoMap, "businessType", "NR(NSA)");
            }
            cellInfoMap.putAll(nrSignalExtensions);
            putIfValid(cellInfoMap, "NETTYPE", "NR(NSA)");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo instanceof CellInfoNr) {
            CellInfoNr cellInfoNr = (CellInfoNr) cellInfo;
            putNrFields(cellInfoNr, cellInfoMap, registered);
        } else {
            // eci is scratch space: the GSM branch uses it for the CID, the WCDMA branch for
            // several readings in turn.
            int eci;
            if (cellInfo instanceof CellInfoGsm) {
                CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                cellInfoMap.put("NETTYPE", "GSM");

                String businessType = SpUtils.getString(context, "businessType", "");
                if ("WIFI".equals(businessType)) {
                    putIfValid(cellInfoMap, "businessType", businessType);
                } else {
                    putIfValid(cellInfoMap, "businessType", "GSM");
                }
                int lac = cellInfoGsm.getCellIdentity().getLac();
                if (isValidInt(lac)) {
                    cellInfoMap.put("LAC", lac);
                }

                eci = cellInfoGsm.getCellIdentity().getCid();
                if (isValidInt(eci)) {
                    cellInfoMap.put("CI", eci);
                }

                int signalStrengthsDbm = cellInfoGsm.getCellSignalStrength().getDbm();
                if (isValidInt(signalStrengthsDbm)) {
                    cellInfoMap.put("DBM", signalStrengthsDbm);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    int arfcn = cellInfoGsm.getCellIdentity().getArfcn();
                    if (isValidInt(arfcn)) {
                        cellInfoMap.put("ARFCN", arfcn);
                    }

                    // Downlink and uplink frequencies come from TariffCalculator.computeCharge and
                    // computeExtraCharge on the ARFCN, the same calls putLteFields makes on an
                    // EARFCN. FREQUENCY joins them as "dl/ul" text even when one side was left out
                    // above.
                    double frequencyDl = TariffCalculator.computeCharge(cellInfoGsm.getCellIdentity().getArfcn());
                    if (isValidDouble(frequencyDl)) {
                        cellInfoMap.put("FREQUENCY_DL", frequencyDl);
                    }
                    double frequencyUl = TariffCalculator.computeExtraCharge(cellInfoGsm.getCellIdentity().getArfcn());
                    if (isValidDouble(frequencyUl)) {
                        cellInfoMap.put("FREQUENCY_UL", frequencyUl);
                    }
                    putIfValid(cellInfoMap, "FREQUENCY", frequencyDl + "/" + frequencyUl);
                    int bsic = cellInfoGsm.getCellIdentity().getBsic();
                    // On a model in excludedModels the BSIC is kept only when positive; on other
                    // models any valid BSIC, including 0, is kept.
                    if ((!this.excludedModels.contains(Build.MODEL) || bsic > 0) && isValidInt(bsic)) {
                        cellInfoMap.put("BSIC", bsic);
                    }
                }

                // API 28+ uses the string getters, which may return null and are then skipped by
                // putIfValid. Older levels use the int getters and write no operator name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    putIfValid(cellInfoMap, "MNC", cellInfoGsm.getCellIdentity().getMncString());
                    putIfValid(cellInfoMap, "MCC", cellInfoGsm.getCellIdentity().getMccString());
                    putIfValid(cellInfoMap, "MobileNetworkOperator", cellInfoGsm.getCellIdentity().getMobileNetworkOperator());
                } else {
                    int mcc = cellInfoGsm.getCellIdentity().getMcc();
                    if (isValidInt(mcc)) {
                        cellInfoMap.put("MCC", mcc);
                    }

                    int mnc = cellInfoGsm.getCellIdentity().getMnc();
                    if (isValidInt(mnc)) {
                        cellInfoMap.put("MNC", mnc);
                    }
                }

                int signalStrengthDbm = cellInfoGsm.getCellSignalStrength().getDbm();
                if (isValidInt(signalStrengthDbm)) {
                    cellInfoMap.put("signalStrength", signalStrengthDbm);
                }

                // RXLEV repeats the dBm reading through the GSM_RXLEV cache, so it can show a
                // value from up to 5000 ms back while signalStrength is left out.
                signalStrengthDbm = cacheInt(cellInfoGsm.getCellSignalStrength().getDbm(), "GSM_RXLEV");
                if (isValidInt(signalStrengthDbm)) {
                    cellInfoMap.put("RXLEV", signalStrengthDbm);
                }
            } else if (cellInfo instanceof CellInfoLte) {
                CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                putLteFields(cellInfoLte, cellInfoMap, registered);
            } else if (cellInfo instanceof CellInfoCdma) {
                CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
                putIfValid(cellInfoMap, "NETTYPE", "CDMA");
                String businessType = SpUtils.getString(context, "businessType", "");
                if ("WIFI".equals(businessType)) {
                    putIfValid(cellInfoMap, "businessType", businessType);
                } else {
                    putIfValid(cellInfoMap, "businessType", "CDMA");
                }

                int systemId = cellInfoCdma.getCellIdentity().getSystemId();
                if (isValidInt(systemId)) {
                    cellInfoMap.put("SID", systemId);
                }

                int networkId = cellInfoCdma.getCellIdentity().getNetworkId();
                if (isValidInt(networkId)) {
                    cellInfoMap.put("NID", networkId);
                }

                int baseStationId = cellInfoCdma.getCellIdentity().getBasestationId();
                if (isValidInt(baseStationId)) {
                    cellInfoMap.put("BID", baseStationId);
                }

                int evdoSnr = cellInfoCdma.getCellSignalStrength().getEvdoSnr();
                if (isValidInt(evdoSnr)) {
                    cellInfoMap.put("EVDO_SNR", evdoSnr);
                }

                int evdoEcio = cellInfoCdma.getCellSignalStrength().getEvdoEcio();
                if (isValidInt(evdoEcio)) {
                    cellInfoMap.put("EVDO_ECIO", evdoEcio);
                }

                int cdmaEcio = cellInfoCdma.getCellSignalStrength().getCdmaEcio();
                if (isValidInt(cdmaEcio)) {
                    cellInfoMap.put("CDMA_ECIO", cdmaEcio);
                }

                // DBM uses the CDMA_DBM cache key, which the CDMA fallback in both rebuilds also
                // uses.
                int dbm = cacheInt(cellInfoCdma.getCellSignalStrength().getDbm(), "CDMA_DBM");
                if (isValidInt(dbm)) {
                    cellInfoMap.put("DBM", dbm);
                }

                int cdmaDbm = cellInfoCdma.getCellSignalStrength().getCdmaDbm();
                if (isValidInt(cdmaDbm)) {
                    cellInfoMap.put("CDMA_RSSI", cdmaDbm);
                }

                int evdoDbm = cellInfoCdma.getCellSignalStrength().getEvdoDbm();
                if (isValidInt(evdoDbm)) {
                    cellInfoMap.put("EVDO_RSSI", evdoDbm);
                }

                // Latitude and longitude are stored as the raw ints the identity returns, without
                // unit conversion.
                int latitude = cellInfoCdma.getCellIdentity().getLatitude();
                if (isValidInt(latitude)) {
                    cellInfoMap.put("Latitude", latitude);
                }

                int longititude = cellInfoCdma.getCellIdentity().getLongitude();
                if (isValidInt(longititude)) {
                    cellInfoMap.put("Longitude", longititude);
                }

                int signalStrengthDbm = cellInfoCdma.getCellSignalStrength().getDbm();
                if (isValidInt(signalStrengthDbm)) {
                    cellInfoMap.put("signalStrength", signalStrengthDbm);
                }
            } else if (cellInfo instanceof CellInfoWcdma) {
                CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                putIfValid(cellInfoMap, "NETTYPE", "WCDMA");
                String businessType = SpUtils.getString(context, "businessType", "");
                if ("WIFI".equals(businessType)) {
                    putIfValid(cellInfoMap, "businessType", businessType);
                } else {
                    putIfValid(cellInfoMap, "businessType", "WCDMA");
                }

                eci = cellInfoWcdma.getCellIdentity().getLac();
                if (isValidInt(eci)) {
                    cellInfoMap.put("LAC", eci);
                }

                eci = cellInfoWcdma.getCellIdentity().getCid();
                if (isValidInt(eci)) {
                    cellInfoMap.put("CI", eci);
                }

                eci = cellInfoWcdma.getCellSignalStrength().getDbm();
                if (isValidInt(eci)) {
                    cellInfoMap.put("DBM", eci);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // UARFCN needs API 24; below that the key is absent.
                    eci = cellInfoWcdma.getCellIdentity().getUarfcn();
                    if (isValidInt(eci)) {
                        cellInfoMap.put("UARFCN", eci);
                    }
                }

                eci = cellInfoWcdma.getCellIdentity().getPsc();
                if (isValidInt(eci)) {
                    cellInfoMap.put("PSC", eci);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    putIfValid(cellInfoMap, "MCC", cellInfoWcdma.getCellIdentity().getMccString());
                    putIfValid(cellInfoMap, "MNC", cellInfoWcdma.getCellIdentity().getMncString());
                    putIfValid(cellInfoMap, "MobileNetworkOperator", cellInfoWcdma.getCellIdentity().getMobileNetworkOperator());
                } else {
                    eci = cellInfoWcdma.getCellIdentity().getMcc();
                    if (isValidInt(eci)) {
                        cellInfoMap.put("MCC", eci);
                    }

                    eci = cellInfoWcdma.getCellIdentity().getMnc();
                    if (isValidInt(eci)) {
                        cellInfoMap.put("MNC", eci);
                    }
                }

                eci = cellInfoWcdma.getCellSignalStrength().getDbm();
                if (isValidInt(eci)) {
                    cellInfoMap.put("signalStrength", eci);
                }

                // RSCP is the dBm reading passed through the WCDMA_RSCP cache.
                eci = cacheInt(cellInfoWcdma.getCellSignalStrength().getDbm(), "WCDMA_RSCP");
                if (isValidInt(eci)) {
                    cellInfoMap.put("RSCP", eci);
                }
            }
        }

        // Closes the logging window opened at the top of this call.
        if (logEnabled) {
            logEnabled = false;
        }

        return cellInfoMap;
    }

    /**
     * Writes the identity, frequency, band and signal fields of an NR cell into cellInfoMap. The
     * frequency part reads four int-array resources each for downlink and uplink, indexed by the
     * range the ARFCN falls in. Those arrays need an entry for every index the chains can pick: up
     * to 27 for downlink and up to 31 for uplink. registered decides where the signal values come
     * from and whether they use the cache.
     */
    public final void putNrFields(CellInfoNr cellInfoNr, Map<String, Object> cellInfoMap, boolean registered) {
        putIfValid(cellInfoMap, "NETTYPE", "NR");
        String businessType = SpUtils.getString(context, "businessType", "");
        if ("WIFI".equals(businessType)) {
            putIfValid(cellInfoMap, "businessType", businessType);
        } else {
            putIfValid(cellInfoMap, "businessType", "NR");
        }
        // Throws ClassCastException if the identity is not a CellIdentityNr.
        CellIdentityNr cellIdentityNr = (CellIdentityNr) cellInfoNr.getCellIdentity();
        int tac = cellIdentityNr.getTac();
        if (isValidInt(tac)) {
            cellInfoMap.put("NR_TAC", tac);
        }

        int pci = cellIdentityNr.getPci();
        if (isValidInt(pci)) {
            cellInfoMap.put("NR_PCI", pci);
        }

        // PCI repeats NR_PCI under the key the LTE mapping uses.
        pci = cellIdentityNr.getPci();
        if (isValidInt(pci)) {
            cellInfoMap.put("PCI", pci);
        }

        // The NCI is split into the bits above the low 12 and the low 12 bits, so 74565 gives
        // "18-837", while NR_NCI keeps the whole number as text. Long.MAX_VALUE marks it
        // unavailable; the empty strings written then are dropped by putIfValid, leaving both keys
        // absent.
        Long nciLong = cellIdentityNr.getNci();
        if (nciLong != Long.MAX_VALUE) {
            putIfValid(cellInfoMap, "NCI", (nciLong >> 12) + "-" + (nciLong & 0xFFF));
            putIfValid(cellInfoMap, "NR_NCI", nciLong.toString());
        } else {
            putIfValid(cellInfoMap, "NCI", "");
            putIfValid(cellInfoMap, "NR_NCI", "");
        }


        // The downlink NR-ARFCN goes under three keys; NR_ARFCN_UL comes from
        // TariffCalculator.computeAllowance.
        int nrarfcn = cellIdentityNr.getNrarfcn();
        if (isValidInt(nrarfcn)) {
            cellInfoMap.put("NRARFCN", nrarfcn);
        }

        if (isValidInt(nrarfcn)) {
            cellInfoMap.put("NR_ARFCN", nrarfcn);
        }

        if (isValidInt(nrarfcn)) {
            cellInfoMap.put("NR_ARFCN_DL", nrarfcn);
        }

        int arfcnUl = TariffCalculator.computeAllowance(nrarfcn);
        if (isValidInt(arfcnUl)) {
            cellInfoMap.put("NR_ARFCN_UL", arfcnUl);
        }

        Context context = this.context;
        // Ranges are tested in order and the first match sets the table index. No match leaves
        // index 0, so the first table entries are used.
        int index = 0;
        //DL部分
        if (TariffCalculator.isInRange(422000.0D, 434000.0D, nrarfcn)) {
            index = 0;
        } else if (TariffCalculator.isInRange(386000.0D, 398000.0D, nrarfcn)) {
            index = 1;
        } else if (TariffCalculator.isInRange(361000.0D, 376000.0D, nrarfcn)) {
            index = 2;
        } else if (TariffCalculator.isInRange(173800.0D, 178800.0D, nrarfcn)) {
            index = 3;
        } else if (TariffCalculator.isInRange(524000.0D, 538000.0D, nrarfcn)) {
            index = 4;
        } else if (TariffCalculator.isInRange(185000.0D, 192000.0D, nrarfcn)) {
            index = 5;
        } else if (TariffCalculator.isInRange(145800.0D, 149200.0D, nrarfcn)) {
            index = 6;
        } else if (TariffCalculator.isInRange(158200.0D, 164200.0D, nrarfcn)) {
            index = 7;
        } else if (TariffCalculator.isInRange(386000.0D, 399000.0D, nrarfcn)) {
            index = 8;
        } else if (TariffCalculator.isInRange(151600.0D, 160600.0D, nrarfcn)) {
            index = 9;
        } else if (TariffCalculator.isInRange(402000.0D, 405000.0D, nrarfcn)) {
            index = 10;
        } else if (TariffCalculator.isInRange(514000.0D, 524000.0D, nrarfcn)) {
            index = 11;
        } else if (TariffCalculator.isInRange(376000.0D, 384000.0D, nrarfcn)) {
            index = 12;
        } else if (TariffCalculator.isInRange(460000.0D, 480000.0D, nrarfcn)) {
            index = 13;
        } else if (TariffCalculator.isInRange(499200.0D, 537999.0D, nrarfcn)) {
            index = 14;
        } else if (TariffCalculator.isInRange(285400.0D, 286400.0D, nrarfcn)) {
            index = 15;
        } else if (TariffCalculator.isInRange(422000.0D, 440000.0D, nrarfcn)) {
            index = 16;
        } else if (TariffCalculator.isInRange(399000.0D, 404000.0D, nrarfcn)) {
            index = 17;
        } else if (TariffCalculator.isInRange(123400.0D, 130400.0D, nrarfcn)) {
            index = 18;
        } else if (TariffCalculator.isInRange(286400.0D, 303400.0D, nrarfcn)) {
            index = 19;
        } else if (TariffCalculator.isInRange(285400.0D, 286400.0D, nrarfcn)) {
            index = 20;
        } else if (TariffCalculator.isInRange(620000.0D, 680000.0D, nrarfcn)) {
            index = 21;
        } else if (TariffCalculator.isInRange(620000.0D, 653333.0D, nrarfcn)) {
            index = 22;
        } else if (TariffCalculator.isInRange(693334.0D, 733333.0D, nrarfcn)) {
            index = 23;
        } else if (TariffCalculator.isInRange(2054166.0D, 2104165.0D, nrarfcn)) {
            index = 24;
        } else if (TariffCalculator.isInRange(2016667.0D, 2070832.0D, nrarfcn)) {
            index = 25;
        } else if (TariffCalculator.isInRange(2229166.0D, 2279165.0D, nrarfcn)) {
            index = 26;
        } else if (TariffCalculator.isInRange(2070833.0D, 2084999.0D, nrarfcn)) {
            index = 27;
        }

        // The downlink frequency is computed in integer arithmetic with truncation, and stepping
        // must be non-zero. With table entries pdianMin 600000, fRaster 15, stepping 1 and plMin
        // 3000, an NR-ARFCN of 630000 gives 30000*15/1000 + 3000 = 3450.
        int plMin = context.getResources().getIntArray(R.array.nr_pl_dl_min)[index];
        int pdianMin = context.getResources().getIntArray(R.array.nr_pdian_min)[index];
        int stepping = context.getResources().getIntArray(R.array.nr_dl_stepping)[index];
        int fRaster = context.getResources().getIntArray(R.array.nr_dl_f_raster)[index];
        //DL频点
        String nrfrDl = String.valueOf((nrarfcn - pdianMin) * fRaster / (stepping * 1000) + plMin);
        putIfValid(cellInfoMap, "NR_FREQUENCY_DL", nrfrDl);

        //UL部分
        Context context1 = this.context;
        int ulIndex = 0;
        // The uplink side maps the ARFCN through computeAllowance again and picks its own index
        // from a separate, longer range list, also defaulting to 0.
        int arfcnUl2 = TariffCalculator.computeAllowance(nrarfcn);
        double nrarfcnUl = arfcnUl2;
        if (TariffCalculator.isInRange(384000.0D, 396000.0D, nrarfcnUl)) {
            ulIndex = 0;
        } else if (TariffCalculator.isInRange(370000.0D, 382000.0D, nrarfcnUl)) {
            ulIndex = 1;
        } else if (TariffCalculator.isInRange(342000.0D, 357000.0D, nrarfcnUl)) {
            ulIndex = 2;
        } else if (TariffCalculator.isInRange(164800.0D, 169800.0D, nrarfcnUl)) {
            ulIndex = 3;
        } else if (TariffCalculator.isInRange(500000.0D, 514000.0D, nrarfcnUl)) {
            ulIndex = 4;
        } else if (TariffCalculator.isInRange(176000.0D, 183000.0D, nrarfcnUl)) {
            ulIndex = 5;
        } else if (TariffCalculator.isInRange(139800.0D, 143200.0D, nrarfcnUl)) {
            ulIndex = 6;
        } else if (TariffCalculator.isInRange(166400.0D, 172400.0D, nrarfcnUl)) {
            ulIndex = 7;
        } else if (TariffCalculator.isInRange(370000.0D, 383000.0D, nrarfcnUl)) {
            ulIndex = 8;
        } else if (TariffCalculator.isInRange(140600.0D, 149600.0D, nrarfcnUl)) {
            ulIndex = 9;
        } else if (TariffCalculator.isInRange(402000.0D, 405000.0D, nrarfcnUl)) {
            ulIndex = 10;
        } else if (TariffCalculator.isInRange(514000.0D, 524000.0D, nrarfcnUl)) {
            ulIndex = 11;
        } else if (TariffCalculator.isInRange(376000.0D, 384000.0D, nrarfcnUl)) {
            ulIndex = 12;
        } else if (TariffCalculator.isInRange(460000.0D, 480000.0D, nrarfcnUl)) {
            ulIndex = 13;
        } else if (TariffCalculator.isInRange(499200.0D, 537999.0D, nrarfcnUl)) {
            ulIndex = 14;
        } else if (TariffCalculator.isInRange(285400.0D, 286400.0D, nrarfcnUl)) {
            ulIndex = 15;
        } else if (TariffCalculator.isInRange(342000.0D, 356000.0D, nrarfcnUl)) {
            ulIndex = 16;
        } else if (TariffCalculator.isInRange(339000.0D, 342000.0D, nrarfcnUl)) {
            ulIndex = 17;
        } else if (TariffCalculator.isInRange(132600.0D, 139600.0D, nrarfcnUl)) {
            ulIndex = 18;
        } else if (TariffCalculator.isInRange(620000.0D, 680000.0D, nrarfcnUl)) {
            ulIndex = 19;
        } else if (TariffCalculator.isInRange(620000.0D, 653333.0D, nrarfcnUl)) {
            ulIndex = 20;
        } else if (TariffCalculator.isInRange(693334.0D, 733333.0D, nrarfcnUl)) {
            ulIndex = 21;
        } else if (TariffCalculator.isInRange(342000.0D, 357000.0D, nrarfcnUl)) {
            ulIndex = 22;
        } else if (TariffCalculator.isInRange(176000.0D, 183000.0D, nrarfcnUl)) {
            ulIndex = 23;
        } else if (TariffCalculator.isInRange(166400.0D, 172400.0D, nrarfcnUl)) {
            ulIndex = 24;
        } else if (TariffCalculator.isInRange(140600.0D, 149600.0D, nrarfcnUl)) {
            ulIndex = 25;
        } else if (TariffCalculator.isInRange(384000.0D, 396000.0D, nrarfcnUl)) {
            ulIndex = 26;
        } else if (TariffCalculator.isInRange(342000.0D, 356000.0D, nrarfcnUl)) {
            ulIndex = 27;
        } else if (TariffCalculator.isInRange(2054166.0D, 2104165.0D, nrarfcnUl)) {
            ulIndex = 28;
        } else if (TariffCalculator.isInRange(2016667.0D, 2070832.0D, nrarfcnUl)) {
            ulIndex = 29;
        } else if (TariffCalculator.isInRange(2229166.0D, 2279165.0D, nrarfcnUl)) {
            ulIndex = 30;
        } else if (TariffCalculator.isInRange(2070833.0D, 2084999.0D, nrarfcnUl)) {
            ulIndex = 31;
        }
        // Same integer formula as the downlink, using the uplink tables and the uplink ARFCN.
        int plMinUL = context1.getResources().getIntArray(R.array.nr_pl_up_min)[ulIndex];
        int pdianMinUl = context1.getResources().getIntArray(R.array.nr_pdian_up_min)[ulIndex];
        int stepping2 = context1.getResources().getIntArray(R.array.nr_ul_stepping)[ulIndex];
        int fRaster2 = context1.getResources().getIntArray(R.array.nr_ul_f_raster)[ulIndex];
        //UL频点
        String nrfrUl = String.valueOf((arfcnUl2 - pdianMinUl) * fRaster2 / (stepping2 * 1000) + plMinUL);
        putIfValid(cellInfoMap, "NR_FREQUENCY_UL", nrfrUl);

        // FREQUENCY joins the two results as "dl/ul".
        putIfValid(cellInfoMap, "FREQUENCY", nrfrDl + "/" + nrfrUl);

        // Band lookup. 80 is the fallback when no range matches. Ranges are tried in order and the
        // first hit decides, so an NR-ARFCN of 630000 lands in 620000–680000 and yields
        // "N77(TDD)".
        if (nrarfcn != Integer.MAX_VALUE) {
            int bandNumber = 80;

            // 根据NR-ARFCN判断频段
            if (TariffCalculator.isInRange(422000.0D, 434000.0D, nrarfcn)) {
                bandNumber = 1;
            } else if (TariffCalculator.isInRange(386000.0D, 398000.0D, nrarfcn)) {
                bandNumber = 2;
            } else if (TariffCalculator.isInRange(361000.0D, 376000.0D, nrarfcn)) {
                bandNumber = 3;
            } else if (TariffCalculator.isInRange(173800.0D, 178800.0D, nrarfcn)) {
                bandNumber = 5;
            } else if (TariffCalculator.isInRange(524000.0D, 538000.0D, nrarfcn)) {
                bandNumber = 7;
            } else if (TariffCalculator.isInRange(185000.0D, 192000.0D, nrarfcn)) {
                bandNumber = 8;
            } else if (TariffCalculator.isInRange(145800.0D, 149200.0D, nrarfcn)) {
                bandNumber = 12;
            } else if (TariffCalculator.isInRange(158200.0D, 164200.0D, nrarfcn)) {
                bandNumber = 20;
            } else if (TariffCalculator.isInRange(386000.0D, 399000.0D, nrarfcn)) {
                bandNumber = 25;
            } else if (TariffCalculator.isInRange(151600.0D, 160600.0D, nrarfcn)) {
                bandNumber = 28;
            } else if (TariffCalculator.isInRange(402000.0D, 405000.0D, nrarfcn)) {
                bandNumber = 34;
            } else if (TariffCalculator.isInRange(514000.0D, 524000.0D, nrarfcn)) {
                bandNumber = 38;
            } else if (TariffCalculator.isInRange(376000.0D, 384000.0D, nrarfcn)) {
                bandNumber = 39;
            } else if (TariffCalculator.isInRange(460000.0D, 480000.0D, nrarfcn)) {
                bandNumber = 40;
            } else if (TariffCalculator.isInRange(499200.0D, 537999.0D, nrarfcn)) {
                bandNumber = 41;
            } else if (TariffCalculator.isInRange(285400.0D, 286400.0D, nrarfcn)) {
                bandNumber = 51;
            } else if (TariffCalculator.isInRange(422000.0D, 440000.0D, nrarfcn)) {
                bandNumber = 66;
            } else if (TariffCalculator.isInRange(399000.0D, 404000.0D, nrarfcn)) {
                bandNumber = 70;
            } else if (TariffCalculator.isInRange(123400.0D, 130400.0D, nrarfcn)) {
                bandNumber = 71;
            } else if (TariffCalculator.isInRange(286400.0D, 303400.0D, nrarfcn)) {
                bandNumber = 75;
            } else if (TariffCalculator.isInRange(285400.0D, 286400.0D, nrarfcn)) {
                bandNumber = 76;
            } else if (TariffCalculator.isInRange(620000.0D, 680000.0D, nrarfcn)) {
                bandNumber = 77;
            } else if (TariffCalculator.isInRange(620000.0D, 653333.0D, nrarfcn)) {
                bandNumber = 78;
            } else if (TariffCalculator.isInRange(693334.0D, 733333.0D, nrarfcn)) {
                bandNumber = 79;
            } else if (TariffCalculator.isInRange(2054166.0D, 2104165.0D, nrarfcn)) {
                bandNumber = 257;
            } else if (TariffCalculator.isInRange(2016667.0D, 2070832.0D, nrarfcn)) {
                bandNumber = 258;
            } else if (TariffCalculator.isInRange(2229166.0D, 2279165.0D, nrarfcn)) {
                bandNumber = 260;
            } else if (TariffCalculator.isInRange(2070833.0D, 2084999.0D, nrarfcn)) {
                bandNumber = 261;
            }

            String duplex;
            // Duplex follows the band number. Any band outside the listed cases, including the
            // fallback 80, is labeled SUL, giving "N80(SUL)".
            switch (bandNumber) {

                case 1:
                case 2:
                case 3:
                case 5:
                case 12:
                case 20:
                case 25:
                case 28:
                    duplex = "FDD";
                    break;
                case 34:
                case 51:
                    duplex = "TDD";
                    break;
                case 38:
                case 39:
                case 40:
                case 41:
                    duplex = "TDD";
                    break;
                case 66:
                case 7:
                case 8:
                case 70:
                case 71:
                    duplex = "FDD";
                    break;
                case 75:
                case 76:
                    duplex = "SDL";
                    break;
                case 77:
                case 78:
                case 79:
                    duplex = "TDD";
                    break;
                case 257:
                case 258:
                case 260:
                case 261:
                    duplex = "TDD";
                    break;
                default:
                    duplex = "SUL";
            }

            putIfValid(cellInfoMap, "NR_BAND", String.format(Locale.getDefault(), "%s(%s)", "N" + bandNumber, duplex));
        }

        // MCC and MNC use the string getters directly. A missing operator name becomes an empty
        // string, which putIfValid then drops.
        putIfValid(cellInfoMap, "MCC", cellIdentityNr.getMccString());
        putIfValid(cellInfoMap, "MNC", cellIdentityNr.getMncString());
        putIfValid(cellInfoMap, "MobileNetworkOperator", ValueConverter.toStringSafe(cellIdentityNr.getOperatorAlphaLong() == null ? "" : cellIdentityNr.getOperatorAlphaLong()));

        // Throws ClassCastException if the cell's signal strength is not a CellSignalStrengthNr.
        CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) cellInfoNr.getCellSignalStrength();
        // A registered cell whose SIM fails isTelecomOperator takes its readings from the first NR
        // entry in the stored SignalStrength and returns right after. Otherwise, or when that
        // strength has no NR entry, the cell's own strength is used. Registered readings go
        // through the cache; the others do not.
        if (registered) {
            if (signalStrength != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (!isTelecomOperator())) {
                synchronized (this) {
                    List<CellSignalStrength> cellSignalStrengthList = signalStrength.getCellSignalStrengths();
                    for (CellSignalStrength cellSignalStrength : cellSignalStrengthList) {
                        if (cellSignalStrength instanceof CellSignalStrengthNr) {
                            putNrSignal(cellInfoMap, (CellSignalStrengthNr) cellSignalStrength, true);
                            return;
                        }
                    }
                }
            }
            putNrSignal(cellInfoMap, cellSignalStrengthNr, true);
        } else {
            putNrSignal(cellInfoMap, cellSignalStrengthNr, false);
        }
    }

    /**
     * Writes the CSI and SS readings plus dBm for one NR signal, caching each through
     * cacheIntIfEnabled only when registered is true. An unavailable SsRSRP adds nothing, because
     * the empty string is dropped. An SsRSRP above 20 is negated, so 105 becomes -105.
     */
    public final void putNrSignal(Map<String, Object> cellInfoMap, CellSignalStrengthNr cellSignalStrengthNr, boolean registered) {
        int csiRsrp = cacheIntIfEnabled(cellSignalStrengthNr.getCsiRsrp(), "NR_CSIRSRP", registered);
        if (isValidInt(csiRsrp)) {
            cellInfoMap.put("CsiRSRP", csiRsrp);
        }
        int csiRsrq = cacheIntIfEnabled(cellSignalStrengthNr.getCsiRsrq(), "NR_CSIRSRQ", registered);
        if (isValidInt(csiRsrq)) {
            cellInfoMap.put("CsiRSRQ", csiRsrq);
        }
        int csiSinr = cacheIntIfEnabled(cellSignalStrengthNr.getCsiSinr(), "NR_CSISINR", registered);
        if (isValidInt(csiSinr)) {
            cellInfoMap.put("CsiSINR", csiSinr);
        }
        if (cellSignalStrengthNr.getSsRsrp() != Integer.MAX_VALUE && cellSignalStrengthNr.getSsRsrp() != Integer.MIN_VALUE) {
            int ssRsrp = cellSignalStrengthNr.getSsRsrp();
            if (ssRsrp > 20) {
                ssRsrp = ssRsrp * -1;
            }
            ssRsrp = cacheIntIfEnabled(ssRsrp, "NR_SSRSRP", registered);
            logInfo(String.format("获取到SsRSRP值：%s", ssRsrp));

            if (isValidInt(ssRsrp)) {
                cellInfoMap.put("SsRSRP", ssRsrp);
            }
        } else {
            logInfo("获取到空的SsRSRP");
            putIfValid(cellInfoMap, "SsRSRP", "");
        }

        int ssRsrq = cacheIntIfEnabled(cellSignalStrengthNr.getSsRsrq(), "NR_SSRSRQ", registered);
        if (isValidInt(ssRsrq)) {
            cellInfoMap.put("SsRSRQ", ssRsrq);
        }

        int ssSinr = cacheIntIfEnabled(cellSignalStrengthNr.getSsSinr(), "NR_SSSINR", registered);
        // SsSINR is logged as missing only for MAX_VALUE. MIN_VALUE is logged as a value but still
        // kept out by isValidInt.
        if (ssSinr == Integer.MAX_VALUE) {
            logInfo("获取到空的SINR");
        } else {
            logInfo(String.format("获取到SINR：%s", ssSinr));
            if (isValidInt(ssSinr)) {
                cellInfoMap.put("SsSINR", ssSinr);
            }
        }

        // signalStrength holds the raw dBm, without caching.
        int signalStrengthsDbm = cellSignalStrengthNr.getDbm();
        if (isValidInt(signalStrengthsDbm)) {
            cellInfoMap.put("signalStrength", signalStrengthsDbm);
        }
    }

    /**
     * Writes the identity, RSSI, signal, EARFCN-derived frequency and band, and operator fields of
     * an LTE cell into cellInfoMap. The signal values pass the shared LTE cache keys whether or
     * not the cell is registered, so neighbor readings can refresh them too. registered only
     * controls the final SINR override from the stored SignalStrength.
     */
    public final void putLteFields(CellInfoLte cellInfoLte, Map<String, Object> cellInfoMap, boolean registered) {
        putIfValid(cellInfoMap, "NETTYPE", "LTE");
        String businessType = SpUtils.getString(context, "businessType", "");
        if ("WIFI".equals(businessType)) {
            putIfValid(cellInfoMap, "businessType", businessType);
        } else {
            putIfValid(cellInfoMap, "businessType", "LTE");
        }
        int tac = cellInfoLte.getCellIdentity().getTac();
        if (isValidInt(tac)) {
            cellInfoMap.put("TAC", tac);
        }

        int pci = cellInfoLte.getCellIdentity().getPci();
        if (isValidInt(pci)) {
            cellInfoMap.put("PCI", pci);
        }

        CellSignalStrengthLte cslte = cellInfoLte.getCellSignalStrength();
        // API 29 has getRssi. Below it, the private mSignalStrength field is read by reflection
        // and converted as value*2-113, so 20 gives -73. If the field is absent or unreadable,
        // values stays empty and no RSSI is written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int rsssi = cslte.getRssi();
            if (isValidInt(rsssi)) {
                cellInfoMap.put("RSSI", rsssi);
            }
        } else {
            // 低版本通过反射读取mSignalStrength换算RSSI
            Field[] fields = cslte.getClass().getDeclaredFields();
            String values = "";
            int fieldCount = fields.length;

            for (int fieldIndex = 0; fieldIndex < fieldCount; ++fieldIndex) {
                Field field = fields[fieldIndex];
                field.setAccessible(true);
                if (field.getName().equalsIgnoreCase("mSignalStrength")) {
                    Object signalStrength = null;
                    try {
                        signalStrength = field.get(cslte);
                        int rssi = ValueConverter.toInt(signalStrength);
                        rssi = rssi * 2 - 113;

                        values = rssi + "";
                    } catch (IllegalAccessException e) {
                        AppLogger.exception(CellInfoCollector.class.getName(), "", e);
                    }
                }
            }

            putIfValid(cellInfoMap, "RSSI", values);
        }

        // The CI splits into the eNodeB id (the bits above the low 8) and the low 8 bits, so
        // 123456 gives eNodeB 482 and ECI "482-64".
        int ci = cellInfoLte.getCellIdentity().getCi();
        int enodeb = ci >> 8;

        if (isValidInt(ci)) {
            putIfValid(cellInfoMap, "ECI", enodeb + "-" + (ci & 0xFF));
        }

        // API 26+ reads RSRP, CQI, RSRQ and RSSNR from the cell, each through its own cache key.
        // SINR is the RSSNR again under LTE_SINR, the key onSignalStrengthsChanged also uses for
        // its double SINR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int rsrp = cslte.getRsrp();
            rsrp = cacheInt(rsrp, "LTE_RSRP");
            if (isValidInt(rsrp)) {
                cellInfoMap.put("RSRP", rsrp);
            }

            int cqi = cslte.getCqi();
            cqi = cacheInt(cqi, "LTE_CQI");
            if (isValidInt(cqi)) {
                cellInfoMap.put("CQI", cqi);
            }

            int rsrq = cslte.getRsrq();
            rsrq = cacheInt(rsrq, "LTE_RSRQ");
            if (isValidInt(rsrq)) {
                cellInfoMap.put("RSRQ", rsrq);
            }

            int rssnr = cslte.getRssnr();
            rssnr = cacheInt(rssnr, "LTE_RSSNR");
            if (isValidInt(rssnr)) {
                cellInfoMap.put("rssnr", rssnr);
            }

            int sinr = cslte.getRssnr();
            sinr = cacheInt(sinr, "LTE_SINR");
            // A marker SINR falls back to whatever LTE_SINR has held for the last 5000 ms.
            if (sinr > Integer.MIN_VALUE && sinr < Integer.MAX_VALUE) {
                if (isValidInt(sinr)) {
                    cellInfoMap.put("SINR", sinr);
                }
            } else {
                sinr = cacheInt(Integer.MAX_VALUE, "LTE_SINR");
                if (isValidInt(sinr)) {
                    cellInfoMap.put("SINR", sinr);
                }
            }
        } else {
            int rsrp = cacheInt(Integer.MAX_VALUE, "LTE_RSRP");
            if (isValidInt(rsrp)) {
                cellInfoMap.put("RSRP", rsrp);
            }

            int rsrq = cacheInt(Integer.MAX_VALUE, "LTE_RSRQ");
            if (isValidInt(rsrq)) {
                cellInfoMap.put("RSRQ", rsrq);
            }

            int sinr = cacheInt(Integer.MAX_VALUE, "LTE_SINR");
            if (isValidInt(sinr)) {
                cellInfoMap.put("SINR", sinr);
            }
        }

        // eNodeB is written only for a valid CI.
        if (isValidInt(ci) && isValidInt(enodeb)) {
            cellInfoMap.put("eNodeB", enodeb);
        }

        // getEarfcn needs API 24. The EARFCN is written under two keys, and EARFCN_UL comes from
        // TariffCalculator.computeBaseAmount.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int earfcn = cellInfoLte.getCellIdentity().getEarfcn();
            if (isValidInt(earfcn)) {
                cellInfoMap.put("EARFCN", earfcn);
            }

            if (isValidInt(earfcn)) {
                cellInfoMap.put("EARFCN_DL", earfcn);
            }

            int earfcnUl = TariffCalculator.computeBaseAmount(earfcn);
            if (isValidInt(earfcnUl)) {
                cellInfoMap.put("EARFCN_UL", earfcnUl);
            }

            double dl = TariffCalculator.computeCharge(earfcn);
            if (isValidDouble(dl)) {
                cellInfoMap.put("FREQUENCY_DL", dl);
            }
            double ul = TariffCalculator.computeExtraCharge(earfcn);
            if (isValidDouble(ul)) {
                cellInfoMap.put("FREQUENCY_UL", ul);
            }
            putIfValid(cellInfoMap, "FREQUENCY", dl + "/" + ul);
            // Band lookup by EARFCN range: 1300 falls in 1200–1949, giving "3(FDD)", and 38400
            // gives "39(TDD)". Bands 33 and up are labeled TDD. An EARFCN outside every range
            // leaves band -1 and yields "-1(FDD)".
            if (earfcn != Integer.MAX_VALUE) {
                int band = -1;
                if (TariffCalculator.isInRange(0.0D, 599D, earfcn)) {
                    band = 1;
                } else if (TariffCalculator.isInRange(600D, 1199D, earfcn)) {
                    band = 2;
                } else if (TariffCalculator.isInRange(1200D, 1949D, earfcn)) {
                    band = 3;
                } else if (TariffCalculator.isInRange(1950D, 2399D, earfcn)) {
                    band = 4;
                } else if (TariffCalculator.isInRange(2400D, 2649D, earfcn)) {
                    band = 5;
                } else if (TariffCalculator.isInRange(2650D, 2749D, earfcn)) {
                    band = 6;
                } else if (TariffCalculator.isInRange(2750D, 3449D, earfcn)) {
                    band = 7;
                } else if (TariffCalculator.isInRange(3450D, 3799D, earfcn)) {
                    band = 8;
                } else if (TariffCalculator.isInRange(3800D, 4149D, earfcn)) {
                    band = 9;
                } else if (TariffCalculator.isInRange(4150D, 4749D, earfcn)) {
                    band = 10;
                } else if (TariffCalculator.isInRange(4750D, 4949D, earfcn)) {
                    band = 11;
                } else if (TariffCalculator.isInRange(5010D, 5179D, earfcn)) {
                    band = 12;
                } else if (TariffCalculator.isInRange(5180D, 5279D, earfcn)) {
                    band = 13;
                } else if (TariffCalculator.isInRange(5280D, 5379D, earfcn)) {
                    band = 14;
                } else if (TariffCalculator.isInRange(5730D, 5849D, earfcn)) {
                    band = 17;
                } else if (TariffCalculator.isInRange(5850D, 5999D, earfcn)) {
                    band = 18;
                } else if (TariffCalculator.isInRange(6000D, 6149D, earfcn)) {
                    band = 19;
                } else if (TariffCalculator.isInRange(6150D, 6449D, earfcn)) {
                    band = 20;
                } else if (TariffCalculator.isInRange(6450D, 6599D, earfcn)) {
                    band = 21;
                } else if (TariffCalculator.isInRange(6600D, 7399D, earfcn)) {
                    band = 22;
                } else if (TariffCalculator.isInRange(7500D, 7699D, earfcn)) {
                    band = 23;
                } else if (TariffCalculator.isInRange(7700D, 8039D, earfcn)) {
                    band = 24;
                } else if (TariffCalculator.isInRange(8040D, 8689D, earfcn)) {
                    band = 25;
                } else if (TariffCalculator.isInRange(36000D, 36199D, earfcn)) {
                    band = 33;
                } else if (TariffCalculator.isInRange(36200D, 36349D, earfcn)) {
                    band = 34;
                } else if (TariffCalculator.isInRange(36350D, 36949D, earfcn)) {
                    band = 35;
                } else if (TariffCalculator.isInRange(36950D, 37549D, earfcn)) {
                    band = 36;
                } else if (TariffCalculator.isInRange(37550D, 37749D, earfcn)) {
                    band = 37;
                } else if (TariffCalculator.isInRange(37750D, 38249D, earfcn)) {
                    band = 38;
                } else if (TariffCalculator.isInRange(38250D, 38649D, earfcn)) {
                    band = 39;
                } else if (TariffCalculator.isInRange(38650D, 39649D, earfcn)) {
                    band = 40;
                } else if (TariffCalculator.isInRange(39650D, 41589D, earfcn)) {
                    band = 41;
                } else if (TariffCalculator.isInRange(41590D, 43589D, earfcn)) {
                    band = 42;
                } else if (TariffCalculator.isInRange(43590D, 45589D, earfcn)) {
                    band = 43;
                }

                String duplex = band >= 33 ? "TDD" : "FDD";
                putIfValid(cellInfoMap, "BAND", String.format(Locale.getDefault(), "%d(%s)", Integer.valueOf(band), duplex));
            }
        }

        if (isValidInt(ci)) {
            cellInfoMap.put("CI", ci);
        }

        // Bandwidth and the string MCC/MNC getters need API 28. Older levels use the int getters
        // and write no bandwidth or operator name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int bandwidth = cellInfoLte.getCellIdentity().getBandwidth();
            if (isValidInt(bandwidth)) {
                cellInfoMap.put("Bandwidth", bandwidth);
            }
            putIfValid(cellInfoMap,"MCC",cellInfoLte.getCellIdentity().getMccString());
            putIfValid(cellInfoMap,"MNC",cellInfoLte.getCellIdentity().getMncString());
            putIfValid(cellInfoMap, "MobileNetworkOperator", cellInfoLte.getCellIdentity().getMobileNetworkOperator());
        } else {
            int mcc = cellInfoLte.getCellIdentity().getMcc();
            if (isValidInt(mcc)) {
                cellInfoMap.put("MCC", mcc);
            }

            int mnc = cellInfoLte.getCellIdentity().getMnc();
            if (isValidInt(mnc)) {
                cellInfoMap.put("MNC", mnc);
            }
        }

        int signalStrengthsDbm = cslte.getDbm();
        if (isValidInt(signalStrengthsDbm)) {
            cellInfoMap.put("signalStrength", signalStrengthsDbm);
        }

        // For a registered cell on API 29+, each LTE entry in the stored SignalStrength replaces
        // SINR with the scaled double from getLteSinr, by the same rules as in
        // onSignalStrengthsChanged. If getLteSinr returns MAX_VALUE, the cell's own SINR stays.
        if (registered && signalStrength != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            synchronized (this) {
                List<CellSignalStrength> cellSignalStrengthList = signalStrength.getCellSignalStrengths();
                for (CellSignalStrength cellSignalStrength : cellSignalStrengthList) {
                    if (cellSignalStrength instanceof CellSignalStrengthLte) {
                        int sinr2 = getLteSinr(signalStrength);
                        if (sinr2 != Integer.MAX_VALUE) {
                            double sinrValue = sinr2 < 50 && sinr2 > -50 ? sinr2 : (double) sinr2 / 10f;
                            sinrValue = cacheDouble(sinrValue, "LTE_SINR");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isHuaweiDevice() && LteConfigLoader.isHuaweiLteSnrDontNeed()) {
                                sinrValue /= 10;
                            }

                            if (sinrValue > Integer.MIN_VALUE && sinrValue < Integer.MAX_VALUE) {
                                cellInfoMap.put("SINR", sinrValue);
                            }
                        }

                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            int rsrp = TelephonyInfo.getLteRxlev(signalStrength);
                            if (rsrp > 25) {
                                rsrp *= -1;
                            }
                            rsrp = cacheInt(rsrp, "LTE_RSRP");
                            cellInfoMap.put("RSRP", rsrp);
                            int rsrq = TelephonyInfo.getLteRsrq(signalStrength);
                            rsrq = cacheInt(rsrq, "LTE_RSRQ");
                            cellInfoMap.put("RSRQ", rsrq);
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns an SINR-like value taken from the whole SignalStrength, or MAX_VALUE when none is
     * found. On API 29+ every LTE or NR entry is read in list order and the last one wins, LTE
     * giving RSSNR and NR giving SS-SINR. Below that, the getLteRssnr method is called by
     * reflection.
     */
    public final int getLteSinr(SignalStrength signalStrength) {
        int sinr = Integer.MAX_VALUE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<CellSignalStrength> cellSignalStrengthList = signalStrength.getCellSignalStrengths();
            for (CellSignalStrength cellSignalStrength : cellSignalStrengthList) {
                if (cellSignalStrength instanceof CellSignalStrengthLte) {
                    sinr = ((CellSignalStrengthLte) cellSignalStrength).getRssnr();
                } else if (cellSignalStrength instanceof CellSignalStrengthNr) {
                    sinr = ((CellSignalStrengthNr) cellSignalStrength).getSsSinr();
                }
            }
        } else {
            try {
                Method method = SignalStrength.class.getDeclaredMethod("getLteRssnr", new Class[0]);
                method.setAccessible(true);
                // Parsed from the result's text. A null result or a non-number lands in the catch
                // and leaves MAX_VALUE.
                int rawValue = Integer.parseInt(method.invoke(signalStrength).toString());
                // Only results from -200 to 300 are kept; anything else becomes MAX_VALUE.
                if (rawValue >= -200 && rawValue <= 300) {
                    sinr = rawValue;
                } else {
                    sinr = Integer.MAX_VALUE;
                }

                logInfo(String.format("signalStrength为%s   通过getLteRssnr()方法转换后的值为%s   经过有效性转换后的值为%s", new Object[]{signalStrength, Integer.valueOf(rawValue), Integer.valueOf(sinr)}));
            } catch (Exception e) {
                AppLogger.exception(CellInfoCollector.class.getName(), "", e);
            }

            // Where isHuaweiDevice holds and isHuaweiLteSnrDontNeed is false, a found value is
            // multiplied by 10, so 15 becomes 150; the scaling in the callers later brings such
            // values back down.
            if (sinr != Integer.MAX_VALUE && isHuaweiDevice() && !LteConfigLoader.isHuaweiLteSnrDontNeed()) {
                sinr *= 10;
                logInfo(String.format("检测到华为手机，数据乘10，值改变为：%s", new Object[]{Integer.valueOf(sinr)}));
            }
        }

        return sinr;
    }

    /**
     * Stores a string only when it is non-empty and is not the text of Integer.MAX_VALUE or
     * MIN_VALUE, so a marker already turned into text is still kept out.
     */
    public final void putIfValid(Map<String, Object> map, String key, String value) {
        if (value != null && !TextUtils.isEmpty(value)) {
            if (!value.equalsIgnoreCase("2147483647") && !value.equalsIgnoreCase("-2147483648")) {
                map.put(key, value);
            }

        }
    }

    /**
     * Cancels the task and the timer and clears both fields; a second call finds both null and
     * does nothing. Reports stop, but the listener callbacks keep rebuilding the snapshot while
     * enabled.
     */
    public final void stopTimer() {
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }

        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

    }

    /**
     * Treats Double.MIN_VALUE and Double.MAX_VALUE as unavailable. Double.MIN_VALUE is the
     * smallest positive double, not the most negative one.
     */
    public final boolean isValidDouble(double value) {
        return value != Double.MIN_VALUE && value != Double.MAX_VALUE;
    }

    /**
     * Integer.MAX_VALUE is the value Android cell getters return when a field is unavailable, and
     * Integer.MIN_VALUE is treated the same way.
     */
    public final boolean isValidInt(int value) {
        return value != Integer.MAX_VALUE && value != Integer.MIN_VALUE;
    }


}
