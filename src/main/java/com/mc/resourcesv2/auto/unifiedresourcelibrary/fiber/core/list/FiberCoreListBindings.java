/*
 * Static helpers that tie the fiber core RecyclerView to observable state: one chooses its layout
 * manager, the other pushes a new item list into its adapter.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.resourcesv2.base.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class FiberCoreListBindings {

  public static void setManager(RecyclerView recyclerView, ObservableBoolean selector) {
    // True gives a grid of 7 items per row; false gives a single-column list.
    if (selector.get()) {
      recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 7));
    } else {
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }
    // Setting the same adapter again makes RecyclerView discard its current item views, so they
    // are created again through the adapter and pick up the layout for the new mode.
    recyclerView.setAdapter(recyclerView.getAdapter());
  }

  public static void setItems(RecyclerView recyclerView, ObservableList<HashMap<String, Object>> items) {
    // Expects a BaseBindingAdapter to be attached already; with no adapter the next call throws
    // NullPointerException. The items are copied, so the adapter holds a snapshot rather than the
    // observable list.
    BaseBindingAdapter<HashMap<String, Object>> adapter = (BaseBindingAdapter<HashMap<String, Object>>) recyclerView.getAdapter();
    adapter.notifyAdapter(new ArrayList<>(items));
  }
}
