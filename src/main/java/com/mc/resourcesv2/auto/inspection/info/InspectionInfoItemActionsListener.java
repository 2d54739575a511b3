/*
 * Row actions for an exception: locate its resource, or open handling.
 */
package com.mc.resourcesv2.auto.inspection.info;

public interface InspectionInfoItemActionsListener {
    void onLocation();

    void onHidden();
}
