/*
 * Callback contract for a download: its start, byte and unzip progress for a URL, and a final
 * message carrying results and failed items.
 */
package app.core;

import android.os.Message;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public interface DownloadCallback {
    void onStart();
    void onProgress(int percentage, File resultFile, long totalLength, long readedLength, long totalReaded, long eachTime, long unzipProgress, String url);
    void onMessage(String res, HashMap<String, Object> hashMap, List<String> failList, Message message, long dataLength, String type);
}
