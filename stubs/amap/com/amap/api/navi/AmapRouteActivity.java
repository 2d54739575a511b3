// Stand-in for the AMap navigation SDK: the route/navigation screen. Navigation needs the
// device's positioning and a map renderer, neither of which is here, so the screen only says
// that navigation can't start.
package com.amap.api.navi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AmapRouteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Navigation can't start: no navigation service on this device.");
        setContentView(text);
    }
}
