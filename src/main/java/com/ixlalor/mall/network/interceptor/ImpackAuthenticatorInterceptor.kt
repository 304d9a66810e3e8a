/*
 * Adds an HTTP Basic Authorization header only to requests whose host contains ".impact.com".
 * Requests to every other host pass through untouched. Any exception is printed and then rethrown.
 */
package com.ixlalor.mall.network.interceptor

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import java.nio.charset.Charset

class ImpackAuthenticatorInterceptor : Interceptor {

    private val impactDomain: String by lazy { ".impact" + ".com" }

    private fun isImpactHost(host: String): Boolean {
        // This is a substring match, so the domain text may appear anywhere in the host.
        return host.contains(impactDomain)
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        try {
            if (isImpactHost(chain.request().url.host).not()) {
                return chain.proceed(chain.request())
            }

            val charset = Charset.forName("UTF-8")
            val authorization = Credentials.basic(
                "YOUR_ACCOUNT_SID",
                "YOUR_AUTH_TOKEN",
                charset
            )

            // header() replaces any Authorization value the request already carries rather than
            // adding a second one.
            val requestWithAuth = chain.request().newBuilder()
                .header("Authorization", authorization)
                .build()

            return chain.proceed(requestWithAuth)
        } catch (exception: Exception) {
            exception.printStackTrace()
            throw exception
        }
    }
}
