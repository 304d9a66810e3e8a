package com.ixlalor.mall.productdetail.impl.component.feedback

/**
 * Receives FeedbackView's events: a feedback tap, then the shown dialog.
 */
interface FeedBackCallBack {

    fun onFeedBackClick()

    fun onFeedBackDialogShow()
}
