package com.zaltanix.jtwifilib.jtcommon.model;

import java.util.List;

/**
 * Result of a Wi-Fi speed test (XWIFI): its parameters, average, maximum and minimum in Mbit/s,
 * the data received in KB and every sample.
 */
public class JtSpeedParams {
    private ParamsBean params;
    private String avgSpeed;
    private String maxSpeed;
    private String minSpeed;
    private int sumKB;
    private List<String> speeds;

    public JtSpeedParams(ParamsBean params, String avgSpeed, String maxSpeed, String minSpeed, int sumKB, List<String> speeds) {
        this.params = params;
        this.avgSpeed = avgSpeed;
        this.maxSpeed = maxSpeed;
        this.minSpeed = minSpeed;
        this.sumKB = sumKB;
        this.speeds = speeds;
    }
}
