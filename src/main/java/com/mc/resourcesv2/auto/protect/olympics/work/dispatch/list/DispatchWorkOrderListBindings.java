/*
 * Pushes a new list into the adapter already set on the RecyclerView.
 */
package com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list;

import androidx.recyclerview.widget.RecyclerView;

import com.mc.resourcesv2.base.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class DispatchWorkOrderListBindings {
    public static void setList(RecyclerView recycler, ArrayList<HashMap<String, Object>> list) {
        // A null list, or a recycler with no adapter yet, leaves the displayed rows unchanged.
        if (null == list) {
            return;
        }
        // Unchecked cast: the adapter on the recycler must be a BaseBindingAdapter of maps.
        BaseBindingAdapter<HashMap<String, Object>> adapter = (BaseBindingAdapter<HashMap<String, Object>>) recycler.getAdapter();
        if (null != adapter) {
            adapter.notifyAdapter(list);
        }
    }
}
