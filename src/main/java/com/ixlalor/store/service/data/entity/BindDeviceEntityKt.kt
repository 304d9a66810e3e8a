/*
 * A Device counts as user-bound only when userBindStatus equals exactly 1.
 */
@file:JvmName("BindDeviceEntityKt")

package com.ixlalor.store.service.data.entity

fun Device.isUserBound() = userBindStatus == 1
