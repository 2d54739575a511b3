/*
 * Callbacks that the row view models use to reach the screen: tips, the loading dialog, the
 * fragment manager that hosts confirm dialogs, navigation with core and cable maps, and a list
 * refresh after a successful unbind.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list;

import android.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;

public interface FiberCoreListNavigator {

    FragmentManager getManager();

    void showTips(Object msg);

    void showLoadingDialog();

    void dismissLoadingDialog();

    /**
     * The row view model calls this with disparity true after it looks the core up by id.
     */
    void onFiberCore(HashMap<String, Object> cableMap, HashMap<String, Object> fiberCoreMap, boolean disparity);

    void onSelectExchangeCore(HashMap<String, Object> fiberCoreMap);

    void onFiberCoreChange(HashMap<String, Object> fiberCoreMap);

    void onConfig(HashMap<String, Object> fiberCoreMap,HashMap<String, Object> cableMap, boolean disparity);

    void reInitFiberCore();

    void onAddFiberCore(String cableId, boolean disparity);

    void showLightPathList(ArrayList<HashMap<String, Object>> lightPathList);

    void onRefreshFiberCoreList();

    String selectCoreMode();
}
