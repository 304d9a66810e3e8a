package com.oplus.nearx.cloudconfig.bean

/**
 * Holds no state. The empty companion object lets extension functions be declared on
 * QueryBuilder.Companion.
 */
class QueryBuilder {

    companion object
}
