/*
 * Declares a singleton object with no members.
 */
package com.heytap.taphttp.env

object DnsServerRk
