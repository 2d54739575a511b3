/*
 * A navigation screen that inherits everything from AmapRouteActivity, adding nothing.
 */
package com.mc.resourcesv2.navi;

import com.amap.api.navi.AmapRouteActivity;

public class Navi2Activity extends AmapRouteActivity {
}
