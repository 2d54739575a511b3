/*
 * Geometry helpers for AMap LatLng points, plus a launcher for the AMap navigation app. The
 * point-in-polygon, centroid and bounding-box tests treat latitude and longitude as flat plane
 * coordinates. The distance methods work on a sphere or go through Android's Location. The
 * converters turn LatLonPoint objects, maps and loose Object values into LatLng; the Object and
 * map forms return null for blank input. isCircleContainsPoint and the Object overload of
 * calculateLineDistance both delegate to the LatLng distance method.
 */
package com.mc.resourcesv2.utils;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 1. 判断指定的点是否在一个多边形区域内
 * 2. 经纬度计算两点距离
 *
 */
public class AMapUtil {

    //把一个图形当做Polygon传进来，再把一个点当坐标传进来，即可判断

    /**
     * 此方法适用于可以用多边形来描述的图形
     *
     * @param polygon 组成多边形图形的点坐标的集合
     * @param point   指定的点
     * @return 若指定点在指定区域内, 则返回true
     */
    public static boolean isPolygonContainsPoint(List<LatLng> polygon, LatLng point) {
        // A null or empty polygon, or a null point, falls through to false. A point equal to any
        // vertex counts as inside before ray casting begins.
        if (polygon != null && polygon.size() != 0 && point != null) {
            // 判断点是否为多边形的某个点
            for (int i = 0; i < polygon.size(); i++) {
                if (point.longitude == polygon.get(i).longitude && point.latitude == polygon.get(i).latitude) {
                    return true;
                }
            }
            // 判断点是否在多边形内
            int size = polygon.size();
            // Casts a ray from the point toward smaller longitude and counts the edges it crosses.
            // Example: take a square with corners (0,0), (0,2), (2,2), (2,0) as latitude/longitude
            // and the point (1,1). The two edges of constant latitude are skipped. The edge at
            // longitude 2 is crossed at 2, which is not west of 1. The edge at longitude 0 is
            // crossed at 0, so the count is 1 and the result is true.
            int intersectCount = 0;// cross points count of x
            for (int i = 0; i < size; i++) {
                LatLng p1 = polygon.get(i);
                // The modulo pairs the last vertex with the first, which closes the polygon
                // without repeating a point.
                LatLng p2 = polygon.get((i + 1) % size);
                // only non-horizontal edges spanning the point's latitude
                if (p1.latitude != p2.latitude && point.latitude >= Math.min(p1.latitude, p2.latitude)
                        && point.latitude <= Math.max(p1.latitude, p2.latitude)) {
                    // Finds, by linear interpolation, the longitude where the edge meets the
                    // point's latitude. The latitude-inequality check above keeps the divisor
                    // nonzero.
                    double xinters = (point.latitude - p1.latitude) * (p2.longitude - p1.longitude)
                            / (p2.latitude - p1.latitude) + p1.longitude;// cross point of longitude
                    // overlies on a ray
                    if (xinters == point.longitude) {
                        return true;
                    }
                    if (xinters < point.longitude) {
                        ++intersectCount;
                    }
                }
            }
            //奇数在多边形内，偶数在多边形外
            return intersectCount % 2 == 1;
        }

        return false;
    }

    /**
     * 求三维空间坐标平面上的形心
     *
     * @param polygon 形状
     * @return 形心的坐标点
     */
    public static LatLng getCenterOfGravityPoint(List<LatLng> polygon) {
        // Computes the shoelace centroid: each edge adds its signed cross product to the area and
        // weights its endpoint sums by that product. Dividing by the area cancels its sign, so
        // vertex order does not matter. An empty list, or points that enclose zero area, leave the
        // area at zero and give non-finite coordinates. A null list throws.
        double area = 0.0;//多边形面积
        double Gx = 0.0, Gy = 0.0;// 重心的x、y
        for (int i = 1; i <= polygon.size(); i++) {
            double iLat = polygon.get(i % polygon.size()).latitude;
            double iLng = polygon.get(i % polygon.size()).longitude; // 第i个点坐标
            double nextLat = polygon.get(i - 1).latitude;
            double nextLng = polygon.get(i - 1).longitude;
            double temp = (iLat * nextLng - iLng * nextLat) / 2.0;
            area += temp;
            Gx += temp * (iLat + nextLat) / 3.0;
            Gy += temp * (iLng + nextLng) / 3.0;
        }
        Gx = Gx / area;
        Gy = Gy / area;

        // Gx was summed from latitudes and Gy from longitudes, which matches LatLng's
        // latitude-then-longitude order.
        return new LatLng(Gx, Gy);
    }

    /**
     * 判断指定的点是否在指定区域内
     *
     * @param markerPoint 指定的点
     * @param center      圆心点
     * @param radius      半径
     * @return true: 在区域内, false: 在区域外
     */
    public static boolean isCircleContainsPoint(LatLng markerPoint, LatLng center, double radius) {
        //计算指定点与圆心的距离。
        double distance = calculateLineDistance(markerPoint, center);
        //如果小于等于半径，说明点在圆内。
        return distance <= radius;
    }

    public static float calculateLineDistance(LatLng latLng1, LatLng latLng2) {
        // A null input prints a stack trace and returns 0 instead of throwing.
        if (latLng1 == null || latLng2 == null) {
            try {
                throw new AMapException("非法坐标值");
            } catch (AMapException e) {
                e.printStackTrace();
            }
            return 0f;
        }
        double distance = 0;
        try {
            double dStart2EndLong = latLng1.longitude;
            double dStart2EndLatit = latLng1.latitude;
            double dEnd2StartLong = latLng2.longitude;
            double dEnd2StartLatit = latLng2.latitude;
            double dRadLong1 = dStart2EndLong * 0.01745329251994329;
            double dRadLatit1 = dStart2EndLatit * 0.01745329251994329;
            double dRadLong2 = dEnd2StartLong * 0.01745329251994329;
            double dRadLatit2 = dEnd2StartLatit * 0.01745329251994329;
            double sinLong1 = Math.sin(dRadLong1);
            double sinLatit1 = Math.sin(dRadLatit1);
            double cosLong1 = Math.cos(dRadLong1);
            double cosLatit1 = Math.cos(dRadLatit1);
            double sinLong2 = Math.sin(dRadLong2);
            double sinLatit2 = Math.sin(dRadLatit2);
            double cosLong2 = Math.cos(dRadLong2);
            double cosLatit2 = Math.cos(dRadLatit2);
            // 两点在单位球面上的三维坐标
            double[] start = new double[3];
            double[] end = new double[3];
            start[0] = cosLong1 * cosLatit1;
            start[1] = cosLatit1 * sinLong1;
            start[2] = sinLatit1;
            end[0] = cosLong2 * cosLatit2;
            end[1] = cosLatit2 * sinLong2;
            end[2] = sinLatit2;
            // 由弦长求圆心角的一半
            double halfAngle = Math.asin(Math.sqrt((start[0] - end[0]) * (start[0] - end[0])
                    + (start[1] - end[1]) * (start[1] - end[1])
                    + (start[2] - end[2]) * (start[2] - end[2])) / 2.0);
            // The chord between two unit vectors is twice the sine of half their central angle, so
            // asin(chord/2) recovers that half angle. Example: two equator points 90 degrees apart
            // give (1,0,0) and (0,1,0), a chord of √2, and a half angle of π/4.
            distance = halfAngle * 1.27420015798544E07;
        } catch (Throwable e) {
            e.printStackTrace();
            return 0f;
        }
        return (float) distance;
    }

    /**
     * Treats points as equal when latitude and longitude each differ by at most 1e-7 degrees. A
     * null point throws.
     */
    public static boolean equalsLatLng(LatLng latLng1, LatLng latLng2) {
        double lat1 = latLng1.latitude, lon1 = latLng1.longitude;
        double lat2 = latLng2.latitude, lon2 = latLng2.longitude;
        return Math.abs(lat1 - lat2) <= 1e-7 && Math.abs(lon1 - lon2) <= 1e-7;
    }

    /**
     * Arguments arrive longitude first but go into LatLng latitude first. Each value is parsed
     * from its toString, so numbers and numeric strings both work. Unparsable text throws
     * NumberFormatException, and a null argument throws IllegalArgumentException.
     */
    public static double calculateLineDistance(Object startLon, Object startLat,
                                               Object finishLon, Object finishLat) {
        if (startLon == null || startLat == null
                || finishLon == null || finishLat == null) {
            throw new IllegalArgumentException("非法坐标值，不能为null");
        }

        LatLng start = new LatLng(Double.parseDouble(startLat.toString()),
                Double.parseDouble(startLon.toString()));

        LatLng finish = new LatLng(Double.parseDouble(finishLat.toString()),
                Double.parseDouble(finishLon.toString()));

        return AMapUtil.calculateLineDistance(start, finish);
    }

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static LatLng convertToLatLng(HashMap<String, Object> map) {
        // Reads the keys lat and lon; a missing key yields null, so the result is null.
        return convertToLatLng(map.get("lat"), map.get("lon"));
    }

    public static LatLng convertToLatLng(Object lat, Object lon) {
        if (lat == null || lon == null) {
            return null;
        }

        // These equals checks match only String values. Any other object with blank text goes on
        // to parsing, and a parse failure also returns null.
        if ("".equals(lat) || "".equals(lon) || "null".equals(lat) || "null".equals(lon)) {
            return null;
        }

        try {
            return new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString()));
        } catch (Exception e) {
            return null;
        }
    }

    public static ArrayList<LatLng> convertArrList(List<LatLonPoint> shapes) {
        // Keeps the input order; a null list throws.
        ArrayList<LatLng> lineShapes = new ArrayList<>();
        for (LatLonPoint point : shapes) {
            LatLng latLng = convertToLatLng(point);
            lineShapes.add(latLng);
        }

        return lineShapes;
    }

    /**
     * 启动高德地图导航
     */
    public static void goToNaviActivity(Context context, String appName, String endPointName, String endPoiLat, String endPoiLon, String dev, String style) {

        // Builds the androidamap navi URI. poiname is left out when blank, but the other values
        // are appended as given, so a null becomes the text null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append("androidamap://navi?sourceApplication=").append(appName);
        if (!TextUtils.isEmpty(endPointName)) {
            stringBuilder.append("&poiname=").append(endPointName);
        }
        stringBuilder
                .append("&lat=").append(endPoiLat)
                .append("&lon=").append(endPoiLon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()));
        // Restricting the intent to this package means startActivity throws
        // ActivityNotFoundException when that app is absent.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);

    }

    public static boolean isInstallByRead(String packageName) {
        // Decides installation by whether the app's data directory path exists, not through
        // PackageManager.
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * 求两点间距离
     *
     * @param latitude1  点1纬度
     * @param longitude1 点1经度
     * @param latitude2  点2纬度
     * @param longitude2 点2经度
     */
    public static float getDistance(double latitude1, double longitude1, double latitude2,
                                    double longitude2) {
        float[] result = new float[1];
        // distanceBetween writes the distance in metres into result[0]. It is then rounded half-up
        // to two decimals, so 1234.5678 becomes 1234.57.
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, result);
        BigDecimal db = BigDecimal.valueOf(result[0]);
        return db.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 包围算法判断
     */
    public static boolean checkRadius(double distance, LatLng markerPoi, LatLng searchPoi) {

        if (markerPoi == null || searchPoi == null) {
            return false;
        }
        // Tests a rectangle around searchPoi, not a circle. The metre distance becomes a latitude
        // half-height, and a longitude half-width that grows by 1/cos(latitude). Example: distance
        // 1000 at latitude 60 gives rlat ≈ 0.00899 and rlon ≈ 0.01797. Bounds are inclusive, and
        // the box corners lie farther away than distance.
        boolean checkResult = false;
        double lat = searchPoi.latitude;
        double lon = searchPoi.longitude;
        // 地球纬度1度，即一纬度，以米为单位
        double pLat = 111293.6328125;
        // 给定的半径，单位是米，故要转成经纬度
        double rlat = 1 / pLat * distance;
        // pLon经度1度，正弦值的单位为弧度rad，根据数学公式1度=0.0174532925199432957rad推算
        double rlon = 1 / (pLat * Math.cos(lat * 0.017453292519943295)) * distance;
        double curLat = markerPoi.latitude;
        double curLon = markerPoi.longitude;

        if (curLat <= lat + rlat && curLat >= lat - rlat) {
            if (curLon <= lon + rlon && curLon >= lon - rlon) {
                checkResult = true;
            }
        }

        return checkResult;
    }

}
