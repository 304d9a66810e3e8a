/*
 * Turns one product's sale state, given as a BottomBarInfo, into a ProductBottomBarEntity that
 * describes the product-detail bottom bar: its buttons, a hint text, an optional hint action and a
 * countdown time. The single builder branches first on product type and then on the sale status or
 * deposit step. Each branch fills a shared button list and sets the local hint, hintAction and
 * saleTime values. After the branching, a hint is dropped if saleTime is set and already in the
 * past, but saleTime itself is still returned as the countdown. Localized texts come from
 * AppServiceHelper.getLocalString(), and any missing text falls back to an empty string.
 */
package com.ixlalor.mall.productdetail.helper

import com.ixlalor.mall.productdetail.impl.component.productbottombar.BottomBarItemEntity
import com.ixlalor.mall.productdetail.impl.component.productbottombar.ButtonType
import com.ixlalor.mall.productdetail.impl.component.productbottombar.HintAction
import com.ixlalor.mall.productdetail.impl.component.productbottombar.HintActionType
import com.ixlalor.mall.productdetail.impl.component.productbottombar.ProductBottomBarEntity
import com.ixlalor.servicehelper.AppServiceHelper

/**
 * Holds no state. Each call builds new local values, so the result depends only on the passed
 * info, the localized strings and the current clock.
 */
object BottomBarHelper {
    /**
     * Buttons are added to the list in display order, for example add-to-cart before buy-now. A
     * status that no branch matches leaves an empty list, an empty hint and a zero countdown.
     */
    fun buildBottomBarEntity(info: BottomBarInfo): ProductBottomBarEntity {
        val items = mutableListOf<BottomBarItemEntity>()
        // Zero means there is no countdown. It also makes the final filter keep the hint whatever
        // the clock reads.
        var saleTime = 0L
        // Stays empty unless a branch sets it. Out-of-stock branches without notify add a disabled
        // button and leave it untouched.
        var hint = ""
        // Only the invite-code and flash-sale branches set this, and both make it a notify-me
        // action.
        var hintAction: HintAction? = null
        // Branches talk to the return statement only through items, hint, hintAction and saleTime,
        // so a new product type must set these four to take effect.
        when (info.productType) {
            ProductType.COMMON -> {
                when (info.productCenterStatus) {
                    // A coming-soon product counts down to openSaleTime. If that time has already
                    // passed when the bar is built, the final filter blanks the hint, but the
                    // countdown still carries the time.
                    ProductCenterStatus.COMING_SOON.value -> {
                        saleTime = info.openSaleTime
                        hint =
                            "${AppServiceHelper.getLocalString()?.openForSaleIn ?: ""} "
                        // needNotify decides between an active notify-me button and a disabled
                        // coming-soon button. Exactly one of the two is added.
                        if (info.needNotify) {
                            items.add(
                                BottomBarItemEntity(
                                    type = ButtonType.NOTIFY_ME.value
                                )
                            )
                        } else {
                            items.add(
                                BottomBarItemEntity(
                                    type = ButtonType.COMING_SOON.value,
                                    isEnabled = false
                                )
                            )
                        }
                    }
                    // The stock check comes first, so cart and buy buttons never appear for an
                    // out-of-stock product.
                    ProductCenterStatus.OPEN_SALE.value -> {
                        // check if need to show "Out of stock"first
                        if (info.outOfStock) {
                            if (info.needNotify) {
                                // A stockOutDesc from the info wins unless it is empty or
                                // whitespace only. For example, "  " falls back to the localized
                                // out-of-stock text.
                                hint = info.stockOutDesc.ifBlank {
                                    AppServiceHelper.getLocalString()?.outOfStock ?: ""
                                }
                                items.add(
                                    BottomBarItemEntity(
                                        type = ButtonType.NOTIFY_ME.value
                                    )
                                )
                            } else {
                                // Without notify, the product gets a single disabled button and no
                                // hint.
                                items.add(
                                    BottomBarItemEntity(
                                        type = ButtonType.OUT_OF_STOCK.value,
                                        isEnabled = false
                                    )
                                )
                            }
                        } else {
                            // The two flags are checked separately. Either button, both (cart
                            // first) or neither may appear, and neither leaves the bar with no
                            // buttons.
                            if (info.supportAddToCart) {
                                items.add(
                                    BottomBarItemEntity(
                                        type = ButtonType.ADD_TO_CART.value
                                    )
                                )
                            }
                            if (info.supportBuyNow) {
                                items.add(
                                    BottomBarItemEntity(
                                        type = ButtonType.BUY_NOW.value,
                                        customBtnName = info.buyBtnText
                                    )
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }
            // Same coming-soon and out-of-stock handling as COMMON. The in-stock case differs only
            // when the invite-code flag is set.
            ProductType.INVITE_CODE -> {
                when (info.productCenterStatus) {
                    ProductCenterStatus.COMING_SOON.value -> {
                        saleTime = info.openSaleTime
                        hint =
                            "${AppServiceHelper.getLocalString()?.openForSaleIn ?: ""} "
                        if (info.needNotify) {
                            items.add(
                                BottomBarItemEntity(
                                    type = ButtonType.NOTIFY_ME.value
                                )
                            )
                        } else {
                            items.add(
                                BottomBarItemEntity(
                                    type = ButtonType.COMING_SOON.value,
                                    isEnabled = false
                                )
                            )
                        }
                    }
                    ProductCenterStatus.OPEN_SALE.value -> {
                        // check if need to show "Out of stock"first
                        if (info.outOfStock) {
                            if (info.needNotify) {
                                hint = info.stockOutDesc.ifBlank {
                                    AppServiceHelper.getLocalString()?.outOfStock ?: ""
                                }
                                items.add(
                                    BottomBarItemEntity(
                                        type = ButtonType.NOTIFY_ME.value
                                    )
                                )
                            } else {
                                items.add(
                                    BottomBarItemEntity(
                                        type = ButtonType.OUT_OF_STOCK.value,
                                        isEnabled = false
                                    )
                                )
                            }
                        } else {
                            // The flag replaces the cart and buy buttons with one enabled
                            // invitation-code button. Notify-me moves into a hint action next to
                            // the no-code hint. saleTime stays zero here, so this hint is never
                            // blanked.
                            if (info.showInviteCodeByWith) {
                                hintAction = HintAction(
                                    text = AppServiceHelper.getLocalString()?.notifyMe ?: "",
                                    type = HintActionType.NOTIFY_ME
                                )
                                hint = AppServiceHelper.getLocalString()?.haveNotInvitationCode ?: ""
                                items.add(
                                    BottomBarItemEntity(
                                        type = ButtonType.BUY_WITH_INVITATION_CODE.value,
                                        isEnabled = true
                                    )
                                )
                            } else {
                                if (info.supportAddToCart) {
                                    items.add(
                                        BottomBarItemEntity(
                                            type = ButtonType.ADD_TO_CART.value
                                        )
                                    )
                                }
                                if (info.supportBuyNow) {
                                    items.add(
                                        BottomBarItemEntity(
                                            type = ButtonType.BUY_NOW.value,
                                            customBtnName = info.buyBtnText
                                        )
                                    )
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            // Pre-order uses its own description while coming soon, and a ship-in countdown once
            // open.
            ProductType.PRE_ORDER -> {
                when (info.productCenterStatus) {
                    ProductCenterStatus.COMING_SOON.value -> {
                        // A non-null preOrderDes takes priority. isEmpty only catches "", so a
                        // whitespace-only description is kept as the hint.
                        hint = info.preOrderDes ?: ""
                        if (hint.isEmpty()) {
                            hint = "${AppServiceHelper.getLocalString()?.openForSaleIn ?: ""} "
                            // The countdown is set only when falling back to the generic text. A
                            // custom description therefore has saleTime zero and is shown whatever
                            // the clock reads.
                            saleTime = info.openSaleTime
                        }
                        if (info.needNotify) {
                            items.add(
                                BottomBarItemEntity(
                                    type = ButtonType.NOTIFY_ME.value
                                )
                            )
                        } else {
                            items.add(
                                BottomBarItemEntity(
                                    type = ButtonType.COMING_SOON.value,
                                    isEnabled = false
                                )
                            )
                        }
                    }
                    ProductCenterStatus.OPEN_SALE.value -> {
                        // check if need to show "Out of stock"first
                        if (info.outOfStock) {
                            if (info.needNotify) {
                                hint = info.stockOutDesc.ifBlank {
                                    AppServiceHelper.getLocalString()?.outOfStock ?: ""
                                }
                                items.add(
                                    BottomBarItemEntity(
                                        type = ButtonType.NOTIFY_ME.value
                                    )
                                )
                            } else {
                                items.add(
                                    BottomBarItemEntity(
                                        type = ButtonType.OUT_OF_STOCK.value,
                                        isEnabled = false
                                    )
                                )
                            }
                        } else {
                            // In-stock pre-orders show a ship-in hint that counts to openSaleTime.
                            // Once that time is past, the hint is cleared but the cart and buy
                            // buttons stay.
                            hint =
                                "${AppServiceHelper.getLocalString()?.shipIn ?: ""} "
                            saleTime = info.openSaleTime
                            if (info.supportAddToCart) {
                                items.add(
                                    BottomBarItemEntity(
                                        type = ButtonType.ADD_TO_CART.value
                                    )
                                )
                            }
                            if (info.supportBuyNow) {
                                items.add(
                                    BottomBarItemEntity(
                                        type = ButtonType.BUY_NOW.value,
                                        customBtnName = info.buyBtnText
                                    )
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }
            // Blind and deposit sales share one path, which is driven mainly by the step value.
            ProductType.BLIND_SALE, ProductType.DEPOSIT_SALE -> {
                // Open-sale stock-outs are handled here before the step is read, whatever the step
                // value.
                if (info.productCenterStatus == ProductCenterStatus.OPEN_SALE.value &&
                    info.outOfStock
                ) {
                    // check if need to show "Out of stock"first
                    if (info.needNotify) {
                        hint = info.stockOutDesc.ifBlank {
                            AppServiceHelper.getLocalString()?.outOfStock ?: ""
                        }
                        items.add(
                            BottomBarItemEntity(
                                type = ButtonType.NOTIFY_ME.value
                            )
                        )
                    } else {
                        items.add(
                            BottomBarItemEntity(
                                type = ButtonType.OUT_OF_STOCK.value,
                                isEnabled = false
                            )
                        )
                    }
                } else {
                    // The step picks a phase. 10 and 20 count down, 40 shows two fixed buttons, 30
                    // shows only notify, and any other value falls back to status-based handling
                    // like COMMON.
                    when (info.step) {
                        // countdown until the deposit can be paid
                        10 -> {
                            // This check is reached only when the status is not OPEN_SALE, because
                            // open-sale stock-outs were already handled above.
                            if (info.outOfStock) {
                                if (info.needNotify) {
                                    hint = info.stockOutDesc.ifBlank {
                                        AppServiceHelper.getLocalString()?.outOfStock ?: ""
                                    }
                                    items.add(
                                        BottomBarItemEntity(
                                            type = ButtonType.NOTIFY_ME.value
                                        )
                                    )
                                } else {
                                    items.add(
                                        BottomBarItemEntity(
                                            type = ButtonType.OUT_OF_STOCK.value,
                                            isEnabled = false
                                        )
                                    )
                                }
                            } else {
                                // The step-10 hint counts down to depositPayStartTime, not
                                // openSaleTime. For example, a deposit start one hour ahead keeps
                                // this hint, and a past one blanks it.
                                hint = "${AppServiceHelper.getLocalString()?.startingIn ?: ""} "
                                saleTime = info.depositPayStartTime
                                // A text-style button whose label is the localized pay-deposit
                                // string. No isEnabled value is passed.
                                items.add(
                                    BottomBarItemEntity(
                                        type = ButtonType.SIMPLE_TEXT.value,
                                        customBtnName = AppServiceHelper.getLocalString()?.payDepositStr ?: ""
                                    )
                                )
                            }
                        }
                        // deposit can be paid until the countdown ends
                        20 -> {
                            if (info.outOfStock) {
                                if (info.needNotify) {
                                    hint = info.stockOutDesc.ifBlank {
                                        AppServiceHelper.getLocalString()?.outOfStock ?: ""
                                    }
                                    items.add(
                                        BottomBarItemEntity(
                                            type = ButtonType.NOTIFY_ME.value
                                        )
                                    )
                                } else {
                                    items.add(
                                        BottomBarItemEntity(
                                            type = ButtonType.OUT_OF_STOCK.value,
                                            isEnabled = false
                                        )
                                    )
                                }
                            } else {
                                // Step 20 counts down to openSaleTime with a deposit-till hint.
                                hint = "${AppServiceHelper.getLocalString()?.depositTill ?: ""} "
                                saleTime = info.openSaleTime
                                // If buy-now is not supported, the hint still shows but the bar
                                // gets no button.
                                if (info.supportBuyNow) {
                                    items.add(
                                        BottomBarItemEntity(
                                            type = ButtonType.BLIND_DEPOSIT_SALE.value
                                        )
                                    )
                                }
                            }
                        }
                        // pre-sale and pay-balance buttons
                        40 -> {
                            // Step 40 ignores stock, notify and status. It always adds pre-sale
                            // then pay-balance, with no hint and a zero countdown.
                            items.add(
                                BottomBarItemEntity(
                                    type = ButtonType.PRE_SALE.value
                                )
                            )
                            items.add(
                                BottomBarItemEntity(
                                    type = ButtonType.PAY_BALANCE.value
                                )
                            )
                        }
                        // only the notify button
                        30 -> {
                            // Step 30 adds notify-me even when needNotify is false, and no hint is
                            // set.
                            items.add(
                                BottomBarItemEntity(
                                    type = ButtonType.NOTIFY_ME.value
                                )
                            )
                        }
                        else -> {
                            // Any other step falls back to the COMMON rules by status. A status
                            // other than these two leaves the bar empty.
                            if (info.productCenterStatus == ProductCenterStatus.COMING_SOON.value) {
                                saleTime = info.openSaleTime
                                hint =
                                    "${AppServiceHelper.getLocalString()?.openForSaleIn ?: ""} "
                                if (info.needNotify) {
                                    items.add(
                                        BottomBarItemEntity(
                                            type = ButtonType.NOTIFY_ME.value
                                        )
                                    )
                                } else {
                                    items.add(
                                        BottomBarItemEntity(
                                            type = ButtonType.COMING_SOON.value,
                                            isEnabled = false
                                        )
                                    )
                                }
                            } else if (info.productCenterStatus == ProductCenterStatus.OPEN_SALE.value) {
                                // check if need to show "Out of stock"first
                                if (info.outOfStock) {
                                    if (info.needNotify) {
                                        hint = info.stockOutDesc.ifBlank {
                                            AppServiceHelper.getLocalString()?.outOfStock ?: ""
                                        }
                                        items.add(
                                            BottomBarItemEntity(
                                                type = ButtonType.NOTIFY_ME.value
                                            )
                                        )
                                    } else {
                                        items.add(
                                            BottomBarItemEntity(
                                                type = ButtonType.OUT_OF_STOCK.value,
                                                isEnabled = false
                                            )
                                        )
                                    }
                                } else {
                                    if (info.supportAddToCart) {
                                        items.add(
                                            BottomBarItemEntity(
                                                type = ButtonType.ADD_TO_CART.value
                                            )
                                        )
                                    }
                                    if (info.supportBuyNow) {
                                        items.add(
                                            BottomBarItemEntity(
                                                type = ButtonType.BUY_NOW.value,
                                                customBtnName = info.buyBtnText
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The explorer type inserts the user level text into localized exclusive-sale
            // patterns.
            ProductType.RED_CABLE_EXPLORER -> {
                when (info.productCenterStatus) {
                    ProductCenterStatus.COMING_SOON.value -> {
                        saleTime = info.openSaleTime
                        // String.format fills the pattern using the default locale. Extra
                        // arguments are ignored if the pattern has no placeholder.
                        hint =
                            String.format(
                                "${AppServiceHelper.getLocalString()?.productExclusiveStartIn ?: ""} ",
                                info.userLevelText
                            )
                        if (info.needNotify) {
                            items.add(
                                BottomBarItemEntity(
                                    type = ButtonType.NOTIFY_ME.value
                                )
                            )
                        } else {
                            items.add(
                                BottomBarItemEntity(
                                    type = ButtonType.COMING_SOON.value,
                                    isEnabled = false
                                )
                            )
                        }
                    }
                    ProductCenterStatus.OPEN_SALE.value -> {
                        // The hint is set before the stock check, so an out-of-stock product keeps
                        // the exclusive hint instead of stockOutDesc. saleTime is zero in this
                        // status, so the hint is never blanked.
                        hint =
                            String.format(
                                AppServiceHelper.getLocalString()?.productExclusive ?: "",
                                info.userLevelText
                            )
                        // check if need to show "Out of stock"first
                        if (info.outOfStock) {
                            if (info.needNotify) {
                                items.add(
                                    BottomBarItemEntity(
                                        type = ButtonType.NOTIFY_ME.value
                                    )
                                )
                            } else {
                                items.add(
                                    BottomBarItemEntity(
                                        type = ButtonType.OUT_OF_STOCK.value,
                                        isEnabled = false
                                    )
                                )
                            }
                        } else {
                            // Only a cart button is offered, and supportBuyNow is ignored here.
                            // The button is enabled only when userLevelReached is true, so it can
                            // be shown disabled.
                            if (info.supportAddToCart) {
                                items.add(
                                    BottomBarItemEntity(
                                        type = ButtonType.ADD_TO_CART.value,
                                        isEnabled = info.userLevelReached
                                    )
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }
            // Flash sale always shows one enabled flash-sale button. Stock state shows up only
            // through the hint and hint action.
            ProductType.FLASH_SALE -> {
                // Both flags are required. An out-of-stock product without notify gets no hint or
                // hint action, only the button.
                if (info.outOfStock && info.needNotify) {
                    hintAction = HintAction(
                        text = AppServiceHelper.getLocalString()?.notifyMe ?: "",
                        type = HintActionType.NOTIFY_ME
                    )
                    hint = info.stockOutDesc.ifBlank {
                        AppServiceHelper.getLocalString()?.outOfStock ?: ""
                    }
                }
                // This button is added in every case, even when the product is out of stock.
                items.add(
                    BottomBarItemEntity(
                        type = ButtonType.FLASH_SALE.value,
                        isEnabled = true
                    )
                )
            }
            // Shows a single notify-me button whatever the status, stock or flags.
            ProductType.SIMPLIFY_DETAIL -> {
                items.add(
                    BottomBarItemEntity(
                        type = ButtonType.NOTIFY_ME.value
                    )
                )
            }
            // One enabled trade-in button, with no hint and no status or stock checks.
            ProductType.TRADE_IN -> {
                items.add(
                    BottomBarItemEntity(
                        type = ButtonType.TRADE_IN.value,
                        isEnabled = true
                    )
                )
            }
            // Easy-upgrade ignores productCenterStatus and checks only stock and notify.
            ProductType.EASY_UPGRADE -> {
                if (info.outOfStock) {
                    if (info.needNotify) {
                        hint = info.stockOutDesc.ifBlank {
                            AppServiceHelper.getLocalString()?.outOfStock ?: ""
                        }
                        items.add(
                            BottomBarItemEntity(
                                type = ButtonType.NOTIFY_ME.value
                            )
                        )
                    } else {
                        items.add(
                            BottomBarItemEntity(
                                type = ButtonType.OUT_OF_STOCK.value,
                                isEnabled = false
                            )
                        )
                    }
                } else {
                    items.add(
                        BottomBarItemEntity(
                            type = ButtonType.EASY_UPGRADE.value,
                            isEnabled = true
                        )
                    )
                }
            }
            // One enabled trade-in-anything button, with no hint and no checks.
            ProductType.TRADE_ANYTHING -> {
                items.add(
                    BottomBarItemEntity(
                        type = ButtonType.TRADE_IN_ANYTHING.value,
                        isEnabled = true
                    )
                )
            }
        }

        // The hint survives only when there is no countdown or the countdown has not been reached
        // yet. For example, with saleTime 5000 and now 2000, 2000 − 5000 = −3000 < 0, so the hint
        // is kept. With saleTime 1000 and now 2000 the difference is 1000, so the hint becomes "".
        // A negative saleTime always blanks it.
        val finalHint =
            if (saleTime == 0L ||
                (System.currentTimeMillis() - saleTime) < 0
            ) {
                hint
            } else {
                ""
            }

        // countDown is saleTime unchanged, so a past time is still returned even when the hint was
        // blanked. hintAction is passed through even when the hint is empty.
        return ProductBottomBarEntity(
            productType = info.productType,
            countDown = saleTime,
            hint = finalHint,
            hintAction = hintAction,
            itemList = items
        )
    }
}
