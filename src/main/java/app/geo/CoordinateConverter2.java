package app.geo;

import com.baidu.mapapi.model.LatLng;

import java.util.concurrent.ConcurrentHashMap;

public class CoordinateConverter2 {

    /**
     * Applies the inverse shift and returns the GCJ-02 point. This undoes the shift only
     * approximately.
     */
    public static synchronized GeoPoint baiduToGcj(double lat, double lng) {
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - Math.sin(y * 52.35987755982988) * 0.00002;
        double theta = Math.atan2(y, x) - Math.cos(x * 52.35987755982988) * 0.000003;
        double gcjLng = Math.cos(theta) * z;
        double gcjLat = Math.sin(theta) * z;

        return new GeoPoint(gcjLat, gcjLng);
    }

    public static ConcurrentHashMap<String, LatLng> cache = new ConcurrentHashMap<>();

    /**
     * Results are cached per exact input pair, so repeated calls return the same LatLng instance.
     */
    public static synchronized LatLng gcjToBaidu(double lat, double lng) {
        // The key is the decimal text of both values, e.g. (39.9, 116.4) gives "39.9_116.4".
        String key = lat + "_" + lng;
        // The field is public and can be nulled elsewhere. It is recreated here, and that call
        // skips the lookup.
        if (cache == null) {
            cache = new ConcurrentHashMap<String, LatLng>();
        } else if (cache.containsKey(key)) {
            return cache.get(key);
        }

        // The shift is applied directly to the GCJ-02 input, the reverse of baiduToGcj.
        GeoPoint mars = new GeoPoint(lat, lng);
        double z = Math.sqrt(mars.lng * mars.lng + mars.lat * mars.lat) + Math.sin(mars.lat * 52.35987755982988) * 2.0E-5;
        double theta = Math.atan2(mars.lat, mars.lng) + Math.cos(mars.lng * 52.35987755982988) * 3.0E-6;
        double bdLat = 0.006 + z * Math.sin(theta);
        double bdLng = 0.0065 + z * Math.cos(theta);

        LatLng point = new LatLng(bdLat, bdLng);
        cache.put(key, point);
        return point;
    }
}
