/*
 * Holds the localized labels for the delivery and store-pickup texts, each defaulting to a field
 * of the string set from AppServiceHelper.getLocalString().
 */
package com.ixlalor.mall.productdetail.impl.component.delivery

import com.ixlalor.servicehelper.AppServiceHelper

/**
 * Each default is read once, when the instance is built, so a null string set leaves that field
 * null; contactStore and callStore both take the callStore string.
 */
data class DeliveryText(
    val delivery: String? = AppServiceHelper.getLocalString()?.delivery,
    val deliveryUnavailable: String? = AppServiceHelper.getLocalString()?.deliveryUnavailable,
    val pickupUnavailable: String? = AppServiceHelper.getLocalString()?.pickupUnavailable,
    val contactStore: String? = AppServiceHelper.getLocalString()?.callStore,
    val allStore: String? = AppServiceHelper.getLocalString()?.allStore,
    val nearStore: String? = AppServiceHelper.getLocalString()?.nearStore,
    val pickupLocation: String? = AppServiceHelper.getLocalString()?.pickupLocation,
    val googleMap: String? = AppServiceHelper.getLocalString()?.googleMap,
    val opensTime: String? = AppServiceHelper.getLocalString()?.opensTime,
    val pleaseCall: String? = AppServiceHelper.getLocalString()?.pleaseCall,
    val callStore: String? = AppServiceHelper.getLocalString()?.callStore,
)
