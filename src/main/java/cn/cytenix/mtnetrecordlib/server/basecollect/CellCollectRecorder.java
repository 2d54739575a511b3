/*
 * Records one network test run for a collection server. bindLocation caches the newest cell info
 * per SIM card, the start and end Baidu locations, and the first cell seen for each card.
 * collectPeriodic saves changed cells as sample points, and the history and summary records are
 * built from the same cached state. Database and serialization work is queued on the executor from
 * getExecutor, so the start routine, each periodic save and the history summary run off the
 * caller's thread. Until the start routine has run, periodic saves find no per-card extra data and
 * skip updating it; startTime is read and written under this object's lock because the executor
 * thread writes it.
 */
package cn.cytenix.mtnetrecordlib.server.basecollect;

import android.content.Context;
import android.os.Build;

import cn.cytenix.dubhe.R;
import cn.cytenix.mtnetrecordlib.bean.CellInfo;
import cn.cytenix.mtnetrecordlib.bean.SimCardInfo;
import cn.cytenix.mtnetrecordlib.db.collectdb.CollectDbHelper;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.db.collectdb.TableCollectHistoryPoint;
import cn.cytenix.mtnetrecordlib.db.collectdb.TableCollectHistorySummary;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;

import com.baidu.location.BDLocation;

import app.collect.TestDataCollector;
import app.collect2.FtpTest;
import app.collect2.HttpTest;
import servers.ServerStateListener;
import app.core.AppLogger;
import app.core.ShareDataHelper;
import app.core.ValueConverter;
import event.CoverTestResult;
import app.device.CityPrefs;
import app.device.SessionFlags;
import app.device.SimUtils;
import event.EventBus2;
import app.geo.CoordinateConverter2;
import app.geo.GeoPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CellCollectRecorder extends TestDataCollector {
    /**
     * Guards saveSummary: it is set before any other work, so later calls return at once and a
     * summary that failed to build is not retried.
     */
    public boolean summarySubmitted;

    public CellCollectRecorder(Context mContext, MTNRBaseCellCollectServer collectServer) {
        super(mContext, collectServer);
        summarySubmitted = false;
    }

    /**
     * Writes one history summary row for the test. Start and end addresses become empty strings
     * when no location was seen.
     */
    private void saveHistorySummary() {
        String startAddress = startLocation != null ? startLocation.getAddrStr() : "";
        String endAddress = endLocation != null ? endLocation.getAddrStr() : "";
        String testId = this.testId;
        long start;
        synchronized (this) {
            start = this.startTime;
        }
        String startTime = start + "";
        String endTime = getEndTimeMillis() + "";
        long endMillis = getEndTimeMillis();
        long startTime1;
        synchronized (this) {
            startTime1 = this.startTime;
        }
        // Whole seconds by integer division, e.g. a 90500 ms span gives 90.
        long testDuration = (endMillis - startTime1) / 1000;
        TableCollectHistorySummary coopoerHisSummary = new TableCollectHistorySummary(testId, startTime, endTime, testDuration, 1, startAddress, endAddress);
        coopoerHisSummary.setCardIndex(collectServer.getCardIndex());

        coopoerHisSummary.setTestCardNum(SimUtils.getActiveSimCount(context));
        coopoerHisSummary.setBuildingTest(false);
        // No row is written before the start routine has filled extraDatasByIndex; card 0's bean
        // supplies the mileage and the cell and network change counts.
        if (!extraDatasByIndex.isEmpty()) {
            ExtraCollectDatasBean extraData = extraDatasByIndex.get(0);
            CollectDbHelper.getInstance().insertCollectHistoryData(coopoerHisSummary, extraData.getTestMileage(), extraData.getCellChangedTimes(), extraData.getNetChangedTimes(), CityPrefs.getCity(context));
            // Outside cover mode, a CoverTestResult carrying this row's test number and a false
            // flag is posted after the insert.
            if (!SessionFlags.isCover) {
                String testId2 = coopoerHisSummary.getTestNo();
                EventBus2.post(new CoverTestResult(testId2, false));
            }
        }

    }

    /**
     * Builds the summary record once per recorder. A map of fixed placeholder fields, card 0 extra
     * data, the end location and server-specific fields becomes a "summary" JSON through
     * buildTypedJson. Its data object then gets cell, start and end position, account, timing and
     * device fields before the text is stored as SubmitData.
     */
    public final void saveSummary() {
        if (this.summarySubmitted) return;
        this.summarySubmitted = true;
        HashMap<String, Object> output = new HashMap<>();
        output.put("isMainCard", "0");
        output.put("IMEI", "");
        output.put("IMSI", "");
        output.put("NETTYPE", "");
        output.put("sampleNumber", "");
        output.put("PCI", "");
        output.put("MCC", "");
        output.put("MNC", 0);
        output.put("operator", "");
        output.put("iphoneCardCode", 1);
        output.put("testCardCode", this.collectServer.getCardIndex());
        output.put("testType", this.collectServer.getTestType2());
        output.put("iphone", "");
        output.put("errorCode", "");
        output.put("firstDns", "");
        output.put("alternateDns", "");
        output.put("intranetIp", "");
        output.put("externalIp", "");
        // get(0) yields null when card 0 has no bean yet, and then the sampling, network and WiFi
        // fields are left out.
        ExtraCollectDatasBean extraDataBean = extraDatasByIndex.get(0);
        if (extraDataBean != null) {
            output.put("samplingPoints", extraDataBean.getSamplingPoints());
            output.put("mainOccupiedCellNumber", extraDataBean.getMainOccupiedCellNumber());
            output.put("networkType", extraDataBean.getNetworkType());
            String businessType = collectServer.getBusinessType();
            // A non-empty business type set on the server wins over the one recorded in the extra
            // data.
            output.put("businessType", businessType.isEmpty() ? extraDataBean.getBusinessType() : businessType);
            output.put("signalStrength", extraDataBean.getSignalStrength());
            output.put("netTypeChangeNumber", extraDataBean.getNetChangedTimes());
            output.put("cellChangeNumber", extraDataBean.getCellChangedTimes());
            output.put("SSID", extraDataBean.getWifiParams().get("SSID"));
            output.put("BSSID", extraDataBean.getWifiParams().get("BSSID"));
            output.put("RSSI", extraDataBean.getWifiParams().get("RSSI"));
            output.put("encryptType", extraDataBean.getWifiParams().get("encryptType"));
            output.put("WIFIFrequency", extraDataBean.getWifiParams().get("WIFIFrequency"));
            output.put("WIFIChannel", extraDataBean.getWifiParams().get("WIFIChannel"));
        }
        if (endLocation != null) {
            output.put("LOCATION_ERROR", endLocation.getRadius());
            output.put("longitude", endLocation.getLongitude());
            output.put("latitude", endLocation.getLatitude());
            output.put("ADDRESS", endLocation.getAddrStr());
            output.put("location_type", endLocation.getLocType());
        }
        // HTTP tests add their manual address and fault flag; FTP tests put their file name under
        // the same manuallyAddress key.
        if (this.collectServer instanceof HttpTest) {
            output.put("manuallyAddress", ((HttpTest) this.collectServer).manualAddress);
            output.put("isFindNetworkFault", ((HttpTest) this.collectServer).findNetworkFault);
        }
        if (this.collectServer instanceof FtpTest)
            output.put("manuallyAddress", ((FtpTest) this.collectServer).ftpFileName);

        addServerParams(output);
        output.put("summaryTestStatus", "1");
        JSONObject summaryJson = buildTypedJson(output, "summary");
        try {
            JSONObject dataObj = summaryJson.optJSONObject("data");
            if (dataObj != null) {
                CellInfo cellInfo;
                // Card 0's last saved cell is preferred. When it is absent or has no
                // registered-cell map, the latest cell from bindLocation is used instead.
                if (!this.registeredCellInfos.containsKey(0) || this.registeredCellInfos.get(0).getRegisteredCellInfo() == null) {
                    cellInfo = this.lastCellInfo;
                } else {
                    cellInfo = this.registeredCellInfos.get(0);
                }
                if (cellInfo != null) {
                    AppLogger.writeLogFile(cellInfo.getRegisteredCellInfo().toString(), 1, "覆盖测试");
                    putCellFields(dataObj, cellInfo.getRegisteredCellInfo());
                }


                // Locations hold Baidu coordinates; CoordinateConverter2.baiduToGcj supplies the
                // converted pair written as the origin fields.
                if (startLocation != null) {
                    double baiduLongitude = startLocation.getLongitude();
                    double baiduLatitude = startLocation.getLatitude();
                    dataObj.put("startBaiduLongitude", baiduLongitude);
                    dataObj.put("startBaiduLatitude", baiduLatitude);
                    GeoPoint outValues = CoordinateConverter2.baiduToGcj(baiduLatitude, baiduLongitude);
                    dataObj.put("startOriginLongitude", outValues.lng);
                    dataObj.put("startOriginLatitude", outValues.lat);
                    dataObj.put("positioningStartAddress", startLocation.getAddrStr());
                    dataObj.put("city", startLocation.getCity());
                    dataObj.put("district", startLocation.getDistrict());
                }
                if (endLocation != null) {
                    double baiduLongitude = endLocation.getLongitude();
                    double baiduLatitude = endLocation.getLatitude();
                    dataObj.put("endBaiduLongitude", baiduLongitude);
                    dataObj.put("endBaiduLatitude", baiduLatitude);
                    GeoPoint outValues = CoordinateConverter2.baiduToGcj(baiduLatitude, baiduLongitude);
                    dataObj.put("endOriginLongitude", outValues.lng);
                    dataObj.put("endOriginLatitude", outValues.lat);
                    dataObj.put("positioningEndAddress", endLocation.getAddrStr());
                }

                dataObj.put("loginAccount", ShareDataHelper.getString(context, "saveLoginCode"));

                long startTime;
                long endTime;
                synchronized (this) {
                    startTime = this.startTime;
                }
                endTime = getEndTimeMillis();
                long now = System.currentTimeMillis();
                // A zero start or end time is replaced by the current time, so when both are zero
                // the duration comes out as 0.00.
                if (startTime == 0) startTime = now;
                if (endTime == 0) endTime = now;
                dataObj.put("startTime", startTime);
                dataObj.put("endTime", endTime);
                // Minutes with two decimals, e.g. start 1000 and end 91000 give 90000 / 60000.0 =
                // 1.5, written as "1.50".
                double durationMinutes = (endTime - startTime) / (1000 * 60.0);
                dataObj.put("testDuration", String.format("%.2f", durationMinutes));
                dataObj.put("submissionTime", getEndTimeMillis());
                dataObj.put("systemVersion", Build.VERSION.RELEASE);
                dataObj.put("softwareVersion", context.getResources().getString(R.string.app_version));
                dataObj.put("phoneModel", Build.MODEL);
            }
        } catch (JSONException exception) {
            AppLogger.error(exception.getClass().getName(), "getSummaryJsonObject error: " + exception.getMessage());
        }

        // The test id stored here comes from SpUtils under "testId", not from this.testId.
        SubmitData submitData = new SubmitData();
        submitData.setTestId(SpUtils.getString(context, "testId", ""));
        submitData.setSummaryInfoDefault(summaryJson.toString());
        submitData.save();

    }

    /**
     * Only the history summary is queued here; the collection start routine is queued by
     * stopCollecting.
     */
    @Override
    public void startCollecting() {
        getExecutor().execute(() -> saveHistorySummary());
    }

    @Override
    public void collectPeriodic() {
        getExecutor().execute(() -> saveCellInfo());
    }

    @Override
    public void stopCollecting() {
        // Queues startCollection, which holds the executor thread until a cell is known, so later
        // queued tasks wait behind it.
        getExecutor().execute(() -> {
            startCollection();
        });
    }

    /**
     * Polls every 200 ms until bindLocation has supplied a cell, then resets the run. It clears
     * the point table, stamps startTime, makes a new test id and creates extra-data beans for
     * cards 0 and 1. It then takes the current location as the start, records the first summary
     * cell, sends message 0 to handler and notifies the state listener.
     */
    private void startCollection() {
        boolean startCollected = false;
        // 等待获取到小区信息后再开始采集
        while (!startCollected) {
            if (lastCellInfo != null) {
                testStatus = 0;
                collecting = true;
                startLocation = null;
                CollectDbHelper.getInstance().deleteTablePoint();
                long start = System.currentTimeMillis();
                synchronized (this) {
                    startTime = start;
                }
                generateTestId();
                // One bean for each card index 0 and 1, each with the same test id, test type and
                // startTime.
                for (int carCode = 0; carCode < 2; carCode++) {
                    String id = this.testId;
                    String testType = collectServer.getTestType2();
                    long collectStart;
                    synchronized (this) {
                        collectStart = startTime;
                    }
                    extraDatasByIndex.put(carCode, new ExtraCollectDatasBean(carCode, id, testType, collectStart));
                }

                // The start position is whatever location bindLocation last delivered, possibly
                // null; bindLocation fills it later while collecting.
                startLocation = endLocation;
                summaryCellInfos.put(lastCellInfo == null ? null : lastCellInfo.getSimCardInfo().getIndexId(), lastCellInfo);
                handler.sendEmptyMessage(0);
                if (collectServer.stateListener != null)
                    ((ServerStateListener) collectServer.stateListener).onCollectStart();
                startCollected = true;
            } else {
                // Each wait pass also calls saveSummary, which returns at once after its first
                // call. An interrupt restores the interrupt flag and queues a further
                // startCollection through stopCollecting.
                try {
                    Thread.sleep(200L);
                    saveSummary();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    stopCollecting();
                }
            }
        }
    }

    /**
     * lastCellInfo and endLocation are replaced on every call, even with a null cell. With a cell,
     * primaryCellInfos always takes the newest one per card, while summaryCellInfos and
     * startLocation keep only the first value seen during collection.
     */
    @Override
    public void bindLocation(CellInfo cellInfo, BDLocation location) {
        this.lastCellInfo = cellInfo;
        this.endLocation = location;
        if (cellInfo != null) {
            if (collecting && startLocation == null) startLocation = this.endLocation;
            int simCardIndex = cellInfo.getSimCardInfo().getIndexId();
            if (collecting && summaryCellInfos.get(simCardIndex) == null)
                summaryCellInfos.put(simCardIndex, cellInfo);
            primaryCellInfos.put(simCardIndex, cellInfo);
        }

    }

    /**
     * For each card, the newest cell is saved only when the card has no saved cell yet or the new
     * one is not equal to it. The cell map gets the card code and location fields and becomes a
     * "main" JSON. That JSON updates the extra data and goes to the point and history tables
     * (except in cover mode), to pendingKeys and to SubmitData. Neighbour cells follow as "cnrel"
     * records, then a summary for each card in summaryCellInfos, and finally the cell is recorded
     * as last saved.
     */
    private void saveCellInfo() {
        Set<Map.Entry<Integer, CellInfo>> entries = primaryCellInfos.entrySet();
        //保存每个卡的采样点
        for (Map.Entry<Integer, CellInfo> entry : entries) {
            int cardIndex = entry.getKey();
            CellInfo cellInfo = entry.getValue();
            boolean isDifferent = true;
            if (registeredCellInfos.containsKey(cardIndex)) {
                CellInfo lastCell = registeredCellInfos.get(cardIndex);
                isDifferent = !lastCell.equals(cellInfo);
            }

            if (isDifferent) {
                BDLocation location = endLocation;
                Map<String, Object> bodyMap = null;
                if (cellInfo != null) {
                    bodyMap = cellInfo.getRegisteredCellInfo();
                    bodyMap.put("iphoneCardCode", ValueConverter.toIntLoose(cellInfo.getSimCardInfo().getIndexId()));
                    if (location != null) {
                        double baiduLatitude = location.getLatitude();
                        double baiduLongitude = location.getLongitude();
                        bodyMap.put("baiduLatitude", baiduLatitude);
                        bodyMap.put("baiduLongitude", baiduLongitude);
                        GeoPoint gps = CoordinateConverter2.baiduToGcj(baiduLatitude, baiduLongitude);
                        bodyMap.put("originalLatitude", gps.lat);
                        bodyMap.put("originalLongitude", gps.lng);
                        bodyMap.put("positioningType", location.getLocType());
                        bodyMap.put("positioningPrecision", location.getRadius());
                        bodyMap.put("averageSpeed", location.getSpeed());
                    }
                    // onSummary receives the map before MCC is added.
                    collectServer.onSummary(bodyMap);

                    SimCardInfo simCardInfo = cellInfo.getSimCardInfo();
                    if (simCardInfo != null)
                        bodyMap.put("MCC", simCardInfo.getMcc());

                    JSONObject cellJson = buildTypedJson(bodyMap, "main");
                    ExtraCollectDatasBean extraDatas = extraDatasByIndex.get(cardIndex);
                    if (extraDatas != null)
                        extraDatas.setCellInfo(cellInfo, collectServer.networkScanner, collectServer.isMultiSim());

                    // The sample number is converted with ValueConverter.toLong and tags both the
                    // point row and the history row below.
                    long sampleNumber = ValueConverter.toLong(cellInfo.getRegisteredCellInfo().get("sampleNumber"));
                    if (!SessionFlags.isCover) {
                        CollectDbHelper.getInstance().insertPoint(collectServer.getTestType2(), testId, cardIndex, System.currentTimeMillis(), cellJson.toString(), sampleNumber);
                    }
                    if (!"".equals(cellJson.toString()) && !SessionFlags.isCover) {
                        this.pendingKeys.add(cellJson.toString());
                    }
                    if (!SessionFlags.isCover) {
                        TableCollectHistoryPoint historyPointData = new TableCollectHistoryPoint(cardIndex, testId, sampleNumber, collectServer.getTestType2(), cellJson.toString(), "");
                        CollectDbHelper.getInstance().insertCollectHistoryPointData(historyPointData);
                    }

                    // Integer.MIN_VALUE stays as the sample time when the main JSON has no
                    // data.sampleTime, and is then saved as its decimal text.
                    long sampleTime = Integer.MIN_VALUE;
                    try {
                        sampleTime = cellJson.getJSONObject("data").getLong("sampleTime");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // 保存到采样点并且保存到测试表
                    SubmitData submitData = new SubmitData();
                    submitData.setTestId(SpUtils.getString(context, "testId", ""));
                    submitData.setMainInfo(cellJson.toString());
                    submitData.setSampleTimeMain(sampleTime + "");
                    submitData.save();

                    // Each neighbour map gets the card's index as iphoneCardCode before
                    // conversion.
                    List<String> list2 = new ArrayList<>();
                    List<Map<String, Object>> neighbors = cellInfo.getNeighborCellInfo();
                    int iphoneCardCode = cellInfo.getSimCardInfo().getIndexId();
                    if (neighbors != null && !neighbors.isEmpty()) {
                        int neighborsLen = neighbors.size();
                        for (int j = 0; j < neighborsLen; j++) {
                            Map<String, Object> neighborMap = neighbors.get(j);
                            neighborMap.put("iphoneCardCode", iphoneCardCode);
                            JSONObject objNeighborCell = buildTypedJson(neighborMap, "cnrel");
                            list2.add(objNeighborCell.toString());
                        }
                    }
                    // All neighbour strings are added to pendingKeys regardless of
                    // SessionFlags.isCover.
                    if (!list2.isEmpty()) {
                        this.pendingKeys.addAll(list2);

                        //保存小区点
                        int len = list2.size();
                        for (int j = 0; j < len; j++) {
                            if (!SessionFlags.isCover) {
                                CollectDbHelper.getInstance().insertPoint(collectServer.getTestType2(), testId, cardIndex, System.currentTimeMillis(), list2.get(j), sampleNumber);
                            }
                            // A neighbour record whose JSON text contains the main sample time's
                            // digits is not added to SubmitData, e.g. with sampleTime 12345, any
                            // neighbour string holding "12345" is skipped. The one SubmitData
                            // object is reused with setNeighInfo for each neighbour it saves.
                            if (!list2.get(j).contains(String.valueOf(sampleTime))) {
                                // 保存到测试表
                                submitData.setTestId(SpUtils.getString(context, "testId", ""));
                                submitData.setNeighInfo(list2.get(j));
                                submitData.save();
                            }
                        }
                    }
                }
                //保存summary
                entries = summaryCellInfos.entrySet();
                for (Map.Entry<Integer, CellInfo> summaryEntry : entries) {
                    // A null key is read as card -1.
                    int cardIndex2 = summaryEntry.getKey() == null ? -1 : summaryEntry.getKey();
                    CellInfo cellInfo2 = summaryEntry.getValue();
                    Map<String, Object> registeredCellInfoMap = getSummaryMap(cardIndex2, cellInfo2);
                    ((HashMap) registeredCellInfoMap).put("summaryTestStatus", "1");
                    JSONObject jsonObject = buildSummaryJson(cardIndex2, registeredCellInfoMap);


                    try {
                        JSONObject jsonObjectData = (JSONObject) jsonObject.get("data");
                        // getString throws when data has no iphoneCardCode, which skips this
                        // card's SubmitData save.
                        String code = jsonObjectData.getString("iphoneCardCode");
                        if ("0".equals(code) || "1".equals(code)) {
                        }
                        SubmitData submitData2 = new SubmitData();
                        submitData2.setTestId(SpUtils.getString(context, "testId", ""));
                        submitData2.setSummaryInfo(jsonObject.toString());
                        submitData2.save();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // After the save, the in-memory data object gets the current time as endTime
                    // and submissionTime. A missing data object raises NullPointerException, which
                    // is caught and logged here.
                    try {
                        JSONObject jsObject = jsonObject.optJSONObject("data");
                        long endTime = System.currentTimeMillis();
                        jsObject.put("endTime", endTime);
                        jsObject.put("submissionTime", endTime);
                    } catch (Exception exception) {
                        AppLogger.error(exception.getClass().getName(), exception.getMessage() + "");
                    }
                }
                // Marks this cell as the last saved for the card; it runs only when the cell
                // differed, so an unchanged cell repeats none of the saves above.
                registeredCellInfos.put(cardIndex, cellInfo);
            }
        }
    }

}
