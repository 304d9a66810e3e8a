/*
 * Groups report constants into nested singletons by kind, such as event names, parameters and
 * sources, and none of these objects has members.
 */
package com.ixlalor.store.constant

object ReportConstant {

    object InterfaceName

    object UserAction

    object Param

    object Value

    object EventName

    object Key

    object ProductDetailSource

    object ProductDetailComponentSource

    object CateGorySource

    object MainStoreSource

    object MainStoreCountSource

    object LoginSource

    object PickImageError
}
