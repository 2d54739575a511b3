/*
 * Small static helpers: an installation check based on whether the package's data directory
 * exists, and a coordinate conversion.
 */
package app.files;

import cn.cytenix.web.bean.LatLngBean;

import java.io.File;

public class MiscUtils {

    public static boolean isAppInstalled(String packageName) {
        return (new File("/data/data/" + packageName)).exists();
    }

    /**
     * Shifts the point by fixed offsets, takes its polar radius and angle, nudges each by a small
     * sine or cosine term, and converts back to latitude and longitude.
     */
    public static LatLngBean convertCoordinate(double latitude, double longitude) {
        double x = longitude - 0.0065d, y = latitude - 0.006d;
        double r = Math.sqrt(x * x + y * y) - 0.00002d * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003d * Math.cos(x * Math.PI);

        double resultLng = r * Math.cos(theta);
        double resultLat = r * Math.sin(theta);
        return new LatLngBean(resultLat, resultLng);
    }
}
