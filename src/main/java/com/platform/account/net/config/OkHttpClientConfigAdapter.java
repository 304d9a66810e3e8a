/*
 * Base implementation of IOkHttpClientConfig that returns 0 for all three timeouts and null for
 * every other option, so a subclass overrides only the settings it wants to supply.
 */
package com.platform.account.net.config;

import androidx.annotation.Nullable;

import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.EventListener;

public abstract class OkHttpClientConfigAdapter implements IOkHttpClientConfig {
    @Nullable
    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return null;
    }

    @Override
    public int getConnectTimeoutInSec() {
        return 0;
    }

    @Override
    public int getReadTimeoutInSec() {
        return 0;
    }

    @Override
    public int getWriteTimeoutInSec() {
        return 0;
    }

    @Nullable
    @Override
    public X509TrustManager getTrustManager() {
        return null;
    }

    @Nullable
    @Override
    public HostnameVerifier getHostnameVerifier() {
        return null;
    }

    @Nullable
    @Override
    public List getInterceptors() {
        return null;
    }

    @Nullable
    @Override
    public SocketFactory getSocketFactory() {
        return null;
    }

    @Nullable
    @Override
    public EventListener getEventListener() {
        return null;
    }

    @Nullable
    @Override
    public EventListener.Factory getEventListenerFactory() {
        return null;
    }
}
