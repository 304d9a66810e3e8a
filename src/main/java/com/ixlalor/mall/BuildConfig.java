/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.ixlalor.mall;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixlalor.mall";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "global";
  public static final int VERSION_CODE = 1000;
  public static final String VERSION_NAME = "1.0.0";
  // Field from build type: release
  public static final String APP = "store";
  // Field from build type: release
  public static final String CLIENT = "android";
  // Field from build type: release
  public static final int DEVICE_TYPE = 1;
  // Field from build type: release
  public static final String OPSENV = "test";
  // Field from build type: release
  public static final String SCHEME_LABEL = "ixlalormall://";
  // Field from build type: release
  public static final String CLIENT_ID = "mall-android";
  // Field from build type: release
  public static final String FACEBOOK_APP_ID = "";
  // Field from build type: release
  public static final String TWITTER_API_KEY = "";
  // Field from build type: release
  public static final String TWITTER_API_SECRET_KEY = "";
  // Hosts: all derived from the one server setting (AppEnvironment.getServerUrl(), system property mall.server.url)
  public static final String ALITA_GATEWAY_URL = AppEnvironment.getServerUrl() + "v2/";
  public static final String EU_ALITA_GATEWAY_URL = AppEnvironment.getServerUrl() + "v2/";
  public static final String REVIEW_API_HOST_EU = AppEnvironment.getServerUrl();
  public static final String REVIEW_API_HOST_IN = AppEnvironment.getServerUrl();
  public static final String REVIEW_API_HOST_NA = AppEnvironment.getServerUrl();
  public static final String BIND_DEVICE_BASE_URL = AppEnvironment.getServerUrl();
  public static final String BIND_DEVICE_BASE_URL_EU = AppEnvironment.getServerUrl();
  public static final String BIND_DEVICE_BASE_URL_NA = AppEnvironment.getServerUrl();
  public static final String CCP_BASE_DOMAIN = AppEnvironment.getServerUrl();
}
