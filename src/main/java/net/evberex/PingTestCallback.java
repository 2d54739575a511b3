/*
 * Callback contract through which a network test reports its final, intermediate and single-result
 * maps along with the test instance itself.
 */
package net.evberex;

import app.voicetest.NetTestComponent;

import java.util.Map;

public interface PingTestCallback {

    //ping测试回调
    public void testDidEnd(Map<String, Object> paramsMap, NetTestComponent testInstance);

    public void testDidUpdate(Map<String, Object> paramsMap, NetTestComponent testInstance);

    public void testDidOne(Map<String, Object> paramsMap, NetTestComponent testInstance);

}
