/*
 * Data-binding adapter for the items attribute. It pushes a copy of the given rows into a
 * RecyclerView whose adapter is a BaseBindingAdapter.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.info;

import android.widget.Toast;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.resourcesv2.base.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class AssociationDeletionApplyInfoBindings {

    @BindingAdapter("items")
    public static void setItems(RecyclerView recyclerView, ArrayList<HashMap<String, Object>> data) {
        if (data == null) {
            return;
        }
        // After the toast, an empty list still reaches the adapter and clears its rows. A null
        // list is ignored and leaves the current rows in place.
        if (data.isEmpty()) {
            Toast.makeText(recyclerView.getContext(), "暂无关联资源", Toast.LENGTH_SHORT).show();
        }
        BaseBindingAdapter<HashMap<String, Object>> adapter = (BaseBindingAdapter<HashMap<String, Object>>) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyAdapter(new ArrayList<>(data));
        }
    }
}
