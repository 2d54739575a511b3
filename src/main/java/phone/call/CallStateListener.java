package phone.call;

import android.content.Context;

/**
 * Hält die Listener-Methoden bereit, die bei ein- und ausgehenden Anrufen ausgeführt werden
 */
public interface CallStateListener {

    /**
     * Incoming and outgoing calls each have their own start, answer or dial, and end callbacks,
     * and each receives the phone number involved.
     */
    void onIncomingCallReceived(Context context, String incomingNumber);

    void onIncomingCallAnswered(Context context, String incomingNumber);

    void onIncomingCallEnded(Context context, String incomingNumber);

    void onOutgoingCallStarted(Context context, String outgoingNumber);

    void onOutgoingCallEnded(Context context, String outgoingNumber);

    void onOutgoingCallDialed(Context context, String outgoingNumber);

}
