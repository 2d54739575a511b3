/*
 * Ticks every 100 ms while the service's round runs. Each pass sends empty message 0 to
 * noopHandler and reposts itself, and once roundRunning is false the chain stops.
 */
package app.worker;

import cn.cytenix.util.test.VoiceService;

public class RefreshTask implements Runnable {
    public final VoiceService service;

    public RefreshTask(VoiceService instance) {
        this.service = instance;
    }

    @Override
    public void run() {
        if (this.service.roundRunning) {
            this.service.noopHandler.sendEmptyMessage(0);
            this.service.noopHandler.postDelayed(this, 100L);
        }
    }
}
