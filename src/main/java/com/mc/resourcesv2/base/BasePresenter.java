/*
 * Presenter contract with a shared log tag and start hook.
 */
package com.mc.resourcesv2.base;

public interface BasePresenter {

    String TAG = "PRESENTER_TEST";

    void start();

}
