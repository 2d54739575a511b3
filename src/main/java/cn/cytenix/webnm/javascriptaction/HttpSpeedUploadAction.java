/*
 * Runs an HTTP upload speed test on request from a hybrid web page, streams progress back to the
 * page and stores the final figures. run hands the request JSON to testHttpUploadSpeed, which
 * either stops the test or starts a SpeedTest component with this object as its listener. Each
 * component callback goes through setInstantData and then setUpdateResult, which turns elapsed
 * intervals into a percentage and sends a response to the page. When that percentage reaches 100,
 * or the component reports an end, the results are written to the history, quality, composite,
 * wifi and submit records and the component is stopped. The per-run fields are shared across these
 * calls and are reset on each start.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.CompositeData;
import cn.cytenix.mtnetrecordlib.db.collectdb.CustomData;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.db.collectdb.WifiData;
import cn.cytenix.mtnetrecordlib.db.testhistory.HttpTestHistoryDB;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.webnm.MtJavaNMScriptAction;
import cn.cytenix.webnm.bean.HttpTestInfo;
import cn.cytenix.webnm.bean.InstantData;

import app.voicetest.NetTestComponent;
import app.core.AppLogger;
import app.core.ValueConverter;
import web.hybrid.HybridResponse;
import net.evberex.PingTestCallback;
import speedtest.SpeedTest;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@PermissionItem(permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
		Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
		Manifest.permission.WRITE_EXTERNAL_STORAGE })
public class HttpSpeedUploadAction extends MtJavaNMScriptAction implements PingTestCallback {
	// Set on the first update callback; nothing in this class reads it back except that check.
	private boolean isHttpTestStarted = false;
	private int interval;
	private int duration;
	private String id;
	private String uploadUrl;
	private String serverAlias;
	private int threads;
	private long startTime;
	private NetTestComponent testingComponent;

	private InstantData instantData = new InstantData();

	// Cleared and re-seeded with the test id on every request, then filled in startComponents and
	// saveResult before insertion into the history database.
	private Map<String, Object> resultMap = new ArrayMap<String, Object>();// 所有测试结果的合集
	// Peak and loaded size from the most recent sample, kept so setUpdateResult can add them to
	// the page data.
	private long maxSpeed;
	private long loadSize;
	/**
	 * 当前测试时间计数
	 */
	private int time;
	// Comma-terminated lists of per-update current rates and send timestamps, for example
	// "120,135,", recreated on every start; saveCustomData strips the final comma.
	private StringBuilder sbSpeed;
	private StringBuilder sbTime;

	// Created fresh per request in testHttpUploadSpeed and filled only in saveHttpUploadResult.
	private JSONObject uploadJson;
	// One entry per sample, the current rate truncated to int; getSpeedStability measures spread
	// against it.
	private List<Integer> speedList = new ArrayList<Integer>();

	/**
	 * @return 实时速度最大的值
	 */
	private int getMaxSpeed(List<Integer> speedList) {
		// Starting at 0 means an empty list, or one holding no positive values, yields 0.
		int maxSpeed = 0;
		for (Integer speed : speedList) {
			if (speed > maxSpeed) {
				maxSpeed = speed;
			}
		}
		return maxSpeed;
	}


	private Map<String, Object> getProcessMap(Map<String, Object> map, String httpTestType) {
		Map<String, Object> processMap = new ArrayMap<String, Object>();
		processMap.put("phonecardcode", getmPhoneIndex());
		processMap.put("url", ValueConverter.toStringSafe(map.get("测试URL")));
		processMap.put("httpTestType", httpTestType);
		processMap.put("httpSpeedInstantaneous", ValueConverter.toLongOrNull(
				map.get("当前速率")));
		processMap.put("httpTrafficInstantaneous", ValueConverter.toFloat(
				map.get("下载/上传文件大小")));
		processMap.put("sampleTime", ValueConverter.toLongOrNull(
				map.get("sampleTime")));
		processMap.put("httpSpeedInstantaneous_file_save", ValueConverter.toLongOrNull(
				map.get("httpSpeedInstantaneous_file_save")));
		processMap.put("httpTrafficInstantaneous_file_save", ValueConverter.toLongOrNull(
				map.get("httpTrafficInstantaneous_file_save")));
		processMap.put("httpTransferredByteInstantaneous", ValueConverter.toLongOrNull(
				map.get("httpTransferredByteInstantaneous")));
		processMap.put("httpTransferredDuration", ValueConverter.toLongOrNull(
				map.get("httpTransferredDuration")));
		processMap.put("httpTotalTransferredDuration", ValueConverter.toLongOrNull(
				map.get("httpTotalTransferredDuration")));
		return processMap;
	}

	private int getSpeedStability(double responseAverage) {
		int sum = 0;
		// Each squared deviation is cast back to int by the compound assignment, so fractions are
		// dropped per sample.
		for  (int k = 0; k<speedList.size(); k++) {
			sum += Math.pow((speedList.get(k) - responseAverage), 2);
		}
		DecimalFormat df = new DecimalFormat("0");
		// An empty list returns 0 before any division by its size.
		if (speedList.isEmpty()) {
			return sum;
		} else {
			// Integer division, then the square root rounded to a whole number by the "0" pattern:
			// speeds 10 and 20 with average 15 give sum 50, 50/2 = 25, result 5.
			return Integer.parseInt(df.format(Math.sqrt(sum / speedList.size())));
		}
	}

	/**
	 * 对数据进行低通滤波
	 * */
	private int lowPass(double pre,double next){
		// The allowed jump is half the midpoint of the two values: pre 100, next 50 gives midpoint
		// 75 and limit 37.5; the gap of 50 exceeds it and pre is greater, so pre becomes 87.5 and
		// 87 is returned.
		double theroy=(pre+next)/2.0;
		double max =theroy*0.5;
		if (Math.abs(next-pre)>max)
		{
			if (pre>next)
			{
				pre=next+max;
			}
			else
			{
				pre=next-max;
			}
		}
		return (int)pre;
	}

	/**
	 * 保存进度数据网络质量h5接口数据
	 */
	private void saveCustomData(Map<String, Object> map) {
		int httpUploadDelay = ValueConverter.toInt(
				map.get("下载/上传时延"));
		int httpUploadSpeed = ValueConverter.toInt(
				map.get("平均速率"));
		long httpUploadSize = ValueConverter.toLong(
				map.get("下载/上传文件大小"));
		String sbSpeedStr = "";
		// The length check above one keeps a lone character from being cut to an empty string; a
		// null or short builder stores "".
		if (sbSpeed != null && sbSpeed.toString().length() > 1) {
			sbSpeedStr = sbSpeed.toString().substring(0, sbSpeed.toString().length() - 1);
		}
		String sbTimeStr = "";
		if (sbTime != null && sbTime.toString().length() > 1) {
			sbTimeStr = sbTime.toString().substring(0, sbTime.toString().length() - 1);
		}
		// The same figures go to three separate tables; only the custom record also gets the
		// server alias.
		CustomData customData = new CustomData();
		customData.setTestId(id);
		customData.setTestItems("HTTP上传测速");
		customData.setHttpUploadDelay(httpUploadDelay);
		customData.setHttpUploadSpeed(httpUploadSpeed);
		customData.setHttpUploadSize(httpUploadSize);
		customData.setHttpUploadSpeedDetail(sbSpeedStr);
		customData.setHttpUploadTimeDetail(sbTimeStr);
		customData.setHttpUploadUrl(uploadUrl);
		customData.setHttpUploadUrlAlias(serverAlias);
		customData.save();

		CompositeData compositeData = new CompositeData();
		compositeData.setTestId(id);
		compositeData.setTestItems("HTTP上传测速");
		compositeData.setHttpUploadDelay(httpUploadDelay);
		compositeData.setHttpUploadSpeed(httpUploadSpeed);
		compositeData.setHttpUploadSize(httpUploadSize);
		compositeData.setHttpUploadSpeedDetail(sbSpeedStr);
		compositeData.setHttpUploadTimeDetail(sbTimeStr);
		compositeData.setHttpUploadUrl(uploadUrl);
		compositeData.save();

		WifiData wifiData = new WifiData();
		wifiData.setTestId(id);
		wifiData.setTestItems("HTTP上传测速");
		wifiData.setHttpUploadDelay(httpUploadDelay);
		wifiData.setHttpUploadSpeed(httpUploadSpeed);
		wifiData.setHttpUploadSize(httpUploadSize);
		wifiData.setHttpUploadSpeedDetail(sbSpeedStr);
		wifiData.setHttpUploadTimeDetail(sbTimeStr);
		wifiData.setHttpUploadUrl(uploadUrl);
		wifiData.save();
	}

	/**
	 * HTTP上传测速失败测试，保存网质量表
	 * */
	private void saveCustomFailData() {
		// A value of -1 in delay, speed and size marks a failed upload in all three tables, with
		// empty detail lists.
		CustomData customData = new CustomData();
		customData.setTestId(id);
		customData.setTestItems("HTTP上传测速");
		customData.setHttpUploadDelay(-1);
		customData.setHttpUploadSpeed(-1);
		customData.setHttpUploadSize(-1L);
		customData.setHttpUploadSpeedDetail("");
		customData.setHttpUploadTimeDetail("");
		customData.setHttpUploadUrl(uploadUrl);
		customData.setHttpUploadUrlAlias(serverAlias);
		customData.save();

		CompositeData compositeData = new CompositeData();
		compositeData.setTestId(id);
		compositeData.setTestItems("HTTP上传测速");
		compositeData.setHttpUploadDelay(-1);
		compositeData.setHttpUploadSpeed(-1);
		compositeData.setHttpUploadSize(-1L);
		compositeData.setHttpUploadSpeedDetail("");
		compositeData.setHttpUploadTimeDetail("");
		compositeData.setHttpUploadUrl(uploadUrl);
		compositeData.save();

		WifiData wifiData = new WifiData();
		wifiData.setTestId(id);
		wifiData.setTestItems("HTTP上传测速");
		wifiData.setHttpUploadDelay(-1);
		wifiData.setHttpUploadSpeed(-1);
		wifiData.setHttpUploadSize(-1L);
		wifiData.setHttpUploadSpeedDetail("");
		wifiData.setHttpUploadTimeDetail("");
		wifiData.setHttpUploadUrl(uploadUrl);
		wifiData.save();
	}

	/**
	 * 保存HTTP上传的测试结果
	 *
	 * @param map 测试结果数据
	 */
	private void saveHttpUploadResult(Map<String, Object> map) {
		long endTime = System.currentTimeMillis();
		// The JSON puts are in try so that the finally block still builds and saves the submit
		// record if one of them throws.
		try {
			uploadJson.put("beginTime", startTime); // 开始测试时间
			uploadJson.put("endTime", endTime); // 结束测试时间
			uploadJson.put("url", map.get("测试URL"));
			uploadJson.put("uploadDelay", (map.get("下载/上传时延"))); // 上传时延
			uploadJson.put("uploadSpeed", (map.get("平均速率"))); // 上传平均速率
			uploadJson.put("uploadPeak", (map.get("峰值速率"))); // 上传峰值速率
			// The cast unboxes the average rate, so this entry must hold an Integer; the standard
			// deviation is computed against it.
			int uploadStability = getSpeedStability(
					(int) map.get("平均速率"));
			uploadJson.put("uploadStability", uploadStability);
			uploadJson.put("uploadSize", (map.get("下载/上传文件大小"))); // 上传流量
			uploadJson.put("uploadNumber", (map.get("下载/上传文件个数"))); // 上传个数
			uploadJson.put("transferredBytes",
					(map.get("httpTrafficInstantaneous_file_save"))); // http中包含的数据部分的字节数
			uploadJson.put("transferredDuration",
					(map.get("httpTotalTransferredDuration"))); // 从HTTP请求与响应的起始到传输结束时的时间长度
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
//      组装提交后台数据
			JSONObject httpUploadResult = assembleSubmitJson(uploadJson, "HTTPUP");
			// Stored as the last upstream average before the submit record is written.
			Integer httpSpeedAvg = (Integer) map.get("平均速率");
			HttpTestInfo.saveAverageUpstreamRate(getContext(), httpSpeedAvg);
			SubmitData submitData = new SubmitData();
			// Uses the test id that testHttpUploadSpeed saved under "testId", not the id field.
			submitData.setTestId(SpUtils.getString(getContext(), "testId", ""));
			submitData.setHttpUploadResult(httpUploadResult.toString());
			submitData.save();
		}
	}


	private void saveResult(final Map<String, Object> itemMap) {
		// With no test id, neither the history row nor the submit record is written.
		if (id == null || "".equals(id)) {// 测试id为空，不保存数据
			return;
		}
		resultMap.put("httpSpeedUploadMax",
				ValueConverter.toLong(itemMap.get("峰值速率")));
		resultMap.put("httpSpeedUploadAvg",
				ValueConverter.toLong(itemMap.get("平均速率")));
		resultMap.put("httpSpeedUploadSize",
				ValueConverter.toFloatOrNull(itemMap.get("下载/上传文件大小")));

//        保存网质量H5接口 数据
		resultMap.put("httpDownloadDelay",
				ValueConverter.toLong(HttpTestInfo.getHttpDownloadDelay(getContext())));
		resultMap.put("startTime",
				ValueConverter.toLong(HttpTestInfo.getHttpStartTime(getContext())));
		resultMap.put("httpDownloadUrl",
				HttpTestInfo.getHttpDownloadUrl(getContext()));
		resultMap.put("httpSpeedDownloadMax",
				ValueConverter.toLong(
						HttpTestInfo.getHttpDownloadSpeedMax(getContext())));
		resultMap.put("httpSpeedDownloadAvg",
				ValueConverter.toLong(
						HttpTestInfo.getHttpDownloadSpeedAvg(getContext())));
		resultMap.put("httpSpeedDownloadSize",
				ValueConverter.toLong(
						HttpTestInfo.getHttpDownloadLoadSize(getContext())));

//        插入数据库
		HttpTestHistoryDB.getInstance().insertGeneral(getContext(), getResultMap(resultMap));
		saveHttpUploadResult(itemMap); //保存上传结果
	}

	private void setInstantData(final Map<String, Object> itemMap) {
		// The local loadSize feeds instantData while the field of the same name keeps the value
		// for setUpdateResult.
		long loadSize = ValueConverter.toLong(
				itemMap.get("下载/上传文件大小"));
		long speed = ValueConverter.toLong(
				itemMap.get("当前速率"));
		long averSpeed = ValueConverter.toLong(
				itemMap.get("平均速率"));
		maxSpeed = ValueConverter.toLong(
				itemMap.get("峰值速率"));
		this.loadSize = ValueConverter.toLong(
				itemMap.get("下载/上传文件大小"));

		instantData.setSpeed(speed);
		instantData.setAverSpeed(averSpeed);
		instantData.setCurSize(loadSize);
		speedList.add((int)speed);
	}

	private void setUpdateResult(Map<String, Object> itemMap, boolean isBreak) {
		instantData.setTimeStamp(System.currentTimeMillis());
		// Time advances by one interval per callback, so progress measures elapsed intervals
		// against duration: interval 1000 and duration 10000 reach 100 on the tenth update.
		instantData.setTime(instantData.getTime() + interval);//interval 间隔
		int progress = (int) (instantData.getTime() / (1.0f * duration) * 100);
		// Past 100, nothing is appended, saved or sent to the page, unless a break forces completion.
		if (progress > 100 && !isBreak) {//进度超过100不再更新
			return;
		}
		if (isBreak) {
			progress = 100;
		}
		AppLogger.info("ww", progress + "");
		instantData.setProgress(progress);
		Map<String, Object> dataMap = instantData.generalDataMap();
		dataMap.put("maxSpeed", maxSpeed);
		dataMap.put("loadedSize", loadSize);
		// A null network type becomes an empty string for the page.
		if (getConnectNet() == null) {
			dataMap.put("networkType", "");
		} else {
			dataMap.put("networkType", getConnectNet());
		}
		dataMap.put("errorMessage", "");
		int curSpeed = ValueConverter.toInt(
				itemMap.get("当前速率"));
		long timeStamp = System.currentTimeMillis();
		// Appended before the completion check so the final sample is included in the saved detail
		// lists.
		sbSpeed.append(curSpeed).append(",");
		sbTime.append(timeStamp).append(",");
		int delay = 0;
		// Completion runs the whole save sequence and stops the component; it is reached either by
		// elapsed time or by testDidEnd forcing 100.
		if (progress >= 100) {
			if (threads != 0) {
				// Total delay is split by thread count: 300 with 3 threads sends 100, and zero
				// threads leaves 0 instead of dividing.
				delay = ValueConverter.toInt(itemMap.get("下载/上传时延")) / threads;
			}
			saveResult(itemMap);
			saveCustomData(itemMap);
			setTestEnvironmentInfoEnd();
			setInsertTestEnvironment2DB(); //插入测试环境数据库
			setInsertTestEnvironment2SubmitDB();//插入测试环境数据库
			stopComponent();
		}
		dataMap.put("delay", delay);

		HybridResponse webResponseMessage = buildWebResponseMessageForH5();
		for (Map.Entry<String,Object> entry : dataMap.entrySet()) {
			webResponseMessage.putData(entry.getKey(), entry.getValue());
		}
		// Since time starts at zero and is reset on each send, it equals interval here on every
		// call, so each update that gets this far is sent.
		time += interval;
		if (isBreak || time >= interval) {
			time = 0;
			AppLogger.writeLogFile("httpSpeedUpload Android-----> H5："
					+ webResponseMessage.data.toString(), 1, "组件改造测试日志");
			callMtJavaScriptOnUiThread(webResponseMessage);
		}
	}

	private void startComponents(int index, int cycle) {
		// serverStart runs only when the page supplied a test id.
		if (id != null && !"".equals(id)) {
			serverStart();
		}
		// Builders and instant data must be fresh before the component starts, because the first
		// callback appends to them.
		sbSpeed = new StringBuilder();
		sbTime = new StringBuilder();
		startTime = System.currentTimeMillis();
		isHttpTestStarted = false;
		instantData = new InstantData();

		try {
			resultMap.put("startTime", System.currentTimeMillis());
			resultMap.put("httpUploadUrl", uploadUrl);
			// Adding the abandon duration in long and clamping keeps a duration already raised to
			// Integer.MAX_VALUE from wrapping negative.
			testingComponent = new SpeedTest(uploadUrl, (int) Math.min((long) duration + index, Integer.MAX_VALUE),
					threads, index, cycle, interval);
			// The listener is attached before start2 so updates from the start are routed to this
			// object.
			testingComponent.listener = this;
			testingComponent.start2();
		} catch (Exception ex) {
			AppLogger.exception(this.getClass().getName(), "", ex);
			// On a start failure the page is told and the component torn down; setTesting(true) is
			// skipped by the return.
			testFailed(ex.getMessage(), getMethodName());
			stopComponent();
			return;
		}
		setTesting(true);
	}

	/**
	 * 停止测试
	 */
	private void stopComponent() {

		// Clearing the listener and dropping the reference makes later calls, such as onDestroy
		// after a finished run, skip this block.
		if (testingComponent != null) {
			testingComponent.listener = null;
			testingComponent.stop2();
			testingComponent = null;
		}
		setTesting(false);
		stopBaseComponent();
	}

	@Override
	public String getMethodName() {
		return "httpSpeedUpload";
	}

	/**
	 * http上传测试
	 */
	private void testHttpUploadSpeed(JSONObject JSON_OBJ) {

		// The request is ignored only when the context is missing and a test is already running.
		if ((getContext() == null) && isTesting()) {
			return;
		}
		uploadJson = new JSONObject(); // 上传测试Json

		try {
			int action = ValueConverter.toInt(JSON_OBJ.get("action"));//0:停止测试; 1:开始测试
			interval = ValueConverter.toInt(JSON_OBJ.optString("interval"));
			duration = ValueConverter.toInt(JSON_OBJ.optString("duration"));
			threads = ValueConverter.toInt(JSON_OBJ.optString("threads"));
			id = ValueConverter.toStringSafe(JSON_OBJ.optString("id"));
			int abandonDuration = ValueConverter.toInt(JSON_OBJ.optString("abandonDuration"));//丢弃时长
			int speedCycle = ValueConverter.toInt(JSON_OBJ.optString("speedCycle"));//速率周期
			// Persisted so saveHttpUploadResult can tag the submit record with this run's id.
			SpUtils.putString(getContext(), "testId", id);
			resultMap.clear();
			resultMap.put("id", id);
			// A missing or non-positive duration is raised to Integer.MAX_VALUE, so progress stays
			// near zero and completion then comes from testDidEnd.
			if (duration <= 0) {
				duration = Integer.MAX_VALUE;
			}
			uploadUrl = ValueConverter.toStringSafe(JSON_OBJ.optString("uploadUrl"));
			serverAlias = ValueConverter.toStringSafe(JSON_OBJ.optString("alias"));
			instantData = new InstantData();

			// Actions other than 0 and 1 only reset the fields above.
			switch (action) {
				case 0://0:停止测试
					stopComponent();
					break;
				case 1: //1:开始测试
					startComponents(abandonDuration, speedCycle);
					break;
			}

		} catch (Exception e) {
			AppLogger.info(getContext().getClass().toString(), e.getMessage());
			testFailed(e.getMessage(),getMethodName());
		}
	}

	public int getAvgSpeedLowPass(List<Integer> speedList) {
		double avgSpeed=0;
		if(speedList.size()>0)
		{
			// Fewer than ten samples average the whole list; below eight the divisor is padded by
			// 3, so five samples summing 400 give 400/8 = 50.
			if (speedList.size()<10)
			{
				for (int i=0;i<speedList.size();i++)
				{
					avgSpeed+=speedList.get(i);
				}
				if (speedList.size()<8)
				{
					avgSpeed/= (speedList.size()+3);
				}
				else
				{
					avgSpeed/= (speedList.size());
				}
			}
			else
			{
				// With ten or more samples only a window is averaged, from 30% of the size for 60%
				// of the size: 10 samples average indices 3 to 8 over 6.
				int min=(int)(speedList.size()*0.3);
				int max=(int)(speedList.size()*0.6);
				for (int i=0;i<max;i++)
				{
					avgSpeed+=speedList.get(min+i);
				}
				avgSpeed/=max;
			}
			// Rounded half-up to two decimals, then truncated to int on return.
			BigDecimal b  =  new BigDecimal(avgSpeed);
			avgSpeed  =  b.setScale(2,  BigDecimal.ROUND_HALF_UP).doubleValue();
		}
		return (int)avgSpeed;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops any running component when the action is destroyed.
		stopComponent();
	}

	@Override
	public void run() {
		super.run();
		startServerTest();
		JSONObject dataJson = getRequestParam().data;
		AppLogger.writeLogFile("httpSpeedUpload H5-----> Android:"
				+ dataJson.toString(), 1, "组件改造测试日志");
		testHttpUploadSpeed(dataJson);
	}

	@Override
	public void testDidOne(Map<String, Object> map, NetTestComponent testingComponent) {

	}

	@Override
	public void testDidUpdate(Map<String, Object> map, NetTestComponent testingComponent) {
		// Only the upload component's updates are processed; instant data must be set first, since
		// setUpdateResult reads the peak and size it stores.
		if (testingComponent.getName2().equalsIgnoreCase("HTTP上传组件")) {
			setInstantData(map);
			setUpdateResult(map, false);
			HttpTestHistoryDB.getInstance().insertTestProcess(getContext(), id, getProcessMap(map, "上传"));
		}

		if (!isHttpTestStarted) {
			isHttpTestStarted = true;
		}
	}

	@Override
	public void testDidEnd(Map<String, Object> map, NetTestComponent testingComponent) {

		// A successful end replays the final sample with isBreak set, forcing progress to 100 so
		// the results are saved and the component stopped.
		if (ValueConverter.toStringSafe(map.get("测试组件完成结果")).
				equalsIgnoreCase("测试成功")) {
			setInstantData(map);
			setUpdateResult(map, true);
			HttpTestHistoryDB.getInstance().insertTestProcess(getContext(), id, getProcessMap(map, "上传"));
		} else {
			//保存上传的信息
			saveResult(map);
			saveCustomFailData();
			setTestEnvironmentInfoEnd();
			setInsertTestEnvironment2DB();//插入测试环境数据库
			setInsertTestEnvironment2SubmitDB();//插入测试环境数据库

			testFailed("上传失败",getMethodName());
			stopComponent();
		}
	}
}
