package com.ixlalor.mall.productdetail.impl.component.faq

/**
 * One row of the FAQ list; [type] marks it as a title row or a content row.
 */
data class Faq(val title: String? = "",
               val content: String? = "",
               val type: Int = FAQItemType.TITLE.value,
               var isExpanded: Boolean = true) {
    /**
     * Equality ignores isExpanded, so a row stays the same key in titleToContent after it is
     * toggled.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Faq) {
            return false
        }

        // The other row's type decides which field is compared; titles match after trimming, and
        // an empty or null title never equals any other row.
        return if (other.type == FAQItemType.TITLE.value) {
            title?.trim() == other.title?.trim() && (title?.isNotEmpty() == true)
        } else if (other.type == FAQItemType.CONTENT.value) {
            content?.trim() == other.content?.trim() && (content?.isNotEmpty() == true)
        } else {
            false
        }
    }

    /**
     * Hashes by the raw field that equals compares.
     */
    override fun hashCode(): Int {
        return if (type == FAQItemType.TITLE.value) {
            title.hashCode()
        } else if (type == FAQItemType.CONTENT.value) {
            content.hashCode()
        } else {
            super.hashCode()
        }
    }
}
