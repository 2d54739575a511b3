// Stand-in for the Vidyo.io client SDK: a microphone of this device. The connector reports none
// here; the app only ever deselects it.
package com.vidyo.VidyoClient.Device;

public class LocalMicrophone {
}
