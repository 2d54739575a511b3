package cn.cytenix.mtnetrecordlib.events.models;

import android.telephony.CellInfo;

import java.util.List;

/**
 * 采集到的原始小区列表(TelephonyManager.getAllCellInfo 的结果, 可能为 null), 通过 EventBus2 发出。
 */
public class CellInfoEvent {
    public final List<CellInfo> cellInfoList;

    public CellInfoEvent(List<CellInfo> cellInfoList) {
        this.cellInfoList = cellInfoList;
    }
}
