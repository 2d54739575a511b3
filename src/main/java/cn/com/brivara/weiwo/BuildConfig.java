package cn.com.brivara.weiwo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.com.brivara.weiwo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "releaseEnvironment";
  public static final int VERSION_CODE = 2204;
  public static final String VERSION_NAME = "2.2.4";
}
