/*
 * Declares an empty singleton object with no members or functions.
 */
package com.ixlalor.mall.bean.analytics

object UserPropertiesAnalytics {
}
