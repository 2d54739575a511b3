/*
 * Receives a position as latitude and longitude doubles, or an error message.
 */
package com.evberia.module.weiwo.base.location;

public interface GPSLocationCallback {
    void onGetLocation(double latitude, double longitude);

    void onLocationFailed(String error);
}
