/*
 * Supplies the verify system's network pieces: a hostname verifier, a pass-through interceptor,
 * and a TLS socket factory backed by the platform's default trust store. Callers create the trust
 * manager factory first, then derive the X509 trust manager and socket factory from it. Each
 * factory method logs the exception and returns null on failure.
 */
package com.platform.usercenter.sdk.verifysystembasic

import com.platform.usercenter.tools.log.UCLogUtil
import dagger.Module
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.tls.OkHostnameVerifier

@Module
class VerifySysNetworkConfigModule {

    companion object {
        /**
         * Log tag used by every catch block below.
         */
        private val tag = VerifySysNetworkConfigModule::class.java.simpleName
    }


    fun getHostnameVerifier(): HostnameVerifier? {
        return OkHostnameVerifier
    }


    fun createInterceptor(): Interceptor? {
        // Forwards the request unchanged, so the chain's response comes back as is.
        return Interceptor { chain ->
            chain.proceed(chain.request())
        }
    }

    fun createSslSocketFactory(trustManagerFactory: TrustManagerFactory, trustManager: X509TrustManager?): SSLSocketFactory? {
        return try {
            val sslContext: SSLContext = SSLContext.getInstance("TLS")
            // Null key managers means no client certificate is offered, and server certificates
            // are checked against the factory's trust managers.
            sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
            sslContext.socketFactory
        }catch (e: Exception) {
            UCLogUtil.e(tag, e.message)
            null
        }
    }

    fun createTrustManagerFactory(): TrustManagerFactory? {
        return try {
            // Initialising with a null KeyStore makes the factory use the platform's default
            // trusted certificates.
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
        }catch (e: Exception) {
            UCLogUtil.e(tag, e.message)
            null
        }

    }


    fun createX509TrustManager(trustManagerFactory: TrustManagerFactory): X509TrustManager? {
        return try {
            val trustManagers = trustManagerFactory.trustManagers
            // A count other than one, or a non-X509 entry, throws IllegalStateException, which the
            // catch below turns into a logged null.
            check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) { "Unexpected default trust managers:" + trustManagers.contentToString() }
            trustManagers[0] as X509TrustManager
        }catch (e: Exception) {
            UCLogUtil.e(tag, e.message)
            null
        }
    }
}
