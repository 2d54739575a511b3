/*
 * A singleton that holds the latest phone state in an inner State object and notifies
 * java.util.Observer instances when it changes. Telephony callbacks feed the update methods. Each
 * method stores the new value, calls setChanged and calls notifyObservers with a single code (1
 * cell location, 2 signal strength, 4 cell info, 8 data connection, 16 call state) that observers
 * such as MainThreadObserver switch on. addObserver replays the current state to each new
 * observer. The rsrq and snr fields keep LTE quality readings gathered from signal strength and
 * cell info, with MAX_VALUE meaning unknown.
 */
package cn.cytenix.commonbase;

import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import app.core.AppLogger;
import app.core.LteConfigLoader;
import app.core.ValueConverter;

import cn.cytenix.loader.Loader;
import cn.cytenix.util.TelephonyInfo;
import cn.cytenix.util.UtilsLibLoader;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class PhoneStateObservable extends Observable {
    /**
     * Created on first use by getInstance; it is public and not final, so it can also be read or
     * assigned directly.
     */
    public static PhoneStateObservable instance;

    /**
     * Integer.MAX_VALUE means no reading; updateCellInfo queries RSRQ by reflection only while the
     * field holds that value.
     */
    public int rsrq = Integer.MAX_VALUE;
    /**
     * Float.MAX_VALUE means no reading; it is reset whenever the network type name is not LTE, and
     * updateCellInfo fills it only while it is unknown.
     */
    public float           snr  = Float.MAX_VALUE;

    /**
     * Synchronized on the class, so callers arriving at the same time on first use share one
     * instance.
     */
    public synchronized static PhoneStateObservable getInstance() {
        if (instance == null) {
            instance = new PhoneStateObservable();
        }
        return instance;
    }

    @Override
    public synchronized void addObserver(Observer observer) {
        super.addObserver(observer);
        // The replay below calls update directly, which bypasses hasChanged; the flag set here
        // stays on until the next notifyObservers call clears it.
        setChanged();

        // Replay the current state to the newly added observer
        if (state.cellLocation != null) {
            // The replay runs on the calling thread; a MainThreadObserver then posts it to the
            // main thread.
            observer.update(this, 1);
        }

        if (state.signalStrength != null) {
            observer.update(this, 2);
        }

        if (state.cellInfoList != null && !state.cellInfoList.isEmpty()) {
            observer.update(this, 4);
        }

        // Codes 8 and 16 are always replayed, even before any data or call event, so the observer
        // sees the default 0 state and a null incoming number.
        observer.update(this, 8);
        observer.update(this, 16);
    }

    public void updateCellLocation(CellLocation cellLocation) {
        if (cellLocation == null) {
            return;
        }

        // Change is detected with equals; an equal location skips notifying, but the network
        // lookups below still run.
        if (!cellLocation.equals(this.state.cellLocation)) {
            this.state.cellLocation = cellLocation;
            setChanged();
            notifyObservers(1);
            notifyObservers(8);
        }

        // The network type name is read fresh on every call, not taken from State.
        String netWorkType = TelephonyInfo.getNetworkTypeName(MtnosCommonApplication.instance);
        if ("LTE".equals(netWorkType)) {
            int tac = TelephonyInfo.getLteTac(cellLocation);
            int cellid = TelephonyInfo.getLteCid(cellLocation);

            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("cellLocation", cellLocation);
            // Calls getLtePci of IPhoneInfoUtil through Loader from the utils library, passing the
            // location in a parameter map.
            int result = ValueConverter.toInt(Loader.loadClass(null, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getLtePci", parameters));
            LteConfigLoader.is23GLayoutShown(MtnosCommonApplication.instance);

        } else {
            // Leaving LTE discards the stored SNR, so a reading from an earlier LTE cell is not
            // kept.
            snr = Float.MAX_VALUE;
        }

        if (!"LTE".equals(netWorkType)) {
            int lac = TelephonyInfo.getGsmLac(cellLocation);
            int cid = TelephonyInfo.getCid(cellLocation);

        }
    }

    public void updateSignalStrength(SignalStrength signalStrength) {
        if (signalStrength == null) {
            return;
        }

        if (!signalStrength.equals(this.state.signalStrength)) {
            this.state.signalStrength = signalStrength;
            setChanged();
            notifyObservers(2);

            // cachedNetworkType comes from updateDataConnection. Example: cache 13 and live type 3
            // give networkType 3, state -1 and cache -1, then code 8. Because -1 never equals a
            // live type, every later changed signal strength repeats this until
            // updateDataConnection sets the cache again.
            if (this.state.cachedNetworkType != this.state.getNetworkType2()) {
                int networkType = this.state.getNetworkType2();
                this.state.networkState = -1;
                this.state.networkType = networkType;
                this.state.cachedNetworkType = -1;
                setChanged();
                notifyObservers(8);
            }
        }

        String netWorkType = TelephonyInfo.getNetworkTypeName(MtnosCommonApplication.instance);
        if ("LTE".equals(netWorkType)) {
            int rxl = TelephonyInfo.getLteRxlev(signalStrength);
            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("signalStrength", signalStrength);
            // The loaded getLteSnr value is divided by 10, e.g. 125 becomes 12.5; MAX_VALUE keeps
            // the previous snr.
            int tempSnr = ValueConverter.toInt(Loader.loadClass(null, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.IPhoneInfoUtil", "getLteSnr", parameters));
            if (tempSnr != Integer.MAX_VALUE) {
                snr = tempSnr / 10f;
            }

            LteConfigLoader.is23GLayoutShown(MtnosCommonApplication.instance);
            // RSRQ overwrites the field only when it is a real reading; MAX_VALUE leaves the old
            // value in place.
            int tempRsrq = TelephonyInfo.getLteRsrq(signalStrength);

            if (tempRsrq != Integer.MAX_VALUE) {
                rsrq = tempRsrq;
            }

        } else {
            snr = Float.MAX_VALUE;
        }

        if (!"LTE".equals(netWorkType)) {
            int rxl = TelephonyInfo.getRxlev(signalStrength);
        }

    }

    public void updateCellInfo(List<CellInfo> cellInfos) {
        // A null or empty list is ignored, and the previous list is kept.
        if (cellInfos == null || cellInfos.isEmpty()) {
            return;
        }

        if (!cellInfos.equals(this.state.cellInfoList)) {
            this.state.cellInfoList = cellInfos;
            setChanged();
            notifyObservers(4);
        }

        for (int i = 0; i < cellInfos.size(); i++) {
            CellInfo cellInfo = cellInfos.get(i);
            if (cellInfo == null) {
                continue;
            }

            // Only registered cells are examined; the version check prevents isRegistered from
            // being called below API 17.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !cellInfo.isRegistered()) {
                continue;
            }

            int tac;
            int cid;
            int pci;
            int rxl;
            int earfc;
            if (cellInfo instanceof CellInfoLte) {
                CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
                    if (cellIdentityLte != null) {
                        tac = cellIdentityLte.getTac();
                        cid = cellIdentityLte.getCi();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            try {
                                // getDeclaredMethod throws when the method is absent, and the
                                // catch below logs that case.
                                if (cellIdentityLte.getClass().getDeclaredMethod("getEarfcn") != null) {
                                    earfc = cellIdentityLte.getEarfcn();
                                }
                            } catch (Exception e) {
                                AppLogger.error("jdoe", e.getMessage());
                            }
                        }

                        pci = cellIdentityLte.getPci();
                    }

                    CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                    if (cellSignalStrengthLte != null) {
                        rxl = cellSignalStrengthLte.getAsuLevel();

                        // A fallback that runs only when the signal-strength path left SNR unknown
                        // on API 23 and later: it reads getRssnr by reflection and divides by 10
                        // as above.
                        if (this.snr == Float.MAX_VALUE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            try {
                                Method getRssnr = CellSignalStrengthLte.class.getDeclaredMethod("getRssnr");
                                if (getRssnr != null) {
                                    getRssnr.setAccessible(true);
                                    Object object = getRssnr.invoke(cellSignalStrengthLte);
                                    if (object != null) {
                                        int tempSnr = Integer.parseInt(object.toString());
                                        if (tempSnr != Integer.MAX_VALUE) {
                                            this.snr = tempSnr / 10f;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                AppLogger.error("jdoe", e.getMessage());
                            }
                        }

                        // The same fallback for RSRQ, kept only when the reflected value is not
                        // MAX_VALUE.
                        if (rsrq == Integer.MAX_VALUE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            try {
                                Method getRsrq = CellSignalStrengthLte.class.getDeclaredMethod("getRsrq");
                                if (getRsrq != null) {
                                    getRsrq.setAccessible(true);
                                    Object object = getRsrq.invoke(cellSignalStrengthLte);
                                    if (object != null) {
                                        int tempRsrq = Integer.parseInt(object.toString());
                                        if (tempRsrq != Integer.MAX_VALUE) {
                                            rsrq = tempRsrq;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                AppLogger.error("jdoe", e.getMessage());
                            }
                        }
                    }

                }

                LteConfigLoader.is23GLayoutShown(MtnosCommonApplication.instance);
            } else if (cellInfo instanceof CellInfoGsm) {
                CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                // The ARFCN is read only on API 24 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    CellIdentityGsm cellIdentityGsm = cellInfoGsm.getCellIdentity();
                    earfc = cellIdentityGsm.getArfcn();
                }
            }
        }
    }

    /**
     * Always notifies, even when nothing changed. cachedNetworkType takes the network type
     * here, and updateSignalStrength compares it with the live network type.
     */
    public void updateDataConnection(int state, int networkType) {
        this.state.networkState = state;
        this.state.networkType = networkType;
        // Setting the cache to the reported type clears the mismatch that updateSignalStrength
        // detects, until the live type changes again.
        this.state.cachedNetworkType = networkType;
        setChanged();
        notifyObservers(8);
    }

    public void updateCallState(int callState, String incomingNumber) {
        // incomingNumber must not be null, or equals throws; e.g. the same state with a different
        // number still notifies code 16.
        if (callState != this.state.callState || !incomingNumber.equals(this.state.incomingNumber)) {
            this.state.callState = callState;
            this.state.incomingNumber = incomingNumber;
            setChanged();
            notifyObservers(16);
        }
    }

    /**
     * The update methods write these public fields in place, and observers read them directly.
     */
    public State state = new State();

    public class State {
        public CellLocation     cellLocation;
        public SignalStrength   signalStrength;
        public List<CellInfo>   cellInfoList;
        public int              networkState;
        public int              networkType;
        public int              callState;
        public String           incomingNumber;
        /**
         * Starts at 0 and is set to -1 after updateSignalStrength finds a mismatch.
         */
        public int cachedNetworkType = 0;

        /**
         * Asks TelephonyManager on every call, so the result is the live type rather than the
         * stored networkType.
         */
        public int getNetworkType2() {
            return ((TelephonyManager) MtnosCommonApplication.instance.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
        }

        @Override
        public String toString() {
            return "MtnosBaseInfoObservable [cellLocation=" + cellLocation + ", signalStrenth=" + signalStrength
                    + ", cellInfoList=" + cellInfoList + ", netWorkState=" + networkState + ", netWorkType="
                    + networkType + ", callState=" + callState + ", incomingNumber=" + incomingNumber + "]";
        }
    }
}
