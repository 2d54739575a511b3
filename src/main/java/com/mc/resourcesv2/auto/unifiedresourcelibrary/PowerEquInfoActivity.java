/*
 * Adds nothing to ECodeActivity; onCreate only calls the parent, so all behavior is inherited.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.os.Bundle;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ECodeActivity;

public class PowerEquInfoActivity extends ECodeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
