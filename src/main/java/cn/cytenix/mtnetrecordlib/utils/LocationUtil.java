/*
 * Runs a one-shot Baidu location lookup on a shared singleton. requestLocation tears down any
 * earlier client, builds a new one with high-accuracy options and registers an inner listener.
 * That listener counts callbacks in requestCount and forwards one result to the caller's
 * LocationListener, then stops the client. Because the client, listeners and counter are instance
 * state, a new request replaces the previous one.
 */
package cn.cytenix.mtnetrecordlib.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import app.core.ValueConverter;

public class LocationUtil {
    /**
     * Limit on callbacks before a location is delivered without an address; with the 1000 ms scan
     * span below, updates keep arriving until then.
     */
    private final static int REQUEST_COUNT = 10;
    private static LocationUtil instance;
    private LocationClient mLocationClient;
    private MyBdLocationListener bdLocationListener;
    private LocationListener mLocationListener;
    private Context context;
    private int requestCount = 0;

    /**
     * Stops and unregisters but keeps both references; the null checks let requestLocation call
     * this before any client exists.
     */
    private void destoryLocationClient() {
        requestCount = 0;
        if (null != mLocationClient) {
            mLocationClient.stop();
            if (null != bdLocationListener) {
                mLocationClient.unRegisterLocationListener(bdLocationListener);

            }
        }
    }

    public static LocationUtil getInstance() {
        if (instance == null) {
            synchronized (LocationUtil.class) {
                if (instance == null) {
                    instance = new LocationUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 设置定位参数
     *
     * @return LocationClientOption
     */
    private LocationClientOption getLocationClientOption() {
        final LocationClientOption mOption = new LocationClientOption();
        mOption.setOpenGps(true);
        mOption.setCoorType("bd09ll");
        mOption.setIsNeedAddress(true);
        mOption.setNeedDeviceDirect(true);
        // Periodic updates are what give the listener repeated callbacks to count toward
        // REQUEST_COUNT.
        mOption.setScanSpan(1000);
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mOption.disableCache(false);
        return mOption;
    }

    /**
     * requestCount is only set back to 0 by destoryLocationClient, which is called here before the
     * previous client is replaced.
     */
    public void requestLocation(Context context,LocationListener locationListener) {
        this.context = context;
        this.mLocationListener = locationListener;
        destoryLocationClient();
        mLocationClient = new LocationClient(context);
        bdLocationListener = new MyBdLocationListener();
        mLocationClient.registerLocationListener(bdLocationListener);
        mLocationClient.setLocOption(getLocationClientOption());
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        mLocationClient.requestLocation();
    }

    public interface LocationListener {
        void onReceiveLocation(BDLocation bdLocation);

    }

    public class MyBdLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            requestCount++;
            // && binds tighter than ||, so this reads (non-null with a non-empty address) or the
            // count reached; on the tenth callback the location is forwarded even if it is null or
            // has no address.
            if (bdLocation != null && !ValueConverter.toStringSafe(bdLocation.getAddrStr()).isEmpty() || REQUEST_COUNT <= requestCount) {
                if (null != mLocationListener) {
                    mLocationListener.onReceiveLocation(bdLocation);
                }
                destoryLocationClient();
            }
        }
    }
}
