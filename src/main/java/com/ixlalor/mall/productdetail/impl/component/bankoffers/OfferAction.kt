/*
 * Callback that receives the position of the clicked bank offer row.
 */
package com.ixlalor.mall.productdetail.impl.component.bankoffers

interface OfferAction {
    fun onItemClick(position: Int)
}
