/*
 * Data-binding adapters for four XML attributes, each taking a LiveData and doing nothing while
 * its value is null. "stats" and "unStats" split a LinearLayout between two views: a value of 30
 * gives one view weight 30 and the other weight 70. "searchHeight" and "resHeight" collapse a
 * panel to wrap-content with no top margin in its empty state. Otherwise they stretch it to
 * match-parent with a top margin of inc_dp_50. Each adapter reads the value once when the binding
 * runs, and casts the layout params, so the view's parent must be a LinearLayout for the weight
 * adapters and a RelativeLayout for the height adapters, or a ClassCastException follows.
 */
package com.mc.resourcesv2.auto.building;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.obvibex.oss2.R;

import static com.mc.resourcesv2.auto.building.BuildingShowType.RES_SHOW_EMPTY;
import static com.mc.resourcesv2.auto.building.BuildingShowType.RES_SHOW_LOCATION;
import static com.mc.resourcesv2.auto.building.BuildingShowType.SEARCH_SHOW_EMPTY;

public class BuildingBindings {
    @BindingAdapter("stats")
    public static void setStats(View view, MutableLiveData<Float> liveData){
        if (liveData.getValue() == null)
            return;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = liveData.getValue();
        view.setLayoutParams(layoutParams);
    }

    /**
     * Uses 100 minus the value, so it pairs with "stats" only when both share the same LiveData; a
     * value of 100 leaves this view with weight 0.
     */
    @BindingAdapter("unStats")
    public static void setUnStats(View view, MutableLiveData<Float> liveData){
        if (liveData.getValue() == null)
            return;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = 100 - liveData.getValue();
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("searchHeight")
    public static void setSearchHeight(LinearLayout view, MutableLiveData<Integer> liveData){
        if (liveData.getValue() == null)
            return;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

        if (liveData.getValue() == SEARCH_SHOW_EMPTY){
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.topMargin = 0;

        }else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // getDimension returns pixels as a float, and the int cast drops the fraction.
            layoutParams.topMargin = (int) view.getContext().getResources().getDimension(R.dimen.inc_dp_50);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * RES_SHOW_LOCATION also collapses the panel, so it stays small while a location is being
     * edited.
     */
    @BindingAdapter("resHeight")
    public static void setResHeight(LinearLayout view, MutableLiveData<Integer> liveData){
        if (liveData.getValue() == null)
            return;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

        if (liveData.getValue() == RES_SHOW_EMPTY
        || liveData.getValue() == RES_SHOW_LOCATION){
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.topMargin = 0;

        }else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.topMargin = (int) view.getContext().getResources().getDimension(R.dimen.inc_dp_50);
        }
        view.setLayoutParams(layoutParams);
    }
}
