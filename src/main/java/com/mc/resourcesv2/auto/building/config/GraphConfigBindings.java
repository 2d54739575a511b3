/*
 * Data-binding adapters that push GraphConfigViewModel LiveData into views: row lists go into
 * BaseBindingAdapter instances already attached to RecyclerViews, strings go into a Spinner's
 * ArrayAdapter, and views go into a LinearLayout. Each method returns at once when the LiveData
 * holds null.
 */
package com.mc.resourcesv2.auto.building.config;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.resourcesv2.base.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GraphConfigBindings {

    /**
     * Passes the position to the adapter's notifyAdapter; with no adapter attached, nothing
     * happens.
     */
    @SuppressWarnings("all")
    @BindingAdapter("pos")
    public static void setPos(RecyclerView view, MutableLiveData<Integer> pos) {
        if (null == pos.getValue()) return;
        BaseBindingAdapter adapter = (BaseBindingAdapter) view.getAdapter();
        if (null != adapter) {
            adapter.notifyAdapter(pos.getValue());
        }
    }

    /**
     * Resets the selection to -1 before handing over a new ArrayList of the values, so an old
     * selection does not carry over to the new rows and the adapter holds its own list object.
     */
    @SuppressWarnings("all")
    @BindingAdapter("items")
    public static void setItems(RecyclerView view, MutableLiveData<ArrayList<HashMap<String, Object>>> items) {
        if (null == items.getValue()) return;
        BaseBindingAdapter adapter = (BaseBindingAdapter) view.getAdapter();
        if (null != adapter) {
            adapter.setSelect(-1);
            adapter.notifyAdapter(new ArrayList(items.getValue()));
        }
    }

    /**
     * Same as the RecyclerView items binding, but keeps the adapter's current selection.
     */
    @SuppressWarnings("all")
    @BindingAdapter("card_items")
    public static void setCardItems(RecyclerView view, MutableLiveData<ArrayList<HashMap<String, Object>>> items) {
        if (null == items.getValue()) return;
        BaseBindingAdapter adapter = (BaseBindingAdapter) view.getAdapter();
        if (null != adapter) {
            adapter.notifyAdapter(new ArrayList(items.getValue()));
        }
    }

    /**
     * Only true triggers a full redraw; false leaves the list as it is.
     */
    @SuppressWarnings("all")
    @BindingAdapter("card_notify")
    public static void setCardNotify(RecyclerView view, MutableLiveData<Boolean> notify) {
        if (null == notify.getValue()) return;
        if (notify.getValue()) {
            BaseBindingAdapter adapter = (BaseBindingAdapter) view.getAdapter();
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends the strings to the spinner's existing ArrayAdapter without clearing it, so each
     * non-empty update adds to what is already shown; empty lists are skipped.
     */
    @SuppressWarnings("all")
    @BindingAdapter("items")
    public static void setItems(Spinner view, MutableLiveData<List<String>> items) {
        if (null == items.getValue()) return;
        if (items.getValue().isEmpty()) return;
        ArrayAdapter adapter = (ArrayAdapter) view.getAdapter();
        String[] array = new String[items.getValue().size()];
        adapter.addAll(items.getValue().toArray(array));
    }

    /**
     * Replaces every child with the given views, in list order.
     */
    @SuppressWarnings("all")
    @BindingAdapter("views")
    public static void setViews(LinearLayout view, MutableLiveData<List<View>> views) {
        if (null == views.getValue()) return;
        view.removeAllViews();
        for (View child : views.getValue()) {
            view.addView(child);
        }
    }
}
