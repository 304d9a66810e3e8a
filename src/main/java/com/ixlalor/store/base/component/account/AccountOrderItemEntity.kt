/*
 * Holds one line item of an order as seven nullable strings, with equality, hashing and toString
 * written by hand over all of them.
 */
package com.ixlalor.store.base.component.account

class AccountOrderItemEntity(
    val iconUrl: String?,
    val description: String?,
    val count: String?,
    val price: String?,
    val hitUserGroupName: String?,
    val level: String?,
    val levelName: String?
) {

    /**
     * Two items are equal only when every field matches, with null equal only to null;
     * AccountOrderEntity.equals relies on this when it compares its lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AccountOrderItemEntity

        if (iconUrl != other.iconUrl) return false
        if (description != other.description) return false
        if (count != other.count) return false
        if (price != other.price) return false
        if (hitUserGroupName != other.hitUserGroupName) return false
        if (level != other.level) return false
        if (levelName != other.levelName) return false

        return true
    }

    /**
     * Each step multiplies the running result by 31 and adds the next field's hash, or 0 for null.
     * For example, with iconUrl null and description "a", the result goes from 0 to 31*0+97 = 97.
     */
    override fun hashCode(): Int {
        var result = iconUrl?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (hitUserGroupName?.hashCode() ?: 0)
        result = 31 * result + (level?.hashCode() ?: 0)
        result = 31 * result + (levelName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccountOrderItemEntity(iconUrl=$iconUrl, description=$description, count=$count, price=$price, hitUserGroupName=$hitUserGroupName, level=$level, levelName=$levelName)"
    }

}
