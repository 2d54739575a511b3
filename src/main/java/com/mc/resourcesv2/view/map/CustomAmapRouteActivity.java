/*
 * Extends the SDK route activity only to mark its window secure once the parent has built it.
 */
package com.mc.resourcesv2.view.map;

import android.os.Bundle;
import android.view.WindowManager;

import com.amap.api.navi.AmapRouteActivity;

public class CustomAmapRouteActivity extends AmapRouteActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }
}
