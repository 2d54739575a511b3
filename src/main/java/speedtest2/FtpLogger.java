/*
 * Writes log lines through RecordUtil under fixed tags and keeps static counters that every
 * instance shares. It also tracks the smallest duration passed to recordMinTime, where -1 means
 * nothing has been recorded yet.
 */
package speedtest2;

import cn.cytenix.mtnetrecordlib.utils.RecordUtil;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class FtpLogger extends FtpServerConfig {

    public static final String logTag = "FTP日志-" + FtpLogger.class.getSimpleName();
    public static final String logMainTag = "FTP日志";

    public static final AtomicInteger runCount = new AtomicInteger(0);
    public static final AtomicLong totalBytes = new AtomicLong(0);
    public static final AtomicLong totalTime = new AtomicLong(0);

    public static void log(String msg) {
        String str = msg;
        RecordUtil.recrord(logTag, logMainTag, str);
    }

    public static final AtomicLong minStartTime = new AtomicLong(-1);

    /**
     * Keeps the minimum: calls with 120, then 80, then 95 leave 80.
     */
    public final synchronized void  recordMinTime(long duration) {
        if (minStartTime.get() == -1) {
            minStartTime.set(duration);
        } else if (duration < minStartTime.get()) {
            minStartTime.set(duration);
        }
    }
}
