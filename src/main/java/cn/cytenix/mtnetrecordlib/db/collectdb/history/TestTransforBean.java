/*
 * Builds LitePal queries over rows holding name, number and isCheck, and returns them as
 * LitePalHelper.QueryTask objects that have not yet run. Callers can chain further and run them
 * with getResultList, as the other tables in this package do. The ordered variants start from
 * queryAll or queryByCondition, add orderBy on a single column, and pass the asc flag through
 * unchanged.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb.history;

import android.util.ArrayMap;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import org.litepal.crud.DataSupport;

public class TestTransforBean extends DataSupport {
    private String name;
    private int number;
    private boolean isCheck;

    public static LitePalHelper.QueryTask<TestTransforBean> queryAll() {
        return LitePalHelper.queryAll(TestTransforBean.class);
    }

    public static LitePalHelper.QueryTask<TestTransforBean> queryAllOrderByName(boolean asc) {
        return queryAll().orderBy("name", asc);
    }

    public static LitePalHelper.QueryTask<TestTransforBean> queryAllOrderByNumber(boolean asc) {
        return queryAll().orderBy("number", asc);
    }

    /**
     * All three values go into one condition map, so a caller cannot filter on name alone. The
     * keys are the field names, including isCheck.
     */
    public static LitePalHelper.QueryTask<TestTransforBean> queryByCondition(String name, int number, boolean isCheck) {
        ArrayMap<String, Object> queryParams = new ArrayMap<>();
        queryParams.put("name", name);
        queryParams.put("number", number);
        queryParams.put("isCheck", isCheck);

        return LitePalHelper.queryByCondition(TestTransforBean.class, queryParams);
    }

    public static LitePalHelper.QueryTask<TestTransforBean> queryByConditionOrderByName(String name, int number, boolean isCheck, boolean asc) {
        return queryByCondition(name, number, isCheck).orderBy("name", asc);
    }
    public static LitePalHelper.QueryTask<TestTransforBean> queryByConditionOrderByNumber(String name, int number, boolean isCheck, boolean asc) {
        return queryByCondition(name, number, isCheck).orderBy("number", asc);
    }
    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Writes the isCheck field that the isCheck query key refers to, although the setter name
     * omits the is prefix.
     */
    public TestTransforBean setCheck(boolean check) {
        isCheck = check;
        return this;
    }

    public TestTransforBean setName(String name) {
        this.name = name;
        return this;
    }

    public TestTransforBean setNumber(int number) {
        this.number = number;
        return this;
    }

}
