/*
 * Shows the app_shop_activity_main layout when created; it holds no state and sets no listeners.
 */
package com.evberia.module.weiwo.appshop.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evberia.module.weiwo.appshop.R;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_shop_activity_main);
    }
}
