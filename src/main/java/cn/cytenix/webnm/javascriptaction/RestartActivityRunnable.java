/*
 * Starts a new activity of the same class as the handler's current context, using that context to
 * launch it.
 */
package cn.cytenix.webnm.javascriptaction;

import android.content.Intent;

public class RestartActivityRunnable implements Runnable {
    public final CsfbTestActionHandler host;

    public RestartActivityRunnable(CsfbTestActionHandler host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.action.getContext().startActivity(new Intent(host.action.getContext(), host.action.getContext().getClass()));
    }
}
