package com.nordezo.ftth.lib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.nordezo.ftth.lib";
  public static final String BUILD_TYPE = "release";
  public static final boolean ZTConfig = true;
  // 正式服地址
  public static final String baseUrl = "http://203.0.113.5:18080";
  // 测试
  public static final String baseUrlCESHI = "http://203.0.113.135:30098";
  public static final String baseUrlCESHI2 = "http://203.0.113.135:30098";
  public static final String APPPATH = "";
  public static final String sdkVersion = "1.1.6";
}
