/*
 * Keeps a local SQLite database of inspection data in seven tables. Each table has an
 * autoincrementing integer offlineId key and then one TEXT column for each name in an ordered key
 * list. onCreate calls seven create methods. Each one asks its matching getter for the column
 * names and joins them into a CREATE TABLE IF NOT EXISTS statement. The getters build their lists
 * on first call, cache them in fields of this instance and are public, so callers can read the
 * same column names. onUpgrade adds columns to InspectionException for files older than version 3,
 * and deleteBase removes the whole database file.
 */
package com.mc.resourcesv2.auto.inspection.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mc.resourcesv2.app.App;

import java.util.ArrayList;

/**
 * 巡检DBHelper
 * <p>
 */
public class InspectionDBHelper extends SQLiteOpenHelper {
    /**
     * deleteBase resolves its path from this same name, so both always point at one file.
     */
    private static final String DEFAULT_NAME = "inspection-new.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade for an existing file with its
     * stored version as oldVersion. A new install skips onUpgrade and runs onCreate with the full
     * key lists, so a column added in onUpgrade must also be in the matching key list.
     */
    private static final int DEFAULT_VERSION = 3;

    /**
     * The context comes from App's application context, so callers pass nothing. The null factory
     * and null error handler leave the platform defaults in place.
     */
    public InspectionDBHelper() {
        super(App.getIns().getApplicationContext(), DEFAULT_NAME, null, DEFAULT_VERSION, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables have no keys that point at each other, so this order has no effect on the
        // result. Because every statement uses IF NOT EXISTS, running it against a file that
        // already holds a table does not fail.
        createInspection(db);
        createInspectionRes(db);
        createInspectionResDownloadDate(db);
        createInspectionException(db);
        createInspectionItem(db);
        createInspectionItemResult(db);
        createInspectionRoute(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The steps chain. For a file at version 1, this block adds unionResId and raises
        // oldVersion to 2, so the next block also runs and adds three more columns. For a file at
        // version 2, only those three are added. The second block does not raise oldVersion, so a
        // later block testing for 3 would not run after it as written.
        if (oldVersion == 1) {
            db.execSQL("ALTER TABLE InspectionException ADD COLUMN unionResId TEXT");
            oldVersion++;
        }
        if (oldVersion == 2) {
            db.execSQL("ALTER TABLE InspectionException ADD COLUMN reporterPhone TEXT");
            db.execSQL("ALTER TABLE InspectionException ADD COLUMN reportTime TEXT");
            db.execSQL("ALTER TABLE InspectionException ADD COLUMN regionId TEXT");
        }
    }

    /**
     * SQLiteOpenHelper's default onDowngrade throws. This empty override lets a file with a higher
     * version open: its tables stay as they are and its stored version is set to the lower number.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    //巡检----------------------------------------------------------------------------------------------------------------------
    private void createInspection(SQLiteDatabase db) {
        // Each key gets " TEXT," appended. For the keys a and b this builds "a TEXT,b TEXT,".
        StringBuilder builder = new StringBuilder();
        for (String key : getInspectionKeys()) {
            builder.append(key).append(" TEXT,");
        }
        // This drops the trailing comma, giving "a TEXT,b TEXT". The key list is never empty here,
        // so there is always a last character to remove.
        builder.deleteCharAt(builder.length() - 1);
        // offlineId is the local row key. It is kept apart from value columns that carry other
        // ids, such as insOrderId.
        db.execSQL("CREATE TABLE IF NOT EXISTS Inspection(offlineId INTEGER PRIMARY KEY AUTOINCREMENT," + builder + ")");
    }

    /**
     * This field stays null until getInspectionKeys first runs. After that, the same list object
     * is reused and returned.
     */
    private ArrayList<String> inspectionKeys;

    /**
     * The order of the list sets the column order of the Inspection table. The caller gets the
     * cached list itself, so adding to it changes what a later createInspection on this instance
     * would emit.
     */
    public ArrayList<String> getInspectionKeys() {
        if (inspectionKeys == null) {
            inspectionKeys = new ArrayList<>();
            inspectionKeys.add("needUpload");

            inspectionKeys.add("planState");
            inspectionKeys.add("normalPointCount");
            inspectionKeys.add("keyPointUseInsItem");
            inspectionKeys.add("insSpeedLimit");
            inspectionKeys.add("startInsTime");
            inspectionKeys.add("insOrderId");
            inspectionKeys.add("keyPointStayTime");
            inspectionKeys.add("resLength");
            inspectionKeys.add("keyPointUseStay");
            inspectionKeys.add("normalPointElectroRadius");
            inspectionKeys.add("insPlanId");
            inspectionKeys.add("normalPointUsePhoto");
            inspectionKeys.add("keyPointElectroRadius");
            inspectionKeys.add("insOrderNo");
            inspectionKeys.add("userIds");
            inspectionKeys.add("insType");
            inspectionKeys.add("insExecuteType");
            inspectionKeys.add("optSectName");
            inspectionKeys.add("doneWarningCount");
            inspectionKeys.add("deptIds");
            inspectionKeys.add("warningCount");
            inspectionKeys.add("insProcedureId");
            inspectionKeys.add("normalPointUseInsItem");
            inspectionKeys.add("normalPointStayTime");
            inspectionKeys.add("planType");
            inspectionKeys.add("optName");
            inspectionKeys.add("doneCount");
            inspectionKeys.add("provinceCode");
            inspectionKeys.add("isNoCount");
            inspectionKeys.add("insItemTempId");
            inspectionKeys.add("keyPointUsePhoto");
            inspectionKeys.add("endInsTime");
            inspectionKeys.add("keyPointCount");
            inspectionKeys.add("insPlanName");
            inspectionKeys.add("optSectId");
            inspectionKeys.add("themeColor");
            inspectionKeys.add("insPlanNo");
            inspectionKeys.add("receiveDeptPerson");
            inspectionKeys.add("optId");
            inspectionKeys.add("normalPointUseStay");
            inspectionKeys.add("planNatureType");
            inspectionKeys.add("isAllowMerge");
        }
        return inspectionKeys;
    }

    //巡检资源----------------------------------------------------------------------------------------------------------------------
    private void createInspectionRes(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        for (String key : getInspectionResKeys()) {
            builder.append(key).append(" TEXT,");
        }
        builder.deleteCharAt(builder.length() - 1);
        // This uses the same pattern as Inspection: offlineId, then one TEXT column for each name
        // from getInspectionResKeys.
        db.execSQL("CREATE TABLE IF NOT EXISTS InspectionRes(offlineId INTEGER PRIMARY KEY AUTOINCREMENT," + builder + ")");
    }

    private ArrayList<String> inspectionResKeys;

    public ArrayList<String> getInspectionResKeys() {
        if (inspectionResKeys == null) {
            inspectionResKeys = new ArrayList<>();
            inspectionResKeys.add("needUpload");
            inspectionResKeys.add("firstPhotoPath");
            inspectionResKeys.add("secondPhotoPath");
            inspectionResKeys.add("firstOfflinePhotoPath");
            inspectionResKeys.add("secondOfflinePhotoPath");

            // This id is an ordinary TEXT column with no constraint, unlike offlineId, so
            // duplicate values are allowed.
            inspectionResKeys.add("id");
            inspectionResKeys.add("insOrderId");
            inspectionResKeys.add("finishTime");

            inspectionResKeys.add("resType");
            inspectionResKeys.add("resTypeName");
            inspectionResKeys.add("resId");
            inspectionResKeys.add("resName");

            inspectionResKeys.add("lon");
            inspectionResKeys.add("lat");
            inspectionResKeys.add("addr");

            inspectionResKeys.add("insExecuteType");
            inspectionResKeys.add("deptIds");
            inspectionResKeys.add("userIds");
            inspectionResKeys.add("insUserName");
            inspectionResKeys.add("insRealName");

            // The flag columns are TEXT like every other column, so SQLite stores whatever value
            // is written and compares them as text.
            inspectionResKeys.add("isKeyPoint");
            inspectionResKeys.add("isComplete");
            inspectionResKeys.add("isInsItemFinish");
            inspectionResKeys.add("isWarning");
            inspectionResKeys.add("isWarningItem");
            inspectionResKeys.add("isPhoto");
            inspectionResKeys.add("isArrive");
            inspectionResKeys.add("isSign");

            inspectionResKeys.add("firstPhotoUrl");
            inspectionResKeys.add("secondPhotoUrl");

            inspectionResKeys.add("optId");
            inspectionResKeys.add("optName");
            inspectionResKeys.add("optSectId");
            inspectionResKeys.add("optSectName");

            inspectionResKeys.add("provinceCode");
            inspectionResKeys.add("deleteFlag");

            inspectionResKeys.add("isInsItemFail");
            inspectionResKeys.add("insUserId");
        }
        return inspectionResKeys;
    }

    //巡检资源下载时间----------------------------------------------------------------------------------------------------------------------
    private void createInspectionResDownloadDate(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        for (String key : getInspectionResDownloadDateKeys()) {
            builder.append(key).append(" TEXT,");
        }
        builder.deleteCharAt(builder.length() - 1);
        // The table has only offlineId and the two columns from getInspectionResDownloadDateKeys.
        db.execSQL("CREATE TABLE IF NOT EXISTS InspectionResDownloadDate(offlineId INTEGER PRIMARY KEY AUTOINCREMENT," + builder + ")");
    }

    private ArrayList<String> inspectionResDownloadDateKeys;

    /**
     * Two names give the table two TEXT columns after offlineId.
     */
    public ArrayList<String> getInspectionResDownloadDateKeys() {
        if (inspectionResDownloadDateKeys == null) {
            inspectionResDownloadDateKeys = new ArrayList<>();
            inspectionResDownloadDateKeys.add("downloadDate");
            inspectionResDownloadDateKeys.add("workerOrderId");
        }
        return inspectionResDownloadDateKeys;
    }

    //巡检模版----------------------------------------------------------------------------------------------------------------------
    private void createInspectionItem(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        for (String key : getInspectionItemKeys()) {
            builder.append(key).append(" TEXT,");
        }
        builder.deleteCharAt(builder.length() - 1);
        // The table is built the same way, with its columns taken from getInspectionItemKeys.
        db.execSQL("CREATE TABLE IF NOT EXISTS InspectionItem(offlineId INTEGER PRIMARY KEY AUTOINCREMENT," + builder + ")");
    }

    private ArrayList<String> inspectionItemKeys;

    public ArrayList<String> getInspectionItemKeys() {
        if (inspectionItemKeys == null) {
            inspectionItemKeys = new ArrayList<>();
            inspectionItemKeys.add("id");
            inspectionItemKeys.add("insItemName");
            inspectionItemKeys.add("insItemContent");
            inspectionItemKeys.add("insItemOperation");
            inspectionItemKeys.add("insItemResultType");
            inspectionItemKeys.add("libraryId");
            inspectionItemKeys.add("resType");
            inspectionItemKeys.add("resTypeName");
            inspectionItemKeys.add("defaultWaitTime");
            inspectionItemKeys.add("provinceCode");
            // choiceList and rangeList are single TEXT columns like the rest, so each row holds
            // one text value in each of them.
            inspectionItemKeys.add("choiceList");
            inspectionItemKeys.add("usePhoto");
            inspectionItemKeys.add("rangeList");
            inspectionItemKeys.add("insOrderId");
        }
        return inspectionItemKeys;
    }

    //巡检项结果----------------------------------------------------------------------------------------------------------------------
    private void createInspectionItemResult(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        for (String key : getInspectionItemResultKeys()) {
            builder.append(key).append(" TEXT,");
        }
        builder.deleteCharAt(builder.length() - 1);
        // The table is built the same way, with its columns taken from
        // getInspectionItemResultKeys.
        db.execSQL("CREATE TABLE IF NOT EXISTS InspectionItemResult(offlineId INTEGER PRIMARY KEY AUTOINCREMENT," + builder + ")");
    }

    private ArrayList<String> inspectionItemResultKeys;

    /**
     * This table has no id column of its own. Its rows carry insOrderId, resId and insItemId as
     * plain TEXT values alongside offlineId.
     */
    public ArrayList<String> getInspectionItemResultKeys() {
        if (inspectionItemResultKeys == null) {
            inspectionItemResultKeys = new ArrayList<>();
            inspectionItemResultKeys.add("insOrderId");
            inspectionItemResultKeys.add("resId");
            inspectionItemResultKeys.add("resType");
            inspectionItemResultKeys.add("itemType");
            inspectionItemResultKeys.add("insItemId");
            inspectionItemResultKeys.add("isPass");
            inspectionItemResultKeys.add("choiceResult");
        }
        return inspectionItemResultKeys;
    }

    //巡检异常----------------------------------------------------------------------------------------------------------------------
    private void createInspectionException(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        for (String key : getInspectionExceptionKeys()) {
            builder.append(key).append(" TEXT,");
        }
        builder.deleteCharAt(builder.length() - 1);
        // This is the only table that onUpgrade alters. Its columns here must include every column
        // that the upgrade steps add.
        db.execSQL("CREATE TABLE IF NOT EXISTS InspectionException(offlineId INTEGER PRIMARY KEY AUTOINCREMENT," + builder + ")");
    }

    private ArrayList<String> inspectionExceptionKeys;

    public ArrayList<String> getInspectionExceptionKeys() {
        if (inspectionExceptionKeys == null) {
            inspectionExceptionKeys = new ArrayList<>();
            inspectionExceptionKeys.add("needUpload");
            inspectionExceptionKeys.add("firstPhotoPath");
            inspectionExceptionKeys.add("secondPhotoPath");
            inspectionExceptionKeys.add("firstOfflinePhotoPath");
            inspectionExceptionKeys.add("secondOfflinePhotoPath");

            inspectionExceptionKeys.add("resType");
            inspectionExceptionKeys.add("resId");
            inspectionExceptionKeys.add("resName");

            inspectionExceptionKeys.add("lon");
            inspectionExceptionKeys.add("lat");
            inspectionExceptionKeys.add("level");
            inspectionExceptionKeys.add("warningDesc");
            inspectionExceptionKeys.add("orderId");
            inspectionExceptionKeys.add("orderNo");
            inspectionExceptionKeys.add("orderType");
            inspectionExceptionKeys.add("addr");

            inspectionExceptionKeys.add("firstPhotoUrl");
            inspectionExceptionKeys.add("secondPhotoUrl");

            inspectionExceptionKeys.add("warningType");
            inspectionExceptionKeys.add("id");
            inspectionExceptionKeys.add("reporterId");
            inspectionExceptionKeys.add("reporterName");
            // reporterPhone, reportTime, unionResId and regionId are also added by onUpgrade, so
            // new and upgraded files end up with the same set of columns. The order differs,
            // though. ALTER TABLE appends to the end, so an upgraded file ends with unionResId,
            // reporterPhone, reportTime, regionId, while a new file follows this list. Code that
            // reads by column position instead of by name would see different columns in the two
            // cases.
            inspectionExceptionKeys.add("reporterPhone");
            inspectionExceptionKeys.add("reportTime");
            inspectionExceptionKeys.add("warningState");
            inspectionExceptionKeys.add("deptName");
            inspectionExceptionKeys.add("deptId");
            inspectionExceptionKeys.add("unionResId");
            inspectionExceptionKeys.add("regionId");

        }
        return inspectionExceptionKeys;
    }

    //巡检轨迹----------------------------------------------------------------------------------------------------------------------
    private void createInspectionRoute(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        for (String key : getInspectionRouteKeys()) {
            builder.append(key).append(" TEXT,");
        }
        builder.deleteCharAt(builder.length() - 1);
        // The table is built the same way, with its columns taken from getInspectionRouteKeys.
        db.execSQL("CREATE TABLE IF NOT EXISTS InspectionRoute(offlineId INTEGER PRIMARY KEY AUTOINCREMENT," + builder + ")");
    }

    private ArrayList<String> inspectionRouteKeys;

    public ArrayList<String> getInspectionRouteKeys() {
        if (inspectionRouteKeys == null) {
            inspectionRouteKeys = new ArrayList<>();
            inspectionRouteKeys.add("insOrderId");
            inspectionRouteKeys.add("speed");
            inspectionRouteKeys.add("lon");
            inspectionRouteKeys.add("lat");
            // Each row holds both the current lon/lat and the lastLon/lastLat pair. No other table
            // is joined to get the earlier point.
            inspectionRouteKeys.add("lastLon");
            inspectionRouteKeys.add("lastLat");
            inspectionRouteKeys.add("insType");
            inspectionRouteKeys.add("distance");
        }
        return inspectionRouteKeys;
    }

    public boolean deleteBase() {
        // SQLiteDatabase.deleteDatabase removes the file at the path for DEFAULT_NAME together
        // with its journal and related files. It returns true if anything was deleted. Once the
        // file is gone, a new open of this name finds no file and runs onCreate again.
        return SQLiteDatabase.deleteDatabase(App.getIns().getApplicationContext().getDatabasePath(DEFAULT_NAME));
    }
}
