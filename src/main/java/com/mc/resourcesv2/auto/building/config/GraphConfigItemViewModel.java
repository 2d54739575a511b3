/*
 * Holds what one floor-list row shows: the floor and room names joined with no separator, a
 * background that is green when the room has equipment bound and white otherwise, and the row's
 * selection flag.
 */
package com.mc.resourcesv2.auto.building.config;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;

import java.util.HashMap;

public class GraphConfigItemViewModel extends ViewModel {

    public final MutableLiveData<String> roomName = new MutableLiveData<>();
    public final MutableLiveData<Drawable> roomState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> roomSelect = new MutableLiveData<>();

    @SuppressWarnings("ConstantConditions")
    public GraphConfigItemViewModel(HashMap<String, Object> room, boolean select) {
        // Missing names count as empty, so a floorName of 3F with no segmName gives 3F.
        String shaft = room.get("floorName") == null ? "" : room.get("floorName").toString();
        String name = room.get("segmName") == null ? "" : room.get("segmName").toString();
        roomName.setValue(shaft + name);
        roomState.setValue(room.get("segmEqpId") == null ?
                ContextCompat.getDrawable(App.getIns(), R.color.colorWhite)
                : ContextCompat.getDrawable(App.getIns(), R.color.colorGreenBB));
        roomSelect.setValue(select);
    }
}
