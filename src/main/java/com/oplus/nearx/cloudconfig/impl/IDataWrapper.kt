/*
 * Turns raw query results into the caller's value. The default falls back to the query's default
 * value and returns either the whole list or its first element, depending on the requested return
 * type.
 */
package com.oplus.nearx.cloudconfig.impl

import com.oplus.nearx.cloudconfig.bean.EntityQueryParams

interface IDataWrapper {
    fun <ResultT, ReturnT> wrap(queryParams: EntityQueryParams, queryList: List<ResultT?>?): ReturnT?
    companion object {
        val defaultWrapper: IDataWrapper = object : IDataWrapper {
            private fun asListOrNull(defaultValue: Any?): List<*>? {
                return if (defaultValue != null) {
                    // A non-list default becomes a one-element list, so 5 turns into [5], while a
                    // list default is used as it is.
                    if (defaultValue is List<*>) defaultValue else listOf(defaultValue)
                } else {
                    null
                }
            }

            override fun <ResultT, ReturnT> wrap(queryParams: EntityQueryParams, queryList: List<ResultT?>?): ReturnT? {
                var list = queryList
                if (queryList.isNullOrEmpty()) {
                    list = asListOrNull(queryParams.defaultValue) as List<ResultT>?
                }
                return if (List::class.java == queryParams.returnType) {
                    list as ReturnT?
                } else if(list.isNullOrEmpty())  null else list[0] as ReturnT?
            }
        }
    }

}
