/*
 * Screen that hosts BuildingFragment and reacts to BuildingViewModel events. onCreate sets the
 * layout, adds the fragment only if one is not already there, and then observes three LiveData
 * streams: a warning event that opens WarningDialog, and two message streams shown as short and
 * long toasts. The back key and onNavigation both read the view model's show-type LiveData to
 * decide what to do. The navigator callbacks are empty, so messages reach the user only through
 * the LiveData observers.
 */
package com.mc.resourcesv2.auto.building;

import android.os.Bundle;
import android.view.View;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.building.dialog.WarningDialog;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ActivityUtils;
import com.mc.resourcesv2.utils.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.mc.resourcesv2.auto.building.BuildingShowType.REGION_SHOW_LOCATION;
import static com.mc.resourcesv2.auto.building.BuildingShowType.RES_SHOW_EMPTY;
import static com.mc.resourcesv2.auto.building.BuildingShowType.RES_SHOW_LOCATION;
import static com.mc.resourcesv2.auto.building.BuildingShowType.SEARCH_SHOW_EMPTY;
import static com.mc.resourcesv2.auto.building.BuildingShowType.SHOW_EMPTY;
import static com.mc.resourcesv2.auto.building.BuildingShowType.SHOW_NO_LOCATION_SUB;
import static com.mc.resourcesv2.auto.building.BuildingShowType.SHOW_REGION;
import static com.mc.resourcesv2.auto.building.BuildingShowType.SHOW_RES;
import static com.mc.resourcesv2.auto.building.BuildingShowType.SHOW_SEARCH;

public class BuildingActivity extends BaseAppCompatActivity implements BuildingNavigator {

    public static final int REQUEST_CODE = 0;
    public static final int REQUEST_CONFIG_CODE = 1;

    private BuildingViewModel viewModel;


    /**
     * The layout must be set before setupViewFragment, because the fragment container
     * R.id.activity_building has to exist before a fragment can be found in it or placed into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.increase_activity_building);

        setupViewFragment();

        viewModel = obtainViewModel(this, BuildingViewModel.class);

        // A LiveData may deliver null, so the observer returns early instead of opening a dialog
        // with no data.
        viewModel.showWarningEvent.observe(this, pair -> {
            if (pair == null)
                return;
            WarningDialog.newInstance().setListener(new WarningDialog.OnSelectListener() {
                @Override
                public void onSelectBuilding() {
                    // Choosing the building keeps pair.second as the selected marker, uses
                    // pair.first as the address map, and takes the coordinates from pair.second.
                    // Each "lat" and "lon" value must be a numeric String: any other type throws
                    // ClassCastException, and unparsable text throws NumberFormatException.
                    viewModel.selectMarkerMap = (HashMap) pair.second;
                    HashMap map = (HashMap) pair.first;
                    double lat = Double.parseDouble((String) ((HashMap) pair.second).get("lat"));
                    double lon = Double.parseDouble((String) ((HashMap) pair.second).get("lon"));
                    viewModel.changeAddressAndRefresh(map,lat,lon, true);
                }

                @Override
                public void onSelectLocation() {
                    // Choosing the location swaps the roles: pair.second is both the selected
                    // marker and the address map, and the coordinates come from pair.first.
                    viewModel.selectMarkerMap = (HashMap) pair.second;
                    HashMap map = (HashMap) pair.second;
                    double lat = Double.parseDouble((String) ((HashMap) pair.first).get("lat"));
                    double lon = Double.parseDouble((String) ((HashMap) pair.first).get("lon"));
                    viewModel.changeAddressAndRefresh(map,lat,lon, true);
                }
            }).show(getSupportFragmentManager());
        });

        // The method references pass each message straight to the base activity's toast helpers.
        viewModel.tips.observe(this, this::baseToast);
        viewModel.longTips.observe(this, this::baseLongToast);
    }


    /**
     * When the activity is recreated, the fragment manager already holds the fragment, so it is
     * reused rather than stacked a second time.
     */
    private void setupViewFragment() {
        BuildingFragment fragment = (BuildingFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_building);
        if (fragment == null) {
            fragment = BuildingFragment.newInstance();
            ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(), fragment, R.id.activity_building);
        }
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }

    /**
     * 重写返回键方法
     */
    @Override
    public void onBackPressed() {
        if (viewModel.showType.getValue() == null) {
            super.onBackPressed();
            return;
        }
        if (viewModel.searchShowType.getValue() == null) {
            super.onBackPressed();
            return;
        }
        if (viewModel.resShowType.getValue() == null) {
            super.onBackPressed();
            return;
        }
        // The Integer values unbox in these comparisons, so the checks compare numbers rather than
        // object identity; the null checks above make the unboxing succeed.
        if (viewModel.showType.getValue() == SHOW_EMPTY) {
            super.onBackPressed();
        } else if (viewModel.showType.getValue() == SHOW_SEARCH) {
            if (viewModel.searchShowType.getValue() == SEARCH_SHOW_EMPTY) {
                super.onBackPressed();
            } else {
                viewModel.onCloseSearchResources();
            }
        } else if (viewModel.showType.getValue() == SHOW_REGION) {
            super.onBackPressed();
        } else if (viewModel.showType.getValue() == SHOW_RES) {
            if (viewModel.resShowType.getValue() == RES_SHOW_EMPTY) {
                super.onBackPressed();
            } else {
                viewModel.onInitBuilding();
            }
        } else if (viewModel.showType.getValue() == SHOW_NO_LOCATION_SUB) {
            viewModel.onCloseSubList();
        }
    }

    /**
     * Opening the map is refused while either the region or the resource view is editing a
     * location. It is also refused when the marker map, or its lat or lon entry, is missing.
     * Values are read through toString before parsing, so both String and Number entries are
     * accepted.
     */
    public void onNavigation(View view) {
        if (viewModel.regionShowType.getValue() != null && viewModel.regionShowType.getValue() == REGION_SHOW_LOCATION) {
            baseToast("请先退出位置编辑状态");
            return;
        }
        if (viewModel.resShowType.getValue() != null && viewModel.resShowType.getValue() == RES_SHOW_LOCATION) {
            baseToast("请先退出位置编辑状态");
            return;
        }
        if (viewModel.markerMap.getValue() == null) {
            baseToast("获取目的地点失败");
            return;
        }
        Object lat = viewModel.markerMap.getValue().get("lat");
        Object lon = viewModel.markerMap.getValue().get("lon");
        if (lat == null || lon == null) {
            baseToast("获取目的地点失败");
            return;
        }
        //创建参数工具类
        MapUtils utils = new MapUtils(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString()));
        utils.openMap(this);
    }


    /**
     * Left empty; this activity shows messages through the tips and longTips observers instead.
     */
    @Override
    public void showTips(String msg) {
    }

    @Override
    public void viAddressResList(List<HashMap> list) {

    }

    @Override
    public void initLevelResourcesList(ArrayList<HashMap<String, Object>> list) {

    }

}
