package app.collect;

import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import app.core.AppLogger;
import app.core.StreamCloser;
import cn.cytenix.mtnetrecordlib.db.collectdb.TableCollectDoneFile;
import cn.cytenix.mtnetrecordlib.db.collectdb.TableCollectPointInfo;
import cn.cytenix.mtnetrecordlib.service.SignalaAcquisitionuploadService;
import provider.ProviderCompat;

/**
 * The upload side of a collect test. submit() packs the points collected for a test (the collect
 * DB's point rows) into a JSON file and queues it as the test's done file, which
 * SignalaAcquisitionuploadService sends; updateStatus() sets the status of a queued test.
 */
public class TaskInfo {
    public final Context context;
    public final String testType;
    public final boolean locationRequired;

    public TaskInfo(Context context, String testType, boolean locationRequired) {
        this.context = context;
        this.testType = testType;
        this.locationRequired = locationRequired;
    }

    /**
     * Packs the test's points into collect/&lt;testId&gt;_&lt;time&gt;.json (a JSON array of the
     * points) and records it as the test's done file with testStatus; the packed rows are
     * removed. With uploadNow the upload service is started for the test at once.
     */
    public void submit(String testId, int testStatus, boolean uploadNow) {
        if (testId == null || testId.isEmpty()) {
            return;
        }
        List<TableCollectPointInfo> points = DataSupport.where("taskNumber = ?", testId).find(TableCollectPointInfo.class);
        List<TableCollectDoneFile> queued = TableCollectDoneFile.queryFileByTestNo(testId);
        if (!points.isEmpty() && (queued == null || queued.isEmpty())) {
            JSONArray array = new JSONArray();
            for (TableCollectPointInfo point : points) {
                try {
                    array.put(new JSONObject(point.getAcquisition()));
                } catch (JSONException | NullPointerException e) {
                    array.put(point.getAcquisition());
                }
            }
            File dir = new File(context.getFilesDir(), "collect");
            File file = new File(dir, testId + "_" + System.currentTimeMillis() + ".json");
            OutputStream out = null;
            try {
                dir.mkdirs();
                out = new FileOutputStream(file);
                out.write(array.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                AppLogger.exception(TaskInfo.class.getName(), "", e);
                return;
            } finally {
                StreamCloser.closeQuietly(out);
            }
            TableCollectDoneFile.insertFileItemData(testType, testId, testStatus, file.getName(), file.getAbsolutePath(), context);
            DataSupport.deleteAll(TableCollectPointInfo.class, "taskNumber = ?", testId);
        }
        if (uploadNow) {
            Intent intent = new Intent(context, SignalaAcquisitionuploadService.class);
            intent.putExtra("testNo", testId);
            intent.putExtra("byself", 1);
            ProviderCompat.getInstance().startService(context, intent);
        }
    }

    /**
     * Sets the status of the test's queued files, packing its points first when none is queued.
     */
    public void updateStatus(String testId, int testStatus, boolean uploadNow) {
        if (testId == null || testId.isEmpty()) {
            return;
        }
        List<TableCollectDoneFile> files = TableCollectDoneFile.queryFileByTestNo(testId);
        if (files == null || files.isEmpty()) {
            submit(testId, testStatus, uploadNow);
            return;
        }
        for (TableCollectDoneFile file : files) {
            file.setSummaryTestStatus(testStatus);
            file.save();
        }
        if (uploadNow) {
            submit(testId, testStatus, true);
        }
    }
}
