/*
 * Names each trade-in dialog page, with a string identifier kept in `pageName`.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

public enum class TradeInPageName(public val pageName: String) {
    SELECT_VIEW("selectView"),
    QUESTION_VIEW("questionView"),
    VERIFY_VIEW("VerifyView"),
    ANYTHING_VIEW("AnythingView")
}
