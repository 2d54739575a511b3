/*
 * Holds only a logging tag built from the class's simple name.
 */
package com.evberia.module.weiwo.base.utils.gis;

public class MyHostJsScope {
    private static final String TAG = MyHostJsScope.class.getSimpleName();

}
