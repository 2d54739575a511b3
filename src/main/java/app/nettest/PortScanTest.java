package app.nettest;

import android.text.TextUtils;

import app.voicetest.NetTestComponent;
import net.evberex.PingTestCallback;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;

public class PortScanTest extends NetTestComponent {
     public String port;
     public String host = "";
     public int timeout;

     public PortScanTest(String port, String host, long timeout) {
         this.port = port;
         this.host = host;
         this.timeout = (int) timeout;
     }


     @Override
     public String getName2() {
         return "PortScan测试组件";
     }


     @Override
     public void start2() {
         // An empty port returns without starting a thread and reports nothing.
         if (TextUtils.isEmpty(port)) {
             return;
         } else{
             new Thread() {
                 @Override
                 public void run() {
                     try {
                         InetAddress.getByName(host);
                         // The host is resolved to an IP literal before connecting.
                         String ip = InetAddress.getByName(host).getHostAddress();
                         Socket socket = new Socket();
                         // A port string containing the full-width comma is not scanned and
                         // reports nothing.
                         if (!port.contains("，")){
                             socket.connect(new InetSocketAddress(ip, Integer.parseInt(port)), timeout);

                             socket.close();
                             reportResult(toParamMap("port", port, "status", "打开"));

                         }
                     } catch (IOException e) {
                         // A message containing "failed to connect" is reported as closed. Every
                         // other IOException, including a timeout, is reported as an error.
                         if (e.getMessage().contains("failed to connect")){
                             reportResult(toParamMap("port", port, "status", "关闭"));

                         } else {
                             reportResult(toParamMap("port", port, "status", "异常"));
                         }

                     }
                 }
             }.start();
         }
     }

     private void reportResult(Map<String, Object> map) {
         PingTestCallback callback = listener;
         if (callback != null) {
             callback.testDidEnd(map, this);
         }
     }

     @Override
     public void stop2() {}

}
