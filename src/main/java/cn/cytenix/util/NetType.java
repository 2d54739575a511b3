/*
 * Non-instantiable holder of network-type string constants.
 */
package cn.cytenix.util;

public final class NetType {

	private NetType() {
	}

	public static final String wifi = "wifi";
	public static final String _2g = "2g";
	public static final String _4g = "4g";
	/**
	 * Lower- and upper-case variants such as "3g" and "3G", or "wifi" and "WIFI", are distinct
	 * values, so case-sensitive comparisons treat them as different types.
	 */
	public static final String _3g = "3g";
	public static final String _3G = "3G";
	public static final String UNKNOWN = "UNKNOWN";

	public static final String WIFI = "WIFI";
	public static final String CDMA = "CDMA";
	public static final String EVDO = "EVDO";
	public static final String GSM = "GSM";
	public static final String LTE = "LTE";
	public static final String NR = "NR";

	public static final String WCDMA = "WCDMA";
	public static final String TD = "TD";

}
