/*
 * Callback interface with three methods: a message, an address resource list and a level resource
 * list; BuildingActivity implements them with empty bodies.
 */
package com.mc.resourcesv2.auto.building;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: Navigator回调接口
 */
public interface BuildingNavigator {

    void showTips(String msg);

    void viAddressResList(List<HashMap> list);

    void initLevelResourcesList(ArrayList<HashMap<String, Object>> list);

}
