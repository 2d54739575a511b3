package com.mc.resourcesv2.bean;

import java.io.Serializable;

/**
 * A fibre station handed to the map screen (extra "point"); the map searches for its name.
 */
public class PointInfoBean implements Serializable {

    private String FIBERSTATIONNAME;

    public String getFIBERSTATIONNAME() {
        return FIBERSTATIONNAME;
    }
}
