/*
 * A second navigation screen that adds no code to the inherited AmapRouteActivity.
 */
package com.mc.resourcesv2.navi;

import com.amap.api.navi.AmapRouteActivity;

public class NaviActivity extends AmapRouteActivity{
}
