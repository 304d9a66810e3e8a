/*
 * Routes bottom-bar taps on a product detail page to cart, checkout, notify, web and login actions
 * on the owning fragment, then logs each to the report helpers. It works on the product response,
 * the detail VO and the product type given at construction. Each button is matched by its integer
 * type value. Login rules differ per button, and some reports are sent whether or not the user is
 * logged in.
 */
package com.ixlalor.mall.productdetail.impl.fragment

import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.productdetail.helper.FragmentReportHelper
import com.ixlalor.mall.productdetail.helper.ProductType
import com.ixlalor.mall.productdetail.impl.api.response.ProductDetailVO
import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse
import com.ixlalor.mall.productdetail.impl.component.productbottombar.BottomBarAction
import com.ixlalor.mall.productdetail.impl.component.productbottombar.BottomBarItemEntity
import com.ixlalor.mall.productdetail.impl.component.productbottombar.ButtonType
import com.ixlalor.mall.productdetail.impl.component.productbottombar.HintActionType
import com.ixlalor.mall.productdetail.utils.ReportUtil
import com.ixlalor.servicehelper.WebServiceHelper

class BottomBarActionHandler(
    private val productType: ProductType,
    private val fragment: ProductDetailFragment,
    private val response: ProductResponse,
    private val vo: ProductDetailVO,
) :
    BottomBarAction {
    /**
     * Only NOTIFY_ME is handled. A null or any other type is ignored.
     */
    override fun hintAction(type: HintActionType?, itemType: Int?) {
        when (type) {
            HintActionType.NOTIFY_ME -> {
                fragment.showNotifyDialog(response = response)
                // The notify dialog always opens. The invite click is reported only when the
                // tapped item is the invitation-code button.
                if (itemType != null && itemType == ButtonType.BUY_WITH_INVITATION_CODE.value) {
                    ReportUtil.reportInviteClick(fragment.adapter)
                }
            }

            else -> {}
        }
    }

    /**
     * A type that matches no branch does nothing.
     */
    override fun onClicked(entity: BottomBarItemEntity) {
        when (entity.type) {
            ButtonType.ADD_TO_CART.value -> {
                // Only the red-cable-explorer product needs a login to add to cart. For it, a
                // logged-out tap triggers login and returns before any reporting. Other product
                // types add to the cart without a login check.
                if (ProductType.RED_CABLE_EXPLORER == productType) {
                    val userServiceHelper = UserServiceHelper
                    if (!userServiceHelper.isLogin()) {
                        userServiceHelper.handleTriggerLogin(fragment.getPageName())
                        return
                    }
                }

                //reportCartPageStart
                ReportConversionRateHelper.reportCartPageStart("productDetailCart")
                // isCheckout false keeps the user on the page, unlike the checkout branches below.
                fragment.handleAddToCart(
                    c = response,
                    isCheckout = false,
                    productType = this.productType
                )

                //数据上报
                fragment.context?.let {
                    FragmentReportHelper.logAddToCart(
                        it,
                        productResponse = response,
                        currentProductDetail = vo
                    )
                }
            }

            // Buy-now has no login check here. It starts checkout straight away and logs only
            // while the fragment has a context.
            ButtonType.BUY_NOW.value -> {
                ReportConversionRateHelper.reportCheckOutPageStart("productDetailCheckOut")
                fragment.handleAddToCart(
                    c = response,
                    isCheckout = true,
                    productType = this.productType
                )

                if (fragment.context != null) {
                    FragmentReportHelper.logBuyNow(
                        response
                    )
                }
            }

            // These four button types share one path. A logged-out user only gets the login
            // prompt, with no checkout and no report.
            ButtonType.TRADE_IN.value, ButtonType.PRE_SALE.value, ButtonType.SIMPLE_TEXT.value, ButtonType.BLIND_DEPOSIT_SALE.value -> {
                val userServiceHelper = UserServiceHelper
                if (userServiceHelper.isLogin()) {
                    ReportConversionRateHelper.reportCheckOutPageStart("productDetailCheckOut")
                    fragment.handleAddToCart(c = response, true, productType)
                    if (fragment.context != null) {
                        FragmentReportHelper.logBuyNow(response)
                    }
                } else {
                    userServiceHelper.handleTriggerLogin(fragment.getPageName())
                }
            }

            ButtonType.NOTIFY_ME.value -> {
                fragment.showNotifyDialog(response = response)
            }

            // The invite click is logged by product name whether the user opened the web page or
            // was sent to log in.
            ButtonType.BUY_WITH_INVITATION_CODE.value -> {
                val userServiceHelper = UserServiceHelper

                if (userServiceHelper.isLogin()) {
                    fragment.openWebPage()
                } else {
                    userServiceHelper.handleTriggerLogin(fragment.getPageName())
                }
                FragmentReportHelper.logInviteClick(vo.name)
            }

            // Unlike the branches above, the buy-now report here is sent even when the user is not
            // logged in, and without a context check.
            ButtonType.FLASH_SALE.value -> {
                val userServiceHelper = UserServiceHelper
                if (userServiceHelper.isLogin()) {
                    fragment.handleAddToCart(
                        c = response,
                        isCheckout = true,
                        productType = productType
                    )
                } else {
                    userServiceHelper.handleTriggerLogin(fragment.getPageName())
                }
                FragmentReportHelper.logBuyNow(response)
            }

            // requireContext throws if the fragment is not attached when this is tapped.
            ButtonType.PAY_BALANCE.value -> {
                WebServiceHelper.startWeb(
                    fragment.requireContext(), fragment.getOrderHistoryUrl()
                )
            }

            // Easy upgrade goes to checkout without a login check and logs by product name.
            ButtonType.EASY_UPGRADE.value -> {
                fragment.handleAddToCart(
                    c = response,
                    isCheckout = true,
                    productType = productType
                )
                FragmentReportHelper.logBuyWithEasyUpgrade(vo.name)
            }

            // Same login gate as the trade-in group, but no checkout-start conversion report is
            // sent.
            ButtonType.TRADE_IN_ANYTHING.value -> {
                val loginHelper = UserServiceHelper
                if (loginHelper.isLogin()) {
                    fragment.handleAddToCart(
                        c = response,
                        isCheckout = true,
                        productType = productType
                    )
                } else {
                    loginHelper.handleTriggerLogin(fragment.getPageName())
                }
                // Logged whenever a context exists, including after a login prompt.
                if (fragment.context != null) {
                    FragmentReportHelper.logBuyNow(response)
                }
            }
        }
    }
}
