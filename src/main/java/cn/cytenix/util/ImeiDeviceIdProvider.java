/*
 * Generates an ID from a country calling code, a short manufacturer code and 10 random characters.
 * The base class stores it under save_imei_1.
 */
package cn.cytenix.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.cytenix.dubhe.R;

import app.core.AppLogger;

/**
 * IMEI设备ID提供者
 * <p>
 * 功能：由国家码、厂商和随机串生成设备标识
 */
public class ImeiDeviceIdProvider extends DeviceIdProvider {

    /**
     * Changing this key makes existing installs miss their stored ID and generate a new one.
     */
    @Override
    public String getPrefKey() {
        return "save_imei_1";
    }

    /**
     * 生成设备ID
     * <p>
     * 格式：国家码 + 厂商编码 + 10位随机字符
     * 
     * @param context 上下文
     * @return 设备ID
     */
    @Override
    public String generateDeviceId(Context context) {
		String countryCode;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String iso = tm.getNetworkCountryIso().toUpperCase();
		if (!TextUtils.isEmpty(iso)) {
			// 根据iso尝试获取国家码
			String[] countryCodes = context.getResources().getStringArray(R.array.country_codes);
			countryCode = "";
			for (String code : countryCodes) {
				String[] codeArray = code.split(",");
				// Each entry is read as "code,iso", so an entry 49,DE matches iso DE and yields
				// 49. An empty iso or no match falls back to 86.
				if (codeArray[1].trim().equals(iso.trim())) {// 找到国家iso所对应的国家码
					countryCode = codeArray[0];
					break;
				}
			}
			if (TextUtils.isEmpty(countryCode)) {
				countryCode = "86";// 无法匹配上默认国际码中国
			}
		} else {
			countryCode = "86";
		}

		String manufacturer = Build.MANUFACTURER;
		AppLogger.info("applog","manufacturer:" + manufacturer);

		// A name with spaces becomes its initials, e.g. Foo Bar gives FB. Names of up to six
		// characters are upper-cased, and longer ones are cut, e.g. example gives EXAMPL.
		if (manufacturer.contains(" ")) {
			String[] components = manufacturer.split(" ");
			StringBuilder sb = new StringBuilder();

			for (String component : components) {
				sb.append(component.substring(0, 1).toUpperCase());
			}

			manufacturer = sb.toString();
		} else if (manufacturer.length() <= 6) {
			manufacturer = manufacturer.toUpperCase();
		} else
			manufacturer = manufacturer.substring(0, 6).toUpperCase();

		// With 86 and ACME the result is 86ACME plus ten characters, 16 in all.
		return countryCode + manufacturer + generateRandomId(10);
	}

}
