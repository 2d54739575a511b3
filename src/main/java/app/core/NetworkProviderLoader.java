/*
 * Background thread that fetches the operator configuration, stores the raw response in shared
 * data, then reads it back, parses it as JSON and passes it to the operator loader.
 * OperatorConfigLoader.configFetched works as an in-progress flag. It is set before the request
 * and cleared on a null response or at the end of the run.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * 异步获取运营商配置，并缓存到本地；
 * 若获取失败则不影响后续流程，仅记录日志。
 */
public class NetworkProviderLoader extends Thread {
    public final Context context;

    public NetworkProviderLoader(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void run() {
        // No Runnable was given, so Thread.run does nothing here.
        super.run();
        // 调用现有运营商配置加载逻辑，并将结果写入本地共享数据
        Context baseContext = context;
        if (cn.cytenix.util.OperatorConfigLoader.configFetched) {
            return;
        }
        cn.cytenix.util.OperatorConfigLoader.configFetched = true;
        cn.cytenix.util.OperatorConfigLoader.retryCount = 0;

        String resp = cn.cytenix.util.OperatorConfigLoader.requestOperatorConfig(baseContext);
        if (resp == null) {
            cn.cytenix.util.OperatorConfigLoader.configFetched = false;
            return;
        }

        try {
            ShareDataHelper.putString(baseContext, "key_network_provider", resp);
            try {
                // Because the stored copy is parsed, a JSON error is logged and skips
                // loadProviders, but the raw text stays saved.
                String networkProviderJson = ShareDataHelper.getString(baseContext, "key_network_provider");
                cn.cytenix.util.OperatorConfigLoader.loadProviders(baseContext, new JSONObject(networkProviderJson));
            } catch (Exception e1) {
                AppLogger.error("AppLog", Log.getStackTraceString(e1));
            }
        } catch (Exception e) {
            AppLogger.error("AppLog", Log.getStackTraceString(e));
        }

        cn.cytenix.util.OperatorConfigLoader.configFetched = false;
    }
}
