package app.nettest;

import app.core.AppLogger;
import app.voicetest.NetTestComponent;
import net.evberex.PingTestCallback;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;

public class TcpingTest extends NetTestComponent {
         public String host = "";
         public int port;
         public int timeout;
         public String status;
        public int successRate;

         public TcpingTest(String host, int port, long timeout) {
             this.host = host;
             this.port = port;
             this.timeout = (int) timeout;
         }

         @Override
         public void stop2() {
           AppLogger.info("TAG","stop");
         }

     @Override
         public String getName2() {
             return "Tcping测试组件";
         }

     @Override
         public void start2() {
             new Thread() {
                 @Override
                 public void run() {
                     // The measured delay includes DNS resolution as well as the connect.
                     long t1 = System.currentTimeMillis();
                     try {
                         String ip = InetAddress.getByName(host).getHostAddress();
                         // The inner catch covers connect failures. The outer catch covers
                         // resolution failures, whose message has its double quotes removed.
                         try {
                             Socket socket = new Socket() ;
                             socket.connect(new InetSocketAddress(ip, port), timeout);
                             // successRate is only ever 100 or 0, since each run makes one
                             // attempt.
                             status="Port is open";
                             successRate=100;
                             socket.close(); //关闭socket
                         } catch (Exception ex) {
                             successRate = 0;
                            status = ex.getMessage();
                         }

                     } catch (Exception e) {
                         successRate=0;
                         status = e.getMessage().replace("\"","");
                     }
                     // The map carries the elapsed time in milliseconds along with the status, the
                     // timeout and the port.
                     long t = System.currentTimeMillis();
                     Map<String, Object> map = toParamMap("时延",(t - t1),"成功率",successRate,"status",status,
                             "单次测试时限",timeout,"端口号",port);
                     PingTestCallback callback = listener;
                     if (callback != null) {
                         callback.testDidEnd(map, TcpingTest.this);
                     }
                 }
             }.start();
         }

     }
