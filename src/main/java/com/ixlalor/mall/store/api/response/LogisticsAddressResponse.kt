package com.ixlalor.mall.store.api.response

import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.AddressResponse

/**
 * 物流地址数据
 */
class LogisticsAddressResponse {

    /**
     * 客户地址链接
     */
    @SerializedName("customerAddressUrl")
    var customerAddressUrl: String? = null

    /**
     * 物流地址列表
     */
    @SerializedName("addressList")
    var addressList: List<AddressResponse>? = null
}
