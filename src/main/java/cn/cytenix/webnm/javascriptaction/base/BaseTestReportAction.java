/*
 * Logs the incoming request parameters under the concrete subclass's name. It then starts a thread
 * built by LifecycleThreadUtil for the current context. That thread gives itself a Looper, hands
 * the parameters to the subclass's asyncReport and then keeps looping, so work posted to that
 * thread's Looper can still run.
 */
package cn.cytenix.webnm.javascriptaction.base;

import android.os.Looper;

import cn.cytenix.mtnetrecordlib.utils.LifecycleThreadUtil;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;

import org.json.JSONObject;

public abstract class BaseTestReportAction extends MtJavaNMScriptAction {

    @Override
    public void run() {
        final JSONObject paramMap = getRequestParam().d;

        AppLogger.writeLogFile(String.format("测试类型：%s  测试数据：%s",
                getClass().getSimpleName(), paramMap.toString()),
                1,
                "组件改造测试日志");
        mReportRunnable = new ReportRunnable(paramMap);
        LifecycleThreadUtil.INSTANCE.tryBuildLifecycleThread(mReportRunnable, getContext()).start();
    }

    /**
     * Static, so every instance and subclass shares one slot; each run replaces the previous
     * runnable.
     */
    private static ReportRunnable mReportRunnable;

    public class ReportRunnable implements Runnable {
        public JSONObject reportData;

        public ReportRunnable(JSONObject param) {
            reportData = param;
        }

        @Override
        public void run() {
            Looper.prepare();
            asyncReport(reportData);
            Looper.loop();
        }
    }

    public abstract void asyncReport(JSONObject paramsMap);

}
