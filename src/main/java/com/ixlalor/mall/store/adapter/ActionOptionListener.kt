/*
 * Callback fired when an option cell's container is tapped in the filter list.
 */
package com.ixlalor.mall.store.adapter

import com.ixlalor.mall.store.api.response.AccessoryFilterOptionResponse

interface ActionOptionListener {

    fun optionSelected(option: AccessoryFilterOptionResponse)
}
