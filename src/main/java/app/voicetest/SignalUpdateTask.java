/*
 * Timer task that, on each run, asks the owning WifiTestComponent's static getSignalValue for four
 * named samples and stores only the rssi result as the state's count. It then hands that state to
 * listener2 when one is set; the other three results are discarded.
 */
package app.voicetest;

import java.util.TimerTask;

public class SignalUpdateTask  extends TimerTask {
    public final WifiTestComponent owner;
    public SignalUpdateTask(WifiTestComponent component) {
        owner = component;
    }

    @Override
    public void run() {
        WifiTestComponent component = owner;
        WifiTestComponent.IpState state = component.state;
        state.count = WifiTestComponent.getSignalValue(component, component.samples.get("rssi"));
        WifiTestComponent.getSignalValue(component, component.samples.get("speed"));
        WifiTestComponent.getSignalValue(component, component.samples.get("same_freq"));
        WifiTestComponent.getSignalValue(component, component.samples.get("neighbor_freq"));
        if (component.listener2 != null) {
            state = component.state;
            WifiTestComponent.ResultListener resultListener = component.listener2;
            resultListener.onResult(state);
        }
    }
}
