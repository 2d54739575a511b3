/*
 * Holds a speed test's instantaneous speed for one direction at a time and adds it to upload
 * parameters, with a helper that copies location and Wi-Fi readings into the running test's
 * record.
 */
package app.collect2;

import app.device.SimUtils;

import java.util.Map;

public abstract class BaseSpeedTest extends TestServerBase {
    public String speedType;
    public boolean isDownload;
    public long downSpeed;
    public long upSpeed;


    @Override
    public void resetCollectState() {
        netReady = false;
        SimUtils.setVoiceSubId(-1);
        dbBusy = false;
        this.setDownSpeed(-1);
        this.setUpSpeed(-1);
        speedType = "";
    }

    /**
     * Download and upload speeds are exclusive: setting one resets the other to -1 and flips
     * isDownload, so resetCollectState, which calls both, ends with both at -1 and isDownload
     * false.
     */
    public void setDownSpeed(long speed){
        isDownload = true;
        upSpeed=-1;
        downSpeed = speed;
    }
    public void setUpSpeed(long speed){
        isDownload = false;
        downSpeed=-1;
        upSpeed = speed;
    }
    @Override
    public void putSpeedParams(Map<String,Object> extra){
        if(speedType.isEmpty())
            return;
        extra.put("speedType", this.speedType);
        // Example: after setDownSpeed(800) with speedType "FTP", extra gets speedType and
        // downInstantaneousSpeedCard 800; a speed of -1 adds only speedType.
        if(isDownload && downSpeed!=-1){
            extra.put("downInstantaneousSpeedCard",downSpeed);
        }else if(!isDownload && upSpeed!=-1){
            extra.put("upInstantaneousSpeedCard",upSpeed);
        }
    }

    /**
     * Keeps the running test's environment record at the latest location and Wi-Fi readings.
     */
    public void updateEnvironment() {
        if (testInfo == null)
            return;
        testInfo.setLat(originLatitude);
        testInfo.setLng(originLongitude);
        testInfo.setAddress(address);
        testInfo.setSsid(ssid);
        testInfo.setRssi(rssi + "");
        testInfo.setBssid(bssid);
        testInfo.setIpLocal(ipLocal);
    }

    protected BaseSpeedTest() {
        super(null);
    }
}
