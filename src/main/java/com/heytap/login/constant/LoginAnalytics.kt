/*
 * Declares an empty analytics namespace with a nested, member-less Key object.
 */
package com.heytap.login.constant

object LoginAnalytics {
    object Key
}
