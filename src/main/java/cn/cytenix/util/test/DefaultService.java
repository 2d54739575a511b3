package cn.cytenix.util.test;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.core.AppLogger;
import app.worker.InstanceHolder;
import app.worker.ServiceDumpThread;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Polls a phone service over Messengers. A reply (what 1008) is parsed into fixed-width text
 * lines, then a 1008 request is re-sent after one second via what 1001. The loop runs as long as
 * handling reaches the rescheduling step, until onDestroy drops the pending request.
 */
public class DefaultService extends Service {

    /**
     * Twenty slots. A reply with more than 20 records is skipped entirely, and slots a shorter
     * reply does not reach keep text from an earlier one.
     */
    public String[] lines = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1008:
                    try {
                        int error = msg.getData().getInt("error");
                        if (error == 0) {
                            byte[] receive = msg.getData().getByteArray("response");
                            if (receive.length == 0) {

                            } else {
                                // Each record is 34 bytes: 2 leading bytes are skipped and the 32
                                // after them are text with zero bytes dropped. A 102-byte reply
                                // gives 3 lines, and 100 bytes give 2, with the partial tail
                                // ignored. Each byte becomes one char, so only single-byte text
                                // reads as written.
                                int length = receive.length / 34;
                                if (length <= lines.length) {
                                    for (int i = 0; i < length; i++) {
                                        String s = "";
                                        for (int j = 2; j < 34; j++) {
                                            if (receive[i * 34 + j] != 0) {
                                                s += (char) receive[i * 34 + j];
                                            }
                                        }
                                        lines[i] = s;
                                        new StringBuilder().append("Line ").append(i).append(" : ").append(lines[i]).append("_");
                                    }
                                    if (InstanceHolder.instance == null) {
                                        InstanceHolder.instance = new InstanceHolder();
                                    }
                                    String s2 = "";
                                    for (int i = 0; i < lines.length; i++) {
                                        if (!TextUtils.isEmpty(lines[i].trim())) {
                                            s2 += (s2.length() > 0 ? "\n" : "") + lines[i];
                                        }
                                    }
                                    if ((lines[0].indexOf("LTE") == -1 && lines[0].indexOf("GSM") == -1)) {
                                        try {
                                            String s = lines[0].replace("*", " ").trim();
                                            String plmn;
                                            if (s.split("-").length > 1) {
                                                plmn = s.split("-")[1];
                                            }
                                            String uarcfn;
                                            uarcfn = lines[2].substring(lines[2].indexOf("UARFCN:") + 7, lines[2].indexOf("CPid")).trim();
                                            String cpid;
                                            cpid = lines[2].substring(lines[2].indexOf("CPid:") + 5, lines[2].length()).trim();

                                            String rscp;
                                            rscp = lines[3].substring(lines[3].indexOf("RSCP:") + 5, lines[3].indexOf("CID")).trim();
                                            String ci;
                                            ci = lines[3].substring(lines[3].indexOf("CID:") + 4, lines[3].length()).trim();
                                            String lac;
                                            lac = lines[4].substring(lines[4].indexOf("LAC:") + 4, lines[4].indexOf(',')).trim();
                                        } catch (Exception e) {
                                            AppLogger.error("jdoe", Log.getStackTraceString(e));
                                            //解析数据出错
                                        }

                                    } else if (lines[0].indexOf("LTE") != -1) {
                                        try {
                                            String cellIds = lines[0].split(",")[1].trim();
                                            String bandwith = lines[3].split(",")[0].split(":")[1].trim();
                                        } catch (Exception e) {
                                            AppLogger.error("jdoe", Log.getStackTraceString(e));
                                        }
                                    }
                                }
                            }
                        }
                        // Runs even on an error code or an empty reply. Only an exception outside
                        // the inner tries, such as a missing response array, or onDestroy stops
                        // the polling.
                        handler.sendEmptyMessageDelayed(1001, 1000);

                    } catch (Exception e) {
                        AppLogger.error("jdoe", Log.getStackTraceString(e));
                    }
                    break;
                case 1001:
                    sendRequest(DefaultService.this);
                    break;
            }
        }
    };

    /**
     * Builds an 8-byte packet: two single bytes, a 2-byte short and four single bytes. The short
     * written is that same total of 8.
     */
    public static void sendRequest(DefaultService service) {
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(os);
            dos.writeByte(1); // version
            dos.writeByte(1); // 普通命令
            dos.writeShort(8); // 长度

            dos.writeByte(4); // 分组
            dos.writeByte(4);
            dos.writeByte(0); // len
            dos.writeByte(0); // strings

            byte[] request = os.toByteArray();
            // Sent as what 1008 with replyTo set to this service's messenger, so answers come back
            // to handler. serviceMessenger is null until onServiceConnected, and the resulting
            // NullPointerException is not caught here. The sleep blocks the calling thread for 200
            // ms.
            Message rq = service.handler.obtainMessage(1008);
            Messenger rp = service.messenger;
            try {
                Bundle bundle = rq.getData();
                bundle.putByteArray("request", request);
                rq.setData(bundle);
                rq.replyTo = rp;
                service.serviceMessenger.send(rq);
                SystemClock.sleep(200);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
        }
    }

    /**
     * Declared after handler on purpose: field initializers run in textual order, so handler is
     * already set when this Messenger is built.
     */
    public Messenger messenger = new Messenger(handler);
    public Messenger serviceMessenger; // 与同包名下服务通信的Messenger
    public ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMessenger = new Messenger(service);
            // Starts the first poll; later requests come from the 1001 message.
            sendRequest(DefaultService.this);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Intent i = new Intent();
        i.setClassName("com.sec.phone", "com.sec.phone.SecPhoneService");
        i.setClassName("com.sec.phone", "com.sec.phone.SecPhoneService");
        try {
            // A RuntimeException from binding is logged and creation goes on. The dump thread
            // starts whether or not binding worked.
            bindService(i, conn, Context.BIND_AUTO_CREATE);
        } catch (RuntimeException e) {
            AppLogger.error("jdoe", Log.getStackTraceString(e));
        }
        new ServiceDumpThread(this).start();
    }

    @Override
    public void onDestroy() {
        // Ends the poll loop and releases the phone service bound in onCreate.
        handler.removeCallbacksAndMessages(null);
        try {
            unbindService(conn);
        } catch (RuntimeException e) {
            AppLogger.error("jdoe", Log.getStackTraceString(e));
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
