package app.core;

/**
 * One operator entry of the server's operator configuration: its name with MCC and MNC.
 */
public class ProviderInfo2 {
    public String networkProvider;
    public String mcc;
    public String mnc;

    public void setNetworkProvider(String networkProvider) {
        this.networkProvider = networkProvider;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }
}
