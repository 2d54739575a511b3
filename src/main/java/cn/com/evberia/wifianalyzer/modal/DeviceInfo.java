package cn.com.evberia.wifianalyzer.modal;

/**
 * The phone in the diagnosis report (wifiDiagnoseInfo.deviceInfo). Gson writes it by its fields.
 */
public class DeviceInfo {
    private String model;
    private String romName;
    private String systemVersion;
    private String deviceId;
    private String deviceName;
    private String manufacturer;

    public DeviceInfo(String model, String romName, String systemVersion, String deviceId, String deviceName, String manufacturer) {
        this.model = model;
        this.romName = romName;
        this.systemVersion = systemVersion;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.manufacturer = manufacturer;
    }
}
