/*
 * Holds what one pair card shows: its pairNo as text, on a green background when selected and a
 * white one otherwise.
 */
package com.mc.resourcesv2.auto.building.config;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;

import java.util.HashMap;

public class GraphConfigCardViewModel extends ViewModel {

    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final MutableLiveData<Drawable> state = new MutableLiveData<>();

    @SuppressWarnings("ConstantConditions")
    public GraphConfigCardViewModel(HashMap<String, Object> map, boolean selected) {
        // String.valueOf turns a missing pairNo into the text null.
        name.setValue(String.valueOf(map.get("pairNo")));
        state.setValue(selected ? ContextCompat.getDrawable(App.getIns(), R.color.colorGreenBB)
                : ContextCompat.getDrawable(App.getIns(), R.color.colorWhite));
    }
}
