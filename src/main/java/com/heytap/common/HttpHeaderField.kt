/*
 * Names a header field as a constant for use in requests.
 */
package com.heytap.common

/**
 * Http header field
 */
public interface HttpHeaderField {
    companion object {
        const val CLOUD_CONFIG_VER = "TAP-APP-CONF-VER"
    }
}
