/*
 * Runnable that, when run, updates its owner's status for its tag, deletes every row of the
 * temporary summary table through LitePal, then sends empty message 1006 to the upload service's
 * handler.
 */
package upload;

import app.collect.TaskInfo;

import cn.cytenix.mtnetrecordlib.db.collectdb.TableCollectTemporarySummaryData;
import cn.cytenix.mtnetrecordlib.service.SignalaAcquisitionuploadService;

import org.litepal.crud.DataSupport;

public class UploadTask implements Runnable {
    public final String tag;
    public final TaskInfo owner;
    public final SignalaAcquisitionuploadService service;

    public UploadTask(SignalaAcquisitionuploadService service, TaskInfo owner, String tag) {
        this.service = service;
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        owner.updateStatus(tag, 1, true);
        DataSupport.deleteAll(TableCollectTemporarySummaryData.class);
        service.uploadHandler.sendEmptyMessage(1006);
    }
}
