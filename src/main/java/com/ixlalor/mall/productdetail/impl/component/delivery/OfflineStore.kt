/*
 * Describes one offline store in the pickup section and builds its styled texts: a pickup title
 * from the localized pickUp label and the store name, and a colored stock label.
 */
package com.ixlalor.mall.productdetail.impl.component.delivery

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.databinding.ObservableBoolean
import com.ixlalor.servicehelper.AppServiceHelper

data class OfflineStore(
    val monSun: String?,
    val storeName: String?,
    val storePhone: String?,
    val storePhoneDesc: String?,
    val addressDetail: String?,
    val openingTime: String?,
    val closingTime: String?,
    val inStock: Boolean?,
    val isSelect: ObservableBoolean = ObservableBoolean(false)
) {
    fun buildPickUpText(): SpannableStringBuilder {
        // A missing pickUp label or store name is passed on as an empty string.
        return buildTitleDescription(
            AppServiceHelper.getLocalString()?.pickUp ?: "", storeName ?: ""
        )
    }

    fun buildStockText(): SpannableStringBuilder {
        val stockText = SpannableStringBuilder()
        // Only an explicit true counts as in stock; false and null both take the out-of-stock
        // branch.
        if (inStock == true) {
            val text = AppServiceHelper.getLocalString()?.inStock ?: ""
            stockText.append(text)
            // The span covers the whole label, and SPAN_EXCLUSIVE_INCLUSIVE also colors any text
            // appended later at its end.
            stockText.setSpan(
                ForegroundColorSpan(Color.parseColor("#F50514")),
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        } else {
            val text = AppServiceHelper.getLocalString()?.outOfStock ?: ""
            stockText.append(text)
            stockText.setSpan(
                ForegroundColorSpan(Color.parseColor("#4D000000")),
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return stockText
    }
}
