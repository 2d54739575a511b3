/*
 * Item callbacks: start or select an order by state, open its more menu, or toggle its merge
 * selection.
 */
package com.mc.resourcesv2.auto.inspection.list;

import android.view.View;

public interface InspectionListItemActionsListener {
    void onStartInspection(InspectionListItemViewModel data, String state);

    void onMore(View v, InspectionListItemViewModel data);

    void onMerge(InspectionListItemViewModel data, String state);
}
