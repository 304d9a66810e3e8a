package com.braratra.offlinepkg.api;

/** The device and app values the offline package config request carries. */
public interface IParamProvider {
    String getModel();

    String getAppId();

    int getAppVersionCode();

    String getDuid();
}
