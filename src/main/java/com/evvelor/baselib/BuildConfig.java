package com.evvelor.baselib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.evvelor.baselib";
  public static final String BUILD_TYPE = "release";
  public static final String API_SECRET = "";
  public static final String API_APPID = "test";
}
