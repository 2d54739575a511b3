/*
 * Estimates download speed by fetching url into a temporary file under path. It times the transfer
 * with SystemClock.uptimeMillis and converts the bytes written per millisecond into megabits per
 * second. The download stops at end of stream or after 20 seconds, whichever comes first, and the
 * file is then measured and deleted. A result of 0 means there is no usable timing: an unknown
 * content length, an HTTP status of 400 or above, a malformed URL, or an I/O failure.
 */
package cn.com.evberia.wifianalyzer.netSpeed;

import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

public class SpeedTest {
    private static final String TAG = "测速";



    public  float checkNetSpeed(String path,String url) {
        float speed = 0.00f;
        InputStream is = null;
        FileOutputStream fos = null;
        long startTime = 0;
        long endTime = 0;
        int fileLength = 0;

        // path is joined to "test.apk" with no separator, so it must end in one, e.g. "/cache/"
        // gives "/cache/test.apk"; mkdir creates only the last directory level.
        File dirFile = new File(path);
        if (!dirFile.exists()){
            dirFile.mkdir();
        }
        File downloadFile = new File(path+"test.apk");

        try {
            URL requestUrl = new URL(url);
            HttpURLConnection httpConnection = null;
            try {
                httpConnection = (HttpURLConnection) requestUrl.openConnection();
                // getContentLength returns -1 when the server sends no length, and such responses
                // return 0 without being timed.
                if ((fileLength = httpConnection.getContentLength()) > 0) {
                    // Times are in milliseconds.
                    startTime = SystemClock.uptimeMillis();
                    is = httpConnection.getInputStream();
                    fos = new FileOutputStream(downloadFile);
                    byte[] buffer = new byte[256];
                    httpConnection.connect();
                    int responseCode = httpConnection.getResponseCode();
                    if (responseCode < HttpURLConnection.HTTP_BAD_REQUEST) {
                        // Reads in 256-byte chunks. The time check runs after each write, so the
                        // chunk that crosses 20 seconds is still counted.
                        while (null != is) {
                            int read = is.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            fos.write(buffer, 0, read);
                            // download for at most 20 seconds
                            if(SystemClock.uptimeMillis() - startTime  >= 20000){
                                break;
                            }
                        }
                        endTime = SystemClock.uptimeMillis();
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }
            } catch (IOException e) {
                // endTime stays 0, so no speed is reported
            } finally {
                // Runs on every exit path, including the early returns, so the connection and both
                // streams are released.
                if (null != httpConnection) {
                    httpConnection.disconnect();
                }
                try {
                    if (null != fos) {
                        fos.close();
                    }
                    if (null != is) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        File testFile = new File(path+"test.apk");
        // Uses the bytes actually written, not fileLength, so a download cut off at 20 seconds is
        // measured by what arrived.
        long length = testFile.length();
        testFile.delete();
        // Integer division logs whole megabytes, e.g. 5,000,000 bytes logs 4.
        Log.d(TAG, "fileLength" + fileLength / 1048576);
        long totalTime = endTime - startTime;
        Log.d(TAG, "spend time" + totalTime);
        if (totalTime > 0) {
            // Example: 5 MB in 4000 ms gives 5 * 1000 / 4000 * 8 = 10.0.
            String fileSizeMb = String.valueOf(length / 1024.0 / 1024);
            String spendTime = String.valueOf(totalTime);
            new DecimalFormat("0.00");
            // megabits per second from the bytes downloaded in the milliseconds spent
            speed = (float) (Double.parseDouble(fileSizeMb) * 1000 / Long.parseLong(spendTime) * 8.0);
        }
        return speed;
    }
}
