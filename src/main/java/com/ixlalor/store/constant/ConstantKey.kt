/*
 * Groups empty nested singletons, Test, Key and FIND_FILTER, under one key namespace.
 */
package com.ixlalor.store.constant

object ConstantKey {

    object Test

    object Key

    object FIND_FILTER
}
