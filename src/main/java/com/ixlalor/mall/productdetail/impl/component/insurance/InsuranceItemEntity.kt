/*
 * Holds the display and selection data for one insurance option: names, SKU code, tags, prices,
 * time limit, currency, tax flag, checked state and terms. Constructor arguments are copied into
 * mutable fields, most of them public through @JvmField and also reachable through getters and
 * setters. Callers and the binding therefore share and change one instance. InsuranceItemView
 * writes the struck-through origin price and its visibility back into it, and InsuranceAdapter
 * flips the checked state through setChecked. Equality and hash code use productName alone.
 */
package com.ixlalor.mall.productdetail.impl.component.insurance

import android.text.SpannableStringBuilder

/**
 * The defaults give empty strings, a visible origin price, an unchecked state and an empty terms
 * list. The no-argument form used by InsuranceItemView therefore starts as a blank, unchecked
 * item.
 */
class InsuranceItemEntity(
    productMainName: String = "",
    skuCode: String? = "",
    productName: String = "",
    popularTag: String? = "",
    discountTag: String? = "",
    presentPrice: String? = "",
    originPrice: String? = "",
    originPriceVisible: Boolean = true,
    originPriceDisplay: SpannableStringBuilder? = null,
    timeLimit: String? = "",
    currencySymbol: String? = "",
    dec: String? = "",
    includeTax: Boolean? = false,
    checked: Boolean = false,
    insuranceTerms: List<com.ixlalor.mall.productdetail.impl.api.response.ProductTermVO>? = emptyList(),
    clickCallback: ((InsuranceItemEntity) -> Unit)? = null
) {
    @JvmField var productMainName: String = productMainName
    @JvmField var skuCode: String? = skuCode
    @JvmField var productName: String = productName
    @JvmField var popularTag: String? = popularTag
    @JvmField var discountTag: String? = discountTag
    @JvmField var presentPrice: String? = presentPrice
    @JvmField var originPrice: String? = originPrice
    /**
     * Private, with explicit accessors; InsuranceItemView.setData sets it to false when the origin
     * and present prices are equal.
     */
    private var originPriceVisible = originPriceVisible
    /**
     * Derived value: InsuranceItemView.setData fills it with the formatted origin price under a
     * strikethrough span whenever originPrice is non-null.
     */
    private var originPriceDisplay: SpannableStringBuilder? = originPriceDisplay
    @JvmField var timeLimit: String? = timeLimit
    @JvmField var currencySymbol: String? = currencySymbol
    @JvmField var decimalText: String? = dec
    @JvmField var includeTax: Boolean? = includeTax
    /**
     * Backing state for isChecked; the adapter sets it true only after a confirmed dialog and
     * false when a checked item is clicked.
     */
    @JvmField var checked: Boolean = checked
    @JvmField var insuranceTerms: List<com.ixlalor.mall.productdetail.impl.api.response.ProductTermVO>? = insuranceTerms
    private var clickCallback: ((InsuranceItemEntity) -> Unit)? = clickCallback

    fun setProductMainName(productMainName: String) {
        this.productMainName = productMainName
    }

    fun setProductName(productName: String) {
        this.productName = productName
    }

    fun setSkuCode(skuCode: String?) {
        this.skuCode = skuCode
    }

    fun setTimeLimit(timeLimit: String?) {
        this.timeLimit = timeLimit
    }

    /**
     * Read-only view of checked; writes go through setChecked or the public field.
     */
    val isChecked: Boolean
        get() = checked

    fun getCurrencySymbol(): String? {
        return currencySymbol
    }

    fun getDecimalText(): String? {
        return decimalText
    }

    fun getDiscountTag(): String? {
        return discountTag
    }

    fun getIncludeTax(): Boolean? {
        return includeTax
    }

    fun getInsuranceTerms(): List<com.ixlalor.mall.productdetail.impl.api.response.ProductTermVO>? {
        return insuranceTerms
    }

    fun getOriginPrice(): String? {
        return originPrice
    }

    fun getOriginPriceDisplay(): SpannableStringBuilder? {
        return originPriceDisplay
    }

    /**
     * Only productName counts. Items with different SKU codes, prices or checked states but the
     * same productName are equal, so list equality in InsuranceEntity and lookups such as contains
     * or indexOf treat them as one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is InsuranceItemEntity) {
            return productName == other.productName
        }
        return false
    }

    fun isOriginPriceVisible(): Boolean {
        return originPriceVisible
    }

    fun getPopularTag(): String? {
        return popularTag
    }

    fun getPresentPrice(): String? {
        return presentPrice
    }

    fun getProductMainName(): String {
        return productMainName
    }

    fun getProductName(): String {
        return productName
    }

    fun getSkuCode(): String? {
        return skuCode
    }

    fun getTimeLimit(): String? {
        return timeLimit
    }

    /**
     * Changes only the field and refreshes no view, which is why the adapter calls setData on the
     * item view right after it.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    fun setCurrencySymbol(currencySymbol: String?) {
        this.currencySymbol = currencySymbol
    }

    fun setDecimalText(decimalText: String?) {
        this.decimalText = decimalText
    }

    fun setDiscountTag(discountTag: String?) {
        this.discountTag = discountTag
    }

    fun setIncludeTax(includeTax: Boolean?) {
        this.includeTax = includeTax
    }

    fun setInsuranceTerms(insuranceTerms: List<com.ixlalor.mall.productdetail.impl.api.response.ProductTermVO>?) {
        this.insuranceTerms = insuranceTerms
    }

    fun setOriginPrice(originPrice: String?) {
        this.originPrice = originPrice
    }

    fun setOriginPriceDisplay(originPriceDisplay: SpannableStringBuilder?) {
        this.originPriceDisplay = originPriceDisplay
    }

    fun setOriginPriceVisible(originPriceVisible: Boolean) {
        this.originPriceVisible = originPriceVisible
    }

    fun setPopularTag(popularTag: String?) {
        this.popularTag = popularTag
    }

    fun setPresentPrice(presentPrice: String?) {
        this.presentPrice = presentPrice
    }

    /**
     * Hashes productName alone to stay in step with equals, so equal items get equal hash codes.
     */
    override fun hashCode(): Int {
        return productName.hashCode()
    }

    /**
     * Prints decimalText under the label dec, the name of the matching constructor parameter.
     */
    override fun toString(): String {
        return "InsuranceItemEntity(" +
                "productMainName=$productMainName, " +
                "skuCode=$skuCode, " +
                "productName=$productName, " +
                "popularTag=$popularTag, " +
                "discountTag=$discountTag, " +
                "presentPrice=$presentPrice, " +
                "originPrice=$originPrice, " +
                "originPriceVisible=$originPriceVisible, " +
                "originPriceDisplay=$originPriceDisplay, " +
                "timeLimit=$timeLimit, " +
                "currencySymbol=$currencySymbol, " +
                "dec=${decimalText}, " +
                "includeTax=$includeTax, " +
                "checked=$checked, " +
                "insuranceTerms=$insuranceTerms, " +
                "clickCallback=${clickCallback})"
    }
}
