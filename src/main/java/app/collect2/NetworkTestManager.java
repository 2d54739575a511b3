package app.collect2;

import android.content.Context;
import android.location.Location;

import cn.cytenix.mtnetrecordlib.bean.CellInfo;
import cn.cytenix.mtnetrecordlib.bean.SimCardInfo;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.util.item.MyGeoPoint;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import com.baidu.location.BDLocation;

import app.core.CoordConverter;
import app.core.ValueConverter;
import app.device.TariffCalculator;
import location.LocationClient2;
import app.voicetest.NetTestComponent;
import app.voicetest.WifiLocator;
import net.evberex.PingTestCallback;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NetworkTestManager extends CollectServerBase {

    public StateCallback callback;
    public LocationClient2 sensorManager;
    public WifiLocator locator;

    public NetworkTestManager(Context context) {
        // Application context keeps the locator and sensor client from holding an Activity. The
        // listener fields are initialised before this body runs, so they are non-null here.
        Context appContext = context.getApplicationContext();
        this.locator = new WifiLocator(appContext, -1, locationCallback);
        this.sensorManager = new LocationClient2(appContext);
        this.sensorManager.setListener(dataListener);
    }

    public PingTestCallback dataListener = new PingTestCallback() {
        @Override
        public void testDidUpdate(Map<String, Object> result, NetTestComponent component) {
            StateCallback stateCallback = callback;
            if (stateCallback != null) {
                // servingCell must be non-null, because NETTYPE is read before the SIM check.
                Map servingCell = (Map) result.get("主服小区");
                List neighborList = (List) result.get("邻小区列表");
                SimCardInfo mainCardInfo = (SimCardInfo) result.get("SIM卡信息");
                // The callback must be a MtJavaNMScriptAction.CollectCallback, or this throws
                // ClassCastException.
                MtJavaNMScriptAction.CollectCallback actionCallback = (MtJavaNMScriptAction.CollectCallback) stateCallback;
                String netType = ValueConverter.toStringSafe(servingCell.get("NETTYPE"));
                actionCallback.outer.setNetWorkType(netType);
                if (mainCardInfo != null) {
                    // Index 1 marks dual SIM. This listener only ever sets the flag, never clears
                    // it.
                    if (mainCardInfo.getIndexId() == 1) {
                        actionCallback.outer.isDoubleSim = true;
                    }
                    // Each branch writes "indexId" only while its counter is zero and then
                    // increments it, so repeated reports do not rewrite the preference.
                    if (actionCallback.outer.isDoubleSim && actionCallback.outer.countOne == 0) {
                        actionCallback.outer.countOne++;
                        SpUtils.putInt(actionCallback.outer.getContext(), "indexId", 1);
                    } else if (!actionCallback.outer.isDoubleSim && actionCallback.outer.countZero == 0) {
                        actionCallback.outer.countZero++;
                        SpUtils.putInt(actionCallback.outer.getContext(), "indexId", 0);
                    }
                    CellInfo cellInfo = new CellInfo(mainCardInfo, servingCell, neighborList);
                    MtJavaNMScriptAction.MtCellServer mtCellCollectServer = actionCallback.outer.mtCellCollectServer;
                    if (mtCellCollectServer != null) {
                        mtCellCollectServer.onCellInfo(cellInfo);
                    }
                    // Only the main card updates LAC/CI, phone index, carrier and default data
                    // type. Every card still reaches onActionCellChanged.
                    if (mainCardInfo.isMainCard()) {
                        actionCallback.outer.setLacAndCi(netType, servingCell);
                        actionCallback.outer.setmPhoneIndex(mainCardInfo.getIndexId());
                        // MNC padded to two digits, as for the lookup in CellEnvironmentTest.
                        String carrier = TariffCalculator.getOperatorName("" + mainCardInfo.getMcc(),
                                String.format(Locale.getDefault(), "%02d", mainCardInfo.getMnc()));
                        actionCallback.outer.setCarrier(carrier);
                        actionCallback.outer.setDefaultDataNetWorkType(ValueConverter.toStringSafe(servingCell.get("NETTYPE")));
                    }
                    actionCallback.outer.onActionCellChanged(servingCell, neighborList, mainCardInfo);
                }
            }
        }

        @Override
        public void testDidEnd(Map<String, Object> result, NetTestComponent component) {

        }

        @Override
        public void testDidOne(Map<String, Object> result, NetTestComponent component) {

        }
    };

    public LocationCallback locationCallback =new LocationCallback();

    public class LocationCallback implements WifiLocator.ComponentConfig {
        @Override
        public void onBaiduLocation(BDLocation location) {
            if (location == null) { return; }
            StateCallback stateCallback = callback;
            if (stateCallback != null) {
                MtJavaNMScriptAction.CollectCallback actionCallback = (MtJavaNMScriptAction.CollectCallback) stateCallback;
                MyGeoPoint point = CoordConverter.gcj02ToWgs84(location.getLatitude(), location.getLongitude());
                // Microdegree integers scaled back to degrees, e.g. 39904200 * 1e-6 = 39.9042. A
                // float keeps about seven significant digits, roughly a metre at this magnitude.
                actionCallback.outer.setLatWgs(point.getLatitudeE6() * 1e-06F);
                actionCallback.outer.setLngWgs(point.getLongitudeE6() * 1e-06F);
                actionCallback.outer.setLocalAddress(location.getAddrStr());
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            // Raw Android locations are ignored. Only BDLocation updates change coordinates and
            // address.
            if (location == null) { return; }
        }
    }

    public interface StateCallback {
    }
}
