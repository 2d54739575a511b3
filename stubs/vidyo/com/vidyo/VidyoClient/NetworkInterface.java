// Stand-in for the Vidyo.io client SDK: a network interface the SDK may use. The connector reports
// none here.
package com.vidyo.VidyoClient;

public class NetworkInterface {
    public enum NetworkInterfaceState {}

    public enum NetworkInterfaceTransportType {}

    private final String name;
    private final String address;
    private final String type;
    private final String family;

    public NetworkInterface(String name, String address, String type, String family) {
        this.name = name;
        this.address = address;
        this.type = type;
        this.family = family;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public String getFamily() {
        return family;
    }
}
