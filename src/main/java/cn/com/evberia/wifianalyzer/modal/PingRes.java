/*
 * Holds ping packet loss and average round-trip time as strings; NetPing serializes it with Gson,
 * so the field names become the JSON keys.
 */
package cn.com.evberia.wifianalyzer.modal;

public class PingRes {

    public PingRes(String loss, String avg) {
        this.loss = loss;
        this.avg = avg;
    }

    private String loss;
    private String avg;

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }
}
