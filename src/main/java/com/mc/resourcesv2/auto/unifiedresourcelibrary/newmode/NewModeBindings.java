/*
 * Binding helper that replaces every child of a LinearLayout with the views of an observable list,
 * in list order.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableList;

public class NewModeBindings {

    public static void setChildren(LinearLayout layout, ObservableList<View> children) {
        layout.removeAllViews();
        for (View child : children) {
            layout.addView(child);
        }
    }

}
