package com.evberia.module.weiwo.meeting.share;

import android.app.Activity;

import com.vidyo.VidyoClient.Connector.Connector;

/**
 * Screen sharing of a meeting screen through its Vidyo connector. The meeting screens create it
 * once connected, listen to it and destroy it when they close; nothing in the app starts a share,
 * so the listener hears nothing yet and destroy() only lets go of the screen and the connector.
 */
public class ShareManager {

    /**
     * Told when a share starts or stops, or fails with a reason; callers may be called from any
     * thread.
     */
    public interface Listener {
        void onShareStarted();

        void onShareStopped();

        void onError(String err);
    }

    private Activity activity;
    private Connector connector;
    private Listener listener;

    public ShareManager(Activity activity, Connector connector) {
        this.activity = activity;
        this.connector = connector;
    }

    public void setShareListener(Listener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
        connector = null;
        activity = null;
    }
}
