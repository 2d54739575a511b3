/*
 * Converts a coordinate pair to WGS84 in E6 integers. It first undoes a small offset with sin and
 * cos corrections, then subtracts an offset approximated at that point. The constants pi, x_pi, a
 * and ee, the in-range test and both transform functions are fetched by name from a utility
 * library through Loader.loadClass. Each reply passes through ValueConverter, so a missing or
 * unparsable value becomes 0 or false.
 */
package app.core;

import cn.cytenix.util.item.MyGeoPoint;

import java.util.HashMap;

/**
 * 坐标转换工具类：
 * - 先对输入坐标做 0.0065/0.006 偏移与 x_pi 修正，得到 GCJ02 坐标
 * - outOfChina 为 true 时不做纠偏，否则按近似反算公式得到 WGS84
 * - 返回值使用 MyGeoPoint（经纬度 ×1E6）
 */
public class CoordConverter {

    /**
     * 输入纬度 lat、经度 lng，返回 ×1E6 的 WGS84 坐标。
     */
    public static MyGeoPoint gcj02ToWgs84(double lat, double lng) {
        // These lines shift the origin and apply the polar corrections; gcjLng and gcjLat are the
        // coordinates where the offset is then estimated.
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - Math.sin(getXPi() * y) * 2e-05;
        double theta = Math.atan2(y, x) - Math.cos(x * getXPi()) * 3e-06;
        double gcjLng = Math.cos(theta) * z;
        double gcjLat = z * Math.sin(theta);
        MyGeoPoint point;
        // Outside the range no offset applies, so point equals the input and the final result
        // equals gcjLat and gcjLng.
        if (outOfChina(gcjLat, gcjLng)) {
            point = new MyGeoPoint((int) (gcjLat * 1E6), (int) (gcjLng * 1E6));
        } else {
            // transformLat and transformLon take coordinates relative to 105 and 35, and the next
            // lines scale their results to degrees using a and ee.
            double dlat = transformLat(gcjLng - 105.0, gcjLat - 35.0);
            double dlng = transformLon(gcjLng - 105.0, gcjLat - 35.0);
            double radlat = gcjLat / 180.0 * getPi();
            double magic = Math.sin(radlat);
            magic = 1 - getEe() * magic * magic;
            double sqrtmagic = Math.sqrt(magic);
            dlat = (dlat * 180.0) / ((getA() * (1 - getEe())) / (magic * sqrtmagic) * getPi());
            dlng = (dlng * 180.0) / (getA() / sqrtmagic * Math.cos(radlat) * getPi());
            point = new MyGeoPoint((int) ((dlat + gcjLat) * 1E6), (int) ((dlng + gcjLng) * 1E6));
        }
        // point is the input pushed forward by an offset d, so 2·gcj − point gives gcj − d, a
        // one-step inverse. Example: gcjLat 30.000000 with point latitude 30.002500 yields
        // 29997500. The int casts truncate toward zero.
        double mgLon = gcjLng * 1E6 * 2D - point.getLongitudeE6();
        double mgLat = gcjLat * 1E6 * 2D - point.getLatitudeE6();
        return new MyGeoPoint((int) mgLat, (int) mgLon);
    }

    /**
     * 获取 π 常量。
     */
    public static double getPi() {
        // Each call reloads the value, so one in-range conversion makes twelve loader calls.
        return ValueConverter.toDouble(cn.cytenix.loader.Loader.loadClass(null, cn.cytenix.util.UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.ICoordConverterUtil", "field_pi", null));
    }

    private static double getXPi() {
        return ValueConverter.toDouble(cn.cytenix.loader.Loader.loadClass(null, cn.cytenix.util.UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.ICoordConverterUtil", "field_x", null));
    }

    private static boolean outOfChina(double lat, double lon) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lon", lon);
        Object invoke = cn.cytenix.loader.Loader.loadClass(null, cn.cytenix.util.UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.ICoordConverterUtil", "outOfChina", map);
        // An unrecognised reply counts as in range, so the offset is applied.
        return ValueConverter.toBoolean(invoke, false);
    }

    private static double transformLon(double x, double y) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("x", x);
        map.put("y", y);
        Object invoke = cn.cytenix.loader.Loader.loadClass(null, cn.cytenix.util.UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.ICoordConverterUtil", "transformLon", map);
        return ValueConverter.toDouble(invoke);

    }

    private static double transformLat(double x, double y) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("x", x);
        map.put("y", y);
        Object invoke = cn.cytenix.loader.Loader.loadClass(null, cn.cytenix.util.UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.ICoordConverterUtil", "transformLat", map);
        return ValueConverter.toDouble(invoke);
    }

    private static double getA() {
        return ValueConverter.toDouble(cn.cytenix.loader.Loader.loadClass(null, cn.cytenix.util.UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.ICoordConverterUtil", "field_a", null));
    }

    private static double getEe() {
        return ValueConverter.toDouble(cn.cytenix.loader.Loader.loadClass(null, cn.cytenix.util.UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.ICoordConverterUtil", "field_ee", null));
    }

}
