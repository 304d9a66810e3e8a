/*
 * Declares an empty singleton with empty nested Event, Key and Value holder objects.
 */
package com.ixlalor.mall.productdetail.analytics

object ProductAnalytics {

    object Event

    object Key

    object Value
}
