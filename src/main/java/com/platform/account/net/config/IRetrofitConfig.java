package com.platform.account.net.config;

import java.util.List;
import java.util.concurrent.Executor;

/** The host app's Retrofit settings; null keeps Retrofit's own. */
public interface IRetrofitConfig {
    List getConverterFactories();

    List getCallAdapterFactories();

    Executor getCallbackExecutor();
}
