/*
 * Gets the device's location through the Baidu location SDK and converts Baidu coordinates with
 * bdToGaoDe. getLocationInfomation requests the location permissions and calls getLocation once
 * they are granted. getLocation sets up a bd09ll client with address lookup and saves the province
 * from the result, plus either the province or the city as the shown city. It then stops the
 * client.
 */
package cn.cytenix.dubhe.utils;

import android.Manifest;
import android.content.Context;

import app.core.AppLogger;
import app.core.ShareDataHelper;
import app.device.CityPrefs;

import cn.cytenix.commonbase.permission.PermissionUtils;
import cn.cytenix.mtnetrecordlib.bean.testconfig.CollectConfig;
import cn.cytenix.web.bean.LatLngBean;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.List;

public class BaiduLocationUtils {

	public static LatLngBean bdToGaoDe(double bd_lat, double bd_lon) {

		// Removes Baidu's fixed offset, then corrects radius and angle in polar form; e.g. lat
		// 0.006 and lon 0.0065 give x = y = 0, so z = 0 and the result is (0, 0).
		double x = bd_lon - 0.0065;
		double y = bd_lat - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
		double gg_lng = z * Math.cos(theta);
		double gg_lat = z * Math.sin(theta);
		return new LatLngBean(gg_lat, gg_lng);
	}

	private static void getLocation(final Context context, int scanSpan, boolean isProvince) {
		LocationClient locationClient = new LocationClient(context);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setScanSpan(scanSpan);
		option.disableCache(false);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		BDLocationListener bdLocationListener = new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation bdLocation) {
				if (bdLocation == null) {
					return;
				}
				try {
					String provinceName = bdLocation.getProvince();
					String cityName = bdLocation.getCity();
					ShareDataHelper.putString(context, "province", provinceName);
					// The province is saved either way; isProvince only picks which name becomes
					// the shown city.
					String showName = isProvince ? provinceName : cityName;
					CityPrefs.setCity(context, showName);
					CollectConfig.getInstance().setCity(showName);

				} catch (Exception e) {
					AppLogger.exception(getClass().toString(), "", e);
				}
				// Stopping and unregistering after the first handled result turns the periodic
				// scan into a single lookup; a null result returns early and leaves the client
				// running.
				locationClient.stop();
				locationClient.unRegisterLocationListener(this);
			}
		};
		locationClient.registerLocationListener(bdLocationListener);
		locationClient.start();
		locationClient.requestLocation();
	}

	public static void getLocationInfomation(final Context context, final int scanSpan, final boolean isProvince) {
		// The settings dialog is turned off on the object that request returns, and the callback
		// is set on the static instance before checkPermissions runs.
		PermissionUtils.request(context,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).showSettingsDialog = false;
		PermissionUtils permissionUtils = PermissionUtils.instance;
		permissionUtils.callback = new PermissionUtils.PermissionCallback() {
			@Override
			public void onGranted() {
				getLocation(context, scanSpan, isProvince);
			}

			@Override
			public void onDenied(List<String> permanentlyDenied, List<String> temporarilyDenied) {
				AppLogger.info(getClass().toString(), "获取定位权限失败!");
			}
		};
		permissionUtils.checkPermissions();
	}
}
