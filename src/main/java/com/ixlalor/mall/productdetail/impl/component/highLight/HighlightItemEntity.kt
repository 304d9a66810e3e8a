/*
 * Describes one highlight entry, with value-style equals, hashCode and toString over its five
 * nullable fields.
 */
package com.ixlalor.mall.productdetail.impl.component.highLight

/**
 * The defaults of 1 for colorStyle and textStyle select the first color pair and start alignment
 * in HighLightItemView.
 */
class HighlightItemEntity(
    var coverUrl: String? = "",
    var title: String? = "",
    var subTitle: String? = "",
    var colorStyle: Int? = 1,
    var textStyle: Int? = 1,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighlightItemEntity) return false

        if (coverUrl != other.coverUrl) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (colorStyle != other.colorStyle) return false
        if (textStyle != other.textStyle) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0. All fields are mutable vars, so changing one after the entity is
        // stored in a hash-based collection changes its hash.
        var result = coverUrl?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (colorStyle?.hashCode() ?: 0)
        result = 31 * result + (textStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HighlightItemEntity(coverUrl=$coverUrl, title=$title, subTitle=$subTitle, colorStyle=$colorStyle, textStyle=$textStyle)"
    }
}
