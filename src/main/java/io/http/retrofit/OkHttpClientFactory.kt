/*
 * Creates OkHttp client builders that allow compatible TLS and cleartext connections; the
 * interceptor variant adds each given interceptor in argument order, and callers finish and build
 * the builder.
 */
package io.http.retrofit

import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object OkHttpClientFactory {

    @JvmStatic
    fun createClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
                .connectionSpecs(listOf(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
    }

    @JvmStatic
    fun createBuilderWithInterceptors(vararg interceptors: Interceptor): OkHttpClient.Builder {
        val clientBuilder = createClientBuilder()
        interceptors.forEach {
            clientBuilder.addInterceptor(it)
        }
        return clientBuilder
    }

}
