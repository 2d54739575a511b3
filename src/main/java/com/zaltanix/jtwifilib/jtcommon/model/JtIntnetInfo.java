package com.zaltanix.jtwifilib.jtcommon.model;

import java.util.List;

/**
 * The speed test nodes: the page hands them to XWIFI.startSpeedByUrl as JSON, and the server
 * answers them for XWIFI.start. {"millisecond": "1000", "nodes": [{"name": "...", "url": "..."}]}
 */
public class JtIntnetInfo {
    private String millisecond;
    private List<WifiSpeedNode> nodes;

    public String getMillisecond() {
        return millisecond;
    }

    public List<WifiSpeedNode> getNodes() {
        return nodes;
    }

    /**
     * One speed test node: its name and the URL that uploads go to and downloads come from.
     */
    public static class WifiSpeedNode {
        private String name;
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
