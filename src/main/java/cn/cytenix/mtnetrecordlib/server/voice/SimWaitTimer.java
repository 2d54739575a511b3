/*
 * Counts down the wait for SIM data before the CSFB call, then starts the call once every active
 * SIM has reported. A finish with too few slots in simStates starts a fresh 3-second wait, so
 * waiting repeats until the count is met or stopCollecting cancels it.
 */
package cn.cytenix.mtnetrecordlib.server.voice;

import android.os.CountDownTimer;

import cn.cytenix.mtnetrecordlib.utils.CallStateChangeReceiver;

public class SimWaitTimer extends CountDownTimer {
    public final MTNRCsfbTestServer server;

    public SimWaitTimer(MTNRCsfbTestServer server, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.server = server;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (server.actionCallback != null) {
            // Rounds the remaining time to whole seconds: 2980 ms gives 2.98, shown as 3.
            int count = (int) Math.rint(millisUntilFinished / 1000.f);
            server.actionCallback.countDown(count);
        }
    }

    @Override
    public void onFinish() {
        if (server.simStates.size() < server.requiredSimCount) {
            server.countDownTimer = new SimWaitTimer(server, 3000L, 1000L);
            server.countDownTimer.start();
        } else {
            if (server.actionCallback != null) {
                server.actionCallback.countDown(0);
            }
            // The receiver is registered before start2; collecting is set last, which marks the
            // test as running for startLocating and stopCollecting.
            server.callStateReceiver = new CallStateChangeReceiver(server.phoneStateListener);
            server.callStateReceiver.register(server.context);
            server.testResult.setTestId(server.recorder.testId);
            server.testResult.setNumber(server.phoneNumber2);
            server.testRunner.start2();
            server.testResult.setCallStartTime(System.currentTimeMillis());
            server.collecting = true;
        }
    }
}
