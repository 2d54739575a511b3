/*
 * Wraps the covertest.db tables in static methods that share one lazily opened writable
 * SQLiteDatabase: each method first calls openDB, and closeDB releases the handle. Signal rows are
 * inserted per card index, brief rows per test, and the brief state column marks uploads. Write
 * methods catch SQL errors and report them as a boolean, while query methods hand back raw Cursors
 * the caller must close. deleteOver trims the brief table together with the matching rows of
 * T_signalacquistion_forreback, which queryBrief joins to compute per-test figures.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SignalacquisitionDB
{
    /**
     * Shared by every method; a Cursor returned before closeDB stays tied to the closed handle,
     * while any later call reopens the database.
     */
    private static SQLiteDatabase db;

    private SignalacquisitionDB()
    {

    }

    public static void closeDB()
    {
        if (db != null && db.isOpen())
        {
            db.close();
            // Nulling the field makes the next openDB build a new helper instead of reusing a
            // closed handle.
            db = null;
        }
    }

    /**
     * 根据卡序号删除信号采集数据表中的数据
     *
     * @param context 上下文
     * @param bhdId   卡序号
     * @return true-删除成功，false-删除失败
     */
    public static boolean delete(Context context, String bhdId)
    {
        openDB(context);
        boolean rt = true;
        String sql = "delete from " + SQLiteHelperSignalAcquisition.T_SIGNALACQUISITION + " where cardindex=?";
        try
        {
            // bhdId is bound as text, but cardindex has integer affinity, so SQLite compares it as
            // a number: "3" removes the rows inserted with index 3.
            db.execSQL(sql, new Object[]{bhdId});
        } catch (Exception e)
        {
            rt = false;
        }
        return rt;
    }

    /**
     * 从最旧的数据开始删除已超出最多记录数量的概览数据，同时删除被删除概览数据条目所关联的详情数据
     *
     * @param context 上下文
     * @param maxRows 最多保留的记录数量
     */
    public static void deleteOver(Context context, int maxRows)
    {
        openDB(context);
        // Each pass re-queries the ids and deletes one, so with 12 briefs and maxRows 10 the loop
        // deletes twice and stops on the third pass, when the count is 10; a SQL error ends the
        // loop early.
        while (true)
        {
            Cursor cursor = SignalacquisitionDB.queryBriefId(context);
            if (cursor != null && cursor.getCount() > maxRows)
            {
                try
                {
                    // Ids come back in descending text order, so the last row holds the smallest
                    // id.
                    cursor.moveToLast();
                    String id = cursor.getString(0);
                    String deleteBriefSql = "delete from " + SQLiteHelperSignalAcquisition.T_SIGNALACQUISITION_BRIEF + " where id=?";
                    db.execSQL(deleteBriefSql, new Object[]{id});
                    // Rows of T_signalacquistion_forreback sharing the brief's id are removed too;
                    // T_signalacquisition is left untouched.
                    String deleteForRebackSql = "delete from T_signalacquistion_forreback where id=?";
                    db.execSQL(deleteForRebackSql, new Object[]{id});
                } catch (Exception e)
                {
                    // The cursor is closed here because break skips the close at the end of the
                    // loop body.
                    if (!cursor.isClosed()) cursor.close();
                    break;
                }
            } else
            {
                break;
            }
            if (!cursor.isClosed()) cursor.close();
        }
    }

    /**
     * 根据概览数据表的条目主键查询测试距离
     *
     * @param ctx     上下文
     * @param bhdId   ID
     * @return int类型距离值
     */
    public static int getTotalMileage(Context ctx, String bhdId)
    {
        openDB(ctx);
        String sql = "select * from " + SQLiteHelperSignalAcquisition.T_SIGNALACQUISITION_BRIEF + " where id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(bhdId)});
        int len = 0;
        if (cursor.moveToFirst())
        {
            // testdistance is a double column read with getInt, so the distance comes back without
            // its fraction; 0 is returned when no brief has that id.
            len = cursor.getInt(cursor.getColumnIndex("testdistance"));
        }
        cursor.close();
        return len;
    }

    /**
     * 增加一条信号采集数据，存入数据库
     *
     * @param context 上下文
     * @param index   卡序号
     * @param s       信号采集数据内容
     * @return 是否插入成功
     */
    public static boolean insert(Context context, int index, String s)
    {
        openDB(context);
        boolean rt = false;
        // The positional values must follow the column order cardindex, acquisition; on failure
        // false is returned and the error is dropped.
        String sql = "insert into " + SQLiteHelperSignalAcquisition.T_SIGNALACQUISITION + " values(?, ?)";
        try
        {
            db.execSQL(sql, new Object[]{index, s});
            rt = true;
        } catch (Exception ignored)
        {
        }
        return rt;
    }

    /**
     * 概览数据表插入一条数据
     *
     * @param id              本记录ID
     * @param startformattime 测试开始时间
     * @param mstimelength    测试时长
     * @param startaddr       测试起始地点
     * @param endaddr         测试终止地点
     * @param distance        距离
     * @param state           上传状态（1-未上传）
     * @return 是否插入成功
     */
    public static boolean insertBrief(Context context, String id, String startformattime, int mstimelength,
                                      String startaddr, String endaddr, double distance, int state)
    {
        openDB(context);
        boolean rt = false;
        // The seven values map by position to id, starttime, testtimelength, startaddr, endaddr,
        // testdistance and state as created by the helper.
        String sql = "insert into " + SQLiteHelperSignalAcquisition.T_SIGNALACQUISITION_BRIEF
                + " values(?,?,?,?,?,?,?)";
        try
        {
            db.execSQL(sql, new Object[]{id, startformattime, mstimelength, startaddr,
                    endaddr, distance, state});
            rt = true;
        } catch (Exception ignored)
        {
        }
        return rt;
    }

    private static void openDB(Context context)
    {
        // getWritableDatabase creates covertest.db or runs onUpgrade on first open, so the first
        // call of any method may build or rebuild the tables.
        if (db == null || !db.isOpen())
        {
            SQLiteHelperSignalAcquisition dbhelper = new SQLiteHelperSignalAcquisition(context);
            db = dbhelper.getWritableDatabase();
        }
    }

    /**
     * 查询信号采集数据表中的所有记录
     *
     * @param context 上下文
     * @return 结果集
     */
    public static Cursor query(Context context)
    {
        openDB(context);
        return db.rawQuery("select * from " + SQLiteHelperSignalAcquisition.T_SIGNALACQUISITION, null);
    }

    /**
     * 关联查询概览数据表中的所有数据条目，并附加平均rxlev值、平均SINR值及覆盖率
     *
     * @param context 上下文
     * @return 查询结果集
     */
    public static Cursor queryBrief(Context context)
    {
        openDB(context);

        // avgRxlev averages non-SINR readings strictly between -150 and 0, and coverage is the
        // percent of non-SINR readings from -100 up to 0, to two decimals: -90, -80 and -110 give
        // 2 of 3, so 66.67. A brief with only SINR rows divides by zero, which SQLite yields as
        // NULL, and the inner join leaves out briefs with no joined rows.
        return db.rawQuery("select a.*,"
                        + "round(avg(case when b.type<>'SINR' and b.rxlev<0 and b.rxlev>-150 then b.rxlev else null end)) as avgRxlev, "
                        + "round(avg(case when b.type='SINR' then b.rxlev else null end)) as avgSinr, "
                        + "round(sum(case when b.rxlev >= -100 and b.rxlev < 0 and b.type <> 'SINR' "
                        + "then 1 else 0 end) * 100.0 / sum(case when b.type <> 'SINR' then 1 else 0 end),2) "
                        + "as coverage from " + SQLiteHelperSignalAcquisition.T_SIGNALACQUISITION_BRIEF + " a,"
                        + "T_signalacquistion_forreback b "
                        + "where a.id=b.id group by a.id order by id desc", null);
    }

    /**
     * 查询概览数据表所有的ID，用于循环遍历
     *
     * @param context 上下文
     * @return 查询结果集
     */
    public static Cursor queryBriefId(Context context)
    {
        openDB(context);
        return db.rawQuery("select id from " + SQLiteHelperSignalAcquisition.T_SIGNALACQUISITION_BRIEF
                + " order by id desc", null);
    }

    /**
     * 查询概览数据表中最新一条未上传的测试记录
     *
     * @param context 上下文
     * @return 查询结果集
     */
    public static Cursor queryBriefUnuploadTop1(Context context)
    {
        openDB(context);
        // state=1 marks a brief not yet uploaded; limit 1 returns the greatest id in text order,
        // or an empty cursor when every brief is uploaded.
        return db.rawQuery("select * from " + SQLiteHelperSignalAcquisition.T_SIGNALACQUISITION_BRIEF
                + " where state=1 order by id desc limit 1", null);
    }

    /**
     * 将记录状态标记为已上传
     *
     * @param context 上下文
     * @param id      数据条目的主键
     * @return 是否更新成功
     */
    public static boolean updateBrief(Context context, String id)
    {
        openDB(context);
        boolean rt = true;
        // Setting state to 0 takes the row out of queryBriefUnuploadTop1; an id that matches no
        // row still returns true.
        String sql = "update " + SQLiteHelperSignalAcquisition.T_SIGNALACQUISITION_BRIEF
                + " set state=0 where id=?";
        try
        {
            db.execSQL(sql, new Object[]{id});
        } catch (Exception e)
        {
            rt = false;
        }
        return rt;
    }

    /**
     * 删除信号采集数据表中的所有数据
     *
     * @param context 上下文
     * @return 是否删除成功
     */
    public static boolean delete(Context context)
    {
        openDB(context);
        boolean rt = false;
        try
        {
            // Empties the signal table only; brief rows and the joined table keep their data.
            db.execSQL("delete from " + SQLiteHelperSignalAcquisition.T_SIGNALACQUISITION);
            rt = true;
        } catch (Exception ignored)
        {
        }
        return rt;
    }
}
