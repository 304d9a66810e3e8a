/*
 * Lazily builds one shared NetworkModule whose base address comes from the subclass's
 * getUrlByEnvironment, with statistics turned off.
 */
package com.heytap.usercenter.accountsdk.http;

import androidx.annotation.Keep;

import com.platform.usercenter.network.NetworkModule;

@Keep
public abstract class UCBaseNetworkManager {

	private NetworkModule mNetworkModule;

	private NetworkModule.Builder getNetworkBuilder(String httpDns, boolean isStat) {
		return new NetworkModule.Builder(httpDns).setStat(isStat);
	}

	/**
	 * 获取配置的网络module，首次调用时按当前环境的地址创建
	 */
	public NetworkModule getNetworkModule() {
		// The module is built on the first call only; later calls return the cached module even if
		// getUrlByEnvironment would now return a different address.
		if (mNetworkModule == null) {
			mNetworkModule = getNetworkBuilder(getUrlByEnvironment(), false).build();
		}
		return mNetworkModule;
	}

	public abstract String getUrlByEnvironment();
}
