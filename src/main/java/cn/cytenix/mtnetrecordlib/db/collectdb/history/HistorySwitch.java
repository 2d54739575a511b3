/*
 * Holds a single compile-time boolean constant whose value is false.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb.history;

public class HistorySwitch {
    /* 是否采用LitePal实现历史记录的功能*/
    public static final boolean USE_LITE_PAL_IN_HISTORY = false;
}
