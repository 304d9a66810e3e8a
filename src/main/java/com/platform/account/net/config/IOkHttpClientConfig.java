/*
 * Settings the host app supplies for the module's OkHttp client: socket and TLS factories, trust
 * manager, hostname verifier, interceptors, event listeners, and connect, read and write timeouts
 * counted in seconds.
 */
package com.platform.account.net.config;

import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.EventListener;

/** The host app's OkHttp settings; null or 0 keeps OkHttp's own. */
public interface IOkHttpClientConfig {
    SSLSocketFactory getSSLSocketFactory();

    int getConnectTimeoutInSec();

    int getReadTimeoutInSec();

    int getWriteTimeoutInSec();

    X509TrustManager getTrustManager();

    HostnameVerifier getHostnameVerifier();

    List getInterceptors();

    SocketFactory getSocketFactory();

    EventListener getEventListener();

    EventListener.Factory getEventListenerFactory();
}
