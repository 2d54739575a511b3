/*
 * Shared constants: a debug flag, the tag LogUtil uses by default, and three fixed name strings.
 */
package com.selritia.moblie_library.utils;

public class MobileConstant {

	public static final boolean DEBUG	   = true;
    public static final String DEBUG_TAG	 = "SELRITIA";
    
    public static final String ZGYD   = "中国移动";
    public static final String ZGLT   = "中国联通";
    public static final String ZGDX   = "中国电信";
}
