/*
 * Holds two static, mutable maps from String keys to Class objects, shared process-wide and empty
 * until code fills them.
 */
package com.mc.resourcesv2.auto.pro.manager;

import java.util.HashMap;

public class ProIndexValue {

    public static HashMap<String, Class<?>> proClassIndexMap = new HashMap<>();

    public static HashMap<String, Class<?>> proClassInfoIndexMap = new HashMap<>();

}
