/*
 * Holds one process-wide set of collection and map-display settings that callers read and change
 * through the shared instance. The map centre and bounding coordinates are loaded lazily from the
 * application's dimension resources the first time a getter sees 0. Timing, spacing and overlay
 * flags start from their field defaults and are changed by chained setters that return the same
 * object. saveConfigInstance snapshots the refresh time and collect interval and resetConfig
 * restores them, so a caller that changes them for a while calls save first and reset after.
 * setCurrentSpeed switches the point spacing between a slow and a fast value.
 */
package cn.cytenix.mtnetrecordlib.bean.testconfig;

import android.util.TypedValue;

import cn.cytenix.dubhe.R;
import cn.cytenix.mtnetrecordlib.MTNRBaseApplication;

public class CollectConfig {
    /**
     * Created when the class loads; with the constructor private, every caller of getInstance
     * shares this one object, and only saveConfigInstance makes another, as a snapshot.
     */
    private static final CollectConfig instance = new CollectConfig();
    /** 地图中心纬度 */
    private double centerLatitude;
    /** 地图中心经度 */
    private double centerLongitude;
    private String city;
    /** 定位最大纬度 */
    private double maxLatitude;
    /** 定位最大经度 */
    private double maxLongitude;
    /** 定位最小纬度 */
    private double minLatitude;
    /** 定位最小经度 */
    private double minLongitude;
    /** 界面刷新频率(ms) */
    private int collectRefreshTime=1000;
    /** 试点中间标的采集频率(ms) */
    private long collectTimeInterval=3000;
    /** 定位偏移范围 */
    private int locationMistakeRange=50;
    /** 数据重采时间 */
    private int signalRecordTime=60;
    /** 采集点间距 */
    private int signalPointRefreshTime=1;
    /** 参考移动速度(米/秒) */
    private float defaultReferSpeed=10;
    /** 慢速采集间距 */
    private int signalPointRefreshTimeSlow=3;
    /** 快速采集间距 */
    private int signalPointRefreshTimeFast=1;
    /** 是否可以开始采集数据 */
    private boolean canCollect=false;
    /** 地图叠加小区 */
    private boolean showOverlayCell=false;
    /** 地图叠加小区连线 */
    private boolean showOverlayCellLine=false;
    /** 地图叠加场强分布 */
    private boolean showOverlaySignalStrength=false;
    /** 地图叠加竞争模式 */
    private boolean showRaceMode=false;
    /** 显示历史报表 */
    private boolean showHistoryReport=false;
    /** 显示历史详情MR测量 */
    private boolean showHistoryDetail=false;
    /** 显示历史列表 */
    private boolean showHistoryList=false;
    /** 地图叠加RRU指标 */
    private boolean showOverlayRRU = false;
    /** 地图叠加LTE邻区与干扰分布 */
    private boolean showOverlayLTLTE = false;
    /** 分析控制模块 地图是否叠加LTE多维度指标 */
    private boolean showOverlayDXLTE = false;
    /** 分析控制模块 地图是否叠加NR邻区与干扰分布 */
    private boolean showOverlayLTNR = false;
    /** 分析控制模块 地图是否叠加NR多维度指标 */
    private boolean showOverlayDXNR = false;

    /**
     * Private, so instances come only from the static field and from saveConfigInstance.
     */
    private CollectConfig(){

    }

    /**
     * 获取单例实体类
     */
    public static CollectConfig getInstance(){
        return instance;
    }

    public double getCenterLatitude() {
        // 0 doubles as "not loaded yet": the value is read from R.dimen.latitude as a float,
        // widened to double and cached. A setter call with 0, or a resource whose value is 0,
        // makes the next call read the resource again, and the cached value carries only float
        // precision.
        if (centerLatitude==0){
            TypedValue value = new TypedValue();
            // Passing true resolves resource references to the final value;
            // MTNRBaseApplication.instance must already be set before the first call, since it is
            // dereferenced here.
            MTNRBaseApplication.instance.getResources().getValue(R.dimen.latitude, value,true);
            centerLatitude = Double.valueOf(value.getFloat());
        }
        return centerLatitude;
    }

    public double getCenterLongitude() {
        // Same lazy rule as getCenterLatitude, loaded from R.dimen.longitude.
        if (centerLongitude==0){
            TypedValue value = new TypedValue();
            MTNRBaseApplication.instance.getResources().getValue(R.dimen.longitude, value,true);
            centerLongitude = Double.valueOf(value.getFloat());
        }
        return centerLongitude;
    }

    public String getCity() {
        return city;
    }

    public int getCollectRefreshTime() {
        return collectRefreshTime;
    }

    public long getCollectTimeInterval() {
        return collectTimeInterval;
    }

    public int getLocationMistakeRange() {
        return locationMistakeRange;
    }

    public double getMaxLatitude() {
        // Same lazy rule as getCenterLatitude, loaded from R.dimen.latitude_max; the three other
        // bounds below follow the same pattern with their own resources.
        if (maxLatitude==0){
            TypedValue value = new TypedValue();
            MTNRBaseApplication.instance.getResources().getValue(R.dimen.latitude_max, value,true);
            maxLatitude = Double.valueOf(value.getFloat());
        }
        return maxLatitude;
    }

    public double getMaxLongitude() {
        if (maxLongitude==0){
            TypedValue value = new TypedValue();
            MTNRBaseApplication.instance.getResources().getValue(R.dimen.longitude_max, value,true);
            maxLongitude = Double.valueOf(value.getFloat());
        }
        return maxLongitude;
    }

    public double getMinLatitude() {
        if (minLatitude==0){
            TypedValue value = new TypedValue();
            MTNRBaseApplication.instance.getResources().getValue(R.dimen.latitude_min, value,true);
            minLatitude = Double.valueOf(value.getFloat());
        }
        return minLatitude;
    }

    public double getMinLongitude() {
        if (minLongitude==0){
            TypedValue value = new TypedValue();
            MTNRBaseApplication.instance.getResources().getValue(R.dimen.longitude_min, value,true);
            minLongitude = Double.valueOf(value.getFloat());
        }
        return minLongitude;
    }

    public int getSignalPointRefreshTime() {
        return signalPointRefreshTime;
    }

    public int getSignalRecordTime() {
        return signalRecordTime;
    }

    public boolean isCanCollect() {
        return canCollect;
    }

    public boolean isShowHistoryDetail() {
        return showHistoryDetail;
    }

    public boolean isShowHistoryList() {
        return showHistoryList;
    }

    public boolean isShowHistoryReport() {
        return showHistoryReport;
    }

    public boolean isShowOverlayCell() {
        return showOverlayCell;
    }

    public boolean isShowOverlayCellLine() {
        return showOverlayCellLine;
    }

    public boolean isShowOverlayDXLTE() {
        return showOverlayDXLTE;
    }

    public boolean isShowOverlayDXNR() {
        return showOverlayDXNR;
    }

    public boolean isShowOverlayLTLTE() {
        return showOverlayLTLTE;
    }

    public boolean isShowOverlayLTNR() {
        return showOverlayLTNR;
    }

    public boolean isShowOverlayRRU() {
        return showOverlayRRU;
    }

    public boolean isShowOverlaySignalStrength() {
        return showOverlaySignalStrength;
    }

    public boolean isShowRaceMode() {
        return showRaceMode;
    }

    /**
     * Snapshot filled by saveConfigInstance; null means nothing is saved. resetConfig sets it back
     * to null, so a second reset without a new save does nothing.
     */
    private CollectConfig savedConfig=null;
    public void resetConfig(){
        if (savedConfig==null)
            return;
        // Only refresh time and collect interval are restored; any other field changed since the
        // save keeps its current value. Example: save at 1000 and 3000,
        // IndoorTestConfig.setFrequency(0.5f) sets both to 500, and reset returns them to 1000 and
        // 3000.
        instance
                .setCollectRefreshTime(savedConfig.getCollectRefreshTime())
                .setCollectTimeInterval(savedConfig.getCollectTimeInterval());
        savedConfig=null;
    }
    public CollectConfig saveConfigInstance(){
        // Copies only the two timing values into a fresh object; calling save twice overwrites the
        // earlier snapshot, so reset restores the latest save, not the first.
        savedConfig=new CollectConfig()
                .setCollectRefreshTime(collectRefreshTime)
                .setCollectTimeInterval(collectTimeInterval);
        return this;
    }

    public CollectConfig setCanCollect(boolean canCollect) {
        this.canCollect = canCollect;
        return this;
    }

    /**
     * A value set here is returned unchanged by the getter, except 0, which makes the getter load
     * the resource instead.
     */
    public  CollectConfig setCenterLatitude(double centerLatitude) {
        this.centerLatitude = centerLatitude;
        return this;
    }

    public  CollectConfig setCenterLongitude(double centerLongitude) {
        this.centerLongitude = centerLongitude;
        return this;
    }

    public  CollectConfig setCity(String city) {
        this.city = city;
        return this;
    }

    public  CollectConfig setCollectRefreshTime(int collectRefreshTime) {
        this.collectRefreshTime = collectRefreshTime;
        return this;
    }

    public CollectConfig setCollectTimeInterval(long collectTimeInterval) {
        this.collectTimeInterval = collectTimeInterval;
        return this;
    }

    public void setCurrentSpeed(float speed){
        // Strict less-than against defaultReferSpeed (10 m/s): 8 m/s selects spacing 3 (slow),
        // while 10 or 12 m/s selects spacing 1 (fast). Unlike the other setters, it returns
        // nothing.
        if (speed<defaultReferSpeed)
            setSignalPoinntRefreshTime(signalPointRefreshTimeSlow);
        else
            setSignalPoinntRefreshTime(signalPointRefreshTimeFast);
    }

    public  CollectConfig setLocationMistakeRange(int locationMistakeRange) {
        this.locationMistakeRange = locationMistakeRange;
        return this;
    }

    public  CollectConfig setMaxLatitude(double maxLatitude) {
        this.maxLatitude = maxLatitude;
        return this;
    }

    public  CollectConfig setMaxLongitude(double maxLongitude) {
        this.maxLongitude = maxLongitude;
        return this;
    }

    public  CollectConfig setMinLatitude(double minLatitude) {
        this.minLatitude = minLatitude;
        return this;
    }

    public  CollectConfig setMinLongitude(double minLongitude) {
        this.minLongitude = minLongitude;
        return this;
    }

    public CollectConfig setShowHistoryDetail(boolean showHistoryDetail) {
        this.showHistoryDetail = showHistoryDetail;
        return this;
    }

    public CollectConfig setShowHistoryList(boolean showHistoryList) {
        this.showHistoryList = showHistoryList;
        return this;
    }

    public CollectConfig setShowHistoryReport(boolean showHistoryReport) {
        this.showHistoryReport = showHistoryReport;
        return this;
    }

    public CollectConfig setShowOverlayCell(boolean showOverlayCell) {
        this.showOverlayCell = showOverlayCell;
        return this;
    }

    public CollectConfig setShowOverlayCellLine(boolean showOverlayCellLine) {
        this.showOverlayCellLine = showOverlayCellLine;
        return this;
    }

    public  CollectConfig setShowOverlayDXLTE(boolean showOverlayDXLTE) {
        this.showOverlayDXLTE = showOverlayDXLTE;
        return this;
    }

    public  CollectConfig setShowOverlayDXNR(boolean showOverlayDXNR) {
        this.showOverlayDXNR = showOverlayDXNR;
        return this;
    }

    public CollectConfig setShowOverlayLTLTE(boolean showOverlayLTLTE) {
        this.showOverlayLTLTE = showOverlayLTLTE;
        return this;
    }

    public CollectConfig setShowOverlayLTNR(boolean showOverlayLTNR) {
        this.showOverlayLTNR = showOverlayLTNR;
        return this;
    }

    public CollectConfig setShowOverlayRRU(boolean showOverlayRRU) {
        this.showOverlayRRU = showOverlayRRU;
        return this;
    }

    public CollectConfig setShowOverlaySignalStrength(boolean showOverlaySignalStrength) {
        this.showOverlaySignalStrength = showOverlaySignalStrength;
        return this;
    }

    public  CollectConfig setShowRaceMode(boolean showRaceMode) {
        this.showRaceMode = showRaceMode;
        return this;
    }

    /**
     * setCurrentSpeed also writes this field, so a value set here lasts only until the next speed
     * update.
     */
    public  CollectConfig setSignalPoinntRefreshTime(int signalPointRefreshTime) {
        this.signalPointRefreshTime = signalPointRefreshTime;
        return this;
    }

    public  CollectConfig setSignalRecordTime(int signalRecordTime) {
        this.signalRecordTime = signalRecordTime;
        return this;
    }
}
