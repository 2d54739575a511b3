/*
 * Stores and reads inspection work-order data in a local SQLite database spread over seven tables:
 * orders, resource download dates, resources, exceptions, items, item results and routes. Every
 * write takes loosely typed HashMap rows, keeps only keys the helper lists as columns of the
 * target table, and turns numbers into text or integers before inserting or updating. Every read
 * copies each cursor row back into a HashMap keyed by column name, choosing the getter from the
 * column's runtime type. One lazily built instance owns one helper and one writable database
 * handle that all methods share, and deleteBase drops that instance so the next getInstance starts
 * fresh.
 */
package com.mc.resourcesv2.auto.inspection.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every method below goes through the single database handle, and the write methods filter keys
 * through the helper's column lists for their table, so a key the helper does not list is never
 * sent to SQLite.
 */
public class InspectionDBManager {
    /**
     * Declared before database because Java runs field initializers in textual order; the database
     * field is opened from this helper, and moving it below would read a null helper during
     * construction.
     */
    public final InspectionDBHelper mDBHelper = new InspectionDBHelper();
    /**
     * One writable handle opened when the instance is built and shared by every query and write
     * below; no method here closes it, so it lives as long as this instance.
     */
    private final SQLiteDatabase database = mDBHelper.getWritableDatabase();

    /**
     * Holds the shared manager; it is cleared only by deleteBase and rebuilt on the next
     * getInstance call.
     */
    private static InspectionDBManager instance;

    /**
     * Synchronized on the class, so concurrent first calls build one manager and open one handle
     * rather than each thread making its own.
     */
    public static synchronized InspectionDBManager getInstance() {
        if (instance == null) {
            instance = new InspectionDBManager();
        }
        return instance;
    }

    /**
     * Clears the cached instance only when the helper reports the delete succeeded, so the next
     * getInstance builds a new helper and handle; on failure the same instance keeps being
     * returned. Callers that still hold the old manager keep using its old database field.
     */
    public void deleteBase(){
        boolean delete = mDBHelper.deleteBase();
        if (delete){
            instance = null;
        }
    }

    //巡检工单
    public void insertInspection(HashMap<String, Object> map) {
        ContentValues values = new ContentValues();

        // The loop follows HashMap iteration order, which does not matter because ContentValues is
        // keyed by column name.
        for (String key : map.keySet()) {
            //判断表中是否存在该字段名
            if (!mDBHelper.getInspectionKeys().contains(key)) {
                continue;
            }
            Object value = map.get(key);
            // A null value is left out of the insert entirely, so that column gets whatever the
            // schema assigns to an omitted column.
            if (value == null) {
                continue;
            }
            // Only Double and String values are written here; an Integer, Long, Boolean or any
            // other type is dropped without notice, whereas insertException and the item inserts
            // also keep Integer.
            if (value instanceof Double) {
                // A whole-valued Double is stored without its fraction: 3.0 becomes "3", 1.0E10
                // becomes "10000000000" and 2.5 stays "2.5". Both branches store text.
                long iMax = Double.valueOf(value.toString()).longValue();
                // longValue truncates toward zero and saturates at the long range, so 1.0E19
                // yields Long.MAX_VALUE, which compares unequal to 1.0E19 and sends it to the
                // fraction branch as "1.0E19"; NaN yields 0, also unequal, and is stored as "NaN".
                double dMax = Double.parseDouble(value.toString());
                if (iMax == dMax) {
                    values.put(key, "" + iMax);
                } else {
                    values.put(key, "" + dMax);
                }
            } else if (value instanceof String) {
                values.put(key, value.toString());
            }
        }
        database.insert("Inspection", "", values);
    }

    /**
     * Removes every Inspection row for that order; String.valueOf turns a null id into the text
     * "null". Resources, items, results and routes of the same order live in other tables and need
     * their own delete calls.
     */
    public void deleteInspection(Object orderId) {
        String where = "insOrderId = ?";
        String[] whereValue = {String.valueOf(orderId)};
        database.delete("Inspection", where, whereValue);
    }

    public HashMap<String, Object> getInspection(Object orderId) {
        // Only the first matching row is read even if several rows share the same insOrderId.
        Cursor cursor = database.rawQuery("select * from Inspection where insOrderId = ?", new String[]{String.valueOf(orderId)});
        // Column names come from the query itself, not from any row, so they are available before
        // moveToFirst and even when nothing matched.
        String[] names = cursor.getColumnNames();
        HashMap<String, Object> map = new HashMap<>();
        if (cursor.moveToFirst()) {
            for (String name : names) {
                int index = cursor.getColumnIndex(name);
                // NULL and BLOB columns fall to the default branch and are left out of the map, so
                // callers must treat a missing key as a null column. INTEGER columns come back as
                // Integer via getInt and FLOAT columns as Float via getFloat.
                int type = cursor.getType(index);
                switch (type) {
                    case Cursor.FIELD_TYPE_STRING: //  3
                        map.put(name, cursor.getString(index));
                        break;
                    case Cursor.FIELD_TYPE_INTEGER: // 1
                        map.put(name, cursor.getInt(index));
                        break;
                    case Cursor.FIELD_TYPE_FLOAT: // 2
                        map.put(name, cursor.getFloat(index));
                        break;
                    default:
                        break;
                }
            }
            // The cursor is closed on both branches before returning, since the handle stays open
            // and would otherwise keep the cursor alive.
            cursor.close();

        } else {
            cursor.close();

            // No match returns null rather than an empty map, unlike getException, which returns
            // an empty map.
            return null;
        }
        return map;
    }

    public ArrayList<HashMap<String, Object>> getInspectionList() {
        // Returns every row of the table, one map per row; an empty table gives an empty list,
        // never null.
        Cursor cursor = database.rawQuery("select * from Inspection", null);
        ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                // The same column array is fetched for each row; rows differ only in which types
                // each column holds, so a key may be present in one map and absent in another.
                String[] names = cursor.getColumnNames();
                HashMap<String, Object> map = new HashMap<>();
                for (String name : names) {
                    int index = cursor.getColumnIndex(name);
                    int type = cursor.getType(index);
                    switch (type) {
                        case Cursor.FIELD_TYPE_STRING: //  3
                            map.put(name, cursor.getString(index));
                            break;
                        case Cursor.FIELD_TYPE_INTEGER: // 1
                            map.put(name, cursor.getInt(index));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT: // 2
                            map.put(name, cursor.getFloat(index));
                            break;
                        default:
                            break;
                    }
                }
                listMap.add(map);
            } while (cursor.moveToNext());
        }
        // A single close after the loop covers both the empty and the non-empty case.
        cursor.close();

        return listMap;
    }

    // 巡检资源下载日期
    public void insertDate(HashMap<String, Object> map) {

        ContentValues values = new ContentValues();
        // Same key filter and number handling as insertInspection, but checked against the
        // download-date table's column list.
        for (String key : map.keySet()) {
            //判断表中是否存在该字段名
            if (!mDBHelper.getInspectionResDownloadDateKeys().contains(key)) {
                continue;
            }
            Object value = map.get(key);
            if (value == null) {
                continue;
            }
            if (value instanceof Double) {
                long iMax = Double.valueOf(value.toString()).longValue();
                double dMax = Double.parseDouble(value.toString());
                if (iMax == dMax) {
                    values.put(key, "" + iMax);
                } else {
                    values.put(key, "" + dMax);
                }
            } else if (value instanceof String) {
                values.put(key, value.toString());
            }
        }
        database.insert("InspectionResDownloadDate", "", values);
    }

    /**
     * Returns one column of the first download-date row for this worker order, or null when no row
     * matches.
     */
    public String getDate(Object workerOrderId, String download) {
        Cursor cursor = database.rawQuery("select * from InspectionResDownloadDate where workerOrderId = ?", new String[]{String.valueOf(workerOrderId)});
        if (cursor.moveToFirst()) {

            // download must name a column of InspectionResDownloadDate; the value is read as text
            // whatever its stored type, and a SQL NULL also gives null, so a null result can mean
            // either no row or an empty column.
            String s = cursor.getString(cursor.getColumnIndex(download));
            cursor.close();
            return s;

        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * Whole-row variant of getDate: null when no row matches, otherwise a map built with the same
     * type dispatch as getInspection.
     */
    public HashMap<String, Object> getDate(Object workerOrderId) {
        Cursor cursor = database.rawQuery("select * from InspectionResDownloadDate where workerOrderId = ?", new String[]{String.valueOf(workerOrderId)});
        String[] names = cursor.getColumnNames();
        HashMap<String, Object> map = new HashMap<>();
        if (cursor.moveToFirst()) {
            for (String name : names) {
                int index = cursor.getColumnIndex(name);
                int type = cursor.getType(index);
                switch (type) {
                    case Cursor.FIELD_TYPE_STRING: //  3
                        map.put(name, cursor.getString(index));
                        break;
                    case Cursor.FIELD_TYPE_INTEGER: // 1
                        map.put(name, cursor.getInt(index));
                        break;
                    case Cursor.FIELD_TYPE_FLOAT: // 2
                        map.put(name, cursor.getFloat(index));
                        break;
                    default:
                        break;
                }
            }
            cursor.close();

        } else {
            cursor.close();

            return null;
        }
        return map;
    }


    /**
     * Unlike the inserts, nulls are not skipped here, but a null matches none of the instanceof
     * checks, so that column is left unchanged. Integer values stay integers while Doubles become
     * text.
     */
    public void updateDate(Object workerOrderId, HashMap<String, Object> map) {

        ContentValues values = new ContentValues();
        for (String key : map.keySet()) {
            //判断表中是否存在该字段名
            if (!mDBHelper.getInspectionResDownloadDateKeys().contains(key)) {
                continue;
            }
            Object value = map.get(key);
            if (value instanceof Integer) {
                values.put(key, Integer.valueOf(value.toString()));
            } else if (value instanceof Double) {
                long iMax = Double.valueOf(value.toString()).longValue();
                double dMax = Double.parseDouble(value.toString());
                if (iMax == dMax) {
                    values.put(key, "" + iMax);
                } else {
                    values.put(key, "" + dMax);
                }
            } else if (value instanceof String) {
                values.put(key, value.toString());
            }
        }
        // toString throws NullPointerException for a null workerOrderId before any update runs.
        // Every matching row is updated. If no key survives the filtering, values is empty and the
        // platform update call rejects it with IllegalArgumentException.
        database.update("InspectionResDownloadDate", values, "workerOrderId = ?", new String[]{workerOrderId.toString()});
    }


    /**
     * Writes all resource rows in one transaction using hand-built INSERT statements instead of
     * ContentValues.
     */
    public void insertRes(ArrayList<HashMap<String, Object>> listMap) {
        try {
            database.beginTransaction();
            StringBuilder sql = new StringBuilder();
            sql.append("INSERT INTO InspectionRes");
            // The column list is fetched once and drives both the column list of the statement and
            // the order of values in each row, so the nth value always lines up with the nth
            // column.
            ArrayList<String> keys = mDBHelper.getInspectionResKeys();
            // Relies on ArrayList.toString producing "[a, b]", which becomes "(a, b)".
            String replace = keys.toString().replace("[", "(").replace("]", ")");
            sql.append(replace);
            // No space is needed around VALUES because the parentheses on either side already
            // separate the tokens.
            sql.append("VALUES");
            // Each row goes into its own INSERT sharing this prefix, for example INSERT INTO
            // InspectionRes(id, insOrderId)VALUES('1','7'). An empty list writes no row.
            for (int i = 0; i < listMap.size(); i++) {
                StringBuilder sql1 = new StringBuilder();
                sql1.append("(");
                for (int j = 0; j < keys.size(); j++) {
                    String key = keys.get(j);
                    if (mDBHelper.getInspectionResKeys().contains(key)) {
                        HashMap<String, Object> map = listMap.get(i);
                        // Starting from empty text means a column missing from a row's map, or
                        // mapped to null, is written as '' rather than SQL NULL.
                        String str = "";
                        // 整数值的 Double 不带小数部分写入
                        if (map.get(key) instanceof Double) {
                            // Same whole-number rule as the ContentValues writers: 12.0 becomes
                            // '12' and 0.75 stays '0.75'.
                            double dMax = Double.parseDouble(map.get(key).toString());
                            long max = Double.valueOf(map.get(key).toString()).longValue();
                            if (dMax == max) {
                                str = "" + max;
                            } else {
                                str = "" + Double.parseDouble(map.get(key).toString());
                            }
                        } else {
                            if (map.get(key) != null) {
                                // Every other type, including Integer, is written through
                                // toString, so 5 becomes '5'; all values end up as quoted text
                                // literals.
                                str = map.get(key).toString();
                            }
                        }
                        sql1.append("'");
                        // 转义单引号，避免破坏 SQL 语句
                        sql1.append(str.replace("'", "''"));
                        sql1.append("'");
                        // A comma follows each value except the one for the last column, giving
                        // ('a','b','c').
                        if (j < (keys.size() - 1)) {
                            sql1.append(",");
                        }

                    }
                }
                sql1.append(")");
                // Each row runs as its own statement, but all of them sit inside the transaction
                // begun above.
                database.execSQL(sql.toString() + sql1);
            }
            // This is reached only when every execSQL succeeds. Any exception skips it, so
            // endTransaction rolls back and the whole batch is discarded, not just one row.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is printed and not rethrown, so the caller returns normally even when
            // the batch was rolled back.
            e.printStackTrace();
        } finally {
            // Runs on both paths and ends the transaction opened above; it commits only when
            // setTransactionSuccessful was reached.
            database.endTransaction();
        }
    }

    /**
     * Deletes every resource row for the order.
     */
    public void deleteRes(Object orderId) {
        String where = "insOrderId = ?";
        String[] whereValue = {String.valueOf(orderId)};
        database.delete("InspectionRes", where, whereValue);
    }

    /**
     * Deletes only the resource whose insOrderId and id both match; String.valueOf makes a null
     * argument the text "null".
     */
    public void deleteRes(Object orderId, Object id) {
        String where = "insOrderId = ? and id = ?";
        String[] whereValue = {String.valueOf(orderId), String.valueOf(id)};
        database.delete("InspectionRes", where, whereValue);
    }

    /**
     * Reads every resource row across all orders; an empty table gives an empty list.
     */
    public ArrayList<HashMap<String, Object>> getResList() {
        Cursor cursor = database.rawQuery("select * from InspectionRes", null);
        ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String[] names = cursor.getColumnNames();
                HashMap<String, Object> map = new HashMap<>();
                for (String name : names) {
                    int index = cursor.getColumnIndex(name);
                    int type = cursor.getType(index);
                    switch (type) {
                        case Cursor.FIELD_TYPE_STRING: //  3
                            map.put(name, cursor.getString(index));
                            break;
                        case Cursor.FIELD_TYPE_INTEGER: // 1
                            map.put(name, cursor.getInt(index));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT: // 2
                            map.put(name, cursor.getFloat(index));
                            break;
                        default:
                            break;
                    }
                }
                listMap.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return listMap;
    }


    /**
     * Same row mapping as getResList, limited to one order.
     */
    public ArrayList<HashMap<String, Object>> getResList(Object orderId) {
        Cursor cursor = database.rawQuery("select * from InspectionRes where insOrderId = ?", new String[]{String.valueOf(orderId)});
        ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String[] names = cursor.getColumnNames();
                HashMap<String, Object> map = new HashMap<>();
                for (String name : names) {
                    int index = cursor.getColumnIndex(name);
                    int type = cursor.getType(index);
                    switch (type) {
                        case Cursor.FIELD_TYPE_STRING: //  3
                            map.put(name, cursor.getString(index));
                            break;
                        case Cursor.FIELD_TYPE_INTEGER: // 1
                            map.put(name, cursor.getInt(index));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT: // 2
                            map.put(name, cursor.getFloat(index));
                            break;
                        default:
                            break;
                    }
                }
                listMap.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return listMap;
    }

    public ArrayList<HashMap<String, Object>> getNeedUploadResList(Object orderId) {
        // Both values are bound as text, so the filter selects rows of this order whose needUpload
        // equals "1" under SQLite's comparison rules.
        Cursor cursor = database.rawQuery("select * from InspectionRes where insOrderId = ? and needUpload = ?", new String[]{String.valueOf(orderId), "1"});
        ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String[] names = cursor.getColumnNames();
                HashMap<String, Object> map = new HashMap<>();
                for (String name : names) {
                    int index = cursor.getColumnIndex(name);
                    int type = cursor.getType(index);
                    switch (type) {
                        case Cursor.FIELD_TYPE_STRING: //  3
                            map.put(name, cursor.getString(index));
                            break;
                        case Cursor.FIELD_TYPE_INTEGER: // 1
                            map.put(name, cursor.getInt(index));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT: // 2
                            map.put(name, cursor.getFloat(index));
                            break;
                        default:
                            break;
                    }
                }
                listMap.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return listMap;
    }

    /**
     * Updates the resource matched by insOrderId and id; the conversion rules are those of
     * updateDate, keyed on the resource column list.
     */
    public void updateRes(Object insOrderId, Object id, HashMap<String, Object> map) {
        ContentValues values = new ContentValues();
        for (String key : map.keySet()) {
            //判断表中是否存在该字段名
            if (!mDBHelper.getInspectionResKeys().contains(key)) {
                continue;
            }
            Object value = map.get(key);
            if (value instanceof Integer) {
                values.put(key, Integer.valueOf(value.toString()));
            } else if (value instanceof Double) {
                long iMax = Double.valueOf(value.toString()).longValue();
                double dMax = Double.parseDouble(value.toString());
                if (iMax == dMax) {
                    values.put(key, "" + iMax);
                } else {
                    values.put(key, "" + dMax);
                }
            } else if (value instanceof String) {
                values.put(key, value.toString());
            }
        }
        // toString throws NullPointerException when insOrderId or id is null, so both must be set.
        database.update("InspectionRes", values, "insOrderId = ? and id = ?", new String[]{insOrderId.toString(), id.toString()});
    }

    /**
     * Same conversion as the overload above, but the target row is found by offlineId alone, so
     * every row sharing that offlineId is changed.
     */
    public void updateRes(String offlineId, HashMap<String, Object> map) {
        ContentValues values = new ContentValues();
        for (String key : map.keySet()) {
            //判断表中是否存在该字段名
            if (!mDBHelper.getInspectionResKeys().contains(key)) {
                continue;
            }
            Object value = map.get(key);
            if (value instanceof Integer) {
                values.put(key, Integer.valueOf(value.toString()));
            } else if (value instanceof Double) {
                long iMax = Double.valueOf(value.toString()).longValue();
                double dMax = Double.parseDouble(value.toString());
                if (iMax == dMax) {
                    values.put(key, "" + iMax);
                } else {
                    values.put(key, "" + dMax);
                }
            } else if (value instanceof String) {
                values.put(key, value.toString());
            }
        }
        // offlineId is bound directly, so a null value is rejected by the platform's bind step
        // with IllegalArgumentException.
        database.update("InspectionRes", values, "offlineId = ?", new String[]{offlineId});
    }

    //异常信息
    public void insertException(ArrayList<HashMap<String, Object>> arrayList) {

        // Each map becomes its own insert with no surrounding transaction, so rows written before
        // a failing one stay in the table.
        for (int j = 0; j < arrayList.size(); j++) {
            HashMap<String, Object> map = arrayList.get(j);

            ContentValues values = new ContentValues();
            for (String key : map.keySet()) {
                //判断表中是否存在该字段名
                if (!mDBHelper.getInspectionExceptionKeys().contains(key)) {
                    continue;
                }
                Object value = map.get(key);

                if (value == null) {
                    continue;
                }
                // Integer values are kept as integers; Doubles follow the same whole-number text
                // rule as the other writers.
                if (value instanceof Integer) {
                    values.put(key, Integer.valueOf(value.toString()));
                } else if (value instanceof Double) {
                    long iMax = Double.valueOf(value.toString()).longValue();
                    double dMax = Double.parseDouble(value.toString());
                    if (iMax == dMax) {
                        values.put(key, "" + iMax);
                    } else {
                        values.put(key, "" + dMax);
                    }
                } else if (value instanceof String) {
                    values.put(key, value.toString());
                }
            }
            database.insert("InspectionException", "", values);
        }
    }

    /**
     * Single-row form of the list insert above, with the same key filter, null skipping and
     * conversions.
     */
    public void insertException(HashMap<String, Object> map) {

        ContentValues values = new ContentValues();
        for (String key : map.keySet()) {
            //判断表中是否存在该字段名
            if (!mDBHelper.getInspectionExceptionKeys().contains(key)) {
                continue;
            }
            Object value = map.get(key);

            if (value == null) {
                continue;
            }
            if (value instanceof Integer) {
                values.put(key, Integer.valueOf(value.toString()));
            } else if (value instanceof Double) {
                long iMax = Double.valueOf(value.toString()).longValue();
                double dMax = Double.parseDouble(value.toString());
                if (iMax == dMax) {
                    values.put(key, "" + iMax);
                } else {
                    values.put(key, "" + dMax);
                }
            } else if (value instanceof String) {
                values.put(key, value.toString());
            }
        }
        database.insert("InspectionException", "", values);
    }

    /**
     * Deletes every exception row whose orderId column equals the given value.
     */
    public void deleteException(String offlineId) {
        String where = "orderId = ?";
        String[] whereValue = {String.valueOf(offlineId)};
        database.delete("InspectionException", where, whereValue);
    }

    /**
     * Java picks this overload only when the argument's static type is not String, for example an
     * Integer id; String.valueOf makes the bound text match what the String overload would bind
     * for the same id.
     */
    public void updateException(Object offlineId, HashMap<String, Object> map) {
        ContentValues values = new ContentValues();
        for (String key : map.keySet()) {
            //判断表中是否存在该字段名
            if (!mDBHelper.getInspectionExceptionKeys().contains(key)) {
                continue;
            }
            Object value = map.get(key);
            if (value instanceof Integer) {
                values.put(key, Integer.valueOf(value.toString()));
            } else if (value instanceof Double) {
                long iMax = Double.valueOf(value.toString()).longValue();
                double dMax = Double.parseDouble(value.toString());
                if (iMax == dMax) {
                    values.put(key, "" + iMax);
                } else {
                    values.put(key, "" + dMax);
                }
            } else if (value instanceof String) {
                values.put(key, value.toString());
            }
        }
        database.update("InspectionException", values, "offlineId = ?", new String[]{String.valueOf(offlineId)});
    }

    /**
     * Chosen whenever the argument's static type is String; it binds the value as given, so a null
     * here fails at binding.
     */
    public void updateException(String offlineId, HashMap<String, Object> map) {
        ContentValues values = new ContentValues();
        for (String key : map.keySet()) {
            //判断表中是否存在该字段名
            if (!mDBHelper.getInspectionExceptionKeys().contains(key)) {
                continue;
            }
            Object value = map.get(key);
            if (value instanceof Integer) {
                values.put(key, Integer.valueOf(value.toString()));
            } else if (value instanceof Double) {
                long iMax = Double.valueOf(value.toString()).longValue();
                double dMax = Double.parseDouble(value.toString());
                if (iMax == dMax) {
                    values.put(key, "" + iMax);
                } else {
                    values.put(key, "" + dMax);
                }
            } else if (value instanceof String) {
                values.put(key, value.toString());
            }
        }
        database.update("InspectionException", values, "offlineId = ?", new String[]{offlineId});
    }

    /**
     * Reads the first exception row for this order and resource. Unlike getInspection, no match
     * returns an empty map, never null, so callers test isEmpty rather than null.
     */
    public HashMap<String, Object> getException(Object orderId, Object resId) {
        Cursor cursor = database.rawQuery("select * from InspectionException where orderId = ? and resId = ?", new String[]{String.valueOf(orderId), String.valueOf(resId)});
        String[] names = cursor.getColumnNames();
        HashMap<String, Object> map = new HashMap<>();
        if (cursor.moveToFirst()) {
            for (String name : names) {
                int index = cursor.getColumnIndex(name);
                int type = cursor.getType(index);
                switch (type) {
                    case Cursor.FIELD_TYPE_STRING: //  3
                        map.put(name, cursor.getString(index));
                        break;
                    case Cursor.FIELD_TYPE_INTEGER: // 1
                        map.put(name, cursor.getInt(index));
                        break;
                    case Cursor.FIELD_TYPE_FLOAT: // 2
                        map.put(name, cursor.getFloat(index));
                        break;
                    default:
                        break;
                }
            }
        }
        cursor.close();

        return map;
    }

    /**
     * Only text and integer columns are copied here; FLOAT, NULL and BLOB columns are left out of
     * each map.
     */
    public ArrayList<HashMap<String, Object>> getExceptionList(Object orderId) {
        Cursor cursor = database.rawQuery("select * from InspectionException where orderId = ?", new String[]{String.valueOf(orderId)});
        ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String[] names = cursor.getColumnNames();
                HashMap<String, Object> map = new HashMap<>();
                for (String name : names) {
                    int index = cursor.getColumnIndex(name);
                    int type = cursor.getType(index);
                    switch (type) {
                        case Cursor.FIELD_TYPE_STRING: //  3
                            map.put(name, cursor.getString(index));
                            break;
                        case Cursor.FIELD_TYPE_INTEGER: // 1
                            map.put(name, cursor.getInt(index));
                            break;
                        default:
                            break;
                    }
                }
                listMap.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return listMap;
    }

    /**
     * Same mapping as getExceptionList, limited to rows whose needUpload equals "1".
     */
    public ArrayList<HashMap<String, Object>> getNeedUploadExceptionList(Object orderId) {
        Cursor cursor = database.rawQuery("select * from InspectionException where orderId = ? and needUpload = ?", new String[]{String.valueOf(orderId), "1"});
        ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String[] names = cursor.getColumnNames();
                HashMap<String, Object> map = new HashMap<>();
                for (String name : names) {
                    int index = cursor.getColumnIndex(name);
                    int type = cursor.getType(index);
                    switch (type) {
                        case Cursor.FIELD_TYPE_STRING: //  3
                            map.put(name, cursor.getString(index));
                            break;
                        case Cursor.FIELD_TYPE_INTEGER: // 1
                            map.put(name, cursor.getInt(index));
                            break;
                        default:
                            break;
                    }
                }
                listMap.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listMap;
    }

    //巡检项目
    public void insertInspectionItem(ArrayList<HashMap<String, Object>> arrayList, String orderId) {
        // Inserts one InspectionItem row per map, each stamped with the given order id; there is
        // no transaction, so a failure part way keeps earlier rows.
        for (int j = 0; j < arrayList.size(); j++) {
            HashMap<String, Object> map = arrayList.get(j);

            ContentValues values = new ContentValues();

            // Put first, so if the map also carries insOrderId and it is an item column, the map's
            // value overwrites this one, because ContentValues keeps the last put for a key.
            values.put("insOrderId", orderId);
            for (String key : map.keySet()) {
                //判断表中是否存在该字段名
                if (!mDBHelper.getInspectionItemKeys().contains(key)) {
                    continue;
                }
                Object value = map.get(key);

                if (value == null) {
                    continue;
                }
                if (value instanceof Integer) {
                    values.put(key, Integer.valueOf(value.toString()));
                } else if (value instanceof Double) {
                    long iMax = Double.valueOf(value.toString()).longValue();
                    double dMax = Double.parseDouble(value.toString());
                    if (iMax == dMax) {
                        values.put(key, "" + iMax);
                    } else {
                        values.put(key, "" + dMax);
                    }
                } else if (value instanceof ArrayList) {
                    // A list value is passed through GsonUtils and stored as JSON text;
                    // getInspectionItemList returns that column as a plain String, so callers must
                    // parse it themselves.
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(value);
                    String json = GsonUtils.getGson().toJson(list);
                    values.put(key, json);
                } else if (value instanceof String) {
                    values.put(key, value.toString());
                }
            }
            database.insert("InspectionItem", "", values);
        }
    }

    /**
     * Removes all items for the order in one statement.
     */
    public void deleteInspectionItem(String insOrderId) {
        String where = "insOrderId = ?";
        String[] whereValue = {String.valueOf(insOrderId)};
        database.delete("InspectionItem", where, whereValue);
    }

    /**
     * Returns the order's items with only text and integer columns copied; JSON list columns come
     * back as raw strings.
     */
    public ArrayList<HashMap<String, Object>> getInspectionItemList(Object insOrderId) {
        Cursor cursor = database.rawQuery("select * from InspectionItem where insOrderId = ?", new String[]{String.valueOf(insOrderId)});
        ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String[] names = cursor.getColumnNames();
                HashMap<String, Object> map = new HashMap<>();
                for (String name : names) {
                    int index = cursor.getColumnIndex(name);
                    int type = cursor.getType(index);
                    switch (type) {
                        case Cursor.FIELD_TYPE_STRING: //  3
                            map.put(name, cursor.getString(index));
                            break;
                        case Cursor.FIELD_TYPE_INTEGER: // 1
                            map.put(name, cursor.getInt(index));
                            break;
                        default:
                            break;
                    }
                }
                listMap.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return listMap;
    }

    //巡检项目结果
    public void insertInspectionItemResult(ArrayList<HashMap<String, Object>> arrayList) {

        // Result rows carry their own insOrderId and resId, unlike insertInspectionItem, which
        // takes the order id as a parameter.
        for (int j = 0; j < arrayList.size(); j++) {
            HashMap<String, Object> map = arrayList.get(j);

            ContentValues values = new ContentValues();
            for (String key : map.keySet()) {
                //判断表中是否存在该字段名
                if (!mDBHelper.getInspectionItemResultKeys().contains(key)) {
                    continue;
                }
                Object value = map.get(key);

                if (value == null) {
                    continue;
                }
                if (value instanceof Integer) {
                    values.put(key, Integer.valueOf(value.toString()));
                } else if (value instanceof Double) {
                    long iMax = Double.valueOf(value.toString()).longValue();
                    double dMax = Double.parseDouble(value.toString());
                    if (iMax == dMax) {
                        values.put(key, "" + iMax);
                    } else {
                        values.put(key, "" + dMax);
                    }
                } else if (value instanceof String) {
                    values.put(key, value.toString());
                }
            }
            database.insert("InspectionItemResult", "", values);
        }
    }

    /**
     * Both ids must match, so only the results for one resource of one order are removed.
     */
    public void deleteInspectionItemResult(Object insOrderId, Object resId) {
        String where = "insOrderId = ? and resId = ?";
        String[] whereValue = {String.valueOf(insOrderId), String.valueOf(resId)};
        database.delete("InspectionItemResult", where, whereValue);
    }

    /**
     * Returns every result row of the order across all resources; only text and integer columns
     * are copied.
     */
    public ArrayList<HashMap<String, Object>> getInspectionItemResultList(Object insOrderId) {
        Cursor cursor = database.rawQuery("select * from InspectionItemResult where insOrderId = ?", new String[]{String.valueOf(insOrderId)});
        ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String[] names = cursor.getColumnNames();
                HashMap<String, Object> map = new HashMap<>();
                for (String name : names) {
                    int index = cursor.getColumnIndex(name);
                    int type = cursor.getType(index);
                    switch (type) {
                        case Cursor.FIELD_TYPE_STRING: //  3
                            map.put(name, cursor.getString(index));
                            break;
                        case Cursor.FIELD_TYPE_INTEGER: // 1
                            map.put(name, cursor.getInt(index));
                            break;
                        default:
                            break;
                    }
                }
                listMap.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listMap;
    }

    //巡检线路
    public void insertInspectionRoute(ArrayList<HashMap<String, Object>> arrayList) {
        // Route rows are inserted one at a time without a transaction, using the route column list
        // as the key filter.
        for (int j = 0; j < arrayList.size(); j++) {
            HashMap<String, Object> map = arrayList.get(j);

            ContentValues values = new ContentValues();
            for (String key : map.keySet()) {
                //判断表中是否存在该字段名
                if (!mDBHelper.getInspectionRouteKeys().contains(key)) {
                    continue;
                }
                Object value = map.get(key);

                if (value == null) {
                    continue;
                }
                if (value instanceof Integer) {
                    values.put(key, Integer.valueOf(value.toString()));
                } else if (value instanceof Double) {
                    long iMax = Double.valueOf(value.toString()).longValue();
                    double dMax = Double.parseDouble(value.toString());
                    if (iMax == dMax) {
                        values.put(key, "" + iMax);
                    } else {
                        values.put(key, "" + dMax);
                    }
                } else if (value instanceof Float) {
                    // Double is tested first, so this branch only sees Float boxes; 1.5f is stored
                    // as the text "1.5".
                    values.put(key, "" + Float.valueOf(value.toString()));
                } else if (value instanceof String) {
                    values.put(key, value.toString());
                }
            }
            database.insert("InspectionRoute", "", values);
        }
    }

    /**
     * Removes all route rows for the order.
     */
    public void deleteInspectionRoute(Object insOrderId) {
        String where = "insOrderId = ?";
        String[] whereValue = {String.valueOf(insOrderId)};
        database.delete("InspectionRoute", where, whereValue);
    }

    /**
     * Reads route rows with only text and integer columns copied, so route values inserted from
     * Float or fractional Double come back as strings, and any FLOAT column is left out.
     */
    public ArrayList<HashMap<String, Object>> getInspectionRouteList(Object insOrderId) {
        Cursor cursor = database.rawQuery("select * from InspectionRoute where insOrderId = ?", new String[]{String.valueOf(insOrderId)});
        ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String[] names = cursor.getColumnNames();
                HashMap<String, Object> map = new HashMap<>();
                for (String name : names) {
                    int index = cursor.getColumnIndex(name);
                    int type = cursor.getType(index);
                    switch (type) {
                        case Cursor.FIELD_TYPE_STRING: //  3
                            map.put(name, cursor.getString(index));
                            break;
                        case Cursor.FIELD_TYPE_INTEGER: // 1
                            map.put(name, cursor.getInt(index));
                            break;
                        default:
                            break;
                    }
                }
                listMap.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listMap;
    }
}
