package com.ixlalor.mall.productdetail.impl.component.delivery

import com.ixlalor.servicehelper.AppServiceHelper

/**
 * Each default is read when an instance is built, so the values reflect the local string response
 * at that moment; any field is null if no response is loaded. contactStore and callStore both read
 * callStore.
 */
data class DeliveryText(
    val delivery: String? = AppServiceHelper.getLocalStringResponse()?.delivery,
    val deliveryUnavailable: String? = AppServiceHelper.getLocalStringResponse()?.deliveryUnavailable,
    val pickupUnavailable: String? = AppServiceHelper.getLocalStringResponse()?.pickupUnavailable,
    val contactStore: String? = AppServiceHelper.getLocalStringResponse()?.callStore,
    val allStore: String? = AppServiceHelper.getLocalStringResponse()?.allStore,
    val nearStore: String? = AppServiceHelper.getLocalStringResponse()?.nearStore,
    val pickupLocation: String? = AppServiceHelper.getLocalStringResponse()?.pickupLocation,
    val googleMap: String? = AppServiceHelper.getLocalStringResponse()?.googleMap,
    val opensTime: String? = AppServiceHelper.getLocalStringResponse()?.opensTime,
    val pleaseCall: String? = AppServiceHelper.getLocalStringResponse()?.pleaseCall,
    val callStore: String? = AppServiceHelper.getLocalStringResponse()?.callStore,
)
