/*
 * Payload of getBindDeviceList, holding one nullable currentDevice.
 */
package com.ixlalor.store.service.data.entity

data class BindDeviceEntity(var currentDevice: Device?)
