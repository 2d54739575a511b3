// Stand-in for the AMap SDK: the offline map download screen. There is no map data service
// here, so the screen only says that offline maps are not available.
package com.amap.api.maps.offlinemap;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class OfflineMapActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Offline maps are not available: no map data service on this device.");
        setContentView(text);
    }
}
