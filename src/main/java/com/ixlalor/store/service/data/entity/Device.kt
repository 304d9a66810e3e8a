/*
 * Device record whose only public properties are userBindStatus and deviceImgUrl; the other four
 * are private.
 */
package com.ixlalor.store.service.data.entity

data class Device(
    private var deviceName: String,
    private var activable: Boolean,
    private var bindStatus: Int,
    var userBindStatus: Int,
    var deviceImgUrl: String,
    private var curr: Boolean
)
