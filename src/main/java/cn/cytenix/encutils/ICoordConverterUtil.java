package cn.cytenix.encutils;

import android.content.Context;

import cn.cytenix.loader.ICall;

import java.util.Map;

/**
 * 坐标纠偏的常数和公式(由 Loader 按类名调用), 与 app.geo.CoordTransform 中的相同:
 * field_pi、field_x(百度坐标偏移用的 π·3000/180)、field_a(椭球长半轴)、field_ee(偏心率平方),
 * outOfChina(lat, lon) 是否在纠偏范围外, transformLat(x, y) / transformLon(x, y) 为相对 (105, 35) 的原始偏移量。
 */
public class ICoordConverterUtil implements ICall {
    private static final double PI = 3.141592653589793;
    private static final double X_PI = 52.35987755982988;
    private static final double A = 6378245.0;
    private static final double EE = 0.006693421622965943;

    @Override
    public Object classLoaderCall(Context context, String method, Map<String, Object> map) {
        switch (method) {
            case "field_pi":
                return PI;
            case "field_x":
                return X_PI;
            case "field_a":
                return A;
            case "field_ee":
                return EE;
            case "outOfChina":
                return outOfChina(number(map, "lat"), number(map, "lon"));
            case "transformLat":
                return transformLat(number(map, "x"), number(map, "y"));
            case "transformLon":
                return transformLon(number(map, "x"), number(map, "y"));
            default:
                return null;
        }
    }

    private static double number(Map<String, Object> map, String key) {
        return ((Number) map.get(key)).doubleValue();
    }

    private static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(PI * y) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320.0 * Math.sin(PI * y / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(PI * x) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
