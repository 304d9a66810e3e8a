/*
 * Opens the product detail screen through the product detail service that the router resolves
 * once. Both jump methods settle a product code, report a conversion start for it, read the
 * disproFr and position query parameters from the url, and hand everything to startProductDetail.
 * When no usable code exists they run the caller's callback instead of opening anything.
 * parseProductCode is the shared way to pull a code out of a url, and it keeps a code only when
 * ConfigManager.isNotEmpty accepts it.
 */
package com.ixlalor.servicehelper

import android.content.Context
import android.net.Uri

import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.ixlalor.mall.productdetail.service.IProductDetailService
import com.ixlalor.store.global.ConfigManager

class ProductDetailServiceHelper {

    companion object {
        private val service: IProductDetailService? =
            HTAliasRouter.getInstance().getService(IProductDetailService::class.java)


        fun jumpToProductDetail(
            productCode: String?,
            url: String?,
            context: Context,
            source: String,
            callBack: (() -> Unit),
        ) {
            // The code comes from the url's productCode parameter; an empty result sends control
            // to callBack.
            var productCode = parseProductCode(url)
            if (productCode.isNotBlank()) {
                //转化标记-product_detail_page_start
                ReportConversionRateHelper.reportProductDetailPageStart(
                    source,
                    productCode
                )
                // True only when disproFr is present and not blank, e.g. ?disproFr=1 gives true
                // while ?disproFr= gives false; url cannot be null here because a non-blank code
                // was parsed from it.
                val hasDisproFr = Uri.parse(url)
                    .getQueryParameter("disproFr") != null &&
                        Uri.parse(url)
                            .getQueryParameter("disproFr")!!.isBlank()
                        .not()
                val fallBackUrl = if (url == null) {
                    ""
                } else {
                    url
                }
                // isJumpToTradeIn receives the raw position parameter, or an empty string when it
                // is absent.
                ProductDetailServiceHelper.startProductDetail(
                    context,
                    productCode,
                    source,
                    hasDisproFr,
                    fallBackUrl,
                    isJumpToTradeIn = Uri.parse(url)
                        .getQueryParameter("position") ?: ""
                )
            } else {
                callBack()
            }
        }

        fun jumpToProductDetailByCode(
            productCode: String?,
            url: String?,
            context: Context,
            source: String,
            callBack: (() -> Unit)
        ) {
            var id = productCode
            // A supplied code is kept only when it is non-blank and ConfigManager.isNotEmpty
            // accepts it; otherwise the url is tried, e.g. a null code with url ...?productCode=X
            // yields X if X passes the same check.
            if (id.isNullOrBlank() || !ConfigManager.isNotEmpty(id)) {
                id = parseProductCode(url)
            }
            if (id.isNotBlank()) {
                ReportConversionRateHelper.reportProductDetailPageStart(
                    source,
                    id
                )
                // Unlike jumpToProductDetail, url may be null here because the code can come from
                // the argument, so a null url is parsed as an empty string.
                val hasDisproFr = Uri.parse(url ?: "")
                    .getQueryParameter("disproFr") != null &&
                        Uri.parse(url ?: "")
                            .getQueryParameter("disproFr")!!.isBlank()
                        .not()
                // Yields url, or an empty string when url is null.
                val fallBackUrl = if (url == null) {
                    ""
                } else {
                    url
                }
                ProductDetailServiceHelper.startProductDetail(
                    context,
                    id,
                    source,
                    hasDisproFr,
                    fallBackUrl,
                    isJumpToTradeIn = Uri.parse(url ?: "")
                        .getQueryParameter("position") ?: ""
                )
            } else {
                callBack()
            }
        }

        /**
         * Returns the url's productCode parameter, or an empty string for a null or empty url, a
         * missing or empty parameter, a value ConfigManager.isNotEmpty rejects, or any exception
         * while parsing.
         */
        fun parseProductCode(url: String?): String {
            var productCode = ""
            if (url.isNullOrEmpty()) {
                return productCode
            }
            try {
                val uri = Uri.parse(url)
                //解析url中的code
                productCode =
                    uri.getQueryParameter("productCode") ?: ""

                if (productCode.isNotEmpty()) {
                    if (ConfigManager.isNotEmpty(productCode)) {
                        return productCode
                    } else {
                        productCode = ""
                    }
                }
            } catch (_: Exception) {
                // Parsing failures are swallowed and reported to the caller as no code.
                productCode = ""
            }
            return productCode
        }

        fun startProductDetail(
            context: Context,
            productId: String,
            source: String,
            isFromFr: Boolean,
            fallBackUrl: String,
            isJumpToTradeIn: String,
        ) {
            // Nothing is opened when the router found no product detail service.
            getService()?.startProductDetailActivity(
                context,
                productId,
                source,
                isFromFr,
                fallBackUrl,
                isJumpToTradeIn
            )
        }

        /**
         * 获取服务对象
         */
        fun getService(): IProductDetailService? {
            return service
        }
    }
}
