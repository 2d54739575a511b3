/*
 * Writes a NetTypeAnalyzer bean into the server's current result: it copies the fallback and
 * return times and success flags into testResult, logs the result JSON, and sends the final update
 * with isEnd true.
 */
package cn.cytenix.mtnetrecordlib.server.voice;

import app.core.AppLogger;
import result.ResultCallback;

import org.json.JSONException;

//对测试结果回调处理
public class ResultCallbackImpl implements ResultCallback {
    public final MTNRCsfbTestServer server;

    public ResultCallbackImpl(MTNRCsfbTestServer server) {
        this.server = server;
    }

    @Override
    public void onResult(Object o) {
        MTNRCsfbTestServer.NetTypeChangeBean bean = (MTNRCsfbTestServer.NetTypeChangeBean) o;
        server.testResult.setLteDown2GsmTime(bean.getLteDownGsmTime());
        server.testResult.setDownSuccess(bean.isDownSuccess());
        server.testResult.setGsmUp2LteTime(bean.getGsmUpLteTime());
        server.testResult.setUpSuccess(bean.isUpSuccess());

        // A JSON failure is only logged, so the final update is still sent.
        try {
            AppLogger.writeLogFile("测试结果：" + server.testResult.getBeanJson(), 1, "CSFB日志");
        } catch (JSONException e) {
            AppLogger.exception(ResultCallbackImpl.class.getName(), "", e);
        }
        if (server.actionCallback != null)
            server.actionCallback.updateCSFBResult(server.testResult, true);
    }
}
