package com.mc.resourcesv2.auto.map;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Looks up the address of a position (AMap reverse geocoding) and posts it to the caller's
 * handler: message 103 with the address text, or 101 when no address is found.
 */
public class Geocoder {

    public static final int ADDRESS_FOUND = 103;
    public static final int ADDRESS_NOT_FOUND = 101;
    /** Search radius in metres. */
    private static final float RADIUS = 200f;

    private final GeocodeSearch search;

    public Geocoder(Context context) {
        search = new GeocodeSearch(context);
    }

    public void getAddrString(double lat, double lon, Handler handler) {
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                Message message = Message.obtain();
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                    message.what = ADDRESS_FOUND;
                    message.obj = result.getRegeocodeAddress().getFormatAddress();
                } else {
                    message.what = ADDRESS_NOT_FOUND;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(lat, lon), RADIUS, GeocodeSearch.AMAP));
    }
}
