/*
 * Returns SpeedTest's result as text, e.g. 16.0 becomes "16.0".
 */
package cn.com.evberia.wifianalyzer.netSpeed;

public class NetSpeed {



    public String getNetSpeed(String path,String url){
        return String.valueOf(new SpeedTest().checkNetSpeed(path,url));

    }




}
