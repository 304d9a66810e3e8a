/*
 * Each public call picks a page key and sends either "<key>_page_start" or
 * "<key>_page_start_success" to the conversion-rate group through report. Every event carries
 * fun_id plus at most one page-specific field. A null input becomes empty text, so the keys are
 * always present.
 */
package com.heytap.store.base.core.datareport.helper

/**
 * Conversion-rate funnel: each page reports "start" when it is asked for and "start_success"
 * when it has shown, with the entrance (funId) it came from.
 */
object ReportConversionRateHelper {

    /**
     * reportCartPageStart("banner") sends cart_page_start with {fun_id=banner}. With +, the extra
     * map wins on a clashing key.
     */
    private fun start(page: String, funId: String?, extra: Map<String, Any?> = emptyMap()) {
        report(CONVERSION_GROUP, "${page}_page_start", mapOf("fun_id" to (funId ?: "")) + extra)
    }

    /**
     * reportCategoryPageStartSuccess(null) sends category_page_start_success with fun_id set to
     * empty text.
     */
    private fun success(page: String, funId: String?, extra: Map<String, Any?> = emptyMap()) {
        report(CONVERSION_GROUP, "${page}_page_start_success", mapOf("fun_id" to (funId ?: "")) + extra)
    }

    /**
     * JvmOverloads gives Java a one-argument form, in which page_name is empty.
     */
    @JvmStatic @JvmOverloads
    fun reportHomePageStart(funId: String?, pageName: String? = "") =
        start("home", funId, mapOf("page_name" to (pageName ?: "")))

    @JvmStatic @JvmOverloads
    fun reportHomePageStartSuccess(funId: String?, pageName: String? = "") =
        success("home", funId, mapOf("page_name" to (pageName ?: "")))

    /**
     * The SKU is sent as sku_id, and the start and success events share the key.
     */
    @JvmStatic
    fun reportProductDetailPageStart(funId: String?, skuId: String?) =
        start("product_detail", funId, mapOf("sku_id" to (skuId ?: "")))

    @JvmStatic
    fun reportProductDetailPageStartSuccess(funId: String?, skuId: String?) =
        success("product_detail", funId, mapOf("sku_id" to (skuId ?: "")))

    @JvmStatic
    fun reportCategoryPageStart(funId: String?) = start("category", funId)

    @JvmStatic
    fun reportCategoryPageStartSuccess(funId: String?) = success("category", funId)

    @JvmStatic
    fun reportSpecsPageStart(funId: String?) = start("specs", funId)

    @JvmStatic
    fun reportSpecsStartSuccess(funId: String?) = success("specs", funId)

    @JvmStatic
    fun reportCheckOutPageStart(funId: String?) = start("checkout", funId)

    @JvmStatic
    fun reportCheckOutPageStartSuccess(funId: String?) = success("checkout", funId)

    @JvmStatic
    fun reportCartPageStart(funId: String?) = start("cart", funId)

    @JvmStatic
    fun reportCartPageStartSuccess(funId: String?) = success("cart", funId)

    @JvmStatic
    fun reportTradeInPageStart(funId: String?) = start("trade_in", funId)

    @JvmStatic
    fun reportTradeInStartSuccess(funId: String?) = success("trade_in", funId)

    /**
     * The insurance pages send sku_code, not sku_id.
     */
    @JvmStatic
    fun reportInsurancePageStart(funId: String?, skuCode: String?) =
        start("insurance", funId, mapOf("sku_code" to (skuCode ?: "")))

    @JvmStatic
    fun reportInsurancePageStartSuccess(funId: String?, skuCode: String?) =
        success("insurance", funId, mapOf("sku_code" to (skuCode ?: "")))

    /**
     * The bank offer pages send bank_id.
     */
    @JvmStatic
    fun reportBankofferPageStart(funId: String?, bankId: String?) =
        start("bank_offer", funId, mapOf("bank_id" to (bankId ?: "")))

    @JvmStatic
    fun reportBankofferStartSuccess(funId: String?, bankId: String?) =
        success("bank_offer", funId, mapOf("bank_id" to (bankId ?: "")))

    /**
     * The feedback pages send the page address under store_url.
     */
    @JvmStatic
    fun reportFeedBackPageStart(funId: String?, url: String?) =
        start("feedback", funId, mapOf("store_url" to (url ?: "")))

    @JvmStatic
    fun reportFeedBackStartSuccess(funId: String?, url: String?) =
        success("feedback", funId, mapOf("store_url" to (url ?: "")))
}
