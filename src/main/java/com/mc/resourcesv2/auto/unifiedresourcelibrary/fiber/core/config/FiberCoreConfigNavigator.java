/*
 * Callbacks the configuration view model uses to close the screen, reach fragment managers, and
 * show loading dialogs or tips.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.config;

import android.app.FragmentManager;

public interface FiberCoreConfigNavigator {

    void onFinish(int result);

    void onBack();

    androidx.fragment.app.FragmentManager getSupportManager();

    FragmentManager getManager();

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showTips(Object object);
}
