/*
 * Hosts SetRangeFragment for choosing a guard point and a guard range. It converts the "point"
 * extra (a map with lat/lon) and the "range" extra (a list of such maps) into LatLng values. It
 * then builds a SetRangePresenterImpl around the fragment and that data. The save action goes
 * through the fragment to the presenter.
 */
package com.mc.resourcesv2.auto.scene.create.range;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.amap.api.maps.model.LatLng;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SetRangeActivity extends BaseAppCompatActivity {

    private SetRangeFragment setRangeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_set_range);
        setSdkTitle("盯防点和盯防范围设置");
        // lat and lon are cast straight to double, so they must be stored as Double objects. Any
        // other type, such as a String, throws ClassCastException. A missing extra gives a null
        // point.
        LatLng point = getIntent().getSerializableExtra("point") == null ? null :
                new LatLng((double) ((HashMap<String, Object>) getIntent().getSerializableExtra("point")).get("lat"), (double) ((HashMap<String, Object>) getIntent().getSerializableExtra("point")).get("lon"));
        // range is null when the extra is absent, and an empty list when the extra is an empty
        // list.
        ArrayList<LatLng> range = getIntent().getSerializableExtra("range") == null ? null : new ArrayList<>();
        if (range != null) {
            for (HashMap<String, Object> r : (ArrayList<HashMap<String, Object>>) getIntent().getSerializableExtra("range")) {
                range.add(new LatLng((double) r.get("lat"), (double) r.get("lon")));
            }
        }

        // After recreation the FragmentManager restores the fragment, so it is reused rather than
        // added a second time.
        setRangeFragment = (SetRangeFragment) getSupportFragmentManager().findFragmentById(R.id.activity_set_range);
        if (setRangeFragment == null) {
            setRangeFragment = SetRangeFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_set_range, setRangeFragment);
            transaction.commit();
        }
        // The fragment's onActivityCreated calls presenter.onCreate(), so the presenter must reach
        // the fragment through setPresenter before then.
        new SetRangePresenterImpl(setRangeFragment, point, range);
    }

    public void onBack(View view) {
        finish();
    }

    public void onSave(View view) {
        // The fragment hands the hosting activity to presenter.onSave.
        setRangeFragment.onSave();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}
