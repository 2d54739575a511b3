// Stand-in for the Vidyo.io client SDK: a camera of this device. The connector reports none here.
package com.vidyo.VidyoClient.Device;

public class LocalCamera {
    private final String name;

    public LocalCamera(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean setPreviewLabel(String label) {
        return true;
    }
}
