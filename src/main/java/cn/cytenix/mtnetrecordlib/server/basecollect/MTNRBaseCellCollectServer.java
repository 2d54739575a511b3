/*
 * Base for a cell collection service that feeds a recorder. The constructor wires a Baidu location
 * client and a WifiLocator to this object and creates the recorder. onBaiduLocation keeps the
 * latest valid location, and testDidUpdate turns each cell report into a CellInfo passed with that
 * location to recorder.bindLocation. startCollecting hands off to the recorder and, for timed
 * uploads, starts a five-minute save timer; stopCollecting detaches the observer and stops the
 * timer and both sensors. Subclasses supply getTestType2 and may override the hook methods.
 */
package cn.cytenix.mtnetrecordlib.server.basecollect;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Message;

import cn.cytenix.mtnetrecordlib.bean.CellInfo;
import cn.cytenix.mtnetrecordlib.bean.SimCardInfo;

import com.baidu.location.BDLocation;

import app.core.AppLogger;
import app.core.DateFormatter;

import app.collect.TestDataCollector;
import app.collect2.CollectServerBase;
import app.device.SingletonHolder;
import event.EventBus2;
import location.LocationClient2;
import app.voicetest.NetTestComponent;
import app.voicetest.WifiLocator;
import net.evberex.PingTestCallback;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class MTNRBaseCellCollectServer extends CollectServerBase implements PingTestCallback, WifiLocator.ComponentConfig, WifiLocator.ResultCallback, Observer {

    public TestDataCollector recorder;
    public Context context;

    public String businessType = "";

    public enum UploadType {
        TIMIMG, END
    }

    public UploadType getUploadType() {
        return UploadType.END;
    }

    public int cardIndexOverride = -1;
    public int mainCardIndex = -1;

    /**
     * Returns the override when set, else the main card found in testDidUpdate, e.g. override -1
     * with main 1 gives 1, and override 0 gives 0. A result of -1 means no card is known.
     */
    public int getCardIndex() {
        if (cardIndexOverride == -1) {
            return mainCardIndex;
        }
        return cardIndexOverride;
    }

    public LocationClient2 locator;
    public BDLocation lastLocation;
    public WifiLocator networkScanner;


    /**
     * With a null context it returns early, leaving context, locator, networkScanner and recorder
     * null. initRecorder and isLocationEnabled are called here, so subclass overrides run before
     * the subclass's own field initializers.
     */
    public MTNRBaseCellCollectServer(Context context) {
        if (context == null) return;
        this.context = context.getApplicationContext();
        locator = new LocationClient2(this.context);
        locator.setLocationEnabled(isLocationEnabled());
        locator.setListener(this);
        networkScanner = new WifiLocator(context, -1, this);
        networkScanner.setScanListener(this);
        initRecorder();
    }

    public void initRecorder() {
        recorder = new CellCollectRecorder(context, this);
    }

    public boolean isLocationEnabled() {
        return true;
    }

    public void startLocating() {
        locator.start();
        networkScanner.start2();
        EventBus2.getInstance().addObserver(this);
    }


    /**
     * Logs the start, then calls recorder.stopCollecting, which in CellCollectRecorder queues its
     * start routine. Timed uploads schedule message 1006 after 300000 ms (5 * 60 * 1000).
     */
    public void startCollecting() {
        AppLogger.writeLogFile("==========/n开始采集： 测试类型：" + getTestType2() + "===时间："+ DateFormatter.formatNow(), 1, getTestType2());
        SingletonHolder holder = SingletonHolder.getInstance();
        getTestType2();
        holder.getClass();
        recorder.stopCollecting();
        if (getUploadType() == UploadType.TIMIMG) {
            timerHandler.sendEmptyMessageDelayed(1006, 5 * 60 * 1000);
        }
    }

    /**
     * Removing pending 1006 messages ends the timed save loop.
     */
    public void stopCollecting() {
        EventBus2.getInstance().deleteObserver(this);
        timerHandler.removeMessages(1006);
        locator.stop();
        networkScanner.stop2();
    }

    public interface CollectStateListener extends servers.ServerStateListener {
    }

    public CollectStateListener stateListener;

    public void setOnCollectStateListener(CollectStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void testDidUpdate(Map<String, Object> cellValues, NetTestComponent component) {
        SimCardInfo simCardInfo = (SimCardInfo) cellValues.get("SIM卡信息");
        Map<String, Object> registerCell = (Map<String, Object>) cellValues.get("主服小区");
        List<Map<String, Object>> neighbors = (List<Map<String, Object>>) cellValues.get("邻小区列表");
        // A report missing the SIM, serving-cell or neighbour entry still reaches the recorder as
        // a null cell, which clears its last cell.
        if (simCardInfo == null || registerCell == null || neighbors == null) {
            recorder.bindLocation(null, lastLocation);
        } else {
            // Only the first main card seen is kept as mainCardIndex.
            if (this.mainCardIndex == -1 && simCardInfo.isMainCard()) this.mainCardIndex = simCardInfo.getIndexId();
            CellInfo cellInfo = new CellInfo(simCardInfo, registerCell, neighbors);
            recorder.bindLocation(cellInfo, lastLocation);
            onCellInfo(cellInfo);
        }
    }

    public void onCellInfo(CellInfo cellInfo) {
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void testDidOne(Map<String, Object> stringObjectMap, NetTestComponent component) {

    }

    @Override
    public void testDidEnd(Map<String, Object> cellValues, NetTestComponent component) {

    }

    @Override
    public void onScanResult(WifiLocator wifiLocator) {
    }

    @Override
    public void onBaiduLocation(BDLocation bdLocation) {
        // A null location, or one with a negative latitude or longitude, is ignored and
        // lastLocation keeps its previous value.
        if (bdLocation == null || bdLocation.getLatitude() < 0 || bdLocation.getLongitude() < 0)
            return;
        lastLocation = bdLocation;
    }

    public boolean isMultiSim() {
        return false;
    }

    public boolean isAutoStart() {
        return true;
    }


    public void onStart() {
    }


    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs the server. Message 1006 saves and then re-posts itself every five minutes until
     * stopCollecting removes it.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1006:
                    saveCollectedData();
                    timerHandler.sendEmptyMessageDelayed(1006, 5 * 60 * 1000);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Called by the five-minute timer and by a submission. It logs, then hands the save to the
     * recorder without waiting, and after it (the recorder's one executor keeps the order) the
     * start of the upload service for what was saved.
     */
    public void saveCollectedData() {
        AppLogger.writeLogFile("采集：=====保存到文件====" + DateFormatter.formatNow(), 1, getTestType2());
        recorder.finishTestAsync();
        recorder.startUploadAsync();
    }


    public abstract String getTestType2();

    public void onSummary(Map<String, Object> stringObjectMap) {
    }

    public Map<String, Object> getExtraParams() {
        return null;
    }

    public boolean isLocationRequired() {
        return false;
    }

    public String getBusinessType() {
        return businessType;
    }


    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof UploadResultEvent) {
            UploadResultEvent resultEvent = (UploadResultEvent) arg;
        }
    }

    /**
     * Saves a point for the card chosen by getCardIndex under the given sub-type.
     */
    public void uploadData(String subTestType) {
        int cardIndex = getCardIndex();
        recorder.savePoint(cardIndex, subTestType);
    }
}
