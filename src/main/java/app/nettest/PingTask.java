package app.nettest;

import net.galtator.RouteRecord;

public class PingTask implements Runnable {
    public final TracertComponent target;

    public PingTask(TracertComponent target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Converts milliseconds to whole seconds plus one, e.g. 2500 gives 3 and 3000 gives 4.
        long timeLimit = (target.timeLimit / 1000) + 1;
        // Passed as a String[], which doInBackground casts its arguments to (the raw execute would
        // wrap them in an Object[]).
        target.new TracertTask().execute(new String[]{target.host, "ping -w " + timeLimit + " -c 1 -t " + target.ttl + " " + target.address});
        RouteRecord record = new RouteRecord();
        record.routeNo = target.ttl;
        record.url = target.host;
        // Keyed by TTL, so a later record for the same hop replaces the earlier one.
        target.hops.put(record.routeNo, record);
    }
}
