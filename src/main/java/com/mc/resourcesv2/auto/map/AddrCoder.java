package com.mc.resourcesv2.auto.map;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.HashMap;

/**
 * Like Geocoder, but for screens that go on with the position whether or not an address is
 * found: it always posts message 103 with a map of "lat", "lon", "addressName" and "cityName"
 * (both names empty when the lookup finds nothing).
 */
public class AddrCoder {

    private static final float RADIUS = 200f;

    private final GeocodeSearch search;

    public AddrCoder(Context context) {
        search = new GeocodeSearch(context);
    }

    public void getAddrString(double lat, double lon, Handler handler) {
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                RegeocodeAddress address = rCode == AMapException.CODE_AMAP_SUCCESS && result != null
                        ? result.getRegeocodeAddress() : null;
                HashMap<String, Object> map = new HashMap<>();
                map.put("lat", lat);
                map.put("lon", lon);
                map.put("addressName", address == null || address.getFormatAddress() == null ? "" : address.getFormatAddress());
                map.put("cityName", address == null || address.getCity() == null ? "" : address.getCity());
                handler.sendMessage(Message.obtain(handler, Geocoder.ADDRESS_FOUND, map));
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(lat, lon), RADIUS, GeocodeSearch.AMAP));
    }
}
