/*
 * Caches the user's city in memory over the shared-preference entry "city". setCity always writes
 * the preference but logs only real changes, while getCity rereads the preference whenever the
 * stale flag is set.
 */
package app.device;

import android.content.Context;

import cn.cytenix.dubhe.R;

import app.core.AppLogger;
import app.core.ShareDataHelper;

public class CityPrefs {
    public static volatile String city = "";
    public static volatile boolean cityStale = true;

    public static void setCity(Context context, String cityName) {
        // This is a null-aware inequality test. A change also sets the stale flag, so the next
        // getCity rereads the stored value.
        if (city == null ? cityName != null : !city.equals(cityName)) {
            StringBuilder msg = new StringBuilder();
            msg.append("保存用户地市名：");
            msg.append(cityName == null ? "null" : cityName);
            AppLogger.writeLogFile(msg.toString(), 1, "用户地市日志");
            cityStale = true;
            city = cityName;
        }

        ShareDataHelper.putString(context, "city", cityName);
    }

    public static String getCity(Context context) {
        if (!cityStale) {
            return city;
        }

        String newCity = ShareDataHelper.getString(context, "city");
        // An empty stored value falls back to the code_version string resource, and that fallback
        // is then cached too.
        if (newCity.isEmpty()) {
            newCity = context.getResources().getString(R.string.code_version);
        }
        cityStale = false;
        city = newCity;
        return newCity;
    }
}
