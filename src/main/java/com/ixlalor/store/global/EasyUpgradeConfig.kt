/*
 * Holds the display text and links for an easy-upgrade offer, as read from JSON by Gson. This
 * covers dialog title and description, terms text, bank, terms and eu links, and a list of
 * domains. It is Parcelable so it can be passed between Android components.
 */
package com.ixlalor.store.global

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field except domain is a nullable String, so even withInMonths and withOrMonths arrive as
 * text rather than numbers. Any field may be null when its key is absent.
 */
@Parcelize
data class EasyUpgradeConfig(
    @SerializedName("pay") val pay: String?,
    @SerializedName("avoid") val avoid: String?,
    @SerializedName("exchange") val exchange: String?,
    @SerializedName("bonus") val bonus: String?,
    @SerializedName("withInMonths") val withInMonths: String?,
    @SerializedName("withOrMonths") val withOrMonths: String?,
    @SerializedName("installmentPayment") val installmentPayment: String?,
    @SerializedName("exchangeProgram") val exchangeProgram: String?,
    @SerializedName("easyUpgradeDialogTitle") val easyUpgradeDialogTitle: String?,
    @SerializedName("easyUpgradeDialogDesc") val easyUpgradeDialogDesc: String?,
    @SerializedName("easyUpgradeTermsDesc") val easyUpgradeTermsDesc: String?,
    @SerializedName("dialogTermsTag") val dialogTermsTag: String?,
    @SerializedName("onlyWorksWith") val onlyWorksWith: String?,
    @SerializedName("creditCard") val creditCard: String?,
    @SerializedName("upgradeWork") val upgradeWork: String?,
    @SerializedName("agreeAndJoin") val agreeAndJoin: String?,
    @SerializedName("bankUrl") val bankUrl: String?,
    @SerializedName("termsLink") val termsLink: String?,
    @SerializedName("euLink") val euLink: String?,
    @SerializedName("domain") val domain: List<String>?
) : Parcelable
