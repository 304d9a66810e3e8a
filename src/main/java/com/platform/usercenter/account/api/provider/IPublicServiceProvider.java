package com.platform.usercenter.account.api.provider;

/** The account app's public service, reached by route "/PublicService/provider": its cloud config values. */
public interface IPublicServiceProvider {
    String getCloudConfig(String key);
}
