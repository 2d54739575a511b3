package com.mc.resourcesv2.bean;

import java.io.Serializable;

/**
 * Reply type of NetService.dronePost. Nothing in the code reads the reply yet, so the bean declares
 * no fields.
 */
public class DroneBean implements Serializable {
}
