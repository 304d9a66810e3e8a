/*
 * Collects parameters for a config entity query: a config code, two string maps filled through
 * putQueryMap and putQueryLike, a default value, extra info, and a list of types from which
 * returnType, keyType and valueType are read by position.
 */
package com.oplus.nearx.cloudconfig.bean

import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/**
 * equals and hashCode include the mutable maps, so the hash changes after any put, and an instance
 * used as a hash key must not be changed afterwards.
 */
class EntityQueryParams(
    val configCode: String,
    val queryMap: MutableMap<String, String> = ConcurrentHashMap<String, String>(),
    val queryLike: MutableMap<String, String> = ConcurrentHashMap<String, String>(),
    var defaultValue: Any? = null,
    private val extInfo: MutableMap<String, Any> = ConcurrentHashMap<String, Any>(),
    private val entityType: List<Type> = emptyList()
) {

    /**
     * For [A, B, C], returnType is A, keyType is B and valueType is C; for [A], returnType and
     * valueType are both A and keyType throws; with the default empty list all three throw.
     */
    val returnType: Type
        get() = entityType[0]
    val keyType: Type
        get() = entityType[1]
    val valueType: Type
        get() = entityType.last()

    fun putQueryMap(key: String, value: String) {
        queryMap[key] = value
    }

    fun putQueryLike(key: String, value: String) {
        queryLike[key] = value
    }

    fun putExtInfo(key: String, value: Any) {
        extInfo[key] = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityQueryParams) return false

        if (configCode != other.configCode) return false
        if (queryMap != other.queryMap) return false
        if (queryLike != other.queryLike) return false
        if (defaultValue != other.defaultValue) return false
        if (extInfo != other.extInfo) return false
        if (entityType != other.entityType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = configCode.hashCode()
        result = 31 * result + queryMap.hashCode()
        result = 31 * result + queryLike.hashCode()
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        result = 31 * result + extInfo.hashCode()
        result = 31 * result + entityType.hashCode()
        return result
    }

    override fun toString(): String {
        return "EntityQueryParams(configCode=$configCode, queryMap=$queryMap, queryLike=$queryLike, defaultValue=$defaultValue, extInfo=$extInfo, entityType=$entityType)"
    }

}
