/*
 * Accumulates statistics for one test on one SIM slot from a stream of cell samples passed to
 * setCellInfo. The first sample fixes the network and business type and, when asked, creates the
 * TestEnvironmentInfo. Each sample can then refresh the environment fields and per-cell records
 * through parseCellInfo and addCellInfo2Environment. Every non-empty sample adds a sampling point,
 * updates serving-cell keys, change counters and per-technology signal statistics through
 * calculateCellNum, and adds distance through calculateDistance. The context is assigned only in
 * setCellInfo, so getConnectNet and the per-cell record builder need at least one setCellInfo call
 * first. Results leave through the getters, getCellStatisticsMsg and
 * insertTestEnvironment2SubmitDB.
 */
package cn.cytenix.mtnetrecordlib.server.basecollect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.cytenix.mtnetrecordlib.bean.CellInfo;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo.CdmaTestInfo;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo.CellTestInfo;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo.GsmTestInfo;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo.LteTestInfo;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo.NrTestInfo;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo.NsaTestInfo;
import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo.WcdmaTestInfo;
import cn.cytenix.mtnetrecordlib.bean.testconfig.CollectConfig;
import cn.cytenix.mtnetrecordlib.db.collectdb.CollectDbHelper;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import app.core.ValueConverter;
import app.core.AppLogger;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;

import app.voicetest.WifiLocator;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraCollectDatasBean {

	private static final String TAG = "ExtraCollectDatasBean";
	private String testType;
	private String taskId;
	private String networkType;
	private String businessType;
	private int cardIndex;
	/**
	 * A null value means no sample has been seen yet; if setStartCellInfo fills it first,
	 * setCellInfo skips the first-sample setup of network type and environment info.
	 */
	private CellInfo startCellInfo = null; // 开始测试时小区信息
	private Context context;
	/**
	 * Overwritten by the constructor and reported as statisticsTime in getCellStatisticsMsg.
	 */
	private long startTime = -1;
	/**
	 * Stays null unless the first setCellInfo call passes getEnviromentInfo as true; the
	 * environment methods return early while it is null.
	 */
	private TestEnvironmentInfo testEnvironmentInfo; //环境信息
	// 里程
	private float testMileage = 0;
	// 采样点
	private int samplingPoints = 0;
	// 主占小区
    private Map<String,String> cellNums = new HashMap<String, String>();
    /**
     * Joins area code and cell id in the keys of cellNums, a map used as a set whose values are
     * always empty strings.
     */
    private static final String SEPARATOR = "_";
    // 网络切换
    private int netChangedTimes = 0;
    // 小区切换
    private int cellChangedTimes = 0;
    // 上一个网络类型
    private String lastNetType;
    // 上一个主服小区
    private String lastCellDesc;
	// wifi信息专项
	private HashMap<String,Object> wifiParams = new HashMap<String,Object>();
	//环境信息使用
	private String signalStrength;
	/**
	 * lac, ci, pci and environmentSignalStrength are overwritten by parseCellInfo and copied by
	 * createTestEnvironmentInfo.
	 */
	private String lac = "";
	private String ci = "";
	/**
	 * Set only for NR, NSA and LTE samples in parseCellInfo; the GSM coverage check reads whatever
	 * value an earlier sample left, or 0.
	 */
	private float sinr;
	private int pci;
	private int environmentSignalStrength;
	/**
	 * The last accepted position; distance is measured from it, and it only moves when a step is
	 * accepted.
	 */
	private LatLng lastLng;// 上一个定位经纬度
	private double minSsSinr = 0;
	private int nrCellCount;
	private double lteCoverageRate;
	private int lteCellCount;
	private double minRxlev = 0;
	private int gsmCellCount;
	private double minEvdoEcio = 0;
	private int cdmaEcioCount;
	private double minRscp = 0;
	private int evdoEcioCount;
	
	/**
	 * --------小区信号统计字段----------
	 */
	
	//NR
	private double maxSsRsrp;//5g信道质量最大值
	private double minSsRsrp;//5g信道质量最小值
	private double averageSsRsrp;//5g信道质量平均值
	/**
	 * Counts only samples whose SsRSRP was present, so the running mean divides by this and not by
	 * nrCellCount.
	 */
	private int ssRsrpCount;//5g信道质量统计次数

	private double averageSsSinr;//信号与干扰加信号噪声比平均值
	private double maxSsSinr;//信号与干扰加信号噪声比最大值
	private int ssSinrCount;//信号与干扰加信号噪声比统计次数
	
	/**
	 * Samples with SsRSRP >= -110 and SsSINR >= -3; divided by nrCellCount for the reported rate.
	 */
	private int nrCoverage;//5g覆盖次数
	
	//LTE
	private double averageRsrp;//信号强度LTE-RSRP平均值，单位dBm
	private double maxRsrp;//信号强度LTE-RSRP最大值，单位dBm
	private double minRsrp;//信号强度LTE-RSRP最小值，单位dBm
	private int rsrpCount;//信号强度LTE-RSRP统计次数
	
	private double averageSinr;
	private double maxSinr;
	private double minSinr;
	private int sinrCount;
	
	/**
	 * Same thresholds as nrCoverage, applied to RSRP and SINR.
	 */
	private int lteCoverage;
	
	//GSM
	private double averageRxlev;
	private double maxRxlev;
	private int rxlevCount;
	/**
	 * Uses RXLEV >= -110 and the sinr field >= -3, but getCellStatisticsMsg does not report it.
	 */
	private int gsmCoverage;
	private double averageEvdoRssi;

	//WCDMA
	private double averageRscp;
	private double maxRscp;
	
	//CDMA
	private double maxCdmaRssi;
	private double minCdmaRssi;
	private double averageCdmaRssi;
	private int cdmaRssiCount;

	private double maxCdmaEcio;
	private double averageCdmaEcio;
	private double minCdmaEcio;

	//EVDO
	private double maxEvdoRssi;
	private double averageEvdoEcio;
	private double maxEvdoEcio;
	
	private double minEvdoRssi;
	private int evdoRssiCount;
	public int getNetChangedTimes() {
		return netChangedTimes;
	}

	public int getCellChangedTimes() {
		return cellChangedTimes;
	}

	/**
	 * Number of distinct serving-cell keys seen; revisiting a cell does not raise it.
	 */
	public int getMainOccupiedCellNumber() {
		return cellNums.size();
	}
	public float getTestMileage() {
		return testMileage;
	}
	public int getSamplingPoints() {
		return samplingPoints;
	}
	public String getSignalStrength() {
		return signalStrength;
	}
	/**
	 * Returns the field itself, so changes by the caller affect this object and the empty check in
	 * setCellInfo.
	 */
	public HashMap<String, Object> getWifiParams() {
		return wifiParams;
	}

	public String getNetworkType() {
		return networkType;
	}
	/**
	 * Returns "WIFI" when the active connection is Wi-Fi, otherwise the mobile network type from
	 * the first sample, which is null before any non-empty sample.
	 */
	public String getConnectNet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // 判断网络类型
        if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
        	return "WIFI";
        }
        return networkType;
}
	public String getBusinessType() {
		return businessType;
	}
	public CellInfo getStartCellInfo() {
		return startCellInfo;
	}
	/**
	 * Calling this before the first setCellInfo means setStartCellDatas and initEnvironmentInfo
	 * never run.
	 */
	public void setStartCellInfo(CellInfo startCellInfo) {
		this.startCellInfo = startCellInfo;
	}
	/**
	 * 设置网络类型
	 */
	private void setStartCellDatas(){
		// Returns without changes when the registered cell map is null or empty, leaving
		// networkType and businessType null; otherwise it also stores businessType in shared
		// preferences.
		if(this.startCellInfo!=null){
			Map<String, Object> cellInfo = this.startCellInfo.getRegisteredCellInfo();
			if(cellInfo==null||cellInfo.isEmpty()) return;
			// 网络类型
			networkType = ValueConverter.toStringSafe(cellInfo.get("NETTYPE"));
			// 业务类型
			businessType = getConnectNet();
			cn.cytenix.mtnetrecordlib.utils.SpUtils.putString(context,"businessType",businessType);
			signalStrength = ValueConverter.toStringSafe(cellInfo.get("signalStrength"));
		}
	}
	
	/**
	 * Steps run in a fixed order: first-sample setup, environment parsing, a one-time Wi-Fi
	 * capture, then counters. The first sample is stored even when its registered map is empty,
	 * but such samples add no sampling point, cell or distance.
	 */
	public void setCellInfo(CellInfo info, WifiLocator sampleTask, boolean getEnviromentInfo) {		
		if(info==null){
			return;
		}
		// sampleTask must be non-null here; its context is taken again on every call.
		this.context = sampleTask.mContext;
		if(this.startCellInfo==null){
			this.startCellInfo = info;
			this.setStartCellDatas();
			// Environment info is created only with the first sample, so a later true flag with a
			// null testEnvironmentInfo still parses but adds no cell records.
			if (getEnviromentInfo) {
				initEnvironmentInfo();
			}
		}
		if (getEnviromentInfo && info.getRegisteredCellInfo() != null) {
			parseCellInfo(info);
		}
		// HashMap.put keeps keys even for null values, so the map is filled once, on the first
		// call.
		if(wifiParams.isEmpty()){
			this.addWifiParamsDatas(sampleTask);
		}

		Map<String, Object> cellInfo = info.getRegisteredCellInfo();
		if(cellInfo==null||cellInfo.isEmpty()) return;
		// 采样点
		samplingPoints ++;
		// 主占小区
		calculateCellNum(cellInfo);
		// 里程
		calculateDistance(cellInfo);
	}
	private void initEnvironmentInfo() {
		testEnvironmentInfo = createTestEnvironmentInfo();
	}
	/**
	 * On the first sample this runs before parseCellInfo, so it copies the initial lac "" and ci
	 * "" and a pci and signal strength of 0.
	 */
	public TestEnvironmentInfo createTestEnvironmentInfo() {
		TestEnvironmentInfo environmentInfo = newTestEnvironmentInfo();
		environmentInfo.setMobileNetworkType(getNetworkType());
		environmentInfo.setBusinessNetworkType(getBusinessType());
		environmentInfo.setLac(lac);
		environmentInfo.setCi(ci);
		environmentInfo.setPci(pci);
		environmentInfo.setSignalStrength(environmentSignalStrength);
		return environmentInfo;
	}
	/**
	 * 根据小区信息转化成测试网络信息
	 * @param cellInfo 小区信息
	 * @return 网络信息
	 */
	private CellTestInfo createCellTestInfoFromCellInfo(CellInfo cellInfo){
		CellTestInfo cellTestInfo = null;
		Map<String, Object> registeredCellInfo = cellInfo.getRegisteredCellInfo();
		String netType = ValueConverter.toStringSafe(cellInfo.getRegisteredCellInfo().get("NETTYPE"));
		// NETTYPE is matched case-insensitively; any other value, including "GSM" and an empty
		// string, falls through to GsmTestInfo.
		if(netType.equalsIgnoreCase("CDMA")){
			CdmaTestInfo cdmaTestInfo = new CdmaTestInfo();
			cdmaTestInfo.setBid(ValueConverter.toInt(registeredCellInfo.get("BID")));
			cdmaTestInfo.setNid(ValueConverter.toInt(registeredCellInfo.get("NID")));
			cdmaTestInfo.setSid(ValueConverter.toInt(registeredCellInfo.get("SID")));
			cellTestInfo = cdmaTestInfo;
		}else if(netType.equalsIgnoreCase("WCDMA")){
			WcdmaTestInfo wcdmaTestInfo = new WcdmaTestInfo();
			wcdmaTestInfo.setCi(ValueConverter.toInt(registeredCellInfo.get("CI")));
			wcdmaTestInfo.setLac(ValueConverter.toInt(registeredCellInfo.get("LAC")));
			wcdmaTestInfo.setPsc(ValueConverter.toInt(registeredCellInfo.get("PSC")));
			wcdmaTestInfo.setUarfcn(ValueConverter.toInt(registeredCellInfo.get("UARFCN")));
			cellTestInfo = wcdmaTestInfo;
		}else if(netType.equalsIgnoreCase("LTE")){
			LteTestInfo lteTestInfo = new LteTestInfo();
			lteTestInfo.setCid(ValueConverter.toInt(registeredCellInfo.get("CI")));
			lteTestInfo.setEarfcn(ValueConverter.toInt(registeredCellInfo.get("EARFCN")));
			lteTestInfo.setPci(ValueConverter.toInt(registeredCellInfo.get("PCI")));
			lteTestInfo.setTac(ValueConverter.toInt(registeredCellInfo.get("TAC")));
			cellTestInfo = lteTestInfo;
		}else if(netType.equalsIgnoreCase("NR")){
			NrTestInfo nrTestInfo = new NrTestInfo();
			nrTestInfo.setCid(ValueConverter.toLong(registeredCellInfo.get("NR_NCI")));
			nrTestInfo.setNrarfcn(ValueConverter.toInt(registeredCellInfo.get("NRARFCN")));
			nrTestInfo.setPci(ValueConverter.toInt(registeredCellInfo.get("NR_PCI")));
			nrTestInfo.setTac(ValueConverter.toInt(registeredCellInfo.get("NR_TAC")));
			cellTestInfo = nrTestInfo;
		}else if(netType.equalsIgnoreCase("NSA") || netType.equalsIgnoreCase("NR(NSA)")){
			NsaTestInfo nsaTestInfo = new NsaTestInfo();
			nsaTestInfo.setNci(ValueConverter.toLong(registeredCellInfo.get("NR_NCI")));
			nsaTestInfo.setNrarfcn(ValueConverter.toInt(registeredCellInfo.get("NRARFCN")));
			nsaTestInfo.setNrPci(ValueConverter.toInt(registeredCellInfo.get("NR_PCI")));
			nsaTestInfo.setNrTac(ValueConverter.toInt(registeredCellInfo.get("NR_TAC")));
			nsaTestInfo.setCid(ValueConverter.toInt(registeredCellInfo.get("CI")));
			nsaTestInfo.setEarfcn(ValueConverter.toInt(registeredCellInfo.get("EARFCN")));
			nsaTestInfo.setPci(ValueConverter.toInt(registeredCellInfo.get("PCI")));
			nsaTestInfo.setTac(ValueConverter.toInt(registeredCellInfo.get("TAC")));
			cellTestInfo = nsaTestInfo;
		}else {
			GsmTestInfo gsmTestInfo = new GsmTestInfo();
			gsmTestInfo.setLac(ValueConverter.toInt(registeredCellInfo.get("LAC")));
			gsmTestInfo.setArfcn(ValueConverter.toInt(registeredCellInfo.get("ARFCN")));
			gsmTestInfo.setBsic(ValueConverter.toInt(registeredCellInfo.get("BSIC")));
			gsmTestInfo.setCi(ValueConverter.toInt(registeredCellInfo.get("CI")));
			cellTestInfo = gsmTestInfo;
		}
		// The end time is set later, when addCellInfo2Environment sees a new cell or
		// testEnvironmentInfoEnd runs.
		cellTestInfo.setStartTime(System.currentTimeMillis());
		cellTestInfo.setIphoneCardCode(cardIndex+"");

		cellTestInfo.setBusinessType(getConnectNet());
		// Queries the connectivity service again and stores the result in shared preferences under
		// "businessType", as setStartCellDatas does.
		SpUtils.putString(context,"businessType",getConnectNet());
		cellTestInfo.setTestType(testType);
		return cellTestInfo;
	}
	public TestEnvironmentInfo newTestEnvironmentInfo() {
		return new TestEnvironmentInfo();
	}
	/**
	 * 解析小区信息
	 * @param info 小区信息
	 */
	public void parseCellInfo(CellInfo info) {
		// Expects a non-null registered map; setCellInfo checks this before calling.
		Map registeredCellInfo = info.getRegisteredCellInfo();
		String str = ValueConverter.toStringSafe(registeredCellInfo.get("NETTYPE"));
		if (str.equalsIgnoreCase("NR")) {
			sinr = ValueConverter.toFloat(registeredCellInfo.get("SsSINR"));
			pci = ValueConverter.toInt(registeredCellInfo.get("PCI"));
			lac = ValueConverter.toStringSafe(registeredCellInfo.get("TAC"));
			ci = ValueConverter.toStringSafe(registeredCellInfo.get("NCI"));
			environmentSignalStrength = ValueConverter.toInt(registeredCellInfo.get("SsRSRP"));

		} else if (str.equalsIgnoreCase("NSA") || str.equalsIgnoreCase("NR(NSA)")) {
			sinr = ValueConverter.toFloat(registeredCellInfo.get("SsSINR"));
			pci = ValueConverter.toInt(registeredCellInfo.get("NR_PCI"));
			lac = ValueConverter.toStringSafe(registeredCellInfo.get("NR_TAC"));
			ci = ValueConverter.toStringSafe(registeredCellInfo.get("NCI"));
			environmentSignalStrength = ValueConverter.toInt(registeredCellInfo.get("SsRSRP"));

		} else if (str.equalsIgnoreCase("LTE")) {
			sinr = ValueConverter.toFloat(registeredCellInfo.get("SINR"));
			pci = ValueConverter.toInt(registeredCellInfo.get("PCI"));
			lac = ValueConverter.toStringSafe(registeredCellInfo.get("TAC"));
			ci = ValueConverter.toStringSafe(registeredCellInfo.get("CI"));
			environmentSignalStrength = ValueConverter.toInt(registeredCellInfo.get("RSRP"));

		} else if (str.equalsIgnoreCase("GSM")) {
			lac = ValueConverter.toStringSafe(registeredCellInfo.get("LAC"));
			ci = ValueConverter.toStringSafe(registeredCellInfo.get("CI"));
			environmentSignalStrength = ValueConverter.toInt(registeredCellInfo.get("RXLEV"));

		} else if (str.equalsIgnoreCase("WCDMA")) {
			lac = ValueConverter.toStringSafe(registeredCellInfo.get("LAC"));
			ci = ValueConverter.toStringSafe(registeredCellInfo.get("CI"));
			environmentSignalStrength = ValueConverter.toInt(registeredCellInfo.get("RSCP"));

		} else {
			// Covers CDMA and any unmatched type. The area code packs SID and NID, for example SID
			// 2 and NID 3 give 2 * 65536 + 3 = 131075.
			lac = (ValueConverter.toInt(registeredCellInfo.get("SID")) * 65536 + ValueConverter
					.toInt(registeredCellInfo.get("NID"))) + "";
			ci = ValueConverter.toInt(registeredCellInfo.get("BID")) + "";
			environmentSignalStrength = ValueConverter.toInt(registeredCellInfo.get("DBM"));
		}
		addCellInfo2Environment(info);
	}
	/**
	 * 将小区信息添加到当前信息中
	 * @param cellInfo 小区信息
	 */
	private void addCellInfo2Environment(CellInfo cellInfo){

		// The string concatenation calls cellInfo's toString; a ConcurrentModificationException
		// there is logged, and processing continues.
		try {
			AppLogger.writeLogFile("cellInfo:"+cellInfo, 1, "小区切换分析日志");
		}catch (ConcurrentModificationException e){
			AppLogger.exception("chj", "MTNRTestBaseServer", e);
		}
		if(testEnvironmentInfo==null) return;
		// The phone number is taken from the SIM card info only once, on the first sample that
		// reaches this point.
		if(testEnvironmentInfo.getNumber()==null){
			testEnvironmentInfo.setNumber(cellInfo.getSimCardInfo().getNumber());
		}
		CellTestInfo lastCellInfo = testEnvironmentInfo.getLastCellInfo();
		String cellId = testEnvironmentInfo.getCellId(cellInfo);
		// A new record is started when there is none yet or isNewCell reports a different cell;
		// the previous record is closed with the current time first.
		if(lastCellInfo==null ||testEnvironmentInfo.isNewCell(lastCellInfo.getCi(), cellId)){
			if(lastCellInfo!=null) lastCellInfo.setEndTime(System.currentTimeMillis());
			testEnvironmentInfo.addCellInfo(createCellTestInfoFromCellInfo(cellInfo));
		}else{
			// The same cell adds its signal to the open record, and LTE records also add SINR.
			lastCellInfo.addSignal(testEnvironmentInfo.getCellSignal(cellInfo));
			if(lastCellInfo.getNetType().equalsIgnoreCase("LTE")){
				((LteTestInfo)lastCellInfo).addSinr(testEnvironmentInfo.getCellSinr(cellInfo));
			}
		}
	}

	/**
	 * 记录最后一个小区的结束时间
	 */
	public void testEnvironmentInfoEnd(){
		// Call at the end of a test so the last open record has an end time before
		// insertTestEnvironment2SubmitDB runs.
		if(testEnvironmentInfo!=null && testEnvironmentInfo.getLastCellInfo()!=null){
			testEnvironmentInfo.getLastCellInfo().setEndTime(System.currentTimeMillis());
		}
	}
	/**
	 * 添加小区测量的数据到数据库
	 */
	public void insertTestEnvironment2SubmitDB(){
		if(testEnvironmentInfo==null)
			return;
		for(CellTestInfo cellTestInfo:testEnvironmentInfo.getAllCellTestInfo()){
			// One row per cell record, each stamped with the insert time and holding its submit
			// JSON as text.
			CollectDbHelper.getInstance().insertPoint(testType,taskId,cardIndex,System.currentTimeMillis(),cellTestInfo.getSubmitJson().toString());
		}
		testEnvironmentInfo.getAllCellTestInfo().clear();
	}

	/**
	 * 计算距离
	 * @param cellInfo 小区信息
	 */
	private void calculateDistance(Map<String, Object> cellInfo) {
		// 定位精度过滤 大于此精度不计算
		float locError = ValueConverter.toFloat(cellInfo.get("LOCATION_ERROR"));
		// Samples whose reported location error exceeds the configured range add no distance and
		// leave lastLng unchanged.
		if(locError > CollectConfig.getInstance().getLocationMistakeRange()){
			return;
		}
		// Coordinates at or below 0 or at or above 180 are rejected for both latitude and
		// longitude, so a missing value read as 0 is dropped.
		double percentileLat = ValueConverter.toDouble(cellInfo.get("baiduLatitude"));
		double percentileLon = ValueConverter.toDouble(cellInfo.get("baiduLongitude"));
		// 经纬度过滤
		if(percentileLat <= 0 || percentileLat >= 180 || percentileLon <= 0 || percentileLon >= 180 ){
			return;
		}
		LatLng latLng = new LatLng(percentileLat, percentileLon);
		// The first valid position only seeds lastLng and adds no distance.
		if (lastLng == null) {
			lastLng =  latLng;
		}else{
			try {
			double distance = DistanceUtil.getDistance(lastLng, latLng);
			// A step over 1000 is discarded without moving lastLng, so the next sample is measured
			// from the older point; for example, if B lies 1500 from A, B is dropped and C is
			// measured from A.
			if(distance > 1000){
				return;
			}
			// The double distance is narrowed to float by the compound assignment.
			testMileage +=distance;
			lastLng = latLng;
			}catch (UnsatisfiedLinkError e){
				AppLogger.error(TAG, "百度地图计算距离失败");
				return;
			}
		}
	}
	/**
	 * 计算小区数量
	 * @param cellInfo 小区信息
	 */
	private void calculateCellNum(Map<String, Object> cellInfo) {
		// Builds a key of type, area code, separator and cell id, for example LTE with TAC 1234
		// and CI 5678 gives "LTE1234_5678". Only NR, LTE and GSM feed the signal statistics, and
		// other types such as NSA produce no key.
		String msg = null;
		String netType = ValueConverter.toStringSafe(cellInfo.get("NETTYPE"));
		if("NR".equalsIgnoreCase(netType)){
			msg = "NR" + ValueConverter.toStringSafe(cellInfo.get("TAC")) + SEPARATOR + ValueConverter.toStringSafe(cellInfo.get("NCI"));
			//计算5G的信息
			calculateNrCellMsg(cellInfo);
		}else if("LTE".equalsIgnoreCase(netType)){
			msg = "LTE" + ValueConverter.toStringSafe(cellInfo.get("TAC")) + SEPARATOR + ValueConverter.toStringSafe(cellInfo.get("CI"));
			//计算LTE的信息
			calculateLteCellMsg(cellInfo);
		}else if("GSM".equalsIgnoreCase(netType)){
			msg = "GSM" + ValueConverter.toStringSafe(cellInfo.get("LAC")) + SEPARATOR + ValueConverter.toStringSafe(cellInfo.get("CI"));
			//计算GSM的信息
			calculateGsmCellMsg(cellInfo);
		}else if("CDMA".equalsIgnoreCase(netType)){
			msg = "CDMA" + ValueConverter.toStringSafe(cellInfo.get("BID")) + SEPARATOR + ValueConverter.toStringSafe(cellInfo.get("NID"));
		}else if("WCDMA".equalsIgnoreCase(netType)){
			msg = "WCDMA" + ValueConverter.toStringSafe(cellInfo.get("LAC")) + SEPARATOR + ValueConverter.toStringSafe(cellInfo.get("CI"));
		}else{
			// 其他网络无唯一标识
		}
		// The first non-empty type counts as a change because lastNetType starts null; LTE, LTE,
		// NR gives 2. It is counted even when no cell key is built.
		if(!netType.isEmpty() && !netType.equals(lastNetType)){
			netChangedTimes ++;
			lastNetType = netType;
		}
		if(msg != null){
			// The change count rises on every key that differs from the previous one, so cells A,
			// B, A give 3 changes but only 2 entries in cellNums.
			if(!msg.equals(lastCellDesc)){
				cellChangedTimes ++;
				lastCellDesc = msg;
			}
			cellNums.put(msg, "");
		}
	}
	/**
	 * Integer.MIN_VALUE from toIntLoose is treated as a missing reading.
	 */
	private void calculateGsmCellMsg(Map<String, Object> cellInfo) {
        gsmCellCount++;
        int signal = ValueConverter.toIntLoose(cellInfo.get("RXLEV"));
        if(signal != Integer.MIN_VALUE){
            rxlevCount ++;
            // A mean of exactly 0 is taken as no value yet and seeds mean, max and min. Otherwise
            // the mean is updated incrementally: after -80, a reading of -90 gives (-80 * 1 - 90)
            // / 2 = -85.
            if(averageRxlev == 0){
            	averageRxlev = signal;
            	maxRxlev = signal;
            	minRxlev = signal;
            }else{
	               // 累加计算均值
                averageRxlev = (averageRxlev * (rxlevCount - 1) + signal) / rxlevCount;
            }
            if(signal > maxRxlev){
            	maxRxlev = signal;
            }
            if(signal < minRxlev){
            	minRxlev = signal;
            }
        }
        // The coverage check uses the sinr field from parseCellInfo, not a value from this
        // sample's map.
        if(signal != Integer.MIN_VALUE && sinr != Integer.MIN_VALUE){
        	if(signal >= -110 && sinr >= -3){
        		gsmCoverage++;
        	}
        }
	}

	private void calculateLteCellMsg(Map<String, Object> cellInfo) {
		lteCellCount++;
        // lte
        int rsrp = ValueConverter.toIntLoose(cellInfo.get("RSRP"));
        // This local sinr hides the field, so LTE coverage uses this sample's SINR.
        int sinr = ValueConverter.toIntLoose(cellInfo.get("SINR"));
        if(rsrp != Integer.MIN_VALUE) {
            rsrpCount++;
            if (averageRsrp == 0) {
            	averageRsrp = rsrp;
            	maxRsrp = rsrp;
            	minRsrp = rsrp;
            } else {
                    // 累加计算均值
            	averageRsrp = (averageRsrp * (rsrpCount - 1) + rsrp) / rsrpCount;
            }
            if (rsrp > maxRsrp) {
            	maxRsrp = rsrp;
            }
            if (rsrp < minRsrp) {
            	minRsrp = rsrp;
            }
        }
        if(sinr != Integer.MIN_VALUE) {
            sinrCount++;
            // SINR detects its first value by count, while RSRP uses a zero mean, so a 0 dB SINR
            // is averaged normally.
            if (sinrCount == 1) {
            	averageSinr = sinr;
            	maxSinr = sinr;
            	minSinr = sinr;
            } else {
                    // 累加计算均值
            	averageSinr = (averageSinr * (sinrCount - 1) + sinr) / sinrCount;
            }
            if (sinr > maxSinr) {
            	maxSinr = sinr;
            }
            if (sinr < minSinr) {
            	minSinr = sinr;
            }
        }
        // Coverage needs both readings; for example, 3 covered out of 4 LTE samples gives a
        // lteCoverageRate of "75.00".
        if(rsrp != Integer.MIN_VALUE && sinr != Integer.MIN_VALUE){
        	if(rsrp >= -110 && sinr >= -3){
        		lteCoverage++;
        	}
        }
    
	}

	private void calculateNrCellMsg(Map<String, Object> cellInfo) {
		nrCellCount++;
        // 5g
        int ssRsrp = ValueConverter.toIntLoose(cellInfo.get("SsRSRP"));
        // Follows the same rules as the LTE method, with SsRSRP and SsSINR and the NR counters.
        int ssSinr = ValueConverter.toIntLoose(cellInfo.get("SsSINR"));
        if(ssRsrp != Integer.MIN_VALUE) {
            ssRsrpCount++;
            if (averageSsRsrp == 0) {
            	averageSsRsrp = ssRsrp;
            	maxSsRsrp = ssRsrp;
            	minSsRsrp = ssRsrp;
            } else {
                    // 累加计算均值
            	averageSsRsrp = (averageSsRsrp * (ssRsrpCount - 1) + ssRsrp) / ssRsrpCount;
            }
            if (ssRsrp > maxSsRsrp) {
            	maxSsRsrp = ssRsrp;
            }
            if (ssRsrp < minSsRsrp) {
            	minSsRsrp = ssRsrp;
            }
        }
        if(ssSinr != Integer.MIN_VALUE) {
            ssSinrCount++;
            if (ssSinrCount == 1) {
            	averageSsSinr = ssSinr;
            	maxSsSinr = ssSinr;
            	minSsSinr = ssSinr;
            } else {
                    // 累加计算均值
            	averageSsSinr = (averageSsSinr * (ssSinrCount - 1) + ssSinr) / ssSinrCount;
            }
            if (ssSinr > maxSsSinr) {
            	maxSsSinr = ssSinr;
            }
            if (ssSinr < minSsSinr) {
            	minSsSinr = ssSinr;
            }
        }
        if(ssRsrp != Integer.MIN_VALUE && ssSinr != Integer.MIN_VALUE){
        	if(ssRsrp >= -110 && ssSinr >= -3){
        		nrCoverage++;
        	}
        }
    
	}

	/**
	 * 添加wifi信息
	 * @param sampleTask 采样时获取的数据
	 */
	private void addWifiParamsDatas(WifiLocator sampleTask) {
		// Copies the Wi-Fi fields as they are, null included, under the keys the caller reads back
		// from getWifiParams.
		wifiParams.put("SSID", sampleTask.mSSID);
		wifiParams.put("BSSID", sampleTask.mBSSID);
		wifiParams.put("RSSI", sampleTask.mWifiRssi);
		wifiParams.put("encryptType", sampleTask.mCapabilities);
		wifiParams.put("WIFIFrequency", sampleTask.mWifiFrequency);
		wifiParams.put("WIFIChannel", sampleTask.mWifiChannel);
		
	}
	/**
	 * The context is not set here; it comes from the first setCellInfo call.
	 */
	public ExtraCollectDatasBean(int cardIndex, String taskId, String testType, long startTime) {
		super();
		this.cardIndex = cardIndex;
		this.taskId = taskId;
		this.testType = testType;
		this.startTime = startTime;
	}

	/**
	 * Each technology section appears only when its counts are non-zero. Averages and rates are
	 * two-decimal strings, and max and min are raw numbers.
	 */
	public JSONObject getCellStatisticsMsg(){
		JSONObject object = new JSONObject();
		try {
			object.put("iphoneCardCode", cardIndex);
			object.put("statisticsTime", startTime);
			
			if(ssRsrpCount > 0 || ssSinrCount > 0){
				object.put("averageSsRsrp", String.format("%.2f",averageSsRsrp));
				object.put("maxSsRsrp", maxSsRsrp);
				object.put("minSsRsrp", minSsRsrp);
				object.put("averageSsSinr", String.format("%.2f",averageSsSinr));
				object.put("maxSsSinr", maxSsSinr);
				object.put("minSsSinr", minSsSinr);
				// nrCellCount is raised before any SsRSRP or SsSINR count, so it is at least 1
				// here and the division is not by zero.
				object.put("nrCoverageRate",String.format("%.2f",(double)nrCoverage*100/nrCellCount));
			}
			if(rsrpCount > 0 || sinrCount > 0){
				object.put("averageRsrp", String.format("%.2f",averageRsrp));
				object.put("maxRsrp", maxRsrp);
				object.put("minRsrp", minRsrp);
				object.put("averageSinr", String.format("%.2f",averageSinr));
				object.put("maxSinr", maxSinr);
				object.put("minSinr", minSinr);
				// lteCellCount is at least 1 whenever rsrpCount or sinrCount is, for the same
				// reason.
				object.put("lteCoverageRate",String.format("%.2f",(double)lteCoverage*100/lteCellCount));
			}
			// The GSM section reports RXLEV only, without a coverage rate.
			if(rxlevCount > 0){
				object.put("averageRxlev", String.format("%.2f",averageRxlev));
				object.put("maxRxlev", maxRxlev);
				object.put("minRxlev", minRxlev);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Logs the finished JSON at error level, including when a JSONException left it partly
		// filled.
		AppLogger.error("登录改造", "小区信息统计 = "+object);
		return object;
	}
}
