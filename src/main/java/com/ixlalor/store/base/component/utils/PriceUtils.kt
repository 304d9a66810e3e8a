/*
 * Holds a DecimalFormat that writes whole numbers with thousands grouping.
 */
package com.ixlalor.store.base.component.utils

import java.text.DecimalFormat

object PriceUtils {
    private val priceFormat = DecimalFormat("###,###,###")
}
