/*
 * An empty singleton object that declares no members and holds no state.
 */
package com.ixlalor.mall.discover.data

object DiscoverEvent
