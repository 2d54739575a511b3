/*
 * Copies the LTE-to-GSM fallback and GSM-to-LTE return times and success flags from a
 * network-type-change result into a shared CSFB result bean. It then pushes that bean to the
 * handler's action with a false flag.
 */
package cn.cytenix.webnm.javascriptaction;

import cn.cytenix.mtnetrecordlib.bean.CsfbTestResultBean;
import cn.cytenix.mtnetrecordlib.server.voice.MTNRCsfbTestServer;

import result.ResultCallback;

public class NetTypeChangeCallback implements ResultCallback {
    public final CsfbTestResultBean result;

    public final CsfbTestActionHandler host;

    public NetTypeChangeCallback(CsfbTestActionHandler csfbTestActionHandler, CsfbTestResultBean mCsfbTestResultBean) {
        host = csfbTestActionHandler;
        result = mCsfbTestResultBean;
    }

    @Override
    public void onResult(Object object) {
        //切换结果
        MTNRCsfbTestServer.NetTypeChangeBean netTypeChangeBean = (MTNRCsfbTestServer.NetTypeChangeBean) object;
        // The incoming object is cast without a check, so any other type throws ClassCastException
        // before a field is set.
        result.setLteDown2GsmTime(netTypeChangeBean.getLteDownGsmTime());
        result.setDownSuccess(netTypeChangeBean.isDownSuccess());
        result.setGsmUp2LteTime(netTypeChangeBean.getGsmUpLteTime());
        result.setUpSuccess(netTypeChangeBean.isUpSuccess());
        host.action.updateCSFBResult(result, false);
    }
}
