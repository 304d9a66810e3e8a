/*
 * Groups one insurance section: a title, a more-text label, the list of InsuranceItemEntity
 * options and an optional InsuranceCallBack. The fields are public and also have accessors, and
 * equality and hash code are written by hand over all four fields.
 */
package com.ixlalor.mall.productdetail.impl.component.insurance

class InsuranceEntity(
    @JvmField var title: String? = "",
    @JvmField var moreText: String? = "",
    @JvmField var insuranceList: ArrayList<InsuranceItemEntity> = arrayListOf(),
    @JvmField var insuranceCallBack: InsuranceCallBack? = null
) {
    fun getInsuranceCallBack(): InsuranceCallBack? {
        return insuranceCallBack
    }

    fun getInsuranceList(): ArrayList<InsuranceItemEntity> {
        return insuranceList
    }

    fun getTitle(): String? {
        return title
    }

    fun setInsuranceCallBack(insuranceCallBack: InsuranceCallBack?) {
        this.insuranceCallBack = insuranceCallBack
    }

    fun setMoreText(moreText: String?) {
        this.moreText = moreText
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    /**
     * List equality compares items with InsuranceItemEntity.equals, which looks only at
     * productName. Two sections whose items differ only in price or checked state are therefore
     * equal when the other three fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsuranceEntity) return false

        if (this.title != other.title) return false
        if (this.moreText != other.moreText) return false
        if (this.insuranceList != other.insuranceList) return false
        if (this.insuranceCallBack != other.insuranceCallBack) return false
        return true
    }

    /**
     * A null title, moreText or callback adds 0, and each step multiplies by 31 so field order
     * matters; the fields used match those in equals.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (moreText?.hashCode() ?: 0)
        result = 31 * result + insuranceList.hashCode()
        result = 31 * result + (insuranceCallBack?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InsuranceEntity(title=$title, moreText=$moreText, insuranceList=$insuranceList, insuranceCallBack=$insuranceCallBack)"
    }


}
