// Stand-in for the AMap search SDK: address <-> position lookups, answered on the main thread.
// There is no geocoding service here. A name is looked up in a small shipped table of China's
// province-level regions (their seats' positions): a name that begins with a region's name (北京市,
// 北京市市辖区, 辽宁省...) is found there, with success; any other name finds nothing, with success.
// A position is never turned into an address: that lookup answers empty with a non-success code.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    /** Each region: the name a query begins with, its full name, and its seat's latitude and longitude. */
    private static final Object[][] REGIONS = {
            {"北京", "北京市", 39.9042, 116.4074}, {"天津", "天津市", 39.3434, 117.3616},
            {"河北", "河北省", 38.0428, 114.5149}, {"山西", "山西省", 37.8706, 112.5489},
            {"内蒙古", "内蒙古自治区", 40.8426, 111.7492}, {"辽宁", "辽宁省", 41.8057, 123.4315},
            {"吉林", "吉林省", 43.8171, 125.3235}, {"黑龙江", "黑龙江省", 45.8038, 126.5349},
            {"上海", "上海市", 31.2304, 121.4737}, {"江苏", "江苏省", 32.0603, 118.7969},
            {"浙江", "浙江省", 30.2741, 120.1551}, {"安徽", "安徽省", 31.8206, 117.2272},
            {"福建", "福建省", 26.0745, 119.2965}, {"江西", "江西省", 28.6820, 115.8579},
            {"山东", "山东省", 36.6512, 117.1201}, {"河南", "河南省", 34.7466, 113.6253},
            {"湖北", "湖北省", 30.5928, 114.3055}, {"湖南", "湖南省", 28.2282, 112.9388},
            {"广东", "广东省", 23.1291, 113.2644}, {"广西", "广西壮族自治区", 22.8170, 108.3665},
            {"海南", "海南省", 20.0440, 110.1999}, {"重庆", "重庆市", 29.5630, 106.5516},
            {"四川", "四川省", 30.5728, 104.0668}, {"贵州", "贵州省", 26.6470, 106.6302},
            {"云南", "云南省", 25.0389, 102.7183}, {"西藏", "西藏自治区", 29.6520, 91.1721},
            {"陕西", "陕西省", 34.3416, 108.9398}, {"甘肃", "甘肃省", 36.0611, 103.8343},
            {"青海", "青海省", 36.6171, 101.7782}, {"宁夏", "宁夏回族自治区", 38.4872, 106.2309},
            {"新疆", "新疆维吾尔自治区", 43.8256, 87.6168}, {"台湾", "台湾省", 25.0330, 121.5654},
            {"香港", "香港特别行政区", 22.3193, 114.1694}, {"澳门", "澳门特别行政区", 22.1987, 113.5439},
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

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
