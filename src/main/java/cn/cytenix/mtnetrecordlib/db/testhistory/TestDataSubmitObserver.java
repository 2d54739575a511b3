/*
 * Listens for upload results and marks the matching test history record as uploaded by setting
 * upload_state to 1. update passes only UploadResultEvent objects on. updateFileUploadState tries
 * the http, ftp and voice summary tables in turn through updateUploadState(table, id), which opens
 * its own database through TestHistoryOpenHelper for each try. A second one-argument
 * updateUploadState instead loads records through the FtpTestHistory, HttpTestHistory and
 * VoiceTestHistory classes and saves them with state 1.
 */
package cn.cytenix.mtnetrecordlib.db.testhistory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import cn.cytenix.mtnetrecordlib.db.collectdb.history.FtpTestHistory;
import cn.cytenix.mtnetrecordlib.db.collectdb.history.HttpTestHistory;
import cn.cytenix.mtnetrecordlib.db.collectdb.history.VoiceTestHistory;
import cn.cytenix.mtnetrecordlib.server.basecollect.UploadResultEvent;

import app.core.AppLogger;

import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * 测试数据上传通知 --> 上传标识更新数据库
 */
@Deprecated
public class TestDataSubmitObserver implements Observer {

    /**
     * Context used to create a new TestHistoryOpenHelper on each update.
     */
    private final Context mContext;

    public TestDataSubmitObserver(Context ctx) {
        mContext = ctx;
    }

    /**
     * Only successful events with a non-empty task id change anything. Tables are tried in the
     * order http, ftp, voice, stopping at the first update that changes a row. Later tables are
     * reached when an earlier update throws or matches no row.
     */
    private void updateFileUploadState(UploadResultEvent event) {
        if (TextUtils.isEmpty(event.getTaskId())) {
            return;
        }

        if (event.isResult()) {
            if (updateUploadState("table_history_general_http", event.getTaskId())) {
                AppLogger.debug(this.getClass().getSimpleName(), "更新上传标识完成");
            } else if (updateUploadState("tableHistoryGeneralFtp", event.getTaskId())) {
                AppLogger.debug(this.getClass().getSimpleName(), "更新上传标识完成");
            } else if (updateUploadState("table_testhistory_voice", event.getTaskId())) {
                AppLogger.debug(this.getClass().getSimpleName(), "更新上传标识完成");
            } else {
                AppLogger.debug(this.getClass().getSimpleName(), "");
            }

        }

    }

    /**
     * Passes its argument as the id to the three history classes' list queries, sets upload state
     * 1 on every record returned and saves each one; a record found in several classes is updated
     * in each.
     */
    private void updateUploadState(String tableName) {

        List<FtpTestHistory> ftpTestHistoryList = FtpTestHistory.queryListById(tableName);
        List<HttpTestHistory> httpTestHistoryList = HttpTestHistory.queryListById(tableName);
        List<VoiceTestHistory> VoiceTestHistoryList = VoiceTestHistory.queryListByTestId(tableName);

        for (FtpTestHistory ftpTestHistory : ftpTestHistoryList) {
            ftpTestHistory.setUploadState(1);
            ftpTestHistory.saveOrUpdate();
        }

        for (HttpTestHistory httpTestHistory : httpTestHistoryList) {
            httpTestHistory.setUploadState(1);
            httpTestHistory.saveOrUpdate();
        }

        for (VoiceTestHistory voiceTestHistory : VoiceTestHistoryList) {
            voiceTestHistory.setUploadState(1);
            voiceTestHistory.saveOrUpdate();
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Data of any other type is ignored.
        if (data instanceof UploadResultEvent) {
            updateFileUploadState((UploadResultEvent) data);
        }
    }

    /**
     * 更新上传结果
     *
     * @param table
     * @param infoId
     * @return
     */
    @Deprecated
    private boolean updateUploadState(String table, String infoId) {
        // The table name is written into the SQL text, while the id is bound as a parameter.
        String sql = String.format(Locale.US, "update %s set %s = %d where %s = ?", table,
                "upload_state", 1, "id");
        int rows;
        try {
            TestHistoryOpenHelper testHistoryOpenHelper = new TestHistoryOpenHelper(mContext);
            SQLiteDatabase testHistoryDB = testHistoryOpenHelper.getWritableDatabase();
            SQLiteStatement statement = testHistoryDB.compileStatement(sql);
            statement.bindString(1, infoId);
            // executeUpdateDelete returns the number of changed rows; 0 means the id is not in
            // this table, and the caller then tries the next table.
            rows = statement.executeUpdateDelete();
            statement.close();
            testHistoryDB.close();
        } catch (Exception e) {
            AppLogger.exception(this.getClass().getName(), "", e);
            // An exception counts as no match, so updateFileUploadState goes on with the next
            // table.
            return false;
        }
        return rows > 0;
    }
}
