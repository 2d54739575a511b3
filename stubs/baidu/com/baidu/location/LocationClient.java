// Stand-in for the Baidu location SDK: reports the device position to its listeners on the main
// thread after start() or requestLocation(), and every scan span (if 1000 ms or more) while
// started. The position is the newest last known location of Android's LocationManager (GPS,
// network and passive providers) in the option's coordinate type ("bd09ll", "wgs84", else
// GCJ-02); without one the listeners get locType 62.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::locate;
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for a result now; 0 when it will come, 1 when the client isn't started. */
    public int requestLocation() {
        if (!started) return 1;
        handler.removeCallbacks(tick);
        handler.post(tick);
        return 0;
    }

    private void locate() {
        if (!started) return;
        if (option.scanSpan >= 1000) handler.postDelayed(tick, option.scanSpan);
        BDLocation result = read();
        for (Object l : listeners) {
            if (l instanceof BDAbstractLocationListener) ((BDAbstractLocationListener) l).onReceiveLocation(result);
            else ((BDLocationListener) l).onReceiveLocation(result);
        }
    }

    private BDLocation read() {
        BDLocation result = new BDLocation();
        result.coorType = option.coorType;
        Location best = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String p : PROVIDERS) {
                Location l = lm == null ? null : lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best == null) return result;
        LatLng p = new LatLng(best.getLatitude(), best.getLongitude());
        if ("bd09ll".equals(option.coorType)) {
            p = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(p).convert();
        } else if (!"wgs84".equals(option.coorType)) {
            p = CoordinateConverter.wgsToGcj(p);
        }
        result.locType = LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        result.latitude = p.latitude;
        result.longitude = p.longitude;
        result.altitude = best.getAltitude();
        result.radius = best.getAccuracy();
        result.speed = best.getSpeed() * 3.6f;
        if (best.hasBearing()) result.direction = best.getBearing();
        if (best.getExtras() != null) result.satelliteNumber = best.getExtras().getInt("satellites", -1);
        return result;
    }
}
