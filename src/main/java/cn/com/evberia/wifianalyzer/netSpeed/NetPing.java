/*
 * Measures ping loss and average round-trip time to Api.WIFI_PING_URL and sends the result to a
 * Handler. run() posts a Message whose what is PING_DEFAULT (888) and whose obj is the PingRes
 * JSON string from pingInfo().
 */
package cn.com.evberia.wifianalyzer.netSpeed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.com.evberia.wifianalyzer.api.Api;
import cn.com.evberia.wifianalyzer.modal.PingRes;
import cn.com.evberia.wifianalyzer.utils.PingUtils;

import com.google.gson.Gson;

public class NetPing implements  Runnable {


    private Handler mHandler;
    private static final Gson gson = new Gson();

    public NetPing(Handler mHandler) {
        this.mHandler = mHandler;
    }
    public static final int PING_DEFAULT = 888;
    @Override
    public void run() {
        Message message;
        try {
            message = new Message();
            message.what = PING_DEFAULT;
            message.obj = pingInfo();
            mHandler.sendMessage(message);
        } catch (Exception e) {
            // If pingInfo throws, nothing is sent, so the handler gets no reply for that run.
            e.printStackTrace();
        }
    }


    public static String pingInfo(){
        float loss = PingUtils.getPacketLossFloat(Api.WIFI_PING_URL,5,10);
        int avg = PingUtils.getRTT(Api.WIFI_PING_URL,2,5,10);
        Log.d("PingUtil-loss", String.valueOf(loss));
        Log.d("PingUtil-avg", String.valueOf(avg));

        // PingUtils reports failure as -1, which is replaced by 100 loss and 99999 avg, so two
        // failures serialize to {"loss":"100.0","avg":"99999"}.
        loss = loss == -1?100:loss;
        avg = avg == -1?99999:avg;
        PingRes pingRes = new PingRes(String.valueOf(loss),String.valueOf(avg));
        return gson.toJson(pingRes);
    }
}
