/*
 * Data-binding adapters for the inspection list. One pushes a list into the RecyclerView's
 * BaseBindingAdapter, mapping null, empty and non-empty data to load-more states; the other sets a
 * ring progress colour.
 */
package com.mc.resourcesv2.auto.inspection.list;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.widget.ProgressBarView;

import java.util.ArrayList;
import java.util.HashMap;

public class InspectionListBindings {
    @BindingAdapter(value = {"list_inspection"}, requireAll = false)
    public static void setInspectionList(RecyclerView recyclerView, ArrayList<HashMap<String, Object>> data) {
        BaseBindingAdapter mAdapter = (BaseBindingAdapter) recyclerView.getAdapter();

        // Nothing happens until an adapter is set. Null data marks the load as failed and redraws;
        // an empty list ends paging, and a non-empty list allows further loads before its items
        // are handed over.
        if (mAdapter != null) {
            if (data == null) {
                mAdapter.loadMoreError();
                mAdapter.notifyAdapter();
            } else {
                if (data.isEmpty()) {
                    mAdapter.loadMoreFinish(true);
                } else {
                    mAdapter.loadMoreFinish(false);
                }
                mAdapter.notifyAdapter(data);
            }
        }
    }

    @BindingAdapter(value = {"inspection_ring_color"}, requireAll = false)
    public static void setInspectionList(ProgressBarView progress, Integer color) {
        progress.setRingProgressColor(color);
    }
}
