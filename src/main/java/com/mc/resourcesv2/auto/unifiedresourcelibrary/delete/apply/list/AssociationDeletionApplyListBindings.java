/*
 * Binding adapter for the items attribute: it pushes a list into the RecyclerView's
 * BaseBindingAdapter and shows a toast when the list is empty.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list;

import android.widget.Toast;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.resourcesv2.base.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class AssociationDeletionApplyListBindings {
    @BindingAdapter(value = "items")
    public static void setItems(RecyclerView recyclerView, ArrayList<HashMap<String, Object>> items) {
        if(items == null) return;
        // A null list is ignored, but an empty list still reaches the adapter after the toast.
        if(items.isEmpty()) Toast.makeText(recyclerView.getContext(),"暂无数据",Toast.LENGTH_SHORT).show();
        BaseBindingAdapter<HashMap<String, Object>> adapter = (BaseBindingAdapter<HashMap<String, Object>>) recyclerView.getAdapter();
        // The adapter receives a copy, not the list object that the ViewModel keeps refilling.
        if(adapter != null) adapter.notifyAdapter(new ArrayList<>(items));
    }
}
