/*
 * Holds one map marker's text, key/value data, labels and position as two pairs:
 * latitude/longitude as GPS input and bdLat/bdLng in Baidu map coordinates. setLatLng and
 * setBDLatLng each take one pair and derive the other, while the single-field setters change only
 * their own value. Subclasses reuse this state, and identity comes from toString, whose text ends
 * with a random uniqueID.
 */
package cn.cytenix.basemaplib.bean;

import cn.cytenix.util.item.MyGeoPoint;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import app.core.CoordConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BaseMarkerInfo implements Serializable {
    /**
     * Hash of a fresh UUID string, widened to long, so in almost every case it differs from one
     * instance to the next.
     */
    public long uniqueID = makerUniqueId();
    private String type;
    private String overlayName;
    /**
     * The MAX_VALUE defaults here and below mean the value has not been set yet.
     */
    private int id = Integer.MAX_VALUE;
    private double longitude = Double.MAX_VALUE, latitude = Double.MAX_VALUE;
    private double bdLng = Double.MAX_VALUE, bdLat = Double.MAX_VALUE;
    private String title = "", subtitle = "";
    private Map<String, String> datas = new HashMap<>();
    private List<String> labels = new ArrayList<>();
    private String sgId = "";

    public BaseMarkerInfo(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public BaseMarkerInfo(String title, String subtitle, double lat, double lon) {
        this.title = title;
        this.subtitle = subtitle;
        setLatLng(lat, lon);
    }

    public BaseMarkerInfo(String title, String subtitle, LatLng latLng) {
        this.title = title;
        this.subtitle = subtitle;
        setBDLatLng(latLng);
    }

    /**
     * Marks the point as GPS and lets Baidu's CoordinateConverter return a new converted LatLng;
     * the method is synchronized on the class, so calls run one at a time.
     */
    public synchronized static LatLng coordinate(double latitude, double longitude) {
        LatLng latlngFrom = new LatLng(latitude, longitude);
        CoordinateConverter coordinateConverter = new CoordinateConverter();
        coordinateConverter.coord(latlngFrom);
        coordinateConverter.from(CoordinateConverter.CoordType.GPS);
        return coordinateConverter.convert();
    }

    private int makerUniqueId() {
        return UUID.randomUUID().toString().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when the toString hashes match, and that text includes uniqueID, so a marker
        // normally equals only itself.
        return obj instanceof BaseMarkerInfo && ((BaseMarkerInfo) obj).hashCode() == hashCode();
    }

    public int getBDLatE6() {
        // Truncates toward zero to micro-degrees: 39.9151239 gives 39915123; the unset MAX_VALUE
        // saturates to Integer.MAX_VALUE.
        return (int) (bdLat * 1e6);
    }

    public LatLng getBDLatLng() {
        return new LatLng(bdLat, bdLng);
    }

    public int getBDLngE6() {
        return (int) (bdLng * 1e6);
    }

    public double getBdLat() {
        return bdLat;
    }

    public double getBdLng() {
        return bdLng;
    }

    public Map<String, String> getDatas() {
        return datas;
    }

    public int getId() {
        return id;
    }

    public List<String> getLabels() {
        return labels;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLatitudeE6() {
        return (int) (latitude * 1e6);
    }

    public double getLongitude() {
        return longitude;
    }

    public int getLongitudeE6() {
        return (int) (longitude * 1e6);
    }

    public String getOverlayName() {
        return overlayName;
    }

    public String getSgId() {
        return sgId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Changes whenever id, title, subtitle or either GPS coordinate changes, so a marker
        // changed while used as a hash key can no longer be found.
        return toString().hashCode();
    }

    public void setBDLatLng(LatLng bdLatLng) {
        //百度标记点坐标转换为GPS
        MyGeoPoint gcj02 = CoordConverter.gcj02ToWgs84(bdLatLng.latitude, bdLatLng.longitude);
        latitude = 1e-6 * gcj02.getLatitudeE6();
        longitude = 1e-6 * gcj02.getLongitudeE6();

        bdLng = bdLatLng.longitude;
        bdLat = bdLatLng.latitude;
    }

    /**
     * Sets only the Baidu value and does not recompute the GPS pair; setLatitude and setLongitude
     * likewise leave the Baidu pair alone.
     */
    public void setBdLat(double bdLat) {
        this.bdLat = bdLat;
    }

    public void setBdLng(double bdLng) {
        this.bdLng = bdLng;
    }

    public void setDatas(Map<String, String> datas) {
        this.datas = datas;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    /**
     * 通过GPS坐标来设置经纬度
     *
     * @param latitude
     * @param longitude
     */
    public void setLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // The converted point fills the Baidu pair, so both pairs describe the same place.
        LatLng bdLatLng = coordinate(latitude, longitude);
        bdLng = bdLatLng.longitude;
        bdLat = bdLatLng.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOverlayName(String overlayName) {
        this.overlayName = overlayName;
    }

    public void setSgId(String sgId) {
        this.sgId = sgId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // For example, id 5, title "A", subtitle "b", longitude 120.0, latitude 30.0 and uniqueID
        // 42 give "5A[b]:120.0-30.0->42".
        return id + title + "[" + subtitle + "]:" + longitude + "-" + latitude + "->" + uniqueID;
    }
}
