// Stand-in for the AMap search SDK: address <-> position lookups, answered on the main thread.
// There is no geocoding service here. A name is looked up in a small shipped table of China's
// province-level regions (their seats' positions): a name that begins with a region's name (北京市,
// 北京市市辖区, 辽宁省...) is found there, with success; any other name finds nothing, with success.
// A position is never turned into an address: that lookup answers empty with a non-success code.
// The location stand-in names a fix after the region whose seat is nearest it (nearestRegion).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    /** Each region: the name a query begins with, its full name, its seat's latitude and longitude, and its seat's name. */
    private static final Object[][] REGIONS = {
            {"北京", "北京市", 39.9042, 116.4074, "北京市"}, {"天津", "天津市", 39.3434, 117.3616, "天津市"},
            {"河北", "河北省", 38.0428, 114.5149, "石家庄市"}, {"山西", "山西省", 37.8706, 112.5489, "太原市"},
            {"内蒙古", "内蒙古自治区", 40.8426, 111.7492, "呼和浩特市"}, {"辽宁", "辽宁省", 41.8057, 123.4315, "沈阳市"},
            {"吉林", "吉林省", 43.8171, 125.3235, "长春市"}, {"黑龙江", "黑龙江省", 45.8038, 126.5349, "哈尔滨市"},
            {"上海", "上海市", 31.2304, 121.4737, "上海市"}, {"江苏", "江苏省", 32.0603, 118.7969, "南京市"},
            {"浙江", "浙江省", 30.2741, 120.1551, "杭州市"}, {"安徽", "安徽省", 31.8206, 117.2272, "合肥市"},
            {"福建", "福建省", 26.0745, 119.2965, "福州市"}, {"江西", "江西省", 28.6820, 115.8579, "南昌市"},
            {"山东", "山东省", 36.6512, 117.1201, "济南市"}, {"河南", "河南省", 34.7466, 113.6253, "郑州市"},
            {"湖北", "湖北省", 30.5928, 114.3055, "武汉市"}, {"湖南", "湖南省", 28.2282, 112.9388, "长沙市"},
            {"广东", "广东省", 23.1291, 113.2644, "广州市"}, {"广西", "广西壮族自治区", 22.8170, 108.3665, "南宁市"},
            {"海南", "海南省", 20.0440, 110.1999, "海口市"}, {"重庆", "重庆市", 29.5630, 106.5516, "重庆市"},
            {"四川", "四川省", 30.5728, 104.0668, "成都市"}, {"贵州", "贵州省", 26.6470, 106.6302, "贵阳市"},
            {"云南", "云南省", 25.0389, 102.7183, "昆明市"}, {"西藏", "西藏自治区", 29.6520, 91.1721, "拉萨市"},
            {"陕西", "陕西省", 34.3416, 108.9398, "西安市"}, {"甘肃", "甘肃省", 36.0611, 103.8343, "兰州市"},
            {"青海", "青海省", 36.6171, 101.7782, "西宁市"}, {"宁夏", "宁夏回族自治区", 38.4872, 106.2309, "银川市"},
            {"新疆", "新疆维吾尔自治区", 43.8256, 87.6168, "乌鲁木齐市"}, {"台湾", "台湾省", 25.0330, 121.5654, "台北市"},
            {"香港", "香港特别行政区", 22.3193, 114.1694, "香港特别行政区"}, {"澳门", "澳门特别行政区", 22.1987, 113.5439, "澳门特别行政区"},
    };
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        handler.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, null), AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR);
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>();
        String name = query.getLocationName() == null ? "" : query.getLocationName().trim();
        for (Object[] region : REGIONS) {
            if (name.startsWith((String) region[0])) {
                found.add(new GeocodeAddress((String) region[1], new LatLonPoint((Double) region[2], (Double) region[3])));
            }
        }
        handler.post(() -> {
            if (listener != null) listener.onGeocodeSearched(new GeocodeResult(query, found), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    /** The region whose seat is nearest the position: its full name and its seat's name (北京市, 北京市; 河北省, 石家庄市). */
    public static String[] nearestRegion(double lat, double lon) {
        LatLng at = new LatLng(lat, lon);
        Object[] nearest = null;
        float least = Float.MAX_VALUE;
        for (Object[] region : REGIONS) {
            float distance = AMapUtils.calculateLineDistance(at, new LatLng((Double) region[2], (Double) region[3]));
            if (distance < least) {
                least = distance;
                nearest = region;
            }
        }
        return new String[]{(String) nearest[1], (String) nearest[4]};
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
