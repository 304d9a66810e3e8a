package com.oplus.nearx.cloudconfig.api

/** Turns query parameters into the form the provider stores. */
interface QueryConverter<F, T> {
    fun convertQuery(value: F): T
}
