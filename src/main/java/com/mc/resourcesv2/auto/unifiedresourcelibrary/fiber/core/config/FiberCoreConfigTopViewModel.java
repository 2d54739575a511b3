/*
 * Builds the display state of one core in the grid bound to list from the core's map, the cable
 * map and a state string. The constructor sets the number, a border from the state, a background
 * and text color from oprStateId, and corner images from the core's connections. All of these go
 * into observable fields for the item layout, and none change after construction.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FiberCoreConfigTopViewModel {
    public final ObservableField<String> number = new ObservableField<>();
    public final ObservableField<Drawable> stateBg = new ObservableField<>();
    public final ObservableField<Drawable> border = new ObservableField<>();
    public final ObservableInt stateTextColor = new ObservableInt();
    /**
     * Corners start as transparent and change only when a connection matches a cable end.
     */
    public final ObservableField<Drawable> leftTopBg = new ObservableField<>(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorTransparent)));
    public final ObservableField<Drawable> rightBottomBg = new ObservableField<>(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorTransparent)));

    public FiberCoreConfigTopViewModel(HashMap<String, Object> map, HashMap<String, Object> cableMap, String currentPairId) {
        number.set(map.get("pairNo").toString());

        // The fragment passes "select", "relation" or "normal" for red, green or gray; any other
        // string leaves border null.
        switch (currentPairId) {
            case "select":
                border.set(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_rectangle_stroke_red));
                break;
            case "relation":
                border.set(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_rectangle_stroke_green));
                break;
            case "normal":
                border.set(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_rectangle_stroke_gray));
                break;
        }


        // An absent oprStateId leaves stateBg null and stateTextColor at 0. Otherwise its string
        // form gives green or red with white text for the two listed groups, and gray with black
        // text for the rest.
        if (map.get("oprStateId") != null) {
            switch (map.get("oprStateId").toString()) {
                case "3":
                case "170003":
                    stateBg.set(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorGreen89)));
                    stateTextColor.set(ContextCompat.getColor(App.getIns(), R.color.colorWhite));
                    break;
                case "10":
                case "170147":
                    stateBg.set(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorRedEB)));
                    stateTextColor.set(ContextCompat.getColor(App.getIns(), R.color.colorWhite));
                    break;
                default:
                    stateBg.set(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorGrayF7)));
                    stateTextColor.set(ContextCompat.getColor(App.getIns(), R.color.colorBlack));
                    break;
            }
        }


        // superResId sets blue corners and tieInId red ones: a cableStart_Id match sets the left
        // corner and a cableEnd_Id match the right. A later check overwrites an earlier one.
        // Example: with end "B", an entry with superResId "B" followed by one with tieInId "B"
        // ends with a red right corner.
        ArrayList<HashMap<String, Object>> connectList = GsonUtils.objectToList(map.get("connectList"));
        for (int i = 0; i < connectList.size(); i++) {
            HashMap<String, Object> connect = connectList.get(i);
            if (connect.get("superResId") != null) {
                // The raw value is compared with equals against a String, so only an identical
                // string matches. The cable ids must be present whenever a connection id is
                // non-null.
                if (connect.get("superResId").equals(cableMap.get("cableStart_Id").toString())) {
                    leftTopBg.set(ContextCompat.getDrawable(App.getIns(), R.mipmap.ic_fiber_core_list_card_blue_left));
                } else if (connect.get("superResId").equals(cableMap.get("cableEnd_Id").toString())) {
                    rightBottomBg.set(ContextCompat.getDrawable(App.getIns(), R.mipmap.ic_fiber_core_list_card_blue_right));
                }
            }
            if (connect.get("tieInId") != null) {
                if (connect.get("tieInId").equals(cableMap.get("cableStart_Id").toString())) {
                    leftTopBg.set(ContextCompat.getDrawable(App.getIns(), R.mipmap.ic_fiber_core_list_card_red_left));
                } else if (connect.get("tieInId").equals(cableMap.get("cableEnd_Id").toString())) {
                    rightBottomBg.set(ContextCompat.getDrawable(App.getIns(), R.mipmap.ic_fiber_core_list_card_red_right));
                }
            }
        }

    }
}
