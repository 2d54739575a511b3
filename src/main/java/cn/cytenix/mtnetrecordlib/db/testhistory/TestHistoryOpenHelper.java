/*
 * Creates and upgrades the SQLite file "data_history_test.db" at schema version 11, which holds
 * HTTP, FTP and voice test history tables and a test environment table. onCreate builds every
 * table with "create table if not exists". onUpgrade first reruns onCreate so that tables missing
 * from an older file appear, then adds the columns the create statements define but older files
 * may lack. Each ALTER is guarded by checkColumnExists2, which searches the table's stored CREATE
 * text in sqlite_master. Table and column names are literals repeated in the create methods and
 * the upgrade checks, so a rename must change both places.
 */
package cn.cytenix.mtnetrecordlib.db.testhistory;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.AppLogger;

import java.util.Locale;

@Deprecated
public class TestHistoryOpenHelper extends SQLiteOpenHelper {

    /**
     * Callers supply only the context; the file name, the default cursor factory (null) and schema
     * version 11 are fixed here. Raising the version makes the framework call onUpgrade on
     * existing files.
     */
    public TestHistoryOpenHelper(Context context) {
        this(context, "data_history_test.db", null, 11);
    }

    private TestHistoryOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The database file is not opened here; the first getReadableDatabase or
        // getWritableDatabase call opens it and triggers onCreate or onUpgrade.
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every statement uses "if not exists", so running this again from onUpgrade leaves
        // existing tables and their rows as they are.
        createHttpHistoryTable(db);
        createFtpHistoryTable(db);
        createVoiceHistoryTable(db);
        createTestEnviromentTable(db);
    }

    @Deprecated
    private void createHttpHistoryTable(SQLiteDatabase db) {
        // The format string has one placeholder for the table name and 21 for columns, matched by
        // position to the 21 names that follow, so a name added without its own "%s type" shifts
        // every later type. The arguments are all strings, so the locale has no effect on the
        // output. id is unique here: a second summary row with the same id is rejected by SQLite.
        db.execSQL(String.format(Locale.getDefault(),
                "create table if not exists %s (%s text not null unique ,%s text," +
                        "%s integer,%s integer,%s integer,%s integer," +
                        "%s text,%s integer,%s text,%s text," +
                        "%s real,%s real,%s text,%s text," +
                        "%s text,%s text,%s text,%s real," +
                        "%s real,%s integer,%s text)",

                "table_history_general_http",
                "id",
                "networkType",
                "startTime",
                "endtime",
                "httpSpeedDownloadAvg",
                "httpSpeedUploadAvg",
                "carrier",
                "httpDownloadDelay",
                "lac",
                "ci",
                "lat",
                "lng",
                "httpPlaceType",
                "address",
                "httpDownloadUrl",
                "httpUploadUrl",
                "wifiname",
                "httpSpeedDownloadSize",
                "httpSpeedUploadSize",
                "upload_state",
                "isFindNetworkFault"
        ));

        // Per-sample rows for an HTTP test: id is not unique, so many rows can share one id, each
        // with its own time. The column types (for example real for
        // httpTrafficInstantaneous_file_save) match the ones onUpgrade uses when it adds these
        // columns.
        db.execSQL(String.format(Locale.getDefault(),
                "create table if not exists %s (%s text not null , %s text, %s text, %s text ,%s integer,%s integer,%s real,%s integer,%s real,%s integer,%s integer,%s integer)",
                "table_history_process_http",
                "id",
                "phonecardcode",
                "url",
                "httpTestType",
                "time",
                "httpSpeedInstantaneous",
                "httpTrafficInstantaneous",
                "httpSpeedInstantaneous_file_save",
                "httpTrafficInstantaneous_file_save",
                "httpTransferredByteInstantaneous",
                "httpTransferredDuration",
                "httpTotalTransferredDuration"
        ));
    }

    @Deprecated
    private void createFtpHistoryTable(SQLiteDatabase db) {
        // The FTP summary table uses a camelCase table name, unlike the HTTP ones, and the upgrade
        // checks use the same spelling. It has 17 columns, and id is again unique.
        db.execSQL(String.format(Locale.getDefault(),
                "create table if not exists %s (%s text not null unique , %s text,%s integer,%s integer,%s text,%s text,%s text,%s real,%s real,%s text ,%s text,%s real,%s real , %s integer , %s text , %s text,%s integer)",

                "tableHistoryGeneralFtp",
                "id",
                "networkType",
                "startTime",
                "endtime",
                "carrier",
                "lac",
                "ci",
                "lat",
                "lng",
                "address",
                "wifiname",
                "ftpSpeedDownloadSize",
                "ftpSpeedUploadSize",
                "ftpDownloadDelay",
                "ftpPlaceType",
                "ftpUploadUrl",
                "upload_state"
        ));

        // Same column layout and types as the HTTP process table, with an ftp prefix on the
        // test-specific columns.
        db.execSQL(String.format(Locale.getDefault(),
                "create table if not exists %s (%s text not null , %s text, %s text, %s text ,%s integer,%s integer,%s real,%s integer,%s real,%s integer,%s integer,%s integer)",
                "tableHistoryProcessFtp",
                "id",
                "phonecardcode",
                "url",
                "ftpTestType",
                "time",
                "ftpSpeedInstantaneous",
                "ftpTrafficInstantaneous",
                "ftpSpeedInstantaneous_file_save",
                "ftpTrafficInstantaneous_file_save",
                "ftpTransferredByteInstantaneous",
                "ftpTransferredDuration",
                "ftpTotalTransferredDuration"
        ));
    }

    @Deprecated
    private void createVoiceHistoryTable(SQLiteDatabase db) {
        // Voice summary table with 27 columns, where id is not null but not unique. The last five
        // columns, voice_vonr through voice_dial_up_delay, are the ones onUpgrade appends to older
        // files.
        db.execSQL(String.format(Locale.getDefault(), "create table if not exists %s ( %s text not null ,%s text ,%s integer ,%s integer ,%s text ,%s text ,%s text ,%s integer ,%s integer ,%s text ,%s text ,%s real ,%s integer,%s integer,%s real,%s real,%s text,%s text,%s integer,%s text,%s integer,%s integer,%s integer,%s integer,%s integer,%s integer,%s integer)",
                "table_testhistory_voice",
                "id",
                "voice_call_id",
                "startTime",
                "endtime",
                "voice_call_number",
                "networkType",
                "carrier",
                "signal",
                "voice_turnon_delay",
                "lac",
                "ci",
                "ssSinr",
                "pci",
                "voice_call_length",
                "lat",
                "lng",
                "address",
                "voice_call_displayname",
                "voice_call_score",
                "voice_call_satisfaction",
                "voice_call_card_index",
                "upload_state",
                "voice_vonr",
                "voice_epsfb",
                "voice_volte",
                "voice_csfb",
                "voice_dial_up_delay"
        ));

        // Per-sample voice rows have no id column; they relate to a call only through
        // voice_call_id, which the summary table also carries.
        db.execSQL(String.format(Locale.getDefault(),
                "create table if not exists %s (%s text not null,%s integer,%s text,%s integer,%s text,%s text,%s real,%s integer,%s real,%s real)",
                "table_testhistory_voice_process",
                "voice_call_id",
                "time",
                "networkType",
                "signal",
                "lac",
                "ci",
                "ssSinr",
                "pci",
                "lat",
                "lng"
        ));
    }

    @Deprecated
    private void createTestEnviromentTable(SQLiteDatabase db) {
        // One environment text per unique id.
        db.execSQL(String.format(Locale.getDefault(), "create table if not exists %s (%s text not null unique,%s text)",
                "table_test_environment",
                "id",
                "environment"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Creating the tables first means any table absent from the old file is built with all
        // current columns, so the column checks below then find those columns and skip the ALTER.
        onCreate(db);
        // SQLiteOpenHelper calls onUpgrade only when the stored version is lower than 11, so this
        // condition holds whenever the framework invokes the method.
        if (oldVersion < newVersion) {
            // Each check-and-ALTER pair stands alone. ALTER TABLE ADD appends the column at the
            // end of the table, with NULL in existing rows, and rewrites the table's sql text in
            // sqlite_master so later checks see the new column.
            if (!checkColumnExists2(db, "table_history_general_http", "isFindNetworkFault")) {
                db.execSQL("ALTER TABLE table_history_general_http ADD isFindNetworkFault text");
            }

            // These columns bring an older HTTP process table up to the layout of
            // createHttpHistoryTable.
            if (!checkColumnExists2(db, "table_history_process_http", "httpSpeedInstantaneous_file_save")) {
                db.execSQL("ALTER TABLE table_history_process_http ADD httpSpeedInstantaneous_file_save integer");
            }
            if (!checkColumnExists2(db, "table_history_process_http", "httpTrafficInstantaneous_file_save")) {
                db.execSQL("ALTER TABLE table_history_process_http ADD httpTrafficInstantaneous_file_save real");
            }
            if (!checkColumnExists2(db, "table_history_process_http", "httpTransferredByteInstantaneous")) {
                db.execSQL("ALTER TABLE table_history_process_http ADD httpTransferredByteInstantaneous integer");
            }
            if (!checkColumnExists2(db, "table_history_process_http", "httpTransferredDuration")) {
                db.execSQL("ALTER TABLE table_history_process_http ADD httpTransferredDuration integer");
            }
            if (!checkColumnExists2(db, "table_history_process_http", "httpTotalTransferredDuration")) {
                db.execSQL("ALTER TABLE table_history_process_http ADD httpTotalTransferredDuration integer");
            }

            // These columns bring an older FTP process table up to the layout of
            // createFtpHistoryTable.
            if (!checkColumnExists2(db, "tableHistoryProcessFtp", "ftpSpeedInstantaneous_file_save")) {
                db.execSQL("ALTER TABLE tableHistoryProcessFtp ADD ftpSpeedInstantaneous_file_save integer");
            }
            if (!checkColumnExists2(db, "tableHistoryProcessFtp", "ftpTrafficInstantaneous_file_save")) {
                db.execSQL("ALTER TABLE tableHistoryProcessFtp ADD ftpTrafficInstantaneous_file_save real");
            }
            if (!checkColumnExists2(db, "tableHistoryProcessFtp", "ftpTransferredByteInstantaneous")) {
                db.execSQL("ALTER TABLE tableHistoryProcessFtp ADD ftpTransferredByteInstantaneous integer");
            }
            if (!checkColumnExists2(db, "tableHistoryProcessFtp", "ftpTransferredDuration")) {
                db.execSQL("ALTER TABLE tableHistoryProcessFtp ADD ftpTransferredDuration integer");
            }
            if (!checkColumnExists2(db, "tableHistoryProcessFtp", "ftpTotalTransferredDuration")) {
                db.execSQL("ALTER TABLE tableHistoryProcessFtp ADD ftpTotalTransferredDuration integer");
            }

            // These are the five voice columns at the end of the voice create statement.
            if (!checkColumnExists2(db, "table_testhistory_voice", "voice_vonr")) {
                db.execSQL("ALTER TABLE table_testhistory_voice ADD voice_vonr integer");
            }
            if (!checkColumnExists2(db, "table_testhistory_voice", "voice_epsfb")) {
                db.execSQL("ALTER TABLE table_testhistory_voice ADD voice_epsfb integer");
            }
            if (!checkColumnExists2(db, "table_testhistory_voice", "voice_volte")) {
                db.execSQL("ALTER TABLE table_testhistory_voice ADD voice_volte integer");
            }
            if (!checkColumnExists2(db, "table_testhistory_voice", "voice_csfb")) {
                db.execSQL("ALTER TABLE table_testhistory_voice ADD voice_csfb integer");
            }
            if (!checkColumnExists2(db, "table_testhistory_voice", "voice_dial_up_delay")) {
                db.execSQL("ALTER TABLE table_testhistory_voice ADD voice_dial_up_delay integer");
            }
        }

    }

    // Detects a column by searching the table's CREATE statement in sqlite_master
    private static boolean checkColumnExists2(SQLiteDatabase db, String tableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;

        try {
            // The column name is matched as a substring of the whole stored CREATE statement. A
            // true result only means the text appears somewhere in it; for example,
            // "httpSpeedInstantaneous" would also be found inside
            // "httpSpeedInstantaneous_file_save".
            cursor = db.rawQuery("select * from sqlite_master where name = ? and sql like ?", new String[]{tableName, "%" + columnName + "%"});
            // With no matching row the result is false. onUpgrade creates the tables before
            // calling this, so there a false result means the column text is absent rather than
            // the table.
            if (cursor != null && cursor.moveToFirst()) {
                result = true;
            }
        } catch (Exception e) {
            // On any exception the error is logged and the result stays false, so onUpgrade goes
            // on to attempt the ALTER.
            AppLogger.exception(TAG, "", e);
        } finally {
            // The cursor is closed in every case, including after an exception.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * A static final field is initialized when the class loads, so it is set before
     * checkColumnExists2 can run even though it is declared after it.
     */
    private static final String TAG = TestHistoryOpenHelper.class.getName();
}
