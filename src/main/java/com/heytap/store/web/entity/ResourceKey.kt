/*
 * Key of name, type and tag list whose equals and hashCode agree: names and types compare with
 * TextUtils.equals, and tag lists match when their sizes are equal and each tag of one is found in
 * the other.
 */
package com.heytap.store.web.entity

import android.text.TextUtils

/**
 * tags 比较时不依赖顺序
 */
class ResourceKey {
    var name: String? = null
    var type: String? = null
    var tags: List<String>? = null

    /**
     * A null value contributes 0, so null fields and null tags hash without throwing.
     */
    private fun nullSafeHash(`object`: Any?): Int {
        return `object`?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ResourceKey) {
            return false
        }
        if (!TextUtils.equals(name, other.name)) {
            return false
        }
        if (!TextUtils.equals(type, other.type)) {
            return false
        }
        // The same reference, including both lists being null, ends the check as equal.
        if (tags === other.tags) {
            return true
        }
        if (tags == null && other.tags != null) {
            return false
        }
        if (tags != null && other.tags == null) {
            return false
        }
        // Both lists are non-null by this point, so these !! cannot throw.
        if (tags!!.size != other.tags!!.size) {
            return false
        }
        for (tag in tags!!) {
            if (!other.tags!!.contains(tag)) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: tags [a, b] and [b, a] both add hash(a)+hash(b) to
        // 37*(37*17+hash(name))+hash(type), so keys that are equal get equal hashes.
        var result = 17
        result = 37 * result + nullSafeHash(name)
        result = 37 * result + nullSafeHash(type)
        if (tags != null) {
            // Tag hashes are summed, so tag order does not affect the hash, as in equals.
            for (tag in tags!!) {
                result += nullSafeHash(tag)
            }
        }
        return result
    }
}
