/*
 * Callback pair: one method receives a keyed data map, the other takes no arguments.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical;

import java.util.HashMap;

public interface NewOpticalFiberActionsListener {
    void onCable(HashMap<String, Object> data);

    void onOptLogicPair();
}
