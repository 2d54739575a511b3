/*
 * Describes a two-point segment as a marker and stores each end twice, once as passed in and once
 * in Baidu coordinates, plus a points list for drawing. Each setPoints overload takes one kind of
 * input and derives the other through CoordinateConverter2. Both overloads put the colour string
 * in the inherited type field, and equality and hashing come from BaseMarkerInfo.
 */
package cn.cytenix.basemaplib.bean;

import app.geo.CoordinateConverter2;
import app.geo.GeoPoint;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LineSegmentInfo extends BaseMarkerInfo {
    private double latStart = Double.MAX_VALUE, lngStart = Double.MAX_VALUE;
    private double latEnd = Double.MAX_VALUE, lngEnd = Double.MAX_VALUE;
    private double bdLatStart = Double.MAX_VALUE, bdLngStart = Double.MAX_VALUE;
    private double bdLatEnd = Double.MAX_VALUE, bdLngEnd = Double.MAX_VALUE;
    /**
     * Each setPoints call appends to this list and nothing clears it, so calling setPoints twice
     * leaves four points.
     */
    private List<LatLng> points = new ArrayList<>();

    public LineSegmentInfo(String title, String subtitle) {
        super(title, subtitle);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    public double getBdLatEnd() {
        return bdLatEnd;
    }

    public double getBdLatStart() {
        return bdLatStart;
    }

    public double getBdLngEnd() {
        return bdLngEnd;
    }

    public double getBdLngStart() {
        return bdLngStart;
    }

    public double getLatEnd() {
        return latEnd;
    }

    public double getLatStart() {
        return latStart;
    }

    public double getLngEnd() {
        return lngEnd;
    }

    public double getLngStart() {
        return lngStart;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setBdLatEnd(double bdLatEnd) {
        this.bdLatEnd = bdLatEnd;
    }

    public void setBdLatStart(double bdLatStart) {
        this.bdLatStart = bdLatStart;
    }

    public void setBdLngEnd(double bdLngEnd) {
        this.bdLngEnd = bdLngEnd;
    }

    public void setBdLngStart(double bdLngStart) {
        this.bdLngStart = bdLngStart;
    }

    public void setLatEnd(double latEnd) {
        this.latEnd = latEnd;
    }

    public void setLatStart(double latStart) {
        this.latStart = latStart;
    }

    public void setLngEnd(double lngEnd) {
        this.lngEnd = lngEnd;
    }

    public void setLngStart(double lngStart) {
        this.lngStart = lngStart;
    }

    public void setPoints(double latStart, double lonStart, double latEnd, double lonEnd, String color) {
        LatLng latLngStart = CoordinateConverter2.gcjToBaidu(latStart, lonStart);
        LatLng latLngEnd = CoordinateConverter2.gcjToBaidu(latEnd, lonEnd);
        // The marker's own position is the mean of the converted ends: ends at (30.0, 120.0) and
        // (30.2, 120.4) give (30.1, 120.2). setBDLatLng then stores that point and also fills the
        // inherited latitude/longitude from it.
        LatLng mid = new LatLng((latLngStart.latitude + latLngEnd.latitude) / 2, (latLngStart.longitude +
                latLngEnd.longitude) / 2);
        setBDLatLng(mid);
        setBdLatStart(latLngStart.latitude);
        setBdLngStart(latLngStart.longitude);
        setBdLatEnd(latLngEnd.latitude);
        setBdLngEnd(latLngEnd.longitude);
        // The start and end fields keep the inputs as passed, not the converted values.
        setLatStart(latStart);
        setLngStart(lonStart);
        setLatEnd(latEnd);
        setLngEnd(lonEnd);
        setType(color);
        points.add(latLngStart);
        points.add(latLngEnd);
    }

    public void setPoints(LatLng points1, LatLng points2, String color) {
        // Here the inputs are Baidu points and only the end fields are filled. setBDLatLng is not
        // called, so the inherited marker position keeps whatever it held, which is
        // Double.MAX_VALUE after the two-argument constructor.
        GeoPoint latLngStart = CoordinateConverter2.baiduToGcj(points1.latitude, points1.longitude);
        GeoPoint latLngEnd = CoordinateConverter2.baiduToGcj(points2.latitude, points2.longitude);
        setBdLatStart(points1.latitude);
        setBdLngStart(points1.longitude);
        setBdLatEnd(points2.latitude);
        setBdLngEnd(points2.longitude);
        setLatStart(latLngStart.lat);
        setLngStart(latLngStart.lng);
        setLatEnd(latLngEnd.lat);
        setLngEnd(latLngEnd.lng);
        setType(color);
        // The caller's own LatLng objects go into the list.
        points.add(points1);
        points.add(points2);
    }
}
