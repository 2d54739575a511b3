package com.mc.resourcesv2.auto.map;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.base.BaseAppActivity;

import java.util.Locale;

/**
 * Picks a position on the map: the map opens at the position the caller passes ("lat"/"lon" or
 * "latled"/"lonled", as text), else at the device's last position, and the picked position is the
 * map's centre, moved by dragging or tapping the map or by "current position". Confirm returns
 * RESULT_OK with "latstr2" and "lonstr2" and every extra the caller passed in (lat_key, lon_key,
 * address_key ...).
 */
public class LocationActivity extends BaseAppActivity {

    private static final float ZOOM = 17f;

    private MapView mapView;
    private AMap aMap;
    private TextView locationText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_location);
        setSdkTitle("选择位置");
        mapView = findViewById(R.id.location_map);
        locationText = findViewById(R.id.location_text);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                showPosition(position.target);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                showPosition(position.target);
            }
        });
        aMap.addOnMapClickListener(latLng -> aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng)));
        findViewById(R.id.location_current).setOnClickListener(v -> moveTo(new LatLng(App.lat, App.lon)));
        findViewById(R.id.location_confirm).setOnClickListener(v -> confirm());

        LatLng start = parse(getIntent().getStringExtra("lat"), getIntent().getStringExtra("lon"));
        if (start == null) {
            start = parse(getIntent().getStringExtra("latled"), getIntent().getStringExtra("lonled"));
        }
        if (start == null && (App.lat != 0 || App.lon != 0)) {
            start = new LatLng(App.lat, App.lon);
        }
        if (start != null) {
            moveTo(start);
        }
    }

    private void moveTo(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
        showPosition(latLng);
    }

    private void showPosition(LatLng latLng) {
        locationText.setText(String.format(Locale.getDefault(), "经度：%s  纬度：%s", format(latLng.longitude), format(latLng.latitude)));
    }

    private void confirm() {
        LatLng target = aMap.getCameraPosition().target;
        Intent data = new Intent();
        if (getIntent().getExtras() != null) {
            data.putExtras(getIntent().getExtras());
        }
        data.putExtra("latstr2", format(target.latitude));
        data.putExtra("lonstr2", format(target.longitude));
        setResult(RESULT_OK, data);
        finish();
    }

    private static String format(double value) {
        return String.format(Locale.ROOT, "%.6f", value);
    }

    /** The position from two numbers as text, or null when either is missing or not a number. */
    private static LatLng parse(String lat, String lon) {
        if (lat == null || lon == null) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
