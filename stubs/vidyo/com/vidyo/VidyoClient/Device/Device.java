// Stand-in for the Vidyo.io client SDK: what all devices share, here only their state values.
// No device exists here, so no state is ever reported.
package com.vidyo.VidyoClient.Device;

public class Device {
    public enum DeviceState {}
}
