/*
 * Builds the display state of one card in the grid bound to fiberCoreList. It uses a core's map,
 * the cable map, a precomputed relation label and whether the card is the current manual-relation
 * target. All values are computed once in the constructor and kept in observable fields for the
 * item layout: the number, a red or gray border, the relation text and color, colors from
 * oprStateId, and corner images from matching each connection against the cable's start and end
 * ids.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FiberCoreConfigCardViewModel {
    public final ObservableField<String> number = new ObservableField<>();
    public final ObservableField<String> relationNumber = new ObservableField<>();
    public final ObservableInt relationNumberColor = new ObservableInt();
    public final ObservableField<Drawable> stateBg = new ObservableField<>();
    public final ObservableField<Drawable> border = new ObservableField<>();
    public final ObservableInt stateTextColor = new ObservableInt();
    /**
     * Corners start as a transparent color and stay that way unless a connection below matches a
     * cable end.
     */
    public final ObservableField<Drawable> leftTopBg = new ObservableField<>(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorTransparent)));
    public final ObservableField<Drawable> rightBottomBg = new ObservableField<>(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorTransparent)));

    public FiberCoreConfigCardViewModel(HashMap<String, Object> map, HashMap<String, Object> cableMap, Pair<String, Integer> relationNumber, boolean isClick) {
        // pairNo must be present; a missing value makes toString throw.
        number.set(map.get("pairNo").toString());
        if (isClick) {
            border.set(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_rectangle_stroke_red));
        } else {
            border.set(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_rectangle_stroke_gray));
        }
        this.relationNumber.set(relationNumber.first);
        this.relationNumberColor.set(relationNumber.second);

        // When oprStateId is absent, stateBg stays null and stateTextColor keeps the ObservableInt
        // default of 0.
        if (map.get("oprStateId") != null) {
            // The id's string form is matched: the two listed groups give a green or red
            // background with white text, and any other value gives gray with black text.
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


        // Within one entry tieInId (red) is checked after superResId (blue), and later entries run
        // after earlier ones, so the last match wins. Example: with cableStart_Id "A", an entry
        // with superResId "A" and tieInId "A" ends with a red left corner.
        ArrayList<HashMap<String, Object>> connectList = GsonUtils.objectToList(map.get("connectList"));
        for (int i = 0; i < connectList.size(); i++) {
            HashMap<String, Object> connect = connectList.get(i);
            if (connect.get("superResId") != null) {
                // equals compares the raw value with a String, so only an identical string id
                // matches. cableStart_Id and cableEnd_Id must be present whenever a connection id
                // is non-null.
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
