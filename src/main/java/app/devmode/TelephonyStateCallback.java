/*
 * Callback contract for telephony events, covering call state, cell info, cell location, data
 * connection state and signal strength; each method returns a boolean to its caller.
 */
package app.devmode;

import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.SignalStrength;

import java.util.List;

public interface TelephonyStateCallback {
    boolean onCallStateChanged(final int state, final String phoneNumber);

    boolean onCellInfoChanged(final List<CellInfo> cellInfos);

    boolean onCellLocationChanged(final CellLocation location);

    boolean onDataConnectionStateChanged(final int state, final int networkType);

    boolean onSignalStrengthsChanged(final SignalStrength signalStrength);
}
