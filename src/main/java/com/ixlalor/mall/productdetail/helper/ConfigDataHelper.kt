/*
 * Returns a region code by checking isNa before isInIndia, so "us" wins over "in"; any other
 * region falls back to "uk".
 */
package com.ixlalor.mall.productdetail.helper

import com.ixlalor.servicehelper.AppServiceHelper

object ConfigDataHelper {

    fun getRegionCode(): String {
        val regionCode = if (AppServiceHelper.isNa()) {
            "us"
        } else if (AppServiceHelper.isInIndia()) {
            "in"
        } else {
            "uk"
        }
        return regionCode
    }
}
