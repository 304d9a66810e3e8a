/*
 * Base implementation of IRetrofitConfig returning null for converter factories, call adapter
 * factories and the callback executor, so subclasses override only what they supply.
 */
package com.platform.account.net.config;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class RetrofitConfigAdapter implements IRetrofitConfig {
    @Nullable
    @Override
    public List getConverterFactories() {
        return null;
    }

    @Nullable
    @Override
    public List getCallAdapterFactories() {
        return null;
    }

    @Nullable
    @Override
    public Executor getCallbackExecutor() {
        return null;
    }
}
