/*
 * Relays PhoneStateObservable notifications to a TelephonyStateCallback on the main thread. update
 * reads the notification argument as one code: 1 cell location, 2 signal strength, 4 cell info, 8
 * data connection, 16 call state. It then posts the matching dispatch method to a main-looper
 * Handler that is created on first use. Each dispatch reads the observable's State when it runs,
 * not at the time of the notification.
 */
package cn.cytenix.commonbase;

import android.os.Handler;
import android.os.Looper;

import app.devmode.TelephonyStateCallback;

import java.util.Observable;
import java.util.Observer;

public class MainThreadObserver implements Observer {
    public Handler handler = null;
    public TelephonyStateCallback listener = null;

    public MainThreadObserver(TelephonyStateCallback listener) {
        this.listener = listener;
    }

    private void dispatchCellLocation(final PhoneStateObservable observable) {
        listener.onCellLocationChanged(observable.state.cellLocation);
    }

    private void dispatchSignalStrength(final PhoneStateObservable observable) {
        listener.onSignalStrengthsChanged(observable.state.signalStrength);
    }

    private void dispatchCellInfo(final PhoneStateObservable observable) {
        listener.onCellInfoChanged(observable.state.cellInfoList);
    }

    private void dispatchDataState(final PhoneStateObservable observable) {
        // The network type passed on is read live from TelephonyManager, not taken from the stored
        // networkType.
        listener.onDataConnectionStateChanged(observable.state.networkState, observable.state.getNetworkType2());
    }

    private void dispatchCallState(final PhoneStateObservable observable) {
        listener.onCallStateChanged(observable.state.callState, observable.state.incomingNumber);
    }

    /**
     * Created on first use and reused afterwards.
     */
    public final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg == null) {
            return;
        }
        // Parsing the argument's text throws NumberFormatException for a non-numeric argument.
        int flags = Integer.parseInt(arg.toString());

        if (listener == null) {
            return;
        }

        final PhoneStateObservable observable = (PhoneStateObservable) o;
        if (observable == null) {
            return;
        }

        // Forward each kind of change to the listener on the main thread
        switch (flags) {
            case 1:
                // postAtFrontOfQueue places each dispatch ahead of all pending main-thread
                // messages, so notifications posted in a row run in reverse order, e.g. 1 then 8
                // are dispatched as 8 then 1.
                getHandler().postAtFrontOfQueue(() -> dispatchCellLocation(observable));
                break;
            case 2:
                getHandler().postAtFrontOfQueue(() -> dispatchSignalStrength(observable));
                break;
            case 4:
                getHandler().postAtFrontOfQueue(() -> dispatchCellInfo(observable));
                break;
            case 8:
                getHandler().postAtFrontOfQueue(() -> dispatchDataState(observable));
                break;
            case 16:
                getHandler().postAtFrontOfQueue(() -> dispatchCallState(observable));
                break;
        }

    }
}
