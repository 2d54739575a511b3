/*
 * Loads the native libraries listed in resources, prepares the utils_core.mt file that
 * TelephonyInfo's library calls are routed through, and can schedule a background start of
 * NetworkProviderLoader. utilsLibName holds the bare file name until loadNativeLibraries rewrites
 * it to a path in the cache directory.
 */
package cn.cytenix.util;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import cn.cytenix.dubhe.R;
import cn.cytenix.loader.Loader;

import app.core.NetworkProviderLoader;

import java.io.File;

public class UtilsLibLoader {

    /**
     * Read by TelephonyInfo on each call and rewritten by loadNativeLibraries.
     */
    public static String utilsLibName = "utils_core.mt";

    public static void loadNativeLibraries(final Context context) {
        //加载本地依赖库，每项格式为 库名,是否从raw资源拷贝
        String[] libConfigs = context.getResources().getStringArray(R.array.mt_utils_lib_from_raw_ids);
        int count = libConfigs.length;

        for(int i = 0; i < count; ++i) {
            String libConfig = libConfigs[i];
            // An entry like foo,true copies raw resource libfoo to the cache as libfoo.so and
            // loads it by absolute path; foo,false loads libfoo.so through System.loadLibrary from
            // the app's library path.
            String[] parts = libConfig.split(",");
            String libName = parts[0];
            boolean fromRaw = Boolean.parseBoolean(parts[1]);
            final String rawName = "lib" + libName;
            final String fileName = rawName + ".so";
            if(fromRaw) {
                Loader.copyFileToCachePath(context, context.getResources().openRawResource(context.getResources().getIdentifier(rawName, "raw", context.getPackageName())), fileName);
                final String libPath = context.getCacheDir().getAbsolutePath() + File.separator + fileName;
                try {
                    System.load(libPath);
                } catch (Exception ex) {
                    Log.getStackTraceString(ex);
                }
            } else {
                try {
                    System.loadLibrary(libName);
                } catch (Exception ex) {
                    Log.getStackTraceString(ex);
                }
            }
        }

        // Resetting to the bare name first keeps a repeated call from prefixing the cache path
        // twice; afterwards the field holds the cache directory path followed by utils_core.mt.
        utilsLibName = "utils_core.mt";
        Loader.copyFileToCachePath(context, utilsLibName);
        utilsLibName = context.getCacheDir().getAbsolutePath() + File.separator + utilsLibName;
        // The loadClass call on the library file itself runs only on API 24 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Loader.loadClass(utilsLibName);
        }
        boolean needProviderConfig = context.getResources().getBoolean(R.bool.need_network_provider_config);
        if(needProviderConfig) {
            Thread configThread = new Thread("loadNetworkProviderConfig") {
                @Override
                public void run() {
                    super.run();
                    // After a one-second delay the thread checks configFetched and starts a
                    // NetworkProviderLoader only if it is still false.
                    SystemClock.sleep(1000);
                    if(!OperatorConfigLoader.configFetched) {
                        (new NetworkProviderLoader(context)).start();
                    }
                }
            };
            configThread.start();
        }
    }
}
