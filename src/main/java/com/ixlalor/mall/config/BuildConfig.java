/**
 * Shared config module BuildConfig: AppContext copies com.ixlalor.mall.BuildConfig into these fields at start, so they are not final.
 */
package com.ixlalor.mall.config;

import com.ixlalor.mall.AppEnvironment;

public final class BuildConfig {
  public static boolean DEBUG = false;
  public static String APPLICATION_ID = "com.ixlalor.mall";
  public static String BUILD_TYPE = "release";
  public static String FLAVOR = "global";
  public static int VERSION_CODE = 1000;
  public static String VERSION_NAME = "1.0.0";
  // Field from build type: release
  public static String APP = "store";
  // Field from build type: release
  public static String CLIENT = "android";
  // Field from build type: release
  public static int DEVICE_TYPE = 1;
  // Field from build type: release
  public static String OPSENV = "test";
  // Field from build type: release
  public static String SCHEME_LABEL = "ixlalormall://";
  // Field from build type: release
  public static String CLIENT_ID = "mall-android";
  // Field from build type: release
  public static String FACEBOOK_APP_ID = "";
  // Field from build type: release
  public static String TWITTER_API_KEY = "";
  // Field from build type: release
  public static String TWITTER_API_SECRET_KEY = "";
  // Hosts: all derived from the one server setting (AppEnvironment.getServerUrl(), system property mall.server.url)
  public static String ALITA_GATEWAY_URL = AppEnvironment.getServerUrl() + "v2/";
  public static String EU_ALITA_GATEWAY_URL = AppEnvironment.getServerUrl() + "v2/";
  public static String REVIEW_API_HOST_EU = AppEnvironment.getServerUrl();
  public static String REVIEW_API_HOST_IN = AppEnvironment.getServerUrl();
  public static String REVIEW_API_HOST_NA = AppEnvironment.getServerUrl();
  public static String BIND_DEVICE_BASE_URL = AppEnvironment.getServerUrl();
  public static String BIND_DEVICE_BASE_URL_EU = AppEnvironment.getServerUrl();
  public static String BIND_DEVICE_BASE_URL_NA = AppEnvironment.getServerUrl();
  public static String CCP_BASE_DOMAIN = AppEnvironment.getServerUrl();
}
