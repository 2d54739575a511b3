/*
 * Calls the view model makes on its host: passing branch data, finishing the screen, showing tips
 * and loading dialogs.
 */
package com.mc.resourcesv2.auto.power;

import java.util.ArrayList;
import java.util.HashMap;

public interface PowerManagementNavigator {
    void setShunt(ArrayList<HashMap<String, Object>> subList);

    void onFinish();

    void showTips(String msg);

    void showLoading();

    void showLoading(String tip);

    void dismissLoading();
}
