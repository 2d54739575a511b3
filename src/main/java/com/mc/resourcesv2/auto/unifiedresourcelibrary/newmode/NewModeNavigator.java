/*
 * Callbacks a view model uses to reach its host screen: opening the create dialog, giving the
 * fragment manager and exchange state, passing a selected frame on, starting point screens, and
 * showing tips and progress.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode;

import android.app.FragmentManager;
import android.content.Context;

import java.util.HashMap;

public interface NewModeNavigator {
    void createModel(NewModeViaViewModel viaViewModel);

    FragmentManager getManager();

    boolean isExchange();

    void onSelectExchangeFrame(HashMap<String, Object> data);

    void showPoint(HashMap<String, Object> modelData, HashMap<String, Object> deviceData, String deviceType, String deviceName);

    void showAllPoint(String deviceId, String deviceType);

    Context getContext();

    void showTips(String message);

    void showProgress(String message);

    void dismissProgress();
}
