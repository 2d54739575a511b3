// Stand-in for the Vidyo.io client SDK: a speaker of this device. The connector reports none here.
package com.vidyo.VidyoClient.Device;

public class LocalSpeaker {
    private final String id;
    private final String name;

    public LocalSpeaker(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
