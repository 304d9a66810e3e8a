/*
 * One attribute option of a sku, such as a colour or text choice.
 */
package com.ixlalor.mall.productdetail.impl.component.sku

class SkuAttribute(
    var type: Int,
    var key: String,
    var value: String,
    val imgUrl: String? = ""
) {

    /**
     * Equality ignores imgUrl, so options with the same type, key and value match even when their
     * images differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SkuAttribute) return false
        return type == other.type
                && key == other.key
                && value == other.value
    }

    /**
     * Hashes the same three fields as equals, so hashing agrees with equality.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "SkuAttribute(type=$type, key='$key', value='$value', imgUrl=$imgUrl)"
    }

}
