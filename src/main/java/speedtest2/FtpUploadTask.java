/*
 * Produces unique upload file names and logs through RecordUtil under fixed tags. Static counters
 * are shared by every instance, while seq is per instance. recordMinStart keeps the smallest
 * duration seen, with -1 meaning none has been recorded yet.
 */
package speedtest2;

import cn.cytenix.mtnetrecordlib.utils.RecordUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class FtpUploadTask extends FtpServerConfig {

    public static final String logTag = "FTP日志-" + FtpUploadTask.class.getSimpleName();
    public static final String logMainTag = "FTP日志";

    public static final AtomicInteger runCount = new AtomicInteger(0);
    public static final AtomicLong totalBytes = new AtomicLong(0);
    public static final AtomicLong accumulatedTotal = new AtomicLong(0);

    public static void logMessage(String msg) {
        String str = msg;
        RecordUtil.recrord(logTag, logMainTag, str);
    }


    public static final AtomicLong minStartTime = new AtomicLong(-1);
    public int seq = 0;

    /**
     * Combines a millisecond timestamp, this instance's counter and a random int, so two calls on
     * one instance in the same millisecond still differ by seq.
     */
    public final synchronized String nextUploadFileName() {
        seq++;
        String time = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS").format(new Date());
        return "upload" + "_" + time + "_" + seq + "_" + new Random().nextInt() + ".dat";
    }

    /**
     * Calls with 50, then 30, then 40 leave minStartTime at 30.
     */
    public final synchronized void  recordMinStart(long duration) {
        if (minStartTime.get() == -1) {
            minStartTime.set(duration);
        } else if (duration < minStartTime.get()) {
            minStartTime.set(duration);
        }
    }
}
