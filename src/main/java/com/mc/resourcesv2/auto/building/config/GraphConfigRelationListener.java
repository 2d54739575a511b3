/*
 * Callbacks a floor-list row uses to relate its room or detach equipment.
 */
package com.mc.resourcesv2.auto.building.config;

public interface GraphConfigRelationListener {

    void onRelation();
    void onDisassociate();
}
