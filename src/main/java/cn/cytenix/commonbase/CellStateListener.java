/*
 * Receives telephony callbacks through SignalStateListener and copies each event into the shared
 * PhoneStateObservable singleton before the superclass handles it. Each override follows the same
 * order: first update the observable, which notifies its observers, then call super. A cell
 * location change also pulls the full cell-info list from TelephonyManager, so the stored cell
 * info is refreshed together with the location.
 */
package cn.cytenix.commonbase;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import app.core.AppLogger;
import app.core.SignalStateListener;

import java.lang.reflect.Method;
import java.util.List;

public class CellStateListener extends SignalStateListener {
    public CellStateListener() {
        super();
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        PhoneStateObservable observable = PhoneStateObservable.getInstance();
        observable.updateCallState(state, incomingNumber);
        super.onCallStateChanged(state, incomingNumber);
    }

    @Override
    public void onCellInfoChanged(List<CellInfo> cellInfo) {
        PhoneStateObservable observable = PhoneStateObservable.getInstance();
        observable.updateCellInfo(cellInfo);
        super.onCellInfoChanged(cellInfo);
    }

    @Override
    public void onCellLocationChanged(CellLocation cellLocation) {
        PhoneStateObservable observable = PhoneStateObservable.getInstance();
        observable.updateCellLocation(cellLocation);

        try {
            // MtnosCommonApplication.instance must already be set; if it is null, the resulting
            // exception is caught and logged below and the superclass is still called.
            TelephonyManager telephonyManager = (TelephonyManager) MtnosCommonApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
            // The public methods of the runtime TelephonyManager class are scanned, so
            // getAllCellInfo is called only when that method exists.
            Method[] methods = Class.forName(telephonyManager.getClass().getName()).getMethods();
            for (Method method : methods) {
                if (method.getName().equals("getAllCellInfo")) {
                    List<CellInfo> cellInfo = null;
                    // getAllCellInfo is also limited to API 17 and later; on older releases
                    // cellInfo stays null and nothing is pushed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        cellInfo = telephonyManager.getAllCellInfo();
                    }
                    // A null list leaves the stored cell-info list unchanged.
                    if (cellInfo != null) {
                        observable.updateCellInfo(cellInfo);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            AppLogger.error("jdoe", e.getMessage());
        }

        super.onCellLocationChanged(cellLocation);
    }

    @Override
    public void onDataConnectionStateChanged(int state, int networkType) {
        PhoneStateObservable observable = PhoneStateObservable.getInstance();
        observable.updateDataConnection(state, networkType);

        super.onDataConnectionStateChanged(state, networkType);
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // A failure while updating the observable is logged, so the superclass still receives the
        // signal strength.
        try {
            PhoneStateObservable observable = PhoneStateObservable.getInstance();
            observable.updateSignalStrength(signalStrength);
        } catch (Exception ex) {
            AppLogger.error("pkr", ex.getMessage());
        }
        super.onSignalStrengthsChanged(signalStrength);
    }

    /**
     * Passes a subscription id to the superclass, as an alternative to the no-argument
     * constructor.
     */
    public CellStateListener(int subId) {
        super(subId);
    }
}
