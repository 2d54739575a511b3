/*
 * Names the two kinds of collection point, real-time or timed.
 */
package cn.cytenix.mtnetrecordlib.component.collectdata;

/**
 * 采集的点类型
 */

public enum CollectType {

    REALTIME, TIMING;

}
