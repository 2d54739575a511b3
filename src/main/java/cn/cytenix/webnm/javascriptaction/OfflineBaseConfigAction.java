/*
 * Answers the page's "getOfflineBaseConfig" request with a JSON configuration cached on disk. run
 * looks for offlineConfig.dat in the app's cache directory, reads it as text through
 * readSimpleStr, parses it as a JSON object and sends it to the page under "baseConfig". When the
 * file is missing, cannot be read or does not parse as a JSON object, no reply is sent.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.Log;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import app.core.FileStreams;
import app.core.StreamCloser;
import web.hybrid.HybridResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

@PermissionItem(permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
public class OfflineBaseConfigAction extends MtJavaNMScriptAction {
    @Override
    public void run() {
        super.run();

        String path = getContext().getCacheDir().getAbsolutePath();
        File file = new File(path, "offlineConfig.dat");
        // Without the file the method returns without replying to the page.
        if(file.exists()) {
            String offlineStr = readSimpleStr(file);
            try {
                // A null string means the read failed; an empty string still reaches the parser
                // and ends in the JSONException branch.
                if(offlineStr != null) {
                    JSONObject jsonObject = new JSONObject(offlineStr);
                    HybridResponse rp = this.buildWebResponseMessageForH5();
                    rp.putData("baseConfig", jsonObject);
                    this.callMtJavaScriptOnUiThread(rp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    // Returns the file's lines joined by FileStreams.lineSeparator with no trailing separator,
    // e.g. lines "a" and "b" give "a", separator, "b"; an empty file yields "", and a missing file
    // or an IOException yields null.
    private String readSimpleStr(File file) {
        String jsonStr = null;
        BufferedReader bufferedReader = null;
        if (file.exists()) {
            String lineSeparator = FileStreams.lineSeparator;
            try {
                StringBuilder sb = new StringBuilder();
                // InputStreamReader without a charset decodes with the platform default.
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                String line = bufferedReader.readLine();
                if (line != null) {
                    sb.append(line);
                    while ((line = bufferedReader.readLine()) != null) {
                        sb.append(lineSeparator).append(line);
                    }
                }
                jsonStr = sb.toString();
            } catch (IOException e) {
                AppLogger.error("jlin", Log.getStackTraceString(e));
            } finally {
                // Runs on both success and failure so the reader is closed in every case.
                StreamCloser.closeQuietly(bufferedReader);
            }
        }
        return jsonStr;
    }

    @Override
    public String getMethodName() {
        return "getOfflineBaseConfig";
    }
}
