/*
 * Static helpers that push observable data into views. RecyclerView adapters of type
 * BaseBindingAdapter receive a list copy, an int or a one-shot refresh flag, a Spinner's
 * ArrayAdapter is refilled with strings, and a LinearLayout is rebuilt from views. Each helper
 * casts the view's current adapter, so that adapter must already be set.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.resourcesv2.base.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class FiberCoreConfigBindings {

    public static void setItems(RecyclerView recyclerView, ObservableList<HashMap<String, Object>> observableList) {
        BaseBindingAdapter adapter = (BaseBindingAdapter) recyclerView.getAdapter();
        // A new ArrayList is passed, so later changes to the observable list reach the adapter
        // only through another call.
        adapter.notifyAdapter(new ArrayList<>(observableList));
    }

    public static void notify(RecyclerView recyclerView, ObservableBoolean notify) {
        // The flag is consumed: it is reset to false before the refresh, so true triggers one
        // notifyDataSetChanged and false does nothing.
        if (notify.get()) {
            notify.set(false);
            BaseBindingAdapter adapter = (BaseBindingAdapter) recyclerView.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    public static void setItems(RecyclerView recyclerView, ObservableInt observableInt) {
        BaseBindingAdapter adapter = (BaseBindingAdapter) recyclerView.getAdapter();
        adapter.notifyAdapter(observableInt.get());
    }

    public static void setItems(Spinner spinner, ObservableList<String> observableList) {
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) spinner.getAdapter();
        // addAll appends to what the adapter already holds, so the existing entries are cleared
        // first.
        adapter.clear();
        adapter.addAll(observableList.toArray(new String[observableList.size()]));
    }

    public static void setViews(LinearLayout linearLayout, ObservableList<View> observableList) {
        // Clearing first also detaches the views from this layout, so passing the same views again
        // re-adds them in list order instead of failing on an existing parent.
        linearLayout.removeAllViews();
        for (View view : observableList) {
            linearLayout.addView(view);
        }
    }
}
