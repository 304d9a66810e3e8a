package com.oplus.nearx.track.internal.upload.net

import android.net.SSLCertificateSocketFactory
import android.net.SSLSessionCache
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** The platform's trust manager and a TLS socket factory that keeps sessions in the SDK's session cache. */
object SSLHelper {

    /** The system's X509 trust manager; null when the platform has none. */
    @JvmStatic
    fun getTrustManager(): X509TrustManager? = runCatching {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.firstOrNull { it is X509TrustManager } as? X509TrustManager
    }.getOrNull()

    /** A TLS socket factory checking with [trustManager]; sessions are resumed from [cache] when given. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSslSocketFactory(trustManager: X509TrustManager, cache: SSLSessionCache?): SSLSocketFactory? = runCatching {
        if (cache != null) {
            SSLCertificateSocketFactory.getDefault(10000, cache) as SSLSocketFactory
        } else {
            SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory
        }
    }.getOrNull()
}
