/*
 * Callbacks for item clicks, tracking, terms, and expanding or collapsing the details list.
 */
package com.ixlalor.mall.productdetail.impl.component.benefitsdetails

interface BenefitsDetailItemAction {
    fun onItemClick(position: Int)

    fun onBenefitsDetailTrack()

    fun onTermsClick()

    fun onShowMore()

    fun onCollapse()
}
