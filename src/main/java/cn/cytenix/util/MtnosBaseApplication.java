/*
 * Application base that installs CrashHandler2 as the default uncaught-exception handler, caches
 * the app name and loads native libraries at startup. It also prefixes every SharedPreferences
 * name with StringHolder.text.
 */
package cn.cytenix.util;

import android.content.SharedPreferences;

import cn.cytenix.dubhe.R;

import app.core.StringHolder;

import org.litepal.LitePalApplication;

public class MtnosBaseApplication extends LitePalApplication {
	/**
	 *
	 * 应用程序名称
	 */
	public static String appName;

	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler2 crashHandler = CrashHandler2.instance;
		crashHandler.context = this;
		// The previous handler is captured before it is replaced, so CrashHandler2 holds a
		// reference to it.
		crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);
		appName = getResources().getString(R.string.app_name);

		UtilsLibLoader.loadNativeLibraries(this);
	}
	
	@Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        // Files opened through this override differ from unprefixed ones with the same name.
        return super.getSharedPreferences(StringHolder.text + name, mode);
    }
}
