/*
 * Marks the owning server's network ready, then starts a collect only when none is running and
 * shouldStartCollect agrees; the network flag is set either way.
 */
package app.collect2;

public class DelayedStartTask implements Runnable {
    public final TestServerBase.NetworkStateCallback owner;

    public DelayedStartTask(TestServerBase.NetworkStateCallback outer) {
        this.owner = outer;
    }

    @Override
    public void run() {
        TestServerBase.setNetReady(this.owner.outer, true);
        if (!this.owner.outer.collecting) {
            if (this.owner.outer.shouldStartCollect()) {
                this.owner.outer.startCollect();
            }
        }
    }
}
