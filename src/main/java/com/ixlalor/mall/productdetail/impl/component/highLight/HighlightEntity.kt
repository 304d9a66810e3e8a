/*
 * Holds the data for the highlight section: the item list, the optional access text and the
 * callback run when that area is tapped. Equality and hashing are written out over all three
 * fields.
 */
package com.ixlalor.mall.productdetail.impl.component.highLight

class HighlightEntity(
    var coverUrlList: ArrayList<HighlightItemEntity> = arrayListOf(),
    var productAccessText: String = "",
    var productAccessCallback: (() -> Unit)? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighlightEntity) return false

        if (coverUrlList != other.coverUrlList) return false
        if (productAccessText != other.productAccessText) return false
        // A lambda compares by identity, so two entities with separate but identical-looking
        // callbacks are unequal.
        if (productAccessCallback != other.productAccessCallback) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coverUrlList.hashCode()
        result = 31 * result + productAccessText.hashCode()
        result = 31 * result + (productAccessCallback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HighlightEntity(coverUrlList=$coverUrlList, productAccessText=$productAccessText, productAccessCallback=$productAccessCallback)"
    }
}
