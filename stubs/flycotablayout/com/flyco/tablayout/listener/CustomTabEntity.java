/*
 * Stand-in for FlycoTabLayout: a tab's entry in the app's tab lists, its title and its selected
 * and unselected icons.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
