/*
 * Holds a single shared current country, which starts as China with +86 and which any caller can
 * read or replace.
 */
@file:JvmName("GetSupportCountryExecutorKt")

package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import com.platform.usercenter.sdk.verifysystembasic.data.Country

private var _country = Country("China", "CN", "+86")

fun getCountry(): Country = _country

fun setCountry(country: Country) {
    _country = country
}
