/*
 * Callback for a list item's selection, with its data and item id.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable;

import java.util.HashMap;

public interface CableGisItemActionsListener {

    /**
     * 选择
     */
    void onSelect(HashMap<String,Object> data,String currentId);
}
