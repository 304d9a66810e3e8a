/*
 * Declares an empty singleton object with no members, used only as a namespace.
 */
package com.ixlalor.mall.productdetail.constant

object ProductEvent
