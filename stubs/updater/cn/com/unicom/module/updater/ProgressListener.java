// Stand-in for the unicom APK updater: told how far a download has come (bytes of max, and the
// percent, 100 when the file is complete).
package cn.com.unicom.module.updater;

public interface ProgressListener {
    void onProgressChange(long max, long progress, int percent);
}
