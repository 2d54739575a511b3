package cn.cytenix.util.item;

/**
 * 经纬度点, 以 1E6 倍的整数保存(微度)。
 */
public class MyGeoPoint {
    private final int latitudeE6;
    private final int longitudeE6;

    public MyGeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }
}
