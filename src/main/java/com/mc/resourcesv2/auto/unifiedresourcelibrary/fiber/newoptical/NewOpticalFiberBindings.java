/*
 * Static helpers that set margins on ConstraintLayout views and pass lists of map rows to the
 * BaseBindingAdapter of a recycler view. Each helper changes the view it is given and keeps no
 * state of its own.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.widget.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class NewOpticalFiberBindings {

    public static void setMargin(ConstraintLayout view, Integer value) {
        // The cast assumes the parent is a ConstraintLayout, and a null value would throw when it
        // is unboxed.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = value;
        // Vertical margins are half the horizontal ones by integer division: a value of 20 gives
        // 20 left and right and 10 top and bottom, while 15 gives 7.
        layoutParams.topMargin = value / 2;
        layoutParams.rightMargin = value;
        layoutParams.bottomMargin = value / 2;
        view.setLayoutParams(layoutParams);
    }

    public static void setItemMargin(ConstraintLayout view, Integer value) {
        // The cast requires the view to sit in a LinearLayout, and clearing every side but the
        // bottom leaves only a gap beneath each stacked item.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.bottomMargin = value;
        view.setLayoutParams(layoutParams);
    }

    public static void setInspectionList(SwipeRecyclerView recyclerView, ArrayList<HashMap<String, Object>> list) {
        // A null list leaves the adapter's current rows in place rather than clearing them.
        if (list == null) return;
        BaseBindingAdapter adapter = (BaseBindingAdapter) recyclerView.getOriginAdapter();
        // If no adapter is attached yet, the list is dropped, not stored for later.
        if (adapter != null) adapter.notifyAdapter(list);
    }

    public static void setInspectionCableList(RecyclerView recyclerView, ArrayList<HashMap<String, Object>> list) {
        if (list == null) return;
        BaseBindingAdapter adapter = (BaseBindingAdapter) recyclerView.getAdapter();
        if (adapter != null) adapter.notifyAdapter(list);
    }
}
