package app.geo;

public class CoordTransform {

    /**
     * Returns the input unchanged outside the box. Inside it, returns the point moved by the
     * computed offset, with both values in degrees.
     */
    public static GeoPoint transform(double wgsLat, double wgsLng) {
        // Points outside China are returned without offset
        if (wgsLng < 72.004 || wgsLng > 137.8347 || wgsLat < 0.8293 || wgsLat > 55.8271) {
            return new GeoPoint(wgsLat, wgsLng);
        }

        // Terms are relative to (35, 105). For example, lat 39.9 and lng 116.4 give y = 4.9 and x
        // = 11.4.
        double x = wgsLng - 105.0;
        double y = wgsLat - 35.0;
        // mgLat and mgLng are raw offsets. The divisions below turn them into degrees.
        double mgLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        mgLat += (20.0 * Math.sin(6.0 * x * 3.141592653589793) + 20.0 * Math.sin(2.0 * x * 3.141592653589793)) * 2.0 / 3.0;
        mgLat += (20.0 * Math.sin(3.141592653589793 * y) + 40.0 * Math.sin(y / 3.0 * 3.141592653589793)) * 2.0 / 3.0;
        mgLat += (160.0 * Math.sin(y / 12.0 * 3.141592653589793) + 320.0 * Math.sin(3.141592653589793 * y / 30.0)) * 2.0 / 3.0;

        double mgLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        mgLng += (20.0 * Math.sin(6.0 * x * 3.141592653589793) + 20.0 * Math.sin(2.0 * x * 3.141592653589793)) * 2.0 / 3.0;
        mgLng += (20.0 * Math.sin(3.141592653589793 * x) + 40.0 * Math.sin(x / 3.0 * 3.141592653589793)) * 2.0 / 3.0;
        mgLng += (150.0 * Math.sin(x / 12.0 * 3.141592653589793) + 300.0 * Math.sin(x / 30.0 * 3.141592653589793)) * 2.0 / 3.0;

        double radLat = wgsLat / 180.0 * 3.141592653589793;
        double magic = Math.sin(radLat);
        magic = 1.0 - 0.006693421622965943 * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        double resultLat = mgLat * 180.0 / (6335552.717000426 / (magic * sqrtMagic) * 3.141592653589793);
        // This divides by cos(latitude), so the same raw offset spans more degrees of longitude
        // farther north.
        double resultLng = mgLng * 180.0 / (6378245.0 / sqrtMagic * Math.cos(radLat) * 3.141592653589793);
        return new GeoPoint(wgsLat + resultLat, wgsLng + resultLng);
    }
}
