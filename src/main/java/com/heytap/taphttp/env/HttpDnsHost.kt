/*
 * Builds a private http URL from the decoded Constants host bytes and a .com suffix.
 */
package com.heytap.taphttp.env

internal object HttpDnsHost {

    private val hostUrl = "http://" + decodeBytes(Constants.getHostBytes()) + ".com"
}
