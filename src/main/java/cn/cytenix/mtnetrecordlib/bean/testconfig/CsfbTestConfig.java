/*
 * Serializable pair of KPI time thresholds in milliseconds for switching from 2G to 4G and from 4G
 * to 2G, each defaulting to 3000 and changed only through its setter, with no range check.
 */
package cn.cytenix.mtnetrecordlib.bean.testconfig;

import java.io.Serializable;

public class CsfbTestConfig implements Serializable {
    /**
     * kpi 2G->4G换网时间门限,默认3000ms
     */
    private long gsmUp2LteTimeLimit = 3000;
    /**
     * kpi 4G->2G换网时间门限,默认3000ms
     */
    private long lteDown2GsmTimeLimit = 3000;

    public long getGsmUp2LteTimeLimit() {
        return gsmUp2LteTimeLimit;
    }

    public long getLteDown2GsmTimeLimit() {
        return lteDown2GsmTimeLimit;
    }

    public void setGsmUp2LteTimeLimit(long gsmUp2LteTimeLimit) {
        this.gsmUp2LteTimeLimit = gsmUp2LteTimeLimit;
    }

    public void setLteDown2GsmTimeLimit(long lteDown2GsmTimeLimit) {
        this.lteDown2GsmTimeLimit = lteDown2GsmTimeLimit;
    }
}
